/*
 * Hands each LiveData change and the stored Function1 to Fragment_one.handleLiveChange, with no
 * selector.
 */
package com.ralmelio.dailycopywriting.fragment.home;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class HomeLiveObserver implements Observer {
  public final Function1 function;

  public HomeLiveObserver(Function1 function) {
    this.function = function;
  }

  @Override
  public final void onChanged(Object obj) {
    Fragment_one.handleLiveChange(obj, function);
  }
}
