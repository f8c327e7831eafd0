/*
 * Lets one listener class serve two views by storing a Fragment_three and a selector, then passing
 * the fragment and the clicked view to a static handler.
 */
package com.ralmelio.dailycopywriting.fragment.my;

import android.view.View;

/**
 * Selector 0 runs Fragment_three.onQuoteClick; every other value runs Fragment_three.onBackClick.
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
    // The selector is final, so each instance always routes to the same handler.
    switch (selector) {
      default:
        Fragment_three.onBackClick(fragment_three, view);
        break;
      case 0:
        Fragment_three.onQuoteClick(fragment_three, view);
        break;
    }
  }
}
