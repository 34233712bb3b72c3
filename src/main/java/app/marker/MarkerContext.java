/*
 * Map state that marker strategies query: the Android context and icon lookup, playback, preview
 * and voice mode, whether an item is in range or played, and visited ids.
 */
package app.marker;

import android.content.Context;

import com.amap.api.maps.model.BitmapDescriptor;
import com.zalvarex.travel.bean.ScenicDetailsBean;

import java.util.List;

/**
 * description：Marker 上下文
 */
public interface MarkerContext {
    List<BitmapDescriptor> buildLineIcons(boolean showPop);

    Context getContext();

    BitmapDescriptor getIconResource(int iconResource);

    boolean isPlayingItem(ScenicDetailsBean item);

    boolean isPreviewMode();

    boolean isVoiceMode();

    boolean hasPlayed(String scenicId);

    boolean isInRange(ScenicDetailsBean bean);

    List<String> getVisitedIds();
}
