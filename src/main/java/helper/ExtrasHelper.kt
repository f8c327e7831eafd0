package helper

import android.os.Bundle

/** Extras for a notification builder. */
object ExtrasHelper {
    fun prepareBuilder(): Bundle = Bundle()
}
