/*
 * Routed IVIPService that opens VIP screens: the buy dialog through the route
 * "/user/ButVipDialogActivity", and the equity and buy web pages in VipWebActivity. The
 * jumpVipDialog overloads chain down to the four-argument form, filling in a null tag, a false
 * share flag and a 0 image. That form launches from the application's top activity and does
 * nothing when no activity is on top or when one of the three VIP screens is already on top.
 */
package com.zalvarex.user.routeService;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.application.MainApplication;
import com.zalvarex.common.routeService.IVIPService;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.user.activity.ButVipDialogActivity;
import com.zalvarex.user.activity.VipExchangeActivity;
import com.zalvarex.user.activity.VipWebActivity;

import web.PlaceholderHelper;

/**
 * vip相关接口
 */
@Route(path = "/user/VipSerice")
public class VipService implements IVIPService {
	/**
	 * 打开vip付费弹窗
	 * @param scenicId 付费的景区id
	 */
	@Override
	public void jumpVipDialog(String scenicId) {
		jumpVipDialog(scenicId, false);
	}

	@Override
	public void jumpVipEquity(Context context) {
		// The context is cast to Activity, so a non-activity Context throws ClassCastException.
		RouteHelper.startActivity((Activity) context, VipWebActivity.class, "url", PlaceholderHelper.getVipEquityUrl());
	}

	@Override
	public void jumpVipDialog(String scenicId, String scenicTag, boolean isShare, int dialogImage) {
		Activity activity = MainApplication.mainApplication.getTopActivity();
		if(activity==null)return;
		Activity curActivity = MainApplication.mainApplication.getTopActivity();
		// Classes are compared by exact name, so subclasses of these activities do not block the
		// dialog.
		if(curActivity!=null && ButVipDialogActivity.class.getName().equals(curActivity.getClass().getName())){
			return;
		}
		if(curActivity!=null && VipWebActivity.class.getName().equals(curActivity.getClass().getName())){
			return;
		}
		if(curActivity!=null && VipExchangeActivity.class.getName().equals(curActivity.getClass().getName())){
			return;
		}
		// Example: ("s1", null, true, 0) sends only scenicId and isShareScenic=true, because a
		// null tag and a 0 image are left out. A null scenicId opens the dialog with no extras at
		// all.
		if(scenicId!=null){
			Bundle bundle = new Bundle();
			bundle.putString("scenicId", scenicId);
			bundle.putBoolean("isShareScenic", isShare);
			if(scenicTag!=null){
				bundle.putString("scenicTag", scenicTag);
			}
			if(dialogImage!=0){
				bundle.putInt("dialogImage", dialogImage);
			}

			RouteHelper.navigate(activity, "/user/ButVipDialogActivity", bundle);
		}else {
			RouteHelper.navigate(activity, "/user/ButVipDialogActivity");
		}
	}

	/**
	 * 打开vip付费弹窗
	 * @param scenicId 付费的景区id
	 * @param isShare 是否为分享景区
	 */
	@Override
	public void jumpVipDialog(String scenicId, boolean isShare) {
		jumpVipDialog(scenicId, null, isShare);
	}

	/**
	 * 打开vip付费弹窗
	 * @param scenicId 付费的景区id
	 * @param scenicTag 付费的景区标签
	 */
	@Override
	public void jumpVipDialog(String scenicId, String scenicTag, boolean isShare) {
		jumpVipDialog(scenicId, scenicTag, isShare, 0);
	}

	@Override
	public void init(Context context) {

	}

	@Override
	public void jumpVipBuy(Context context, String buyTag, String priceId){
		// buyTag and priceId go only into the URL built by PlaceholderHelper.getVipBuyUrl.
		RouteHelper.startActivity((Activity) context, VipWebActivity.class, "url", PlaceholderHelper.getVipBuyUrl(buyTag, priceId));
	}
}
