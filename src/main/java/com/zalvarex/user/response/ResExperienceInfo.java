/*
 * Plain holder with public fields for a price string and an array of scenic ids.
 */
package com.zalvarex.user.response;

public class ResExperienceInfo {
	public String price;
	public String[] scenicIds;
}
