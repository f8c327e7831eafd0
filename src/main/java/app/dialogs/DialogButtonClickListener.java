package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.ralmelio.dailycopywriting.utils.Utils;

/**
 * Hands context, s and the dialog to Utils when the view is clicked.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
  public final DialogInterface dialogInterface;

  public final Context context;

  public final String s;

  public final int selector;

  public DialogButtonClickListener(Context context, String s,DialogInterface dialogInterface,int selector) {
    this.selector = selector;
    this.context = context;
    this.s = s;
    this.dialogInterface = dialogInterface;
  }

  @Override
  public final void onClick(View view) {
    switch (selector) {
      // Selector 0 runs Utils.onPositive; every other value runs Utils.onNegative.
      default:
      Utils.onNegative(context,s,dialogInterface,view);
      break;
      case 0:
      Utils.onPositive(context,s,dialogInterface,view);
      break;
    }
  }
}
