/*
 * Resolves the app's distribution channel string. A value set through setChannelOverride wins
 * outright. Otherwise getChannel reads the channel once through readChannel and keeps it in a
 * shared static. readChannel tries the HumeSDK reader first, then ChannelReaderUtil, and returns
 * the fixed default when both give an empty result or throw.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;

import com.base.library.application.MainApplication;
import com.base.library.util.StringUtils;
import com.bytedance.hume.readapk.HumeSDK;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

public abstract class ChannelHelper {

    public static volatile String cachedChannel;
    public static volatile String channelOverride;

    public static synchronized String getChannel(Context context) {

        if (!StringUtils.isEmpty(channelOverride)) {
            return channelOverride;
        }

        // readChannel never returns empty, so the first read sets the cache, even when it holds
        // the default. Later calls reuse that value, and only an override changes what they
        // return.
        if (TextUtils.isEmpty(cachedChannel)) {
            cachedChannel = readChannel(context);
        }

        return cachedChannel;
    }

    public static String readChannel(Context context) {
        try {
            String channel = HumeSDK.getChannel(context);
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }
        } catch (Exception e) {
            // fall through to the next channel source
        }

        try {
            String channel = ChannelReaderUtil.getChannel(MainApplication.mainApplication);
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }
        } catch (Exception e) {
            // fall through to the default channel
        }

        return "acme";
    }

    public static void setChannelOverride(String channelOverride) {
        ChannelHelper.channelOverride = channelOverride;
    }
}
