/*
 * Lets the user pick a gender, one career and any number of preferences, then saves them to the
 * profile. `initView` must assign `binding` before `initListener` runs, because the listeners are
 * attached to its views. `initViewData` asks the view model to load the options. A successful
 * `profileResult` fills two grids from `jobOptions` and `preferenceTypes`. A failed one closes the
 * screen. Submitting reads the radio group and both adapters' selected positions and sends them
 * through `updateProfile`. On success it broadcasts a profile change and opens the second setting
 * screen, which the skip link also opens without saving.
 */
package com.zalvarex.user.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.CheckDefaultAdapter;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.SelectableAdapterItem;
import com.base.library.base.BaseActivity;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.ColorUtil;
import com.base.library.util.LiveDataBus;
import com.base.library.util.StringUtils;
import com.base.library.util.TabletUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.user.R;
import com.zalvarex.user.bean.PreferencesBean;
import com.zalvarex.user.bean.PreferencesTypeBean;
import com.zalvarex.user.databinding.UserActivityFirstUserDataSetting1Binding;
import com.zalvarex.user.viewmodel.UserDataSettingVM;

import java.util.ArrayList;
import java.util.List;

import com.zalvarex.module.unimp.BR;
import app.ui.DensityUtil;
import org.aspectj.lang.JoinPoint;
import android.widget.Button;
import android.widget.TextView;

//用户1级数据配置页面， 提交资料
public class FirstUserDataSetting1Activity extends BaseActivity {
    /**
     * Assigned in `initView`; every other method reaches the views through it, so it must be set
     * before listeners or population run.
     */
    public UserActivityFirstUserDataSetting1Binding binding;
    /**
     * Created in `initData`; holds `jobOptions` and `preferenceTypes`, which both the grids and
     * the selection lookups index into.
     */
    public UserDataSettingVM userDataSettingVM;

    @Override
    public int getLayoutID() {
        return R.layout.user_activity_first_user_data_setting1;
    }

    @Override
    public void initData() {
        userDataSettingVM = getViewModel(UserDataSettingVM.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent with dark icons and lets the layout draw beneath it;
        // `vStatusBar` in `initView` reserves that height so content is not covered.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void initListener() {
        super.initListener();
        // On failure the screen shows a toast and closes; on success both grids are rebuilt from
        // the lists loaded by `loadTravelConfigs`.
        userDataSettingVM.profileResult.observe(this, new Observer<ResponseData>() {
            @Override
            public void onChanged(ResponseData responseData) {
                if (!responseData.isSuccess()) {
                    showToast("获取数据失败");
                    finish();
                } else {
                    populateCareers();
                    populatePreferences();
                }
            }
        });

        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The ratio is `scrollY` over 80dp, capped at 1, and `1 - ratio` is passed to
                // `withAlpha` on white; at 3x density the extent is 240px, so `scrollY` 120 gives
                // 0.5 and anything from 240 up gives 0.
                int bannerExtent = DensityUtil.dp2px(mContext, 80.0f);
                float gradientRatio = scrollY > bannerExtent ? 1.0f : scrollY * 1.0f / bannerExtent;
                int gradientColor = ColorUtil.withAlpha(Color.WHITE, 1 - gradientRatio);
                binding.titleBar.setBackgroundColor(gradientColor);
            }
        });

        // Uses the double-click guard so a quick second tap cannot start a second submission.
        binding.btnSubmit.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                submitUserData();
            }
        });

        binding.tvSkip.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Moves on to the next setting step without sending anything.
                RouteHelper.startActivity(mContext, FirstUserDataSetting2Activity.class);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (UserActivityFirstUserDataSetting1Binding) getViewDataBinding();
        // Gives the spacer view exactly the status bar height, matching the transparent bar set in
        // `onCreate`.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getStatusBarHeight(this));
        binding.vStatusBar.setLayoutParams(layoutParams);
        CheckDefaultAdapter careerAdapter = new CheckDefaultAdapter(this);
        // Six columns on tablets, otherwise three; vertical scrolling is disabled so the whole
        // grid lays out and the outer `scrollView` does the scrolling.
        binding.rvCareer.setLayoutManager(new GridLayoutManager(this, TabletUtils.isTablet(this) ? 6 : 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvCareer.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every career cell gets a 10dp gap on its right and below.
                outRect.right = DensityUtil.dp2px(mContext, 10.0f);
                outRect.bottom = DensityUtil.dp2px(mContext, 10.0f);
            }
        });
        binding.rvCareer.setAdapter(careerAdapter);
        CheckDefaultAdapter preferenceAdapter = new CheckDefaultAdapter(this);
        // Preferences allow up to 100 selections; the career adapter keeps its default limit, and
        // `getSelectedJob` reads only its first selected position.
        preferenceAdapter.setMaxCount(100);
        GridLayoutManager layoutManager = new GridLayoutManager(this, TabletUtils.isTablet(this) ? 6 : 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Type header rows take the full span count, so each group title sits on its own line;
        // with three columns a header uses 3 spans and each option uses 1.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = preferenceAdapter.getItemViewType(position);
                if (itemViewType == R.layout.user_layout_item_activity_first_data_setting1_preferance_text) {
                    return layoutManager.getSpanCount();
                }
                return 1;
            }
        });
        binding.rvPreference.setLayoutManager(layoutManager);
        binding.rvPreference.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtil.dp2px(mContext, 10.0f);
                // Headers get no top gap so they sit close to the options above, while each option
                // cell gets 10dp above it.
                int position = binding.rvPreference.getChildAdapterPosition(view);
                int itemViewType = preferenceAdapter.getItemViewType(position);
                if (itemViewType == R.layout.user_layout_item_activity_first_data_setting1_preferance_text) {
                    outRect.top = 0;
                } else {
                    outRect.top = DensityUtil.dp2px(mContext, 10.0f);
                }
            }
        });
        binding.rvPreference.setAdapter(preferenceAdapter);
    }

    @Override
    public void initViewData() {
        userDataSettingVM.loadTravelConfigs();
    }

    /**
     * Adds one selectable item per job string, in list order, so an adapter position equals an
     * index into `jobOptions`, which `getSelectedJob` depends on.
     */
    public final void populateCareers() {
        List<DefaultAdapter.AdapterItem> list = new ArrayList<>();
        for (String job : userDataSettingVM.jobOptions) {
            SelectableAdapterItem adapterItem = new SelectableAdapterItem(R.layout.user_layout_item_activity_first_data_setting1_career, job, BR.item, BR.checked);
            adapterItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapterItem.getPosition();
                }
            });
            list.add(adapterItem);
        }
        CheckDefaultAdapter adapter = (CheckDefaultAdapter) binding.rvCareer.getAdapter();
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
        // The section stays hidden until the options have arrived.
        binding.llCareer.setVisibility(View.VISIBLE);
    }

    /**
     * Flattens each type into a header item followed by its options, so adapter positions mix
     * headers and options and cannot index the view model lists directly.
     */
    private void populatePreferences() {
        List<DefaultAdapter.AdapterItem> list = new ArrayList<>();
        for (PreferencesTypeBean typeBean : this.userDataSettingVM.preferenceTypes) {
            DefaultAdapter.AdapterItem adapterItem = new DefaultAdapter.AdapterItem(R.layout.user_layout_item_activity_first_data_setting1_preferance_text, typeBean, BR.item);
            list.add(adapterItem);
            for (PreferencesBean bean : typeBean.typeList) {
                SelectableAdapterItem preferanceItem = new SelectableAdapterItem(R.layout.user_layout_item_activity_first_data_setting1_preferance, bean, BR.item, BR.checked);
                preferanceItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        preferanceItem.getPosition();
                    }
                });
                list.add(preferanceItem);
            }
        }
        CheckDefaultAdapter adapter = (CheckDefaultAdapter) binding.rvPreference.getAdapter();
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
        binding.llPreference.setVisibility(View.VISIBLE);
    }

    /**
     * Dismisses the loading dialog first in both cases. On success it posts `BUS_USER_DATA_CHANGE`
     * with `true`, notifies mini programs and opens the next step. On failure it shows the
     * returned message and stays on this screen.
     */
    public final void onSubmitResult(IResultData data) {
        hideDialog();
        if (data.isSuccess()) {
            LiveDataBus.getInstance().post("BUS_USER_DATA_CHANGE", true);
            userDataSettingVM.notifyMiniPrograms();
            RouteHelper.startActivity(mContext, FirstUserDataSetting2Activity.class);
        } else {
            showToast(data.getMessage());
        }
    }

    /**
     * Gender becomes "1" for the man button, "0" for the woman button and null when neither is
     * checked.
     */
    public void submitUserData() {
        String gender;
        if (binding.rgGender.getCheckedRadioButtonId() == R.id.rbtnMan) {
            gender = "1";
        } else if (binding.rgGender.getCheckedRadioButtonId() == R.id.rbtnWoman) {
            gender = "0";
        } else {
            gender = null;
        }
        String job = getSelectedJob();
        String preferences = getSelectedPreferences();
        // Blocks only when gender, job and preferences are all empty; any single one of them is
        // enough to send.
        if (TextUtils.isEmpty(gender) && TextUtils.isEmpty(job) && TextUtils.isEmpty(preferences)) {
            showToast("请选择性别");
            return;
        }
        showLoadingDialog();
        // The first three profile fields are sent as null. Each submission observes the `LiveData`
        // returned by that call, tied to this activity's lifecycle.
        userDataSettingVM.updateProfile(null, null, null, gender, job, preferences).observe(this, new Observer() {
            @Override
            public void onChanged(Object responseData) {
                FirstUserDataSetting1Activity.this.onSubmitResult((IResultData) responseData);
            }
        });
    }

    /**
     * Returns the job at the first selected position, or null when nothing is selected or the
     * options list is empty.
     */
    public String getSelectedJob() {
        CheckDefaultAdapter adapter = (CheckDefaultAdapter) binding.rvCareer.getAdapter();
        List<Integer> selectedItems = adapter.getSelectedItems();
        if (!StringUtils.isEmptyList(selectedItems) && !StringUtils.isEmptyList(userDataSettingVM.jobOptions)) {
            int index = selectedItems.get(0);
            return userDataSettingVM.jobOptions.get(index);
        }
        return null;
    }

    /**
     * Joins the names of selected `PreferencesBean` items with commas and skips header items.
     * Selected items named A and B give "A,B"; no selection gives an empty string.
     */
    public String getSelectedPreferences() {
        String res = "";
        CheckDefaultAdapter adapter = (CheckDefaultAdapter) binding.rvPreference.getAdapter();
        List<Integer> selectedItems = adapter.getSelectedItems();
        for (int index : selectedItems) {
            DefaultAdapter.AdapterItem selectedItem = adapter.getItems().get(index);
            Object data = selectedItem.getData();
            if (data instanceof PreferencesBean) {
                res += ((PreferencesBean) data).name + ",";
            }
        }
        // Removes the trailing comma added after the last name.
        if (!StringUtils.isEmpty(res)) {
            return res.substring(0, res.length() - 1);
        }
        return res;
    }

    /**
     * End points of the click interceptor's closures in this package: set the listener as given.
     */
    public static final void bindButtonClick(FirstUserDataSetting1Activity owner, Button button, View.OnClickListener listener, JoinPoint joinPoint) {
        button.setOnClickListener(listener);
    }

    public static final void bindTextViewClick(FirstUserDataSetting1Activity owner, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }
}
