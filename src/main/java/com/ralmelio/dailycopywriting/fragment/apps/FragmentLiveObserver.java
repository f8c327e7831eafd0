package com.ralmelio.dailycopywriting.fragment.apps;

import androidx.lifecycle.Observer;

import com.ralmelio.dailycopywriting.fragment.more.Fragment_four;

import kotlin.jvm.functions.Function1;

/**
 * Passes each LiveData value and function to a fragment's static handler.
 */
public final class FragmentLiveObserver implements Observer {
  public final Function1 function;

  // Chooses which fragment type handles the change.
  public final int selector;

  public FragmentLiveObserver(int selector, Function1 function) {
    this.selector = selector;
    this.function = function;
  }

  @Override
  public final void onChanged(Object value) {
    switch (selector) {
      // Every selector except 0 goes to Fragment_four.
      default:
        Fragment_four.handleLiveChange(value, function);
        break;
        case 0:
        Fragment_two.handleLiveChange(value, function);
        break;
    }
  }
}
