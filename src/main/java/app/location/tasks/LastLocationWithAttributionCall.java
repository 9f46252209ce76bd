/*
 * Performs the same synchronous read as LastLocationCall, but passes the client's context
 * attribution tag to zzz instead of null. The task then completes with the returned Location.
 */
package app.location.tasks;

import android.location.Location;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LastLocationWithAttributionCall implements RemoteCall<zzaz, TaskCompletionSource<Location>> {
    public final FusedLocationProviderClient client;

    @Override
    public void accept(@NonNull zzaz service, @NonNull TaskCompletionSource<Location> completionSource) throws RemoteException {
        // The tag is read when accept runs, not at construction, so it reflects the client's value
        // at the time of the remote call.
        completionSource.setResult(service.zzz(client.getContextAttributionTag()));
    }

    public LastLocationWithAttributionCall(@NonNull FusedLocationProviderClient client) {
        this.client = client;
    }
}
