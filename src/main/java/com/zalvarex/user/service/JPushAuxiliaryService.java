/*
 * Empty subclass of JPush's JCommonService; it adds nothing and inherits all of its behaviour.
 */
package com.zalvarex.user.service;

import cn.jpush.android.service.JCommonService;

public class JPushAuxiliaryService extends JCommonService {
}
