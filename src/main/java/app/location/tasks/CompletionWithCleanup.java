/*
 * Extends TaskStatusCallback, so the Void task still completes from the status in zzb. It also
 * runs the given Cleanup each time zzc is invoked.
 */
package app.location.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CompletionWithCleanup extends TaskStatusCallback {
    public final Cleanup cleanup;

    public CompletionWithCleanup(@NonNull TaskCompletionSource<Void> source, @NonNull Cleanup cleanup) {
        super(source);
        this.cleanup = cleanup;
    }

    @Override
    public void zzc() {
        cleanup.cleanUp();
    }
}
