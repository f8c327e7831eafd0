/*
 * Gathers the fragments' shared UI helpers: a loading dialog kept in a static field, clipboard
 * copying with a toast, the share sheet, and a link dialog whose buttons open or copy. startWeb
 * wires its buttons to DialogButtonClickListener with a selector, and onPositive and onNegative
 * open or copy a link and then dismiss the given dialog.
 */
package com.ralmelio.dailycopywriting.utils;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralmelio.dailycopywriting.fragment.share.ShareDialogFragment;

import app.dialogs.DialogButtonClickListener;

/**
 * The fragments' shared dialogs: loading, links and sharing, and the clipboard.
 */
public final class Utils {
  /** The dialog that LoadingDialog showed last; whoever gets the answer dismisses it. */
  public static Dialog loadDialog;

  /**
   * The dialog cannot be cancelled, so back presses and outside taps leave it open until
   * loadDialog is dismissed; each call replaces the field.
   */
  public static void LoadingDialog(Context context) {
    loadDialog = new MaterialAlertDialogBuilder(context).setView(new ProgressBar(context))
        .setCancelable(false).show();
  }

  public static void copyContent(Context context, String text) {
    // Replaces the current primary clip and confirms with a short toast.
    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
  }

  /** Opens ShareDialogFragment with the text; context is the fragments' activity. */
  public static void shareContent(Context context, String text) {
    ShareDialogFragment fragment = new ShareDialogFragment();
    Bundle arguments = new Bundle();
    arguments.putString("text", text);
    fragment.setArguments(arguments);
    // The cast throws ClassCastException for a context that is not a FragmentActivity; the "share"
    // tag is how AppTest finds the sheet.
    fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "share");
  }

  /** Shows the link; its buttons open it (selector 0) or copy it (selector 1). */
  public static void startWeb(Context context, String link) {
    // The null listeners only create the buttons. show() has to come first, because getButton
    // returns the button views only after the dialog is built.
    AlertDialog dialog = new MaterialAlertDialogBuilder(context).setTitle("链接").setMessage(link)
        .setPositiveButton("打开", null).setNegativeButton("复制", null).show();
    // Replacing the button view's click listener bypasses the dialog's dismiss-on-click, so the
    // dialog stays open until the handler dismisses it.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        .setOnClickListener(new DialogButtonClickListener(context, link, dialog, 0));
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        .setOnClickListener(new DialogButtonClickListener(context, link, dialog, 1));
  }

  public static void onPositive(Context context, String link, DialogInterface dialog, View view) {
    // view is unused; the link opens through ACTION_VIEW before the dialog closes.
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    dialog.dismiss();
  }

  public static void onNegative(Context context, String link, DialogInterface dialog, View view) {
    copyContent(context, link);
    dialog.dismiss();
  }
}
