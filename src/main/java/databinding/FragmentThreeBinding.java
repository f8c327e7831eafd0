/*
 * Holds the my tab's views, which the caller finds and passes in; nothing is looked up here, so
 * each argument must be the view with the matching id.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * The views of res/layout/fragment_three.xml that Fragment_three uses, as it looked them up.
 */
public final class FragmentThreeBinding {
  public final CoordinatorLayout root;

  /**
   * In AppTest a click opens the link dialog for couponsLink; FanKui, GuanWang, LianXiZuoZhe and
   * QQGroup do the same for feedback, website, the qq link and the group link.
   */
  public final MaterialCardView ChaQuan;

  public final MaterialCardView FanKui;

  public final MaterialCardView GuanWang;

  public final MaterialCardView LianXiZuoZhe;

  public final MaterialCardView QQGroup;

  /**
   * In AppTest a click shows teamExplain in a dialog instead of a link.
   */
  public final MaterialCardView TuanDui;

  public final AppBarLayout appbar;

  public final ImageFilterView imageFilterView;

  /**
   * In AppTest, clicking the view with this id on the my tab finishes the activity.
   */
  public final AppCompatImageView imageview;

  public final ImageView imageview2;

  /**
   * Shows the nickname from the QQ info answer, per AppTest.
   */
  public final TextView textView;

  /**
   * Shows the quote; in AppTest a click opens it in a dialog whose neutral button copies it.
   */
  public final TextView textView2;

  public FragmentThreeBinding(CoordinatorLayout root, MaterialCardView chaQuan,
      MaterialCardView fanKui, MaterialCardView guanWang, MaterialCardView lianXiZuoZhe,
      MaterialCardView qqGroup, MaterialCardView tuanDui, AppBarLayout appbar,
      ImageFilterView imageFilterView, AppCompatImageView imageview, ImageView imageview2,
      TextView textView, TextView textView2) {
    this.root = root;
    this.ChaQuan = chaQuan;
    this.FanKui = fanKui;
    this.GuanWang = guanWang;
    this.LianXiZuoZhe = lianXiZuoZhe;
    this.QQGroup = qqGroup;
    this.TuanDui = tuanDui;
    this.appbar = appbar;
    this.imageFilterView = imageFilterView;
    this.imageview = imageview;
    this.imageview2 = imageview2;
    this.textView = textView;
    this.textView2 = textView2;
  }
}
