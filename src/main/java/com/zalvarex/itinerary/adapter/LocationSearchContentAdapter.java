/*
 * Turns a list of hot-scenic groups into one flat RecyclerView row list, where each row's layout
 * resource id is also its view type. setScenicData rebuilds two index-aligned lists: itemViewTypes
 * holds the layout id, and items holds the row's payload plus its group index and role tag.
 * Binding casts the generic holder binding by view type. It sets the label on head-title rows, and
 * the name, picture, tag and shared click listener on both kinds of child rows. Under a
 * GridLayoutManager, header and line rows take 3 spans and child rows take 1. getGroupIndex and
 * findTitlePosition map rows to groups and groups back to rows, so another list can follow the
 * scroll position.
 */
package com.zalvarex.itinerary.adapter;

import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItemTargetLocationChildCityBinding;
import com.zalvarex.itinerary.databinding.ItemTargetLocationChildHotBinding;
import com.zalvarex.itinerary.databinding.ItemTargetLocationHeadTitleBinding;
import com.zalvarex.itinerary.https.bean.HotScenicBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 定制：搜索目的地，右侧内容adapter
 */
public class LocationSearchContentAdapter extends RecyclerView.Adapter<LocationSearchContentAdapter.ViewHolder> {
    /**
     * Maps the five string keys to layout ids, which the constructor fills in. The map is raw, so
     * every lookup is cast to Integer and unboxed before it is compared with an int view type.
     */
    public HashMap layoutIds = new HashMap();
    public final String headTitleKey = "rid_head_title";
    public final String hotTitleKey = "rid_hot_title";
    public final String childCityKey = "rid_child_city";
    public final String childHotKey = "rid_child_hot";
    public final String lineKey = "rid_line";
    /**
     * For each row, first is the payload (a label String, an InfoBean, or an empty string for a
     * line row). second is (group index, role), where role is "title", "hot", "child" or "line".
     * Index i here must describe the same row as index i in itemViewTypes.
     */
    public ArrayList<Pair<Object, Pair<Integer, String>>> items = new ArrayList<>();
    public ArrayList<Integer> itemViewTypes = new ArrayList<>();
    public ArrayList<HotScenicBean> scenicList;

    @Override
    public LocationSearchContentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is a layout resource id, so it is passed straight to inflate as the layout
        // to build.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new LocationSearchContentAdapter.ViewHolder(binding);
    }

    /**
     * Clears both lists and rebuilds them. Each group emits a head title, a hot title, one city
     * row per getHotScenicDetailRes entry, then a line and one hot row per getScenicDetailRes
     * entry. For example, 2 hot details and 1 scenic detail give 6 rows: title, hot, child, child,
     * line, child.
     */
    public void setScenicData(ArrayList<HotScenicBean> scenicList) {
        this.scenicList = scenicList;
        items.clear();
        itemViewTypes.clear();
        for (int i = 0; i < this.scenicList.size(); i++) {
            itemViewTypes.add((Integer) layoutIds.get(headTitleKey));
            items.add(new Pair(this.scenicList.get(i).getLabelName(), new Pair(i, "title")));

            itemViewTypes.add((Integer) layoutIds.get(hotTitleKey));
            items.add(new Pair(this.scenicList.get(i).getLabelName(), new Pair(i, "hot")));

            for (int j = 0; j < this.scenicList.get(i).getHotScenicDetailRes().size(); j++) {
                itemViewTypes.add((Integer) layoutIds.get(childCityKey));
                items.add(new Pair(this.scenicList.get(i).getHotScenicDetailRes().get(j), new Pair(i, "child")));
            }
            // The line row and its hot rows are added only when the group has scenic details, so
            // an empty section gets no separator.
            if (this.scenicList.get(i).getScenicDetailRes().size() > 0) {
                itemViewTypes.add((Integer) layoutIds.get(lineKey));
                items.add(new Pair("", new Pair(i, "line")));
                for (int j = 0; j < this.scenicList.get(i).getScenicDetailRes().size(); j++) {
                    itemViewTypes.add((Integer) layoutIds.get(childHotKey));
                    items.add(new Pair(this.scenicList.get(i).getScenicDetailRes().get(j), new Pair(i, "child")));
                }
            }

        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(LocationSearchContentAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public final void bindItem(LocationSearchContentAdapter.ViewHolder holder, int position) {
        // The view type is compared with the unboxed layout id, so this branch chain picks the
        // binding class that matches the inflated layout.
        if (getItemViewType(position) == (Integer) layoutIds.get(headTitleKey)) {
            ItemTargetLocationHeadTitleBinding binding = (ItemTargetLocationHeadTitleBinding) holder.binding;
            binding.titleText.setText((String) items.get(position).first);
        } else if (getItemViewType(position) == (Integer) layoutIds.get(childCityKey)) {
            ItemTargetLocationChildCityBinding binding = (ItemTargetLocationChildCityBinding) holder.binding;
            HotScenicBean.InfoBean infoBean = (HotScenicBean.InfoBean) items.get(position).first;
            binding.titleText.setText(infoBean.getName());

            Glide.with(binding.getRoot().getContext().getApplicationContext())
                    .load(infoBean.getPicture())
                    .override(binding.imageView.getWidth(), binding.imageView.getHeight())
                    .into(binding.imageView);

            // The tag carries the InfoBean, so the shared locationClickListener can read the
            // clicked entry from the view.
            binding.getRoot().setTag(infoBean);
            binding.getRoot().setOnClickListener(locationClickListener);
        } else if (getItemViewType(position) == (Integer) layoutIds.get(childHotKey)) {
            ItemTargetLocationChildHotBinding binding = (ItemTargetLocationChildHotBinding) holder.binding;
            HotScenicBean.InfoBean infoBean = (HotScenicBean.InfoBean) items.get(position).first;
            binding.titleText.setText(infoBean.getName());

            Glide.with(binding.getRoot().getContext().getApplicationContext())
                    .load(infoBean.getPicture())
                    .override(binding.imageView.getWidth(), binding.imageView.getHeight())
                    .into(binding.imageView);
            binding.getRoot().setTag(infoBean);
            binding.getRoot().setOnClickListener(locationClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return itemViewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewTypes.get(position);
    }

    /**
     * Reads the group index stored by setScenicData, which lets a menu highlight the group of a
     * visible row.
     */
    public int getGroupIndex(int position) {
        return (int) items.get(position).second.first;
    }

    /**
     * Linear scan for the "title" row of the group. If no row matches it returns 0, the top of the
     * list.
     */
    public int findTitlePosition(int groupIndex) {
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).second.second, "title")) {
                if ((int) items.get(i).second.first == groupIndex) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int spanCount = gridLayoutManager.getSpanCount();
            // Header, hot-title and line rows return 3 spans so they stand apart from the grid
            // cells. Child rows take a single span.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    if (viewType == (Integer) layoutIds.get(headTitleKey) ||
                            viewType == (Integer) layoutIds.get(hotTitleKey) ||
                            viewType == (Integer) layoutIds.get(lineKey)) {
                        return 3;
                    }

                    return 1;
                }
            });
        }
    }

    /**
     * Stays null until setOnLocationClickListener is called. Rows bound before then get a null
     * listener until they are bound again.
     */
    public View.OnClickListener locationClickListener;

    public void setOnLocationClickListener(View.OnClickListener listener) {
        this.locationClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Registers the layout id for each key. setScenicData, bindItem and the span lookup all depend
     * on these five entries.
     */
    public LocationSearchContentAdapter() {
        this.layoutIds.put(headTitleKey, R.layout.item_target_location_head_title);
        this.layoutIds.put(hotTitleKey, R.layout.item_target_location_hot_title);
        this.layoutIds.put(childCityKey, R.layout.item_target_location_child_city);
        this.layoutIds.put(lineKey, R.layout.item_target_location_child_line);
        this.layoutIds.put(childHotKey, R.layout.item_target_location_child_hot);

    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void setHotClickListener(LocationSearchContentAdapter host, android.view.View view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void setCityClickListener(LocationSearchContentAdapter host, android.view.View view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
