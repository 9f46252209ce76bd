/*
 * RemoteCall that sends a list of geofence id strings to zzy. A TaskResultHolder completes the
 * Void task from the resulting Status.
 */
package app.location.tasks;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class RemoveGeofencesByIdsCall implements RemoteCall<zzaz, TaskCompletionSource<Void>> {
    /**
     * The list reference is stored as given, so changes made to it before accept runs are what zzy
     * receives.
     */
    public final List<String> geofenceIds;

    @Override
    public void accept(@NonNull zzaz service, @NonNull TaskCompletionSource<Void> completionSource) throws RemoteException {
        service.zzy(geofenceIds, new TaskResultHolder(completionSource));
    }

    public RemoveGeofencesByIdsCall(@NonNull List<String> geofenceIds) {
        this.geofenceIds = geofenceIds;
    }
}
