/*
 * Base of the web tabs: each view is a new WebView whose page comes from the shared app info
 * through the subclass's page function, and whose downloads go to a FragmentDownloadListener built
 * with selector. The app info is observed once per view, so each view that comes back loads the
 * current page again.
 */
package com.ralmelio.dailycopywriting.fragment.apps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ralmelio.dailycopywriting.data.AppInfoData
import com.ralmelio.dailycopywriting.fragment.home.FragmentOneViewModel

/** A tab that shows a page of the app info in a WebView; selector is the listeners' (0 Fragment_two, 1 Fragment_four). */
abstract class WebTabFragment(private val selector: Int, private val page: (AppInfoData) -> String) : Fragment() {
    private lateinit var webView: WebView

    private val viewModel: FragmentOneViewModel by lazy {
        // The parent fragment owns the ViewModel, so all tabs share one instance; it is lazy
        // because requireParentFragment fails before the fragment is attached.
        ViewModelProvider(requireParentFragment())[FragmentOneViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each view creation replaces the WebView held in webView, so the field refers to the view
        // currently shown.
        webView = WebView(requireContext())
        webView.setDownloadListener(FragmentDownloadListener(this, selector))
        return webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, the observer ends with the view, and LiveData gives its
        // latest value to each new observer once it is active.
        viewModel.mAppInfoData.observe(viewLifecycleOwner, FragmentLiveObserver(selector) { appInfoData: AppInfoData ->
            webView.loadUrl(page(appInfoData))
        })
    }

    abstract fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long)
}
