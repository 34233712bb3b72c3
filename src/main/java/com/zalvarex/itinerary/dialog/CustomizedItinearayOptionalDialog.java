/*
 * Lets the user pick trip preferences from three option lists and starts itinerary planning with
 * them. initViews gets the view model and fills three RecyclerViews through setupOptionList, each
 * with its own CheckDefaultAdapter whose item clicks go to onOptionItemClicked. A click on either
 * view registered in the constructor runs onClick, which reads each list through
 * getSelectedItemsText, writes a labelled summary into routeRequest.extraDemands, opens
 * ItineraryPlaneAnimationActivity with the request and finishes the host activity.
 */
package com.zalvarex.itinerary.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.CheckDefaultAdapter;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.adapter.SelectableAdapterItem;
import com.base.library.base.BaseActivity;
import com.base.library.base.BaseBottomDialog;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.activity.ItineraryPlaneAnimationActivity;
import com.zalvarex.itinerary.databinding.DialogCustomizedItinearayOptionalBinding;
import com.zalvarex.itinerary.https.req.RoutePlantReq;
import com.zalvarex.itinerary.viewModel.ItinearayOptionalDialogViewModel;

import app.ui.DensityUtil;
import com.zalvarex.module.unimp.BR;

import java.util.ArrayList;
import java.util.List;

public class CustomizedItinearayOptionalDialog extends BaseBottomDialog<DialogCustomizedItinearayOptionalBinding> implements View.OnClickListener {
    public RoutePlantReq routeRequest;
    public ItinearayOptionalDialogViewModel viewModel;

    /**
     * Both views send clicks to onClick, which writes into routeRequest, so request must be
     * non-null before either one is tapped.
     */
    public CustomizedItinearayOptionalDialog(Context context, RoutePlantReq request) {
        super(context);
        binding.i.setOnClickListener(this);
        binding.g.setOnClickListener(this);
        this.routeRequest = request;
    }

    private void dismissOnClick(View v) {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_customized_itinearay_optional;
    }

    @Override
    public void initViews() {
        // The cast requires hostActivity to implement ViewModelStoreOwner, or a ClassCastException
        // is thrown; viewModel must be set here because the three lists below take their data from
        // it.
        viewModel = ServiceRouter.getInstance().getViewModel((ViewModelStoreOwner) hostActivity, ItinearayOptionalDialogViewModel.class);
        // binding.b only closes the dialog and leaves routeRequest untouched.
        binding.b.setOnClickListener(v -> dismissOnClick(v));
        // The tag list is a three-column grid with centred text and a maxCount of 3, while the
        // plan and budget lists below are single columns with start-aligned text and a maxCount of
        // 1.
        setupOptionList(binding.e,
                viewModel.getTags(),
                3,
                true,
                new GridLayoutManager(hostActivity, 3));
        setupOptionList(binding.f,
                viewModel.getPlanHints(),
                1,
                false,
                new GridLayoutManager(hostActivity, 1));
        setupOptionList(binding.d,
                viewModel.getBudgetHints(),
                1,
                false,
                new GridLayoutManager(hostActivity, 1));
    }


    /**
     * Joins the data strings of the selected items with commas, in the order getSelectedItems
     * returns their indexes; for items A, B, C with [0, 2] selected it returns "A,C". An empty
     * string comes back when the list has no adapter or nothing is selected, and onClick then
     * skips that section.
     */
    public final String getSelectedItemsText(RecyclerView rv) {
        CheckDefaultAdapter adapter = (CheckDefaultAdapter) rv.getAdapter();
        if (adapter == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        List<Integer> selectedIntArr = adapter.getSelectedItems();
        for (int i = 0; i < selectedIntArr.size(); i++) {
            SelectableAdapterItem<String> item = (SelectableAdapterItem<String>) adapter.getItems().get(selectedIntArr.get(i));
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(item.getData().toString());
        }
        return stringBuilder.toString();
    }


    /**
     * Sets up one list: a layout manager, 10 dp of right and bottom space around every cell, and
     * an adapter given maxCount with one selectable item per string. isCenter is captured by each
     * item's bindHolder, so the alignment is applied again on every rebind.
     */
    public final void setupOptionList(RecyclerView rv, List<String> data, int maxCount, boolean isCenter, RecyclerView.LayoutManager layoutManager) {
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = DensityUtil.dpToPx(hostActivity, 10.0F);
                outRect.bottom = DensityUtil.dpToPx(hostActivity, 10.0F);
            }
        });
        final CheckDefaultAdapter adapter = new CheckDefaultAdapter(hostActivity);
        adapter.setMaxCount(maxCount);
        List<DefaultAdapter.AdapterItem> itemList = new ArrayList<>();
        for (String s : data) {
            SelectableAdapterItem<String> item = new SelectableAdapterItem<String>(R.layout.item_itinearay_option, s, BR.data, BR.checked) {
                @Override
                public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
                    super.bindHolder(holder, binding, position);
                    //设置文字对齐方式
                    TextView tvCenter = holder.getViewOfType(R.id.tvItem, TextView.class);
                    tvCenter.setTextAlignment(isCenter ?
                            View.TEXT_ALIGNMENT_CENTER :
                            View.TEXT_ALIGNMENT_VIEW_START);
                }
            };

            // The listener captures its own item and this list's adapter, so a click is handled
            // against the right list.
            item.setOnClickListener(v -> onOptionItemClicked(item, adapter, v));
            itemList.add(item);
        }
        rv.setAdapter(adapter);
        adapter.setItems(itemList);
    }

    /**
     * Any option click enables binding.g, then redraws every row of that list so each item's
     * bindHolder runs again.
     */
    public final void onOptionItemClicked(SelectableAdapterItem<String> item, CheckDefaultAdapter adapter, View v) {
        item.getPosition();
        binding.g.setEnabled(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the demand text from the non-empty lists as a label, the joined text and a full stop.
     * Tags "A,B", no pace and budget "C" give "旅行偏好:A,B。旅行预算:C。", and no selection at all gives an
     * empty string. It then shows the loading dialog when the context is a BaseActivity, passes
     * the request under "req" and finishes hostActivity.
     */
    @Override
    public void onClick(View v) {
        //获取选中项
        String tagText = getSelectedItemsText(binding.e);
        String rhythmText = getSelectedItemsText(binding.f);
        String payText = getSelectedItemsText(binding.d);
        StringBuilder demands = new StringBuilder();
        if (!TextUtils.isEmpty(tagText)) {
            demands.append("旅行偏好:");
            demands.append(tagText).append("。");
        }
        if (!TextUtils.isEmpty(rhythmText)) {
            demands.append("旅行节奏:");
            demands.append(rhythmText).append("。");
        }
        if (!TextUtils.isEmpty(payText)) {
            demands.append("旅行预算:");
            demands.append(payText).append("。");
        }
        // The request object is changed in place, so the caller's instance carries the demands as
        // well.
        routeRequest.extraDemands = demands.toString();
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).showLoadingDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("req", routeRequest);
        RouteHelper.startActivity(getContext(), ItineraryPlaneAnimationActivity.class, bundle);
        hostActivity.finish();
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void attachCloseClickListener(CustomizedItinearayOptionalDialog host, com.base.library.widget.TintImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // host and joinPoint are ignored; only the listener is set on view.
        view.setOnClickListener(listener);
    }

    public static final void attachPrefClickListener(CustomizedItinearayOptionalDialog host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void attachPaceClickListener(CustomizedItinearayOptionalDialog host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
