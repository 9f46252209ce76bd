/*
 * Extends the Play services fused location client so this package can register a location callback
 * with its own register and unregister calls, an optional cleanup and a chosen method key, and can
 * read the context attribution tag.
 */
package app.location.tasks;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.Task;

public final class FusedLocationProviderClient extends com.google.android.gms.location.FusedLocationProviderClient {
    @Override
    @Nullable
    public String getContextAttributionTag() {
        return super.getContextAttributionTag();
    }

    // Registers the callback for location updates; the inherited removeLocationUpdates(LocationCallback) finds it by its key.
    @NonNull
    public Task<Void> requestLocationUpdates(@NonNull zzba request, @NonNull LocationCallback callback, @NonNull Looper looper, @Nullable Cleanup cleanup, int methodKey) {
        // The holder is keyed by the callback and the simple class name LocationCallback, so a
        // holder built from the same pair refers to this registration, as the service-cleanup test
        // relies on.
        ListenerHolder<LocationCallback> holder = ListenerHolders.createListenerHolder(callback, looper, LocationCallback.class.getSimpleName());
        // Built before the register call because that call takes it, so both calls share one
        // holder.
        RequestUpdatesListenerCall unregister = new RequestUpdatesListenerCall(this, holder);
        return doRegisterEventListener(RegistrationMethods.<zzaz, LocationCallback>builder()
                .register(new RequestLocationUpdatesCall(this, unregister, callback, cleanup, request, holder))
                .unregister(unregister)
                .withHolder(holder)
                .setMethodKey(methodKey)
                .build());
    }

    public FusedLocationProviderClient(@NonNull Context context) {
        super(context);
    }
}
