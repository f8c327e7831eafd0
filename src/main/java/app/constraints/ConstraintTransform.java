/*
 * Reads view transform attributes from an AttributeSet: rotation, scale, translation, elevation,
 * pivot and a motion target reference. ATTR_MAP translates each styleable index into a property
 * code, and applyAttributes switches on that code to set the matching field. Fields not named in
 * the XML keep their defaults, for example scale 1 and translation NaN. ATTR_MAP is filled once in
 * the static block and shared by every instance.
 */
package app.constraints;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class ConstraintTransform {
  // Maps a styleable attribute index to the property code handled below.
  public static final SparseIntArray ATTR_MAP = new SparseIntArray();

  public float rotation = 0.0F;

  public float rotationX = 0.0F;

  public float rotationY = 0.0F;

  public float scaleX = 1.0F;

  public float scaleY = 1.0F;

  /**
   * NaN, unlike the zero defaults, lets a reader tell an unset translation from an explicit zero.
   */
  public float translationX = Float.NaN;

  public float translationY = Float.NaN;

  /**
   * -1 means no motion target was given.
   */
  public int motionTarget = -1;

  public float translationZ = 0.0F;

  public float elevation = 0.0F;

  public float pivotX = 0.0F;

  /**
   * Only a pivotY attribute sets this flag; a pivotX attribute alone leaves it false.
   */
  public boolean pivotSet = false;

  public float pivotY = 0.0F;

  static {
    // Worked example: styleable index 6 maps to code 1 (rotation), and index 0 maps to code 6
    // (translationX), so the styleable order differs from the code order.
    ATTR_MAP.append(6, 1);
    ATTR_MAP.append(7, 2);
    ATTR_MAP.append(8, 3);
    ATTR_MAP.append(4, 4);
    ATTR_MAP.append(5, 5);
    ATTR_MAP.append(0, 6);
    ATTR_MAP.append(1, 7);
    ATTR_MAP.append(2, 8);
    ATTR_MAP.append(3, 9);
    ATTR_MAP.append(9, 10);
    ATTR_MAP.append(10, 11);
    ATTR_MAP.append(11, 12);
  }

  public final void applyAttributes(Context context,
      AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ATTRIBUTES_TRANSFORM);
    int count = typedArray.getIndexCount();
    for (int i = 0; i < count; i++) {
      int index = typedArray.getIndex(i);
      // SparseIntArray.get returns 0 for an unmapped index, and no case handles 0, so unknown
      // attributes are skipped.
      switch (ATTR_MAP.get(index)) {
        case 6:
          this.translationX = typedArray.getDimension(index, this.translationX);
          break;
        case 7:
          this.translationY = typedArray.getDimension(index, this.translationY);
          break;
        case 8:
          this.translationZ = typedArray.getDimension(index, this.translationZ);
          break;
        case 9:
          this.elevation = typedArray.getDimension(index, this.elevation);
          break;
        case 10:
          this.pivotX = typedArray.getDimension(index, this.pivotX);
          break;
        case 11:
          this.pivotSet = true;
          this.pivotY = typedArray.getDimension(index, this.pivotY);
          break;
        case 4:
          // Scale and rotation use getFloat, which reads raw numbers with no unit conversion,
          // unlike the getDimension cases above.
          this.scaleX = typedArray.getFloat(index, this.scaleX);
          break;
        case 5:
          this.scaleY = typedArray.getFloat(index, this.scaleY);
          break;
        case 1:
          this.rotation = typedArray.getFloat(index, this.rotation);
          break;
        case 2:
          this.rotationX = typedArray.getFloat(index, this.rotationX);
          break;
        case 3:
          this.rotationY = typedArray.getFloat(index, this.rotationY);
          break;
        case 12:
          // The current value is passed as the fallback, so motionTarget stays -1 unless the
          // attribute resolves.
          this.motionTarget = ConstraintTable.getIntValue(typedArray,index,this.motionTarget);
          break;
      }
    }
    // The TypedArray is returned to the pool only after every index has been read.
    typedArray.recycle();
  }
}
