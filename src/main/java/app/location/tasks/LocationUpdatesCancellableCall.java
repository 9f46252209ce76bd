/*
 * Fetches a single Location by registering for updates and finishing on the first result. accept
 * creates a LocationResultCallback, which completes the source and removes itself. It also ties
 * the optional cancellation to the same removal. It then requests updates on the main looper,
 * passing the callback and a cleanup that share the same source.
 */
package app.location.tasks;

import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationUpdatesCancellableCall implements RemoteCall<zzaz, TaskCompletionSource<Location>> {
    public final FusedLocationProviderClient client;
    public final CancellationToken cancellationToken;
    public final zzba request;

    @Override
    public void accept(@NonNull zzaz service, @NonNull TaskCompletionSource<Location> completionSource) {
        LocationCallback callback = new LocationResultCallback(client, completionSource);
        // The token is optional. When present, cancelling it removes the same callback, so updates
        // stop without waiting for a result.
        if (null != cancellationToken)
            cancellationToken.onCanceledRequested(() -> client.removeLocationUpdates(callback));
        // TaskCompletionCleanup resolves the source with null when it runs.
        // LocationResultTaskContinuation is chained on the registration task with that same
        // source, so every route in this method feeds one task.
        client.requestLocationUpdates(request, callback, Looper.getMainLooper(), new TaskCompletionCleanup(completionSource), 2437)
                .continueWithTask(new LocationResultTaskContinuation(completionSource));
    }

    public LocationUpdatesCancellableCall(@NonNull FusedLocationProviderClient client, @Nullable CancellationToken cancellationToken, @NonNull zzba request) {
        this.client = client;
        this.cancellationToken = cancellationToken;
        this.request = request;
    }
}
