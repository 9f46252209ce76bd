package app.location.tasks;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Base for calls whose task completes with a Boolean. RequestUpdatesListenerCall reads enabled
 * before it sends anything.
 */
public abstract class BooleanRemoteCall implements RemoteCall<zzaz, TaskCompletionSource<Boolean>> {
    // Cleared by RemoveUpdatesCleanup once the location updates have been removed.
    public boolean enabled = true;
}
