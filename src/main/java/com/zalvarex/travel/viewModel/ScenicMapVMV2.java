/*
 * Holds map state in LiveData that starts from MapEventFactory.createDefault(), with
 * mapStateReadOnly being the same object typed as LiveData for read-only observers.
 */
package com.zalvarex.travel.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import event.MapEventFactory;

public class ScenicMapVMV2 extends ViewModel {

    public final MutableLiveData mapState = new MutableLiveData<>(MapEventFactory.createDefault());

    // 对外暴露的只读LiveData
    public final LiveData mapStateReadOnly = this.mapState;

}
