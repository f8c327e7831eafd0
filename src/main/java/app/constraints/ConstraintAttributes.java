package app.constraints;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Unset dimensions stay NaN and an unset layout id stays -1.
 */
public final class ConstraintAttributes {
  public ConstraintAttributes(Context context, XmlResourceParser parser) {
    float f1 = Float.NaN;
    this.top = f1;
    this.right = this.bottom = f1;
    this.layoutId = -1;
    // The values of k tested below are positions within ATTRIBUTES_LAYOUT.
    TypedArray typedArray = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableAttrs.ATTRIBUTES_LAYOUT);
    int i = typedArray.getIndexCount();
    for (int j = 0; j < i; j++) {
      int k = typedArray.getIndex(j);
      // Index 0 references a constraint layout; indices 1 to 4 are dimensions.
      if (k != 0) {
        if (k == 1) {
          this.left = typedArray.getDimension(k, this.left);
          continue;
        }
        if ((k == 2)) {
          this.top = typedArray.getDimension(k, this.top);
          continue;
        }
        if (k == 3) {
          this.right = typedArray.getDimension(k, this.right);
          continue;
        }
        if (k == 4) {
          this.bottom = typedArray.getDimension(k, this.bottom);
          continue;
        }
      } else {
        // Without a resource id the previous layoutId, -1 at first, is returned.
        k = typedArray.getResourceId(k, this.layoutId);
        this.layoutId = k;
        String str = context.getResources().getResourceTypeName(this.layoutId);
        context.getResources().getResourceName(this.layoutId);
        // Only layout resources are inflated. The root must be a ConstraintLayout or the cast
        // throws.
        if ("layout".equals(str)) {
          ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(this.layoutId, null);
          ConstraintTable constraintTable = new ConstraintTable();
          constraintTable.load(constraintLayout);
        }
      }
    }
    // Recycled once after the loop; the array must not be read afterwards.
    typedArray.recycle();
  }

  public float left = Float.NaN;

  public float top = Float.NaN;

  public float right = Float.NaN;

  public float bottom = Float.NaN;

  public int layoutId = -1;
}
