/*
 * Answers a mini-program request for the signed-in user's profile. When a user is logged in, it
 * returns a fastjson object filled from the user service with id, name, token, IM token, phone and
 * head image url. Otherwise it returns an empty string, so the receiver must accept either type.
 */
package com.zalvarex.module.unimp.event_processing;

import com.alibaba.fastjson.JSONObject;
import com.zalvarex.common.routeService.IUserService;
import com.zalvarex.common.routeService.ServiceRouter;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

/**
 * 获取用户信息
 */
public class UserEventInfoProcessing implements EventProcessing {

    @Override
    public void onProcessing(String appid, String eventName, Object data, DCUniMPJSCallback callback) {

        IUserService userService = ServiceRouter.getInstance().getUserService();
        if(userService.isLogin()){

            JSONObject userJson = new JSONObject();
            userJson.put("userId", userService.getUserId());
            userJson.put("userName", userService.getUserName());
            userJson.put("userToken", userService.getUserToken());
            userJson.put("imToken", userService.getUserImToken());
            userJson.put("userPhone", userService.getUserPhone());
            userJson.put("userHead", userService.getUserHeadImageUrl());

            callback.invoke(userJson);
        }else{

            callback.invoke("");
        }
    }
}
