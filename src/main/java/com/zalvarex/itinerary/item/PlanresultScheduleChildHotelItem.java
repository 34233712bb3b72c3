/*
 * Adapter row for a hotel in a planned schedule. bindHolder fills the name, rating, price-and-tag
 * text, address and first photo from the bound info. It then sets two click listeners, one on the
 * add icon and one on the whole row, through the OnClickInterceptor aspect. Each listener
 * assignment is packed with its static join point into an around-closure whose run calls
 * setImageClickListener or setViewClickListener. The static initializer builds those join points
 * before any bind. A row click opens map navigation through showOnMap when the info has
 * coordinates.
 */
package com.zalvarex.itinerary.item;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.MapNavigator;
import com.base.library.util.StringUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildHotelItemBinding;
import com.zalvarex.itinerary.https.bean.PlaningBean;
import app.ui.DensityUtil;
import span.SpanStyle;
import span.SpanUtil;

public class PlanresultScheduleChildHotelItem extends DefaultAdapter.AdapterItem {


    /**
     * Used for the dp and sp conversions in the tag span and as the context for map navigation.
     */
    public Context context;

    public static org.aspectj.lang.JoinPoint.StaticPart addClickJoinPoint;
    public static org.aspectj.lang.JoinPoint.StaticPart rootClickJoinPoint;

    static {
        initJoinPoints();
    }


    /**
     * Static entry point that lets code outside the row start navigation for a given row and info
     * through the private showOnMap.
     */
    public static void openHotelMap(PlanresultScheduleChildHotelItem planresultScheduleChildHotelItem, PlaningBean.Info info) {
        planresultScheduleChildHotelItem.showOnMap(info);
    }

    /**
     * Runs once when the class loads. addClickJoinPoint describes the ImageView
     * setOnClickListener call and rootClickJoinPoint describes the View one; both are passed to
     * the interceptor in bindHolder.
     */
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PlanresultScheduleChildHotelItem.java", PlanresultScheduleChildHotelItem.class);
        addClickJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 90);
        rootClickJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 97);
    }


    /**
     * info becomes the row data that bindHolder reads back with getData().
     */
    public PlanresultScheduleChildHotelItem(Context context, PlaningBean.Info info) {
        super(R.layout.item_planresult_schedule_child_hotel_item, info, 0);
        this.context = context;
    }



    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding viewDataBinding, int position) {
        // Everything is inside the try so that any Throwable from the interceptor calls leaves
        // through sneakyThrow unchanged, without being wrapped.
        try {
            super.bindHolder(holder, viewDataBinding, position);

            ItemPlanresultScheduleChildHotelItemBinding binding = (ItemPlanresultScheduleChildHotelItemBinding) viewDataBinding;
            PlaningBean.Info info = (PlaningBean.Info) getData();
            binding.tvName.setText(info.getScenicName());

            //          评分需要有评分才展现
            if (TextUtils.isEmpty(info.getRating())){
                binding.tvScore.setVisibility(View.GONE);
            }else {
                binding.tvScore.setVisibility(View.VISIBLE);
                // For example, rating "4.6" is shown as "4.6分". An empty rating hides the score
                // view.
                binding.tvScore.setText(info.getRating() + "分");
            }
            String keyTagStr = "";
            // Cost "300" gives "￥300起". A tag is then added after a space, as in "￥300起 Luxury".
            // With only a tag, the text becomes " Luxury", with a leading space.
            if (!StringUtils.isEmpty(info.getCost()))
                keyTagStr = "￥" + info.getCost() + "起";


//          标签需要有标签才展现
            if (!StringUtils.isEmpty(info.getKeytag()))
                keyTagStr = keyTagStr + " " + info.getKeytag();
            // keyTagStr is empty exactly when both cost and keytag are empty. In that case the tag
            // text is blanked.
            if (StringUtils.isEmpty(keyTagStr))
                binding.tvTag.setText("");
            else{
                // With a tag, SpanUtil styles only the tag part of the text with a SpanStyle built
                // from two colors, 4dp and 2dp sizes and 10sp. A price without a tag is set as
                // plain text.
                if (!StringUtils.isEmpty(info.getKeytag())){
                    SpannableString spannableString=new SpannableString(keyTagStr);
                    SpanStyle spanStyle = new SpanStyle(Color.parseColor("#FFF6EF"), Color.parseColor("#974A2B"), DensityUtil.dp2pxInt(context,4),DensityUtil.dp2pxInt(context,2), DensityUtil.sp2px(context,10.0F));
                    SpanUtil.applySpan(spannableString,info.getKeytag(),spanStyle);
                    binding.tvTag.setText(spannableString);
                }else
                    binding.tvTag.setText(keyTagStr);
            }



            //地址需要有地址才展现
            if (StringUtils.isEmpty(info.getAddress())){
                binding.tvAddress.setVisibility(View.GONE);
            }else{
                binding.tvAddress.setText(info.getAddress());
                binding.tvAddress.setVisibility(View.VISIBLE);
            }

            // The icon carries the bound info as its tag, so the add listener can tell which entry
            // was tapped from the clicked view.
            binding.ivAdd.setTag(info);

            // woven setOnClickListener call, routed through the click interceptor
            ImageView addView = binding.ivAdd;
            // The listener is read at bind time, so setOnAddClickListener has to be called before
            // the row binds for the icon to receive it.
            View.OnClickListener addListener = this.addClickListener;
            org.aspectj.lang.JoinPoint addJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(PlanresultScheduleChildHotelItem.addClickJoinPoint, this, addView, addListener);
            OnClickInterceptor addInterceptor = OnClickInterceptor.aspectOf();
            Object[] addState = {this, addView, addListener, addJoinPoint};
            // The interceptor gets the closure together with the view and the listener. The real
            // assignment happens only when it runs the closure.
            addInterceptor.aroundViewSetOnClickListener(new HotelItemAddClickClosure(addState).linkClosureAndJoinPoint(4113), addView, addListener);

            // Only the first photo is loaded. With null or empty photos, ivPhoto is cleared.
            if (info.getPhotos() != null && !info.getPhotos().isEmpty()) {
                ImageViewAttrAdapter.loadImage(binding.ivPhoto, info.getPhotos().get(0).url);
            } else {
                binding.ivPhoto.setImageDrawable(null);
            }


            View root = binding.getRoot();
            // A row click opens navigation to this info through showOnMap.
            OnPreventDoubleClickListener rootListener = new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    showOnMap(info);
                }
            };
            org.aspectj.lang.JoinPoint rootJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(rootClickJoinPoint, this, root, rootListener);
            OnClickInterceptor rootInterceptor = OnClickInterceptor.aspectOf();
            Object[] rootState = {this, root, rootListener, rootJoinPoint};
            rootInterceptor.aroundViewSetOnClickListener(new HotelItemRootClickClosure(rootState).linkClosureAndJoinPoint(4113), root, rootListener);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void showOnMap(PlaningBean.Info info) {
        // A zero latitude or longitude counts as missing, so such an entry does nothing on click
        // instead of navigating to 0.
        if (info != null && info.getLongitude() != 0 && info.getLatitude() != 0) {
            MapNavigator.navigateTo(context, info.getLatitude(), info.getLongitude(), info.getScenicName(), true);
        }
    }

    /**
     * Public field and setter both lead here. bindHolder passes the current value to the add icon.
     */
    public View.OnClickListener addClickListener;
    public void setOnAddClickListener(View.OnClickListener onClickListener){
        this.addClickListener = onClickListener;
    }

    /**
     * The direct assignment that HotelItemAddClickClosure.run performs once the interceptor lets
     * the call through.
     */
    public static final void setImageClickListener(PlanresultScheduleChildHotelItem planresultScheduleChildHotelItem, ImageView imageView, View.OnClickListener onClickListener, org.aspectj.lang.JoinPoint joinPoint) {
        imageView.setOnClickListener(onClickListener);

    }

    /**
     * The direct assignment that HotelItemRootClickClosure.run performs for the row's root view.
     */
    public static final void setViewClickListener(PlanresultScheduleChildHotelItem planresultScheduleChildHotelItem, View view, View.OnClickListener onClickListener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(onClickListener);

    }

    // rethrows checked throwables from the interceptor without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
