/*
 * Holds the attribute arrays handed to obtainStyledAttributes; each attribute's position in its
 * array is the index its reader tests in the resulting TypedArray.
 */
package app.constraints;

/**
 * The attributes that ConstraintAttributes and ConstraintTransform read, in the index order they test.
 */
public final class StyleableAttrs {
  /**
   * Private, so the class only carries constants.
   */
  private StyleableAttrs() {
  }

  /**
   * Index 0 is layout and 1 to 4 are left, top, right, bottom; reordering or inserting shifts
   * every index a reader tests.
   */
  public static final int[] ATTRIBUTES_LAYOUT = {
      android.R.attr.layout, android.R.attr.left, android.R.attr.top, android.R.attr.right,
      android.R.attr.bottom};

  public static final int[] ATTRIBUTES_TRANSFORM = {
      android.R.attr.translationX, android.R.attr.translationY, android.R.attr.translationZ,
      android.R.attr.elevation, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation,
      android.R.attr.rotationX, android.R.attr.rotationY, android.R.attr.transformPivotX,
      android.R.attr.transformPivotY, androidx.constraintlayout.widget.R.attr.motionTarget};
}
