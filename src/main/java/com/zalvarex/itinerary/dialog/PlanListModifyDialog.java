/*
 * Bottom dialog offering status, share and delete actions for one plan, each forwarded to
 * ModifyActionListener with the planId given at construction. The close icon only dismisses, while
 * a click on any of the three action views calls the listener and then dismisses.
 */
package com.zalvarex.itinerary.dialog;

import android.content.Context;
import android.view.View;

import com.base.library.base.BaseBottomDialog;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.DialogPlanlistModifyBinding;

/**
 * 计划列表修改弹窗
 */
public class PlanListModifyDialog extends BaseBottomDialog<DialogPlanlistModifyBinding> implements View.OnClickListener {
   public long planId;
   public int mode;
   public ModifyActionListener actionListener;

   public PlanListModifyDialog(Context context, long planId, int mode, ModifyActionListener actionListener) {
      super(context);
      this.planId = planId;
      this.mode = mode;
      this.actionListener = actionListener;
   }

   @Override
   public int getLayoutId() {
      return R.layout.dialog_planlist_modify;
   }

   @Override
   public void initViews() {

   }

   @Override
   public void onLifecycleCreate() {
      // The dialog becomes the binding's lifecycle owner so LiveData bound in the layout follows
      // the dialog's lifecycle.
      binding.setLifecycleOwner(this);
      binding.tvStatus.setText(mode == 0 ? "" : "");
      binding.tvStatus.setOnClickListener(this);
      binding.tvShare.setOnClickListener(this);
      binding.tvDel.setOnClickListener(this);
      binding.ivClose.setOnClickListener(this::onCancelClick);
   }

   public final void onCancelClick(View view) {
      dismiss();
   }

   @Override
   public void onClick(View v) {
      // Routes by view id. actionListener is called without a null check, so the constructor must
      // receive a non-null listener.
      if (v.getId() == R.id.tvStatus) {
         actionListener.onStatus(planId);
      } else if (v.getId() == R.id.tvDel) {
         actionListener.onDelete(planId);
      } else if (v.getId() == R.id.tvShare) {
         actionListener.onShare(planId);
      }
      // Runs after the branch for every click that reaches onClick, so the dialog closes even when
      // the listener's work continues elsewhere.
      dismiss();
   }

   /**
    * Each method receives the planId the dialog was built with.
    */
   public interface ModifyActionListener {
      void onStatus(long planId);

      void onDelete(long planId);

      void onShare(long planId);
   }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void setShareClickAspect(PlanListModifyDialog host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // Binds the listener straight to the view; host and joinPoint play no part in the result.
        view.setOnClickListener(listener);
    }

    public static final void setDeleteClickAspect(PlanListModifyDialog host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void setCloseClickAspect(PlanListModifyDialog host, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void setStatusClickAspect(PlanListModifyDialog host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
