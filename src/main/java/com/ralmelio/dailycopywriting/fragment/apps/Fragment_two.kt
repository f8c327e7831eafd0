/*
 * Shows the apps page from the app info and turns each WebView download into a dialog that shows
 * the URL, with a browser button and a copy-link button. The companion holds static handlers that
 * take the fragment and the URL as explicit arguments.
 */
package com.ralmelio.dailycopywriting.fragment.apps

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralmelio.dailycopywriting.data.AppInfoData
import com.ralmelio.dailycopywriting.utils.Utils

/** The apps tab: the app info's apps page; a download asks whether to open it in the browser or copy the link. */
class Fragment_two : WebTabFragment(0, AppInfoData::appsUrl) {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // The buttons use the builder's listener form, so the dialog closes itself after either
        // press; AppTest checks that it is no longer showing.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("下载")
            .setMessage(url)
            .setPositiveButton("浏览器下载", DialogConfirmListener(this, url, 1))
            .setNegativeButton("复制链接", DialogConfirmListener(this, url, 0))
            .show()
    }

    companion object {
        @JvmStatic
        fun handleLiveChange(value: Any?, function: (Any?) -> Any?) {
            // Calls function with value and discards its result.
            function(value)
        }

        /** Opens the download in the browser. */
        @JvmStatic
        fun handlePositive(fragment: Fragment_two, url: String, dialog: DialogInterface, which: Int) {
            // ACTION_VIEW on the URL leaves the choice of app to the system; dialog and which are
            // unused.
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        /** Copies the download's link. */
        @JvmStatic
        fun handleNegative(fragment: Fragment_two, url: String, dialog: DialogInterface, which: Int) {
            Utils.copyContent(fragment.requireContext(), url)
        }
    }
}
