/*
 * Routes a click to one of three static ShareDialogFragment handlers, passing the stored fragment
 * and the clicked view.
 */
package com.ralmelio.dailycopywriting.fragment.share;

import android.view.View;

/**
 * Selectors 0 and 1 run onCopyClick and onChooserClick.
 */
public final class ShareOptionClickListener implements View.OnClickListener {
  public final ShareDialogFragment shareDialogFragment;

  public final int selector;

  public ShareOptionClickListener(ShareDialogFragment shareDialogFragment, int selector) {
    this.shareDialogFragment = shareDialogFragment;
    this.selector = selector;
  }

  @Override
  public final void onClick(View view) {
    // The selector is final, so a view wired with one instance always triggers the same action.
    switch (selector) {
      // Any other selector, including negatives, runs onCancelClick.
      default:
        ShareDialogFragment.onCancelClick(shareDialogFragment, view);
        break;
      case 0:
        ShareDialogFragment.onCopyClick(shareDialogFragment,view);
        break;
      case 1:
        ShareDialogFragment.onChooserClick(shareDialogFragment,view);
        break;
    }
  }
}
