/*
 * Shows a single advert dialog. loadData calls fetchAdvertInfo on the view model, and the observed
 * AdvertInfo is built into a dialog that is added to the inherited dialog queue with level 2 if
 * its shouldShow allows it. With no view model, nothing is observed or loaded.
 */
package com.zalvarex.common.component;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.base.library.component.BaseDialogComponent;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.dialog.AdvterDialog;
import com.zalvarex.common.viewmodel.AdvertViewModel;

public class AdvertDialogV2Component extends BaseDialogComponent {


    public AdvertViewModel viewModel;
    public String adPosition;//哪个位置的广告

    public AdvertDialogV2Component(ViewModelStoreOwner viewModelStoreOwner, String zhoubianAdvert) {
        super(viewModelStoreOwner);
        this.adPosition = zhoubianAdvert;
        viewModel = getViewModelByKey(viewModelStoreOwner, AdvertViewModel.class);
        if (viewModel == null) {
            return;
        }
        // The owner must also be a LifecycleOwner, or the cast throws.
        viewModel.getAdvertInfo().observe((LifecycleOwner) viewModelStoreOwner, t -> showDialog(t));
    }

    @Override
    public void loadData() {
        if (viewModel == null) {
            return;
        }
        viewModel.fetchAdvertInfo();
    }

    /**
     * A null advert is ignored, so an empty emission shows nothing.
     */
    public final void showDialog(AdvertInfo advertInfo) {
        if (advertInfo == null) {
            return;
        }
        AdvterDialog.Builder builder = new AdvterDialog.Builder(context);
        builder.setAdvertInfo(advertInfo);
        AdvterDialog advtDialog = builder.build();
        if(advtDialog.shouldShow()){
            dialog.addDialog(advtDialog,2);
        }
    }
}
