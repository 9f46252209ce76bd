// Stands in for Google Play services, the on-device service a location client binds to: for the tests only.
// A broker answers the client's request for the location service; the service keeps its state in memory.
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzbq;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PlayServicesStandIn implements zzam {
    // One per Robolectric sandbox: the client keeps its first binding.
    public static final PlayServicesStandIn INSTANCE = new PlayServicesStandIn();

    public final Binder service = new Binder();
    public final IBinder broker = new IGmsServiceBroker.Stub() {
        @Override
        public void getService(IGmsCallbacks callbacks, GetServiceRequest request) throws RemoteException {
            callbacks.onPostInitComplete(ConnectionResult.SUCCESS, service, null);
        }
    };
    public final Map<IBinder, com.google.android.gms.location.zzba> callbacks = new ConcurrentHashMap<>();
    // Each PendingIntent with the attribution tag of its request.
    public final Map<PendingIntent, String> locationIntents = new ConcurrentHashMap<>();
    public final Map<String, PendingIntent> geofences = new ConcurrentHashMap<>();
    public final Set<PendingIntent> activityUpdates = ConcurrentHashMap.newKeySet();
    public final Set<PendingIntent> activityTransitions = ConcurrentHashMap.newKeySet();
    public volatile boolean mockMode;
    public volatile Location mockLocation;

    // Play services counts as installed.
    @Implements(GoogleApiAvailability.class)
    public static final class Availability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            // Ignores the context and minimum version and always answers SUCCESS, whereas
            // GoogleApiAvailability checks the Play services package installed on the device.
            return ConnectionResult.SUCCESS;
        }
    }

    public void reset() {
        callbacks.clear();
        locationIntents.clear();
        geofences.clear();
        activityUpdates.clear();
        activityTransitions.clear();
        mockMode = false;
        mockLocation = null;
    }

    @Override
    public IBinder asBinder() {
        return service;
    }

    @Override
    public void zzd(GeofencingRequest request, PendingIntent intent, zzak callback) throws RemoteException {
        String[] ids = new String[request.getGeofences().size()];
        for (int i = 0; i < ids.length; i++) {
            Geofence geofence = request.getGeofences().get(i);
            ids[i] = geofence.getRequestId();
            geofences.put(ids[i], intent);
        }
        callback.zzb(ConnectionResult.SUCCESS, ids);
    }

    @Override
    public void zze(PendingIntent intent, zzak callback, String packageName) throws RemoteException {
        geofences.values().removeIf(intent::equals);
        callback.zzd(ConnectionResult.SUCCESS, intent);
    }

    @Override
    public void zzf(String[] ids, zzak callback, String packageName) throws RemoteException {
        geofences.keySet().removeAll(Arrays.asList(ids));
        callback.zzc(ConnectionResult.SUCCESS, ids);
    }

    @Override
    public void zzg(zzbq request, zzak callback) {
        // Throws UnsupportedOperationException for this and the other unsupported requests, where
        // Play services would carry them out, so a test that reaches one fails.
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzh(long intervalMillis, boolean triggerUpdate, PendingIntent intent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzi(ActivityTransitionRequest request, PendingIntent intent, IStatusCallback callback) throws RemoteException {
        activityTransitions.add(intent);
        callback.onResult(Status.RESULT_SUCCESS);
    }

    @Override
    public void zzj(PendingIntent intent, IStatusCallback callback) throws RemoteException {
        activityUpdates.add(intent);
        callback.onResult(Status.RESULT_SUCCESS);
    }

    @Override
    public void zzk(PendingIntent intent) {
        activityUpdates.remove(intent);
    }

    @Override
    public void zzl(PendingIntent intent, IStatusCallback callback) throws RemoteException {
        activityTransitions.remove(intent);
        callback.onResult(Status.RESULT_SUCCESS);
    }

    @Override
    public Location zzm() {
        return mockLocation;
    }

    @Override
    public Location zzn(String attributionTag) {
        // Ignores the tag and returns whatever zzq last stored, or null after reset.
        return mockLocation;
    }

    @Override
    public void zzo(zzbc update) throws RemoteException {
        // Only records or forgets the registration and sends no real fixes; locations arrive only
        // through zzq, and any zza other than 1 counts as a removal.
        if (1 == update.zza) {
            if (null != update.zze) {
                callbacks.put(update.zze.asBinder(), update.zze);
            } else {
                locationIntents.put(update.zzd, String.valueOf(update.zzb.zzk));
            }
        } else if (null != update.zze) {
            callbacks.remove(update.zze.asBinder());
        } else {
            locationIntents.remove(update.zzd);
        }
        if (null != update.zzf) {
            update.zzf.zzb(new zzaa(Status.RESULT_SUCCESS));
        }
    }

    @Override
    public void zzp(boolean enabled) {
        mockMode = enabled;
    }

    // With mock mode on, a mock location goes to every registered callback.
    @Override
    public void zzq(Location location) throws RemoteException {
        mockLocation = location;
        if (mockMode) {
            for (com.google.android.gms.location.zzba callback : callbacks.values()) {
                callback.zzd(LocationResult.create(Collections.singletonList(location)));
            }
        }
    }

    @Override
    public void zzr(zzai callback) throws RemoteException {
        callback.zzb(new zzaa(Status.RESULT_SUCCESS));
    }

    @Override
    public LocationAvailability zzs(String attributionTag) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzt(LocationSettingsRequest request, zzao callback, String packageName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzu(zzl request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzv(PendingIntent intent, SleepSegmentRequest request, IStatusCallback callback) {
        throw new UnsupportedOperationException();
    }

    private PlayServicesStandIn() {
        service.attachInterface(this, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}
