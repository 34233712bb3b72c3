/*
 * Keeps a mini map window in step with the sub-scenic spot the user is at, using location updates,
 * auto-guide pushes and the audio service state. The constructor registers this object as a
 * lifecycle observer and binds the LiveData. When the button state is CHECK_IN, play is disabled,
 * and that switch gates both checkLocationScenic and onAutoPlayDetails. Both paths resolve a
 * FenceItem and pass it to showScenicOnMap, which draws indoor and outdoor spots. openScenicDetail
 * routes to an activity, the travel router service, or an exhibition dialog kept in
 * subDialogFragment. dismissIfScenicLeft compares the page, dialog and window ids with each push,
 * then finishes the page, dismisses the dialog or auto-closes the window.
 */
package com.zalvarex.travel.helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.media3.common.util.UnstableApi;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.base.library.application.MainApplication;
import com.base.library.base.BaseActivity;
import com.base.library.dialog.BaseDialogFragment;
import com.base.library.util.StringUtils;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.travel.activity.ScenicActivity;
import com.zalvarex.travel.activity.ScenicLevel2MapActivity;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.AudioState;
import com.zalvarex.travel.bean.AutoPlayScenicDetailsBean;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.bean.ScenicMapData;
import com.zalvarex.travel.dialog.ScenicSubDialogFragment;
import com.zalvarex.travel.util.GeoBoundsUtil;
import com.zalvarex.travel.util.SubScenicDetector;
import com.zalvarex.travel.viewModel.ScenicActivityVM;
import com.zalvarex.travel.viewModel.SubScenicWindowVM;
import com.zalvarex.travel.widget.miniMap.ScenicMiniWindow;

import app.ui.ToastUtils;

import java.util.List;

/**
 * 分景点小地图窗口辅助类。
 *
 * <p>负责以下职责：</p>
 * <ul>
 *   <li>将 {@link SubScenicWindowVM} 的状态渲染到 {@link ScenicMiniWindow} 上</li>
 *   <li>根据 GPS / 自动导览数据检测用户是否处于某个子景点围栏内</li>
 *   <li>根据景点类型打开相应的详情页（户外 / 室内 / 展馆）</li>
 *   <li>监听 {@link AudioService} 的播放状态，在小窗上显示音频导览</li>
 *   <li>绑定 {@link ScenicActivityVM} 的按钮状态，控制播放开关</li>
 * </ul>
 */
@UnstableApi
public class SubScenicWindowHelper implements DefaultLifecycleObserver {

    /** 首次 onResume 标记，用于跳过生命周期初次触发。 */
    public boolean firstResume = true;

    /**
     * Its current scenic id is compared with fence ids, so the spot already shown is not redrawn.
     */
    public ScenicMiniWindow miniWindow;
    /**
     * Holds scenicId, alternateId, extraId, isAutoPlay and the play switch. Wherever a root id is
     * built, a non-null alternateId is used in place of scenicId.
     */
    public SubScenicWindowVM subWindowViewModel;
    public ScenicActivityVM scenicActivityViewModel;
    public FragmentActivity hostActivity;
    /**
     * The exhibition dialog now shown; its dismiss listener sets this back to null.
     */
    public ScenicSubDialogFragment subDialogFragment;

    /**
     * @param activity  分景点页面，需要 {@link ScenicActivityVM} 与 {@link SubScenicWindowVM}
     * @param miniWindow 分景点小地图悬浮窗
     */
    public SubScenicWindowHelper(BaseActivity activity, ScenicMiniWindow miniWindow) {
        this.miniWindow = miniWindow;
        this.subWindowViewModel = activity.getViewModel(SubScenicWindowVM.class);
        this.scenicActivityViewModel = activity.getViewModel(ScenicActivityVM.class);
        this.hostActivity = activity;
        // Registration comes after the fields are set, because the lifecycle callbacks and
        // observeViewModels use them; hostActivity serves as the LifecycleOwner.
        activity.getLifecycle().addObserver(this);
        observeViewModels();
    }

    // ════════════════════════════════════════════════════════════════════
    //  LiveData 观察 & 小窗回调绑定
    // ════════════════════════════════════════════════════════════════════

    /**
     * 观察 ViewModel 与音频服务的 LiveData 变化并绑定小窗回调。
     * <ul>
     *   <li>小窗「点击跳转」回调 → {@link #openScenicDetail(ScenicDetailsBean, boolean)}</li>
     *   <li>按钮状态 → 控制 {@link SubScenicWindowVM#setPlayEnabled(boolean)}</li>
     *   <li>音频服务状态 → {@link #onAudioStateChanged(AudioState)}</li>
     * </ul>
     */
    public void observeViewModels() {
        miniWindow.setOnJumpSubScenicLisntener(new ScenicMiniWindow.OnJumpSubScenicListener() {
            @Override
            public void onJump(ScenicDetailsBean scenicDetailsBean) {
                // A tap on the window opens details as a non-automatic page, so isAutoPage is
                // false.
                openScenicDetail(scenicDetailsBean, false);
            }
        });

        scenicActivityViewModel.buttonState.observe(hostActivity, new Observer<ScenicActivityVM.ActivityButtonState>() {
            @Override
            public void onChanged(ScenicActivityVM.ActivityButtonState activityButtonState) {
                // Only CHECK_IN turns playback off; every other state, including null, turns it
                // on.
                if (activityButtonState == ScenicActivityVM.ActivityButtonState.CHECK_IN) {
                    subWindowViewModel.setPlayEnabled(false);
                } else {
                    subWindowViewModel.setPlayEnabled(true);
                }
            }
        });

        // Each audio service state change redraws the audio entry from AudioControllerUtil, not
        // from the emitted value.
        AudioService.ldVoiceState.observe(hostActivity, this::onAudioStateChanged);
    }

    // ════════════════════════════════════════════════════════════════════
    /**
     * 分组发生变化时，清除记录的上一个景点 ID。
     * @param id 新的景点 ID，若与当前分组相同，不进行处理
     */
    public void clearPendingScenic(String id) {
        // Clearing the previous id lets onScenicEntered treat the next fence in a new group as
        // new.
        if(subWindowViewModel.isGroupChanged(id)) {
            subWindowViewModel.setPreviousId(null);
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  位置 / 方向更新
    // ════════════════════════════════════════════════════════════════════

    /**
     * 更新小窗中用户位置点的方向角。
     *
     * @param bearing 地图方向角
     */
    public void updateLocationAngle(float bearing) {
        miniWindow.setLocationAngle(bearing);
    }

    /**
     * 更新用户位置，未处于自动分组播放时触发围栏检测。
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public void updateLocation(double latitude, double longitude) {
        miniWindow.setLocationData(new LatLng(latitude, longitude));
        // During automatic group playback the position is still drawn, but fence detection is left
        // to auto-guide pushes.
        if (!subWindowViewModel.isAutoScenicGroupPlaying()) {
            checkLocationScenic(latitude, longitude);
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  自动导览检测
    // ════════════════════════════════════════════════════════════════════

    /**
     * 响应自动导览服务的景点详情推送。
     * 若父景点或子景点 ID 有变化，自动在小窗地图上切换到新景点。
     * 若当前小窗所对应的景点已经离开范围，则动态关闭(没有交互时)当前的浮窗。
     * 若为展馆，则直接打开详情页面。
     *
     * @param autoPlayScenicDetailsBean 自动导览推送的景点详情
     */
    public void onAutoPlayDetails(AutoPlayScenicDetailsBean autoPlayScenicDetailsBean) {
        // 当前处于未启动播放模式，直接返回
        if(subWindowViewModel.getPlayEnabled() == false) {
            // With play disabled, pushes change neither the map nor the dialogs.
            return;
        }

        if (autoPlayScenicDetailsBean == null) {
            return;
        }
        // Runs before the dismiss check, so a window or dialog just switched to the pushed spot
        // matches the push and is kept.
        updateCurrentScenic(autoPlayScenicDetailsBean);
        dismissIfScenicLeft(autoPlayScenicDetailsBean);
    }

    // ════════════════════════════════════════════════════════════════════
    //  内部辅助方法
    // ════════════════════════════════════════════════════════════════════

    public final void dismissIfScenicLeft(AutoPlayScenicDetailsBean autoPlayScenicDetailsBean) {
        // ① 先记录对话框对应的景点 ID
        String dialogScenicId = subDialogFragment != null ? subDialogFragment.getScenicId() : null;

        // ② 读 ViewModel 中缓存的景点 ID 与小窗当前景点 ID
        String parentId = subWindowViewModel.scenicId;
        // Read before any change, to compare what the window shows with the push.
        String windowScenicId = miniWindow.getScenicId();

        // Applies on a sub page, where alternateId is set: the user has left if the page's
        // scenicId equals none of the current scenic, the current parent, or the child scenic. For
        // example, a page for A with a push whose ids are B, C and D means A was left.
        if(subWindowViewModel.alternateId != null && parentId != null
                && !parentId.equals(autoPlayScenicDetailsBean.currentScenicId)
                && !parentId.equals(autoPlayScenicDetailsBean.currentParent)
                && (autoPlayScenicDetailsBean.childScenicRes==null || !parentId.equals(autoPlayScenicDetailsBean.childScenicRes.scenicId) )
        ) {
            // Outside auto-play mode the page stays open, and the return still skips the dialog
            // and window checks.
            if(subWindowViewModel.isAutoPlay) {
                // 自动播放模式下，退出到上一级页面并提示
                hostActivity.finish();
                // extraId supplies the left spot's name in the toast, with a generic default.
                String tmpFrom = subWindowViewModel.extraId;
                if(tmpFrom==null) {
                    tmpFrom = "景点";
                }
                // The toast names the spot it returns to only if the previous page has the same
                // root id.
                String showName = getParentScenicName();
                if(StringUtils.isEmpty(showName)) {
                    showName= "当前景区";
                } else {
                    showName = String.format("【%s】", showName);
                }
                ToastUtils.showToast(MainApplication.mainApplication, String.format("检测到您的定位已离开【%s】，将为您继续导览%s", tmpFrom, showName));
            }
            return;
        }

        // The dialog's spot matches none of the pushed ids. Only a dialog opened automatically is
        // dismissed, but the extra param is cleared either way, and the window check is skipped.
        if (dialogScenicId != null
                && !dialogScenicId.equals(autoPlayScenicDetailsBean.currentScenicId)
                && !dialogScenicId.equals(autoPlayScenicDetailsBean.currentParent)
                && (autoPlayScenicDetailsBean.childScenicRes==null || !dialogScenicId.equals(autoPlayScenicDetailsBean.childScenicRes.scenicId) ) ) {
            if (subDialogFragment != null && subDialogFragment.isAutoPage()) {
                subDialogFragment.dismiss();
            }
            subWindowViewModel.setExtraParam(null);
            return;
        }

        // 小窗对应的景点已离开，自动关闭小窗
        if (windowScenicId != null
                && !windowScenicId.equals(autoPlayScenicDetailsBean.currentScenicId)
                && !windowScenicId.equals(autoPlayScenicDetailsBean.currentParent)
                && (autoPlayScenicDetailsBean.childScenicRes==null || !windowScenicId.equals(autoPlayScenicDetailsBean.childScenicRes.scenicId) ) ) {
            // The window closes only if auto-close is enabled; showScenicOnMap disables it for
            // automatic opens.
            miniWindow.autoCloseIfEnabled();
            subWindowViewModel.setExtraParam(null);
        }
    }

    // 上一个页面为同一根景点的景区页面时，返回其名称
    public final String getParentScenicName() {
        Activity lastActivity = null;
        // The second-to-last entry of the application's activity list is taken as the previous
        // page; with fewer than two entries there is none.
        if(MainApplication.mainApplication.getActivitys()!=null &&MainApplication.mainApplication.getActivitys().size() >= 2) {
            lastActivity = MainApplication.mainApplication.getActivitys().get(MainApplication.mainApplication.getActivitys().size() - 2);
        }
        if(lastActivity == null || !(lastActivity instanceof ScenicActivity)) {
            return null;
        }
        ScenicActivity scenicActivity = (ScenicActivity) lastActivity;
        // Prefers the previous page's root parent id and falls back to its own id, so both pages
        // are compared by root.
        String lastScenicId = scenicActivity.getRootParentId()==null ? scenicActivity.getScenicId() : scenicActivity.getRootParentId();
        String mainScenicId = subWindowViewModel.alternateId==null ? subWindowViewModel.scenicId : subWindowViewModel.alternateId;
        if(lastScenicId==null || !lastScenicId.equals(mainScenicId)) {
            return null;
        }
        return scenicActivity.getScenicName();
    }

    public final void updateCurrentScenic(AutoPlayScenicDetailsBean autoPlayScenicDetailsBean) {
        // Case rules for a child spot. A non-outdoor child switches the map and opens details only
        // on a page without alternateId. An outdoor child that is not a fence event only switches
        // the map. An outdoor fence event does both. With no child, the current scenic is shown
        // and nothing is opened.
        boolean openActivity = false;
        String scenicId = null;
        if (autoPlayScenicDetailsBean.childScenicRes != null) {
            if (!"outdoor".equals(autoPlayScenicDetailsBean.childScenicRes.innerForm)) {
                // 非户外地图，则若当前不是地图页面，则展馆才处理事件
                if(subWindowViewModel.alternateId == null) {
                    scenicId = autoPlayScenicDetailsBean.childScenicRes.scenicId;
                    openActivity = true;
                }
            } else if (!"fence".equals(autoPlayScenicDetailsBean.childScenicRes.notifyType)) {
                // 进出户外地图，但不是围栏事件，只切换地图，不打开详情
                scenicId = autoPlayScenicDetailsBean.childScenicRes.scenicId;
            } else {
                // 进出户外地图，并且是围栏事件，则切换地图并打开详情
                scenicId = autoPlayScenicDetailsBean.childScenicRes.scenicId;
                openActivity = true;
            }
        } else {
            scenicId = autoPlayScenicDetailsBean.currentScenicId;
        }
        SubScenicDetector.FenceItem fenceData = null;
        if(scenicId == null) {
            fenceData = subWindowViewModel.findScenicById(null);
        } else {
            fenceData = subWindowViewModel.findScenicById(scenicId);
        }
        // The view model's own spot, meaning the parent page, is not drawn in the window.
        if(fenceData != null && !fenceData.getId().equals(subWindowViewModel.scenicId)) {
            showScenicOnMap(fenceData, false);
        }
        // Details open only when the view model reports a new spot; the opened id is then kept as
        // the extra param.
        if (subWindowViewModel.isScenicChanged(scenicId)) {
            if(openActivity && fenceData instanceof ScenicDetailsBean) {
                openScenicDetail((ScenicDetailsBean) fenceData, true);
                subWindowViewModel.setExtraParam(fenceData.getId());
            }
        }
    }

    /**
     * 将景点数据渲染到分景点小地图并显示小窗。
     * <p>仅当景点类型为 INDOOR 或 OUTDOOR 且与当前显示不同时执行渲染；
     * 展馆类型在 autoPage 为 true 时打开详情页。</p>
     */
    public void showScenicOnMap(SubScenicDetector.FenceItem fenceItem, boolean autoPage) {
        // Returns early for null, for items that are not ScenicDetailsBean, and for the spot the
        // window already shows.
        if (fenceItem == null || !(fenceItem instanceof ScenicDetailsBean) || (miniWindow.getScenicId() != null && miniWindow.getScenicId().equals(fenceItem.getId()))) {
            // 找不到合适数据，或与小窗当前显示的景点相同：直接返回
            return;
        }
        ScenicDetailsBean scenicDetails = (ScenicDetailsBean) fenceItem;
        // Only indoor and outdoor spots are drawn; exhibitions are handled below.
        if ("indoor".equals(scenicDetails.getInnerForm()) || "outdoor".equals(scenicDetails.getInnerForm())) {
            String basicScenicId = subWindowViewModel.alternateId != null ? subWindowViewModel.alternateId : subWindowViewModel.scenicId;
            // Auto-close is enabled for location and push updates, which pass false, and disabled
            // for fence entry, which passes true.
            miniWindow.setAutoClose(!autoPage);
            ScenicMapData mapData = scenicDetails.appScenicMapRes;

            List<double[]> polygonVertices = scenicDetails.getScenicScope();
            List<LatLng> viewBounds = null;
            // Bounds need map data and at least two scope vertices; the map's rotation is passed
            // negated.
            if (mapData != null && StringUtils.isEmptyList(polygonVertices) == false && polygonVertices.size() >= 2) {
                viewBounds = GeoBoundsUtil.computeViewBounds(polygonVertices, -1f, -mapData.rotationAngle, -1f);
            }
            if(viewBounds!=null && viewBounds.size()>=2) {
                // The first two returned points span the image bounds, drawn with the map picture
                // at its rotation.
                LatLngBounds bounds = new LatLngBounds.Builder().include(viewBounds.get(0)).include(viewBounds.get(1)).build();
                miniWindow.showImageOnMap(bounds, mapData.mapPicture, mapData.rotationAngle, ScenicMiniWindow.DisplayMode.INTERACTIVE_MAP);
            } else {
                // 无有效边界：使用中心点和初始缩放级别显示
                float initialLevel;
                // A missing map or an initialLevel of 0 both fall back to zoom 17.
                if (scenicDetails.appScenicMapRes == null || mapData.initialLevel == 0) {
                    initialLevel = 17f;
                } else {
                    initialLevel = mapData.initialLevel;
                }
                miniWindow.showLocationOnMap(scenicDetails.getPosition(), initialLevel, ScenicMiniWindow.DisplayMode.INTERACTIVE_MAP);
            }
            miniWindow.setVisibility(View.VISIBLE);
            miniWindow.bindScenic(basicScenicId, scenicDetails);
            // Redraws the audio entry so it matches the newly bound spot.
            refreshAudioGuide();
        }
        // An exhibition found by fence entry opens its dialog, passing directPage false.
        if(autoPage && "exhibition".equals(scenicDetails.getInnerForm())) {
            openScenicDetail(scenicDetails, false);
        }
    }

    /**
     * 刷新小窗的音频导览状态。
     * <ul>
     *   <li>播放中 + 分组类型为景点 → 在小窗显示当前音频</li>
     *   <li>其他状态 → 清除音频条目</li>
     * </ul>
     */
    public final void refreshAudioGuide() {
        if (AudioControllerUtil.isPlay()) {
            String groupId = AudioControllerUtil.getPlayGroupId();
            // Audio from a group that is not of scenic type is not shown in the window.
            if (AudioGroupIDFactory.getInstance().checkTypeScenicType(groupId)) {
                miniWindow.onAudioChanged(AudioControllerUtil.getPlayAudioItem());
            } else {
                miniWindow.onAudioChanged(null);
            }
        } else {
            miniWindow.onAudioChanged(null);
        }
    }


    /**
     * 响应 {@link AudioService#ldVoiceState} 的变化，同步刷新小窗的音频导览显示。
     *
     * @param newState 最新音频播放状态
     */
    public final void onAudioStateChanged(AudioState newState) {
        refreshAudioGuide();
    }

    // ════════════════════════════════════════════════════════════════════
    //  围栏进入响应
    // ════════════════════════════════════════════════════════════════════

    /**
     * 进入新的子景点围栏时在小窗地图上显示该景点。
     * 不检查播放开关，只负责地图渲染。
     */
    public void onScenicEntered(SubScenicDetector.FenceItem fenceItem) {
        // Only a fence outside the current group is drawn. Recording it as the previous id stops
        // it from being redrawn on later fixes.
        if (subWindowViewModel.isGroupChanged(fenceItem.getId())) {
            showScenicOnMap(fenceItem, true);
            subWindowViewModel.setPreviousId(fenceItem.getId());
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  位置检测
    // ════════════════════════════════════════════════════════════════════

    /**
     * 基于 GPS 坐标查找用户所在的子景点围栏，并刷新小窗显示。
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public void checkLocationScenic(double latitude, double longitude) {
        if(subWindowViewModel.getPlayEnabled() == false) {
            return;
        }
        SubScenicDetector.FenceItem fenceItem = subWindowViewModel.findScenicAt(latitude, longitude);
        // Inside the parent spot itself nothing changes. A null item goes on to showScenicOnMap,
        // which ignores it.
        if(fenceItem != null && fenceItem.getId().equals(subWindowViewModel.scenicId)) {
            return;
        }
        showScenicOnMap(fenceItem, false);
    }

    /**
     * 打开景点详情页。根据景点类型选择跳转方式：
     * <ul>
     *   <li>INDOOR → {@link ScenicLevel2MapActivity}</li>
     *   <li>OUTDOOR → 通过 {@link ServiceRouter} 路由服务</li>
     *   <li>EXHIBITION → {@link ScenicSubDialogFragment}</li>
     * </ul>
     *
     * @param scenicDetailsBean 景点数据
     * @param directPage 是否为自动打开（写入 isAutoPage 参数）
     */
    public void openScenicDetail(ScenicDetailsBean scenicDetailsBean, boolean directPage) {
        Bundle bundle = new Bundle();
        bundle.putString("scenicId", scenicDetailsBean.scenicId);
        // rootParentId uses the same alternateId-first rule as the window binding.
        bundle.putString("rootParentId", subWindowViewModel.alternateId==null ? subWindowViewModel.scenicId : subWindowViewModel.alternateId);
        bundle.putBoolean("isAutoPage", directPage);
        switch (scenicDetailsBean.getInnerForm()) {
            case "indoor":
                RouteHelper.startActivity(hostActivity, ScenicLevel2MapActivity.class, bundle);
                break;
            case "outdoor": {
                ServiceRouter.getInstance().getTravelService().goScenicDetailPageToBundle(hostActivity, null, bundle);
                break;
            }
            case "exhibition":
                // The same exhibition already shown in the dialog is not opened again.
                if(subDialogFragment != null && subDialogFragment.getScenicId()!=null && subDialogFragment.getScenicId().equals(scenicDetailsBean.scenicId)) {
                    return;
                }
                // Any other open dialog is dismissed and replaced, so at most one is held.
                if(subDialogFragment != null) {
                    subDialogFragment.dismiss();
                    subDialogFragment = null;
                }
                subDialogFragment = new ScenicSubDialogFragment();
                if(!StringUtils.isEmpty(scenicDetailsBean.getShowName())) {
                    bundle.putString("scenicName", scenicDetailsBean.getShowName());
                }
                subDialogFragment.setOnDialogDismissListener(new BaseDialogFragment.DismissListener() {
                    @Override
                    public void onDismissed() {
                        // Clears the field when the user closes the dialog, so later id checks
                        // treat it as gone.
                        subDialogFragment = null;
                    }
                });
                subDialogFragment.setArguments(bundle);
                subDialogFragment.show(hostActivity.getSupportFragmentManager(), null);
                // The window is reset once the exhibition dialog is shown.
                miniWindow.reset();
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Stops playback and releases the window when the host is destroyed.
        subWindowViewModel.stopPlaying();
        miniWindow.release();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        miniWindow.pauseDisplay();
        // On pause the window stops drawing, and the view model is asked to play the current item.
        subWindowViewModel.playCurrent();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        miniWindow.resumeDisplay();
        // The first resume comes right after creation, so it is skipped; later resumes restart
        // group playback.
        if(firstResume) {
            firstResume = false;
        } else {
            subWindowViewModel.resumeGroupPlayback();
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
