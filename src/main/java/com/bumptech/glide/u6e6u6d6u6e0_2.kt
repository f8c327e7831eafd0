package com.bumptech.glide

import android.view.View

/** View lookup for Fragment_three's binding. */
object u6e6u6d6u6e0_2 {
    /** The child view of root with this id, or null. */
    fun `ۦۖۘ`(id: Int, root: View): View? = root.findViewById(id)
}
