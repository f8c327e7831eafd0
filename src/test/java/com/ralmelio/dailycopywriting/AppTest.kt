/*
 * Exercises the app end to end under Robolectric. Each test starts MainActivity with an app-info
 * JSON extra, drives views, dialogs and tabs, and checks the clipboard, started intents,
 * notifications and HTTP requests. A MockWebServer answers the network paths, and its address goes
 * into the rxhttp.host system property, which the After hook clears before stopping the server.
 * Helpers read the newest dialog, press its buttons and idle the main looper, so each step's
 * effects have happened before the assertions.
 */
package com.ralmelio.dailycopywriting

import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralmelio.dailycopywriting.utils.Utils
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.atomic.AtomicInteger

/** The app's jobs, each run from MainActivity as a user starts it. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val server = MockWebServer()
    /**
     * Counts quote requests within one test, so the first quote served is "quote 1" and the next
     * "quote 2".
     */
    private val quotes = AtomicInteger()
    private val app = RuntimeEnvironment.getApplication()!!

    @After
    fun stopServer() {
        // Clearing the property keeps a later test from reaching this test's stopped server.
        System.clearProperty("rxhttp.host")
        server.shutdown()
    }

    /** Answers the copywriting, QQ info and quote paths, as the stand-in server does; rxhttp.host points at it. */
    private fun serve() {
        server.dispatcher = object : Dispatcher() {
            // Routing ignores the query string. The copywriting path echoes its type parameter, so
            // type=du gives "text of du", and the QQ info path puts the qq parameter's nickname
            // under data.name.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                when (request.path!!.substringBefore('?')) {
                    "/api/Copywriting.php" -> "text of " + request.requestUrl!!.queryParameter("type")
                    "/qq/Info/qqinfo.php" -> """{"data":{"name":"nick of ${request.requestUrl!!.queryParameter("qq")}"}}"""
                    else -> "quote " + quotes.incrementAndGet()
                })
        }
        System.setProperty("rxhttp.host", server.url("/").toString())
    }

    /**
     * The newest dialog cast to AlertDialog; any other dialog type there fails the cast.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
    private fun title() = dialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
    /**
     * Idles after the click, so the button's effects, such as a started activity or a new clip,
     * are done before the next assertion.
     */
    private fun press(button: Int) = dialog().getButton(button).performClick().also { idle() }
    private fun clip() = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
    /**
     * Consumes one recorded activity start, so the next call sees a different one.
     */
    private fun started() = shadowOf(app).nextStartedActivity
    /**
     * Selecting the nav item runs MainFragment's listener, and idling completes the tab
     * transaction.
     */
    private fun MainActivity.tab(id: Int) = also { findViewById<BottomNavigationView>(R.id.nav).selectedItemId = id; idle() }
    private fun MainActivity.click(id: Int) = also { findViewById<View>(id).performClick(); idle() }
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun startShowsTheAppInfoOfTheExtraElseTheShippedOne() {
        // Without an extra, the shipped res/raw/app_info.json applies and its rollNotice fills
        // textView.
        assertEquals("欢迎使用每日文案，每天都有新文案。", launch().text(R.id.textView))
        assertEquals("extra", launch("""{"rollNotice":"extra"}""").text(R.id.textView))
    }

    @Test
    fun noticeBannerAndCardShowOnlyWithSwitchOrOpen() {
        // "{}" leaves every field at its default, so switch and open are both false.
        assertEquals(View.GONE, launch("{}").findViewById<View>(R.id.bannerRoot).visibility)
        val activity = launch("""{"open":true}""")
        listOf(R.id.bannerRoot, R.id.textView, R.id.cardView).forEach { assertEquals(View.VISIBLE, activity.findViewById<View>(it).visibility) }
    }

    @Test
    fun announcementShowsOnceAndJoinsTheGroup() {
        val activity = launch("""{"switch":true,"dialogSwitch":true,"group":"42","dialogMessage":"hello"}""")
        assertEquals("温馨提示" to "hello", title() to message())
        press(DialogInterface.BUTTON_NEGATIVE)
        // The negative button opens the group join link, the qqapi_qun string formatted with the
        // group number.
        assertEquals(app.getString(R.string.qqapi_qun, "42"), started().dataString)
        val shown = dialog()
        val home = activity.supportFragmentManager.fragments[0].childFragmentManager.findFragmentByTag("tab0")!!
        val observers = (home.lifecycle as LifecycleRegistry).observerCount
        // Leaving and returning rebuilds the home tab's view. The same newest dialog shows that no
        // second announcement appeared, and the unchanged observer count shows the return added no
        // lifecycle observers.
        activity.tab(R.id.tab_two).tab(R.id.tab_one)
        assertSame(shown, dialog())
        assertEquals(observers, (home.lifecycle as LifecycleRegistry).observerCount)
    }

    @Test
    fun notificationCarriesTheAppInfoOnlyWithSwitch() {
        val manager = app.getSystemService(NotificationManager::class.java)
        // open alone posts no notification.
        launch("""{"switch":false,"open":true,"taskbartitle":"t"}""")
        assertEquals(0, shadowOf(manager).allNotifications.size)
        launch("""{"switch":true,"taskbartitle":"t","taskbartxt":"x","taskbarurl":"https://example.com/n"}""")
        val extras = shadowOf(manager).allNotifications.single().extras
        assertEquals("t" to "x", extras.getString(Notification.EXTRA_TITLE) to extras.getString(Notification.EXTRA_TEXT))
        // The notification's content PendingIntent wraps a view of taskbarurl.
        assertEquals("https://example.com/n", shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent.dataString)
    }

    @Test
    fun copywritingButtonShowsAndCopiesTheServersText() {
        serve()
        val activity = launch("{}").click(R.id.button)
        // The answer arrives asynchronously, so the test polls until the newest dialog shows the
        // text for type du.
        waitFor { ShadowDialog.getLatestDialog().let { it is AlertDialog && it.findViewById<TextView>(android.R.id.message)?.text == "text of du" } }
        assertEquals("毒鸡汤", title())
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("text of du", clip())
        // With the server gone, the second button's request fails, and the wait shows that the
        // loading dialog is dismissed anyway.
        server.shutdown()
        activity.click(R.id.button1)
        waitFor { !Utils.loadDialog.isShowing }
    }

    @Test
    fun rollNoticeClickShowsTheAnnouncement() {
        launch("""{"rollNotice":"news"}""").click(R.id.textView)
        assertEquals("软件公告" to "news", title() to message())
    }

    @Test
    fun myTabShowsNicknameAndQuoteAndAsksQqInfoOnce() {
        serve()
        val activity = launch("""{"qq":"7"}""").tab(R.id.tab_three)
        waitFor { activity.text(R.id.textView) == "nick of 7" && activity.text(R.id.textView2) == "quote 1" }
        // Returning fetches a new quote; the path count below shows the QQ info was requested only
        // once.
        activity.tab(R.id.tab_one).tab(R.id.tab_three)
        waitFor { activity.text(R.id.textView2) == "quote 2" }
        // takeRequest returns the server's recorded requests in order, one for each counted
        // request.
        val paths = List(server.requestCount) { server.takeRequest().path!! }
        assertEquals(1, paths.count { it.startsWith("/qq/Info/qqinfo.php?qq=7") })
        activity.click(R.id.textView2)
        assertEquals("一言" to "quote 2", title() to message())
        press(DialogInterface.BUTTON_NEUTRAL)
        assertEquals("quote 2", clip())
    }

    @Test
    fun myTabLinksGoThroughStartWeb() {
        val activity = launch("""{"qq":"7","group":"8","couponsLink":"c","feedback":"f","website":"w","teamExplain":"team"}""").tab(R.id.tab_three)
        val links = mapOf(R.id.ChaQuan to "c", R.id.FanKui to "f", R.id.GuanWang to "w",
            R.id.LianXiZuoZhe to app.getString(R.string.qqapi_qq, "7"), R.id.QQGroup to app.getString(R.string.qqapi_qun, "8"))
        // Each card opens startWeb's link dialog, whose message is the link.
        for ((id, link) in links) assertEquals(link, activity.click(id).let { message() })
        activity.click(R.id.TuanDui)
        assertEquals("团队介绍" to "team", title() to message())
        // On the my tab this id belongs to Fragment_three's view, whose click finishes the
        // activity.
        activity.click(R.id.imageview)
        assertEquals(true, activity.isFinishing)
    }

    /** The tab loads its page; a download's dialog opens the link (positive button) or copies it (negative). */
    private fun webTab(tab: Int, appInfo: String, page: String) {
        val activity = launch(appInfo).tab(tab)
        // The tab's WebView is the container's first child, because WebTabFragment returns it as
        // its root view.
        val web = shadowOf(activity.findViewById<ViewGroup>(R.id.container).getChildAt(0) as WebView)
        assertEquals(page, web.lastLoadedUrl)
        for (button in listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE)) {
            // The button constant goes into the URL: BUTTON_POSITIVE is -1 and BUTTON_NEGATIVE is
            // -2, giving -1.apk and -2.apk, which the checks below tell apart.
            web.downloadListener.onDownloadStart("https://example.com/$button.apk", "", "", "", 1)
            idle()
            assertEquals("https://example.com/$button.apk", message())
            press(button)
            // Each press must close the dialog, whether it is Fragment_two's own dialog or
            // startWeb's.
            assertEquals(false, dialog().isShowing)
        }
        // Only the positive press started an activity, a view of -1.apk; the negative press copied
        // -2.apk.
        assertEquals(Intent.ACTION_VIEW to "https://example.com/-1.apk", started().let { it.action to it.dataString })
        assertEquals("https://example.com/-2.apk", clip())
    }

    /**
     * Both web tabs pass the same checks, so their different dialogs behave alike.
     */
    @Test
    fun appsTabLoadsItsPageAndOffersDownloads() = webTab(R.id.tab_two, """{"appsUrl":"https://example.com/apps"}""", "https://example.com/apps")

    @Test
    fun moreTabLoadsItsPageAndHandsDownloadsToStartWeb() = webTab(R.id.tab_four, """{"moreUrl":"https://example.com/more"}""", "https://example.com/more")

    /** Registers an app whose activity takes shared text, and opens the home tab's share sheet. */
    private fun shareSheet(): Fragment {
        // The Send activity's filter puts it in the sheet's plain-text ACTION_SEND query, and the
        // Main activity's launcher filter gives the package a launch intent for copy-and-open.
        val send = ComponentName("com.example.chat", "com.example.chat.Send")
        val main = ComponentName("com.example.chat", "com.example.chat.Main")
        val packages = shadowOf(app.packageManager)
        packages.addActivityIfNotPresent(send)
        packages.addIntentFilterForActivity(send, IntentFilter(Intent.ACTION_SEND).apply { addDataType("text/plain") })
        packages.addActivityIfNotPresent(main)
        packages.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // On the home tab the view with id imageview opens the share sheet with shareContent.
        val activity = launch("""{"shareContent":"share me"}""").click(R.id.imageview)
        // The sheet is found by the tag Utils.shareContent gives it.
        return activity.supportFragmentManager.findFragmentByTag("share")!!
    }

    /** Clicks the view whose text is exactly this one. */
    private fun Fragment.tapText(text: String) = also {
        // findViewsWithText matches case-insensitive substrings, so "复制" also finds "复制并打开"; the
        // exact-text filter picks the intended view, and single fails on none or several.
        ArrayList<View>().also { requireView().findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single { (it as TextView).text == text }.performClick()
        idle()
    }

    @Test
    fun shareSheetSendsTheTextToAnEntryOrCopiesAndOpensIt() {
        // The entry's label button is found by the activity's class name, which is the label the
        // sheet shows for it here.
        shareSheet().tapText("com.example.chat.Send")
        val sent = started()
        assertEquals(Intent.ACTION_SEND to "share me", sent.action to sent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("com.example.chat.Send", sent.component!!.className)
        // A new sheet for each step, because every action dismisses the sheet.
        shareSheet().tapText("复制并打开")
        assertEquals("share me", clip())
        // The launch intent comes from the Main activity's launcher filter registered in
        // shareSheet.
        assertEquals("com.example.chat", started().component!!.packageName)
    }

    @Test
    fun shareSheetOptionsCopyChooseAndCancel() {
        shareSheet().tapText("复制")
        assertEquals("share me", clip())
        shareSheet().tapText("更多")
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the send intent, text included, as its EXTRA_INTENT.
        assertEquals("share me", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
        val sheet = shareSheet().tapText("取消")
        // Cancel only dismisses, which removes the sheet from its fragment manager.
        assertEquals(false, sheet.isAdded)
    }
}
