/*
 * Adapter row for one plan entry that shows an optional subtitle and a type icon. The subtitle
 * comes from text stored through setText and appears only when that text is non-empty. The icon is
 * the hotel or the scenic one, chosen by the entry's isHotel flag.
 */
package com.zalvarex.itinerary.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.StringUtils;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildTextContentBinding;
import com.zalvarex.itinerary.https.bean.PlaningBean;

public class PlanTextContentItem extends DefaultAdapter.AdapterItem {

    public LayoutInflater inflater;
    public PlaningBean planning;
    public long itemId;
    public Context context;

    /**
     * This is read only at bind time, so setText takes effect on the next bind. Empty text hides
     * the subtitle view.
     */
    public String text;

    /**
     * data becomes the row data that is read back through getData(). planning is kept for
     * getPlaning, and the inflater and context come from the given context.
     */
    public PlanTextContentItem(Context context, long itemId, PlaningBean planning,PlaningBean.Info data) {
        super(R.layout.item_planresult_schedule_child_text_content, data, 0);
        this.planning = planning;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.itemId = itemId;
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding viewDataBinding, int position) {
        super.bindHolder(holder, viewDataBinding, position);

        ItemPlanresultScheduleChildTextContentBinding binding = (ItemPlanresultScheduleChildTextContentBinding) viewDataBinding;
        PlaningBean.Info itemData = (PlaningBean.Info) getData();
        planning.getScenicInfos();
     if (!StringUtils.isEmpty(text)){
         binding.subtitleText.setText(text);
            binding.subtitleText.setVisibility(View.VISIBLE);
        }else {
            binding.subtitleText.setVisibility(View.GONE);
        }

        // isHotel true gives the hotel icon. Every other entry gets the scenic icon.
        if (itemData.isHotel()){
            binding.rightImage.setImageResource(R.mipmap.itinerary_icon_schedule_type_hotle);
        }else
            binding.rightImage.setImageResource(R.mipmap.itinerary_icon_schedule_type_scenic);
    }

    public void setText(String text) {
        this.text = text;
    }

    public PlaningBean getPlaning() {
        return planning;
    }
}
