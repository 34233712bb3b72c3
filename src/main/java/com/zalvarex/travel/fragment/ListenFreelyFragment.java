/*
 * Hosts a two-page ViewPager2 with matching tabs, fits a spacer view to the status bar height, and
 * wires two click targets that open other screens. The route and PageTracking annotations register
 * the fragment under a path and attach a page event to it. initView stores the binding and sizes
 * the spacer, and initListener and initViewData dereference that binding afterwards. The view
 * model is requested from the activity scope, not from this fragment.
 */
package com.zalvarex.travel.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvarex.common.base.YXBaseFragment;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.statistics.PageTracking;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelFragmentListenFreelyBinding;
import com.zalvarex.travel.activity.ScenicCorrectiveFeedbackActivity;
import com.zalvarex.travel.viewModel.ListenFreeVM;

import app.tour.TourEvent;
import app.ui.DensityUtil;

@Route(path = "/tarvel/ListenFreelyFragment")

@PageTracking(event = TourEvent.EVENT_PAGE_CHANG_TING)
public class ListenFreelyFragment extends YXBaseFragment {


    public TravelFragmentListenFreelyBinding binding;
    public ListenFreeVM viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.travel_fragment_listen_freely;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Requested through getActivityViewModel, so its lifetime follows the host activity rather
        // than this fragment's view.
        viewModel = getActivityViewModel(ListenFreeVM.class);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void initListener() {

        super.initListener();

        // The preferences label opens the interest settings route by path, not by class.
        binding.tvListeningPreferences.setOnClickListener(v -> RouteHelper.navigate(activity, "/tarvel/InterestSettingActivity"));

        ServiceRouter.getInstance().getUserService().observerUser(this, (user) -> {

        });
        binding.tvFeedback.setOnClickListener(v ->{
            // Passes the extra "feature" with a fixed label string, so the feedback screen
            // receives a constant value for it.
            RouteHelper.startActivity(activity, ScenicCorrectiveFeedbackActivity.class, "feature", "旅途畅听");
        });

    }

    @Override
    public void initView(View root, Bundle savedInstanceState) {

        // Must run before setupLayoutParams and before the listener and page setup, which all read
        // this binding.
        binding = (TravelFragmentListenFreelyBinding) getBinding();

        setupLayoutParams();

    }

    private void setupLayoutParams() {
        // Width fills the parent and height is the status bar height in pixels, so the spacer
        // takes exactly the status bar's space above the content.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.getStatusBarHeight(getContext())
        );
        binding.statusBar.setLayoutParams(layoutParams);
    }


    @Override
    public void initViewData(View root) {
        //ViewPager2 不保存状态
        binding.viewPager.setSaveEnabled(false);
        // FragmentStateAdapter(this) gives the pages this fragment's child fragment manager and
        // lifecycle. Position 0 builds the list page and any other position the lyric page; with
        // getItemCount fixed at 2 the positions are only 0 and 1.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    return new ListenFreeListFragment();
                }
                return new AudioPlayerLyricFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // attach() reads the adapter's item count, so it has to come after setAdapter above. It
        // creates one tab per page and keeps tab selection and the current page in step.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Position 0 gets the play label and position 1 the lyrics label, matching the
                // page order in createFragment.
                if (position == 0) {
                    tab.setText("播放");
                } else {
                    tab.setText("词");
                }
            }
        }).attach();
    }

}
