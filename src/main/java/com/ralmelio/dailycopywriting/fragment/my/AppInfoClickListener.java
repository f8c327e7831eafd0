package com.ralmelio.dailycopywriting.fragment.my;

import android.view.View;

import com.ralmelio.dailycopywriting.data.AppInfoData;

/**
 * One instance per action on an AppInfoData entry: selectors 0 to 5 open, share, detail,
 * uninstall, copy and rate.
 */
public final class AppInfoClickListener implements View.OnClickListener {

  public final AppInfoData data;

  public final Fragment_three fragment_three;

  public final int selector;

  public AppInfoClickListener(Fragment_three fragmentThree, AppInfoData data, int i) {
    this.fragment_three = fragmentThree;
    this.data = data;
    this.selector = i;
  }

  @Override
  public final void onClick(View view) {
    switch (selector) {
      // A selector outside 0 to 5 reaches onAppRemove rather than throwing.
      default:
        Fragment_three$onViewCreated$1.onAppRemove(fragment_three,data,view);
        break;
      case 0:
        Fragment_three$onViewCreated$1.onAppOpen(fragment_three,data,view);
        break;
      case 1:
        Fragment_three$onViewCreated$1.onAppShare(fragment_three,data,view);
        break;
      case 2:
        Fragment_three$onViewCreated$1.onAppDetail(fragment_three,data,view);
        break;
      case 3:
        Fragment_three$onViewCreated$1.onAppUninstall(fragment_three,data,view);
        break;
      case 4:
       Fragment_three$onViewCreated$1.onAppCopy(fragment_three,data,view);
        break;
      case 5:
        Fragment_three$onViewCreated$1.onAppRate(fragment_three,data,view);
        break;
    }
  }
}
