/*
 * Binds one food place card: its name, an optional rating, the per-person cost, opening hours and
 * address (with fallback texts), an introduction, and a horizontal strip of photos. Tapping the
 * card starts map navigation to the place. The photo strip's adapter is created once per view and
 * refilled on each bind with PhotoItem instances. An empty or null photo list is replaced by a
 * single ScenicPhoto(""), so the strip always has at least one cell. Each PhotoItem sizes its cell
 * from the strip's measured width and, when tapped, routes to the image page with the photo's
 * index.
 */
package com.zalvarex.itinerary.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.MapNavigator;
import com.base.library.util.StringUtils;
import com.base.library.util.TabletUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildFoodItemBinding;
import com.zalvarex.itinerary.https.bean.PlaningBean;
import com.zalvarex.travel.bean.ScenicPhoto;

import com.zalvarex.module.unimp.BR;
import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PlanresultScheduleChildFoodItem extends DefaultAdapter.AdapterItem {

    public Context context;
    public PlanresultScheduleChildFoodItem(Context context, PlaningBean.Info info) {
        super(R.layout.item_planresult_schedule_child_food_item, info, 0);
        this.context = context;
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
        super.bindHolder(holder, binding, position);
        ItemPlanresultScheduleChildFoodItemBinding itemBinding = (ItemPlanresultScheduleChildFoodItemBinding) binding;
        PlaningBean.Info info = (PlaningBean.Info) getData();
        itemBinding.tvName.setText(info.getScenicName());
        // TextUtils.isEmpty covers both null and "", so either one hides the rating.
        if (TextUtils.isEmpty(info.getRating())){
            itemBinding.tvRating.setVisibility(View.GONE);
        }else {
            itemBinding.tvRating.setVisibility(View.VISIBLE);
            itemBinding.tvRating.setText(info.getRating()+"分");
        }
        // A missing cost or opening time shows fixed fallback text instead of hiding the view.
        if (!TextUtils.isEmpty(info.getCost())){
            itemBinding.tvCost.setText("人均:￥"+info.getCost());
        }else {
            itemBinding.tvCost.setText("人均价格以实际为准");
        }
        if (!TextUtils.isEmpty(info.getOpenTime())){
            itemBinding.tvOpenTime.setText("营业时间："+info.getOpenTime());
        }else {
            itemBinding.tvOpenTime.setText("营业时间需咨询商家");
        }
        // Only null hides the address; an empty string keeps the view visible with no text.
        if (info.getAddress() == null){
            itemBinding.tvAddress.setVisibility(View.GONE);
        }else {
            itemBinding.tvAddress.setText(info.getAddress());
            itemBinding.tvAddress.setVisibility(View.VISIBLE);
        }
        itemBinding.tvIntroduction.setText(info.getIntroduction());
        // The adapter and the 8dp decoration are set up only on the first bind of this view, so
        // reuse doesn't add more decorations.
        if (itemBinding.rvPhotos.getAdapter() == null){
            itemBinding.rvPhotos.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
            DefaultAdapter adapter = new DefaultAdapter(context);
            itemBinding.rvPhotos.setAdapter(adapter);
            itemBinding.rvPhotos.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.right = DensityUtil.dp(context,8);
                }
            });
        }
        DefaultAdapter adapter = (DefaultAdapter) itemBinding.rvPhotos.getAdapter();
        List<ScenicPhoto> photos = info.getPhotos();
        // The one-element placeholder keeps a cell in the strip when the place has no photos.
        if (StringUtils.isEmptyList(photos)){
            photos  = new ArrayList<>();
            photos.add(new ScenicPhoto(""));
        }

        List<DefaultAdapter.AdapterItem> infos = new ArrayList<>();
        for (ScenicPhoto photo : photos) {
            // Each PhotoItem receives the strip itself, so it can read the strip's measured width
            // when it binds.
            infos.add(new PhotoItem(photo,info,itemBinding.rvPhotos));
        }
        adapter.setItems(infos);
        adapter.notifyDataSetChanged();
         // The click is set on the card's root view, so a tap anywhere outside a view that handles
         // its own click opens navigation.
         itemBinding.getRoot().setOnClickListener(new OnPreventDoubleClickListener() {
             @Override
             public void onPreventDoubleClick(View v) {
                 openMap(info);
             }
         });
    }

    /**
     * A zero latitude or longitude counts as missing, and the tap then does nothing.
     */
    private void openMap(PlaningBean.Info info) {
        if (info != null && info.getLongitude() != 0 && info.getLatitude() != 0){
            MapNavigator.navigateTo(context,info.getLatitude(),info.getLongitude(),info.getScenicName(),true);
        }
    }

    /**
     * As an inner class, PhotoItem uses the outer item's context both for sizing and for routing.
     */
    public class PhotoItem extends DefaultAdapter.AdapterItem{

        public ScenicPhoto photo;
        public PlaningBean.Info info;
        public RecyclerView recyclerView;
        public PhotoItem(ScenicPhoto photo, PlaningBean.Info info,RecyclerView recyclerView) {
            // The photo is bound to the layout's photo variable through BR.photo.
            super(R.layout.item_planresult_schedule_child_content_image, photo,BR.photo);
            this.photo = photo;
            this.info = info;
            this.recyclerView = recyclerView;
        }

        @Override
        public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
            super.bindHolder(holder, binding, position);
            // Before the strip's first layout its measured width is 0, so 300dp is used as the
            // basis instead.
            int width=recyclerView.getMeasuredWidth();
            //如果宽度没测量到
            if(width==0){
                width=DensityUtil.dp(context,300);
            }
            // A cell is three fifths of the strip width on phones and three tenths on tablets; for
            // example, a 1000 px strip gives 600 px or 300 px.
            float cWidth=width*3.0f;
            int itemWidth = (int) (cWidth / 5f);
            // isTablet takes an Activity, so context must be one, or the cast throws
            // ClassCastException.
            if (TabletUtils.isTablet((Activity) context)){
                itemWidth = (int) (cWidth / 10f);
            }
            View view = holder.itemView;
            // The width is set on the first child of the item root, not on the root itself.
            if (view instanceof ViewGroup){
                ViewGroup viewGroup = (ViewGroup)view;
                if (viewGroup.getChildCount() > 0){
                    View childAt = viewGroup.getChildAt(0);
                    ViewGroup.LayoutParams params = childAt.getLayoutParams();
                    params.width = itemWidth;
                    childAt.setLayoutParams(params);
                }
            }
            view.setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    // A null photo list, or a placeholder photo that isn't in the list, gives -1,
                    // which is clamped to 0.
                    int index = info.getPhotos() == null ? -1 : info.getPhotos().indexOf(photo);
                    if (index <0){
                        index = 0;
                    }
                    // The route passes the clamped index under "select" and the place's photo
                    // strings under "images".
                    RouteHelper.navigate(context, "/app/ImagePageActivity","select",index,"images",info.getStrPhotos());
                }
            });
        }
    }

}
