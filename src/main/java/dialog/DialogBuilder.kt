package dialog

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The dialog builder that Fragment_three uses: a MaterialAlertDialogBuilder. */
class DialogBuilder(context: Context) : MaterialAlertDialogBuilder(context)
