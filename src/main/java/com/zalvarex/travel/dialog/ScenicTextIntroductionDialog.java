/*
 * Bottom dialog that shows a title, an optional subtitle text and a close button. Callers set
 * title and subtitle before initViews runs, since it copies them into the views once.
 */
package com.zalvarex.travel.dialog;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.base.library.base.BaseBottomDialog;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogBottomTipsBinding;
import com.zalvarex.travel.viewModel.ScenicVM;

public class ScenicTextIntroductionDialog extends BaseBottomDialog<TravelDialogBottomTipsBinding> {

    public String title;
    public String subtitle;
    public ScenicVM scenicViewModel;
    public LoadService loadService;

    protected ScenicTextIntroductionDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.travel_dialog_bottom_tips;
    }

    @Override
    public void initViews() {
        // Wraps the scroll view in a load-state holder and immediately shows the success state, so
        // the content is visible at once.
        loadService = LoadSir.getDefault().register(binding.scrollView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        loadService.showSuccess();
        // hostActivity must implement ViewModelStoreOwner, or this cast throws.
        scenicViewModel = ServiceRouter.getInstance().getViewModel((ViewModelStoreOwner) hostActivity, ScenicVM.class);
        binding.titleText.setText(title);
        // A null subtitle leaves the layout's own text in place.
        if (subtitle != null) {
            binding.tipsText.setText(subtitle);
        }
        binding.closeButton.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

}
