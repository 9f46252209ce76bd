/*
 * Orders ActivityTransition objects by activity type first and then by transition type, both
 * ascending; pairs that match on both compare as 0.
 */
package app.location.tasks;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;

public final class ActivityTransitionComparator implements Comparator<ActivityTransition> {
    @Override
    public int compare(ActivityTransition transition, ActivityTransition transition2) {
        // A null argument fails here through Preconditions rather than later in a getter.
        Preconditions.checkNotNull(transition);
        Preconditions.checkNotNull(transition2);

        int type = transition.getActivityType();
        int type2 = transition2.getActivityType();
        if (type != type2) {
            return (type < type2) ? -1 : 1;
        }

        // Example: activity types 3 and 3 tie, so transition types 0 and 1 decide and the result
        // is -1.
        type = transition.getTransitionType();
        type2 = transition2.getTransitionType();
        return type == type2 ? 0 : (type < type2) ? -1 : 1;
    }
}
