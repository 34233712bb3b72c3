/*
 * Draggable row in a reorderable pathway list whose delete icon gets the listener supplied at
 * construction. As in the other items here, the listener reaches the icon by way of a closure:
 * item, icon, listener and a fresh join point are packed into SearchPathwayImageClickAction, which
 * goes to OnClickInterceptor, which runs bindImageClick. onMoveChanged dims the whole row to 60%
 * opacity while it is being moved and restores it when the move ends.
 */
package com.zalvarex.travel.item;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.adapter.MoveDefaultAdapter;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.widget.TintImageView;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelItemActivitySearchPathwayBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.zalvarex.module.unimp.BR;

public class SearchPathwayItem extends MoveDefaultAdapter.MoveDefaultItem {
    public static JoinPoint.StaticPart imageClickPart;
    /**
     * Attached only to the delete icon; the constructor does not pass it to the base item.
     */
    public View.OnClickListener clickListener;

    static {
        // Fills imageClickPart at class load, before any bind reads it.
        initJoinPoints();
    }

    public SearchPathwayItem(Object data, View.OnClickListener listener) {
        super(R.layout.travel_item_activity_search_pathway, data, BR.pathway);
        this.clickListener = listener;
    }

    // Join point of the setOnClickListener call intercepted by OnClickInterceptor
    private static void initJoinPoints() {
        Factory factory = new Factory("SearchPathwayItem.java", SearchPathwayItem.class);
        imageClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "com.base.library.widget.TintImageView",
                        "android.view.View$OnClickListener", "l", "", "void"), 26);
    }

    /**
     * Called from the closure to set the listener on the icon; item and joinPoint are not used.
     */
    public static final void bindImageClick(SearchPathwayItem item, TintImageView view, View.OnClickListener listener,
            JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
        try {
            super.bindHolder(holder, binding, position);
            TravelItemActivitySearchPathwayBinding b = (TravelItemActivitySearchPathwayBinding) binding;
            TintImageView view = b.deleteIcon;
            View.OnClickListener listener = this.clickListener;
            // The join point records this item as caller, the icon as target and the listener as
            // its argument; it is rebuilt on each bind.
            JoinPoint joinPoint = Factory.makeJP(imageClickPart, this, view, listener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            // The slot order matches SearchPathwayImageClickAction.run: item, view, listener, then
            // join point.
            Object[] state = {this, view, listener, joinPoint};
            interceptor.aroundViewSetOnClickListener(
                    new SearchPathwayImageClickAction(state).linkClosureAndJoinPoint(4113), view, listener);
        } catch (Throwable throwable) {
            // Rethrows any Throwable from the interceptor unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onMoveChanged(DefaultViewHolder holder, ViewDataBinding binding, boolean move) {
        holder.getView(R.id.tvAddress);
        // While dragging (move true) the row is set to alpha 0.6, and otherwise to 1. Because both
        // branches set alpha, the end of a move fully restores the row.
        if (move) {
            holder.itemView.setAlpha(0.6f);
        } else {
            holder.itemView.setAlpha(1f);
        }
    }

    // Rethrows the interceptor's checked Throwable unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked Throwable leave bindHolder without a throws clause.
        throw (T) thrown;
    }
}
