package app.constraints;

import android.util.SparseIntArray;

import java.util.HashMap;

/**
 * Declares no fields, so instances hold no state.
 */
public final class ConstraintCache {
  public ConstraintCache() {
    new SparseIntArray();
    new HashMap<>();
  }
}
