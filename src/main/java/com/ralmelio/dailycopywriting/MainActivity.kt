/*
 * Starts the app: the activity makes sure the app-info JSON extra exists and hosts MainFragment,
 * which swaps four tab fragments under a bottom navigation bar. Only one tab is attached at a
 * time; the others stay in the child fragment manager, detached, under the tags tab0 to tab3.
 */
package com.ralmelio.dailycopywriting

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralmelio.dailycopywriting.fragment.home.Fragment_one
import com.ralmelio.dailycopywriting.fragment.apps.Fragment_two
import com.ralmelio.dailycopywriting.fragment.my.Fragment_three
import com.ralmelio.dailycopywriting.fragment.more.Fragment_four

/** The launcher: the app info (the "appInfoData" extra, else res/raw/app_info.json) and MainFragment. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!intent.hasExtra("appInfoData")) {
            // Writes the extra back into the activity's own intent, so later readers of intent see
            // one source whether or not the launcher supplied it.
            intent.putExtra("appInfoData", resources.openRawResource(R.raw.app_info).reader().use { it.readText() })
        }
        // On recreation the fragment manager restores MainFragment itself; adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, MainFragment()).commit()
        }
    }
}

/** The parent of the four tabs, which share its FragmentOneViewModel; a tab's view is made anew when it comes back. */
class MainFragment : Fragment(R.layout.main) {
    /**
     * Constructor references, so a tab's fragment is built only the first time it is shown; the
     * list index is the number in its tag.
     */
    private val tabs = listOf(::Fragment_one, ::Fragment_two, ::Fragment_three, ::Fragment_four)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<BottomNavigationView>(R.id.nav).setOnItemSelectedListener { item ->
            show(item.order)
            true
        }
        // After recreation the restored child fragments keep their attached or detached state, so
        // only a fresh start picks tab 0.
        if (savedInstanceState == null) show(0)
    }

    private fun show(tab: Int) {
        val transaction = childFragmentManager.beginTransaction()
        // Detaching every fragment, the one about to come back included, leaves exactly one tab
        // attached after the commit.
        childFragmentManager.fragments.forEach { transaction.detach(it) }
        val fragment = childFragmentManager.findFragmentByTag("tab$tab")
        if (fragment == null) transaction.add(R.id.container, tabs[tab](), "tab$tab") else transaction.attach(fragment)
        transaction.commit()
    }
}
