/*
 * Static helpers for null-tolerant string and list checks, phone masking and validation,
 * formatting, joining and clipboard copying.
 */
package com.base.library.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.regex.Pattern;

public abstract class StringUtils {


    /**
     * 复制到剪切板
     */
    public static void copyToClipboard(Context context,String text) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(text, text);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    /**
     * 格式化文本
     */
    public static String formatText(String format, Object... objects) {
        // Uses the default locale's formatting, so decimals may print with a comma in some
        // locales.
        return String.format(format, objects);
    }


    /**
     * 电话号码隐藏(中间四位隐藏)
     */
    public static String maskPhone(String phone) {
        if (isEmpty(phone))
            return "";

        // Only 11-character input is masked: "13812345678" becomes "138****5678"; other lengths
        // come back unchanged.
        if (phone.length() == 11) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
            return sb.toString();
        } else {
            return phone;
        }
    }

    /**
     * 判断一个字符串是否是纯空格所组成
     */
    public static boolean isBlank(String string) {
        // Null, "" and "   " all count as blank.
        return isEmpty(string) || string.trim().length() == 0;
    }

    /**
     * 判断字符串是否为空
     *
     * @param value 字符值
     * @return boolean
     */
    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public static boolean isEqual(String a, String b) {
        if (a == null && b == null) {
            return true;
        }
        // Exactly one null argument yields false; two nulls were already treated as equal above.
        if ((a == null && b != null) || b == null)
            return false;
        return a.equals(b);
    }

    /**
     * 判断list是否为空
     */
    public static boolean isEmptyList(List list) {
        return null == list || list.size() == 0;
    }


    /**
     * 是否手机号
     */
    public static boolean isMobileNumber(String mobile) {
        if (mobile == null)
            return false;

        // Requires exactly 11 digits starting with 1; spaces, a + prefix or any other character
        // fails.
        String regex = "^[1][0-9]{10}$";
        return Pattern.matches(regex, mobile);
    }

    /**
     * 把list拼接起来
     */
    public static String join(List list, String delimiter, ItemFormatter itemFormatter) {
        // Null or empty lists give "". Otherwise each item goes through itemFormatter with its
        // index, and the delimiter goes only between items, e.g. [a,b,c] with "," gives "a,b,c".
        if (list == null || list.size() == 0) {
            return "";
        }
        StringBuffer contents = new StringBuffer();
        for (int index = 0; index < list.size(); index++) {
            String value = itemFormatter.formatItem(index, list.get(index));
            if (index == list.size() - 1) {
                // 最后一项
                contents.append(value);
            } else {
                contents.append(value);
                contents.append(delimiter);
            }
        }
        return new String(contents);
    }

    /**
     * Turns one list item into its text for join; position is the item's zero-based index.
     */
    public interface ItemFormatter {
        String formatItem(int position, Object item);
    }
}
