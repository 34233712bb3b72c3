/*
 * Shows a banner telling the user they are near one or more scenic spots, with an expandable list
 * of them, driven by location updates and NearbyScenicRemindVM's nearbyScenicList. Location
 * changes call refreshData at most once every five minutes. The resulting list flows into
 * refreshList, which rebuilds the adapter items and the tip text, and into expand or collapse when
 * the list is open. The checked state of detailsText records whether the list is expanded, and the
 * shared animator field lets each height animation cancel the other. Clicks on detailsText are
 * installed through OnClickInterceptor with an AroundClosure.
 */
package com.zalvarex.travel.component;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.component.BaseViewComponent;
import com.base.library.util.StringUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.DivisionItemDecoration;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelComponentNearbyScenicRemindBinding;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.viewModel.NearbyScenicRemindVM;

import com.zalvarex.module.unimp.BR;
import java.util.ArrayList;
import java.util.List;

import span.SpanUtil;
import app.ui.DensityUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Title:附近景区 viewComponent
 */
public class NearbyScenicRemindComponent extends BaseViewComponent {
    /**
     * Built once in the static initializer and reused by initRecyclerView for its join point.
     */
    public static JoinPoint.StaticPart remindClickStaticPart;

    public NearbyScenicRemindVM viewModel;

    public TravelComponentNearbyScenicRemindBinding binding;

    /**
     * Wall-clock millis of the last location-triggered refresh; it starts at 0, so the first
     * location update always refreshes.
     */
    public long lastLocationTime;

    static {
        initJoinPoints();
    }

    public NearbyScenicRemindComponent(ViewModelStoreOwner owner) {
        super(owner);
        viewModel = getViewModel(owner, NearbyScenicRemindVM.class);
        // Both observers follow the owner's lifecycle, so owner must also be a LifecycleOwner;
        // list updates that arrive before getView are ignored in onScenicListChanged.
        LocationLD.getInstance().observe((LifecycleOwner) owner, this::onLocationChanged);
        viewModel.nearbyScenicList.observe((LifecycleOwner) owner, this::onScenicListChanged);
    }

    // Static join point description for the intercepted setOnClickListener call
    private static void initJoinPoints() {
        Factory factory = new Factory("NearbyScenicRemindComponent.java", NearbyScenicRemindComponent.class);
        remindClickStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.CheckedTextView", "android.view.View$OnClickListener",
                "l", "", "void"), 81);
    }

    @Override
    public void refreshData() {
        // Loads with the latest coordinates held by LocationLD; results arrive through
        // nearbyScenicList.
        viewModel.loadNearbyScenics(LocationLD.getInstance().latitude(), LocationLD.getInstance().longitude());
    }

    @Override
    public View getView() {
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.travel_component_nearby_scenic_remind, null, false);
            // Runs only alongside the inflation, so the adapter and click listener are set up a
            // single time.
            initRecyclerView();
        }
        return binding.getRoot();
    }

    /**
     * Rebuilds every adapter item from the current list and updates the tip banner; needs binding
     * and the adapter set by initRecyclerView.
     */
    public void refreshList() {
        DefaultAdapter adapter = (DefaultAdapter) binding.scenicList.getAdapter();
        List<DefaultAdapter.AdapterItem> items = new ArrayList<>();
        for (ScenicDetailsBean scenic : viewModel.nearbyScenicList.getValue()) {
            // Each row binds its ScenicDetailsBean to BR.scenicDetails and opens that spot's
            // detail page, with OnPreventDoubleClickListener filtering repeated taps.
            DefaultAdapter.AdapterItem item = new DefaultAdapter.AdapterItem(R.layout.travel_item_component_nearby_scenic_remind, scenic, BR.scenicDetails, new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    ServiceRouter.getInstance().getTravelService().goScenicDetailPage(remindContext(NearbyScenicRemindComponent.this), scenic.scenicId, scenic.scenicTag);
                }
            });
            items.add(item);
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        String tipsText = "";
        // There are three cases. An empty list hides the banner and leaves tipsText empty. One
        // spot shows its name with the more icon. Several show the fixed multi-spot label with the
        // spinner arrow drawable.
        if (StringUtils.isEmptyList(viewModel.nearbyScenicList.getValue())){
            binding.getRoot().setVisibility(View.GONE);
        }else if (viewModel.nearbyScenicList.getValue().size() == 1) {
            tipsText = viewModel.nearbyScenicList.getValue().get(0).getName();
            binding.detailsText.setText("景区导览");
            Drawable drawable = context.getDrawable(R.mipmap.icon_more_orange);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//dr 必须设置这个否则不显示
            binding.detailsText.setCompoundDrawables(null, null, drawable, null);
        }else {
            binding.detailsText.setText("查看");
            Drawable drawable = context.getDrawable(R.drawable.travel_selector_triangle_spinner_orange);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//dr 必须设置这个否则不显示
            binding.detailsText.setCompoundDrawables(null, null, drawable, null);
            binding.getRoot().setVisibility(View.VISIBLE);
            tipsText = "多个景区";
        }
        // Only non-empty tips get here; the tip is coloured orange and bolded where it occurs in
        // the formatted sentence, e.g. a single spot's name is highlighted inside it.
        if (!TextUtils.isEmpty(tipsText)){
            binding.getRoot().setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(String.format("您已靠近 %s 范围", tipsText));
            SpanUtil.setForegroundColor(spannableString, context.getColor(com.base.library.R.color.text_color_orange), tipsText);
            SpanUtil.setSpan(spannableString, tipsText, new StyleSpan(Typeface.BOLD));
            binding.tipsText.setText(spannableString);

        }
    }

    /**
     * Shared by collapse and expand; each cancels the previous animation before replacing it, so
     * two never drive the height at once.
     */
    public ValueAnimator animator;

    /**
     * Shrinks the list from its current height to 0 over 300 ms, editing the existing layout
     * params each frame, and unchecks detailsText immediately rather than at the end.
     */
    public void collapse() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(binding.scenicList.getHeight(), 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //获得改变后的值
                int currentValue = (Integer) valueAnimator.getAnimatedValue();
                binding.scenicList.getLayoutParams().height = currentValue;
                //刷新view
                binding.scenicList.requestLayout();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                binding.scenicList.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.setDuration(300);
        animator.start();
        binding.detailsText.setChecked(false);
    }

    /**
     * Sets a vertical layout manager, a divider using the default_margin dimension for both sizes,
     * and a DefaultAdapter; context must be an Activity for the cast, and any throwable is
     * rethrown unchanged.
     */
    public void initRecyclerView() {
        try {
            binding.scenicList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            int divisionHeight = (int) context.getResources().getDimension(com.base.library.R.dimen.default_margin);
            binding.scenicList.addItemDecoration(new DivisionItemDecoration(context.getColor(com.base.library.R.color.diving), LinearLayoutManager.VERTICAL, divisionHeight, divisionHeight));
            binding.scenicList.setAdapter(new DefaultAdapter((Activity) context));
            CheckedTextView detailsText = binding.detailsText;
            View.OnClickListener listener = this::onRemindClicked;
            // The click interceptor aspect receives a closure that performs the actual setOnClickListener call
            JoinPoint joinPoint = Factory.makeJP(remindClickStaticPart, this, detailsText, listener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            // The order here matches the indexes 0 to 3 that NearbyScenicRemindClickAdvice.run
            // reads.
            Object[] state = {this, detailsText, listener, joinPoint};
            interceptor.aroundViewSetOnClickListener(new NearbyScenicRemindClickAdvice(state).linkClosureAndJoinPoint(4113), detailsText, listener);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static Context remindContext(NearbyScenicRemindComponent nearbyScenicRemindComponent){
        return nearbyScenicRemindComponent.context;
    }

    /**
     * The actual setOnClickListener call, reached from the closure's run; the join point is
     * unused.
     */
    public static final void applyRemindClickListener(NearbyScenicRemindComponent nearbyScenicRemindComponent, CheckedTextView remindView, View.OnClickListener l, JoinPoint describable) {
        remindView.setOnClickListener(l);
    }

    /**
     * An empty or null list does nothing, and exactly one spot opens its detail page; otherwise
     * the checked state chooses between collapse and expand, toggling the list.
     */
    public final void onRemindClicked(View view) {
        if (StringUtils.isEmptyList(viewModel.nearbyScenicList.getValue())) {
            return;
        }

        if (viewModel.nearbyScenicList.getValue().size() == 1) {
            ScenicDetailsBean scenic = viewModel.nearbyScenicList.getValue().get(0);
            ServiceRouter.getInstance().getTravelService().goScenicDetailPage(context, scenic.scenicId, scenic.scenicTag);
        } else {
            if (binding.detailsText.isChecked()) {
                collapse();
            } else {
                expand();
            }
        }
    }

    public final void onLocationChanged(AMapLocation aMapLocation) {
        // Allows one refresh per 300000 ms (five minutes): with the last refresh at time t, an
        // update at t+200s is ignored and one at t+301s reloads.
        if (lastLocationTime < System.currentTimeMillis() - 300000) {
            refreshData();
            lastLocationTime = System.currentTimeMillis();
        }
    }

    public final void onScenicListChanged(List<ScenicDetailsBean> nearbyScenics) {
        // getView has not inflated the layout yet, so there is nothing to update.
        if (binding == null) {
            return;
        }

        refreshList();
        // An open list is resized to the new count, or closed when one spot or fewer remain; a
        // closed list stays closed.
        if (binding.detailsText.isChecked()) {
            if (nearbyScenics.size() > 1) {
                expand();
            } else {
                collapse();
            }
        }
    }

    /**
     * Makes the list visible first, then animates its height from the current value to 40dp per
     * spot over 300 ms; e.g. 3 spots at density 3 give 120 × 3 = 360px, and a null list gives a
     * target of 0.
     */
    public void expand() {
        if (animator != null) {
            animator.cancel();
        }
        binding.scenicList.setVisibility(View.VISIBLE);
        int scenicNumber = 0;
        if (viewModel.nearbyScenicList.getValue() != null) {
            scenicNumber = viewModel.nearbyScenicList.getValue().size();
        }
        animator = ValueAnimator.ofInt(binding.scenicList.getHeight(), DensityUtil.dpToPx(context, 40) * scenicNumber);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //获得改变后的值
                int currentValue = (Integer) valueAnimator.getAnimatedValue();
                // Replaces the layout params each frame, whereas collapse edits the existing ones
                // in place.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, currentValue);
                binding.scenicList.setLayoutParams(lp);
            }
        });
        animator.setDuration(300);
        animator.start();
        binding.detailsText.setChecked(true);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
