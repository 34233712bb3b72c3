/*
 * Section header row for the hot search list that shows a text in tvMore and attaches the stored
 * click listener to tvTitle. The listener is not set directly. bindHolder builds a join point from
 * the static part made once at class load and packs item, view, listener and join point into a
 * SearchHotTitleClickAction. It hands that closure to OnClickInterceptor, which runs it to reach
 * bindTitleClick. Any Throwable from that path is rethrown unwrapped.
 */
package com.zalvarex.travel.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.tacking.OnClickInterceptor;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelItemSearchHotTitleBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.zalvarex.module.unimp.BR;

public class SearchHotTitleItem extends DefaultAdapter.AdapterItem {
    public static JoinPoint.StaticPart titleClickPart;
    /**
     * Given in the constructor and reattached on every bind. It may be null, and a null value is
     * passed to the interceptor as is.
     */
    public View.OnClickListener clickListener;
    /**
     * Shown in tvMore, not in tvTitle.
     */
    public String title;

    static {
        initJoinPoints();
    }

    /**
     * The base item binds showTrace to BR.selected, not the title, and context is not
     * used. The listener is stored here and attached to tvTitle in bindHolder.
     */
    public SearchHotTitleItem(Context context, String title, boolean showTrace, View.OnClickListener listener) {
        super(R.layout.travel_item_search_hot_title, showTrace, BR.selected, null);
        this.clickListener = listener;
        this.title = title;
    }

    // Join point of the setOnClickListener call intercepted by OnClickInterceptor
    private static void initJoinPoints() {
        // The static part describes a TextView.setOnClickListener call with one listener parameter
        // and ends with a number that is passed as is.
        Factory factory = new Factory("SearchHotTitleItem.java", SearchHotTitleItem.class);
        titleClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                        "android.view.View$OnClickListener", "l", "", "void"), 34);
    }

    /**
     * Plain setOnClickListener call that the closure invokes when the interceptor proceeds; item
     * and joinPoint are not used.
     */
    public static final void bindTitleClick(SearchHotTitleItem item, TextView view, View.OnClickListener listener,
            JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
        try {
            super.bindHolder(holder, binding, position);
            TravelItemSearchHotTitleBinding b = (TravelItemSearchHotTitleBinding) binding;
            // Set on every bind, since a recycled view still carries the previous row's text.
            b.tvMore.setText(title);
            TextView tv = b.tvTitle;
            View.OnClickListener listener = this.clickListener;
            // The join point records this item as caller, tv as target and the listener as its
            // single argument.
            JoinPoint joinPoint = Factory.makeJP(titleClickPart, this, tv, listener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            // The slot order must match what SearchHotTitleClickAction.run reads: item, view,
            // listener, then join point.
            Object[] state = {this, tv, listener, joinPoint};
            interceptor.aroundViewSetOnClickListener(
                    new SearchHotTitleClickAction(state).linkClosureAndJoinPoint(4113), tv, listener);
        } catch (Throwable throwable) {
            // Rethrows the caught Throwable as is, checked exceptions included, without wrapping
            // it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the interceptor's checked Throwable unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original object is thrown while callers
        // see no checked exception.
        throw (T) thrown;
    }
}
