/*
 * Declares the view fields of the university details screen, from the app bar and header through
 * the top-bar buttons, intro and major sections and two RecyclerViews for majors and news, to the
 * bottom bar, plus a UniversityInfo data variable. The constructor stores each view it receives in
 * declaration order and passes the binding component, root and local field count to
 * ViewDataBinding. The data variable is set through the abstract setUniversityInfo.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.NestedAppBarLayout;
import com.base.library.widget.NestedCoordinatorLayout;
import com.base.library.widget.TintTexView;
import com.zalvarex.travel.bean.UniversityInfo;

public abstract class TravelActivityUniversityDetailsBinding extends ViewDataBinding {
  public final NestedAppBarLayout appBar;

  public final View viewHeader;

  public final TextView tvTitle;

  public final NestedCoordinatorLayout coordinator;

  public final FrameLayout layoutTopBar;

  public final ImageView ivBack;

  public final ImageView ivShare;

  public final ImageView ivFavorite;

  public final FrameLayout layoutTab;

  public final RelativeLayout layoutIntro;

  public final RelativeLayout layoutMajor;

  public final RecyclerView rvMajors;

  public final RecyclerView rvNews;

  public final TintTexView tvFollow;

  public final TextView tvName;

  public final TextView tvLocation;

  public final FrameLayout layoutBottom;

  public final View viewDivider;

  /**
   * This field is not final, unlike the views: it starts null, and this class never assigns it
   * itself.
   */
  public UniversityInfo universityInfo;

  /**
   * The eighteen views follow field declaration order; passing them out of place would silently
   * swap same-typed views such as the three ImageViews.
   */
  public TravelActivityUniversityDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedAppBarLayout appBar, View viewHeader, TextView tvTitle,
      NestedCoordinatorLayout coordinator, FrameLayout layoutTopBar, ImageView ivBack,
      ImageView ivShare, ImageView ivFavorite, FrameLayout layoutTab, RelativeLayout layoutIntro,
      RelativeLayout layoutMajor, RecyclerView rvMajors, RecyclerView rvNews, TintTexView tvFollow,
      TextView tvName, TextView tvLocation, FrameLayout layoutBottom, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.viewHeader = viewHeader;
    this.tvTitle = tvTitle;
    this.coordinator = coordinator;
    this.layoutTopBar = layoutTopBar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivFavorite = ivFavorite;
    this.layoutTab = layoutTab;
    this.layoutIntro = layoutIntro;
    this.layoutMajor = layoutMajor;
    this.rvMajors = rvMajors;
    this.rvNews = rvNews;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvLocation = tvLocation;
    this.layoutBottom = layoutBottom;
    this.viewDivider = viewDivider;
  }

  /**
   * Declared abstract, so each concrete binding decides how a new value reaches universityInfo and
   * the views.
   */
  public abstract void setUniversityInfo(UniversityInfo universityInfo);
}
