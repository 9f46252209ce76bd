/*
 * ResultHolder that bridges Status replies to a Void task. setResult succeeds or fails the task by
 * status code through TaskUtil. setFailedResult fails it with an ApiException wrapping the status.
 */
package app.location.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultHolder implements BaseImplementation.ResultHolder<Status> {
    public final TaskCompletionSource<Void> source;

    @Override
    public void setFailedResult(@Nullable Status status) {
        // A null failed status is ignored, and the task stays pending.
        if (null == status) {
            return;
        }

        // Each holder expects a single reply, because setException throws on a task that is
        // already complete.
        source.setException(new ApiException(status));
    }

    @Override
    public void setResult(@NonNull Status status) {
        TaskUtil.setResultOrApiException(status, null, source);
    }

    public TaskResultHolder(@NonNull TaskCompletionSource<Void> source) {
        // Rejects a null source at construction rather than when the reply arrives.
        this.source = Preconditions.checkNotNull(source);
    }
}
