/*
 * Forwards a click, together with the clicked view, to Utils.onPositive when the selector is 0 and
 * to Utils.onNegative for any other value.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.ralmelio.dailycopywriting.utils.Utils;

/**
 * Hands context, link and the dialog to Utils when the view is clicked.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
  public final DialogInterface dialogInterface;

  public final Context context;

  public final String link;

  public final int selector;

  public DialogButtonClickListener(Context context, String link,DialogInterface dialogInterface,int selector) {
    this.selector = selector;
    this.context = context;
    this.link = link;
    this.dialogInterface = dialogInterface;
  }

  @Override
  public final void onClick(View view) {
    // Listing default first does not change matching: an exact 0 still reaches case 0, and every
    // other int, including negatives, runs onNegative.
    switch (selector) {
      default:
      Utils.onNegative(context,link,dialogInterface,view);
      break;
      case 0:
      Utils.onPositive(context,link,dialogInterface,view);
      break;
    }
  }
}
