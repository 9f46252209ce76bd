/*
 * RemoteCall that first hands the client's context attribution tag to the zzba request through
 * zzc. It then passes that request with a PendingIntent to zzD. The Void task completes from the
 * status that reaches TaskStatusCallback.
 */
package app.location.tasks;

import android.app.PendingIntent;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestLocationUpdatesByIntentCall implements RemoteCall<zzaz, TaskCompletionSource<Void>> {
    public final FusedLocationProviderClient client;
    public final zzba request;
    public final PendingIntent pendingIntent;

    @Override
    public void accept(@NonNull zzaz service, @NonNull TaskCompletionSource<Void> completionSource) throws RemoteException {
        // zzc must run before zzD. The same zzba object is passed on, so whatever zzc does to it
        // is already in place when zzD receives it, and it remains on the stored request
        // afterwards.
        request.zzc(client.getContextAttributionTag());
        service.zzD(request, pendingIntent, new TaskStatusCallback(completionSource));
    }

    public RequestLocationUpdatesByIntentCall(@NonNull FusedLocationProviderClient client, @NonNull zzba request, @NonNull PendingIntent pendingIntent) {
        this.client = client;
        this.request = request;
        this.pendingIntent = pendingIntent;
    }
}
