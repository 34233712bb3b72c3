/*
 * Four guide images sit in a ViewPager2, and a horizontal RecyclerView of dots stays in step with
 * them through the shared currentPage field. Each page change records the position, rebinds every
 * dot and shows the button only on the last image. The button is the one way in: it stores the
 * flag that StartActivity.openNextPage reads, opens MainActivity and finishes this page. Both
 * adapters size themselves from the same pages array, so adding an image adds a page and a dot
 * together.
 */
package com.zalvarex.xiyoutu.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.base.library.base.BaseActivity;
import com.base.library.util.SharedPrefsHelper;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.xiyoutu.R;
import com.zalvarex.xiyoutu.databinding.ActivityNavigationPageBinding;
import com.zalvarex.xiyoutu.databinding.ItemActivityNavigationPageBinding;
import com.zalvarex.xiyoutu.databinding.ItemActivityNavigationPageNumBinding;

/**
 * First-run guide: one image per page with page dots; the last page offers the button into the
 * app. Leaving it is remembered, so it is shown once.
 */
public class NavigationPageActivity extends BaseActivity {

    /**
     * StartActivity reads this key with a default of false, so the guide opens on every start
     * until enterApp writes true.
     */
    public static final String SP_NAVIGATION_PAGE_SHOWN = "SP_NAVIGATION_PAGE_SHOWN";

    public ActivityNavigationPageBinding binding;
    /**
     * Gives the order of the images; its length drives both adapters' counts and the last-page
     * test.
     */
    public final int[] pages = {R.drawable.image_navigation_page_1, R.drawable.image_navigation_page_2,
            R.drawable.image_navigation_page_3, R.drawable.image_navigation_page_4};
    /**
     * Starts at 0, so the first dot is checked before any page callback; only onPageSelected
     * changes it.
     */
    public int currentPage;

    @Override
    public int getLayoutID() {
        return R.layout.activity_navigation_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (ActivityNavigationPageBinding) getViewDataBinding();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.btnNext.setOnClickListener(v -> enterApp());
        binding.vpImage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // A full refresh rebinds each dot, so the old page's dot unchecks and the new one
                // checks in the same pass.
                binding.rvPageNum.getAdapter().notifyDataSetChanged();
                // With four pages, pages.length - 1 is 3, so only position 3 shows the button;
                // swiping back hides it again.
                binding.btnNext.setVisibility(position == pages.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void initViewData() {
        binding.vpImage.setAdapter(new PageAdapter());
        // The dots run left to right in page order.
        binding.rvPageNum.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvPageNum.setAdapter(new PageNumAdapter());
    }

    public void enterApp() {
        // apply() writes in the background, but the value is already in the in-memory preferences
        // for the next read.
        SharedPrefsHelper.getInstance().putBoolean(SP_NAVIGATION_PAGE_SHOWN, true).apply();
        RouteHelper.startActivity(this, MainActivity.class);
        // Finishing removes the guide from the back stack, so Back in MainActivity does not return
        // here.
        finish();
    }

    /**
     * Both adapters share this holder; each one casts binding to its own layout's binding type in
     * onBindViewHolder.
     */
    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final androidx.databinding.ViewDataBinding binding;

        public BindingHolder(androidx.databinding.ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** One guide image per page. */
    public class PageAdapter extends RecyclerView.Adapter<BindingHolder> {
        @NonNull
        @Override
        public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToParent false because RecyclerView attaches the item view
            // itself.
            return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_activity_navigation_page, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
            ItemActivityNavigationPageBinding item = (ItemActivityNavigationPageBinding) holder.binding;
            item.setImageRes(pages[position]);
            // Applies the image at once, so a recycled holder never shows its previous page's
            // image for a frame.
            item.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return pages.length;
        }
    }

    /** One dot per page; the current page's dot is checked. */
    public class PageNumAdapter extends RecyclerView.Adapter<BindingHolder> {
        @NonNull
        @Override
        public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_activity_navigation_page_num, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
            ItemActivityNavigationPageNumBinding item = (ItemActivityNavigationPageNumBinding) holder.binding;
            // Exactly one dot matches currentPage, so exactly one is checked.
            item.setChecked(position == currentPage);
            item.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return pages.length;
        }
    }
}
