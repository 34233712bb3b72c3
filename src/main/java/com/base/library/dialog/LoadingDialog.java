/*
 * Builds a non-cancelable loading dialog whose width wraps its content. Builder.create inflates
 * the loading layout, fills in the tip text and sets the layout as content. The setContentView
 * override keeps that view so that setTipText can change the tip later.
 */
package com.base.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.library.R;
import com.base.library.util.StringUtils;

/**
 * @Description: loading对话框
 */
public class LoadingDialog extends Dialog {

    /**
     * Set only through setContentView; setTipText needs it to be non-null.
     */
    public View contentView;

    public LoadingDialog(Context context) {
        this(context, R.style.centerDialog);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The back key does not cancel it, so callers must dismiss it themselves.
        setCancelable(false);
    }

    /**
     * Only the width becomes WRAP_CONTENT; the other window attributes are kept.
     */
    public final void wrapWidth() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);//设置dialog宽度
        }
    }

    /**
     * 设置文本内容
     *
     * @param text
     */
    public void setTipText(CharSequence text) {
        // Must run after setContentView. A null or empty text hides the tip instead of leaving an
        // empty line.
        TextView tvTip = contentView.findViewById(R.id.tv_tips);
        if (tvTip != null) {
            tvTip.setText(text);
            tvTip.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wrapWidth();
    }

    @Override
    public void setContentView(View view) {
        contentView = view;
        super.setContentView(view);
    }

    public static class Builder {

        public Context context;
        public String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            View contentView = LayoutInflater.from(context).inflate(R.layout.layout_lottie_loading, null);
            ImageView loadingView = contentView.findViewById(R.id.animation_view);
            TextView tvTip = contentView.findViewById(R.id.tv_tips);
            if (tvTip != null) {
                tvTip.setText(message);
                // A null or empty message hides the tip, the same rule setTipText follows.
                tvTip.setVisibility(StringUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            }
            dialog.setContentView(contentView);
            return dialog;
        }
    }

}
