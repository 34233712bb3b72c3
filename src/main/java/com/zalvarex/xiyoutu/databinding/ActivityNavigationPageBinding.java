package com.zalvarex.xiyoutu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of the first-run guide pages: the image pager, the page dots and the button that leaves
 * the guide.
 */
public abstract class ActivityNavigationPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final RecyclerView rvPageNum;

  @NonNull
  public final ViewPager2 vpImage;

  public ActivityNavigationPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext,
      RecyclerView rvPageNum,
      ViewPager2 vpImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.rvPageNum = rvPageNum;
    this.vpImage = vpImage;
  }
}
