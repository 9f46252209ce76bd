/*
 * A zzah subclass that maps the Status in a zzaa response onto a Boolean task. SUCCESS yields
 * TRUE, any other status yields an ApiException, and a missing status yields an ApiException with
 * INTERNAL_ERROR. zzc does nothing.
 */
package app.location.tasks;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzah;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusCompletionCallback extends zzah {
    public final TaskCompletionSource<Boolean> source;

    public StatusCompletionCallback(@NonNull TaskCompletionSource<Boolean> source) {
        this.source = source;
    }

    @Override
    public void zzb(zzaa response) throws RemoteException {
        Status status = response.getStatus();
        // A null status is turned into an explicit internal error, so in that case the task does
        // not stay pending.
        if (null == status) {
            source.trySetException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, "Got null status from location service")));
            return;
        }

        // Only the SUCCESS code counts as success. Any other code falls through to
        // ApiExceptionUtil.fromStatus, which builds the exception from that status.
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            source.setResult(Boolean.TRUE);
            return;
        }

        source.trySetException(ApiExceptionUtil.fromStatus(status));
    }

    @Override
    public void zzc() {
    }
}
