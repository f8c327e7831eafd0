package com.ralmelio.dailycopywriting.fragment.my;

import android.view.View;

import com.ralmelio.dailycopywriting.data.AppInfoData;

/**
 * One instance per action on an AppInfoData entry: selectors 0 to 5 open the coupons, feedback,
 * website, contact and group links and show the team; any other shares.
 */
public final class AppInfoClickListener implements View.OnClickListener {

  public final AppInfoData data;

  public final Fragment_three fragment_three;

  public final int selector;

  public AppInfoClickListener(Fragment_three fragmentThree, AppInfoData data, int selector) {
    this.fragment_three = fragmentThree;
    this.data = data;
    this.selector = selector;
  }

  @Override
  public final void onClick(View view) {
    switch (selector) {
      // A selector outside 0 to 5 reaches onShareClick rather than throwing.
      default:
        Fragment_three.onShareClick(fragment_three,data,view);
        break;
      case 0:
        Fragment_three.onCouponsClick(fragment_three,data,view);
        break;
      case 1:
        Fragment_three.onFeedbackClick(fragment_three,data,view);
        break;
      case 2:
        Fragment_three.onWebsiteClick(fragment_three,data,view);
        break;
      case 3:
        Fragment_three.onContactClick(fragment_three,data,view);
        break;
      case 4:
       Fragment_three.onGroupClick(fragment_three,data,view);
        break;
      case 5:
        Fragment_three.onTeamClick(fragment_three,data,view);
        break;
    }
  }
}
