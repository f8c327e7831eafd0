package com.ralmelio.dailycopywriting.fragment.my;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Selector 0 routes to onInfoChanged and 1 to onStatusChanged.
 */
public final class MyLiveObserver implements Observer {
  public final Function1 function_three;

  public final int selector;

  public MyLiveObserver(int selector, Function1 function_three) {
    this.selector = selector;
    this.function_three = function_three;
  }

  @Override
  public final void onChanged(Object value) {
    switch (selector) {
      // Every other selector value, including negatives, goes to onListChanged.
      default:
        Fragment_three.onListChanged(value, function_three);
        break;
      case 0:
        Fragment_three.onInfoChanged(value, function_three);
        break;
      case 1:
        Fragment_three.onStatusChanged(value, function_three);
        break;
    }
  }
}
