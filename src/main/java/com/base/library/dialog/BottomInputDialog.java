/*
 * A bottom input dialog built on BaseBottomDialog, with a title, an edit text with a clear icon, a
 * close icon and an optional positive button, configured by setters that return this for chaining.
 * Every click listener is installed through a static Around helper. The helper receives an AspectJ
 * join point, built from static parts created in the static initializer, together with the
 * OnClickInterceptor aspect. It either sets the listener unchanged or first wraps it in
 * OnClickInterceptor.WrappedOnClickListener with its view. The positive button runs the caller's
 * callback and then dismisses.
 */
package com.base.library.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.library.R;
import com.base.library.base.BaseBottomDialog;
import com.base.library.databinding.DialogInputLayoutBottomBinding;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.widget.TintImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BottomInputDialog extends BaseBottomDialog<DialogInputLayoutBottomBinding> {

    public BottomInputDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_layout_bottom;
    }

    @Override
    public void initViews() {
        // 清空输入内容逻辑
        ImageView clearIcon = binding.ivClean;
        // Each listener goes to the helper twice: as listener and as advisedListener, and
        // advisedListener decides the wrapping.
        View.OnClickListener clearListener = v -> clearInput(v);
        // Factory.makeJP takes the static part, this, the target view and the listener argument;
        // the returned object also implements ProceedingJoinPoint, which the cast relies on.
        JoinPoint clearJoinPoint = Factory.makeJP(clearIconJoinPoint, this, clearIcon, clearListener);
        // Here advisedListener is the plain lambda, so the helper wraps it and the icon ends up
        // with a WrappedOnClickListener.
        setImageClickListenerAround(this, clearIcon, clearListener, clearJoinPoint, OnClickInterceptor.aspectOf(),
                (ProceedingJoinPoint) clearJoinPoint, clearIcon, clearListener);

        TintImageView closeIcon = binding.ivClose;
        View.OnClickListener closeListener = v -> onCloseClicked(v);
        JoinPoint closeJoinPoint = Factory.makeJP(closeIconJoinPoint, this, closeIcon, closeListener);
        setTintImageClickListenerAround(this, closeIcon, closeListener, closeJoinPoint, OnClickInterceptor.aspectOf(),
                (ProceedingJoinPoint) closeJoinPoint, closeIcon, closeListener);
    }

    /**
     * 获取输入框内容
     * @return 输入的文本内容
     */
    public String getInputText() {
        return binding.etEditText.getText().toString();
    }

    /**
     * 设置输入框内容
     * @param text 输入框文本
     * @return 当前弹框实例
     */
    public BottomInputDialog setInputText(String text) {
        binding.etEditText.setText(text);
        return this;
    }

    public BottomInputDialog setTitle(String title) {
        binding.tvTitle.setText(title);
        return this;
    }

    /**
     * 设置输入框最大输入长度
     * @param length 最大长度
     * @return 当前弹框实例
     */
    public BottomInputDialog setMaxLength(int length) {
        // Replaces every existing filter with one LengthFilter, so only the last length set
        // applies; it limits later edits, not text already present.
        binding.etEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(length)
        });
        return this;
    }

    public BottomInputDialog setPositiveButton(String text, DialogInterface.OnClickListener onClickListener) {
        // The only code here that makes btn1 visible; each call also replaces the button's
        // previous click listener.
        binding.btn1.setVisibility(View.VISIBLE);
        binding.btn1.setText(text);
        TextView button = binding.btn1;
        View.OnClickListener buttonListener = view -> onConfirmClicked(onClickListener, view);
        JoinPoint buttonJoinPoint = Factory.makeJP(positiveButtonJoinPoint, this, button, buttonListener);
        setTextClickListenerAround(this, button, buttonListener, buttonJoinPoint, OnClickInterceptor.aspectOf(),
                (ProceedingJoinPoint) buttonJoinPoint, button, buttonListener);
        return this;
    }

    private void clearInput(View v) {
        binding.etEditText.setText("");
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    // 清空输入内容
    public static JoinPoint.StaticPart clearIconJoinPoint;
    // 关闭按钮
    public static JoinPoint.StaticPart closeIconJoinPoint;
    // 按钮
    public static JoinPoint.StaticPart positiveButtonJoinPoint;
    public static JoinPoint.StaticPart titleJoinPoint;

    public final void onConfirmClicked(DialogInterface.OnClickListener onClickListener, View v) {
        // The callback runs while the dialog is still showing, with this as the DialogInterface
        // and BUTTON_POSITIVE as the button; a null callback only dismisses.
        if (onClickListener != null) {
            onClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
        dismiss();
    }

    /**
     * The final step of the Around helper for the clear icon.
     */
    public final static void setImageClickListener(BottomInputDialog sender, ImageView iv, View.OnClickListener listener, JoinPoint joinPoint) {
        iv.setOnClickListener(listener);
    }

    /**
     * Each static part describes a setOnClickListener call on one widget type; they are built once
     * and shared by every instance.
     */
    private static void initJoinPoints(){
        Factory factory = new Factory("BottomInputDialog.java", BottomInputDialog.class);

        clearIconJoinPoint = factory.makeSJP(
                "method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"),
                27
        );

        closeIconJoinPoint = factory.makeSJP(
                "method-call",
                factory.makeMethodSig("1", "setOnClickListener", "com.base.library.widget.TintImageView", "android.view.View$OnClickListener", "l", "", "void"),
                28
        );

        positiveButtonJoinPoint = factory.makeSJP(
                "method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"),
                61
        );

        titleJoinPoint = factory.makeSJP(
                "method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"),
                71
        );
    }

    static {
        // Runs at class initialization, so the static parts exist before initViews or
        // setPositiveButton passes them to makeJP.
        initJoinPoints();
    }

    /**
     * In every call here, listener and advisedListener are the same object and view is the same
     * widget as iv. A null listener is set as is, and an already wrapped one is also set
     * unchanged, so nothing is wrapped twice; any other listener is wrapped with the view.
     */
    public final static Object setImageClickListenerAround(BottomInputDialog sender, ImageView iv, View.OnClickListener listener, JoinPoint joinPoint, OnClickInterceptor advice, ProceedingJoinPoint source, View view, View.OnClickListener advisedListener) {
        if (advisedListener == null) {
            setImageClickListener(sender, iv, listener, source);
            return null;
        }
        if (advisedListener instanceof OnClickInterceptor.WrappedOnClickListener) {
            setImageClickListener(sender, iv, listener, source);
            return null;
        }

        OnClickInterceptor.WrappedOnClickListener delegateListener = new OnClickInterceptor.WrappedOnClickListener(advisedListener, view);
        // The cast back to ImageView holds because the caller passes the clear icon as view.
        setImageClickListener(sender, (ImageView) view, delegateListener, source);
        return null;
    }

    public final static void setTintImageClickListener(BottomInputDialog sender, TintImageView tiv, View.OnClickListener listener, JoinPoint joinPoint) {
        tiv.setOnClickListener(listener);
    }

    /**
     * Follows the same rules as setImageClickListenerAround, for the close icon.
     */
    public final static Object setTintImageClickListenerAround(BottomInputDialog sender, TintImageView tiv, View.OnClickListener listener, JoinPoint joinPoint, OnClickInterceptor advice, ProceedingJoinPoint source, View view, View.OnClickListener advisedListener) {
        if (advisedListener == null) {
            setTintImageClickListener(sender, tiv, listener, source);
            return null;
        }
        if (advisedListener instanceof OnClickInterceptor.WrappedOnClickListener) {
            setTintImageClickListener(sender, tiv, listener, source);
            return null;
        }

        OnClickInterceptor.WrappedOnClickListener delegateListener = new OnClickInterceptor.WrappedOnClickListener(advisedListener, view);
        setTintImageClickListener(sender, (TintImageView) view, delegateListener, source);
        return null;
    }

    public final static void setTextClickListener(BottomInputDialog sender, TextView tv, View.OnClickListener listener, JoinPoint joinPoint) {
        tv.setOnClickListener(listener);
    }

    /**
     * Follows the same rules again, for the positive button's TextView.
     */
    public final static Object setTextClickListenerAround(BottomInputDialog sender, TextView tv, View.OnClickListener listener, JoinPoint joinPoint, OnClickInterceptor advice, ProceedingJoinPoint source, View view, View.OnClickListener advisedListener) {
        if (advisedListener == null) {
            setTextClickListener(sender, tv, listener, source);
            return null;
        }
        if (advisedListener instanceof OnClickInterceptor.WrappedOnClickListener) {
            setTextClickListener(sender, tv, listener, source);
            return null;
        }

        OnClickInterceptor.WrappedOnClickListener delegateListener = new OnClickInterceptor.WrappedOnClickListener(advisedListener, view);
        setTextClickListener(sender, (TextView) view, delegateListener, source);
        return null;
    }
}
