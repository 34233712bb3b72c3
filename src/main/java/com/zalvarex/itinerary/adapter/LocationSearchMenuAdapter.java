/*
 * Left-hand menu with one label row per HotScenicBean, kept in step with two parallel lists.
 * itemStates picks each row's background by its place relative to the selected row: just above,
 * selected, just below, or other. selectedStates drives setSelected. setMenuData starts with row 0
 * selected. A click runs selectItem to restyle the rows and then passes the position to
 * onItemSelectedListener.
 */
package com.zalvarex.itinerary.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.https.bean.HotScenicBean;

import java.util.ArrayList;


/**
 * 定制：搜索目的地，左侧Menu adapter
 */
public class LocationSearchMenuAdapter extends RecyclerView.Adapter<LocationSearchMenuAdapter.LocationSearchMenuViewHolder> {

    public ArrayList<HotScenicBean> menuItems = new ArrayList<>();

    /**
     * Must hold one entry per menu item, indexed by row position, using the typeTop..typeNormal
     * values declared below.
     */
    public ArrayList<Integer> itemStates = new ArrayList<>();
    //0 选中项的上一项
    //1 选中项
    //2 选中项的下一项
    //3 其他项

    public ArrayList<Boolean> selectedStates = new ArrayList<>();

    /**
     * The initial states are row 0 current, row 1 below, and every other row normal; no row gets
     * the above state because nothing sits above row 0. With 3 items: itemStates [1,2,3],
     * selectedStates [true,false,false].
     */
    public void setMenuData(ArrayList<HotScenicBean> menuItems) {
        this.menuItems = menuItems;
        for (int i = 0; i < this.menuItems.size(); i++) {
            if (i == 0) {
                this.itemStates.add(1);
            } else if (i == 1) {
                this.itemStates.add(2);
            } else {
                this.itemStates.add(3);
            }
        }
        for (int i = 0; i < this.itemStates.size(); i++) {
            if (this.itemStates.get(i) == 1) {
                this.selectedStates.add(true);
            } else {
                this.selectedStates.add(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public LocationSearchMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_customized_location_search_left_menu, null);
        return new LocationSearchMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LocationSearchMenuViewHolder holder, int position) {
        holder.labelView.setText(this.menuItems.get(position).getLabelName());

        switch (this.itemStates.get(position)) {
            case typeTop:
                holder.labelView.setBackgroundResource(R.drawable.bg_itinerary_customer_location_menu_item_top);
                break;
            case typeCurrent:
                holder.labelView.setBackgroundResource(R.drawable.bg_itinerary_customer_location_menu_item_current);
                break;
            case typeBottom:
                holder.labelView.setBackgroundResource(R.drawable.bg_itinerary_customer_location_menu_item_bottom);
                break;
            case typeNormal:
                holder.labelView.setBackgroundResource(R.drawable.bg_itinerary_customer_location_menu_item_normal);
                break;
        }

        holder.labelView.setSelected(this.selectedStates.get(position));
        // The position is stored on the view because holders are reused; the click handler reads
        // it back instead of capturing a stale position.
        holder.labelView.setTag(position);
        holder.labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int Tag = (int) view.getTag();
                selectItem((int) view.getTag());
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(Tag);
                }
            }
        });
    }

    public final int typeTop = 0;
    public final int typeCurrent = 1;
    public final int typeBottom = 2;
    public final int typeNormal = 3;

    /**
     * Resets every row to normal or current, then marks the neighbours, with bounds checks for the
     * first and last rows. Selecting 2 of 5 gives [3,0,1,2,3]; selecting 0 gives [1,2,3,3,3].
     */
    public void selectItem(int selectedPosition) {
        int posBefor = selectedPosition - 1;
        int posNext = selectedPosition + 1;
        for (int i = 0; i < this.itemStates.size(); i++) {
            if (i == selectedPosition) {
                this.selectedStates.set(i, true);
                this.itemStates.set(i, typeCurrent);
            } else {
                this.selectedStates.set(i, false);
                this.itemStates.set(i, typeNormal);
            }
        }
        if (posBefor >= 0) {
            this.itemStates.set(posBefor, typeTop);
        }
        if (posNext < this.itemStates.size()) {
            this.itemStates.set(posNext, typeBottom);
        }

        // A full refresh, because the old selection, its neighbours and the new ones can all
        // change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.menuItems.size();
    }

    public static class LocationSearchMenuViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;

        public LocationSearchMenuViewHolder(View itemView) {
            super(itemView);
            this.labelView = (TextView) itemView.findViewById(R.id.tv_menu);
        }

    }

    /**
     * Null until set; the click handler checks for null before calling it.
     */
    public OnItemSelectedListener onItemSelectedListener;

    public void setOnItemSelectedListener(OnItemSelectedListener closure) {
        this.onItemSelectedListener = closure;
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void setMenuClickListener(LocationSearchMenuAdapter host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Told the position of the menu row the user picked.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
