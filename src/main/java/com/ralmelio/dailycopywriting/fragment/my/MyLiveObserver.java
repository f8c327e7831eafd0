/*
 * Forwards each LiveData change and the stored Function1 to one of three static Fragment_three
 * handlers. The handler is fixed by the selector given at construction, so one class serves
 * several observed values.
 */
package com.ralmelio.dailycopywriting.fragment.my;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Selector 0 routes to onAppInfoChanged and 1 to onQQInfoChanged.
 */
public final class MyLiveObserver implements Observer {
  public final Function1 function;

  public final int selector;

  /**
   * Each LiveData observed should get its own instance with the selector matching the handler
   * expected for that value's type.
   */
  public MyLiveObserver(int selector, Function1 function) {
    this.selector = selector;
    this.function = function;
  }

  @Override
  public final void onChanged(Object value) {
    switch (selector) {
      // Every other selector value, including negatives, goes to onOneTextChanged.
      default:
        Fragment_three.onOneTextChanged(value, function);
        break;
      case 0:
        Fragment_three.onAppInfoChanged(value, function);
        break;
      case 1:
        Fragment_three.onQQInfoChanged(value, function);
        break;
    }
  }
}
