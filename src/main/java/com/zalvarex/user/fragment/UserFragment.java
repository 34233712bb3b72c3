/*
 * Drives a user profile screen: it binds a data-binding layout to a UserVM view model, re-renders
 * the header, membership block, activity and mileage panels and four function grids whenever
 * observed LiveData or bus events emit, and routes taps to login, settings, web pages and
 * membership screens. View state lives in the binding and userVM fields. initData reads binding,
 * so initView must run first, and initListener and initViewData read the userVM that initData
 * sets. No click listener is set directly: each goes to OnClickInterceptor together with a closure
 * and a join point built from static signatures, and the closures end in the static bind methods
 * at the bottom.
 */
package com.zalvarex.user.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.model.LatLng;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.util.ColorUtil;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.LiveDataBus;
import com.base.library.util.StringUtils;
import com.base.library.util.TabletUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.TintTexView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.base.YXBaseFragment;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.component.AdvertComponent;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.routeService.ITravelService;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.statistics.PageTracking;
import com.zalvarex.user.R;
import com.zalvarex.user.activity.UserDataSettingActivity;
import com.zalvarex.user.bean.UserInfo;
import com.zalvarex.user.databinding.UserFragmentUserBinding;
import com.zalvarex.user.livedata.UserLiveData;
import com.zalvarex.user.response.ActivityRecordRes;
import com.zalvarex.user.response.ActivitySportDataRes;
import com.zalvarex.user.viewmodel.UserVM;

import com.zalvarex.module.unimp.BR;
import app.tour.TourEvent;
import app.ui.DensityUtil;
import web.PlaceholderHelper;
import auth.UserSession;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;
import java.util.Map;

@PageTracking(event = TourEvent.EVENT_PAGE_USER)
@Route(path = "/user/UserFragment")
public class UserFragment extends YXBaseFragment {
    /**
     * Static join-point descriptors, one for each intercepted setOnClickListener call; all eleven
     * are filled once by initJoinPoints in the static initializer, so they exist before any
     * instance builds a join point from them.
     */
    public static JoinPoint.StaticPart headerLayoutClickSignature;
    public static JoinPoint.StaticPart tintTexClickSignature;
    public static JoinPoint.StaticPart activityDataClickSignature;
    public static JoinPoint.StaticPart activityTopClickSignature;
    public static JoinPoint.StaticPart checkInClickSignature;
    public static JoinPoint.StaticPart vipLayoutClickSignature;
    public static JoinPoint.StaticPart buttonClickSignature;
    public static JoinPoint.StaticPart avatarClickSignature;
    public static JoinPoint.StaticPart nameClickSignature;
    public static JoinPoint.StaticPart loginAvatarClickSignature;
    public static JoinPoint.StaticPart loginNameClickSignature;
    /**
     * Set in initData; initListener, initViewData and every refresh method dereference it, so it
     * must be set before any of them runs.
     */
    public UserVM userVM;
    /**
     * Set in initView from getBinding and read by nearly every other method, including the
     * observers that initListener registers.
     */
    public UserFragmentUserBinding binding;

    static {
        // Runs once when the class loads, so Factory.makeJP calls in initListener and
        // refreshUserInfo never receive a null static part.
        initJoinPoints();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_user;
    }

    /**
     * The record argument is ignored; updateActivityRecordView reads the current value back from
     * userVM.activityRecord instead.
     */
    public final void onActivityRecordChanged(ActivityRecordRes record) {
        updateActivityRecordView();
    }

    /**
     * The argument is ignored; updateSportDataView reads userVM.sportData again, so the view
     * always reflects the LiveData's latest value.
     */
    public final void onSportDataChanged(ActivitySportDataRes sportDataRes) {
        updateSportDataView();
    }

    /**
     * Reacts to a new UserInfo by redrawing the header first, then asking the view model to reload
     * user data and rebuild its function lists, which in turn fire the list observers.
     */
    public final void onUserInfoChanged(UserInfo userInfo) {
        refreshUserInfo();
        userVM.loadUserData();
        userVM.buildFunctions();
        // The rebuilt message-centre item starts without a badge: ask for the unread count again.
        if (ServiceHelper.isLogin2()) {
            userVM.loadDotNum();
        }
    }

    /**
     * Bound to userVM.dotNumResult in initListener; the emitted value is ignored and the message
     * grid is re-bound from userVM.messageFunctions.
     */
    public final void onVipStatusChanged(Integer vipStatus) {
        refreshSecondAdapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // From here on the fragment holds the view model; buildFunctions runs before any adapter
        // is filled so scenicFunctions is ready at the end of this method.
        userVM = getActivityViewModel(UserVM.class);
        userVM.buildFunctions();
        // rvService, rvMessage and rvOrder start with empty adapters; the refresh methods cast
        // getAdapter() to DefaultAdapter, so without these lines they would fail with a null
        // adapter.
        binding.rvService.setAdapter(new DefaultAdapter(activity));
        binding.rvMessage.setAdapter(new DefaultAdapter(activity));
        binding.rvOrder.setAdapter(new DefaultAdapter(activity));
        DefaultAdapter defaultAdapter = new DefaultAdapter(activity);
        binding.rvVipService.setAdapter(defaultAdapter);
        // The VIP service grid is filled once here from scenicFunctions and is not observed, so
        // later changes to that list do not reach it.
        defaultAdapter.replaceItems(userVM.scenicFunctions, R.layout.user_item_fragment_user_vip_service, BR.item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the unread count on every resume while logged in, so a badge cleared elsewhere
        // shows its current state on return.
        if (ServiceHelper.isLogin2()) {
            userVM.loadDotNum();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start so the header catches login or profile changes made on another
        // screen.
        refreshUserInfo();
    }

    @Override
    public void initListener() {
        // Any Throwable, checked or not, is thrown again unchanged through rethrow rather than
        // wrapped.
        try {
            super.initListener();
            // Each list maps to one grid: vipFunctions to rvService, messageFunctions to
            // rvMessage, and the order functions to rvOrder through two observers that both call
            // refreshVipAdapter.
            userVM.vipFunctions.observe(this, this::onServiceListChanged);
            userVM.messageFunctions.observe(this, this::onSecondListChanged);
            userVM.getOrderFunctions().observe(this, this::onVipListChanged);
            userVM.getOrderFunctions().observe(this, this::onVipUserListChanged);
            userVM.activityRecord.observe(this, this::onActivityRecordChanged);
            userVM.sportData.observe(this, this::onSportDataChanged);
            // Any emission on this bus key only redraws the header from UserSession; the map
            // payload is not read.
            LiveDataBus.getInstance().observeSticky("BUS_SCEBIC_VIP_OPEN", this, new Observer<Map>() {
                @Override
                public void onChanged(Map map) {
                    refreshUserInfo();
                }
            });
            // The shared user LiveData drives onUserInfoChanged, which reloads data and the unread
            // count as well as the header.
            UserLiveData.getInstance().observe(this, this::onUserInfoChanged);
            userVM.dotNumResult.observe(this, this::onVipStatusChanged);
            // Click listeners are routed through the tracking interceptor
            View.OnClickListener loginListener = this::onLoginClick;
            // The closure holds fragment, view, listener and a join point made from the matching
            // static signature; the interceptor also receives the view and listener, and the
            // listener is only set once it runs the closure.
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(new UserFragmentHeaderClickClosure(new Object[]{this, binding.rlHeader, loginListener, Factory.makeJP(headerLayoutClickSignature, this, binding.rlHeader, loginListener)}).linkClosureAndJoinPoint(4113), binding.rlHeader, loginListener);
            View.OnClickListener settingListener = this::onSettingClick;
            // TintTexClickAction's run calls bindTintTexClick, so the settings label gets
            // settingListener when the interceptor proceeds.
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(new TintTexClickAction(new Object[]{this, binding.tvSetting, settingListener, Factory.makeJP(tintTexClickSignature, this, binding.tvSetting, settingListener)}).linkClosureAndJoinPoint(4113), binding.tvSetting, settingListener);
            binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The value passed to withAlpha falls from 1 at scrollY 0 to 0 at scrollY 100
                    // and stays 0 beyond; for example scrollY 40 gives alpha 0.4 and passes 0.6.
                    float alpha = Math.min(1.f, scrollY / 100f);
                    binding.rlTitle.setBackgroundColor(ColorUtil.withAlpha(Color.WHITE, 1 - alpha));
                }
            });
            OnPreventDoubleClickListener recordListener = new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    // When showLoginDialog2 returns true the click ends here and the web page is
                    // not opened.
                    if (ServiceHelper.showLoginDialog2(activity)) {
                        return;
                    }
                    RouteHelper.startActivity(activity, WebActivity.class, "url", PlaceholderHelper.getDefaultUrl());
                }
            };
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(new UserFragmentActivityDataClickClosure(new Object[]{this, binding.layoutActivity.layoutActivityData, recordListener, Factory.makeJP(activityDataClickSignature, this, binding.layoutActivity.layoutActivityData, recordListener)}).linkClosureAndJoinPoint(4113), binding.layoutActivity.layoutActivityData, recordListener);
            OnPreventDoubleClickListener nearbyListener = new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    if (ServiceHelper.showLoginDialog2(activity)) return;
                    LatLng latLng = LocationLD.getInstance().latLng();
                    // Without a location the fallback LatLng(0, 0) still lets getLocationUrl build
                    // a URL instead of failing on null.
                    if (latLng == null) {
                        latLng = new LatLng(0, 0);
                    }
                    RouteHelper.startActivity(activity, WebActivity.class, "url", PlaceholderHelper.getLocationUrl(latLng.latitude, latLng.longitude, 3));
                }
            };
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(new UserFragmentActivityTopClickClosure(new Object[]{this, binding.layoutActivity.layoutActivityTop, nearbyListener, Factory.makeJP(activityTopClickSignature, this, binding.layoutActivity.layoutActivityTop, nearbyListener)}).linkClosureAndJoinPoint(4113), binding.layoutActivity.layoutActivityTop, nearbyListener);
            View.OnClickListener checkInListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ServiceHelper.showLoginDialog2(activity)) return;
                    RouteHelper.navigate(activity, "/tarvel/CheckInActivityListActivity");
                }
            };
            // The check-in button uses a plain OnClickListener, unlike the two
            // OnPreventDoubleClickListener panels above it.
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(new UserFragmentBindTextClick(new Object[]{this, binding.layoutActivity.btnJoinAct, checkInListener, Factory.makeJP(checkInClickSignature, this, binding.layoutActivity.btnJoinAct, checkInListener)}).linkClosureAndJoinPoint(4113), binding.layoutActivity.btnJoinAct, checkInListener);
            LiveDataBus.getInstance().observe("BUS_USER_DATA_CHANGE", UserFragment.this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    //更新账户信息
                    userVM.refreshAccount();

                }
            });


            // Only the membership row and the bottom button are wired below; both end in
            // onVipClick.
            View.OnClickListener vipListener = this::onVipClick;
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(new UserFragmentVipClickClosure(new Object[]{this, binding.rlVip, vipListener, Factory.makeJP(vipLayoutClickSignature, this, binding.rlVip, vipListener)}).linkClosureAndJoinPoint(4113), binding.rlVip, vipListener);

            View.OnClickListener bottomButtonListener = this::onBottomButtonClick;
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(new UserFragmentBindButtonClick(new Object[]{this, binding.btnVip, bottomButtonListener, Factory.makeJP(buttonClickSignature, this, binding.btnVip, bottomButtonListener)}).linkClosureAndJoinPoint(4113), binding.btnVip, bottomButtonListener);
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only tells the compiler this path ends.
            throw rethrow(throwable);
        }
    }

    // Join point descriptors for the intercepted setOnClickListener calls
    private static void initJoinPoints() {
        // The file name and class are stored with every static part this factory makes.
        Factory factory = new Factory("UserFragment.java", UserFragment.class);
        // Each signature records a setOnClickListener call by receiver type, taking a
        // View$OnClickListener and returning void; the receiver type must match the view each
        // closure binds.
        headerLayoutClickSignature = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.RelativeLayout", "android.view.View$OnClickListener", "", "", "void"), 156);
        tintTexClickSignature = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "com.base.library.widget.TintTexView", "android.view.View$OnClickListener", "", "", "void"), 161);
        loginNameClickSignature = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "", "", "void"), 335);
        activityDataClickSignature = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.RelativeLayout", "android.view.View$OnClickListener", "", "", "void"), 177);
        activityTopClickSignature = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.RelativeLayout", "android.view.View$OnClickListener", "", "", "void"), 187);
        checkInClickSignature = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "", "", "void"), 198);
        vipLayoutClickSignature = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.RelativeLayout", "android.view.View$OnClickListener", "", "", "void"), 213);
        buttonClickSignature = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.Button", "android.view.View$OnClickListener", "", "", "void"), 223);
        avatarClickSignature = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "", "", "void"), 299);
        nameClickSignature = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "", "", "void"), 300);
        loginAvatarClickSignature = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "", "", "void"), 334);
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        // Must come before everything else in initView, since setupHeaderLayoutParams and the grid
        // setup below read binding.
        binding = (UserFragmentUserBinding) getBinding();
        setupHeaderLayoutParams();
        new LinearLayoutManager(activity).setOrientation(LinearLayoutManager.VERTICAL);
        boolean isTablet = TabletUtils.isTablet(getActivity());
        // Tablets get wider grids: 4 columns instead of 3 for VIP services, and 6 instead of 4 for
        // the other three lists.
        binding.rvVipService.setLayoutManager(new GridLayoutManager(activity, isTablet ? 4 : 3));
        binding.rvOrder.setLayoutManager(new GridLayoutManager(activity, isTablet ? 6 : 4));
        binding.rvService.setLayoutManager(new GridLayoutManager(activity, isTablet ? 6 : 4));
        binding.rvMessage.setLayoutManager(new GridLayoutManager(activity, isTablet ? 6 : 4));
        // Every VIP service cell, the last one included, gets a 10 dp right offset; the other
        // three edges keep what the superclass sets.
        binding.rvVipService.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtil.dpToPx(activity, 10f);
            }
        });
        // Four gradient colours are paired with stops at 0, 0.25, 0.5 and 1, so both arrays must
        // keep the same length.
        binding.tvMemberType.setGradien(new int[]{0xFFFFFFFF, 0xFFFFF3D6, 0xFFFFE2A0, 0xFFFFD27A}, new float[]{0, 0.25f, 0.5f, 1});
    }

    @Override
    public void initViewData(View contentView) {
        // Account data is only refreshed for a logged-in user, while the advert loads in every
        // case.
        if (ServiceHelper.isLogin2()) {
            userVM.refreshAccount();
        }
        loadAdvert();
    }

    public final void updateSportDataView() {
        // The success background needs data with more than 0 km; null data and exactly 0 km both
        // get the empty background.
        if (userVM.sportData.getValue() != null && userVM.sportData.getValue().getTotalMileageKm() > 0.00f) {
            binding.layoutActivity.tvLastActivityDistance.setBackgroundResource(R.mipmap.user_bg_activity_mileage_success);
        } else {
            binding.layoutActivity.tvLastActivityDistance.setBackgroundResource(R.mipmap.user_bg_activity_mileage_empty);
        }
        if (userVM.sportData.getValue() != null) {

            float totalMileageKm = userVM.sportData.getValue().getTotalMileageKm();
            String desc = null;
            // A whole-number distance such as 12.0 is formatted as the int 12, and a fractional
            // one such as 12.5 as the float itself.
            if (totalMileageKm == (int) totalMileageKm) {
                desc = String.format("", (int) totalMileageKm);
            } else {
                desc = String.format("", totalMileageKm);
            }
            binding.layoutActivity.tvLastActivityDistance.setText(desc);
        } else {
            binding.layoutActivity.tvLastActivityDistance.setText("");
        }
    }

    public final void updateActivityRecordView() {
        // Non-null data shows the record panel and hides the no-data panel; null reverses both.
        if (userVM.activityRecord.getValue() != null) {
            ActivityRecordRes activityRecord = userVM.activityRecord.getValue();
            binding.layoutActivity.layoutActivityNoData.setVisibility(View.GONE);
            binding.layoutActivity.layoutActivityRecordData.setVisibility(View.VISIBLE);
            binding.layoutActivity.tvMileage.setText(activityRecord.getMileageKm() + "");

            // When the end time is empty the label is left untouched and keeps its earlier text.
            if (!StringUtils.isEmpty(activityRecord.getEndTime())) {
                binding.layoutActivity.tvLastActivityTime.setText(String.format("", activityRecord.getEndTime()));
            }
            // The route photo URL passes through two ImageViewAttrAdapter helpers to get a
            // GlideUrl, which Glide then loads into the route image.
            GlideUrl linePhotoUrl = ImageViewAttrAdapter.getGlideUrlKeyFromUrl(ImageViewAttrAdapter.imageCompressInAliUrl(activityRecord.getLinePhotoUrl()));
            Glide.with(getActivity()).load(linePhotoUrl).into(binding.layoutActivity.ivLastActivityLine);
        } else {
            binding.layoutActivity.layoutActivityNoData.setVisibility(View.VISIBLE);
            binding.layoutActivity.layoutActivityRecordData.setVisibility(View.GONE);
        }
    }

    private void setupHeaderLayoutParams() {
        // The header view is given the full screen height in pixels as its height and the full
        // parent width.
        binding.viewHeader.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(getContext())));
    }

    private void loadAdvert() {
        // Pixel sizes come from dp through DensityUtil: 60 dp image height, 10 dp top and side
        // margins, 0 dp bottom.
        AdvertComponent advertComponent = new AdvertComponent(this, "");
        advertComponent.setImageHeight(DensityUtil.dpToPx(activity, 60));
        advertComponent.setRatio(5.916f);
        int topMargin = DensityUtil.dpToPx(activity, 10);
        int bottow = DensityUtil.dpToPx(activity, 0);
        int leftOrRight = DensityUtil.dpToPx(activity, 10);
        advertComponent.setMargins(leftOrRight, topMargin, leftOrRight, bottow);
        ITravelService locationService = ServiceRouter.getInstance().getTravelService();
        // The ad request is scoped by the province and city that the travel service reports.
        advertComponent.setRequestParams(locationService.getLocationProvince(), locationService.getLocationCity());
        // The component's view is attached to llAdvert before loadData starts the request.
        binding.llAdvert.addView(advertComponent.getView());
        advertComponent.loadData();
    }


    private void onServiceListChanged(List list) {
        refreshServiceAdapter();
    }

    private void onVipListChanged(List list) {
        refreshVipAdapter();
    }

    private void onVipUserListChanged(List list) {
        refreshVipAdapter();
    }

    private void onLoginClick(View view) {
        ServiceHelper.showLoginDialog2(activity);
    }

    private void onSettingClick(View view) {
        if (ServiceHelper.showLoginDialog2(activity)) return;
        RouteHelper.startActivity(activity, UserDataSettingActivity.class);
    }


    private void onVipClick(View view) {
        // startLogin returning true stops the click; otherwise status 1 opens the equity page and
        // any other status opens the purchase page with two null arguments.
        if (UserSession.startLogin(activity)) return;
        if (UserSession.getCurrentUser().status == 1) {
            ServiceRouter.getInstance().getVipService().jumpVipEquity(activity);
        } else {
            ServiceRouter.getInstance().getVipService().jumpVipBuy(activity, null, null);
        }
    }

    private void onSecondListChanged(List messageFunctions) {
        refreshSecondAdapter();
    }

    private void onBottomButtonClick(View view) {
        // Reuses rlVip's click, so the bottom button follows the same onVipClick path and the same
        // intercepted listener.
        binding.rlVip.performClick();
    }

    public void refreshUserInfo() {
        try {
            // The two branches below set the same views, so the header always matches the current
            // session and nothing from the other state is left behind.
            if (UserSession.isLoggedIn()) {
                UserInfo user = UserSession.getCurrentUser();
                // An empty avatar URL falls back to the logged-in placeholder image rather than
                // loading nothing.
                if (!TextUtils.isEmpty(user.headImageUrl)) {
                    ImageViewAttrAdapter.loadImageHead(binding.ivHead, user.headImageUrl);
                } else {
                    binding.ivHead.setImageResource(R.mipmap.icon_user_head_logged_in);
                }
                binding.tvUserName.setText(user.getUserName());
                // A null listener is passed for both avatar and name, which removes the login
                // prompt that the logged-out branch attaches.
                OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(new UserFragmentBindAvatarClick(new Object[]{this, binding.ivHead, null, Factory.makeJP(avatarClickSignature, this, binding.ivHead, null)}).linkClosureAndJoinPoint(4113), binding.ivHead, null);
                OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(new UserFragmentBindNameTextClick(new Object[]{this, binding.tvUserName, null, Factory.makeJP(nameClickSignature, this, binding.tvUserName, null)}).linkClosureAndJoinPoint(4113), binding.tvUserName, null);
                binding.llNoVip.setVisibility(View.GONE);
                binding.btnVip.setText(user.status == 1 ? "" : "");
                binding.tvSetting.setVisibility(View.VISIBLE);
                // Status 1 shows the member type and expiry line; a null expirationTimeStr picks
                // the format that takes only the member type name.
                if (user.status == 1) {
                    binding.llNoVip.setVisibility(View.GONE);
                    binding.tvVipTime.setVisibility(View.VISIBLE);
                    String memberTypeName = TextUtils.isEmpty(user.memberTypeName) ? "" : user.memberTypeName;
                    binding.tvMemberType.setText(memberTypeName);
                    String timestr = user.expirationTimeStr == null ? String.format("", memberTypeName) : String.format("", memberTypeName, user.expirationTimeStr);
                    binding.tvVipTime.setText(timestr);
                } else {
                    binding.tvMemberType.setText("");
                    binding.llNoVip.setVisibility(View.VISIBLE);
                    binding.tvVipTime.setVisibility(View.GONE);
                }
            } else {
                binding.tvUserName.setText("");
                binding.ivHead.setImageResource(com.base.library.R.drawable.default_head);
                // One listener is shared by avatar and name, so either tap while logged out opens
                // the login dialog.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ServiceHelper.showLoginDialog2(activity);
                    }
                };
                OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(new UserFragmentBindImageClick(new Object[]{this, binding.ivHead, listener, Factory.makeJP(loginAvatarClickSignature, this, binding.ivHead, listener)}).linkClosureAndJoinPoint(4113), binding.ivHead, listener);
                OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(new UserFragmentBindTextViewClick(new Object[]{this, binding.tvUserName, listener, Factory.makeJP(loginNameClickSignature, this, binding.tvUserName, listener)}).linkClosureAndJoinPoint(4113), binding.tvUserName, listener);
                binding.tvMemberType.setText("");
                binding.btnVip.setText("");
                binding.llNoVip.setVisibility(View.VISIBLE);
                binding.tvVipTime.setVisibility(View.GONE);
                // Settings is hidden while logged out; onSettingClick also checks login before it
                // navigates.
                binding.tvSetting.setVisibility(View.GONE);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Re-binds rvService from the current vipFunctions value, with FunctionBean's default click
     * listener handling item taps.
     */
    public void refreshServiceAdapter() {
        ((DefaultAdapter) binding.rvService.getAdapter()).replaceItemsWithListener(userVM.vipFunctions.getValue(), R.layout.user_item_fragment_user, BR.item, FunctionBean.getDefaultOnClickListener());

    }

    @Override
    public void onReloadRefresh(boolean refresh) {
        super.onReloadRefresh(refresh);
        // Only a refresh request reloads user data; the superclass call runs in both cases.
        if (refresh) {
            userVM.loadUserData();
        }
    }

    /**
     * Re-binds rvMessage from the current messageFunctions value; this is reached from both the
     * list observer and the unread-count result.
     */
    public void refreshSecondAdapter() {
        ((DefaultAdapter) binding.rvMessage.getAdapter()).replaceItemsWithListener(userVM.messageFunctions.getValue(), R.layout.user_item_fragment_user, BR.item, FunctionBean.getDefaultOnClickListener());
    }

    /**
     * Re-binds rvOrder from the current order functions value using the VIP item layout.
     */
    public void refreshVipAdapter() {
        ((DefaultAdapter) binding.rvOrder.getAdapter()).replaceItemsWithListener(userVM.getOrderFunctions().getValue(), R.layout.user_item_fragment_user_vip, BR.item, FunctionBean.getDefaultOnClickListener());
    }

    /**
     * Each bind method performs the plain setOnClickListener that a closure runs, and it takes the
     * same four values that the closure captures in its state array.
     */
    public static final void bindTintTexClick(UserFragment fragment, TintTexView tintTexView, View.OnClickListener listener, JoinPoint joinPoint) {
        tintTexView.setOnClickListener(listener);
    }

    /**
     * TextView variant of the same plain assignment.
     */
    public static final void bindTextViewClick(UserFragment fragment, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }

    /**
     * RelativeLayout variant; the header, activity data, activity top and VIP rows each have their
     * own copy.
     */
    public static final void bindActivityDataClick(UserFragment fragment, RelativeLayout layout, View.OnClickListener listener, JoinPoint joinPoint) {
        layout.setOnClickListener(listener);
    }

    public static final void bindHeaderLayoutClick(UserFragment fragment, RelativeLayout layout, View.OnClickListener listener, JoinPoint joinPoint) {
        layout.setOnClickListener(listener);
    }

    public static final void bindActivityTopClick(UserFragment fragment, RelativeLayout layout, View.OnClickListener listener, JoinPoint joinPoint) {
        layout.setOnClickListener(listener);
    }

    public static final void bindTextClick(UserFragment fragment, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }

    public static final void bindVipLayoutClick(UserFragment fragment, RelativeLayout layout, View.OnClickListener listener, JoinPoint joinPoint) {
        layout.setOnClickListener(listener);
    }

    /**
     * Button variant, used for the bottom membership button.
     */
    public static final void bindButtonClick(UserFragment fragment, Button button, View.OnClickListener listener, JoinPoint joinPoint) {
        button.setOnClickListener(listener);
    }

    /**
     * ImageView variant; bindAvatarClick below performs the same call.
     */
    public static final void bindImageViewClick(UserFragment fragment, ImageView imageView, View.OnClickListener listener, JoinPoint joinPoint) {
        imageView.setOnClickListener(listener);
    }

    public static final void bindNameTextClick(UserFragment fragment, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }

    public static final void bindAvatarClick(UserFragment fragment, ImageView imageView, View.OnClickListener listener, JoinPoint joinPoint) {
        imageView.setOnClickListener(listener);
    }

    // Rethrows a checked Throwable from the click interceptor without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked Throwable escapes
        // without a throws clause; the RuntimeException return type only allows callers to write
        // throw rethrow(t).
        throw (T) thrown;
    }

}
