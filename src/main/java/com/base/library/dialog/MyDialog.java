/*
 * Builds a dialog that cannot be cancelled, from a single layout. Builder collects texts, colors
 * and click listeners, and create() inflates the layout, fills in the given parts and binds the
 * button clicks. Title and sub text are made visible only when set, and each button is shown or
 * hidden by whether its text is non-null. A zero color or size leaves the layout's own value in
 * place.
 */
package com.base.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.library.R;

public class MyDialog extends Dialog {

	public MyDialog(Context context, int theme) {
		super(context, theme);

	}

	public static class Builder {

		/**
		 * Used both to build the dialog and to reach the layout inflater service in create().
		 */
		public Context context;
		public CharSequence title;
		public CharSequence message;
		public CharSequence subText;
		public CharSequence positiveText;
		public CharSequence negativeText;
		/**
		 * Zero means unset for each of these, because create() applies a color or size only when
		 * it is non-zero; as a result, fully transparent 0x00000000 cannot be chosen as a color.
		 */
		public int titleColor,messageColor,subTextColor,positiveColor,negativeColor,messageSize;
		public OnClickListener positiveListener, negativeListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(CharSequence title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(CharSequence message) {
			this.message = message;
			return this;
		}

		/**
		 * A null listener still shows the button, but no click handler is bound, and the button
		 * never dismisses the dialog by itself.
		 */
		public Builder setPositiveButton(CharSequence positiveText, OnClickListener listener) {
			this.positiveText = positiveText;
			this.positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(CharSequence negativeText, OnClickListener listener) {
			this.negativeText = negativeText;
			this.negativeListener = listener;
			return this;
		}
		
		public Builder setPositiveColor(int color) {
			this.positiveColor = color;
			return this;
		}
		
		public Builder setNegativeColor(int color) {
			this.negativeColor = color;
			return this;
		}

		/**
		 * Each call makes a new dialog and new views from the current builder fields.
		 */
		public MyDialog create() {
			final MyDialog dialog = new MyDialog(context, R.style.Dialog);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.dialog_view_layout, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			TextView uiTitle = (TextView) layout
					.findViewById(R.id.tvDialogText1);
			TextView uiMessage = (TextView) layout
					.findViewById(R.id.tvDialogText2);
			TextView uiSubText = (TextView) layout
					.findViewById(R.id.tvDialogText3);
			final TextView uiPositiveBtn = (TextView) layout.findViewById(R.id.btn1);
			final TextView uiNegativeBtn = (TextView) layout.findViewById(R.id.btn2);
			if (title != null) {
				uiTitle.setVisibility(View.VISIBLE);
				uiTitle.setText(title);
			}
			if (message != null) {
				uiMessage.setText(message);
				// Spannable text may carry link spans, so LinkMovementMethod makes them clickable,
				// and a transparent highlight hides the pressed-link tint.
				if (message instanceof Spannable) {
					uiMessage.setHighlightColor(Color.TRANSPARENT);
			        uiMessage.setMovementMethod(LinkMovementMethod.getInstance());
				}
			}
			if (subText != null) {
				uiSubText.setText(subText);
				uiSubText.setVisibility(View.VISIBLE);
			}
			if (positiveText != null) {
				uiPositiveBtn.setVisibility(View.VISIBLE);
				uiPositiveBtn.setText(positiveText);
				if (positiveListener != null) {
					uiPositiveBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View paramView) {
							// The listener receives the dialog itself and BUTTON_POSITIVE,
							// following the DialogInterface.OnClickListener convention, so it can
							// call dismiss() on it.
							positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
			} else {
				uiPositiveBtn.setVisibility(View.GONE);
			}
			if (negativeText != null) {
				uiNegativeBtn.setVisibility(View.VISIBLE);
				uiNegativeBtn.setText(negativeText);
				if (negativeListener != null) {
					uiNegativeBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View paramView) {
							negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
						}
					});
				}
			} else {
				uiNegativeBtn.setVisibility(View.GONE);
			}
			if (titleColor != 0) uiTitle.setTextColor(titleColor);
			if (messageColor != 0) uiMessage.setTextColor(messageColor);
			if (subTextColor != 0) uiSubText.setTextColor(subTextColor);
			if (positiveColor != 0) uiPositiveBtn.setTextColor(positiveColor);
			if (negativeColor != 0) uiNegativeBtn.setTextColor(negativeColor);
			// setTextSize with a plain number is taken in scaled pixels, so 16 means 16sp.
			if (messageSize != 0) uiMessage.setTextSize(messageSize);
			// Back presses and outside taps cannot close the dialog, so closing is left to code
			// such as a button listener calling dismiss().
			dialog.setCancelable(false);
			return dialog;
		}
	}

}
