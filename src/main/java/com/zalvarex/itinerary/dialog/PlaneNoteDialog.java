/*
 * Bottom dialog for editing the trip memo: it prefills the text from the shared view model, sends
 * edits through updateMemorandum and closes once the result reports success. Submission starts
 * from the submit button or the keyboard's done action, and both paths show a loading dialog that
 * the memorandumResult observer hides when a result arrives.
 */
package com.zalvarex.itinerary.dialog;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.ToastUtils;

import com.base.library.base.BaseBottomDialogFragment;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.DialogPlanenoteBinding;
import com.zalvarex.itinerary.https.bean.GoodsBean;
import com.zalvarex.itinerary.viewModel.PlanResultTripOverviewModel;

/**
 * 备忘录编辑对话框
 */
public class PlaneNoteDialog extends BaseBottomDialogFragment<DialogPlanenoteBinding> {
   public PlanResultTripOverviewModel tripOverviewModel;

   public static PlaneNoteDialog newInstance() {
      return new PlaneNoteDialog();
   }

   @Override
   public int getLayoutId() {
      return R.layout.dialog_planenote;
   }

   @Override
   public void initViews() {

   }

   @Override
   public void initListener() {
      // Same activity-scoped view model as the trip overview, so the goods data and the memo
      // result are shared with it.
      tripOverviewModel = ServiceRouter.getInstance().getViewModel(getActivity(), PlanResultTripOverviewModel.class);
      GoodsBean goodsBean = tripOverviewModel.goodsLiveData.getValue();
      // No prefill when goods data has not loaded or carries no memo; the field then keeps its
      // layout default.
      if (goodsBean != null && goodsBean.getMemorandumDescribe() != null) {
         binding.etNote.setText(goodsBean.getMemorandumDescribe());
      }
      binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            submitNote(binding.etNote.getText().toString());
         }
      });
      binding.etNote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override
         public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            // Only the done action submits; other editor actions return false so their default
            // handling still runs.
            if (i == EditorInfo.IME_ACTION_DONE) {
               submitNote(binding.etNote.getText().toString());
               return true; // 消费事件
            }
            return false;
         }
      });

      tripOverviewModel.memorandumResult.observeNonSticky(this, new Observer<IResultData>() {
         @Override
         public void onChanged(IResultData data) {
            // The loading dialog is hidden for success and failure alike, since each submit shows
            // it once.
            dismissLoadingDialog();
            if (data.isSuccess()) {
               ToastUtils.showToastIfNotEmpty(getActivity(), "");
               dismiss();
            } else {
               // On failure the dialog stays open with the text intact so the note can be
               // submitted again.
               ToastUtils.showToastIfNotEmpty(getActivity(), "");
            }
         }
      });
   }

   /**
    * Sends the note as typed, empty text included; the loading dialog stays up until
    * memorandumResult delivers a result.
    */
   public void submitNote(String note) {
      showDefaultLoadingDialog();
      tripOverviewModel.updateMemorandum(note);
   }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void setSubmitClickAspect(PlaneNoteDialog host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // Binds the listener straight to the view; host and joinPoint play no part in the result.
        view.setOnClickListener(listener);
    }
}
