/*
 * Shows the more page and passes each download's URL to the shared link dialog in Utils.
 */
package com.ralmelio.dailycopywriting.fragment.more

import com.ralmelio.dailycopywriting.data.AppInfoData
import com.ralmelio.dailycopywriting.fragment.apps.WebTabFragment
import com.ralmelio.dailycopywriting.utils.Utils

/** The more tab: the app info's more page; a download goes to Utils.startWeb. */
class Fragment_four : WebTabFragment(1, AppInfoData::moreUrl) {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // The other download details are ignored; AppTest shows that the positive button opens the
        // URL and the negative button copies it.
        Utils.startWeb(requireContext(), url)
    }

    companion object {
        @JvmStatic
        fun handleLiveChange(value: Any?, function: (Any?) -> Any?) {
            function(value)
        }
    }
}
