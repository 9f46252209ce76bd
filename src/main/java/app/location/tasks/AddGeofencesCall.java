/*
 * Wraps a GeofencingRequest and a PendingIntent as a RemoteCall that forwards both to zzv once the
 * framework supplies a connected zzaz. The outcome arrives as a Status in TaskResultHolder. A
 * success status completes the Void task; any other status fails it with an ApiException.
 */
package app.location.tasks;

import android.app.PendingIntent;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AddGeofencesCall implements RemoteCall<zzaz, TaskCompletionSource<Void>> {
    public final GeofencingRequest geofencingRequest;
    public final PendingIntent pendingIntent;

    @Override
    public void accept(@NonNull zzaz service, @NonNull TaskCompletionSource<Void> completionSource) throws RemoteException {
        // A new holder per call binds the reply to this call's completion source only.
        service.zzv(geofencingRequest, pendingIntent, new TaskResultHolder(completionSource));
    }

    public AddGeofencesCall(@NonNull GeofencingRequest request, @NonNull PendingIntent intent) {
        geofencingRequest = request;
        pendingIntent = intent;
    }
}
