/*
 * Builds a card with a scenic spot's name, its count of inner guides and a mini map area, which
 * uses either a static image or an interactive map. Only one display is active at a time; it
 * starts as the static one. showLocationOnMap and showImageOnMap pick a display by mode, hide the
 * previous display, and forward the call. Location, angle, audio and pause/resume calls go only to
 * the active display. Taps on the map are turned into clicks on the card, and a card click hands
 * the bound scenic details to the jump listener.
 */
package com.zalvarex.travel.widget.miniMap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.base.library.util.LogUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.tarvel.R;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.bean.ScenicDetailsBean;

public class ScenicMiniWindow extends FrameLayout {

    private TextView tvName, tvNum;
    private ImageView closeView;
    private StaticMapDisplay staticMap;
    private InteractiveMapDisplay interactiveMap;
    /**
     * Never null after construction; switching displays always hides the one being replaced first.
     */
    private MiniMapDisplay activeDisplay;
    private OnJumpSubScenicListener jumpListener;

    private String scenicId;
    private boolean autoClose = false;
    private String pageTitle;
    private ScenicDetailsBean scenicDetails;

    public void onAudioChanged(AudioItem audioItem) {
        if (activeDisplay != null) {
            // The audio marker appears only when the item belongs to the bound scenic spot; after
            // reset, scenicId is "" and every item is hidden.
            if (audioItem == null || audioItem.parentId == null || !audioItem.parentId.equals(scenicId)) {
                activeDisplay.showAudio(null);
            } else {
                activeDisplay.showAudio(audioItem);
                LogUtils.infoWithTag("ScenicMiniWindow",String.format("audioItem.parentId=%s,scenicID=%s", audioItem.parentId, scenicId));
            }
        }
    }

    public enum DisplayMode {
        STATIC_IMAGE, INTERACTIVE_MAP
    }

    public ScenicMiniWindow(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.travel_view_scenic_mini_map_window, this, true);

        // 初始化视图
        tvName = findViewById(R.id.tvName);
        tvNum = findViewById(R.id.tvNum);
        closeView = findViewById(R.id.ivClose);

        // 设置静态图片显示器
        staticMap = new StaticMapDisplay(context, findViewById(R.id.ivStaticMap));

        // 设置交互式地图显示器
        interactiveMap = new InteractiveMapDisplay((ViewStub) findViewById(R.id.stub_texture_map));

        // 设置地图点击事件，触发窗口点击事件
        interactiveMap.setOnMapClickListener(new InteractiveMapDisplay.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng location) {
                // 当地图被点击时，触发窗口的点击事件
                performClick();
            }
        });

        // 初始显示静态图片（默认显示模式）
        activeDisplay = staticMap;

        // 关闭按钮事件
        closeView.setOnClickListener(this::onCloseClicked);

        // 点击窗口其它区域时回调当前景区数据
        setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                if (jumpListener != null) {
                    // May pass null if nothing has been bound yet or reset has run.
                    jumpListener.onJump(scenicDetails);
                }
            }
        });
    }

    private void onCloseClicked(View v) {
        // Closing only clears and hides the card; the map is not destroyed, so the card can be
        // shown again.
        reset();
    }



    /**
     * 释放资源
     */
    public void release() {
        if (interactiveMap != null) {
            interactiveMap.destroyMap();
        }
        if (staticMap != null) {
            staticMap.release();
        }
    }

    /**
     * 暂停显示
     */
    public void pauseDisplay() {
        if (activeDisplay != null) {
            activeDisplay.onPause();
        }
    }

    /**
     * 恢复显示
     */
    public void resumeDisplay() {
        if (activeDisplay != null) {
            activeDisplay.onResume();
        }
    }

    /**
     * 重置窗口显示
     */
    public void reset() {
        // Only the text and bound data are cleared; the active display and its map state are left
        // as they are.
        tvName.setText("");
        tvNum.setText("");
        scenicId = "";
        pageTitle = "";
        scenicDetails = null;
        setVisibility(View.GONE);
    }

    /**
     * 设置是否自动关闭
     */
    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    /**
     * 开启自动关闭时重置窗口
     */
    public void autoCloseIfEnabled() {
        if (autoClose) {
            reset();
        }
    }

    /**
     * 绑定景区数据
     */
    public void bindScenic(String pageTitle, ScenicDetailsBean scenicDetails) {
        // Null details leave the labels and scenicId unchanged, but the null is still stored. A
        // son count of 3 shows the label followed by 3 and the unit; 0 shows the label alone.
        if (scenicDetails != null) {
            tvName.setText(scenicDetails.getShowName());
            if (scenicDetails.getSonNum() == 0) {
                tvNum.setText("内部导览");
            } else {
                tvNum.setText("内部导览" + scenicDetails.getSonNum() + "个");
            }
            scenicId = scenicDetails.scenicId;
        }
        this.pageTitle = pageTitle;
        this.scenicDetails = scenicDetails;
    }

    /**
     * 显示指定位置
     */
    public void showLocationOnMap(LatLng location, float zoom, DisplayMode mode) {
        MiniMapDisplay targetDisplay;

        // 根据模式选择合适的显示器
        if (mode == DisplayMode.INTERACTIVE_MAP) {
            targetDisplay = interactiveMap;
        } else {
            targetDisplay = staticMap;
        }

        // 如果需要切换显示模式
        if (activeDisplay != targetDisplay) {
            // Hides the outgoing display so only one is visible at a time.
            activeDisplay.hide();
            activeDisplay = targetDisplay;
        }

        // 显示位置
        activeDisplay.showAt(location, zoom);
    }

    /**
     * 显示指定图片
     */
    public void showImageOnMap(LatLngBounds bounds, String imageUrl, float zoom, DisplayMode mode) {
        MiniMapDisplay targetDisplay;

        // 根据模式选择合适的显示器
        if (mode == DisplayMode.INTERACTIVE_MAP) {
            targetDisplay = interactiveMap;
        } else {
            targetDisplay = staticMap;
        }

        // 如果需要切换显示模式
        if (activeDisplay != targetDisplay) {
            activeDisplay.hide();
            activeDisplay = targetDisplay;
        }

        activeDisplay.showImage(imageUrl, bounds, zoom);
    }


    /**
     * 设置位置
     */
    public void setLocationData(LatLng location) {

        if (activeDisplay == null) {
            return;
        }
        // Only the active display receives it; a location set while the static display is active
        // is not passed to the interactive map.
        activeDisplay.setLocation(location);
    }

    /**
     * 设置角度
     */
    public void setLocationAngle(float angle) {
        if (activeDisplay == null) {
            return;
        }
        activeDisplay.setAngle(angle);
    }

    public String getScenicId() {
        return scenicId;
    }

    public void setOnJumpSubScenicLisntener(OnJumpSubScenicListener listener){
        jumpListener=listener;
    }
    public interface OnJumpSubScenicListener{
        void onJump(ScenicDetailsBean bean);
    }
}
