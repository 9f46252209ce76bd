/*
 * RemoteCall that forwards an ActivityTransitionRequest together with a PendingIntent to zzr. It
 * completes the Void task through TaskResultHolder.
 */
package app.location.tasks;

import android.app.PendingIntent;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestActivityTransitionsCall implements RemoteCall<zzaz, TaskCompletionSource<Void>> {
    public final ActivityTransitionRequest request;
    public final PendingIntent pendingIntent;

    @Override
    public void accept(@NonNull zzaz service, @NonNull TaskCompletionSource<Void> completionSource) throws RemoteException {
        // A success Status gives the task a null result, and any other status fails it with an
        // ApiException. A null Status reported as failed leaves the task pending.
        service.zzr(request, pendingIntent, new TaskResultHolder(completionSource));
    }

    public RequestActivityTransitionsCall(@NonNull ActivityTransitionRequest request, @NonNull PendingIntent intent) {
        this.request = request;
        pendingIntent = intent;
    }
}
