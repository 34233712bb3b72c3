/*
 * Flattens a list of itinerary groups into one list of rows: a title row for each group, followed
 * by a content row for each scenic spot in it. setGroups builds two parallel lists. itemTypes
 * holds each row's layout resource, and data holds the matching PlaningBean or PlaningBean.Info.
 * Both getItemViewType and onBindViewHolder read these lists by position, and the view type is the
 * layout id itself, inflated directly. Content rows show name, introduction and first photo, and
 * their top margin depends on the row above.
 */
package com.zalvarex.itinerary.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItemItineraryPlanningContentBinding;
import com.zalvarex.itinerary.databinding.ItemItineraryPlanningTitleBinding;

import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItineraryPlanningAdapterV2 extends RecyclerView.Adapter<ItineraryPlanningAdapterV2.ViewHolder> {

    private HashMap<String, Integer> layoutIds = new HashMap<>();
    private final String titleKey = "rid_title";
    private final String contentKey = "rid_content";
    /**
     * Row layout ids in display order, kept the same length as data.
     */
    private ArrayList<Integer> itemTypes;
    /**
     * Holds a PlaningBean for each title row and a PlaningBean.Info for each content row; the
     * casts in onBindViewHolder rely on the matching entry in itemTypes.
     */
    private ArrayList<Object> data = new ArrayList<>();
    // [
    // {
    // groupName: 'A',
    // groupTitle： '第1组标题',
    // 	scenicInfos: [
    // 		{
    // 			scenicName: '第2组景点2',
    // 		}
    // 	]
    // }
    // ]
    private List<com.zalvarex.itinerary.https.bean.PlaningBean> groups = new ArrayList<>();


    public ItineraryPlanningAdapterV2() {
        layoutIds.put(titleKey, R.layout.item_itinerary_planning_title);
        layoutIds.put(contentKey, R.layout.item_itinerary_planning_content);
        itemTypes = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewType, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == layoutIds.get(titleKey)) {
            ItemItineraryPlanningTitleBinding binding = (ItemItineraryPlanningTitleBinding) holder.binding;
            // For group name "A" and group title "Day one", this produces "A Day one".
            String title = ((com.zalvarex.itinerary.https.bean.PlaningBean) data.get(position)).getGroupName() + " "
                    + ((com.zalvarex.itinerary.https.bean.PlaningBean) data.get(position)).getGroupTitle();
            binding.title.setText(title);
        } else {
            ItemItineraryPlanningContentBinding binding = (ItemItineraryPlanningContentBinding) holder.binding;
            binding.title.setText(((com.zalvarex.itinerary.https.bean.PlaningBean.Info) data.get(position)).getScenicName());
            binding.description.setText(((com.zalvarex.itinerary.https.bean.PlaningBean.Info) data.get(position)).getIntroduction());
            // / 如果上一个item是title则上边距10 否则16
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.rootLayout.getLayoutParams();
            // A content row is never at position 0, since setGroups always adds a group's title
            // before its spots, so position - 1 is a valid index here.
            if (itemTypes.get(position - 1) == layoutIds.get(titleKey)) {
                marginLayoutParams.topMargin = DensityUtil.dpToPx(binding.getRoot().getContext().getApplicationContext(), 10f);
            } else {
                marginLayoutParams.topMargin = DensityUtil.dpToPx(binding.getRoot().getContext().getApplicationContext(), 16f);
            }
            // The photo is loaded only when the list exists, is not empty and its first url is
            // non-null; otherwise the default image is shown.
            if (((com.zalvarex.itinerary.https.bean.PlaningBean.Info) data.get(position)).getPhotos() != null && ((com.zalvarex.itinerary.https.bean.PlaningBean.Info) data.get(position)).getPhotos().size() > 0 && ((com.zalvarex.itinerary.https.bean.PlaningBean.Info) data.get(position)).getPhotos().get(0).url != null) {
                Glide.with(binding.getRoot().getContext())
                        .load(((com.zalvarex.itinerary.https.bean.PlaningBean.Info) data.get(position)).getPhotos().get(0).url)
                        .override(binding.icon.getWidth(), binding.icon.getHeight())
                        .placeholder(R.drawable.img_default)
                        .into(binding.icon);
            } else {
                // Clearing first cancels any request started for an earlier row on this recycled
                // view, so a late result cannot replace the default image.
                Glide.with(binding.getRoot().getContext()).clear(binding.icon);
                binding.icon.setImageResource(R.drawable.img_default);
            }
        }
    }

    /**
     * Replaces all rows without notifying the list, so the caller has to trigger a refresh after
     * calling it. For example, group A with two spots and group B with none give itemTypes [title,
     * content, content, title] and data [A, A's first spot, A's second spot, B].
     */
    public void setGroups(List<com.zalvarex.itinerary.https.bean.PlaningBean> groups) {
        this.groups = groups;
        itemTypes = new ArrayList<>();
        data = new ArrayList<>();
        for (int i = 0; i < this.groups.size(); i++) {
            itemTypes.add(layoutIds.get(titleKey));
            data.add(this.groups.get(i));
            for (com.zalvarex.itinerary.https.bean.PlaningBean.Info info : this.groups.get(i).getScenicInfos()) {
                itemTypes.add(layoutIds.get(contentKey));
                data.add(info);
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypes.get(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can cast it to the title or content binding that matches the
         * row's view type.
         */
        private ViewDataBinding binding;

        public ViewHolder(@NonNull ViewDataBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
