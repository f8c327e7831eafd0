/*
 * Forwards a view click, together with the stored Fragment_one, to one of its static click
 * handlers chosen by a selector fixed at construction.
 */
package com.ralmelio.dailycopywriting.fragment.home;

import android.view.View;

/**
 * Selector 0 runs onChickenSoupClick and 1 runs onMomentsClick.
 */
public final class HomeClickListener implements View.OnClickListener {
  /**
   * Passed explicitly as the first argument because the handlers it reaches are static.
   */
  public final Fragment_one fragment_one;

  public final int selector;

  public HomeClickListener(Fragment_one fragmentOne, int selector) {
    this.fragment_one = fragmentOne;
    this.selector = selector;
  }

  @Override
  public final void onClick(View view) {
    switch (selector) {
      // Any other selector, including negatives, runs onRollNoticeClick.
      default:
        Fragment_one.onRollNoticeClick(fragment_one, view);
        break;
      case 0:
        Fragment_one.onChickenSoupClick(fragment_one, view);
        break;
      case 1:
        Fragment_one.onMomentsClick(fragment_one, view);
        break;
    }
  }
}
