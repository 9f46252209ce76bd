package app.location.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.location.PlayServicesStandIn;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public final class LocationCallsTest {
    static final PlayServicesStandIn playServices = PlayServicesStandIn.INSTANCE;

    Application app;
    FusedLocationProviderClient client;
    PendingIntent intent;
    Location location = new Location("mock");

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.google.android.gms", "PlayServices"), playServices.broker);
        playServices.reset();
        client = new FusedLocationProviderClient(app);
        intent = PendingIntent.getBroadcast(app, 0, new Intent("updates"), PendingIntent.FLAG_IMMUTABLE);
        location.setLatitude(51.5);
    }

    @Test
    public void lastLocationIsTheMockLocation() {
        await(client.doWrite(call(new SetMockModeCall(true))));
        await(client.doWrite(call(new SetMockLocationCall(location))));
        assertEquals(51.5, await(client.doRead(call(LastLocationCall.INSTANCE))).getLatitude(), 0);
        assertEquals(51.5, await(client.doRead(call(new LastLocationWithAttributionCall(client)))).getLatitude(), 0);
    }

    @Test
    public void currentLocationIsTheFirstFixThenUpdatesStop() {
        await(client.doWrite(call(new SetMockModeCall(true))));
        CancellationTokenSource cancellation = new CancellationTokenSource();
        // The completion source is tied to the same cancellation token, so cancelling the token
        // also cancels the current-location task.
        Task<Location> current = client.doRead(call(new LocationUpdatesCancellableCall(client, cancellation.getToken(), request())))
                .continueWithTask(new LocationResultContinuation(new TaskCompletionSource<>(cancellation.getToken())));
        waitFor(() -> !playServices.callbacks.isEmpty());
        await(client.doWrite(call(new SetMockLocationCall(location))));
        assertEquals(51.5, await(current).getLatitude(), 0);
        // An empty callback map shows that the updates were removed after the first fix.
        waitFor(playServices.callbacks::isEmpty);
    }

    @Test
    public void cancellingTheCurrentLocationRemovesItsUpdates() {
        CancellationTokenSource cancellation = new CancellationTokenSource();
        client.doRead(call(new LocationUpdatesCancellableCall(client, cancellation.getToken(), request())));
        waitFor(() -> !playServices.callbacks.isEmpty());
        // Cancelling with no fix ever delivered must still remove the registered callback.
        cancellation.cancel();
        waitFor(playServices.callbacks::isEmpty);
    }

    @Test
    public void locationUpdatesToAPendingIntentCarryTheAttributionTag() {
        FusedLocationProviderClient tagged = new FusedLocationProviderClient(app.createAttributionContext("maps"));
        await(tagged.doWrite(call(new RequestLocationUpdatesByIntentCall(tagged, request(), intent))));
        assertEquals("maps", playServices.locationIntents.get(intent));
        await(tagged.doWrite(call(new RemoveLocationUpdatesByIntentCall(intent))));
        assertTrue(playServices.locationIntents.isEmpty());
    }

    @Test
    public void flushCompletes() {
        // Flush yields a Void task, so a successful result reads as null.
        assertNull(await(client.doWrite(call(FlushLocationsCall.INSTANCE))));
    }

    @Test
    public void geofencesAreAddedThenRemovedByIdsAndByIntent() {
        GeofencingClient geofencing = LocationServices.getGeofencingClient(app);
        GeofencingRequest request = new GeofencingRequest.Builder().addGeofence(geofence("home")).addGeofence(geofence("work")).build();
        await(geofencing.doWrite(call(new AddGeofencesCall(request, intent))));
        assertEquals(Set.of("home", "work"), playServices.geofences.keySet());
        await(geofencing.doWrite(call(new RemoveGeofencesByIdsCall(List.of("home")))));
        assertEquals(Set.of("work"), playServices.geofences.keySet());
        // Removing by intent drops work, the one geofence still mapped to this intent.
        await(geofencing.doWrite(call(new RemoveGeofencesByIntentCall(intent))));
        assertTrue(playServices.geofences.isEmpty());
    }

    @Test
    public void activityUpdatesAreRequestedThenRemoved() {
        GoogleApi<Api.ApiOptions.NoOptions> recognition = activityRecognition();
        await(recognition.doWrite(call(new RequestActivityUpdatesByIntentCall(intent))));
        assertEquals(Set.of(intent), playServices.activityUpdates);
        await(recognition.doWrite(call(new RemoveActivityUpdatesCall(intent))));
        assertTrue(playServices.activityUpdates.isEmpty());
    }

    @Test
    public void activityTransitionsAreRequestedThenRemoved() {
        GoogleApi<Api.ApiOptions.NoOptions> recognition = activityRecognition();
        ActivityTransition walking = new ActivityTransition.Builder().setActivityType(DetectedActivity.WALKING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build();
        await(recognition.doWrite(call(new RequestActivityTransitionsCall(new ActivityTransitionRequest(List.of(walking)), intent))));
        assertEquals(Set.of(intent), playServices.activityTransitions);
        await(recognition.doWrite(call(new RemoveActivityTransitionsByIntentCall(intent))));
        assertTrue(playServices.activityTransitions.isEmpty());
    }

    @Test
    public void theServiceCleanupDisablesUnregisteringRemovesTheUpdatesAndCompletesTheCurrentLocation() {
        TaskCompletionSource<Location> current = new TaskCompletionSource<>();
        LocationCallback callback = new LocationResultCallback(client, current);
        // Registers on the main looper, which waitFor idles, with no cleanup and method key 0.
        client.requestLocationUpdates(request(), callback, Looper.getMainLooper(), null, 0);
        waitFor(() -> !playServices.callbacks.isEmpty());
        // Uses the same callback and the key LocationCallback that requestLocationUpdates uses, so
        // this unregister call targets the registration above.
        RequestUpdatesListenerCall unregister = new RequestUpdatesListenerCall(client, ListenerHolders.createListenerHolder(callback, Looper.getMainLooper(), "LocationCallback"));
        // zzc starts the cleanup chain; the assertions below expect unregister to be disabled,
        // current to be completed with null and the callback to be removed.
        new CompletionWithCleanup(new TaskCompletionSource<>(), new RemoveUpdatesCleanup(client, unregister, callback, new TaskCompletionCleanup(current))).zzc();
        assertFalse(unregister.enabled);
        assertNull(await(current.getTask()));
        waitFor(playServices.callbacks::isEmpty);
    }

    static zzba request() {
        return zzba.zza(null, LocationRequest.create());
    }

    static <T> TaskApiCall<zzaz, T> call(RemoteCall<zzaz, TaskCompletionSource<T>> call) {
        // Turns a RemoteCall that completes a TaskCompletionSource into the TaskApiCall that
        // doRead and doWrite accept.
        return TaskApiCall.<zzaz, T>builder().run(call).build();
    }

    // The client works on its own thread and hands results to the main looper.
    static void waitFor(BooleanSupplier condition) {
        // Runs at most 500 rounds of a main-looper idle and a 10 ms sleep, about five seconds in
        // all, and stops as soon as the condition holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checks once more, so a wait that ran out fails the test instead of passing silently.
        assertTrue(condition.getAsBoolean());
    }

    static <T> T await(Task<T> task) {
        waitFor(task::isComplete);
        // getResult throws if the task failed, so a failed call fails the test here.
        return task.getResult();
    }

    GoogleApi<Api.ApiOptions.NoOptions> activityRecognition() {
        // The client for this Api comes from this package's ActivityRecognitionClientBuilder.
        Api<Api.ApiOptions.NoOptions> api = new Api<>("ActivityRecognition.API", new ActivityRecognitionClientBuilder(), new Api.ClientKey<>());
        return new GoogleApi<Api.ApiOptions.NoOptions>(app, api, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS) {
        };
    }

    static Geofence geofence(String id) {
        return new Geofence.Builder().setRequestId(id).setCircularRegion(51.5, 0, 100)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build();
    }
}
