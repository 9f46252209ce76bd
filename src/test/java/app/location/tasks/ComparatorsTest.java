/*
 * Pins the orders of the two comparators in this package: transitions by activity type and then
 * transition type, both ascending, and detected activities by confidence descending, with ties
 * broken by activity type ascending.
 */
package app.location.tasks;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.DetectedActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public final class ComparatorsTest {
    @Test
    public void transitionsSortByActivityTypeThenTransitionType() {
        ActivityTransition walkingExit = transition(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_EXIT);
        ActivityTransition walkingEnter = transition(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_ENTER);
        ActivityTransition stillExit = transition(DetectedActivity.STILL, ActivityTransition.ACTIVITY_TRANSITION_EXIT);
        List<ActivityTransition> transitions = new ArrayList<>(List.of(walkingExit, stillExit, walkingEnter));
        transitions.sort(new ActivityTransitionComparator());
        // STILL (3) sorts before WALKING (7), and within WALKING, ENTER (0) comes before EXIT (1).
        assertEquals(List.of(stillExit, walkingEnter, walkingExit), transitions);
    }

    @Test
    public void mostConfidentActivityComesFirstAndTiesGoByType() {
        DetectedActivity still = new DetectedActivity(DetectedActivity.STILL, 50);
        DetectedActivity walking = new DetectedActivity(DetectedActivity.WALKING, 80);
        DetectedActivity running = new DetectedActivity(DetectedActivity.RUNNING, 50);
        List<DetectedActivity> activities = new ArrayList<>(List.of(running, still, walking));
        activities.sort(new DetectedActivityComparator());
        // WALKING at 80 leads; STILL and RUNNING tie at 50 and so go by type, 3 before 8.
        assertEquals(List.of(walking, still, running), activities);
    }

    /**
     * Builds a transition from just its activity type and transition type.
     */
    private static ActivityTransition transition(int activityType, int transitionType) {
        return new ActivityTransition.Builder().setActivityType(activityType).setActivityTransition(transitionType).build();
    }
}
