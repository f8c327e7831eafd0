package sharing

/** An activity that takes ACTION_SEND text/plain: its label, package and class. */
data class ShareEntry(val label: String, val packageName: String, val activityName: String)
