/*
 * A Continuation that copies the outcome of a Location task into a separate completion source and
 * returns that source's task. A chain built on it resolves to whatever the source ends with.
 */
package app.location.tasks;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationResultContinuation implements Continuation<Location, Task<Location>> {
    public final TaskCompletionSource<Location> source;

    @Override
    @NonNull
    public Task<Location> then(@NonNull Task<Location> task) {
        if (task.isSuccessful()) {
            // trySetResult leaves the source unchanged if something else completed it first.
            source.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task that reports no exception leaves the source as it is.
            if (null != exception) {
                source.setException(exception);
            }
        }
        return source.getTask();
    }

    public LocationResultContinuation(@NonNull TaskCompletionSource<Location> source) {
        this.source = source;
    }
}
