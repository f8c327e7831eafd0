package com.ralmelio.dailycopywriting.fragment.apps;

import androidx.lifecycle.Observer;

import com.ralmelio.dailycopywriting.fragment.more.Fragment_four;

import kotlin.jvm.functions.Function1;

/**
 * Passes each LiveData value and function_three to a fragment's static handler.
 */
public final class FragmentLiveObserver implements Observer {
  public final Function1 function_three;

  // Chooses which fragment type handles the change.
  public final int selector;

  public FragmentLiveObserver(int selector, Function1 function_three) {
    this.selector = selector;
    this.function_three = function_three;
  }

  @Override
  public final void onChanged(Object value) {
    switch (selector) {
      // Every selector except 0 goes to Fragment_four.
      default:
        Fragment_four.handleLiveChange(value, function_three);
        break;
        case 0:
        Fragment_two.handleLiveChange(value, function_three);
        break;
    }
  }
}
