/*
 * An IStatusCallback binder stub that completes a Void task from a Status. TaskUtil sets a null
 * result on success, or fails the task with an ApiException otherwise.
 */
package app.location.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusResultCallback extends IStatusCallback.Stub {
    public final TaskCompletionSource<Void> source;

    @Override
    public void onResult(@NonNull Status status) {
        TaskUtil.setResultOrApiException(status, source);
    }

    public StatusResultCallback(@NonNull TaskCompletionSource<Void> source) {
        this.source = source;
    }
}
