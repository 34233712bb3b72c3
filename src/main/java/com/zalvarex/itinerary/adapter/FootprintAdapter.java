/*
 * Lays out footprint places grouped under titles in a grid of four columns, or eight on a tablet.
 * Each title spans a full row, and its places fill square cells below it. setData flattens the
 * ordered groups into two lists kept the same length: viewTypes holds a layout id per row, and
 * items holds a Pair of row data and a position marker. onBindViewHolder reads those markers to
 * set margins and builds each title's count from the group size or from countOverrides. The
 * RecyclerView's context must be an Activity, because both the cell sizing and the layout manager
 * setup cast it.
 */
package com.zalvarex.itinerary.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DensityUtil;

import com.base.library.util.TabletUtils;
import com.bumptech.glide.Glide;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.adapter.base.BaseAdapter;
import com.zalvarex.itinerary.databinding.ItemFootprintContentBinding;
import com.zalvarex.itinerary.databinding.ItemFootprintTitleBinding;
import com.zalvarex.itinerary.https.bean.FootPrintBean;

import span.SpanUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FootprintAdapter extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder> {
    /**
     * These keys map to the two layout ids in layoutIds, and those ids also serve as the view
     * types.
     */
    public final String contentKey = "rid_content";
    public final String titleKey = "rid_title";
    public ArrayList viewTypes = new ArrayList();
    public HashMap layoutIds = new HashMap();
    public ArrayList items = new ArrayList();
    public LinkedHashMap<String, ArrayList<FootPrintBean.AddressInfo>> groups;
    /**
     * Optional map from a group title to the count text shown in place of the group size; it may
     * be null.
     */
    public Map countOverrides;

    /**
     * Registering both layouts here means view types can be compared with layoutIds before setData
     * runs.
     */
    public FootprintAdapter() {
        layoutIds.put(titleKey, R.layout.item_footprint_title);
        layoutIds.put(contentKey, R.layout.item_footprint_content);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapter.BaseViewHolder holder, int position) {
        if (getItemViewType(position) == (int) layoutIds.get(titleKey)) {
            ItemFootprintTitleBinding binding = (ItemFootprintTitleBinding) holder.binding;
            String title = (String) ((Pair) items.get(position)).first;
            ViewGroup.MarginLayoutParams defaultLayoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
            // A "top" marker removes the title's top margin, and any other marker gives dp2px of
            // 24.
            if (((String) ((Pair) items.get(position)).second).equals("top")) {
                defaultLayoutParams.topMargin = 0;
            } else {
                defaultLayoutParams.topMargin = DensityUtil.dp2px(binding.getRoot().getContext().getApplicationContext(), 24);
            }
            binding.getRoot().setLayoutParams(defaultLayoutParams);
            // The title must be a key in groups, because its list size supplies the default count.
            String count = "" + ((ArrayList) groups.get(title)).size();
            if (countOverrides != null && countOverrides.get(title) != null) {
                count = (String) countOverrides.get(title);
            }
            // A title X with five places gives "X 5 个地点", and the highlight is applied to the
            // count text "5".
            String sfs = String.format(title + " %s 个地点", count);
            // The count can be empty only through an override of "", in which case just the title
            // is shown.
            if (!TextUtils.isEmpty(count)) {
                SpannableString spannableString = new SpannableString(sfs);
                SpanUtil.highlight(spannableString, binding.getRoot().getContext().getColor(R.color.itinerary_light_blue_background), count);
                binding.titleText.setText(spannableString);
            } else {
                binding.titleText.setText(title);
            }
        } else if (getItemViewType(position) == (int) layoutIds.get(contentKey)) {
            ItemFootprintContentBinding binding = (ItemFootprintContentBinding) holder.binding;
            FootPrintBean.AddressInfo data = (FootPrintBean.AddressInfo) ((Pair) items.get(position)).first;
            // Without a photo, any pending Glide load on the recycled view is cleared before the
            // default image is set, so a stale image cannot arrive later.
            if (data != null && data.getPhoto() != null) {
                Glide.with(binding.getRoot().getContext()).load(data.getPhoto()).override(binding.iv.getWidth(), binding.iv.getHeight()).placeholder(R.drawable.img_default).into(binding.iv);
            } else {
                Glide.with(binding.getRoot().getContext()).clear(binding.iv);
                binding.iv.setImageResource(R.drawable.img_default);
            }
            binding.tvContent.setText(data.getAddressName());
            ViewGroup.MarginLayoutParams defaultLayoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
            // A "right" marker, set by setData on every third place after the first, gets a start
            // margin of dp2px 10.
            if (((String) ((Pair) items.get(position)).second).equals("right")) {
                defaultLayoutParams.setMarginStart(DensityUtil.dp2px(binding.getRoot().getContext().getApplicationContext(), 10));
            } else {
                defaultLayoutParams.setMarginStart(0);
            }
            binding.getRoot().setLayoutParams(defaultLayoutParams);
        }
    }

    @NonNull
    @Override
    public BaseAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding bind = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        if (viewType == R.layout.item_footprint_content) {
            ItemFootprintContentBinding contentBinding = (ItemFootprintContentBinding) bind;
            // The column count must match the span count chosen in onAttachedToRecyclerView, or
            // the cells will not fill the row.
            int clc = TabletUtils.isTablet((Activity) parent.getContext()) ? 8 : 4;
            // Square cells filling the screen width, with spacing around each column
            int offset = DensityUtil.dp2px(parent.getContext(), 10) * (clc + 1);
            // If dp2px of 10 gives 30 on a 1080-pixel-wide phone, then offset = 30 × 5 = 150 and
            // size = (1080 − 150) / 4 = 232 pixels per side.
            int size = (DensityUtil.getScreenWidth(parent.getContext()) - offset) / clc;
            LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(size, size);
            contentBinding.iv.setLayoutParams(ivParams);
        }
        return new BaseAdapter.BaseViewHolder(bind);
    }

    /**
     * Rebuilds both lists without notifying the adapter, so the caller must trigger a refresh
     * afterwards.
     */
    public void setData(LinkedHashMap<String, ArrayList<FootPrintBean.AddressInfo>> groups, Map countOverrides) {
        this.groups = groups;
        viewTypes.clear();
        items.clear();
        // LinkedHashMap iteration keeps the groups in insertion order, and each title row comes
        // before its places.
        for (String key : this.groups.keySet()) {
            items.add(new Pair(key, "top"));
            viewTypes.add(layoutIds.get(titleKey));
            ArrayList<FootPrintBean.AddressInfo> addresses = this.groups.get(key);
            for (int i = 0; i < addresses.size(); i++) {
                // The markers run as follows: i = 0, 1, 2 give "0", "1", "2", i = 3 gives "right",
                // i = 4 and 5 give "4" and "5", and i = 6 gives "right" again.
                if (i != 0 && (i % 3) == 0) {
                    items.add(new Pair(addresses.get(i), "right"));
                } else {
                    items.add(new Pair(addresses.get(i), "" + i));
                }
                viewTypes.add(layoutIds.get(contentKey));
            }
        }
        // Stored after the rebuild; a null value makes every title use its group size.
        this.countOverrides = countOverrides;
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (int) viewTypes.get(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Uses the same four-or-eight rule as onCreateViewHolder, so the cell width and the span
        // count agree.
        int spanCount = TabletUtils.isTablet((Activity) recyclerView.getContext()) ? 8 : 4;
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));

        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final int tsc = spanCount;
            ((GridLayoutManager) lm).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Titles take the full row
                    if (getItemViewType(position) == (int) layoutIds.get(titleKey)) {
                        return tsc;
                    }

                    return 1;
                }
            });
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every item gets dp2px of 10 on its right and bottom edges, titles included.
                    outRect.bottom = outRect.right = DensityUtil.dp2px(view.getContext(), 10);
                }
            });
        }
    }
}
