/*
 * Exposes a repository and three untyped LiveData holders for check-in data, result and status;
 * nothing in this class loads or writes them.
 */
package com.zalvarex.travel.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.travel.repository.ActivityRepository;

public class ScenicActivityCheckInViewModel extends BaseViewModel {
    public ActivityRepository repository = new ActivityRepository();

    public MutableLiveData checkInData = new MutableLiveData<>();

    public MutableLiveData checkInResult = new MutableLiveData<>();

    public MutableLiveData checkInStatus = new MutableLiveData<>();


}
