package com.zalvarex.xiyoutu.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.travel.fragment.ListenFreelyFragment;
import com.zalvarex.travel.fragment.RoutePlanningFragment;
import com.zalvarex.travel.fragment.TourGuideFragment;
import com.zalvarex.user.fragment.UserFragment;
import com.zalvarex.xiyoutu.R;
import com.zalvarex.xiyoutu.bean.HomeTabData;
import com.zalvarex.xiyoutu.databinding.ActivityMainBinding;
import com.zalvarex.xiyoutu.databinding.TabHomeBinding;
import com.zalvarex.xiyoutu.dialog.GuideFragmentDialog;
import com.zalvarex.xiyoutu.viewModel.AppUpgradeVM;
import com.zalvarex.xiyoutu.viewModel.MainVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: four tabs (tour guide, listening, trip planning, me), each a fragment kept alive and
 * shown or hidden. The int extra "tab" picks the tab, also when the page is opened again. On
 * start the app version is checked and the first-use guide is shown once.
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity {

    public ActivityMainBinding binding;
    public MainVM viewModel;
    public AppUpgradeVM upgradeVM;
    public final List<HomeTabData> tabs = new ArrayList<>();
    public final List<Fragment> fragments = new ArrayList<>();
    public int currentTab = -1;

    @Override
    public int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (ActivityMainBinding) getViewDataBinding();
    }

    @Override
    public void initData() {
        viewModel = getViewModel(MainVM.class);
        upgradeVM = getViewModel(AppUpgradeVM.class);
        tabs.add(new HomeTabData("智能导游", R.drawable.selecotr_tab_home));
        tabs.add(new HomeTabData("旅途畅听", R.drawable.selecotr_tab_listen));
        tabs.add(new HomeTabData("行程规划", R.drawable.selecotr_tab_route));
        tabs.add(new HomeTabData("我的", R.drawable.selecotr_tab_me));
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < tabs.size(); i++) {
            // After a restart the fragment manager has already restored the tab fragments.
            Fragment fragment = manager.findFragmentByTag(fragmentTag(i));
            fragments.add(fragment != null ? fragment : createFragment(i));
        }
    }

    public Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new TourGuideFragment();
            case 1:
                return new ListenFreelyFragment();
            case 2:
                return new RoutePlanningFragment();
            default:
                return new UserFragment();
        }
    }

    public static String fragmentTag(int index) {
        return "main_tab_" + index;
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tabHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initViewData() {
        for (HomeTabData data : tabs) {
            TabHomeBinding tabBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.tab_home,
                    binding.tabHome, false);
            tabBinding.setTabData(data);
            tabBinding.executePendingBindings();
            binding.tabHome.addTab(binding.tabHome.newTab().setCustomView(tabBinding.getRoot()), false);
        }
        selectTab(getIntent().getIntExtra("tab", 0));
        checkAppVersion();
        GuideFragmentDialog.showIfFirstTime(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent.getIntExtra("tab", currentTab));
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadMessageCount();
        // A logged-in user's push registration goes to the backend (skipped when logged out).
        ServiceRouter.getInstance().getUserService().registerPush(this);
    }

    /** Selects the tab at index; an index outside the tabs is ignored. */
    public void selectTab(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        TabLayout.Tab tab = binding.tabHome.getTabAt(index);
        if (tab.isSelected()) {
            showTab(index);
        } else {
            tab.select();
        }
    }

    /** Shows the fragment of the tab at index and hides the others, also ones restored on a recreate. */
    public void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i != index && fragments.get(i).isAdded()) {
                transaction.hide(fragments.get(i));
            }
        }
        Fragment fragment = fragments.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.viewFragmentLayout, fragment, fragmentTag(index));
        }
        transaction.commitAllowingStateLoss();
        currentTab = index;
    }

    /** The fragment of the selected tab, or null before any tab is shown. */
    public Fragment getCurrentFragment() {
        return currentTab < 0 ? null : fragments.get(currentTab);
    }

    /** Asks for the newest version; a newer build is offered in the page's dialog queue. */
    public void checkAppVersion() {
        upgradeVM.requestAppVersion().observe(this, result -> {
            if (result.isSuccess() && result.getData() != null) {
                upgradeVM.showUpdateDialog(this, getDialogManage(), result.getData());
            }
        });
    }
}
