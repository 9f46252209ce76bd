/*
 * Turns a stream of location updates into a single Location result. The first LocationResult
 * delivered fulfils the task, and the callback then unregisters itself from the client.
 */
package app.location.tasks;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationResultCallback extends LocationCallback {
    public final FusedLocationProviderClient client;
    public final TaskCompletionSource<Location> source;

    @Override
    public void onLocationAvailability(@NonNull LocationAvailability availability) {
    }

    // Completes with the first delivered location, then stops further updates.
    @Override
    public void onLocationResult(@NonNull LocationResult result) {
        // trySetResult does not throw if a later delivery arrives before removal takes effect. It
        // also does not throw if the source was already completed elsewhere.
        source.trySetResult(result.getLastLocation());
        client.removeLocationUpdates(this);
    }

    public LocationResultCallback(@NonNull FusedLocationProviderClient client, @NonNull TaskCompletionSource<Location> completionSource) {
        this.client = client;
        source = completionSource;
    }
}
