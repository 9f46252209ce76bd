/*
 * Checks that each status-to-task adapter in this package turns a failed status into an
 * ApiException carrying that status code, and that the location continuation passes a failed
 * registration on to the current-location task.
 */
package app.location.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class CallbacksTest {
    /**
     * TIMEOUT is the failing code that every adapter must carry through.
     */
    final Status failed = new Status(CommonStatusCodes.TIMEOUT);

    @Test
    public void aFailedStatusGivesAnApiExceptionWithItsCode() throws Exception {
        TaskCompletionSource<Void> status = new TaskCompletionSource<>();
        TaskCompletionSource<Void> holder = new TaskCompletionSource<>();
        TaskCompletionSource<Void> failedHolder = new TaskCompletionSource<>();
        TaskCompletionSource<Void> statusResult = new TaskCompletionSource<>();
        TaskCompletionSource<Boolean> completion = new TaskCompletionSource<>();
        TaskCompletionSource<Boolean> nullCompletion = new TaskCompletionSource<>();
        new TaskStatusCallback(status).zzb(new zzaa(failed));
        new TaskResultHolder(holder).setResult(failed);
        new TaskResultHolder(failedHolder).setFailedResult(failed);
        new StatusResultCallback(statusResult).onResult(failed);
        new StatusCompletionCallback(completion).zzb(new zzaa(failed));
        // A zzaa with no status still fails the task, with INTERNAL_ERROR as its code.
        new StatusCompletionCallback(nullCompletion).zzb(new zzaa(null));
        // nullCompletion is left out of this loop because its code differs; it is checked below.
        for (Task<?> task : new Task<?>[]{status.getTask(), holder.getTask(), failedHolder.getTask(), statusResult.getTask(), completion.getTask()}) {
            assertEquals(CommonStatusCodes.TIMEOUT, ((ApiException) task.getException()).getStatusCode());
        }
        assertEquals(CommonStatusCodes.INTERNAL_ERROR, ((ApiException) nullCompletion.getTask().getException()).getStatusCode());
    }

    @Test
    public void aFailedRegistrationFailsTheCurrentLocation() {
        ApiException failure = new ApiException(failed);
        LocationResultTaskContinuation continuation = new LocationResultTaskContinuation(new TaskCompletionSource<>());
        // A successful registration leaves the current-location task pending.
        assertFalse(continuation.then(Tasks.forResult(null)).isComplete());
        // The very same exception instance must reach the current-location task.
        assertSame(failure, continuation.then(Tasks.forException(failure)).getException());
    }
}
