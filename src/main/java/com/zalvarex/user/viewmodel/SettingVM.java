/*
 * Declares no members of its own beyond those BaseViewModel provides.
 */
package com.zalvarex.user.viewmodel;

import com.zalvarex.common.base.BaseViewModel;

public class SettingVM extends BaseViewModel {
}
