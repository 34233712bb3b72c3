/*
 * Describes one entry in a grid of function tiles: an icon resource, a label, optional tips, a
 * login requirement and an event name for click statistics, plus up to three click targets. The
 * constructors fill different subsets of these fields, and setTag returns the bean so calls can be
 * chained. The listener from getDefaultOnClickListener reads the bean back from the clicked view's
 * tag. The caller must therefore store the bean as the view's tag before any click.
 */
package com.zalvarex.common.bean;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;

import app.ui.ToastUtils;

public class FunctionBean {


    public int image;
    public String name;
    public Class activityClass;
    /**
     * When true, the default listener only shows the login dialog, unless the user service reports
     * that a user is logged in.
     */
    public boolean isLogin;
    /**
     * In the default listener this wins over activityClass and activityPath, but only after the
     * login check passes.
     */
    public View.OnClickListener onClickListener;
    public Object tag;
    public int dotNum;
    public String tips;
    public int tipsImage;
    public String um_event;//点击统计事件
    public String activityPath;//activity Path
    public String imagePath;//imagePath

    public FunctionBean() {
    }

    public FunctionBean(int image, String name) {
        this.image = image;
        this.name = name;
        this.isLogin = isLogin;
    }

    public FunctionBean(int image, String name, Class activityClass, boolean isLogin) {
        this.image = image;
        this.name = name;
        this.activityClass = activityClass;
        this.isLogin = isLogin;
    }

    public FunctionBean(int image, String name, Class activityClass, boolean isLogin, String um_event) {
        this.image = image;
        this.name = name;
        this.activityClass = activityClass;
        this.isLogin = isLogin;
        this.um_event = um_event;
    }

    public FunctionBean(int image, String name, boolean isLogin, View.OnClickListener onClickListener) {
        this.image = image;
        this.name = name;
        this.isLogin = isLogin;
        this.onClickListener = onClickListener;
    }

    public FunctionBean(int image, String name, boolean isLogin, String um_event, View.OnClickListener onClickListener) {
        this.image = image;
        this.name = name;
        this.isLogin = isLogin;
        this.onClickListener = onClickListener;
        this.um_event = um_event;
    }

    public FunctionBean(int image, String name, String tips, int tipsImage, String um_event, boolean isLogin, View.OnClickListener onClickListener) {
        this.image = image;
        this.name = name;
        this.isLogin = isLogin;
        this.onClickListener = onClickListener;
        this.tips = tips;
        this.tipsImage = tipsImage;
        this.um_event = um_event;
    }

    public FunctionBean(int image, String name, String tips, int tipsImage, Class activityClass, String um_event, boolean isLogin) {
        this.image = image;
        this.name = name;
        this.isLogin = isLogin;
        this.tips = tips;
        this.tipsImage = tipsImage;
        this.activityClass = activityClass;
        this.um_event = um_event;
    }

    //path
    public FunctionBean(int image, String name, String activityPath, boolean isLogin) {
        this.image = image;
        this.name = name;
        this.activityPath = activityPath;
        this.isLogin = isLogin;
    }

    public FunctionBean(int image, String name, String activityPath, boolean isLogin, String um_event) {
        this.image = image;
        this.name = name;
        this.activityPath = activityPath;
        this.isLogin = isLogin;
        this.um_event = um_event;
    }

    public FunctionBean(int image, String name, String tips, int tipsImage, String activityPath, String um_event, boolean isLogin) {
        this.image = image;
        this.name = name;
        this.isLogin = isLogin;
        this.tips = tips;
        this.tipsImage = tipsImage;
        this.activityPath = activityPath;
        this.um_event = um_event;
    }

    public FunctionBean(int image, String name, String tips, int tipsImage) {
        this.image = image;
        this.name = name;
        this.tips = tips;
        this.tipsImage = tipsImage;
    }

    public void setDotNum(int dotNum) {
        this.dotNum = dotNum;
    }

    /**
     * Returns this for chaining, unlike setDotNum.
     */
    public FunctionBean setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Each call builds a new listener that acts in this order: login check, then onClickListener,
     * then activityClass, then activityPath, then a toast. The first target that is present wins.
     * For example, a bean with both an activity class and a path opens the class. Both routing
     * branches cast the view's context to Activity, so the view must live in an Activity.
     */
    public static View.OnClickListener getDefaultOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag must be a FunctionBean. A null tag makes the next line throw, and a tag
                // of another type fails the cast.
                FunctionBean functionBean = (FunctionBean) v.getTag();
                if (functionBean.isLogin && !ServiceRouter.getInstance().getUserService().isLogin()) {
                    ServiceRouter.getInstance().getUserService().showLoginDialog(v.getContext());
                    return;
                }
                if (functionBean.onClickListener != null) {
                    functionBean.onClickListener.onClick(v);
                    return;
                }
                if (functionBean.activityClass != null) {
                    RouteHelper.startActivity((Activity) v.getContext(), functionBean.activityClass);
                } else {
                    if (!TextUtils.isEmpty(functionBean.activityPath)) {
                        RouteHelper.navigate((Activity) v.getContext(), functionBean.activityPath);
                    } else {
                        // Reached only when the bean has no listener, no activity class and a null
                        // or empty path. The toast tells the user the feature is not open yet.
                        ToastUtils.showToastIfNotEmpty(v.getContext(), "功能暂未开放，敬请期待");
                    }
                }

            }
        };
    }
}
