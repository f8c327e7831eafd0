package com.ralmelio.dailycopywriting.fragment.apps

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralmelio.dailycopywriting.data.AppInfoData
import com.ralmelio.dailycopywriting.fragment.home.FragmentOneViewModel
import com.ralmelio.dailycopywriting.utils.Utils

/** The apps tab: the app info's apps page; a download asks whether to open it in the browser or copy the link. */
class Fragment_two : Fragment() {
    private lateinit var webView: WebView

    private val viewModel: FragmentOneViewModel by lazy {
        ViewModelProvider(requireParentFragment())[FragmentOneViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = WebView(requireContext())
        webView.setDownloadListener(FragmentDownloadListener(this, 0))
        return webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.mAppInfoData.observe(viewLifecycleOwner, FragmentLiveObserver(0) { appInfoData: AppInfoData ->
            webView.loadUrl(appInfoData.appsUrl)
        })
    }

    fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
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
            function(value)
        }

        /** Opens the download in the browser. */
        @JvmStatic
        fun handlePositive(fragment: Fragment_two, url: String, dialog: DialogInterface, which: Int) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        /** Copies the download's link. */
        @JvmStatic
        fun handleNegative(fragment: Fragment_two, url: String, dialog: DialogInterface, which: Int) {
            Utils.copyContent(fragment.requireContext(), url)
        }
    }
}
