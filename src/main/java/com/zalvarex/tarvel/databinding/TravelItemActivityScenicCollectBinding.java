/*
 * Holds final references to the views of one saved-place row inside a SwipeMenuLayout, plus the
 * bean field mCollectBean. The views are left and right parts, a check mark, a title, an icon, an
 * image, and name, time, address and count texts. setBean only forwards to the abstract
 * setCollectBean, so both names lead to the same setter.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.SwipeMenuLayout;
import com.base.library.widget.TintImageView;
import com.zalvarex.travel.bean.ScenicCollectBean;

public abstract class TravelItemActivityScenicCollectBinding extends ViewDataBinding {
  /**
   * Public and not final; it may be null, as the setter parameter allows.
   */
  public ScenicCollectBean mCollectBean;
  public final CheckedTextView ctvChecked;
  public final TextView tvTitle;
  public final TintImageView ivIcon;
  public final ImageView ivImage;
  public final LinearLayout layoutLeft;
  public final LinearLayout layoutRight;
  public final SwipeMenuLayout swipeMenuLayout;
  public final TextView tvCollectName;
  public final TextView tvCollectTime;
  public final TextView tvCollectAddress;
  public final TextView tvCollectCount;

  /**
   * Views are stored in argument order, and a subclass must pass each one in its declared position
   * because several share a type, so a swap would still compile.
   */
  public TravelItemActivityScenicCollectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckedTextView ctvChecked, TextView tvTitle, TintImageView ivIcon,
      ImageView ivImage, LinearLayout layoutLeft, LinearLayout layoutRight,
      SwipeMenuLayout swipeMenuLayout, TextView tvCollectName, TextView tvCollectTime,
      TextView tvCollectAddress, TextView tvCollectCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvChecked = ctvChecked;
    this.tvTitle = tvTitle;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvCollectName = tvCollectName;
    this.tvCollectTime = tvCollectTime;
    this.tvCollectAddress = tvCollectAddress;
    this.tvCollectCount = tvCollectCount;
  }
  public abstract void setCollectBean(@Nullable ScenicCollectBean model);

  public void setBean(@Nullable com.zalvarex.travel.bean.ScenicCollectBean collectBean) {
      setCollectBean(collectBean);
  }
}
