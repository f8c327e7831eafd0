/*
 * Drives the app under Robolectric to capture each tab in turn. For each tab it selects the tab,
 * waits three seconds, renders the window into a PNG, then prints the visible texts and any
 * dialogs still open. It runs as a JUnit test and needs an existing target directory to write
 * into.
 */
package com.ralmelio.dailycopywriting

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The start command (build/start.sh), not a test: shows each tab, writes target/tab-N.png, prints its texts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class AppStart {
    /**
     * Hidden subtrees add nothing. WebView is checked before ViewGroup because a WebView is a
     * ViewGroup and would otherwise be walked instead of reported by its URL.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is WebView -> listOf("[page ${view.url}]")
        // Buttons are TextViews, so their labels print too; blank texts are dropped.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val activity = launch()
        val nav = activity.findViewById<BottomNavigationView>(R.id.nav)
        for (tab in 0 until 4) {
            nav.selectedItemId = nav.menu.getItem(tab).itemId
            val end = System.currentTimeMillis() + 3000
            // The wait is a deadline, not a condition, so each tab gets the same three seconds for
            // its requests and pages.
            waitFor { System.currentTimeMillis() > end }
            val root = activity.window.decorView
            // The decor view's laid-out size, set by the 360x720dp qualifiers, sizes the bitmap.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/tab-${tab + 1}.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== ${nav.menu.getItem(tab).title} (target/tab-${tab + 1}.png)")
            texts(root).forEach(::println)
            // getShownDialogs also keeps dismissed dialogs, so only the ones still showing print,
            // and dismissing them keeps them out of the next tab's output.
            for (dialog in ShadowDialog.getShownDialogs().filter { it.isShowing }) {
                println("dialog: " + texts(dialog.window!!.decorView).joinToString(" | "))
                dialog.dismiss()
            }
        }
    }
}
