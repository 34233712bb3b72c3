/*
 * Plain holder with public fields for an ad's picture URL and jump URL.
 */
package com.zalvarex.user.response;

public class LoginSuccessAdRes {
	public String picUrl;
	public String jumpUrl;
}
