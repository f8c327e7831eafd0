package com.ralmelio.dailycopywriting.fragment.my;

import android.view.View;

/**
 * Selector 0 runs the onViewCreated handler; every other value runs Fragment_three.onSecondClick.
 */
public final class MyClickListener implements View.OnClickListener {
  public final Fragment_three fragment_three;

  public final int selector;

  public MyClickListener(Fragment_three fragmentThree, int selector) {
    this.fragment_three = fragmentThree;
    this.selector = selector;
  }

  @Override
  public final void onClick(View view) {
    switch (selector) {
      default:
        Fragment_three.onSecondClick(fragment_three, view);
        break;
      case 0:
        Fragment_three$onViewCreated$1.onFirstClick(fragment_three, view);
        break;
    }
  }
}
