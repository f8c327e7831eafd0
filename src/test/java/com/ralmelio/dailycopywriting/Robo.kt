/*
 * Helpers start MainActivity under Robolectric and drive its main looper: launch sets up the
 * activity and drains pending tasks, and waitFor keeps draining until a condition holds.
 */
package com.ralmelio.dailycopywriting

import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts MainActivity as the launcher does, with the app info JSON as its "appInfoData" extra when given. */
fun launch(appInfo: String? = null): MainActivity {
    val intent = Intent(Intent.ACTION_MAIN)
    if (appInfo != null) intent.putExtra("appInfoData", appInfo)
    // setup() takes the activity through create, start and resume, and the trailing idle runs what
    // those steps posted before the activity is returned.
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until the condition holds, for at most ten seconds (answers come on other threads). */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Sleeping gives background threads time to post their answers, and the following idle
        // runs them on the main looper.
        Thread.sleep(20)
        idle()
    }
}
