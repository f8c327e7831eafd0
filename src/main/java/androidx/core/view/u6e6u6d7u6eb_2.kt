package androidx.core.view

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/** The app's notification channel (API 26 and up). */
object u6e6u6d7u6eb_2 {
    /** The channel's id. */
    fun `ۦۖۙ`() = "dailycopywriting"

    /** The channel. */
    fun `ۦۖۡ`() = NotificationChannel(`ۦۖۙ`(), "每日文案", NotificationManager.IMPORTANCE_DEFAULT)

    /** A notification builder on the channel. */
    fun `ۦۖ۠`(context: Context) = Notification.Builder(context, `ۦۖۙ`())
}
