/*
 * Builds a non-cancelable tip dialog with an optional title, message, subtitle, up to two text
 * buttons and a close icon. Builder holds texts, listeners and colours in public fields. create
 * inflates the layout, fills in each view or shows and hides it according to those fields, and
 * wires the clicks. showFeedBackTips is a shortcut that routes both buttons to one listener,
 * dismisses after it runs and shows the result. Back presses and outside taps never close the
 * dialog, so the close icon or a listener has to.
 */
package com.zalvarex.itinerary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.base.library.R;
import com.base.library.viewListener.OnPreventDoubleClickListener;

public class FeedBackTipsDialog extends Dialog {
    public FeedBackTipsDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Both buttons share one listener, which tells them apart by which, BUTTON_POSITIVE or
     * BUTTON_NEGATIVE, and the wrapper dismisses after the listener returns. A null positiveText
     * or negativeText hides that button, and listener must be non-null for any button that is
     * shown.
     */
    public static FeedBackTipsDialog showFeedBackTips(Context context,
                                        CharSequence title,
                                        CharSequence mes,
                                        String positiveText,
                                        String negativeText,
                                        boolean showCloseIcon,
                                        DialogInterface.OnClickListener listener) {
        Builder builder = new Builder(context);
        builder.setTitle(title);
        builder.setMessage(mes);
        builder.setShowClose(showCloseIcon);
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which){
                listener.onClick(dialog, which);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(dialog, which);
                dialog.dismiss();
            }
        });
        FeedBackTipsDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public static class Builder {
        public Context context;
        public CharSequence positiveText;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public CharSequence title;
        public CharSequence message;
        /**
         * Defaults to false, so the close icon stays hidden unless setShowClose(true) is called.
         */
        public boolean showClose = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置提示语
         *
         * @param text 内容
         */
        public Builder setMessage(CharSequence text) {
            this.message = text;
            return this;
        }

        public Builder setNegativeButton(CharSequence negativeText, DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            negativeListener = listener;
            return this;
        }


        public Builder setPositiveButton(CharSequence positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            positiveListener = listener;
            return this;
        }

        public Builder setShowClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * subtitle and the colour fields have no setters and are set by assigning the fields
         * directly.
         */
        public CharSequence subtitle;

        /**
         * A colour of 0 keeps the layout's own colour, because create applies only non-zero
         * values, so fully transparent black cannot be chosen.
         */
        public
        @ColorInt
        int titleColor;
        public
        @ColorInt
        int messageColor;   public
        @ColorInt
        int subtitleColor;
        public
        @ColorInt
        int positiveColor;  public
        @ColorInt
        int negativeColor;

        /**
         * 创建dialog并设置文字
         */
        public FeedBackTipsDialog create() {
            // Each call makes a new dialog and view tree from the current field values and does
            // not show it. The buttons call their listeners but never dismiss on their own.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final FeedBackTipsDialog dialog = new FeedBackTipsDialog(context, R.style.Dialog);
            // The view is inflated with no parent, then added with full width and wrapped height,
            // so these size rules apply to the layout's root.
            View binding = inflater.inflate(com.zalvarex.itinerary.R.layout.travel_dialog_feedback_tips, null);
            dialog.addContentView(binding, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView tvDialogText1 = (TextView) binding.findViewById(com.zalvarex.itinerary.R.id.tvDialogText1);
            TextView tvDialogText2 = (TextView) binding.findViewById(com.zalvarex.itinerary.R.id.tvDialogText2);
            TextView tvDialogText3 = (TextView) binding.findViewById(com.zalvarex.itinerary.R.id.tvDialogText3);
            TextView btn1 = (TextView) binding.findViewById(com.zalvarex.itinerary.R.id.btn1);
            TextView btn2 = (TextView) binding.findViewById(com.zalvarex.itinerary.R.id.btn2);
            ImageView mIvClose = (ImageView) binding.findViewById(com.zalvarex.itinerary.R.id.ivClose);
            // set title
            if (title != null) {
                tvDialogText1.setVisibility(View.VISIBLE);
                tvDialogText1.setText(title);
            } else {
                // if no title
                tvDialogText1.setVisibility(View.GONE);
            }
            // 提示语内容
            if (message != null) {
                tvDialogText2.setText(message);
                // Spannable text gets LinkMovementMethod so that clickable spans react to taps,
                // and a transparent highlight hides the tap colour. A null message leaves whatever
                // text the layout defines.
                if (message instanceof Spannable) {
                    tvDialogText2.setHighlightColor(Color.TRANSPARENT);
                    tvDialogText2.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            //副标题
            if (subtitle != null) {
                // The subtitle view is only ever made visible here; without a subtitle it keeps
                // the visibility the layout gives it.
                tvDialogText3.setText(subtitle);
                tvDialogText3.setVisibility(View.VISIBLE);
            }
            // 确认按钮
            if (positiveText != null) {
                btn1.setVisibility(View.VISIBLE);
                btn1.setText(positiveText);
                // With text but no positiveListener, the button is shown but does nothing when
                // clicked.
                if (positiveListener != null) {
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveListener.onClick(dialog, BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                btn1.setVisibility(View.GONE);
            }
            //取消按钮
            if (negativeText != null) {
                btn2.setVisibility(View.VISIBLE);
                btn2.setText(negativeText);
                // negativeListener is not null-checked here, unlike the positive one, so setting
                // negative text requires a listener too.
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        negativeListener.onClick(dialog, BUTTON_NEGATIVE);
                    }
                });
            } else {
                btn2.setVisibility(View.GONE);
            }
            mIvClose.setVisibility(showClose ? View.VISIBLE : View.GONE);
            // The close icon dismisses directly without notifying either listener, and it is wired
            // even when hidden.
            mIvClose.setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    dialog.dismiss();
                }
            });

            if (titleColor != 0) {
                tvDialogText1.setTextColor(titleColor);
            }

            if (messageColor != 0) {
                tvDialogText2.setTextColor(messageColor);
            }

            if (subtitleColor != 0) {
                tvDialogText3.setTextColor(subtitleColor);
            }

            if (positiveColor != 0) {
                btn1.setTextColor(positiveColor);
            }

            if (negativeColor != 0) {
                btn2.setTextColor(negativeColor);
            }

            // The back key and touches outside do not close the dialog.
            dialog.setCancelable(false);

            return dialog;
        }


        // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
        public static final void attachNegativeClickListener(FeedBackTipsDialog.Builder host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
            // host and joinPoint are unused; only the listener is set on view.
            view.setOnClickListener(listener);
        }

        public static final void attachPositiveClickListener(FeedBackTipsDialog.Builder host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
            view.setOnClickListener(listener);
        }

        public static final void attachCloseClickListener(FeedBackTipsDialog.Builder host, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
            view.setOnClickListener(listener);
        }
    }
}
