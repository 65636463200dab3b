/*
 * A shared static list with no locking; adding and removing is up to its callers.
 */
package app.video.core.common.stack;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The live screens, in the order they were created. */
public class ActivityStack {
    public static List<Activity> activities = new ArrayList<>();
}
