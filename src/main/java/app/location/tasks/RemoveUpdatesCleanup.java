package app.location.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

public final class RemoveUpdatesCleanup implements Cleanup {
    public final FusedLocationProviderClient client;
    public final BooleanRemoteCall registration;
    public final LocationCallback callback;
    public final Cleanup cleanup;

    @Override
    public void cleanUp() {
        registration.enabled = false;
        client.removeLocationUpdates(callback);
        if (null != cleanup) {
            cleanup.cleanUp();
        }
    }

    public RemoveUpdatesCleanup(@NonNull FusedLocationProviderClient client, @NonNull BooleanRemoteCall registration, @NonNull LocationCallback callback, @Nullable Cleanup cleanup) {
        this.client = client;
        this.registration = registration;
        this.callback = callback;
        this.cleanup = cleanup;
    }
}
