/*
 * Cleanup that resolves its source with null if nothing has completed it yet. trySetResult leaves
 * an already finished task unchanged.
 */
package app.location.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionCleanup implements Cleanup {
    public final TaskCompletionSource source;

    @Override
    public void cleanUp() {
        source.trySetResult(null);
    }

    public TaskCompletionCleanup(@NonNull TaskCompletionSource source) {
        this.source = source;
    }
}
