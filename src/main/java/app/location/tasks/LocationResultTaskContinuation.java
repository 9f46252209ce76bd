/*
 * Turns the finished registration task into the current-location task of a shared
 * TaskCompletionSource.
 */
package app.location.tasks;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationResultTaskContinuation implements Continuation<Void, Task<Location>> {
    public final TaskCompletionSource<Location> source;

    // A failed registration fails the current location.
    @Override
    @NonNull
    public Task<Location> then(@NonNull Task<Void> task) {
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            // A failed task without an exception leaves the source untouched.
            if (null != exception) {
                // trySetException does nothing if the source already completed, for example with a
                // fix, where setException would throw.
                source.trySetException(exception);
            }
        }
        return source.getTask();
    }

    public LocationResultTaskContinuation(@NonNull TaskCompletionSource<Location> source) {
        this.source = source;
    }
}
