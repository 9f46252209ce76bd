/*
 * RemoteCall that passes a boolean flag to zzI and then completes the Void task with null.
 */
package app.location.tasks;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SetMockModeCall implements RemoteCall<zzaz, TaskCompletionSource<Void>> {
    public final boolean enabled;

    @Override
    public void accept(@NonNull zzaz service, @NonNull TaskCompletionSource<Void> completionSource) throws RemoteException {
        // The flag is fixed at construction. Completion depends only on zzI returning normally.
        service.zzI(enabled);
        completionSource.setResult(null);
    }

    public SetMockModeCall(boolean enabled) {
        this.enabled = enabled;
    }
}
