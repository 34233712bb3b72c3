/*
 * Builds an interest picker in which one central item and a ring of outer items fly out along
 * curved paths, and each item toggles a checked badge when tapped. The view model supplies the
 * interest list and maps the user's saved interests to indexes. renderInterestItems inflates one
 * view per interest into the root layout and records each binding in itemBindings, which
 * onSelectConfirm later reads to collect the checked entries. Saving goes through the view model,
 * then refreshes the user data and opens the main screen, with a loading dialog shown from save
 * until one of those steps ends.
 */
package com.zalvarex.travel.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.LogUtils;
import com.base.library.util.MmkvStore;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.routeService.IUserService;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityInterestSettingBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityInterestBinding;
import com.zalvarex.travel.viewModel.InterestSettingVM;

import java.util.ArrayList;
import java.util.List;

import app.ui.DensityUtil;

/**
 * 兴趣选择页面
 */
@Route(path = "/tarvel/InterestSettingActivity")
public class InterestSettingActivity extends BaseActivity {

    /**
     * Filled by initData and used by renderInterestItems for the interest list and arc step.
     */
    public InterestSettingVM viewModel;
    public TravelActivityInterestSettingBinding viewBinding;
    /**
     * Item bindings in the order they were added, which is the reverse of viewModel.interests, so
     * index 0 (the center item) is last.
     */
    public List<TravelItemActivityInterestBinding> itemBindings;

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_interest_setting;
    }

    @Override
    public void initData() {
        viewModel = getViewModel(InterestSettingVM.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Relies on viewBinding having already been assigned in initView.
        viewBinding.ibtnNext.setOnClickListener(v -> onSelectConfirm(v));
        viewBinding.ivBack.setOnClickListener(v -> onCloseClick(v));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewBinding = (TravelActivityInterestSettingBinding) getViewDataBinding();
        adjustStatusBarPlaceholderHeight();
    }

    @Override
    public void initViewData() {
        IUserService userService = ServiceRouter.getInstance().getUserService();
        // The user's stored interests are turned into positions in viewModel.interests, so
        // renderInterestItems can pre-check items by index.
        renderInterestItems(viewModel.getSelectedIndexes(userService.getUserInterest()));
    }

    public void renderInterestItems(List<Integer> selectedIndexes) {
        itemBindings = new ArrayList<>();
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet centerItemAnimatorSet = new AnimatorSet();
        AnimatorSet outerItemAnimatorSet = new AnimatorSet();

        // Entry 0 is the center item, so only the other entries share the circle; with 7
        // interests, itemCount is 6 and the step is 60 degrees.
        int angle = 360 / (viewModel.interests.size() - 1);
        int itemCount = viewModel.interests.size() - 1;
        int radius = DensityUtil.dp2px(mContext, 120);
        // Set by the first outer item's play() call; later outer items chain with() onto it, so
        // every outer animator starts together.
        AnimatorSet.Builder builder = null;

        // 从后往前添加默认先添加兴趣点
        for (int i = itemCount; i >= 0; i--) {

            // Inflated with no parent, so the FrameLayout params set below are the only layout
            // params the view gets.
            TravelItemActivityInterestBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.travel_item_activity_interest, null, false);

            int imageSize = DensityUtil.dp2px(mContext, 75);
            int imageMargin = DensityUtil.dp2px(mContext, 3);

            // The loop runs from itemCount down to 0, so the center item is added last and draws
            // on top of the ring.
            if (i == 0) {
                // 这个是处于中间位置的
                imageSize = DensityUtil.dp2px(mContext, 100);
                imageMargin = DensityUtil.dp2px(mContext, 8);
                // Pivots at half the 100dp size, so the center item grows from its own middle.
                itemBinding.getRoot().setPivotX(imageSize / 2);
                itemBinding.getRoot().setPivotY(imageSize / 2);
                centerItemAnimatorSet
                        .play(ObjectAnimator.ofFloat(itemBinding.getRoot(), "alpha", 0f, 1f))
                        .with(ObjectAnimator.ofFloat(itemBinding.getRoot(), "scaleX", 0f, 1f))
                        .with(ObjectAnimator.ofFloat(itemBinding.getRoot(), "scaleY", 0f, 1f));

            } else {

                // Outer items use the 75dp size, so pivots sit at their centers for the scale and
                // 45-to-0 degree rotation.
                itemBinding.getRoot().setPivotX(imageSize / 2);
                itemBinding.getRoot().setPivotY(imageSize / 2);
                if (builder == null) {
                    builder = outerItemAnimatorSet
                            .play(ObjectAnimator.ofFloat(itemBinding.getRoot(), "scaleX", 0f, 1f))
                            .with(ObjectAnimator.ofFloat(itemBinding.getRoot(), "scaleY", 0f, 1f))
                            .with(ObjectAnimator.ofFloat(itemBinding.getRoot(), "rotation", 45f, 0f))
                            .with(ObjectAnimator.ofFloat(itemBinding.getRoot(), View.X, View.Y, buildArcPath(i - 1, angle, radius, imageSize)));
                } else {
                    builder
                            .with(ObjectAnimator.ofFloat(itemBinding.getRoot(), "scaleX", 0f, 1f))
                            .with(ObjectAnimator.ofFloat(itemBinding.getRoot(), "scaleY", 0f, 1f))
                            .with(ObjectAnimator.ofFloat(itemBinding.getRoot(), "rotation", 45f, 0f))
                            .with(ObjectAnimator.ofFloat(itemBinding.getRoot(), View.X, View.Y, buildArcPath(i - 1, angle, radius, imageSize)));
                }

            }

            // CENTER gravity places each item at the screen middle before the X/Y path animation
            // moves it outward.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageSize, imageSize);
            layoutParams.gravity = Gravity.CENTER;
            itemBinding.getRoot().setLayoutParams(layoutParams);

            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(DensityUtil.dp2px(mContext, 20), DensityUtil.dp2px(mContext, 20));
            // The badge is 20dp square and right-aligned, inset 8dp on the center item and 3dp on
            // outer items.
            badgeParams.setMargins(0, 0, imageMargin, 0);
            badgeParams.gravity = Gravity.RIGHT;
            itemBinding.cbtChecked.setLayoutParams(badgeParams);
            itemBinding.setFunctionBean(viewModel.interests.get(i));
            itemBinding.getRoot().setOnClickListener(new OnPreventDoubleClickListener() {

                @Override
                public void onPreventDoubleClick(View v) {
                    // Each tap flips the current checkbox state, and setItemChecked keeps the
                    // background in step with it.
                    setItemChecked(itemBinding, !itemBinding.cbtChecked.isChecked());
                }
            });
            // i indexes viewModel.interests directly, so selectedIndexes must use the same
            // positions.
            setItemChecked(itemBinding, selectedIndexes.contains(i));

            ((ViewGroup) viewBinding.getRoot()).addView(itemBinding.getRoot());
            itemBindings.add(itemBinding);
        }

        AnimatorSet buttonAnimatorSet = new AnimatorSet();
        buttonAnimatorSet
                .play(ObjectAnimator.ofFloat(viewBinding.ibtnNext, "scaleX", 0f, 1f))
                .with(ObjectAnimator.ofFloat(viewBinding.ibtnNext, "scaleY", 0f, 1f));

        centerItemAnimatorSet.setDuration(1000);
        outerItemAnimatorSet.setDuration(1000);
        buttonAnimatorSet.setDuration(1000);
        // The center item and the ring run together, and both are set to 1000 ms.
        animatorSet.play(centerItemAnimatorSet).with(outerItemAnimatorSet);
        animatorSet.start();
    }

    /**
     * The checkbox state is what onSelectConfirm reads, and the oval background is only its visual
     * mirror.
     */
    public final void setItemChecked(TravelItemActivityInterestBinding itemBinding, boolean isSelected) {
        itemBinding.cbtChecked.setChecked(isSelected);
        if (isSelected) {
            itemBinding.getRoot().setBackgroundResource(R.drawable.travel_bg_interest_ovl);
        } else {
            itemBinding.getRoot().setBackground(null);

        }
    }

    /**
     * Angles are in degrees; because screen y grows downward, a positive angle turns clockwise.
     * For example, an angle of -30 gives (0.866r, -0.5r) from the center, which is up and to the
     * right.
     */
    public PointF rotatePoint(PointF centerPointF, int angle, int radius) {
        double radian = angle * Math.PI / 180;
        double sin = Math.sin(radian);
        double cos = Math.cos(radian);
        float x = (float) (cos * radius + centerPointF.x);
        float y = (float) (sin * radius + centerPointF.y);
        return new PointF(x, y);
    }

    public Path buildArcPath(int index, int angle, int radius, int imagerSize) {
        Path path = new Path();

        // This is the top-left corner that centers an item of imagerSize on the screen, matching
        // where CENTER gravity puts the view, so the X/Y animation starts where the view already
        // is.
        PointF start = new PointF(DensityUtil.getScreenWidth(mContext) / 2 - imagerSize / 2, DensityUtil.getScreenHeight(mContext) / 2 - imagerSize / 2);
        // The ring is turned 30 degrees counter-clockwise, so slot 0 ends at -30 degrees, radius
        // px from the start.
        PointF end = rotatePoint(start, angle * index - 30, radius);
        PointF centerPointF = new PointF(start.x + (end.x - start.x) / 2, start.y + (end.y - start.y) / 2);

        // The first control point is 50dp from the start, 90 degrees further counter-clockwise
        // than the end direction. With slot 0 that is -120 degrees, about (-25dp, -43dp), which
        // bows the curve sideways.
        PointF firstControl = rotatePoint(start, angle * index - 120, DensityUtil.dp2px(mContext, 50));
        // The second control point is offset from the end by the same vector as the first is from
        // the start, so the curve keeps one bulge direction.
        PointF secondControl = new PointF(end.x + firstControl.x - start.x, end.y + firstControl.y - start.y);

        path.moveTo(start.x, start.y);
        path.cubicTo(firstControl.x, firstControl.y, secondControl.x, secondControl.y, end.x, end.y);

        // 增加调试
        LogUtils.info("-------------------------------------" + index + "-------------------------------------");
        LogUtils.info("start=" + start.toString());
        LogUtils.info("end=" + end.toString());
        LogUtils.info("cententPointF=" + centerPointF.toString());
        LogUtils.info("--------------------------------------------------------------------------");

        return path;
    }

    /**
     * 给该页面设置一个占位View，增加顶部距离，适应状态栏高度
     */
    private void adjustStatusBarPlaceholderHeight() {
        // The height equals the status bar height, because onCreate lets content draw under the
        // bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getStatusBarHeight(mContext));
        viewBinding.statusBar.setLayoutParams(layoutParams);
    }

    /**
     * 选择确定
     */
    private void onSelectConfirm(View v) {
        List<FunctionBean> selectedFunctions = new ArrayList<>();
        for (TravelItemActivityInterestBinding item : itemBindings) {
            if (item.cbtChecked.isChecked()) {
                selectedFunctions.add(item.getFunctionBean());
            }
        }

        // An empty selection stops here with a prompt, so nothing is sent to the view model.
        if (StringUtils.isEmptyList(selectedFunctions)) {
            showToast("请选择收听偏好");
            return;
        }

        saveInterests(selectedFunctions);
    }

    /**
     * 点击关闭
     */
    private void onCloseClick(View v) {
        finish();
    }

    public void saveInterests(List<FunctionBean> selectedFunctions) {
        // The dialog is closed in onSaveResult on failure, or in refreshUserAndExit's callback on
        // success.
        showLoadingDialog();

        // The observer is tied to this activity's lifecycle, so a result arriving after
        // destruction is not delivered.
        viewModel.saveInterests(selectedFunctions).observe(this, resultData -> {
            onSaveResult(resultData);
        });
    }

    public final void onSaveResult(IResultData resultData) {

        if (resultData.isSuccess()) {
            // 记录完成兴趣选择设置的时间
            MmkvStore.getInstance().putLong(ServiceHelper.getUserId2(), "LAST_SET_UP_INTEREST_TIME", System.currentTimeMillis());
            refreshUserAndExit();
        } else {
            hideDialog();
            showToast(resultData.getMessage());
        }
    }

    /**
     * 刷新用户信息和退出页面
     */
    public void refreshUserAndExit() {
        // The callback ignores resultCode, so the screen exits to the main tab even if the refresh
        // fails.
        ServiceRouter.getInstance().getUserService().refreshUserData(mContext, new ServiceRouter.ResultCallback() {
            @Override
            public void callback(int resultCode, String msg, Bundle bundle) {
                hideDialog();
                // Opens the main screen with tab 1 selected before this page finishes.
                RouteHelper.navigate(mContext, "/app/MainActivity", "tab", 1);
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // 开启状态栏沉浸
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // Content is laid out under the status bar, and LIGHT_STATUS_BAR asks for dark status
        // icons on the transparent bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through the same handler as the back icon, so both paths close the page
            // the same way.
            viewBinding.ivBack.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    // Click join points of this class's click closures: each sets the listener it was given.
    public static final void bindImageViewClick(InterestSettingActivity o, android.widget.ImageView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    /**
     * Sets listener l on the given ImageButton, in the same way bindImageViewClick does for an
     * ImageView.
     */
    public static final void bindImageButtonClick(InterestSettingActivity o, android.widget.ImageButton v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
}
