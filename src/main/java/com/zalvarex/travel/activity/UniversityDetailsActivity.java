/*
 * Shows a university's details: a collapsing header whose title fades in on scroll, a wrap of tag
 * chips, a two-column grid of study-abroad modules and a button that opens a scenic detail page.
 * initViewData asks UniversityVM to load the info. The result arrives through universityLiveData,
 * which initListener observes. onUniversityLoaded binds it and fills both lists from that same
 * LiveData value. The intent extras are written straight into the view model, so initView, which
 * creates the view model, must run before initIntent. Module clicks open one of two activities by
 * module type.
 */
package com.zalvarex.travel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseTitleActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.ColorUtil;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.statistics.PageTracking;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityUniversityDetailsBinding;
import com.zalvarex.travel.bean.UniversityInfo;
import com.zalvarex.travel.bean.UniversityModule;
import com.zalvarex.travel.item.UniversityCatalogItem;
import com.zalvarex.travel.viewModel.UniversityVM;

import com.zalvarex.module.unimp.BR;
import app.tour.TourEvent;
import app.ui.DensityUtil;

@PageTracking(event = TourEvent.EVENT_PAGE_SCENIC_UNIVERSITY_DETAIL)
public class UniversityDetailsActivity extends BaseTitleActivity {

    public TravelActivityUniversityDetailsBinding binding;
    public UniversityVM viewModel;

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_university_details;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);

        // toLocationScenic is stored as loaded; onDetailButtonClick reads it to decide whether to
        // resolve a scenic id from the location first.
        viewModel.universityId = intent.getStringExtra("id");
        viewModel.loaded = intent.getBooleanExtra("toLocationScenic", false);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Fade the title and the title bar background in while the header scrolls away (withAlpha
        // clears the colour by the fraction it is given, hence 1 - alpha for the background)
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // For a 40 px divider and verticalOffset -70, a is 70 and b is 50. At density 3,
                // 50 dp is 150 px, so alpha is 1/3: the title is a third visible and the
                // background gets withAlpha(WHITE, 2/3). Until b passes 0 the title stays hidden.
                int a = Math.abs(verticalOffset);
                int b = a - binding.viewDivider.getHeight() / 2;
                float alpha = 0;
                if (b > 0) {
                    float maxScrollHeight = DensityUtil.dp2px(mContext, 50.0F);
                    alpha = b / maxScrollHeight;
                }
                // Clamps at 1 once the header has scrolled 50 dp beyond half the divider height.
                alpha = alpha > 1 ? 1 : alpha;
                titleBinding.tvTitle.setAlpha(alpha);
                titleBinding.rlTitle.setBackgroundColor(ColorUtil.withAlpha(Color.WHITE, 1 - alpha));
            }
        });

        // Receives the result of the loadUniversityInfo call made in initViewData.
        viewModel.universityLiveData.observe(this, this::onUniversityLoaded);

        binding.layoutMajor.setOnClickListener(this::onDetailButtonClick);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The content fills the whole screen under the title bar. Instead of fitting system
        // windows, the bar gets top padding equal to the status bar height, because onCreate lets
        // the layout draw behind the transparent status bar.
        titleBinding.rlContent.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleBinding.rlTitle.setFitsSystemWindows(false);
        titleBinding.rlTitle.setPadding(0, DensityUtil.getStatusBarHeight(mContext), 0, 0);

        binding = (TravelActivityUniversityDetailsBinding) getViewDataBinding();

        // Tags flow left to right and wrap, each with 10 dp right and 5 dp bottom spacing.
        binding.rvNews.setLayoutManager(new FlexboxLayoutManager(mContext));
        binding.rvNews.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtil.dp2px(mContext, 10.0F);
                outRect.bottom = DensityUtil.dp2px(mContext, 5.0F);
            }
        });
        binding.rvNews.setAdapter(new DefaultAdapter(mContext));

        // The grid never scrolls by itself and has nested scrolling off, so the page scrolls as
        // one with the app bar.
        binding.rvMajors.setNestedScrollingEnabled(false);
        binding.rvMajors.setLayoutManager(new GridLayoutManager(mContext, 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvMajors.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtil.dp2px(mContext, 15.0F);
                outRect.bottom = DensityUtil.dp2px(mContext, 15.0F);
            }
        });
        binding.rvMajors.setAdapter(new DefaultAdapter(mContext));

        // Round only the top corners: the bottom edge is pushed out of the view bounds
        binding.layoutIntro.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int offset = DensityUtil.dp2px(mContext, 15.0F);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + offset, offset);
            }
        });
        binding.layoutIntro.setClipToOutline(true);
        // The header image gets 5 dp rounded corners, and the favourite icon below is clipped to a
        // circle.
        binding.viewHeader.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int offset = DensityUtil.dp2px(mContext, 5.0F);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), offset);
            }
        });
        binding.viewHeader.setClipToOutline(true);
        binding.ivFavorite.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        binding.ivFavorite.setClipToOutline(true);

        // Created only here, after the binding setup. initIntent and initListener both write to or
        // observe this view model.
        viewModel = getViewModel(UniversityVM.class);
    }

    @Override
    public void initViewData() {
        // The title stays empty until the info arrives, and onUniversityLoaded hides the loading
        // dialog whatever the outcome.
        setTitle("");
        showLoadingDialog();
        viewModel.loadUniversityInfo();
    }

    private void onUniversityLoaded(IResultData iResultData) {
        hideDialog();
        // On success it fills the title, the data binding and both lists, and the list methods
        // read the same data back from universityLiveData. On failure it shows the message and
        // closes the screen.
        if (iResultData.isSuccess()) {
            setTitle(((UniversityInfo) iResultData.getData()).name);
            binding.setUniversityInfo((UniversityInfo) iResultData.getData());
            bindStudyAbroadModules();
            bindTags();
        } else {
            showToast(iResultData.getMessage());
            finish();
        }
    }

    public void bindTags() {
        // Each tag is appended with the label layout and bound to the BR.label variable. Items
        // already in the adapter are kept, and a single notify follows the loop.
        for (String s : ((UniversityInfo) viewModel.universityLiveData.getValue().getData()).getTags()) {
            ((DefaultAdapter) binding.rvNews.getAdapter()).addItem(s, R.layout.travel_item_activity_university_details_lable, BR.label);
        }
        ((DefaultAdapter) binding.rvNews.getAdapter()).notifyDataSetChanged();
    }

    public void bindStudyAbroadModules() {
        // Items are added without notifying, and the list refreshes once at the end.
        for (UniversityModule module : ((UniversityInfo) viewModel.universityLiveData.getValue().getData()).studyAbroadResList) {
            ((DefaultAdapter) binding.rvMajors.getAdapter()).addItemWithoutNotify(new UniversityCatalogItem(module, new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", module.getType());
                    bundle.putString("universityId", viewModel.universityId);
                    bundle.putString("typeName", module.getTypeName());
                    // Type 1 opens CelebrityActivity and any other type opens
                    // SingleCopywritingActivity. Both receive type, universityId and typeName in
                    // the bundle.
                    if (module.getType() == 1) {
                        RouteHelper.startActivity(mContext, CelebrityActivity.class, bundle);
                    } else {
                        RouteHelper.startActivity(mContext, SingleCopywritingActivity.class, bundle);
                    }
                }
            }));
        }
        ((DefaultAdapter) binding.rvMajors.getAdapter()).notifyDataSetChanged();
    }

    private void onDetailButtonClick(View o) {
        // With a known location, resolve the scenic id first; otherwise open the university's own page
        if (viewModel.loaded && LocationLD.getInstance().latitude() != 0 && LocationLD.getInstance().longitude() != 0) {
            showLoadingDialog();
            viewModel.loadUniversityData().observe(this, this::onScenicDetailLoaded);
            return;
        }
        ServiceRouter.getInstance().getTravelService().goScenicDetailPage(mContext, viewModel.universityId, null);
    }

    private void onScenicDetailLoaded(IResultData iResultData) {
        hideDialog();
        if (iResultData.isSuccess()) {
            // On success the data is the scenic id to open. On failure the page falls back to the
            // university id, so the button always navigates somewhere.
            ServiceRouter.getInstance().getTravelService().goScenicDetailPage(mContext, (String) iResultData.getData(), null);
        } else {
            ServiceRouter.getInstance().getTravelService().goScenicDetailPage(mContext, viewModel.universityId, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Draws the layout behind a transparent status bar with dark icons; initView pads the
        // title bar to match.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
