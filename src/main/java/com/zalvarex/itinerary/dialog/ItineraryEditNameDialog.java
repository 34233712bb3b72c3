/*
 * Bottom-sheet fragment for renaming an itinerary plan. It prefills the current title from the
 * shared ItineraryPlaneDetailsViewModel and limits input to 20 characters with a live count. It
 * sends the trimmed title through viewModel.saveTitle. The LiveData result closes the dialog on
 * success or shows the server message on failure, and a loading dialog is visible while the
 * request is pending.
 */
package com.zalvarex.itinerary.dialog;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.base.library.base.BaseBottomDialogFragment;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.DialogItinerarayEditNameBinding;
import com.zalvarex.itinerary.viewModel.ItineraryPlaneDetailsViewModel;

import app.ui.ToastUtils;

public class ItineraryEditNameDialog extends BaseBottomDialogFragment<DialogItinerarayEditNameBinding> {

    public String title = "";

    public ItineraryPlaneDetailsViewModel viewModel;

    public ItineraryEditNameDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_itineraray_edit_name;
    }

    @Override
    public void initViews() {
        // The view model is looked up with the hosting activity, so initViews must run while the
        // fragment is attached.
        viewModel = ServiceRouter.getInstance().getViewModel(getActivity(), ItineraryPlaneDetailsViewModel.class);
        // Without plan details the input starts empty.
        String currentName =
                viewModel.getPlanDetails() != null ? viewModel.getPlanDetails().getTitle() : "";
        binding.titleInput.setText(currentName);
        binding.titleInput.setSelection(currentName.length());
        // The filter is installed after the initial text is set, so it limits only later edits.
        binding.titleInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        // The watcher is added after setText, so the initial count must be set by hand here.
        updateCountText(currentName.length());

        binding.titleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                updateCountText(length);
                // The clear icon's visibility changes only on edits; before the first edit it
                // keeps its layout visibility.
                binding.clearIcon.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.clearIcon.setOnClickListener(this::clearTitle);
        binding.closeIcon.setOnClickListener(this::dismissOnClick);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        // Focus is requested 200 ms later rather than immediately.
        binding.titleInput.postDelayed(this::requestInputFocus, 200L);
    }

    public final void dismissOnClick(View view) {
        dismiss();
    }

    private void clearTitle(View view) {
        binding.titleInput.setText("");
    }

    public final void onConfirmClick(View view) {
        // A title made only of spaces counts as empty, and the dialog stays open.
        if (TextUtils.isEmpty(binding.titleInput.getText().toString().trim())) {
            Toast.makeText(getContext(), "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        submitName();
    }

    private void submitName() {
        showDefaultLoadingDialog();
        // The fragment is the lifecycle owner, so the result is delivered only while the fragment
        // is active.
        viewModel.saveTitle(binding.titleInput.getText().toString().trim()).observe(this, this::onSubmitResult);
    }

    public final void updateCountText(int count) {
        // For example, 7 characters show "7/20".
        binding.countText.setText(count + "/20");
    }

    public final void requestInputFocus() {
        binding.titleInput.requestFocus();
    }

    /**
     * The loading dialog is removed first in both cases. On failure the dialog stays open so the
     * user can retry.
     */
    public final void onSubmitResult(IResultData data) {
        dismissLoadingDialog();
        if (data.isSuccess()) {
            dismiss();
        } else {
            ToastUtils.showToastIfNotEmpty(getContext(), data.getMessage());
        }
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void bindTintImageClickListener(ItineraryEditNameDialog host, com.base.library.widget.TintImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // host and joinPoint are not read; the method only sets the listener.
        view.setOnClickListener(listener);
    }

    public static final void bindImageClickListener(ItineraryEditNameDialog host, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void bindButtonClickListener(ItineraryEditNameDialog host, android.widget.Button view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
