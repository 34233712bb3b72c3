/*
 * Shows a RecyclerView list of selected LocationBean entries, each row holding a title and a
 * delete icon. onBindViewHolder fills the title and tags both views with the row's bean. It then
 * attaches the one shared clickListener to both views through OnClickInterceptor, building a
 * JoinPoint from the static parts made at class load and packing adapter, view, listener and
 * JoinPoint into a closure. That closure's run calls applyImageClickListener or
 * applyTextClickListener, which do the actual setOnClickListener. setLocations must be called
 * before the list is shown, because getItemCount reads locations.
 */
package com.zalvarex.itinerary.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.util.tacking.OnClickInterceptor;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.https.bean.LocationBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

public class Step2LocationSeletedAdapter extends RecyclerView.Adapter<Step2LocationSeletedAdapter.LocationViewHolder> {
    /**
     * Static parts for the delete icon's and the title's setOnClickListener calls, built once by
     * the static block before any row binds.
     */
    public static JoinPoint.StaticPart deleteClickJoinPoint;
    public static JoinPoint.StaticPart titleClickJoinPoint;
    /**
     * Raw list whose elements onBindViewHolder casts to LocationBean; it stays null until
     * setLocations is called.
     */
    public ArrayList locations;
    /**
     * One listener shared by both views of every row; a click is tied to its entry only through
     * the LocationBean tag on the clicked view.
     */
    public View.OnClickListener clickListener;

    static {
        initJoinPoints();
    }

    // Join points for the setOnClickListener calls that OnClickInterceptor wraps
    private static void initJoinPoints() {
        Factory factory = new Factory("Step2LocationSeletedAdapter.java", Step2LocationSeletedAdapter.class);
        // Describes a call to ImageView.setOnClickListener with one View.OnClickListener parameter
        // and a void result.
        deleteClickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l",
                "", "void"), 42);
        // The same kind of description for TextView.setOnClickListener, used for the title.
        titleClickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "",
                "void"), 43);
    }

    /**
     * Does the setOnClickListener that Step2LocationImageClickClosure proceeds to; adapter and
     * joinPoint are unused and exist only so the closure can pass all four state slots.
     */
    public static final void applyImageClickListener(Step2LocationSeletedAdapter adapter, ImageView view, View.OnClickListener listener,
            JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * The title counterpart, reached through Step2LocationTextClickClosure; it also uses only view
     * and listener.
     */
    public static final void applyTextClickListener(Step2LocationSeletedAdapter adapter, TextView view, View.OnClickListener listener,
            JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static class LocationViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView deleteView;

        /**
         * Looks up tv_title and iv_delete once per holder, so each later bind reuses them.
         */
        public LocationViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            deleteView = itemView.findViewById(R.id.iv_delete);
        }
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View childView = View.inflate(parent.getContext(), R.layout.item_locationseleted, null);
        return new LocationViewHolder(childView);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        try {
            // Any element that is not a LocationBean throws ClassCastException here, which leaves
            // through rethrow unchanged.
            LocationBean bean = (LocationBean) locations.get(position);
            holder.titleView.setText(bean.getName());
            // Both views carry the same bean, so clickListener can read the entry from whichever
            // view was clicked.
            holder.deleteView.setTag(bean);
            holder.titleView.setTag(bean);
            // Listeners are set through OnClickInterceptor around the original call
            ImageView deleteView = holder.deleteView;
            // Copied at bind time, so rows bound before a later setOnClickListener keep the old
            // listener until they are bound again.
            View.OnClickListener listener = this.clickListener;
            // Runtime join point with this adapter as caller, the delete view as target and the
            // listener as its one argument.
            JoinPoint deleteJoinPoint = Factory.makeJP(deleteClickJoinPoint, this, deleteView, listener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            // The slot order must match the casts in Step2LocationImageClickClosure.run.
            Object[] deleteState = {this, deleteView, listener, deleteJoinPoint};
            // If the interceptor proceeds, the closure's run calls applyImageClickListener, which
            // attaches the listener to deleteView.
            interceptor.aroundViewSetOnClickListener(new Step2LocationImageClickClosure(deleteState).linkClosureAndJoinPoint(4113), deleteView, listener);
            TextView titleView = holder.titleView;
            View.OnClickListener titleListener = this.clickListener;
            JoinPoint titleJoinPoint = Factory.makeJP(titleClickJoinPoint, this, titleView, titleListener);
            OnClickInterceptor titleInterceptor = OnClickInterceptor.aspectOf();
            Object[] titleState = {this, titleView, titleListener, titleJoinPoint};
            // The title goes through the same steps with its own join point and
            // Step2LocationTextClickClosure.
            titleInterceptor.aroundViewSetOnClickListener(new Step2LocationTextClickClosure(titleState).linkClosureAndJoinPoint(4113), titleView, titleListener);
        } catch (Throwable throwable) {
            // onBindViewHolder cannot declare checked exceptions, so every throwable is passed up
            // unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if setLocations has not been called.
        return locations.size();
    }

    public void setLocations(ArrayList locations) {
        this.locations = locations;
    }

    /**
     * Affects only rows bound after this call, because onBindViewHolder copies the field then.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so the
        // original throwable propagates as is. The return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

}
