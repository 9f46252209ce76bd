/*
 * RemoteCall that hands a Location to zzJ and then completes the Void task with null.
 */
package app.location.tasks;

import android.location.Location;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SetMockLocationCall implements RemoteCall<zzaz, TaskCompletionSource<Void>> {
    public final Location location;

    @Override
    public void accept(@NonNull zzaz service, @NonNull TaskCompletionSource<Void> completionSource) throws RemoteException {
        // Success is assumed once zzJ returns without throwing; no status is read. A
        // RemoteException skips setResult and leaves accept.
        service.zzJ(location);
        completionSource.setResult(null);
    }

    public SetMockLocationCall(@NonNull Location location) {
        this.location = location;
    }
}
