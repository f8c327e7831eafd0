/*
 * Routes a dialog button press to a static Fragment_two handler, passing the fragment, url, dialog
 * and button index. Selector 0 goes to handleNegative; any other value goes to handlePositive.
 */
package com.ralmelio.dailycopywriting.fragment.apps;

import android.content.DialogInterface;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
  public final Fragment_two fragment_two;

  public final int selector;

  public final String url;

  public DialogConfirmListener(Fragment_two fragmentTwo, String url, int selector) {
    fragment_two = fragmentTwo;
    this.url = url;
    this.selector = selector;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The mapping here is the reverse of DialogButtonClickListener, where selector 0 means
    // positive.
    switch (selector) {
      default:
        Fragment_two.handlePositive(fragment_two, url, dialog, which);
        break;
        case 0:
        Fragment_two.handleNegative(fragment_two, url, dialog, which);
        break;
        
    }
  }
}
