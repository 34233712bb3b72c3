/*
 * Shows a carousel of adverts fetched through an AdvertViewModel. getView inflates the binding
 * once, hidden, sizes it with updateLayout and starts observing the view model's advert list.
 * loadData then requests adverts for adPosition and the stored time range, and updateViews either
 * shows and auto-plays the carousel or clears and hides it. Ratio, margins, page margin and tablet
 * height are read only when updateLayout runs, and the times only when loadData runs, so they must
 * be set first. updateList, updateViews and observeData dereference binding, so getView must run
 * before them.
 */
package com.zalvarex.common.component;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.base.library.component.BaseViewComponent;
import com.base.library.util.StringUtils;
import com.base.library.util.TabletUtils;
import com.zalvarex.common.R;
import com.zalvarex.common.databinding.ComponentAdvertBinding;
import com.zalvarex.common.viewmodel.AdvertViewModel;

import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class AdvertComponent extends BaseViewComponent {

    public ComponentAdvertBinding binding;
    public List list;
    public AdvertViewModel viewModel;
    public String adPosition;
    public float pageMargin;//页面之间的margin
    public float ratio;//宽高比

    public int imageHeight = 130;//平板上，图片默认高度

    /**
     * Applied as the carousel's layout margins in updateLayout.
     */
    public int marginLeft, marginRight, marginTop, marginBottom;

    public String beginTime;
    public String endTime;


    public AdvertComponent(ViewModelStoreOwner viewModelStoreOwner, String zhoubianAdvert) {
        super(viewModelStoreOwner);

        adPosition = zhoubianAdvert;
        viewModel = getViewModelByKey(viewModelStoreOwner, AdvertViewModel.class);

        // Starts as 10dp converted to pixels; setPageMargin2 replaces it.
        pageMargin = DensityUtil.dpToPx(context, 10.0F);
    }

    @Override
    public void loadData() {
        // beginTime and endTime stay null unless setRequestParams ran before this.
        viewModel.loadAdverts(adPosition, beginTime, endTime, "3");
    }

    /**
     * Shows the given list without checking that it has items, and keeps it as the fallback that
     * updateViews uses when a load comes back empty.
     */
    public void updateList(List list) {
        this.list = list;
        binding.getRoot().setVisibility(View.VISIBLE);//组件中view的visibility由内部维护
        binding.advertPage.setList(this.list);
        binding.advertPage.startAutoPlay();//开始轮播!
        // 0 is the value of View.VISIBLE, the counterpart of the View.GONE state set elsewhere.
        setViewState(0);  //表示设置轮播设置好了，有view显示视图正常显示了
    }

    @Override
    public View getView() {
        // Inflation happens only once, so later calls return the same root and observeData
        // registers only one observer per component.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.component_advert, null, false);
            binding.getRoot().setVisibility(View.GONE);//默认隐藏轮播组件
            updateLayout();
            setViewState(View.GONE);  //表示设置隐藏视图
            observeData();
        }
        return binding.getRoot();
    }

    public void setMargins(int marginLeft, int marginTop, int marginRight, int marginBottom) {
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
    }

    public void setRequestParams(String beginTime, String endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public void setCurrentPosition(int position) {
        if (binding != null) {
            binding.advertPage.getLoopViewPager().setCurrentItem(position, true);
        }
    }



    public void observeData() {
        // owner must be a LifecycleOwner, or the cast throws.
        viewModel.getAdvertList().observe((LifecycleOwner)owner,(t -> {
            updateViews(t);
        }));
    }

    public final void updateViews(List list) {
        // A null or empty list from the view model falls back to the last list passed to
        // updateList, so earlier adverts stay on screen.
        if (StringUtils.isEmptyList(list)) {
            list = this.list;
        }
        if (list != null && list.size() > 0) {
            binding.getRoot().setVisibility(View.VISIBLE);//组件中view的visibility由内部维护
            binding.advertPage.setList(list);
            binding.advertPage.startAutoPlay();//开始轮播!
            setViewState(0);  //表示设置轮播设置好了，有view显示视图正常显示了
        } else {
            List advertList = new ArrayList();//空集合可以清除原有广告数据，避免脏数据
            binding.advertPage.setList(advertList);
            if (StringUtils.isEmptyList(binding.advertPage.getList())) {
                //只有当前集合为空的时候在隐藏布局，避免遮挡
                binding.getRoot().setVisibility(View.GONE);
                setViewState(View.GONE);  //表示没有轮播数据了，设置隐藏
            }
        }
    }


    //———————————————————————界面相关操作
    public void updateLayout() {
        if (binding == null) {
            return;
        }
        // The integer cast applies before the doubling. Example: on a 1080px screen with
        // pageMargin 30, the width is 1080 - 60 = 1020, and a ratio of 2 gives a height of 510. A
        // zero ratio does not throw here because ratio is a float, and that value is replaced with
        // -1 below.
        int viewPagerItemWidth = DensityUtil.getScreenWidth(context) - (int) pageMargin * 2;
        int height = (int) (viewPagerItemWidth / ratio);//直接计算轮播图的高度
        if (ratio != 0) {
            if (TabletUtils.isTablet((Activity) context)) {
                //平板上使用固定高度，按宽高比计算item宽度并居中显示
                height = imageHeight;
                // Example: with imageHeight 130 and ratio 2, itemWidth is 260 and each side
                // padding is (1020 - 260) / 2 = 380, which centres the page. imageHeight is used
                // as a pixel height without conversion.
                int itemWidth = (int) (height * ratio);
                int margin = (viewPagerItemWidth - itemWidth) / 2;
                binding.advertPage.getLoopViewPager().setPagePadding(margin, 0, margin, 0); // 单位是像素（px）
                binding.advertPage.getLoopViewPager().setPageMargin(DensityUtil.dpToPx(context, 10.0F));
            } else {
                binding.advertPage.getLoopViewPager().setPagePadding(0, 0, 0, 0); // 单位是像素（px）
                binding.advertPage.getLoopViewPager().setPageMargin(0);
            }


        } else {
            //没有宽高比时高度为-1（MATCH_PARENT）
            height = -1;
        }

        int marginLeft = this.marginLeft;
        int marginRight = this.marginRight;
        int marginTop = this.marginTop;
        int marginBottom = this.marginBottom;

        // The carousel is the screen width less two page margins, with the configured margins
        // added outside it.
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(viewPagerItemWidth, height);

        layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        binding.advertPage.setLayoutParams(layoutParams);
        // Refreshes the pager only when the view model already holds adverts.
        if (!StringUtils.isEmptyList(viewModel.getAdvertList().getValue())) {
            binding.advertPage.getLoopViewPager().notifyDataSetChanged();
        }
        binding.advertPage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }


    public void setImageHeight(int imageHeight) { //平板上轮播图的高度
        this.imageHeight = imageHeight;
    }

    /**
     * Takes effect only at the next updateLayout call.
     */
    public void setPageMargin2(int pageMargin) {
        this.pageMargin = pageMargin;
    }

    public void setRatio(float ratio) { //宽高比
        this.ratio = ratio;
    }
}
