/*
 * Keeps one app-wide floating audio widget in step with the playback state read from
 * AudioControllerUtil and AudioService. show inflates the layout once against the current top
 * activity and hands it to a FloatingView registered with FloatingActivityLifeCycle. It also binds
 * clicks through the OnClickInterceptor aspect using the closure classes. After that, callers
 * drive updateVisibility, refreshPlayState and updateProgress. The shared binding is null before
 * the first show and again after release, and most UI methods return early while it is null.
 * Clicks can stop playback, toggle a control strip that hides itself after 5 seconds, or open a
 * page chosen from the playing group's type.
 */
package app.audio.floating;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.base.library.R;
import com.base.library.application.MainApplication;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.StringUtils;
import com.base.library.util.TransitionUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.widget.TintImageView;
import com.base.library.widget.TintTexView;
import com.base.library.widget.floating.FloatingActivityLifeCycle;
import com.base.library.widget.floating.FloatingListenerHelper;
import com.base.library.widget.floating.FloatingMagnetView;
import com.base.library.widget.floating.FloatingView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.databinding.TravelFloatingVoiceViewBinding;
import com.zalvarex.travel.activity.MuseumActivity;
import com.zalvarex.travel.activity.MuseumHallMapActivity;
import com.zalvarex.travel.activity.ScenicCorrectiveFeedbackActivity;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.AudioTime;
import com.zalvarex.travel.bean.UniversityModule;
import com.zalvarex.travel.dialog.FeedBackTipsDialog;

import app.scenic.config.ScenicTipStore;
import app.ui.DensityUtil;

import app.image.ImageTransformation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 音频悬浮窗控制器
 */
public class AudioFloatingViewController {


    /**
     * Kept as one final instance so that removeCallbacks in setControlsVisible matches whatever
     * was posted earlier; only the latest showing of the controls keeps a pending hide.
     */
    public final Runnable hideRunnable = ()->{hideControlsDelayed();};
    /**
     * Null until show calls inflateView, and reset to null by release; the next show then inflates
     * a fresh layout.
     */
    public TravelFloatingVoiceViewBinding binding;
    /**
     * Created once per controller with the tag "floating_audio" and registered with
     * FloatingActivityLifeCycle in the constructor.
     */
    public final FloatingView floatingView;


    // -------------------- 单例模式 --------------------
    public static volatile AudioFloatingViewController instance;

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to threads
     * that skip the synchronized block.
     */
    public static AudioFloatingViewController getInstance() {
        if (instance == null) {
            synchronized (AudioFloatingViewController.class) {
                if (instance == null) {
                    instance = new AudioFloatingViewController();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, and each new controller builds and registers its own
     * FloatingView; getInstance shares a single one.
     */
    public AudioFloatingViewController() {
        floatingView = new FloatingView("floating_audio");
        FloatingActivityLifeCycle.getInstance().addFloatingView(floatingView);
    }

    // -------------------- 核心流程方法 --------------------
    /**
     * 显示悬浮窗（初始化+设置可见）
     */
    public void show() {
        // Inflating needs an activity context. With no top activity nothing is built, and
        // updateVisibility then returns at once because binding is still null.
        Activity activity = MainApplication.mainApplication.getTopActivity();
        if (binding == null && activity != null) {
            inflateView(activity);
            setupFloatingView();
            bindClickListeners();
        }
        // Runs on every call, so a repeated show only refreshes state and never inflates twice.
        updateVisibility();
    }



    /**
     * 加载专辑封面
     */
    public final void loadAlbumCover(String imgUrl) {
        // The tag on ivCover remembers the last URL requested, so refreshing with the same album
        // skips a new Glide load. An empty URL clears the tag so the next real URL loads again.
        // Callers must have a non-null binding.
        if (!TextUtils.isEmpty(imgUrl)) {
            if (binding.ivCover.getTag() == null || !binding.ivCover.getTag().equals(imgUrl)) {
                binding.ivCover.setTag(imgUrl);
                // The Glide request is built with the application context rather than an activity,
                // and falls back to default_image_ovl if loading fails.
                RequestBuilder requestBuilder = Glide.with(MainApplication.mainApplication)
                        .load(ImageViewAttrAdapter.imageCompressInAliUrl(imgUrl, 400))
                        .error(R.drawable.default_image_ovl);
                BaseRequestOptions options = new RequestOptions();
                options.transform(new ImageTransformation(0, -1));
                requestBuilder.apply(options).into(binding.ivCover);
            }
        } else {
            binding.ivCover.setTag(null);
            binding.ivCover.setImageResource(R.drawable.default_image_ovl);
        }
    }

    /**
     * 显示未播放状态
     */
    public final void showDefaultState() {
        // Clearing the tag means the next loadAlbumCover reloads the cover, even for the URL shown
        // before.
        binding.tvName.setText("语音讲解");
        binding.ivCover.setTag(null);
        binding.ivPlayState.setImageResource(com.zalvarex.tarvel.R.mipmap.travel_icon_audio_play_in_floating);
        binding.ivCover.setImageResource(R.drawable.default_image_ovl);
    }

    /**
     * 业务状态变更：更新可见性
     */
    public void updateVisibility() {
        if (binding == null) {
            return;
        }
        refreshPlayState();
        // Active means playing or play strategy 5. A paused track with any other strategy
        // therefore hides the widget, while refreshPlayState above still draws its paused UI.
        if (isAudioActive()) {
            Activity activity = MainApplication.mainApplication.getTopActivity();
            // If the floating view reports false for this activity, nothing is shown or hidden
            // here and the current visibility stays. The listener set in setupFloatingView answers
            // its attach-showing question with isAudioActive.
            if (floatingView.getAttachShowing(activity)) {
                    showFloating(true);
            }
        } else {
            hideFloating(true);
        }
    }

    /**
     * 更新音频进度
     * 从AudioService同步进度到悬浮窗
     */
    public void updateProgress() {
        if (binding == null) return;
        AudioTime audioTime = AudioService.ldTimer.getValue();
        AudioItem item = AudioControllerUtil.getPlayAudioItem();
        // Both playing and paused count here, so a paused track keeps its bar at the paused
        // position.
        boolean isPlay = AudioControllerUtil.isPlay()||AudioControllerUtil.isPause();
        // 仅当音频正在播放或暂停时更新进度
        if (audioTime != null && item != null && isPlay) {
            // The max is the item's totalTime scaled by 1000 against audioTime.time: with
            // totalTime 90 and time 45000, the bar sits at half.
            binding.progressView.setProgress(item.totalTime * 1000, (int) audioTime.time);
        } else {
            // An empty bar (max 100, progress 0) when stopped or when the timer or item is
            // missing.
            binding.progressView.setProgress(100, 0);
        }
    }

    /**
     * 设置悬浮窗可见性
     */
    public void setFloatingVisible(boolean visible, boolean showAnimation) {
        // Hiding also collapses the control strip without animation, so the strip starts closed
        // the next time the widget appears.
        if (floatingView != null) {
            floatingView.setVisible(visible, showAnimation);
            if (!visible) {
                setControlsVisible(false, false);
            }
        }
    }

    /**
     * Unlike hideFloating, this leaves the control strip as it was.
     */
    public void showFloating(boolean showAnimation) {
        if (floatingView != null) {
            floatingView .setVisible(true, showAnimation);
        }
    }

    public void hideFloating(boolean showAnimation) {
        if (floatingView != null) {
            floatingView  .setVisible(false, showAnimation);
            setControlsVisible(false, false);
        }
    }

    /**
     * 刷新播放状态
     */
    public final void refreshPlayState() {
        if (binding == null) return;

        // Playing and paused both get the track's title, cover and progress; any other state falls
        // back to the default title, play icon and cover.
        if (AudioControllerUtil.isPlay() || AudioControllerUtil.isPause()) {
            updatePlayState();
        } else {
            showDefaultState();
        }
    }

    /**
     * 更新播放状态UI
     */
    public final void updatePlayState() {
        if (AudioControllerUtil.isPlay()) {
            binding.ivPlayState.setImageResource(com.zalvarex.tarvel.R.drawable.travel_frame_floating_audio);
            // The cast relies on travel_frame_floating_audio inflating to an AnimationDrawable.
            // The isRunning check keeps repeated refreshes from calling start again.
            AnimationDrawable anim = (AnimationDrawable) binding.ivPlayState.getDrawable();
            if (!anim.isRunning()) anim.start();
        } else {
            // Paused shows the static play icon.
            binding.ivPlayState.setImageResource(com.zalvarex.tarvel.R.mipmap.travel_icon_audio_play_in_floating);
        }

        AudioItem item = AudioControllerUtil.getPlayAudioItem();
        if (item != null) {
            binding.tvName.setText(item.name);
            loadAlbumCover(item.album);
        } else {
            // With no item, showDefaultState also swaps the animated icon set above back to the
            // play icon.
            showDefaultState();
        }
        // updateProgress reads the play state again on its own.
        updateProgress();
    }

    /**
     * 设置控制按钮可见性
     */
    public final void setControlsVisible(boolean visible, boolean showAnimation) {
        if (binding == null) return;
        // Any pending auto-hide is cancelled first, so each call replaces the old timer instead of
        // stacking another.
        binding.layoutControl.removeCallbacks(hideRunnable);
        if (showAnimation) {
            // The fade transition starts before the visibility change so that the change is
            // animated.
            TransitionUtils.newBuilder(binding.layoutRoot).addTransition(binding.layoutControl, TransitionUtils.TransitionType.FADE).begin();
        }
        binding.layoutControl.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // hideRunnable runs after 5000 ms and hides the strip again with a fade through
            // hideControlsDelayed.
            binding.layoutControl.postDelayed(hideRunnable, 5000);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // The controller and its FloatingView registration remain; with binding null, the UI
        // methods do nothing until show inflates again.
        if (floatingView != null) {
            floatingView.remove();
        }
        binding = null;
    }

    /**
     * 显示吐槽提示：避免当前页面已经是相关页面,或当前页面过去显示过
     */
    public void showFeedbackTips(){
        Activity curActivity = MainApplication.mainApplication.getTopActivity();
        String type = "旅途畅听";
        // The tip appears at most once per type as recorded by ScenicTipStore. It is skipped when
        // there is no top activity or when that activity is already the feedback screen.
        boolean hasTipShown = ScenicTipStore.isTipShown(type);
        if(curActivity!=null&&!hasTipShown){
            if (curActivity.getClass().getName().equals(ScenicCorrectiveFeedbackActivity.class.getName())) return;
            FeedBackTipsDialog.showDialog(curActivity ,type,
                    "为您提供沿途风光、地理县志等旅途伴游精彩内容。",
                    "吐槽一下","直接退出",false,
                    (dialog, which) -> {
                        // Whichever button reaches this callback marks the tip shown; only the
                        // positive button opens the feedback screen with feature set to the type.
                        ScenicTipStore.markTipShown(type);
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            RouteHelper.startActivity(curActivity, ScenicCorrectiveFeedbackActivity.class,"feature",type);
                        }
                    });
        }
    }

    /**
     * 打开播放页面
     */
    public void openPlayingDetail(){
        AudioGroup audioGroup = AudioControllerUtil.getPlayAudioGroup();
        Activity curActivity = MainApplication.mainApplication.getTopActivity();
        // Nothing happens without both a top activity and a playing group. Group types matching no
        // branch below also do nothing.
        if(curActivity==null){
            return;
        }
        if(audioGroup==null){
            return;
        }
        AudioGroupIDFactory.GroupIDBean groupIdBean = AudioGroupIDFactory.getInstance().getGroupIdBean(audioGroup.getGroupID());
        Activity activity = curActivity;
        String groupID = audioGroup.getGroupID();
        String groupType = groupIdBean.groupType;
        // "Scenic" and automatic groups take the scenic ID from getBusinessId, while story and
        // level-2 groups use getLastBusinessIds; both open the scenic detail page.
        if("Scenic".equals(groupType) || "ScenicType_automatic".equals(groupType) ){
            String scenicID = AudioGroupIDFactory.getInstance().getBusinessId(groupID);
            ServiceRouter.getInstance().getTravelService().goScenicDetailPage(activity,scenicID,null);
        }else if("ScenicType_Sotry".equals(groupType)||"ScenicType_Level2".equals(groupType)){
            String scenicID = AudioGroupIDFactory.getInstance().getLastBusinessIds(groupID);
            ServiceRouter.getInstance().getTravelService().goScenicDetailPage(activity,scenicID,null);
        }else if(AudioGroupIDFactory.getInstance().checkTypeCity(groupID)){
            ServiceHelper.routeTo(curActivity, "xytService://xiyoutu:2000/start?xyt_route_code=10003", null);
        }else if(AudioGroupIDFactory.getInstance().checkTypeListenFreely(groupID)){
            ServiceHelper.routeTo(curActivity, "xytService://xiyoutu:2000/start?xyt_route_code=10004", null);
        }else if(isUniversityGroupType(groupType)){
            openUniversityPage((activity), audioGroup);
        }else if(isMuseumGroupType(groupType)){
            openMuseumPage(activity, groupIdBean, audioGroup, groupID);
        }
    }

    /**
     * 停止播放并且释放资源
     */
    public final void stopPlayback() {
        // The widget is removed before playback stops. Stopping needs an activity and is skipped
        // without one. The strategy check runs after stop and shows the feedback tip for type 6.
        release();
        Activity curActivity = MainApplication.mainApplication.getTopActivity();
        if(curActivity!=null){
            AudioControllerUtil.stop(curActivity);
        }
        if(AudioControllerUtil.getPlayStrategyType()==6){
            showFeedbackTips();
        }
    }

    /**
     * 打开场馆页面逻辑
     */
    public final void openMuseumPage(Context context, AudioGroupIDFactory.GroupIDBean bean, AudioGroup audioGroup, String groupID) {
        String groupType = bean.groupType;
        String businessID = null;
        String museumID = audioGroup.getTag();

        // A hall takes its business ID from the bean; a showpiece takes the tag of the group's
        // first audio item, and stays null when the list is empty.
        if("MuseumType_HALL".equals(groupType)){
            businessID = bean.getBusinessId(groupID);

        }else if("MuseumType_SHOWPIECE".equals(groupType)){
            if(!StringUtils.isEmptyList(audioGroup.getListAudio())){
                AudioItem item = audioGroup.getListAudio().get(0);
                businessID = item.tag;
            }
        }else if("MuseumType_MUSEUM".equals(groupType)){
            String scenicID = bean.getBusinessId(groupID);
            // The cast requires context to be an Activity. The method returns here, so museum
            // groups never reach the hall-map branch.
            RouteHelper.startActivity((Activity) context,MuseumActivity.class,"scenicId",scenicID);
            return;
        }

        // The hall map opens only when both the business ID and the group tag used as museum ID
        // are non-null.
        if(businessID!=null){
            if(museumID==null){
                return;
            }
            RouteHelper.startActivity(context, MuseumHallMapActivity.class,"museumId",museumID,"exhibitionId",businessID);
        }

    }

    /**
     * 打开高校页面
     */
    public final void openUniversityPage(Context context,AudioGroup audioGroup) {

        // Groups whose tag parcelable is not a UniversityModule, including null, open nothing.
        if(!(audioGroup.getTagParcelable() instanceof UniversityModule)){
            return;
        }
        UniversityModule module = (UniversityModule) audioGroup.getTagParcelable();
        String scheme = "xytService://xiyoutu:2000/start";
        Uri uri = Uri.parse(scheme);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("xyt_route_code", "14002");
        builder.appendQueryParameter("universityId", module.getUniversityId());
        // String concatenation turns the type into text, so a type of 2 becomes type=2;
        // Uri.Builder encodes each value.
        builder.appendQueryParameter("type", module.getType() + "");
        builder.appendQueryParameter("typeName", module.getTypeName());
        Uri newUri = builder.build();
        ServiceHelper.routeTo(context, newUri.toString(), null);
    }

    /**
     * 加载悬浮窗布局
     */
    public final void inflateView(Activity activity) {
        // Inflated with a null parent and without attaching, so the root belongs to nothing until
        // floatingView.add places it.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                com.zalvarex.tarvel.R.layout.travel_floating_voice_view,
                null,
                false
        );
        // The layout root must be a FloatingMagnetView or this cast throws.
        FloatingMagnetView view = (FloatingMagnetView) binding.getRoot();
        view.setMagnetMode(FloatingMagnetView.MagnetMode.FIXED_LEFT);
    }


    /**
     * Requires inflateView to have run, since it reads binding.getRoot().
     */
    public final void setupFloatingView() {
        FloatingMagnetView view = (FloatingMagnetView) binding.getRoot();
        floatingView.setDefaultOnFloatingListener(new FloatingView.OnFloatingListener() {
            @Override
            public void onFloatingAddListener(String tag) {
                FloatingListenerHelper.dispatchAddListener(this, tag);
            }

            @Override
            public boolean onFloatingAttachShowing(String tag) {
                // Ties whether the widget may show on an activity to the same rule
                // updateVisibility uses.
                return isAudioActive();
            }
        });

        // Wrap-content at the bottom of its container, lifted by a bottom margin of 240 dp
        // converted to pixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        params.setMargins(0, 0, 0, DensityUtil.dpToPx(MainApplication.mainApplication, 240.0F));
        floatingView.add(view, params);
    }

    /**
     * 点击事件拦截所用的静态连接点
     */
    public static JoinPoint.StaticPart imageClickJoinPoint;
    public static JoinPoint.StaticPart frameClickJoinPoint;
    public static JoinPoint.StaticPart textClickJoinPoint;
    static {
        // Runs once when the class loads, so the static parts exist before any bindClickListeners
        // call reads them.
        initJoinPoints();
    }


    /**
     * Builds static descriptions of the setOnClickListener call on TintImageView, FrameLayout and
     * TintTexView; bindClickListeners pairs each one with a runtime join point.
     */
    public static void initJoinPoints(){
        Factory factory = new Factory("AudioFloatingViewController.java",AudioFloatingViewController.class);
        imageClickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener",
                        "com.base.library.widget.TintImageView",
                        "android.view.View$OnClickListener", "l", "", "void"),
                174
        );
        frameClickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener",
                        "android.widget.FrameLayout",
                        "android.view.View$OnClickListener", "l", "", "void"),
                177
        );
        textClickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener",
                        "com.base.library.widget.TintTexView",
                        "android.view.View$OnClickListener", "l", "", "void"),
                183
        );
    }

    /**
     * 由 ImageClickClosure 执行的原始点击绑定
     */
    public static final void bindImageClick(AudioFloatingViewController controller, TintImageView view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        // The plain listener assignment that ImageClickClosure.run calls with the values stored in
        // its state.
        view.setOnClickListener(listener);
    }

    /**
     * 由 FrameClickClosure 执行的原始点击绑定
     */
    public static final void bindFrameClick(AudioFloatingViewController controller, FrameLayout layout,
            View.OnClickListener listener, JoinPoint joinPoint) {
        layout.setOnClickListener(listener);
    }

    /**
     * 由 TextClickClosure 执行的原始点击绑定
     */
    public static final void bindTextClick(AudioFloatingViewController controller, TintTexView view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * 绑定控件点击事件，经 OnClickInterceptor 拦截后再设置监听
     */
    public final void bindClickListeners() {
        // For the close icon, the content frame and the title, the state array is ordered
        // controller, view, listener, join point, which is the order the closure classes read back
        // by index. The interceptor receives each closure, and the real listener is set only when
        // that closure's run is called.
        try {
            TintImageView imageView = binding.ivClose;
            View.OnClickListener imageListener = this::onImageClick;
            JoinPoint imageJoinPoint = Factory.makeJP(imageClickJoinPoint, this, imageView, imageListener);
            OnClickInterceptor imageInterceptor = OnClickInterceptor.aspectOf();
            Object[] imageState = {this, imageView, imageListener, imageJoinPoint};
            imageInterceptor.aroundViewSetOnClickListener(
                    new ImageClickClosure(imageState).linkClosureAndJoinPoint(4113), imageView, imageListener);

            FrameLayout frameLayout = binding.layoutContent;
            View.OnClickListener frameListener = this::onFrameClick;
            JoinPoint frameJoinPoint = Factory.makeJP(frameClickJoinPoint, this, frameLayout, frameListener);
            OnClickInterceptor frameInterceptor = OnClickInterceptor.aspectOf();
            Object[] frameState = {this, frameLayout, frameListener, frameJoinPoint};
            frameInterceptor.aroundViewSetOnClickListener(
                    new FrameClickClosure(frameState).linkClosureAndJoinPoint(4113), frameLayout, frameListener);

            TintTexView textView = binding.tvName;
            View.OnClickListener textListener = this::onTextClick;
            JoinPoint textJoinPoint = Factory.makeJP(textClickJoinPoint, this, textView, textListener);
            OnClickInterceptor textInterceptor = OnClickInterceptor.aspectOf();
            Object[] textState = {this, textView, textListener, textJoinPoint};
            textInterceptor.aroundViewSetOnClickListener(
                    new TextClickClosure(textState).linkClosureAndJoinPoint(4113), textView, textListener);
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, checked ones included, without wrapping; the outer
            // throw is never reached.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 停止按钮点击：停止播放并释放资源
     */
    public final void onImageClick(View view) {
        stopPlayback();
    }

    /**
     * 容器点击：切换控制按钮显示
     */
    public final void onFrameClick(View view) {
        // When the strip is GONE it is shown with a fade and the 5-second timer starts; otherwise
        // it is hidden.
        setControlsVisible(binding.layoutControl.getVisibility() == View.GONE, true);
    }

    /**
     * 标题点击：打开播放页面
     */
    public final void onTextClick(View view) {
        openPlayingDetail();
    }

    public final boolean isMuseumGroupType(String groupType) {
        if( "MuseumType_HALL".equals(groupType)||"MuseumType_SHOWPIECE".equals(groupType)||"MuseumType_MUSEUM".equals(groupType)){
            return true;
        }
        return false;
    }

    public final boolean isUniversityGroupType(String groupType) {
        if("UniversityAlumni".equals(groupType)||"UniversityCopywriting".equals(groupType)||"UniversityHistory".equals(groupType)){
            return true;
        }
        return false;
    }

    /**
     * 播放策略变更：策略类型 5 也让悬浮窗显示，所以重新判断可见性
     */
    public void refreshStrategyType() {
        // A change in play strategy can make isAudioActive true or false without any playback
        // change, so visibility is rechecked.
        updateVisibility();
    }

    /**
     * 检查音频是否处于活跃状态
     *
     * @return true 如果音频正在播放或播放策略类型为 5
     */
    public boolean isAudioActive() {
        return AudioControllerUtil.isPlay() || AudioControllerUtil.getPlayStrategyType()==5;
    }

    /**
     * 延迟隐藏控制按钮（辅助方法）
     */
    public final void hideControlsDelayed() {
        // Runs from hideRunnable once 5 seconds pass after the strip was shown.
        setControlsVisible(false, true);
    }

    /**
     * 不经包装地重新抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so thrown leaves the method as it is.
        throw (T) thrown;
    }

}
