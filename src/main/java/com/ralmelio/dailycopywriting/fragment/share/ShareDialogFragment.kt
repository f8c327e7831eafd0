/*
 * Builds a share sheet in code: one row for each activity that answers a plain-text ACTION_SEND,
 * followed by copy, chooser and cancel buttons. Every button passes its click to a listener built
 * with this fragment and a selector. The companion holds the static actions, and each of them ends
 * by dismissing the sheet. The text comes from the "text" argument that Utils.shareContent sets.
 */
package com.ralmelio.dailycopywriting.fragment.share

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.ralmelio.dailycopywriting.utils.Utils
import sharing.ShareEntry

/** Shares the "text" argument: a row per app that takes plain text, then copy, the system chooser, cancel. */
class ShareDialogFragment : DialogFragment() {
    /**
     * Read on each use, so the arguments must be set before the sheet shows; a missing entry
     * becomes empty text.
     */
    private val shareText: String
        get() = requireArguments().getString("text").orEmpty()

    /**
     * Built new on each call, because onPrimaryClick adds a target class that must not carry over
     * into the query or the chooser.
     */
    private fun sendIntent() = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        val packageManager = requireContext().packageManager
        // With no matching activity the sheet holds only the three option buttons.
        for (info in packageManager.queryIntentActivities(sendIntent(), 0)) {
            val entry = ShareEntry(info.loadLabel(packageManager).toString(), info.activityInfo.packageName, info.activityInfo.name)
            val row = LinearLayout(requireContext())
            // Zero width with weight 1 lets the label button take the row's free width, leaving
            // the copy-and-open button at its natural size.
            row.addView(button(entry.label, ShareDialogClickListener(this, entry, 1)), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(button("复制并打开", ShareDialogClickListener(this, entry, 0)))
            list.addView(row)
        }
        // The list index becomes the selector, so copy, chooser and cancel get 0, 1 and 2; AppTest
        // checks that each text reaches its action.
        listOf("复制", "更多", "取消").forEachIndexed { selector, text -> list.addView(button(text, ShareOptionClickListener(this, selector))) }
        return list
    }

    private fun button(text: String, listener: View.OnClickListener): View {
        val button = MaterialButton(requireContext())
        button.text = text
        button.setOnClickListener(listener)
        return button
    }

    companion object {
        @JvmStatic
        fun onPrimaryClick(fragment: ShareDialogFragment, entry: ShareEntry, view: View) {
            // Naming the package and class makes the intent explicit, so it reaches the tapped
            // row's activity and not just any match.
            fragment.startActivity(fragment.sendIntent().setClassName(entry.packageName, entry.activityName))
            fragment.dismiss()
        }

        @JvmStatic
        fun onSecondaryClick(fragment: ShareDialogFragment, entry: ShareEntry, view: View) {
            val context = fragment.requireContext()
            Utils.copyContent(context, fragment.shareText)
            // The text is copied first, so a package with no launch intent still gets the copy.
            context.packageManager.getLaunchIntentForPackage(entry.packageName)?.let { fragment.startActivity(it) }
            fragment.dismiss()
        }

        @JvmStatic
        fun onCopyClick(fragment: ShareDialogFragment, view: View) {
            Utils.copyContent(fragment.requireContext(), fragment.shareText)
            fragment.dismiss()
        }

        @JvmStatic
        fun onChooserClick(fragment: ShareDialogFragment, view: View) {
            // The chooser wraps a new send intent that carries the text.
            fragment.startActivity(Intent.createChooser(fragment.sendIntent(), "分享到"))
            fragment.dismiss()
        }

        @JvmStatic
        fun onCancelClick(fragment: ShareDialogFragment, view: View) {
            fragment.dismiss()
        }
    }
}
