/*
 * BooleanRemoteCall that, while enabled, sends the ListenerHolder's key to zzH.
 * StatusCompletionCallback turns the reply into a Boolean task result. RemoveUpdatesCleanup clears
 * enabled, after which accept does nothing.
 */
package app.location.tasks;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestUpdatesListenerCall extends BooleanRemoteCall {
    public final FusedLocationProviderClient client;
    public final ListenerHolder holder;

    public RequestUpdatesListenerCall(@NonNull FusedLocationProviderClient client, @NonNull ListenerHolder listenerHolder) {
        this.client = client;
        holder = listenerHolder;
    }

    @Override
    public void accept(@NonNull zzaz service, @NonNull TaskCompletionSource<Boolean> completionSource) throws RemoteException {
        // When disabled, this call never completes the source.
        if (enabled) {
            StatusCompletionCallback callback = new StatusCompletionCallback(completionSource);
            try {
                ListenerHolder.ListenerKey key = holder.getListenerKey();
                // If the holder's key is null, no remote call is made and the task stays pending.
                if (null != key) {
                    service.zzH(key, callback);
                }
            } catch (RuntimeException exception) {
                completionSource.trySetException(exception);
            }
        }
    }
}
