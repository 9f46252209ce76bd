/*
 * Sorts DetectedActivity objects by confidence, highest first, and breaks ties by ascending
 * activity type.
 */
package app.location.tasks;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.DetectedActivity;

import java.util.Comparator;

public final class DetectedActivityComparator implements Comparator<DetectedActivity> {
    @Override
    public int compare(DetectedActivity activity, DetectedActivity activity2) {
        Preconditions.checkNotNull(activity);
        Preconditions.checkNotNull(activity2);
        // The arguments are swapped here to get descending order. Example: confidences 80 and 60
        // give -1, which puts the 80 entry first.
        int confidenceComparison = Integer.valueOf(activity2.getConfidence()).compareTo(activity.getConfidence());
        return confidenceComparison == 0 ? Integer.valueOf(activity.getType()).compareTo(activity2.getType()) : confidenceComparison;
    }
}
