/*
 * Passes the stored ShareDialogFragment, ShareEntry and the clicked view to onSecondaryClick when
 * the selector is 0 and to onPrimaryClick for any other value.
 */
package com.ralmelio.dailycopywriting.fragment.share;

import android.view.View;

import sharing.ShareEntry;

public final class ShareDialogClickListener implements View.OnClickListener {
  /**
   * Captured at construction, so every click reports the entry this listener was built for.
   */
  public final ShareEntry shareEntry;

  public final ShareDialogFragment shareDialogFragment;

  public final int selector;

  public ShareDialogClickListener(ShareDialogFragment shareDialogFragment, ShareEntry shareEntry,
      int selector) {
    this.shareDialogFragment = shareDialogFragment;
    this.shareEntry = shareEntry;
    this.selector = selector;
  }

  @Override
  public final void onClick(View view) {
    switch (selector) {
      default:
        ShareDialogFragment.onPrimaryClick(shareDialogFragment, shareEntry,view);
        break;
      case 0:
        ShareDialogFragment.onSecondaryClick(shareDialogFragment,shareEntry,view);
        break;
    }
  }
}
