/*
 * Inflates the home layout without a parent and looks up each view it needs once by id, so callers
 * read fields instead of repeating the lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.ralmelio.dailycopywriting.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * The views of res/layout/fragment_one.xml that Fragment_one uses.
 */
public final class FragmentOneBinding {
  public final View root;

  public final AppBarLayout appbar;

  public final BannerViewPager<?> banner;

  public final View bannerRoot;

  /**
   * In AppTest a click fetches copywriting of type du and shows it in a dialog whose positive
   * button copies it; button1's click sends another request, and the loading dialog ends up
   * dismissed.
   */
  public final Button button;

  public final Button button1;

  public final View cardView;

  /**
   * In AppTest a click opens the share sheet with shareContent.
   */
  public final ImageView imageview;

  /**
   * Shows rollNotice; in AppTest a click opens the announcement dialog with that text.
   */
  public final TextView textView;

  /**
   * A view missing from the layout leaves its field null, because findViewById returns null
   * instead of throwing.
   */
  private FragmentOneBinding(View root) {
    this.root = root;
    appbar = root.findViewById(R.id.appbar);
    banner = root.findViewById(R.id.banner);
    bannerRoot = root.findViewById(R.id.bannerRoot);
    button = root.findViewById(R.id.button);
    button1 = root.findViewById(R.id.button1);
    cardView = root.findViewById(R.id.cardView);
    imageview = root.findViewById(R.id.imageview);
    textView = root.findViewById(R.id.textView);
  }

  public static FragmentOneBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped, so whoever attaches the root
    // supplies its layout params.
    return new FragmentOneBinding(inflater.inflate(R.layout.fragment_one, null, false));
  }
}
