/*
 * A single holder, created on first use. addActivity and getTopActivity both drop finishing or
 * destroyed entries before they act, and onTerminate finishes every entry and then empties the
 * list.
 */
package com.zentator.magicemu.util;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Process-wide holder of activities in the order they were added.
 */
public class ActivityStack {
    private static ActivityStack instance = null;
    /**
     * Entries are appended; finishing or destroyed ones are dropped on the next add or top lookup,
     * and onTerminate clears them all.
     */
    private ArrayList<Activity> activityStack = new ArrayList<Activity>();
    private ActivityStack() {
    }
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }
    public void addActivity(Activity act) {
        // Pruning here keeps ended activities out of the list between lookups.
        activityStack.removeIf(a -> a.isFinishing() || a.isDestroyed());
        activityStack.add(act);
    }
    public Activity getTopActivity() {
        // The top is the most recently added entry still running. This throws
        // IndexOutOfBoundsException if none is.
        activityStack.removeIf(a -> a.isFinishing() || a.isDestroyed());
        // For example, if A then B were added and B is finishing, the pruned list is [A] and A is
        // returned.
        return activityStack.get(activityStack.size() - 1);
    }
    /**
     * Finishes every activity added, then forgets them.
     */
    public void onTerminate() {
        for (Activity act : activityStack) {
            // Entries that are already finishing are not finished again; clear drops them with the
            // rest.
            if (!act.isFinishing()) {
                act.finish();
            }
        }
        activityStack.clear();
    }
}
