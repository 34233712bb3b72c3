/*
 * A bottom-sheet single-choice wheel. setListData fills the wheel with items labelled by their
 * toString and starts at selectedIndex. The confirm button passes the item at the wheel's current
 * position to the listener, and the close icon dismisses. Confirming does not dismiss the dialog
 * itself.
 */
package com.base.library.dialog;

import android.content.Context;
import android.view.View;

import com.base.library.R;
import com.base.library.base.BaseBottomDialog;
import com.base.library.databinding.DialogSelectListWheelBinding;
import com.base.library.viewListener.OnPreventDoubleClickListener;

import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.List;

/**
 * py_name:滑动列表选择弹窗
 */

public class SelectListWheelDialog extends BaseBottomDialog<DialogSelectListWheelBinding> {
    public SelectListWheelDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_list_wheel;
    }

    public interface OnListSelectListener {
        void onItemSelected(Object selectedItem);
    }

    public OnListSelectListener listener;

    @Override
    public void initViews() {
        binding.confirmButton.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Nothing is reported when no listener is set or the wheel holds no data, which
                // also avoids indexing into an empty list.
                if (listener != null) {
                    List<?> dataList = binding.wheelView.getData();
                    if (dataList != null && dataList.size() != 0) {
                        // The listener gets the original object from the list, not its displayed
                        // string.
                        Object selectedItem = binding.wheelView.getData().get(binding.wheelView.getCurrentPosition());
                        listener.onItemSelected(selectedItem);
                    }
                }
            }
        });

        binding.closeImage.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                dismiss();
            }
        });
    }

    public void setListData(List<?> listData, final ListWheelCallback<?> callback,int selectedIndex) {

        // Each item's label is its toString result, so list elements need a meaningful toString.
        binding.wheelView.setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(Object item) {
                return item.toString();
            }
        });
        binding.wheelView.setData(listData, selectedIndex);
    }

    /**
     * This does nothing while binding is still null.
     */
    public void setTitleText(String text) {
        if (binding != null) {
            binding.titleText.setText(text);
        }
    }


    public void setOnSelectListener(OnListSelectListener listener) {
        this.listener = listener;
    }

    public interface ListWheelCallback<T>{}
}
