/*
 * Adapter item for choosing a custom tour length. A header row opens and closes a three-column
 * grid of hour options. Picking an option updates the header text, records its index and closes
 * the grid, and a tap on the tips text passes the chosen hours to a HourSelectListener. The grid
 * is built once per RecyclerView, but the click listeners are attached again on every bind through
 * the same AspectJ join point and OnClickInterceptor pattern used for the museum card. Labels and
 * hour values are parallel arrays read with the same index.
 */
package com.zalvarex.travel.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.CheckDefaultAdapter;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.adapter.SelectableAdapterItem;
import com.base.library.util.StringUtils;
import com.base.library.util.TransitionUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelItemScenicLineV3CustomBinding;

import com.zalvarex.module.unimp.BR;
import app.ui.ToastUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ScenicLineV3CustomItem extends DefaultAdapter.AdapterItem {
    /**
     * Static part for the header row's setOnClickListener call.
     */
    public static JoinPoint.StaticPart toggleClickJoinPoint;
    /**
     * Static part for the tips text's setOnClickListener call.
     */
    public static JoinPoint.StaticPart hourClickJoinPoint;
    /**
     * May be null; both places that call it check for null first.
     */
    public HourSelectListener listener;
    /**
     * Read in bindHolder to show or hide confirmText.
     */
    public boolean expanded;
    public Context context;
    /**
     * Index i here pairs with index i in hourValues, so both arrays must keep the same length,
     * five entries each.
     */
    public String[] hourLabels = {"1小时", "2小时", "3小时", "半天", "1天"};
    /**
     * Hours per label: "半天" maps to 4.0 and "1天" to 8.0.
     */
    public float[] hourValues = {1.0f, 2.0f, 3.0f, 4.0f, 8.0f};
    /**
     * Set when an option is tapped; the confirm handler reads the adapter's selection instead.
     */
    public int selectedHourIndex = 0;

    public ScenicLineV3CustomItem(Context context) {
        // The item has no data object; its state lives in the fields above.
        super(R.layout.travel_item_scenic_line_v3_custom, null, 0);
        this.context = context;
    }

    /**
     * Static accessor the confirm listener uses to get a context for its toast.
     */
    public static Context contextOf(ScenicLineV3CustomItem item) {
        return item.context;
    }

    static {
        initJoinPoints();
    }

    // Static parts of the woven setOnClickListener join points
    private static void initJoinPoints() {
        Factory factory = new Factory("ScenicLineV3CustomItem.java", ScenicLineV3CustomItem.class);
        toggleClickJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.LinearLayout", "android.view.View$OnClickListener", "l", "", "void"), 46);
        hourClickJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 52);
    }

    /**
     * Plain setOnClickListener with the same argument order as the closure state built in
     * bindHolder.
     */
    public static final void bindToggleClick(ScenicLineV3CustomItem scenicLineV3CustomItem, LinearLayout linearLayout, View.OnClickListener onClickListener, JoinPoint joinPoint) {
        linearLayout.setOnClickListener(onClickListener);
    }

    public static final void bindHourClick(ScenicLineV3CustomItem scenicLineV3CustomItem, TextView textView, View.OnClickListener onClickListener, JoinPoint joinPoint) {
        textView.setOnClickListener(onClickListener);
    }

    @Override
    public void bindHolder(DefaultViewHolder defaultViewHolder, ViewDataBinding dataBinding, int i) {
        // Any Throwable from the woven calls is rethrown unchanged through sneakyThrow.
        try {
            super.bindHolder(defaultViewHolder, dataBinding, i);
            TravelItemScenicLineV3CustomBinding binding = (TravelItemScenicLineV3CustomBinding) dataBinding;
            binding.confirmText.setVisibility(this.expanded ? View.VISIBLE : View.GONE);
            // The null-adapter check builds the grid only once, so rebinding does not stack more
            // item decorations or replace the adapter and its items.
            if (binding.optionsList.getAdapter() == null) {
                setupHourList(binding);
            }
            LinearLayout layout = binding.inputLayout;
            OnPreventDoubleClickListener listener = new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View view) {
                    togglePanel(binding);
                }
            };
            JoinPoint joinPoint = Factory.makeJP(toggleClickJoinPoint, this, layout, listener);
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                    new ScenicLineToggleClickAction(new Object[]{this, layout, listener, joinPoint}).linkClosureAndJoinPoint(4113),
                    layout,
                    listener
            );

            TextView textView = binding.customTips;
            OnPreventDoubleClickListener confirmListener = new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View view) {
                    // The cast holds because setupHourList always installs a CheckDefaultAdapter
                    // before this listener can run.
                    CheckDefaultAdapter itemAdapter = (CheckDefaultAdapter) binding.optionsList.getAdapter();
                    // With nothing selected, the user gets a toast and the listener is not called.
                    if (StringUtils.isEmptyList(itemAdapter.getSelectedItems())) {
                        ToastUtils.showToastIfNotEmpty(ScenicLineV3CustomItem.contextOf(ScenicLineV3CustomItem.this), "请选择游览时长");
                        return;
                    }
                    // The first selected entry is treated as an Integer index into hourValues; for
                    // example, index 3 yields 4.0 hours.
                    int itemAdapterIndex = (Integer) itemAdapter.getSelectedItems().get(0);
                    float hourValue = hourValues[itemAdapterIndex];
                    // The listener is read at tap time, so one set later through setListener still
                    // receives the value.
                    HourSelectListener hourListener = ScenicLineV3CustomItem.this.listener;
                    if (hourListener != null) {
                        hourListener.onHourSelected(hourValue);
                    }
                }
            };
            JoinPoint confirmJoinPoint = Factory.makeJP(hourClickJoinPoint, this, textView, confirmListener);
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                    new ScenicLineHourClickAction(new Object[]{this, textView, confirmListener, confirmJoinPoint}).linkClosureAndJoinPoint(4113),
                    textView,
                    confirmListener
            );
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void togglePanel(TravelItemScenicLineV3CustomBinding binding) {
        // The fade transition starts before the visibility change, so the show or hide is
        // animated.
        TransitionUtils.newBuilder(binding.getRoot())
                .addTransition(binding.optionsList, TransitionUtils.TransitionType.FADE)
                .begin();
        // The grid opens if it was hidden and closes otherwise; the arrow turns to 270 degrees
        // when open and 90 when closed, and onPanelExpanded fires only on opening.
        boolean nowExpanded = binding.optionsList.getVisibility() == View.GONE;
        binding.optionsList.setVisibility(nowExpanded ? View.VISIBLE : View.GONE);
        binding.arrowImage.setRotation(nowExpanded ? 270.0f : 90.0f);
        if (nowExpanded && listener != null) {
            listener.onPanelExpanded();
        }
    }

    public void setupHourList(TravelItemScenicLineV3CustomBinding binding) {
        // Three columns with vertical scrolling disabled, so the five options sit in two rows of 3
        // and 2.
        binding.optionsList.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.optionsList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets a right and top gap of default_margin_10 pixels.
                outRect.right = view.getResources().getDimensionPixelSize(com.base.library.R.dimen.default_margin_10);
                outRect.top = outRect.right;
            }
        });
        // The context must be an Activity, or this cast throws.
        CheckDefaultAdapter adapter = new CheckDefaultAdapter((Activity) context);
        binding.optionsList.setAdapter(adapter);
        for (int i = 0; i < hourLabels.length; i++) {
            String label = hourLabels[i];
            final int index = i;
            // Each option binds its label through BR.data and its checked state through
            // BR.checked.
            SelectableAdapterItem item = new SelectableAdapterItem(R.layout.travel_item_scenic_line_v3_custom_hour, label, BR.data, BR.checked);
            item.setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View view) {
                    // Tapping the option already selected returns early, so the grid stays open.
                    if (item.isSelected()) {
                        return;
                    }
                    item.getPosition();
                    // Refreshes checked states, stores the index, shows the label in the header,
                    // then closes the grid, since togglePanel hides it when it is visible.
                    adapter.notifyDataSetChanged();
                    selectedHourIndex = index;
                    binding.hourText.setText(label);
                    togglePanel(binding);
                }
            });
            // Items are added without notifying, and a single notifyDataSetChanged after the loop
            // refreshes the grid once.
            adapter.addItemWithoutNotify(item);
        }
        adapter.notifyDataSetChanged();
    }

    public void setListener(HourSelectListener listener) {
        this.listener = listener;
    }

    // Rethrows any throwable from the woven advice call unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receives the confirmed hours value and a notice each time the option grid opens.
     */
    public interface HourSelectListener {
        void onHourSelected(float timeValue);

        void onPanelExpanded();
    }
}
