package com.ralmelio.dailycopywriting.fragment.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ralmelio.dailycopywriting.data.AppInfoData
import com.ralmelio.dailycopywriting.fragment.apps.FragmentDownloadListener
import com.ralmelio.dailycopywriting.fragment.apps.FragmentLiveObserver
import com.ralmelio.dailycopywriting.fragment.home.FragmentOneViewModel
import com.ralmelio.dailycopywriting.utils.Utils

/** The more tab: the app info's more page; a download goes to Utils.startWeb. */
class Fragment_four : Fragment() {
    private lateinit var webView: WebView

    private val viewModel: FragmentOneViewModel by lazy {
        ViewModelProvider(requireParentFragment())[FragmentOneViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = WebView(requireContext())
        webView.setDownloadListener(FragmentDownloadListener(this, 1))
        return webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.mAppInfoData.observe(viewLifecycleOwner, FragmentLiveObserver(1) { appInfoData: AppInfoData ->
            webView.loadUrl(appInfoData.moreUrl)
        })
    }

    fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        Utils.startWeb(requireContext(), url)
    }

    companion object {
        @JvmStatic
        fun handleLiveChange(value: Any?, function: (Any?) -> Any?) {
            function(value)
        }
    }
}
