/*
 * Replies to a mini-program token request with the user service's token when a user is logged in,
 * or with an empty string otherwise; the event data is never read.
 */
package com.zalvarex.module.unimp.event_processing;

import com.zalvarex.common.routeService.IUserService;
import com.zalvarex.common.routeService.ServiceRouter;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

/**
 * 获取用户Token
 */
public class UserTokenProcessing implements EventProcessing {

    @Override
    public void onProcessing(String appid, String eventName, Object data, DCUniMPJSCallback callback) {

        IUserService userService = ServiceRouter.getInstance().getUserService();
        if(userService.isLogin()){

            callback.invoke(userService.getUserToken());
        }else{

            callback.invoke("");
        }
    }
}
