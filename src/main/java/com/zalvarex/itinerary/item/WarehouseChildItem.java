/*
 * Binds one goods row of the warehouse picker: the subtitle text, a check icon read from the
 * shared CheckDefaultAdapter's selected positions, and a divider that depends on last. The row's
 * click listener is not set directly. bindHolder wraps the assignment in a
 * WarehouseChildClickClosure and hands it to the OnClickInterceptor aspect, and the listener is
 * set only if that aspect proceeds to applyClickListener. A tap then toggles this row's position
 * in the adapter and redraws the list, so each row rereads the selection.
 */
package com.zalvarex.itinerary.item;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.CheckDefaultAdapter;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.tacking.OnClickInterceptor;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItemLuggagewarehousechildadapterBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * One goods of a warehouse group. Its key is the group id plus the goods name; a tap toggles the
 * row in the dialog's CheckDefaultAdapter. The divider is left out under the last goods of a group.
 */
public class WarehouseChildItem extends DefaultAdapter.AdapterItem<String> {

    /**
     * Static description of the View.setOnClickListener call. It is built once in the static block
     * and reused for the join point of each bind.
     */
    public static JoinPoint.StaticPart rowClickJoinPoint;

    public String goodsId;
    public String goodsName;
    public boolean first;
    public boolean last;
    /**
     * Shared selection holder. When it is null, the row always shows unchecked and a tap does
     * nothing.
     */
    public CheckDefaultAdapter checkAdapter;

    static {
        initJoinPoints();
    }

    public WarehouseChildItem(String goodsId, String goodsName, String subtitle, boolean first, boolean last, CheckDefaultAdapter checkAdapter) {
        super(R.layout.item_luggagewarehousechildadapter, subtitle, 0);
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.first = first;
        this.last = last;
        this.checkAdapter = checkAdapter;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WarehouseChildItem.java", WarehouseChildItem.class);
        rowClickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "",
                "void"), 60);
    }

    /**
     * Group id the goods belongs to; with the subtitle it forms the selection key.
     */
    public String getTag() {
        return goodsId;
    }

    public String getSubtitle() {
        return getData();
    }

    /**
     * Does the real setOnClickListener when the interceptor proceeds.
     */
    public static final void applyClickListener(WarehouseChildItem item, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        // Reached from WarehouseChildClickClosure.run, which unpacks the state array that
        // bindHolder builds.
        view.setOnClickListener(listener);
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding viewDataBinding, int position) {
        try {
            super.bindHolder(holder, viewDataBinding, position);
            ItemLuggagewarehousechildadapterBinding binding = (ItemLuggagewarehousechildadapterBinding) viewDataBinding;
            binding.itemText.setText(getSubtitle());
            // Selection is kept by adapter position. The row at index 3, for example, shows
            // checked only while 3 is in the selected set.
            boolean checked = checkAdapter != null && checkAdapter.getSelectedItems().contains(position);
            binding.itemCheck.setImageResource(checked ? com.base.library.R.drawable.icon_check_true : com.base.library.R.drawable.icon_check_false);
            binding.divider.setVisibility(last ? View.GONE : View.VISIBLE);

            View root = binding.getRoot();
            // A fresh listener is made on each bind, and it calls onRowClick on this item.
            View.OnClickListener listener = this::onRowClick;
            // Runtime join point with this item as caller, the root view as target and the
            // listener as the only argument.
            JoinPoint joinPoint = Factory.makeJP(rowClickJoinPoint, this, root, listener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            // The state order must match the casts in WarehouseChildClickClosure.run.
            Object[] state = {this, root, listener, joinPoint};
            // The advice gets the closure together with the root and the listener. The listener
            // reaches the view only if the advice proceeds through the closure.
            interceptor.aroundViewSetOnClickListener(new WarehouseChildClickClosure(state).linkClosureAndJoinPoint(4113), root, listener);
        } catch (Throwable throwable) {
            // The advice is declared to throw Throwable, and rethrow passes it on without
            // wrapping.
            throw rethrow(throwable);
        }
    }

    public final void onRowClick(View view) {
        if (checkAdapter == null) {
            return;
        }
        // Toggling by position matches the contains check that bindHolder uses.
        checkAdapter.toggleItem(position);
        // A full refresh rebinds every row, so each check icon shows the new selection.
        checkAdapter.notifyDataSetChanged();
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable, checked or not, leaves
     * without wrapping. The return type lets callers write throw rethrow(...), although the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
