/*
 * RemoteCall that passes a PendingIntent to zzx. TaskResultHolder then completes the Void task on
 * a success status, or fails it with an ApiException carrying the status.
 */
package app.location.tasks;

import android.app.PendingIntent;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoveGeofencesByIntentCall implements RemoteCall<zzaz, TaskCompletionSource<Void>> {
    public final PendingIntent pendingIntent;

    @Override
    public void accept(@NonNull zzaz service, @NonNull TaskCompletionSource<Void> completionSource) throws RemoteException {
        // A null Status passed to the holder's setFailedResult leaves the task pending.
        service.zzx(pendingIntent, new TaskResultHolder(completionSource));
    }

    public RemoveGeofencesByIntentCall(@NonNull PendingIntent intent) {
        pendingIntent = intent;
    }
}
