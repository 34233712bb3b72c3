/*
 * Hosts the check-in activity list fragment under a fixed title and passes it the current city
 * from the shared location data.
 */
package com.zalvarex.travel.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseTitleActivity;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityCheckInActivityBinding;
import com.zalvarex.travel.fragment.CheckInActivityListFragment;

@Route(path = "/tarvel/CheckInActivityListActivity")
public class CheckInActivityListActivity extends BaseTitleActivity {
    public TravelActivityCheckInActivityBinding binding;

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (TravelActivityCheckInActivityBinding) getViewDataBinding();
        setTitle("打卡活动");
    }

    @Override
    public void initViewData() {
        addFragment();
    }

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_check_in_activity;
    }

    private void addFragment() {
        Fragment fragment = new CheckInActivityListFragment();
        Bundle bundle = new Bundle();
        // The "city" argument is added only when a location exists and its city is non-null.
        // Otherwise the fragment still receives an empty bundle.
        if (LocationLD.getInstance().getValue() != null) {
            String cityName = LocationLD.getInstance().getValue().getCity();
            if (cityName != null) {
                bundle.putString("city", cityName);
            }
        }
        fragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replacing the fragment in the container means that calling addFragment again leaves one
        // list fragment rather than stacking a second one.
        transaction.replace(R.id.fl_container, fragment);
        transaction.commit();
    }
}
