/*
 * Flattens a GoodsBean's groups and their goods into one list of Row entries and shows them as an
 * editable, checkable two-level checklist. rebuildRows derives the rows from the bean. Edits,
 * checks, additions and deletions write into the bean first, then either rebuild the rows or
 * refresh them in place, so the bean is the source and rows are a view of it. Focus, cursor and
 * soft-keyboard work goes through recyclerView, which is set only while the adapter is attached,
 * and is mostly posted so it runs after the new layout. listener.onDataChanged fires after each
 * add, delete and toggle.
 */
package com.zalvarex.itinerary.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Parcel;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.adapter.base.BaseAdapter;
import com.zalvarex.itinerary.databinding.ItemGoodslistSuperBinding;
import com.zalvarex.itinerary.https.bean.GoodsBean;

import app.ui.DensityUtil;
import app.ui.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends BaseAdapter<ItemGoodslistSuperBinding> {
    /**
     * One displayed line. groupIndex and itemIndex point into goodsBean's lists as they stood at
     * the last rebuildRows, so any structural change to the bean must be followed by a rebuild
     * before they are used again. Rows without an item or group slot carry -1 there, and the
     * add-group row carries -1 in both.
     */
    public static class Row {
        public int type; // 0:一级分组 1:二级物品 2:添加物品按钮 3:添加分组按钮
        public int groupIndex; // 一级分组索引
        public int itemIndex;  // 二级物品索引
        public String name;
        public boolean checked;

        public Row(int type, int groupIndex, int itemIndex, String name) {
            this.type = type;
            this.groupIndex = groupIndex;
            this.itemIndex = itemIndex;
            this.name = name;
        }
    }

    public interface DataChangeListener {
        void onDataChanged();
    }

    /**
     * Rebuilt from scratch by rebuildRows; positions in this list are the adapter positions.
     */
    public final List<Row> rows = new ArrayList<>();

    /**
     * Walks the groups in order, emitting each group row, then its item rows, then its add-item
     * row, and closes with one add-group row. For example, group A with two goods followed by
     * empty group B gives A, A0, A1, add(A), B, add(B), add-group: seven rows.
     */
    public void rebuildRows(GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
        rows.clear();
        // With no bean or no group list, the add-group row is the only row shown.
        if (goodsBean == null || goodsBean.getGoodsList() == null) {
            rows.add(new Row(3, -1, -1, null));
            notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < goodsBean.getGoodsList().size(); i++) {
            GoodsBean.GoodsGroupItem group = goodsBean.getGoodsList().get(i);
            Row groupRow = new Row(0, i, -1, group.getGoodsName());
            // Only status 1 counts as checked; any other value shows unchecked.
            groupRow.checked = group.getGroupStatus() == 1;
            rows.add(groupRow);
            if (group.getGoodsList() != null) {
                for (int j = 0; j < group.getGoodsList().size(); j++) {
                    GoodsBean.GoodsItem item = group.getGoodsList().get(j);
                    Row itemRow = new Row(1, i, j, item.getName());
                    itemRow.checked = item.getStatus() == 1;
                    rows.add(itemRow);
                }
            }
            rows.add(new Row(2, i, -1, null));
        }
        rows.add(new Row(3, -1, -1, null));
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goodslist_super;
    }

    /**
     * Shared model that the adapter mutates in place; it is replaced on each rebuildRows.
     */
    public GoodsBean goodsBean;
    public final DataChangeListener listener;
    /**
     * Receives focus in clearAllFocus; when null, the RecyclerView itself takes focus.
     */
    public View focusFallbackView;

    public void setFocusFallbackView(View view) {
        this.focusFallbackView = view;
    }

    public GoodsListAdapter(DataChangeListener listener) {
        this.listener = listener;
        // Stable ids come from getItemId, which is keyed on row type and indices, so rebound rows
        // keep their identity across notifyDataSetChanged.
        setHasStableIds(true);
    }

    /**
     * Set in onAttachedToRecyclerView and cleared on detach; focus and dialog code depends on it.
     */
    public RecyclerView recyclerView;

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public long getItemId(int position) {
        Row row = rows.get(position);
        // 保证不同类型和分组/物品唯一
        return (row.type + "_" + row.groupIndex + "_" + row.itemIndex).hashCode();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Row row = rows.get(position);
        ItemGoodslistSuperBinding binding = (ItemGoodslistSuperBinding) holder.binding;
        // 只在绑定时设置一次 marginStart
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.rootLayout.getLayoutParams();
        // Group and add-group rows sit at 10dp, while goods and add-item rows are indented to 30dp
        // to show the nesting.
        int marginPx = 10;
        switch (row.type) {
            case 0:

            case 3:
                marginPx = 10;
                break;
            case 1:

            case 2:
                marginPx = 30;
                break;
        }
        params.setMarginStart(DensityUtil.dp2px(binding.getRoot().getContext(), marginPx));
        binding.rootLayout.setLayoutParams(params);

        // Add rows show a plus icon, have no delete icon and show no text.
        boolean isAdd = row.type == 2 || row.type == 3;
        if (isAdd) {
            binding.ivCheck.setImageResource(R.mipmap.icon_add_gray);
        } else {
            if (row.checked) {
                binding.ivCheck.setImageResource(com.base.library.R.drawable.icon_check_true);
            } else {
                binding.ivCheck.setImageResource(com.base.library.R.drawable.icon_check_false);
            }
        }
        binding.ivDelete.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        binding.etGood.setHint(isAdd ? "" : "");

        binding.ivCheck.setOnClickListener(v -> {
            // 如果键盘激活，则点击勾选时不显示
            clearAllFocus();
            // The position is read at click time rather than captured at bind time, because
            // rebuilds shift rows between bind and click.
            int curPos = holder.getBindingAdapterPosition();
            if (isAdd) {
                addRow(row, curPos);
            } else {
                toggleRow(curPos);
            }
        });

        // On add rows the edit field cannot take focus, so tapping it works like tapping the plus
        // icon.
        if (isAdd) {
            binding.etGood.setEnabled(true);
            binding.etGood.setFocusable(false);
            binding.etGood.setCursorVisible(false);
            binding.etGood.setOnClickListener(v -> addRow(row, holder.getBindingAdapterPosition()));
        } else {
            binding.etGood.setEnabled(true);
            binding.etGood.setFocusable(true);
            binding.etGood.setFocusableInTouchMode(true);
            binding.etGood.setCursorVisible(true);
            binding.etGood.setOnClickListener(null);
        }

        // Holders are recycled, so the watcher from the previous binding is removed first;
        // otherwise typing would also write into the row this view showed before.
        if (binding.etGood.getTag() instanceof TextWatcher) {
            binding.etGood.removeTextChangedListener((TextWatcher) binding.etGood.getTag());
        }

        // When the bound view already has focus, as happens on notifyDataSetChanged during typing,
        // the caret position is saved so setText does not throw it to the start.
        int cursorPos = -1;
        boolean shouldRestoreCursor = false;
        if (binding.etGood.hasFocus()) {
            shouldRestoreCursor = true;
            cursorPos = binding.etGood.getSelectionStart();
        }
        binding.etGood.setText(!isAdd && row.name != null ? row.name : "");
        // Both branches give the same result: bold for group rows and the default face for every
        // other type.
        binding.etGood.setTypeface(isAdd ? (row.type == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.DEFAULT) : (row.type == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.DEFAULT));
        if (shouldRestoreCursor) {
            final int finalCursorPos = cursorPos;
            // Restored after layout and clamped. A saved caret of 5 in a 3-character name falls
            // back to the end, 3. Toggling cursor visibility forces the caret to redraw.
            binding.etGood.post(() -> {
                binding.etGood.setCursorVisible(false);
                binding.etGood.setCursorVisible(true);
                if (finalCursorPos >= 0 && finalCursorPos <= binding.etGood.getText().length()) {
                    binding.etGood.setSelection(finalCursorPos);
                } else {
                    binding.etGood.setSelection(binding.etGood.getText().length());
                }
            });
        }
        // 只要获得焦点就重绘光标
        binding.etGood.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.etGood.post(() -> {
                    binding.etGood.setCursorVisible(false);
                    binding.etGood.setCursorVisible(true);
                });
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only user typing in the focused field writes back; the watcher is attached after
                // setText, so binding text never reaches the model.
                if (binding.etGood.isFocused()) {
                    row.name = s.toString();
                    if (row.type == 0) {
                        // The new text is written into the bean at the row's indices, which keeps
                        // the model current without a rebuild.
                        goodsBean.getGoodsList().get(row.groupIndex).setGoodsName(row.name);
                    } else if (row.type == 1) {
                        goodsBean.getGoodsList().get(row.groupIndex).getGoodsList().get(row.itemIndex).setName(row.name);
                    }
                }
            }
        };
        binding.etGood.addTextChangedListener(watcher);
        // The tag holds the current watcher so the next bind of this view can find and remove it.
        binding.etGood.setTag(watcher);
        binding.ivDelete.setOnClickListener(v -> {
            confirmDelete(holder.getBindingAdapterPosition(), false);
        });

        binding.etGood.setOnKeyListener((v, keyCode, event) -> {
            // Backspace in an already empty name asks to delete the row; returning true consumes
            // the key.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                if (TextUtils.isEmpty(binding.etGood.getText())) {
                    confirmDelete(holder.getBindingAdapterPosition(), true);
                    return true;
                }
            }
            return false;
        });
    }

    /*
     * 删除
     * */
    public final void confirmDelete(int position, boolean isKeyListener) {
        // A stale or NO_POSITION index, or a missing model, ends the call without showing a
        // dialog.
        if (position < 0 || position >= rows.size() || goodsBean == null) return;
        Row r = rows.get(position);

        String title = "";
        String message = r.type == 0 ? "" : "";
        // The dialog uses recyclerView's context, so this needs the adapter to be attached.
        DialogUtils.showDialog(recyclerView.getContext(), title, message, "", "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The position captured when the dialog opened is the one deleted on confirm.
                    removeRow(position, isKeyListener);
                }
            }
        });
    }

    public final void removeRow(int position, boolean isKeyListener) {

        if (position < 0 || position >= rows.size()) {
            return;
        }

        // The focused position is read before the model changes, because the rebuild recycles the
        // views that hold focus.
        int focusedPosition = -1;

        if (recyclerView != null && recyclerView.hasFocus()) {
            View focusedChild = recyclerView.getFocusedChild();
            if (focusedChild != null) {
                focusedPosition = recyclerView.getChildAdapterPosition(focusedChild);
            }
        }

        Row row = rows.get(position);
        // Number of rows that vanish: one for an item row. For a group with 2 goods it is 1 + 2 +
        // 1 = 4 (group, goods, add-item button).
        int groupRowCount = 1; // 分组本身
        if (row.type == 0) {// 如果是分组删除 （也就是前面的index和ItemCount）
            GoodsBean.GoodsGroupItem groupItemBean = goodsBean.getGoodsList().get(row.groupIndex);
            if (groupItemBean.getGoodsList() != null) {
                groupRowCount += groupItemBean.getGoodsList().size();
            }
            groupRowCount += 1; // 添加物品按钮
        }

        // True when the focused row is one of the removed rows, e.g. deleting a 4-row group at
        // position 3 covers positions 3 to 6.
        boolean focusedInDeleteRange = (focusedPosition >= position && focusedPosition < position + groupRowCount);

        try {
            if (row.type == 0) {
                goodsBean.getGoodsList().remove(row.groupIndex);
            } else if (row.type == 1) {
                goodsBean.getGoodsList().get(row.groupIndex).getGoodsList().remove(row.itemIndex);
            }

            // Indices of every later row change after the removal, so the rows are rebuilt before
            // any focus work.
            rebuildRows(goodsBean);

            if (recyclerView != null) {
                final int finalFocusedPosition = focusedPosition;
                final int finalGroupRowCount = groupRowCount;
                // Posted so the focus change runs after the rebuilt rows are laid out and their
                // view holders exist.
                recyclerView.post(() -> {
                    // 通过删除键删除时清除焦点
                    if (isKeyListener) {
                        clearAllFocus();
                    } else {
                        if (focusedInDeleteRange) {
                            // 失去焦点：隐藏软键盘并清除焦点
                            recyclerView.clearFocus();
                            clearAllFocus();
                        } else if (finalFocusedPosition != -1) {
                            // 重新获取焦点：calculate新位置并获取焦点
                            int newFocusPosition;
                            // Rows below the deleted block move up by its size. Focus at 9 after
                            // deleting 4 rows from position 3 moves to 5; focus above position 3
                            // stays where it was.
                            if (finalFocusedPosition >= position) {
                                newFocusPosition = finalFocusedPosition - finalGroupRowCount;
                            } else {
                                newFocusPosition = finalFocusedPosition;
                            }
                            focusEditAt(newFocusPosition);
                        }
                    }
                });
            }
            if (listener != null) {
                listener.onDataChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void focusEditAt(int position) {
        if (position >= 0 && position < rows.size()) {
            Row row = rows.get(position);
            // An add row has no editable name, so focus goes to the row just above it instead.
            if (row.type == 2 || row.type == 3) {
                position = position - 1; // 明确添加按钮时,-1
            }
            if (position >= 0) {
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                if (holder instanceof BaseViewHolder) {
                    ItemGoodslistSuperBinding binding = (ItemGoodslistSuperBinding) ((BaseViewHolder) holder).binding;
                    binding.etGood.requestFocus();
                    binding.etGood.setSelection(binding.etGood.getText().length());
                }
            }
        }
    }

    /**
     * position is the clicked add row's position. After the rebuild, the new row takes that
     * position: a new good is appended just before its group's add-item button, and a new group
     * row lands where the add-group button was, pushing the button down.
     */
    public final void addRow(Row row, int position) {
        if (goodsBean == null) return;
        if (goodsBean.getGoodsList() == null) {
            goodsBean.setGoodsList(new ArrayList<>());
        }
        if (row.type == 2) { // 分组下新增物品
            // 新增二级物品到指定分组（groupIndex）
            GoodsBean.GoodsGroupItem group = goodsBean.getGoodsList().get(row.groupIndex);
            if (group.getGoodsList() == null) {
                group.setGoodsList(new ArrayList<>());
            }
            // The new good is built from a freshly obtained Parcel, then given an empty name and
            // an unchecked status.
            GoodsBean.GoodsItem newItem = new GoodsBean.GoodsItem(Parcel.obtain());
            newItem.setName("");
            newItem.setStatus(0);
            group.getGoodsList().add(newItem);
        } else {
            // 新增一级分组
            GoodsBean.GoodsGroupItem newGroup = new GoodsBean.GoodsGroupItem();
            newGroup.setGoodsName("");
            newGroup.setGoodsList(new ArrayList<>());
            newGroup.setGroupStatus(0);
            goodsBean.getGoodsList().add(newGroup);
        }
        rebuildRows(goodsBean);
        if (recyclerView != null) {
            // Posted so that the holder for the new row exists when focus and scrolling are
            // applied.
            recyclerView.post(() -> focusPosition(position));
        }
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    public final void focusPosition(int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof BaseViewHolder) {
            ItemGoodslistSuperBinding binding = (ItemGoodslistSuperBinding) ((BaseViewHolder) holder).binding;
            binding.etGood.requestFocus();
            requestKeyboardDelayed(binding.etGood);
        }
        // Scrolls the new row to 80dp below the top so it is visible above the keyboard.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, DensityUtil.dp2px(recyclerView.getContext(), 80));
        }
    }

    public final void requestKeyboardDelayed(View editText) {
        // The 100 ms delay lets the focus change settle before the soft keyboard is requested.
        editText.postDelayed(() -> showSoftKeyboard(editText), 100);
    }

    public static void showSoftKeyboard(final View editTextView) {
        InputMethodManager imm = (InputMethodManager) editTextView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            editTextView.requestFocus();
            imm.showSoftInput(editTextView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Flips the row's state and writes it into the bean. A group pushes its new state to all its
     * goods; a good makes its group recompute its own state.
     */
    public final void toggleRow(int position) {
        if (position < 0 || position >= rows.size()) return;
        Row row = rows.get(position);
        int newStatus = row.checked ? 0 : 1;
        row.checked = newStatus == 1;
        // 如果是父选择则要把全部的子选择了
        if (row.type == 0) { // group
            goodsBean.getGoodsList().get(row.groupIndex).setGroupStatus(newStatus);
            if (goodsBean.getGoodsList().get(row.groupIndex).getGoodsList() != null) {
                for (GoodsBean.GoodsItem item : goodsBean.getGoodsList().get(row.groupIndex).getGoodsList()) {
                    item.setStatus(newStatus);
                }
            }
            // Item rows are updated in place, without a rebuild, to match the children just set in
            // the model.
            for (Row r : rows) {
                if (r.type == 1 && r.groupIndex == row.groupIndex) {
                    r.checked = row.checked;
                }
            }
        } else if (row.type == 1) { // item
            goodsBean.getGoodsList().get(row.groupIndex).getGoodsList().get(row.itemIndex).setStatus(newStatus);
            // Checking a single good can complete or break its group, so the group state is
            // recomputed from all its goods.
            updateGroupStatus(row.groupIndex);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    public final void updateGroupStatus(int groupIndex) {
        GoodsBean.GoodsGroupItem group = goodsBean.getGoodsList().get(groupIndex);
        // A group with no goods counts as unchecked. It is checked only when none of its goods has
        // status 0.
        boolean allChecked = !group.getGoodsList().isEmpty();
        for (GoodsBean.GoodsItem item : group.getGoodsList()) {
            if (item.getStatus() == 0) {
                allChecked = false;
                break;
            }
        }
        int newStatus = allChecked ? 1 : 0;
        group.setGroupStatus(newStatus);
        // Mirrors the result onto the matching group row; there is one group row per groupIndex,
        // so the loop stops at the first match.
        for (Row r : rows) {
            if (r.type == 0 && r.groupIndex == groupIndex) {
                r.checked = allChecked;
                break;
            }
        }
    }

    /**
     * Hides the keyboard, hides the caret and clears focus in every edit field on screen, then
     * gives focus to a view outside the rows.
     */
    public void clearAllFocus() {
        if (recyclerView == null) return;
        InputMethodManager imm = (InputMethodManager) recyclerView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
        }
        // Only attached child views are visited; holders that are off screen are rebound anyway
        // before they are shown.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            if (holder instanceof BaseViewHolder) {
                ItemGoodslistSuperBinding binding = (ItemGoodslistSuperBinding) ((BaseViewHolder) holder).binding;
                binding.etGood.setCursorVisible(false);
                binding.etGood.clearFocus();
            }
        }
        if (focusFallbackView != null) {
            focusFallbackView.requestFocus();
        } else {
            recyclerView.setFocusableInTouchMode(true);
            recyclerView.requestFocus();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        this.recyclerView = rv;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView rv) {
        super.onDetachedFromRecyclerView(rv);
        this.recyclerView = null;
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void setDeleteClickListener(GoodsListAdapter host, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void setEditClickListener(GoodsListAdapter host, android.widget.EditText view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void setImageClickListener(GoodsListAdapter host, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void setEditFocusClickListener(GoodsListAdapter host, android.widget.EditText view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
