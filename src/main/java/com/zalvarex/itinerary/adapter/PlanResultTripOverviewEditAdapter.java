/*
 * Shows an editable day-by-day trip overview in which each row is one PlaningBean, with its day
 * title, its scenic names joined by arrows and a delete button. The adapter edits the shared items
 * list in place, so activity and items must be set before rows are bound. Deleting a day asks for
 * confirmation, renumbers the later days and removes the row. Dragging a row up or down swaps two
 * days and relabels both. Attaching to a RecyclerView installs the single-column layout, the row
 * gap and the drag helper.
 */
package com.zalvarex.itinerary.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DensityUtil;

import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.adapter.base.BaseAdapter;
import com.zalvarex.itinerary.databinding.ItemPlanresulttripoverviewBinding;
import com.zalvarex.itinerary.dialog.DeleteConfirmDialog;
import com.zalvarex.itinerary.https.bean.PlaningBean;

import java.util.ArrayList;
import java.util.Collections;

public class PlanResultTripOverviewEditAdapter extends BaseAdapter<ItemPlanresulttripoverviewBinding> {
    /**
     * Used for the confirmation dialog and the layout manager, so it must be set before rows are
     * bound or the list is attached.
     */
    public Activity activity;
    /**
     * Days in display order, where index i is day i+1; both delete and drag rely on that to
     * rewrite the day numbers in titles and names.
     */
    public ArrayList<PlaningBean> items;

    @Override
    public int getLayoutId() {
        return R.layout.item_planresulttripoverview;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ItemPlanresulttripoverviewBinding binding = (ItemPlanresulttripoverviewBinding) holder.binding;
        binding.titleText.setText(items.get(position).getGroupTitle());

        if (items.get(position).getScenicInfos() != null && items.get(position).getScenicInfos().size() > 0) {
            //拼接文本
            StringBuilder stringBuilder = new StringBuilder();
            // An arrow goes only between neighbouring names, so names A, B, C become A->B->C and a
            // single name gets no arrow.
            for (int i = 0; i < items.get(position).getScenicInfos().size(); i++) {
                stringBuilder.append(items.get(position).getScenicInfos().get(i).getScenicName());

                if (i < items.get(position).getScenicInfos().size() - 1) {
                    stringBuilder.append("<span>-></span>");
                }
            }
            binding.contentText.setVisibility(View.VISIBLE);
            // The text is parsed as HTML, so the span separator renders as plain arrow text and
            // any markup inside a scenic name is interpreted as well.
            binding.contentText.setText(Html.fromHtml(stringBuilder.toString()));
        } else {
            binding.contentText.setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams layoutParams = binding.deleteText.getLayoutParams();
        // The content height is only known after layout, so the resize is posted; it makes the
        // delete button a square as tall as the row's content.
        binding.contentLayout.post(new Runnable() {
            @Override
            public void run() {
                layoutParams.width = binding.contentLayout.getHeight();
                layoutParams.height = binding.contentLayout.getHeight();
                binding.deleteText.setLayoutParams(layoutParams);
            }
        });

        // The tag holds the bound index, and it stays current because deletion and drag both
        // rebind the affected rows.
        binding.deleteText.setTag(position);
        binding.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int getPosition=(int) view.getTag();
                new DeleteConfirmDialog(activity, "确认要删除该日期吗？", new DeleteConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        //先重置当天之后的
                        for (int i = getPosition+1; i < items.size(); i++) {
                            String groupTitle = items.get(i).getGroupTitle();
                            String groupName = items.get(i).getGroupName();
                            // Each later day drops by one before removal. Deleting index 1 of four
                            // days turns 第3天 into 第2天 and 第4天 into 第3天, and these then shift to
                            // indices 1 and 2. replace changes every occurrence of the number in
                            // the string.
                            groupTitle = groupTitle.replace((i+1) + "", i + "");
                            groupName = groupName.replace((i+1) + "", i + "");

                            items.get(i).setGroupTitle(groupTitle);
                            items.get(i).setGroupName(groupName);
                        }

                        items.remove(getPosition);
                        notifyItemRemoved(getPosition);
                        // Rebinding every row refreshes the renumbered titles and the position tag
                        // on each delete button.
                        notifyDataSetChanged();
                    }
                }).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A one-span grid behaves as a vertical single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the first row sits flush, and every later row gets a 10dp gap above it.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = 0;
                } else {
                    outRect.top = DensityUtil.dpToPx(parent.getContext().getApplicationContext(), 10.0F);
                }
            }
        });

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Only vertical dragging is enabled, and a swipe flag of 0 turns swiping off, so
                // onSwiped has nothing to handle.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = 0;
//                设置要使用的拖动方向和要使用的滑动方向的标志。
//                <li> 如果返回相对方向标志（{@link #START}、{@link #END} 之一），它将被解析为基于 RecyclerView 的布局方向的绝对方向（即 {@link #LEFT}、{@link #RIGHT}) 标志。您可以使用 {@link #convertToRelativeDirection(int,int)} 将相对标志转换为绝对标志。</li>
//                <li> 允许组合多个方向。您可以使用 {@link #makeFlag(int,int)} 或通过使用 |</li> 运算符
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int srcPosition = viewHolder.getAdapterPosition();
                int targetPosition = target.getAdapterPosition();

                // A position of -1 (NO_POSITION) or one outside the list rejects the move and
                // returns false.
                if (items != null && srcPosition >= 0 && targetPosition >= 0
                        && srcPosition < items.size() && targetPosition < items.size()) {

                    Collections.swap(items, srcPosition, targetPosition);
                    for (int i = 0; i < items.size(); i++) {
                        if (i == srcPosition || i == targetPosition) {
                            String groupTitle = items.get(i).getGroupTitle();
                            String groupName = items.get(i).getGroupName();
                            // Removing the old day label leaves the rest of the title, which is
                            // put after the new label. For example, title 第1天X with name 第1天,
                            // landing at index 2, becomes 第3天X.
                            String prefix = groupTitle.replace(groupName, "");
                            StringBuilder newGroupTitle = new StringBuilder();
                            newGroupTitle.append("第").append(i+1).append("天");

                            items.get(i).setGroupTitle(newGroupTitle+prefix);
                            items.get(i).setGroupName(newGroupTitle.toString());

                            // A swapped item may have a null scenic list, which is skipped. Every
                            // scenic entry gets the new day label.
                            for (int k = 0; items.get(i).getScenicInfos() != null && k < items.get(i).getScenicInfos().size(); k++) {
                                items.get(i).getScenicInfos().get(k).setDay(newGroupTitle.toString());
                            }
                        }
                    }

                    // The move animates the swap, and the two change notifications rebind both
                    // rows so their new titles and tags show.
                    notifyItemMoved(srcPosition, targetPosition);
                    notifyItemChanged(srcPosition);
                    notifyItemChanged(targetPosition);

                    return true;
                }
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void applyOnClickListener(PlanResultTripOverviewEditAdapter host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // Sets the listener directly on the view; host and joinPoint are not read.
        view.setOnClickListener(listener);
    }
}
