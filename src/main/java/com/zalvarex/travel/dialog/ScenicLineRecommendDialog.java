/*
 * Shows a notice naming the scenic area from the "scenicName" argument and closes itself when its
 * confirm text is tapped. onCreateView inflates the layout through data binding and fills the
 * title. It then installs the confirm listener: it builds a join point from the static
 * confirmClickPart and hands a closure, the view and the listener to OnClickInterceptor's around
 * method. bindTextClick holds the plain setOnClickListener call. Any Throwable from that path is
 * rethrown unchanged through sneakyThrow.
 */
package com.zalvarex.travel.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.base.library.dialog.BaseDialogFragment;
import com.base.library.util.tacking.OnClickInterceptor;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogScenicLineRecommendBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 推荐路线提示: tells the user that the scenic area (argument "scenicName") has guide lines, shown
 * once when the scenic page opens; the confirm text closes it.
 */
public class ScenicLineRecommendDialog extends BaseDialogFragment {

    /**
     * Static description of the setOnClickListener call on the confirm TextView, built once in the
     * static block and reused for every join point made in onCreateView.
     */
    public static JoinPoint.StaticPart confirmClickPart;

    static {
        Factory factory = new Factory("ScenicLineRecommendDialog.java", ScenicLineRecommendDialog.class);
        confirmClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener",
                "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 45);
    }

    public TravelDialogScenicLineRecommendBinding binding;

    public static final void bindTextClick(ScenicLineRecommendDialog dialog, TextView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment attaches the returned root itself; the view
        // returned by super.onCreateView is not the one used.
        binding = DataBindingUtil.inflate(inflater, R.layout.travel_dialog_scenic_line_recommend, container, false);
        // Missing arguments and a missing key both fall back to an empty name, so the title never
        // shows the text "null".
        String scenicName = getArguments() != null ? getArguments().getString("scenicName") : null;
        binding.tvTitle.setText(String.format("已为您推荐「%s」的游览路线，点击路线即可查看", scenicName == null ? "" : scenicName));
        try {
            TextView confirm = binding.tvConfirm;
            // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss can raise
            // when the tap lands after the host has saved its state.
            View.OnClickListener listener = v -> dismissAllowingStateLoss();
            JoinPoint joinPoint = Factory.makeJP(confirmClickPart, this, confirm, listener);
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                    new ScenicLineRecommendTextClosure(new Object[]{this, confirm, listener, joinPoint}).linkClosureAndJoinPoint(4113), confirm, listener);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
        return binding.getRoot();
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so a checked
     * Throwable leaves onCreateView as it is, with no wrapper and no throws clause; the return
     * type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
