/*
 * A small dialog fragment showing one text in tipView. setTipText may be called before or after
 * the view exists, because the text is kept in tipText and applied either at once or in
 * onCreateView.
 */
package com.base.library.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.library.R;

/** 字母提示弹框 */
public class LetterTipDialog extends BaseDialogFragment {
    public TextView tipView;
    public String tipText = "";

    public void setTipText(String text) {
        // Null is stored as empty text.
        this.tipText = text == null ? "" : text;
        if (tipView != null) {
            tipView.setText(tipText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the layout params of the root in the XML are not applied.
        View view = inflater.inflate(R.layout.dialog_letter_tip, null);
        tipView = view.findViewById(R.id.tipView);
        tipView.setText(tipText);
        return view;
    }
}
