/*
 * Base activity that places each subclass layout under a shared title bar and controls that bar.
 * init sets the title layout as content view, inflates the subclass layout from getLayoutID into
 * the rlContent area, then runs initView, registers LoadSir on rlContent and calls initIntent,
 * initData, initListener and initViewData in that order. getViewDataBinding is overridden to
 * return the content binding, so code asking for the binding gets the subclass layout rather than
 * the title frame. The other methods set title text, icons, right-side text or image buttons,
 * subtitle and colors; they all read titleBinding, so they work only after init.
 */
package com.base.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.R;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.databinding.ActivityBaseTitleBinding;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;

import com.zalvarex.module.unimp.BR;

public abstract class BaseTitleActivity extends BaseActivity {

    /**
     * Binding of the shared title frame; contentBinding holds the subclass layout inflated into
     * its rlContent area.
     */
    public ActivityBaseTitleBinding titleBinding;
    public ViewDataBinding contentBinding;

    @Override
    public View getLoadSirView() {
        // Only the content area is swapped for loading, empty or error pages, so the title bar
        // stays visible.
        return titleBinding.rlContent;
    }

    public void onLiftClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Clears translucency and lets the window draw the status bar itself, with dark icons on
        // the statusBarColor resource.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(getResources().getColor(R.color.statusBarColor));
    }

    public void setSubtitle(CharSequence content) {
        // Null or empty text hides the subtitle and clears its text.
        if (content != null && content.length() > 0) {
            titleBinding.tvTitleTips.setVisibility(View.VISIBLE);
            titleBinding.tvTitleTips.setText(content);
        } else {
            titleBinding.tvTitleTips.setVisibility(View.GONE);
            titleBinding.tvTitleTips.setText("");
        }
    }


    //右边带图片
    public void setRightImages(int drawableRes, View.OnClickListener onClickListener) {
        // The first call sets up a horizontal, non-scrolling layout manager and a DefaultAdapter;
        // each call appends one image button bound through the BR.image variable.
        if (titleBinding.rvMoreBtn.getAdapter() == null) {
            titleBinding.rvMoreBtn.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            titleBinding.rvMoreBtn.setAdapter(new DefaultAdapter(this));
        }
        ((DefaultAdapter) titleBinding.rvMoreBtn.getAdapter()).addItemWithListener(drawableRes,
                R.layout.item_base_title_right_image, BR.image, onClickListener);
        // Posted so it runs after layout, when llRight has a measured width; equal left and right
        // margins of that width keep the title centered.
        titleBinding.rvMoreBtn.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleBinding.llTitleText.getLayoutParams();
                params.setMargins(titleBinding.llRight.getWidth(), 0, titleBinding.llRight.getWidth(), 0);
            }
        });
    }

    /**
     * 设置标题栏颜色
     */
    @Override
    public void setTitleColor(int color) {
        titleBinding.rlTitle.setBackgroundColor(color);
        // The status bar gets the same color as the title bar.
        getWindow().setStatusBarColor(color);
    }

    /**
     * 获取标题Binding
     */
    public ActivityBaseTitleBinding getTitleBinding() {
        return titleBinding;
    }

    /**
     * 设置标题
     */
    public void setTitle(String text) {
        // Shows the back icon and no right icon.
        setTitleWithIcons(text, R.drawable.icon_back, 0);
    }

    public void setTitleWithIcons(String text, int leftIcon, int rightIcon) {
        // Right text is always hidden here; a zero leftIcon hides the left image, while a nonzero
        // one only sets its image.
        titleBinding.tvRight.setVisibility(View.GONE);

        if (text != null) {
            titleBinding.tvTitle.setText(text);
            titleBinding.tvTitle.setVisibility(View.VISIBLE);
        } else {
            titleBinding.tvTitle.setVisibility(View.GONE);
        }

        if (leftIcon != 0) {
            titleBinding.ivLift.setImageResource(leftIcon);
        } else {
            titleBinding.ivLift.setVisibility(View.GONE);

        }
        if (rightIcon != 0) {
            titleBinding.ivRight.setVisibility(View.VISIBLE);
            titleBinding.ivRight.setImageResource(rightIcon);
        } else {
            titleBinding.ivRight.setVisibility(View.GONE);
        }
    }

    public void setTitleAndRightText(String text, int leftIcon, String rightText) {
        if (text != null) {
            titleBinding.tvTitle.setText(text);
            titleBinding.tvTitle.setVisibility(View.VISIBLE);
        } else {
            titleBinding.tvTitle.setVisibility(View.GONE);
        }

        // A zero leftIcon keeps the current left image and its visibility.
        if (leftIcon != 0) {
            titleBinding.ivLift.setImageResource(leftIcon);
        }

        // Null or empty rightText hides the right text; the right image is hidden in every case.
        if (rightText != null && !"".equals(rightText)) {
            titleBinding.tvRight.setVisibility(View.VISIBLE);
            titleBinding.tvRight.setText(rightText);
        }else {
            titleBinding.tvRight.setVisibility(View.GONE);
        }

        titleBinding.ivRight.setVisibility(View.GONE);

    }

    public void setTitleTextColor(int color) {
        titleBinding.tvTitle.setTextColor(color);
        titleBinding.tvRight.setTextColor(color);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_title);
        // The title binding is registered first; getViewDataBinding then returns contentBinding to
        // subclasses.
        setViewDataBinding(titleBinding);
        // Inflated with no parent, so match-parent layout params are set before adding it to
        // rlContent.
        contentBinding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutID(), null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        contentBinding.getRoot().setLayoutParams(params);
        titleBinding.rlContent.addView(contentBinding.getRoot());

        initView(savedInstanceState);
        // Registered after initView so the content is in place; reload calls reloadData(true).
        loadService = LoadSir.getDefault().register(getLoadSirView(), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                reloadData(true);
            }
        });
        loadService.showSuccess();
        initIntent(getIntent());
        initData();
        initListener();
        initViewData();
    }

    @Override
    public ViewDataBinding getViewDataBinding() {
        return contentBinding;
    }

    /**
     * Empty by default; subclasses override it to react to the right-side control.
     */
    public void onRightClick(View view) {
    }

}
