/*
 * Cleanup that tears down a callback-based update registration. It disables the paired
 * BooleanRemoteCall, removes the LocationCallback from the client, and then runs an optional
 * further Cleanup.
 */
package app.location.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

public final class RemoveUpdatesCleanup implements Cleanup {
    public final FusedLocationProviderClient client;
    public final BooleanRemoteCall unregisterCall;
    public final LocationCallback callback;
    public final Cleanup cleanup;

    @Override
    public void cleanUp() {
        // Clearing enabled first turns a later RequestUpdatesListenerCall.accept into a no-op, so
        // its remote call to zzH is skipped.
        unregisterCall.enabled = false;
        client.removeLocationUpdates(callback);
        // The chained cleanup is optional and may be null.
        if (null != cleanup) {
            cleanup.cleanUp();
        }
    }

    public RemoveUpdatesCleanup(@NonNull FusedLocationProviderClient client, @NonNull BooleanRemoteCall unregisterCall, @NonNull LocationCallback callback, @Nullable Cleanup cleanup) {
        this.client = client;
        this.unregisterCall = unregisterCall;
        this.callback = callback;
        this.cleanup = cleanup;
    }
}
