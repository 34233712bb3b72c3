/*
 * Empty subclass of JPushMessageReceiver that inherits all of its receiver behaviour unchanged.
 */
package com.zalvarex.user.service;

import cn.jpush.android.service.JPushMessageReceiver;

public class YXJPushMessageReceiver extends JPushMessageReceiver {
}
