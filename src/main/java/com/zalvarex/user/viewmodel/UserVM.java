package com.zalvarex.user.viewmodel;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.bean.SystemConfig;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.repository.SystemConfigRepository;
import com.zalvarex.common.routeService.IUnimpService;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.user.R;
import com.zalvarex.user.activity.FeedbackActivity;
import com.zalvarex.user.activity.QRWriteOffActivity;
import com.zalvarex.user.activity.SettingActivity;
import com.zalvarex.user.activity.VipExchangeActivity;
import com.zalvarex.user.activity.VipWebActivity;
import com.zalvarex.user.activity.message.MessageListActivity;
import com.zalvarex.user.response.ActivityRecordRes;
import com.zalvarex.user.response.ActivitySportDataRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import account.AccountManager;
import api.ApiService;
import auth.UserSession;
import net.ellazo.NetworkClient;
import app.network.observer.ResultObserver;
import web.PlaceholderHelper;

/**
 * Builds the function lists for the user page and loads per-user data. Every list is published
 * with postValue, so callers may run off the main thread.
 */
public class UserVM extends BaseViewModel {

    public int badgeCount = 0;
    public MutableLiveData<Integer> dotNumResult = new MutableLiveData<>();
    public MutableLiveData<List> vipFunctions = new MutableLiveData<>();
    public MutableLiveData<List> messageFunctions = new MutableLiveData<>();

    public MutableLiveData<ActivityRecordRes> activityRecord = new MutableLiveData<>();
    public MutableLiveData<ActivitySportDataRes> sportData = new MutableLiveData<>();

    public MutableLiveData<List> orderFunctions = new MutableLiveData<>();
    /**
     * rewardPermission and partnerOpened decide which entries buildVipFunctions adds; both checks
     * rebuild the list when their answers arrive.
     */
    public boolean rewardPermission = false;
    public List scenicFunctions;
    public FunctionBean messageCenterFunction;

    public SystemConfigRepository configRepository = new SystemConfigRepository();

    public boolean partnerOpened = false;

    public UserVM() {
        scenicFunctions = new ArrayList();
        scenicFunctions.add(new FunctionBean(R.mipmap.user_icon_user_vip_service_scenic_audio, "精品有声讲解"));
        scenicFunctions.add(new FunctionBean(R.mipmap.user_icon_user_vip_service_scenic_map, "手绘地图导览"));
        scenicFunctions.add(new FunctionBean(R.mipmap.user_icon_user_vip_service_scenic_line, "游玩路线规划"));

    }

    /**
     * Posts all three lists. The vip list can be posted again later, once the permission and
     * partner checks answer.
     */
    public void buildFunctions() {
        buildVipFunctions();
        buildMessageFunctions();
        buildOrderFunctions();
    }

    public LiveData<List> getOrderFunctions() {
        return orderFunctions;
    }

    /**
     * Rebuilt from scratch on every call, so the latest post always reflects the current values of
     * both flags.
     */
    public final void buildVipFunctions() {
        List funcs = new ArrayList();
        funcs.add(new FunctionBean(R.mipmap.user_icon_equity, "权益中心", true, new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                RouteHelper.startActivity((Activity) v.getContext(), WebActivity.class, "url", PlaceholderHelper.getEquityCenterUrl());
            }
        }));
        funcs.add(new FunctionBean(R.mipmap.user_icon_conpon, "优惠券", true, new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                RouteHelper.startActivity((Activity) v.getContext(), VipWebActivity.class, "url", PlaceholderHelper.getCouponUrl());//优惠券
            }
        }));
        // This entry is present only after the partner:open:flag config has read "1".
        if (partnerOpened) {
            funcs.add(new FunctionBean(R.mipmap.user_icon_dazi, "兴趣搭子", true, new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    //跳转搭子
                    IUnimpService imp = ServiceRouter.getInstance().getUnimpService();
                    imp.openAndUpgradeMP(v.getContext(), "__UNI__4870E03", null, null, null);
                }
            }));
        }
        funcs.add(new FunctionBean(R.mipmap.user_icon_feedback, "反馈和举报", FeedbackActivity.class, true));
        funcs.add(new FunctionBean(R.mipmap.user_icon_usage_guide, "使用指南", true, new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                RouteHelper.startActivity((Activity) v.getContext(), WebActivity.class, "url", PlaceholderHelper.getUsageGuideUrl());//使用指南
            }
        }));

        //奖励核销
        if (rewardPermission && UserSession.isLoggedIn()) {
            // Added only when the server granted reward_write_off and the user is logged in, so a
            // stale flag alone never shows it.
            funcs.add(new FunctionBean(R.mipmap.user_icon_reward_redemption, "奖励核销", true, new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    RouteHelper.startActivity((Activity) v.getContext(), QRWriteOffActivity.class);
                }
            }));
        }

        vipFunctions.postValue(funcs);
    }

    public final void buildMessageFunctions() {
        List funcs = new ArrayList();
        // Kept in a field so loadDotNum can set its badge; loadDotNum needs this list built first,
        // or it finds the field null.
        messageCenterFunction = new FunctionBean(R.mipmap.user_icon_message_center, "消息中心", MessageListActivity.class, true);
        funcs.add(messageCenterFunction);
        funcs.add(new FunctionBean(R.mipmap.user_icon_cooperate, "商务合作", true, new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                RouteHelper.startActivity((Activity) v.getContext(), WebActivity.class, "url", PlaceholderHelper.getCooperationUrl());
            }
        }));
        funcs.add(new FunctionBean(R.mipmap.user_icon_customer_service_v2, "联系客服", true, new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                if (!ServiceHelper.showLoginDialog2(v.getContext())) {
                    RouteHelper.startActivity((Activity) v.getContext(), WebActivity.class, "url", PlaceholderHelper.getCustomerServiceUrl());//联系客服
                }
            }
        }));
        funcs.add(new FunctionBean(R.mipmap.user_icon_setting, "设置", SettingActivity.class, true));
        messageFunctions.postValue(funcs);
    }

    public final void buildOrderFunctions() {
        List funcs = new ArrayList();
        funcs.add(new FunctionBean(R.mipmap.user_icon_vip_order, "我的订单", true, new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                RouteHelper.startActivity((Activity) v.getContext(), VipWebActivity.class, "url", PlaceholderHelper.getMyOrderUrl());//我的订单
            }
        }));
        funcs.add(new FunctionBean(R.mipmap.user_icon_collect, "我的收藏", true, new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                RouteHelper.navigate((Activity) v.getContext(), "/tarvel/ScenicCollectListActivity");//我的收藏
            }
        }));
        funcs.add(new FunctionBean(R.mipmap.user_icon_vip_exchange, "会员激活码", VipExchangeActivity.class, true));
        // This entry is given a route path instead of an Activity class.
        funcs.add(new FunctionBean(R.mipmap.user_icon_collection_route_planning, "我的行程", "/itinerary/ItineraryListActivity", true));//我的行程
        orderFunctions.postValue(funcs);
    }

    //加载用户数据
    public void loadUserData() {
        // When logged out, the reward flag is cleared and both records get null so the page drops
        // the old figures; partnerOpened keeps its value and the vip list is not rebuilt here.
        if (UserSession.isLoggedIn()) {
            checkRewardPermission();
            checkPartnerOpen();
            loadActivityRecord();
            loadSportData();
        } else {
            rewardPermission = false;
            activityRecord.postValue(null);
            sportData.postValue(null);
        }
    }


    public final void loadActivityRecord() {
        Map tempIn = new HashMap<>();
        request(getApi(ApiService.class).getActivityRecord(tempIn), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                // Failures and empty bodies post nothing, so the last shown record stays on
                // screen.
                if (data.isSuccess() && data.getData() != null) {
                    activityRecord.postValue((ActivityRecordRes) data.getData());
                }
            }

            @Override
            public void onFailure(IResultData data) {

            }
        });
    }

    public final void loadSportData() {
        Map tempIn = new HashMap<String, String>();
        request(getApi(ApiService.class).getActivitySportData(tempIn), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                // Same as the activity record: a failure or an empty body leaves the last posted
                // sport data in place.
                if (data.isSuccess() && data.getData() != null) {
                    sportData.postValue((ActivitySportDataRes) data.getData());
                }
            }

            @Override
            public void onFailure(IResultData data) {
            }
        });
    }

    /**
     * 检查是否开通过搭子
     */
    public final void checkPartnerOpen() {
        //查找标记
        configRepository.loadConfig("partner:open:flag", new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int revision, IResultData data) {
                // Any failure, or any value other than "1", counts as not opened; either way the
                // vip list is rebuilt.
                if (data.isSuccess() && "1".equals(((SystemConfig) data.getData()).configValue)) {
                    partnerOpened = true;
                } else {
                    partnerOpened = false;
                }
                buildVipFunctions();
            }
        });
    }


    public void loadDotNum() {
        Map<String, String> params = new HashMap<>();
        params.put("source ", "2");
        request(getApi(ApiService.class).getUnreadMessageCount(params), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                // Only a numeric String body updates the badge; "12" works, while "12.0", null or
                // a non-String is caught and silently ignored.
                if (data.isSuccess()) {
                    try {
                        int badgeCount = Integer.parseInt((String) data.getData());
                        messageCenterFunction.setDotNum(badgeCount);
                        dotNumResult.postValue(badgeCount);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(IResultData data) {

            }
        });
    }

    /**
     * 检验奖励核销权限
     */
    public final void checkRewardPermission() {
        Map<String, String> params = new HashMap<>();
        params.put("operationPermission", "reward_write_off");
        request(getApi(ApiService.class).checkOperationPermission(params), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                // A failure or null body leaves rewardPermission as it was and does not rebuild
                // the list.
                if (data.isSuccess() && data.getData() != null) {
                    rewardPermission = (boolean) data.getData();
                    buildVipFunctions();
                }
            }

            @Override
            public void onFailure(IResultData data) {

            }
        });
    }

    /**
     * The LiveData gets a value only on success; nothing is posted here on error.
     */
    public MutableLiveData refreshAccount() {
        MutableLiveData<ResponseData> liveData = new MutableLiveData<>();
        AccountManager.getInstance().refreshAccountInfo().subscribe(new ResultObserver(this) {
            @Override
            public void onSuccess(IResultData data) {
                liveData.postValue(ResponseData.createSuccess());
            }
        });
        return liveData;
    }
}
