/*
 * Keeps one final reference per widget of the second first-run profile layout. A subclass finds
 * the widgets in the inflated tree and passes them in a fixed order. ViewDataBinding gets the
 * component, root and field count before any field is set.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the second first-run profile page (avatar, nickname, birthday, city), all found by id. The short field names are the ones the page uses.
 */
public abstract class UserActivityFirstUserDataSetting2Binding extends ViewDataBinding {
  public final Button a;

  public final EditText b;

  public final ImageView c;

  public final TextView f;

  public final RelativeLayout h;

  public final ScrollView k;

  public final LinearLayout l;

  public final TextView m;

  public final TextView n;

  public final TextView o;

  public final TextView p;

  /**
   * Five of the parameters are TextViews, so only the caller's argument order decides which text
   * lands in f, m, n, o and p. A swap would compile and wire the wrong text.
   */
  public UserActivityFirstUserDataSetting2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button a, EditText b, ImageView c, TextView f, RelativeLayout h,
      ScrollView k, LinearLayout l, TextView m, TextView n, TextView o, TextView p) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.f = f;
    this.h = h;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
  }
}
