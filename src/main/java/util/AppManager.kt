/*
 * Keeps activities in a list in the order added; adding one twice keeps two entries, and each
 * remove drops one.
 */
package util

import android.app.Activity

/** Keeps the open activities. */
class AppManager {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }
}
