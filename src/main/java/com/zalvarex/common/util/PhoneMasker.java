package com.zalvarex.common.util;

import android.text.TextUtils;

/**
 * Hides the middle digits of a phone number for display, e.g. "13812345678" -> "138****5678".
 * Numbers shorter than 7 characters and empty values are returned unchanged.
 */
public final class PhoneMasker {

    private PhoneMasker() {
    }

    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone;
        }
        int keepEnd = 4;
        int keepStart = 3;
        StringBuilder sb = new StringBuilder(phone.length());
        sb.append(phone, 0, keepStart);
        for (int i = keepStart; i < phone.length() - keepEnd; i++) {
            sb.append('*');
        }
        sb.append(phone, phone.length() - keepEnd, phone.length());
        return sb.toString();
    }

    /** Same as maskPhone. */
    public static String mask(String phone) {
        return maskPhone(phone);
    }
}
