/*
 * Hands WebView download requests to the owning fragment's own onDownloadStart, passing every
 * parameter unchanged. The selector decides which fragment type the stored Fragment is cast to, so
 * the two must agree.
 */
package com.ralmelio.dailycopywriting.fragment.apps;

import android.webkit.DownloadListener;

import androidx.fragment.app.Fragment;

import com.ralmelio.dailycopywriting.fragment.more.Fragment_four;

public final class FragmentDownloadListener implements DownloadListener {
  public final Fragment fragment;

  // Chooses which fragment type handles the download.
  public final int selector;

  public FragmentDownloadListener(Fragment fragment, int selector) {
    this.fragment = fragment;
    this.selector = selector;
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    // Selector 0 casts to Fragment_two and any other value to Fragment_four; a fragment of the
    // other type throws ClassCastException at download time.
    switch (selector) {
      default:
      ((Fragment_four) fragment).onDownloadStart(url, userAgent,contentDisposition,mimetype,contentLength);
      break;
      case 0:
      ((Fragment_two) fragment).onDownloadStart(url, userAgent,contentDisposition,mimetype,contentLength);
      break;
      
    }
  }
  
}
