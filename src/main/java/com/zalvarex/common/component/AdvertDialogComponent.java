/*
 * Loads adverts for a position and time range through an AdvertViewModel. When the list arrives,
 * it builds a dialog from the first advert and adds it to the inherited dialog queue with level 4,
 * but only if the dialog's shouldShow allows it. If no view model is obtained, the constructor
 * registers no observer and loadData does nothing.
 */
package com.zalvarex.common.component;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.base.library.component.BaseDialogComponent;
import com.base.library.util.StringUtils;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.dialog.AdvterDialog;
import com.zalvarex.common.viewmodel.AdvertViewModel;

import java.util.List;

public class AdvertDialogComponent extends BaseDialogComponent {


    public AdvertViewModel viewModel;
    public String adPosition;//哪个位置的广告
    public String beginTime;
    public String endTime;

    public AdvertDialogComponent(ViewModelStoreOwner viewModelStoreOwner, String zhoubianAdvert) {
        super(viewModelStoreOwner);
        this.adPosition = zhoubianAdvert;
        viewModel = getViewModelByKey(viewModelStoreOwner, AdvertViewModel.class);
        if (viewModel == null) {
            return;
        }
        // The owner must also be a LifecycleOwner, or the cast throws.
        viewModel.getAdvertList().observe((LifecycleOwner) viewModelStoreOwner, (t -> onAdvertsLoaded(t)));
    }

    @Override
    public void loadData() {
        if (viewModel == null) {
            return;
        }
        viewModel.loadAdverts(adPosition, beginTime, endTime, "2");
    }

    /**
     * A null or empty list is ignored, and only the first advert is used; the rest are dropped.
     */
    public final void onAdvertsLoaded(List<AdvertInfo> advertInfos) {
        if (StringUtils.isEmptyList(advertInfos)) {
            return;
        }
        AdvterDialog.Builder builder = new AdvterDialog.Builder(context);
        builder.setAdvertInfo(advertInfos.get(0));
        AdvterDialog advtDialog = builder.build();

        if(advtDialog.shouldShow()){
            dialog.addDialog(advtDialog,4);
        }
    }

    /**
     * Must be called before loadData, or null times are sent.
     */
    public void setTimeRange(String beginTime, String endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
    }
}
