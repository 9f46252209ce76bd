/*
 * Supplies the builder that the Play services Api machinery calls to create the zzaz client for an
 * API that takes no options. buildClient does not use the ClientSettings or options passed in; it
 * builds default settings from the context instead.
 */
package app.location.tasks;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzaz;

public final class ActivityRecognitionClientBuilder extends Api.AbstractClientBuilder<zzaz, Api.ApiOptions.NoOptions> {
    public ActivityRecognitionClientBuilder() {
    }

    @Override
    @NonNull
    public zzaz buildClient(@NonNull Context context, @NonNull Looper looper, @NonNull ClientSettings clientSettings, @Nullable Api.ApiOptions.NoOptions options, @NonNull GoogleApiClient.ConnectionCallbacks connectionCallbacks, @NonNull GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The fixed string "activity_recognition" goes to zzaz unchanged. The caller's connection
        // and failure callbacks are handed straight through.
        return new zzaz(context, looper, connectionCallbacks, connectionFailedListener, "activity_recognition", ClientSettings.createDefault(context));
    }
}
