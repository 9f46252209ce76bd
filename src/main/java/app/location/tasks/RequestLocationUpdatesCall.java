/*
 * Registers a listener for location updates. accept passes the zzba request and the ListenerHolder
 * to zzB, and attaches a CompletionWithCleanup whose zzc runs a RemoveUpdatesCleanup. That cleanup
 * disables the paired BooleanRemoteCall, removes the LocationCallback from the client and then
 * runs the optional caller Cleanup. Each registration therefore carries its own teardown.
 */
package app.location.tasks;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestLocationUpdatesCall implements RemoteCall<zzaz, TaskCompletionSource<Void>> {
    public final FusedLocationProviderClient client;
    public final BooleanRemoteCall unregisterCall;
    public final LocationCallback callback;
    /**
     * May be null, in which case RemoveUpdatesCleanup skips it.
     */
    public final Cleanup cleanup;
    public final zzba request;
    public final ListenerHolder holder;

    @Override
    public void accept(@NonNull zzaz service, @NonNull TaskCompletionSource<Void> completionSource) throws RemoteException {
        // zzc receives the attribution tag before zzB sends the request, and this order must be
        // kept.
        request.zzc(client.getContextAttributionTag());
        // A new RemoveUpdatesCleanup is built on each accept. Each one shares the same
        // unregisterCall, callback and optional cleanup.
        service.zzB(request, holder, new CompletionWithCleanup(completionSource, new RemoveUpdatesCleanup(client, unregisterCall, callback, cleanup)));
    }

    public RequestLocationUpdatesCall(@NonNull FusedLocationProviderClient client, @NonNull BooleanRemoteCall unregisterCall, @NonNull LocationCallback callback, @Nullable Cleanup cleanup, @NonNull zzba request, @NonNull ListenerHolder listenerHolder) {
        this.client = client;
        this.unregisterCall = unregisterCall;
        this.callback = callback;
        this.cleanup = cleanup;
        this.request = request;
        holder = listenerHolder;
    }
}
