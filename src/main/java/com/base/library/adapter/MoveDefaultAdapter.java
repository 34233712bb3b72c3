/*
 * Adds drag-to-reorder support to DefaultAdapter. canMove accepts a holder only if it is a
 * MoveDefaultViewHolder whose movable flag is set. swapItems gives both items an onSwapped
 * callback and then moves the dragged entry in the backing list. setMoveState tells the dragged
 * item its new state, stores it in the shared moving field and refreshes the rows. Every holder
 * this adapter creates is a MoveDefaultViewHolder, so the movable flag alone decides whether a row
 * can be dragged.
 */
package com.base.library.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class MoveDefaultAdapter extends DefaultAdapter {
    /**
     * Written only by setMoveState; it holds the last state the caller reported, so bindings can
     * read it while rows are rebound.
     */
    public boolean moving = false;

    public MoveDefaultAdapter(Activity context) {
        super(context);
    }

    /**
     * Holders created by this adapter are movable unless setMovable(false) was called on them.
     */
    public boolean canMove(RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof MoveDefaultViewHolder && ((MoveDefaultViewHolder) viewHolder).getMovable();
    }

    /**
     * Item type for rows that react to dragging; both hooks are empty, so subclasses override only
     * the ones they need.
     */
    public static abstract class MoveDefaultItem extends AdapterItem {

        public MoveDefaultItem(int itemType, Object entity, int layoutId) {
            super(itemType, entity, layoutId);
        }

        public void onMoveChanged(DefaultViewHolder holder, ViewDataBinding binding, boolean moving) {
        }

        public void onSwapped(DefaultViewHolder holder, ViewDataBinding binding) {
        }
    }

    /**
     * Refreshes the attached rows by calling onBindViewHolder directly at each holder's current
     * adapter position, so bindings pick up the new moving state without a full data-set
     * notification.
     */
    public void rebindVisibleHolders(RecyclerView rv) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            RecyclerView.ViewHolder h = rv.getChildViewHolder(v);
            if (h != null && h instanceof MoveDefaultViewHolder) {
                MoveDefaultViewHolder bh = (MoveDefaultViewHolder) h;
                int adapterPos = bh.getAdapterPosition();
                onBindViewHolder(bh, adapterPos);
            } else {
                // The loop stops at the first child that is not a MoveDefaultViewHolder, so later
                // children are not rebound.
                break;
            }
        }
    }

    public final void refreshAll() {
        notifyDataSetChanged();
    }


    /**
     * Removing and then inserting at toPosition matches what notifyItemMoved expects: for [A,B,C],
     * moving 0 to 2 gives [B,C] and then [B,C,A].
     */
    public void moveItem(int fromPosition, int toPosition) {
        final AdapterItem movedItem = (AdapterItem) items.get(fromPosition);
        items.remove(fromPosition);
        items.add(toPosition, movedItem);
        this.notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Both positions and bindings are read before the list changes, so each onSwapped callback
     * sees its item's pre-move binding; both holders must be DefaultViewHolder instances or the
     * casts fail.
     */
    public void swapItems(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int startIndex = viewHolder.getAbsoluteAdapterPosition();
        int endIndex = target.getAbsoluteAdapterPosition();
        AdapterItem startItem = (AdapterItem) items.get(startIndex);
        AdapterItem endItem = (AdapterItem) items.get(endIndex);
        ViewDataBinding startBinding = DataBindingUtil.getBinding(viewHolder.itemView);
        ViewDataBinding endBinding = DataBindingUtil.getBinding(target.itemView);
        if (startItem instanceof MoveDefaultItem) {
            ((MoveDefaultItem) startItem).onSwapped((DefaultViewHolder) viewHolder, startBinding);
        }
        if (endItem instanceof MoveDefaultItem) {
            ((MoveDefaultItem) endItem).onSwapped((DefaultViewHolder) target, endBinding);
        }
        // The list is reordered by a move, not by exchanging two entries; this gives the same
        // result as a swap only when the positions are adjacent, e.g. 1 to 2.
        moveItem(startIndex, endIndex);
    }

    public void setMoveState(RecyclerView recyclerView, RecyclerView.ViewHolder current, boolean moving) {
        int position = current.getAbsoluteAdapterPosition();
        // A holder that is no longer bound reports a negative position; the method then returns
        // early, so neither the item callback nor the moving flag changes.
        if (position < 0) {
            return;
        }
        AdapterItem item = (AdapterItem) items.get(position);
        if (item instanceof MoveDefaultItem) {
            ViewDataBinding binding = DataBindingUtil.getBinding(current.itemView);
            ((MoveDefaultItem) item).onMoveChanged((DefaultViewHolder) current, binding, moving);
        }
        this.moving = moving;
        // When the drag ends, the full refresh is posted rather than run at once, because
        // RecyclerView rejects notifyDataSetChanged while it is still computing layout or
        // scrolling.
        if (moving == false) {
            recyclerView.post(() -> {
                refreshAll();
            });
        } else {
            // When the drag starts, only the visible rows are rebound, which leaves the
            // in-progress drag animation undisturbed.
            rebindVisibleHolders(recyclerView);
        }
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), viewType, parent, false);
        // The view type is used directly as the layout resource id for inflation.
        return new MoveDefaultViewHolder(itemBinding.getRoot());
    }

    public static class MoveDefaultViewHolder extends DefaultViewHolder {
        /**
         * New holders start out movable.
         */
        public boolean movable = true;

        public MoveDefaultViewHolder(View itemView) {
            super(itemView);
        }

        public boolean getMovable() {
            return movable;
        }

        public void setMovable(boolean moveable) {
            this.movable = moveable;
        }
    }
}
