/*
 * Stateless RemoteCall that calls zzK on the zzaz service with a TaskStatusCallback. The Void task
 * completes or fails from the status that callback receives.
 */
package app.location.tasks;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FlushLocationsCall implements RemoteCall<zzaz, TaskCompletionSource<Void>> {
    /**
     * Shared instance; the call has no fields, so one object serves every request.
     */
    public static final RemoteCall<zzaz, TaskCompletionSource<Void>> INSTANCE = new FlushLocationsCall();

    @Override
    public void accept(@NonNull zzaz service, @NonNull TaskCompletionSource<Void> completionSource) throws RemoteException {
        service.zzK(new TaskStatusCallback(completionSource));
    }

    public FlushLocationsCall() {
    }
}
