/*
 * Shows up to displayCount recommended spots, taken from sourceList, as square icons in a grid
 * sized to the screen. setSourceList fills recommended with the first displayCount sources, and
 * randomizeRecommendations replaces them with displayCount distinct random ones. getItemCount and
 * onBindViewHolder read only recommended. Each bound row shows a name and picture and carries, as
 * its root view's tag, a LocationBean built from its MonthRecommendedBean. Its click listener is
 * attached through OnClickInterceptor and a Step2RecommonedClickClosure, and it passes that tag to
 * the OnLocationClickListener.
 */
package com.zalvarex.itinerary.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import callback.OnLocationClickListener;

import com.base.library.util.TabletUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.bumptech.glide.Glide;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.adapter.base.BaseAdapter;
import com.zalvarex.itinerary.databinding.ItemItineraryCustomiedStep2RecommedBinding;
import com.zalvarex.itinerary.https.bean.LocationBean;
import com.zalvarex.itinerary.https.bean.MonthRecommendedBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import app.ui.DensityUtil;

/**
 * 行程定制第二步，推荐热点adapter
 */
public class Step2RecommonedAdapter extends BaseAdapter<ItemItineraryCustomiedStep2RecommedBinding> {

    /**
     * Static part for the root view's setOnClickListener call, built once by the static block
     * before any row binds.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    /**
     * Number of slots shown. setSourceList and randomizeRecommendations fill recommended up to
     * this count, and setDisplayCount leaves recommended untouched until one of them runs again.
     */
    public int displayCount = 4;
    /**
     * Read when a row is clicked, not when it is bound, so a listener set later still reaches rows
     * already on screen; while it is null, clicks do nothing.
     */
    public OnLocationClickListener listener;

    /**
     * Candidate pool; setSourceList replaces this reference with the very list it is given.
     */
    public ArrayList<MonthRecommendedBean> sourceList = new ArrayList<>();
    /**
     * Rows actually shown, each one taken from sourceList.
     */
    public ArrayList<MonthRecommendedBean> recommended = new ArrayList<>();

    static {
        initJoinPoints();
    }

    // Join point for the setOnClickListener call that OnClickInterceptor wraps
    private static void initJoinPoints() {
        Factory factory = new Factory("Step2RecommonedAdapter.java", Step2RecommonedAdapter.class);
        clickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "",
                "void"), 100);
    }

    /**
     * Does the setOnClickListener that Step2RecommonedClickClosure proceeds to; adapter and
     * joinPoint are unused and present only to match the closure's four state slots.
     */
    public static final void applyClickListener(Step2RecommonedAdapter adapter, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_itinerary_customied_step2_recommed;
    }

    @Override
    public int getItemCount() {
        return recommended.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        ItemItineraryCustomiedStep2RecommedBinding viewBinding = (ItemItineraryCustomiedStep2RecommedBinding) viewHolder.binding;
        // Eight columns on a tablet, four otherwise; the cast requires the parent's context to be
        // an Activity.
        int col = TabletUtils.isTablet((Activity) parent.getContext())?8:4;
        // Icon side in pixels: screen width minus 10 dp for each column plus 30 dp, split over col
        // columns with integer division. On a 1080 px phone where dpToPx returns 210 for 70 dp,
        // this gives (1080 - 210) / 4 = 217.
        int widith = (DensityUtil.getScreenWidth(parent.getContext())
                -DensityUtil.dpToPx(parent.getContext(), 10*(col+3)))/col;
        ConstraintLayout.LayoutParams cLP = new ConstraintLayout.LayoutParams(widith,widith);
        // 0 is ConstraintLayout's parent id, so the square icon is pinned to the row's top and
        // start.
        cLP.topToTop = 0;
        cLP.startToStart = 0;
        viewBinding.icon.setLayoutParams(cLP);
        return viewHolder;
    }

    /**
     * Only reshuffles when there are more sources than slots. Refills recommended with
     * displayCount entries.
     */
    public void randomizeRecommendations() {
        // With sourceList.size() at or below displayCount nothing changes, which also keeps
        // pickRandomIndices from looking for more distinct indices than exist. For example, 6
        // sources and displayCount 4 pick four distinct indices from 0 to 5.
        if(sourceList.size() > displayCount) {
            int[] list = pickRandomIndices(sourceList);
            recommended.clear();
            for(int i = 0; i<displayCount; i++) {
                MonthRecommendedBean obj = sourceList.get(list[i]);
                recommended.add(obj);
            }
            // Refreshes every row, since the whole of recommended was replaced.
            notifyDataSetChanged();
        }
    }

    /**
     * Draws random indices from 0 to len - 1 into a set until it holds displayCount distinct
     * values, then copies them out in the set's iteration order, not the order drawn. The list
     * needs at least displayCount elements, or the draw loop cannot finish.
     */
    public final int[] pickRandomIndices(ArrayList list){
        int len = list.size();
        int[] indices = new int[len];
        // indices[i] equals i, so each draw below adds the random number itself.
        for(int i = 0; i<list.size(); i++){
            indices[i] = i;
        }
        Random r = new Random();
        Set<Integer> ran = new HashSet<Integer>();
        // The set drops repeats, so drawing continues until displayCount distinct indices are
        // held.
        while (ran.size() < displayCount) {
            ran.add(indices[r.nextInt(len)]);
        }
        int[] result = new int[displayCount];
        int i = 0;
        for (Integer id : ran) {
            result[i++] = id;
        }
        return result;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        try {
            ItemItineraryCustomiedStep2RecommedBinding viewBinding = (ItemItineraryCustomiedStep2RecommedBinding) holder.binding;
            viewBinding.titleText.setText(recommended.get(position).getName());
            // Sizes the load to the icon's current width and height in pixels.
            Glide.with(viewBinding.getRoot().getContext())
                    .load(recommended.get(position).getPicture())
                    .override(viewBinding.icon.getWidth(),
                            viewBinding.icon.getHeight())
                    .into(viewBinding.icon);
            MonthRecommendedBean monthRecommendedBean = recommended.get(position);
            // Converts the recommendation into the LocationBean the click hands on: latitude,
            // longitude, spot id and name, then province, city and district.
            LocationBean location = new LocationBean(monthRecommendedBean.getLatitude(),
                    monthRecommendedBean.getLongitude(),
                    monthRecommendedBean.getScenicSpotsId(),
                    monthRecommendedBean.getName());
            location.setProvince(monthRecommendedBean.getPname());
            location.setCity(monthRecommendedBean.getCityname());
            location.setDistrict(monthRecommendedBean.getAdname());
            // Set on every bind, so a recycled row reports the spot it shows now.
            viewBinding.getRoot().setTag(location);
            View root = viewBinding.getRoot();
            // A new listener per bind; it finds the spot through the clicked view's tag rather
            // than the position, and checks listener only at click time.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocationBean bean = (LocationBean) v.getTag();
                    if(listener != null){
                        listener.onLocationClick(bean);
                    }
                }
            };
            // The listener is set through OnClickInterceptor around the original call
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, root, clickListener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            // The slot order must match the casts in Step2RecommonedClickClosure.run.
            Object[] state = {this, root, clickListener, joinPoint};
            // If the interceptor proceeds, the closure's run calls applyClickListener, which
            // attaches clickListener to root.
            interceptor.aroundViewSetOnClickListener(new Step2RecommonedClickClosure(state).linkClosureAndJoinPoint(4113), root, clickListener);
        } catch (Throwable throwable) {
            // onBindViewHolder cannot declare checked exceptions, so any throwable, including
            // IndexOutOfBoundsException from recommended, is passed up unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Keeps the given list as sourceList and shows its first displayCount entries, or fewer if it
     * is shorter. With displayCount 4, six sources show indices 0 to 3 and two sources show both.
     * Each element is cast to MonthRecommendedBean.
     */
    public void setSourceList(ArrayList sourceList) {
        this.sourceList = sourceList;
        this.recommended.clear();
        for(int i =0; i<displayCount && i<this.sourceList.size(); i++){
            this.recommended.add((MonthRecommendedBean) sourceList.get(i));

        }
        notifyDataSetChanged();
    }

    /**
     * Stored only; onBindViewHolder's listeners read it when a row is clicked.
     */
    public void setItemClickListener(OnLocationClickListener listener){
        this.listener = listener;
    }

    /**
     * Not checked or refreshed here; the new count takes effect at the next setSourceList or
     * randomizeRecommendations call.
     */
    public void setDisplayCount(int count){
        this.displayCount = count;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any throwable, checked or not, leave callers that declare
        // none, and it propagates unchanged.
        throw (T) thrown;
    }
}
