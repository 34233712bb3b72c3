/*
 * Builds and shows a tips dialog with an optional title, message, footer, two text buttons and a
 * close icon, using a fixed layout inside a themed Dialog. Callers fill a Builder through its
 * setters or public fields, then call create. create inflates the layout, shows or hides each part
 * depending on whether its text is null, and registers every click listener through the
 * OnClickInterceptor aspect. showDialog is a shortcut that sends both buttons to one listener and
 * dismisses after it runs. The Builder's static join-point descriptions are built once in its
 * static initializer and reused by every create call.
 */
package com.zalvarex.travel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.library.R;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Thin Dialog subclass; all content and behaviour are set up in Builder.create.
 */
public class FeedBackTipsDialog extends Dialog {
 
    public FeedBackTipsDialog(Context context, int theme) {
        super(context, theme);
    }
 
    public static class Builder {
        /**
         * Used both to get the layout inflater and as the dialog's context.
         */
        public Context context;
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveText;
        public CharSequence negativeText;
        public CharSequence footerText;
        /**
         * Decides only whether the close icon is visible; create always makes the dialog itself
         * non-cancelable.
         */
        public boolean cancelable = false;
        //字体颜色
        public int titleColor;
        /**
         * The colour fields have no setters and hold ARGB ints; create treats 0 as unset and then
         * keeps the layout's colour.
         */
        public int messageColor;
        public int footerColor;
        public int positiveColor;
        public int negativeColor;


        /**
         * Either listener may be null; create handles a null positive listener by attaching
         * nothing, and a null negative one by doing nothing on tap.
         */
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
 
        public Builder(Context context) {
            this.context = context;
        }
 
        /**
         * Set the Dialog message
         * 
         * @param message
         */
        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Affects only the close icon; see the cancelable field.
         */
        public Builder setCancelable(boolean b){
            this.cancelable = b;
            return this;
        }
 
        /**
         * Set the positive button text and its listener
         */
        public Builder setPositiveButton(CharSequence positiveButtonText,
                final DialogInterface.OnClickListener listener) {
            // A null text hides the positive button in create, whatever the listener.
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }
 
        /**
         * Set the negative button text and its listener
         */
        public Builder setNegativeButton(CharSequence negativeButtonText,
                DialogInterface.OnClickListener listener) {
            // A null text hides the negative button; a null listener leaves it visible but inert.
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setTitle(CharSequence title){
            this.title = title;
            return this;
        }
 
        /**
         * Static descriptions of the three setOnClickListener call sites, one for each clickable
         * view, created in initJoinPoints.
         */
        public static JoinPoint.StaticPart positiveClickJoinPoint;
        public static JoinPoint.StaticPart negativeClickJoinPoint;
        public static JoinPoint.StaticPart closeClickJoinPoint;

        static {
            initJoinPoints();
        }

        /**
         * Run from the static block before any Builder can create a dialog; each call rebuilds all
         * three descriptions.
         */
        public static void initJoinPoints()
        {
            Factory joinPointFactory = new Factory("FeedBackTipsDialog.java", FeedBackTipsDialog.Builder.class);
            positiveClickJoinPoint = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 133);
            negativeClickJoinPoint = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 145);
            closeClickJoinPoint = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 155);
        }

        /**
         * Makes the bare setOnClickListener call; the builder and join-point arguments are not
         * read.
         */
        public static final void applyFirstTextClickListener(FeedBackTipsDialog.Builder builder, TextView textView, View.OnClickListener onClickListener, JoinPoint describable)
        {
            textView.setOnClickListener(onClickListener);
        }


        /**
         * Same bare registration, for the negative button's call site.
         */
        public static final void applySecondTextClickListener(FeedBackTipsDialog.Builder builder, TextView textView, View.OnClickListener onClickListener, JoinPoint describable)
        {
            textView.setOnClickListener(onClickListener);
        }


        /**
         * Same bare registration, for the close icon.
         */
        public static final void applyImageClickListener(FeedBackTipsDialog.Builder builder, ImageView imageView, View.OnClickListener onClickListener, JoinPoint describable)
        {
            imageView.setOnClickListener(onClickListener);
        }


        /**
         * Create the custom dialog
         */
        public FeedBackTipsDialog create() {
            // Wraps the whole build, so a throwable from inflation or from the aspect propagates
            // unchanged through rethrow.
            try {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final FeedBackTipsDialog dialog = new FeedBackTipsDialog(context,
                    R.style.Dialog);
            // Inflated with a null parent, so the root's own layout params are dropped and
            // replaced by the MATCH_PARENT by WRAP_CONTENT params passed to addContentView.
            View layout = inflater.inflate(com.zalvarex.tarvel.R.layout.travel_dialog_feedback_tips, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // View ids come from the base library's R while the layout comes from the travel
            // module's R, so that layout has to declare these ids.
            TextView tvTitle = (TextView) layout.findViewById(R.id.tvDialogText1);
            TextView tvMessage = (TextView) layout.findViewById(R.id.tvDialogText2);
            TextView tvFooter = (TextView) layout.findViewById(R.id.tvDialogText3);
            TextView btnPositive = (TextView) layout.findViewById(R.id.btn1);
            TextView btnNegative = (TextView) layout.findViewById(R.id.btn2);
            ImageView ivClose = (ImageView) layout.findViewById(R.id.ivClose);//关闭按钮
            // set the dialog title
            if (title != null) {
                // A null title uses GONE, so no empty row takes up space.
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            // set the message
            if(message != null){
                tvMessage.setText(message);
                // A Spannable message may hold clickable spans; LinkMovementMethod makes them
                // respond to taps, and a highlight colour of 0 removes the tap highlight.
                if(message instanceof Spannable) {
                    tvMessage.setHighlightColor(0);
                    tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }

            // The footer is only ever made visible here; otherwise it keeps the visibility set in
            // the layout.
            if(footerText != null){
                tvFooter.setText(footerText);
                tvFooter.setVisibility(View.VISIBLE);
            }

            // set the positive button; setOnClickListener goes through the click-tracking aspect
            if (positiveText != null) {
                btnPositive.setVisibility(View.VISIBLE);
                btnPositive.setText(positiveText);
                // Without a listener the positive button is shown but gets no click listener at
                // all.
                if (positiveListener != null) {
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the dialog and BUTTON_POSITIVE so the caller can tell which
                            // button was tapped; the dialog is not dismissed here.
                            positiveListener.onClick(dialog,
                                    BUTTON_POSITIVE);
                        }
                    };
                    // Here this is the Builder, matching the Builder class given to the Factory
                    // that made the static description.
                    JoinPoint joinPoint = Factory.makeJP(positiveClickJoinPoint, this, btnPositive, onClickListener);
                    OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
                    Object[] closureArgs = {this, btnPositive, onClickListener, joinPoint};
                    interceptor.aroundViewSetOnClickListener(new FeedBackTipsDialogBuilderFirstTextClickAdapter(closureArgs).linkClosureAndJoinPoint(4113), btnPositive, onClickListener);
                }
            } else {
                btnPositive.setVisibility(View.GONE);
            }
            // set the negative button
            if (negativeText != null) {
                btnNegative.setVisibility(View.VISIBLE);

                btnNegative.setText(negativeText);
                // Unlike the positive button, a listener is always attached, and the null check
                // happens at tap time.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (negativeListener != null)
                        negativeListener.onClick(dialog,
                                BUTTON_NEGATIVE);
                    }
                };
                JoinPoint joinPoint = Factory.makeJP(negativeClickJoinPoint, this, btnNegative, onClickListener);
                OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
                Object[] closureArgs = {this, btnNegative, onClickListener, joinPoint};
                interceptor.aroundViewSetOnClickListener(new FeedBackTipsDialogBuilderSecondTextClickAdapter(closureArgs).linkClosureAndJoinPoint(4113), btnNegative, onClickListener);
            } else {
                btnNegative.setVisibility(View.GONE);
            }

            // When cancelable is false the icon is GONE, and a hidden view gets no taps, so the
            // close listener below acts only when cancelable is true.
            ivClose.setVisibility(this.cancelable ? View.VISIBLE : View.GONE);

            // Registered whatever the icon's visibility; dismissing is the only thing a close tap
            // does.
            OnPreventDoubleClickListener onClickListener = new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View view) {
                    dialog.dismiss();
                }
            };
            JoinPoint joinPoint = Factory.makeJP(closeClickJoinPoint, this, ivClose, onClickListener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            Object[] closureArgs = {this, ivClose, onClickListener, joinPoint};
            interceptor.aroundViewSetOnClickListener(new FeedBackTipsDialogBuilderImageClickAdapter(closureArgs).linkClosureAndJoinPoint(4113), ivClose, onClickListener);

            // Each colour is applied only when non-zero; for example, titleColor left at its
            // default 0 keeps the layout's title colour.
            if(titleColor != 0){
                tvTitle.setTextColor(titleColor);
            }
            if(messageColor != 0){
                tvMessage.setTextColor(messageColor);
            }
            if(footerColor != 0){
                tvFooter.setTextColor(footerColor);
            }
            if(negativeColor != 0){
                btnNegative.setTextColor(negativeColor);
            }
            if(positiveColor != 0){
                btnPositive.setTextColor(positiveColor);
            }
            // Back press and outside touches never cancel the dialog, so it closes only through
            // the button listeners or the close icon.
            dialog.setCancelable(false);
            return dialog;
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
		}

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Same unchecked rethrow as in the dialog fragments: a checked throwable leaves
            // unwrapped.
            throw (T) thrown;
        }
	}

    /**
     * cancelText becomes the positive button and confrimText the negative one, so the shared
     * listener gets BUTTON_POSITIVE for the cancel text and BUTTON_NEGATIVE for the confirm text.
     * The listener is called without a null check, so callers must pass one, and a null text hides
     * its button.
     */
    public static FeedBackTipsDialog showDialog(Context context, CharSequence title , CharSequence message, String cancelText, String confrimText, boolean cancelAble, final DialogInterface.OnClickListener listener){
        FeedBackTipsDialog.Builder builder = new FeedBackTipsDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelAble);
        builder.setPositiveButton(cancelText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The caller's listener runs before dismissal, so it still sees the dialog
                // showing.
                listener.onClick(dialog,which);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(confrimText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(dialog,which);
                dialog.dismiss();
            }
        });
        FeedBackTipsDialog dialog = builder.create();
        // Shown at once; the returned dialog lets the caller dismiss it later.
        dialog.show();
        return dialog;
    }
}
