/*
 * Shows a bottom menu dialog whose rows come from the inherited listDialog callback. setItemSource
 * stores that callback, ListAdapter asks it for the row count and each row's text, and a row click
 * reports the position back through onItemSelected. onCreateView inflates the layout, and
 * initViews wires the views, slides the menu up from the screen bottom and fades the backdrop in.
 * prepareDismiss plays a slide-down whose end listener performs the dismiss, while the close
 * button and backdrop call dismiss() directly with no animation.
 */
package com.base.library.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.base.library.R;

public class ListDialog extends BaseListDialogFragment {
	/**
	 * Read only in initViews, so it must be set before the view is created; while it is null, the
	 * title bar keeps its visibility from the layout.
	 */
	public String title;
	public RelativeLayout menuLayout;
	public ListView listView;
	public TextView closeView, titleView;
	public View titleBar;
	public View backgroundView;
	
	public void setItemSource(ListDialogCallback listDialog) {
		this.listDialog = listDialog;
	}
	
	public class ListAdapter extends BaseAdapter {
		
		@Override
		public int getCount() {
			// A null callback gives an empty list instead of failing.
			return listDialog != null ? listDialog.getCount() : 0;
		}
		
		@Override
		public Object getItem(int position) {
			return null;
		}
		
		@Override
		public long getItemId(int position) {
			return 0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row is inflated only when the ListView has none to recycle, and a recycled row
			// still gets its divider and text reset below.
			if (convertView == null)
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_list, null);
			View divider = convertView.findViewById(R.id.viewDiving);
			TextView text = (TextView) convertView.findViewById(R.id.tvText);
			// The first row hides its divider so no line sits above the top item; rows 1 and later
			// show one.
			divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
			if (listDialog != null)
				text.setText(listDialog.getItemText(position));
			return convertView;
		}
	}
	
	public Animator.AnimatorListener animationEndListener = new Animator.AnimatorListener() {
		@Override
		public void onAnimationStart(Animator animation) {
		}
		
		@Override
		public void onAnimationRepeat(Animator animation) {
		}
		
		@Override
		public void onAnimationEnd(Animator animation) {
			dismissAllowingStateLoss();
		}
		
		@Override
		public void onAnimationCancel(Animator animation) {
		}
	};
	
	public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
								long id) {
			// The callback hears the position first, then prepareDismiss starts the exit animation
			// that closes the dialog.
			if (listDialog != null)
				listDialog.onItemSelected(position);
			prepareDismiss();
		}
	};
	
	public View.OnClickListener closeClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dismiss();
		}
	};
	
	public void initViews(View windowDecorView) {		
		listView = (ListView)windowDecorView.findViewById(R.id.lvValue);
		closeView = (TextView)windowDecorView.findViewById(R.id.tvColse);
		titleView = (TextView)windowDecorView.findViewById(R.id.tvTitle);
		titleBar = windowDecorView.findViewById(R.id.flTitle);
		menuLayout = (RelativeLayout)windowDecorView.findViewById(R.id.rlMenu);
		backgroundView = windowDecorView.findViewById(R.id.viewBackground);
		listView.setAdapter(new ListAdapter());
		listView.setOnItemClickListener(itemClickListener);
		closeView.setOnClickListener(closeClickListener);
		backgroundView.setOnClickListener(closeClickListener);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Full screen height in pixels is the starting y, so the menu begins just below the
		// visible area before sliding to y 0.
		int height = dm.heightPixels;
		if (title != null) {
			titleView.setText(title);
			titleBar.setVisibility(View.VISIBLE);
		}
		AnimatorSet s = new AnimatorSet();
	    s.play(ObjectAnimator.ofFloat(menuLayout, "y", height, 0));
	    s.setDuration(300);
	    
	    Animation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(300);    
        
        s.start();
        backgroundView.startAnimation(alpha);
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_list, null);
        initViews(view);
        return view;
    }
	
	@Override
	public void prepareDismiss() {
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int height = dm.heightPixels;
		DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
		// 100dp in pixels
		int marginHeight = (int) ((displayMetrics.density * 100) + 0.5f);
		
		AnimatorSet s = new AnimatorSet();
	    // The slide starts from the 100dp offset rather than the menu's current y, and it ends at
	    // the screen height, fully off the bottom.
	    s.play(ObjectAnimator.ofFloat(menuLayout, "y", marginHeight, height));
	    s.setDuration(300);
	    
	    Animation alpha = new AlphaAnimation(1f, 0f);
        alpha.setDuration(300);

        backgroundView.startAnimation(alpha);
	    // The listener is attached before start so that onAnimationEnd fires and performs the
	    // dismiss.
	    s.addListener(animationEndListener);
	    s.start();
	}
	
	@Override
	public void show(FragmentManager manager, String tag) {
		super.show(manager, tag);
	}
}
