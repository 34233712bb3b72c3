/*
 * Shows a permission explanation that slides down from above the screen over a backdrop that fades
 * in, then slides back up before closing. onCreateView inflates the layout and runs
 * showWithAnimation, which closes the dialog at once when there is no text. dismiss() is
 * redirected to animateOut, which dismisses without state loss when the exit animation ends.
 */
package com.base.library.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.library.R;

import app.ui.DensityUtil;

public class PermissionsExplainDialog extends BaseDialogFragment {
	public CharSequence explainText;
	public View rootView, contentLayout, backgroundView;
	
	public void setExplainText(CharSequence text) {
		explainText = text;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.dialog_permissons_explain, null);
		showWithAnimation();
        return rootView;
    }
	
	public void showWithAnimation() {
		// Empty or null text closes the dialog straight away and leaves contentLayout and
		// backgroundView null.
		if (TextUtils.isEmpty(explainText)) {
			dismissAllowingStateLoss();
			return;
		}
		TextView text = (TextView) rootView.findViewById(R.id.tvExplain);
		text.setText(explainText);
		int length = DensityUtil.getScreenHeight(getContext());
		contentLayout = rootView.findViewById(R.id.viewLayout);
		backgroundView = rootView.findViewById(R.id.viewBackground);
		// Both animators run together for 250 ms, and the content moves from one screen height
		// above the top down to y 0.
		ObjectAnimator layoutAnimator = ObjectAnimator.ofFloat(contentLayout, "y", -length, 0f);
		ObjectAnimator backgroundAnimator = ObjectAnimator.ofFloat(backgroundView, "alpha", 0f, 1f);
		AnimatorSet s = new AnimatorSet();
	    s.play(layoutAnimator).with(backgroundAnimator);
	    s.setDuration(250);
	    s.start();
	}
	
	public void animateOut() {
		// These views are null when no text was set, so there is nothing to animate; the fragment
		// manager check skips the dismiss when the dialog is no longer attached.
		if (contentLayout == null || backgroundView == null) {
			if (getFragmentManager() != null)
				dismissAllowingStateLoss();
			return;
		}
		int length = DensityUtil.getScreenHeight(getContext());
		// Starting from the current y and alpha lets an exit that interrupts the entry continue
		// smoothly from where it is.
		ObjectAnimator layoutAnimator = ObjectAnimator.ofFloat(contentLayout, "y", contentLayout.getY(), -length);
		ObjectAnimator backgroundAnimator = ObjectAnimator.ofFloat(backgroundView, "alpha", backgroundView.getAlpha(), 0f);
		AnimatorSet s = new AnimatorSet();
	    s.play(layoutAnimator).with(backgroundAnimator);
	    s.setDuration(250);
	    s.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				if (getFragmentManager() != null)
					dismissAllowingStateLoss();
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
	    s.start();
	}
	
	@Override
	public void dismiss() {
		animateOut();
	}
}
