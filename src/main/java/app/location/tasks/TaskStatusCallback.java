/*
 * Base zzah callback that completes a Void task from the status in a zzaa response through
 * TaskUtil. Subclasses such as CompletionWithCleanup extend it by overriding zzc, which is empty
 * here.
 */
package app.location.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzah;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskStatusCallback extends zzah {
    public final TaskCompletionSource<Void> source;

    public TaskStatusCallback(@NonNull TaskCompletionSource<Void> source) {
        this.source = source;
    }

    @Override
    public final void zzb(zzaa response) {
        // zzb is final, so subclasses cannot change how the status completes the task.
        TaskUtil.setResultOrApiException(response.getStatus(), source);
    }

    @Override
    public void zzc() {
    }
}
