/*
 * Records a ConstraintLayout's children's layout params, keyed by child id, and reads an attribute
 * as a resource id with an integer fallback. load captures only the children present when it is
 * called.
 */
package app.constraints;

import android.content.res.TypedArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

/**
 * The constraints of a ConstraintLayout: each child's layout params, by the child's id.
 */
public final class ConstraintTable {
  public final HashMap<Integer, ConstraintLayout.LayoutParams> constraints = new HashMap<>();

  public void load(ConstraintLayout constraintLayout) {
    for (int i = 0; i < constraintLayout.getChildCount(); i++) {
      View child = constraintLayout.getChildAt(i);
      // A repeated id keeps only the last child's params, and children without an id all share the
      // key View.NO_ID; a child whose params are not ConstraintLayout.LayoutParams makes the cast
      // throw ClassCastException.
      constraints.put(child.getId(), (ConstraintLayout.LayoutParams) child.getLayoutParams());
    }
  }

  /** The resource id at index, else the integer there, else defaultValue. */
  public static int getIntValue(TypedArray typedArray, int index, int defaultValue) {
    int id = typedArray.getResourceId(index, 0);
    // A reference gives its nonzero id, a plain number such as 5 gives 5, and an absent attribute
    // gives defaultValue.
    return id != 0 ? id : typedArray.getInt(index, defaultValue);
  }
}
