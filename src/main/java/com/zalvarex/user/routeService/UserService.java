/*
 * Routed IUserService implementation that gives other modules the logged-in user's data and login
 * actions. Most getters first check UserSession.isLoggedIn and return null, 0 or false when nobody
 * is logged in; otherwise they read one field of UserSession.getCurrentUser. refreshUserData and
 * registerPush get their view models through ServiceRouter, so the Context they receive must also
 * be a ViewModelStoreOwner, and a LifecycleOwner when a callback is given, or the casts fail.
 * Audio settings are written back through UserSession.saveUser. User changes reach observers
 * through UserLiveData or a LiveDataBus signal.
 */
package com.zalvarex.user.routeService;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;
import com.base.library.util.LiveDataBus;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.routeService.IUserService;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.user.component.DistributeCouponDialogComponent;
import com.zalvarex.user.component.GiftVipForShareDialogComponent;
import com.zalvarex.user.livedata.UserLiveData;
import com.zalvarex.user.viewmodel.MessageVM;
import com.zalvarex.user.viewmodel.UserVM;

import component.DialogAware;

import web.PlaceholderHelper;

import auth.OneKeyLoginHelper;
import auth.UserSession;

@Route(path = "/user/UserSerice")
public class UserService implements IUserService {

	/**
	 * 重新加载数据
	 * resultCallback 执行结果回调 可为空
	 */
	@Override
	public void refreshUserData(Context context, ServiceRouter.ResultCallback resultCallback){
		// The cast needs a context that is a ViewModelStoreOwner, for example a ComponentActivity;
		// a plain Context throws ClassCastException.
		UserVM userVM = ServiceRouter.getInstance().getViewModel((ViewModelStoreOwner) context, UserVM.class);
		if(resultCallback!=null){
			// The refresh result is observed only when a callback is given, and the observer is
			// bound to the context's lifecycle. On success the callback gets navigationCount with
			// no message; on failure it gets defaultMode with the result's message.
			userVM.refreshAccount().observe((LifecycleOwner) context, new Observer<IResultData>() {
				@Override
				public void onChanged(IResultData iResultData) {
					if(iResultData.isSuccess()){
						resultCallback.callback(ServiceRouter.navigationCount, null, null);
					}else{
						resultCallback.callback(ServiceRouter.defaultMode, iResultData.getMessage(), null);
					}
				}
			});
		}else {
			// Without a callback the returned LiveData is not observed, so nothing reports the
			// outcome.
			userVM.refreshAccount();
		}
	}

	/**
	 * 初始化登录
	 */
	@Override
	public void initLogin() {
		// The application object is passed instead of a caller's context, so this needs no
		// argument.
		OneKeyLoginHelper.getInstance().initAuthHelper(MainApplication.mainApplication);
	}

	/**
	 * 清理登录信息
	 */
	@Override
	public void clearLogin() {
		UserSession.logout();
	}

	/**
	 * 主动注册推送服务
	 */
	@Override
	public void registerPush(Context context) {
		// The Context must be a ViewModelStoreOwner for the view model lookup, as in
		// refreshUserData.
		ServiceRouter.getInstance().getViewModel((ViewModelStoreOwner) context, MessageVM.class).uploadPushStatus(context);
	}

	/**
	 * 展示登录弹窗
	 */
	@Override
	public boolean showLoginDialog(Context context) {
		return UserSession.startLogin(context);
	}

	@Override
	public boolean showLoginDialog(Context context, String loginSource) {
		// Unlike the one-argument form, this routes through ensureLogin and passes the login
		// source along.
		return UserSession.ensureLogin(context, loginSource);
	}

	@Override
	public void init(Context context){

	}

	/**
	 * 未登录或未设置时默认 0.2
	 */
	@Override
	public float getBgMusicVolume() {
		if(!UserSession.isLoggedIn()){
			return 0.2f;
		}
		// Example: a bgVolume of -1 fails the >= 0 test and returns 0.2. The negated form also
		// sends NaN to 0.2, because any comparison with NaN is false.
		if(!(UserSession.getCurrentUser().bgVolume>=0)){
			return 0.2f;
		}
		return UserSession.getCurrentUser().bgVolume;
	}


	/**
	 * 获取用户信息
	 */
	@Override
	public String getUserName() {
		// The user-field getters below share this guard: when logged out they return null (0 for
		// getNeedBgMusic, false for isVip) instead of reading the current user.
		if(!UserSession.isLoggedIn()){
			return null;
		}
		return UserSession.getCurrentUser().nickname;
	}

	@Override
	public String getUserAge() {
		if(!UserSession.isLoggedIn()){
			return null;
		}
		return UserSession.getCurrentUser().age;
	}

	@Override
	public String getUserToken() {
		if(!UserSession.isLoggedIn()){
			return null;
		}
		return UserSession.getCurrentUser().token;
	}

	@Override
	public String getUserImToken() {
		if(!UserSession.isLoggedIn()){
			return null;
		}
		return UserSession.getCurrentUser().imToken;
	}

	@Override
	public String getUserHeadImageUrl() {
		if(!UserSession.isLoggedIn()){
			return null;
		}
		return UserSession.getCurrentUser().headImageUrl;
	}

	@Override
	public int getNeedBgMusic() {
		if(!UserSession.isLoggedIn()){
			return 0;
		}
		return UserSession.getCurrentUser().needBgMusic;
	}

	@Override
	public String getPayNum() {
		if(!UserSession.isLoggedIn()){
			return null;
		}
		return UserSession.getCurrentUser().payNum;
	}

	@Override
	public String getUserInterest() {
		if(!UserSession.isLoggedIn()){
			return null;
		}
		return UserSession.getCurrentUser().interests;
	}

	@Override
	public String getVipName() {
		if(!UserSession.isLoggedIn()){
			return null;
		}
		return UserSession.getCurrentUser().memberTypeName;
	}

	@Override
	public String getVipExpirationTime() {
		if(!UserSession.isLoggedIn()){
			return null;
		}
		return UserSession.getCurrentUser().expirationTime;
	}

	@Override
	public String getUserPhone() {
		if(!UserSession.isLoggedIn()){
			return null;
		}
		return UserSession.getCurrentUser().phone;
	}

	@Override
	public String getUserSex() {
		if(!UserSession.isLoggedIn()){
			return null;
		}
		return UserSession.getCurrentUser().gender;
	}

	@Override
	public String getRegistrationTime() {
		if(!UserSession.isLoggedIn()){
			return null;
		}
		return UserSession.getCurrentUser().registrationTime;
	}

	@Override
	public String getUserId() {
		if(!UserSession.isLoggedIn()){
			return null;
		}
		return UserSession.getCurrentUser().userId;
	}

	@Override
	public boolean isLogin() {
		return UserSession.isLoggedIn();
	}

	@Override
	public String getVoiceId() {
		if(!UserSession.isLoggedIn()){
			return null;
		}
		return UserSession.getCurrentUser().voiceId;
	}

	/**
	 * 修改用户音频设置并保存
	 */
	@Override
	public void changeUserAudioStyle(String voiceId, int needBgMusic, float bgVolume) {
		// This method has no login check. The three fields change in memory first, and the single
		// saveUser call after them writes them out together.
		UserSession.getCurrentUser().voiceId = voiceId;
		UserSession.getCurrentUser().needBgMusic = needBgMusic;
		UserSession.getCurrentUser().bgVolume = bgVolume;
		UserSession.saveUser();
	}

	@Override
	public boolean isVip() {
		if(!UserSession.isLoggedIn()){
			return false;
		}
		// Only status 1 counts as VIP; any other value, for example 0 or 2, gives false.
		return UserSession.getCurrentUser().status==1;
	}

	@Override
	public DialogAware getDistributeCouponDialogComponent(ViewModelStoreOwner context) {
		return new DistributeCouponDialogComponent(context);
	}

	/**
	 * 免费赠送vip资格弹窗
	 */
	@Override
	public DialogAware getGiftVipDialogComponent(ViewModelStoreOwner context){
		return new GiftVipForShareDialogComponent(context);
	}

	@Override
	public void postUserDataChange(){
		// The TRUE value is only a signal on this key, and it goes out separately from
		// UserLiveData, whose observers are not notified by it.
		LiveDataBus.getInstance().post("BUS_USER_DATA_CHANGE", Boolean.TRUE);
	}

	@Override
	public void observerUser(LifecycleOwner owner, Observer billData) {
		// Observers are tied to the owner's lifecycle and share the single UserLiveData, so they
		// see any UserInfo set on it anywhere.
		UserLiveData.getInstance().observe(owner, billData);
	}


	@Override
	public void goCustomService(Context context) {
		// Opens WebActivity with the custom-service URL passed as the "url" extra.
		RouteHelper.startActivity(context, WebActivity.class, "url", PlaceholderHelper.getCustomServiceUrl());
	}
}
