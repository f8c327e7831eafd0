/*
 * Reads four edge dimensions and an optional layout reference from the attributes of the tag the
 * XML parser is positioned on. The constructor does all the work. It reads the attributes against
 * StyleableAttrs.ATTRIBUTES_LAYOUT and visits only the indices actually present. When the layout
 * reference names a layout resource, it inflates that layout as a ConstraintLayout and loads it
 * into a new ConstraintTable.
 */
package app.constraints;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintAttributes {
  public ConstraintAttributes(Context context, XmlResourceParser parser) {
    this.top = Float.NaN;
    this.right = this.bottom = Float.NaN;
    this.layoutId = -1;
    // The indices tested below are positions within ATTRIBUTES_LAYOUT.
    TypedArray typedArray = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableAttrs.ATTRIBUTES_LAYOUT);
    // getIndexCount counts only the attributes set on the tag, so absent edges keep their NaN
    // default.
    int count = typedArray.getIndexCount();
    for (int i = 0; i < count; i++) {
      int index = typedArray.getIndex(i);
      // Index 0 references a constraint layout; indices 1 to 4 are dimensions.
      if (index != 0) {
        if (index == 1) {
          // Passing the current value as the default keeps NaN when the attribute holds no
          // dimension; getDimension converts units such as dp to pixels.
          this.left = typedArray.getDimension(index, this.left);
          continue;
        }
        if (index == 2) {
          this.top = typedArray.getDimension(index, this.top);
          continue;
        }
        if (index == 3) {
          this.right = typedArray.getDimension(index, this.right);
          continue;
        }
        if (index == 4) {
          this.bottom = typedArray.getDimension(index, this.bottom);
          continue;
        }
      } else {
        this.layoutId = typedArray.getResourceId(index, this.layoutId);
        // If the attribute is not a resource reference, getResourceId returns the current -1 and
        // getResourceTypeName throws Resources.NotFoundException.
        String type = context.getResources().getResourceTypeName(this.layoutId);
        context.getResources().getResourceName(this.layoutId);
        if ("layout".equals(type)) {
          // Inflating with a null root gives the view no parent layout params; the cast throws
          // ClassCastException unless the layout's root is a ConstraintLayout.
          ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(this.layoutId, null);
          ConstraintTable constraintTable = new ConstraintTable();
          constraintTable.load(constraintLayout);
        }
      }
    }
    // recycle returns the TypedArray to the framework pool, so it must come after the last read.
    typedArray.recycle();
  }

  /**
   * NaN marks an edge the XML did not set; test it with Float.isNaN, since NaN never equals
   * itself.
   */
  public float left = Float.NaN;

  public float top = Float.NaN;

  public float right = Float.NaN;

  public float bottom = Float.NaN;

  public int layoutId = -1;
}
