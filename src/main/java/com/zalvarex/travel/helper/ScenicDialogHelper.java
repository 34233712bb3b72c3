/*
 * Builds and shows the dialogs of a scenic-spot screen, reading and updating shared state in the
 * injected view model. Some dialogs are shown directly through the activity's fragment manager,
 * and others are queued through the dialog queue. The helper keeps one piece of its own state: the
 * lazily created progress dialog. Registering as a lifecycle observer in the constructor lets it
 * dismiss that dialog when the activity is destroyed. Several callbacks end by finishing the
 * activity, so the screen closes depending on what the user picks or what has loaded.
 */
package com.zalvarex.travel.helper;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.base.library.base.BaseActivity;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.DataBindingDialog;
import com.base.library.dialog.DialogQueue;
import com.base.library.dialog.ListDialog;
import com.base.library.http.model.IResultData;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogGiftVipBinding;
import com.zalvarex.travel.activity.ScenicCorrectiveFeedbackActivity;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.bean.UniversityInfo;
import com.zalvarex.travel.dialog.AudioLyricDialog;
import com.zalvarex.travel.dialog.FeedBackTipsDialog;
import com.zalvarex.travel.dialog.ScenicFreeTipDialog;
import com.zalvarex.travel.dialog.ScenicMapZoomTipsDialog;
import com.zalvarex.travel.dialog.ScenicMoreToolsDialog;
import com.zalvarex.travel.dialog.ScenicSubListDialogFragment;
import com.zalvarex.travel.dialog.TravelProgressDialog;
import com.zalvarex.travel.viewModel.ScenicVM;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.ui.ToastUtils;

public class ScenicDialogHelper implements DefaultLifecycleObserver {
    private final ComponentActivity activity;
    private final ScenicVM viewModel;
    private final DialogQueue dialogManager;
    /**
     * Non-null only while the progress dialog is shown. It is created by showChoiceDialog and
     * cleared by dismissChoiceDialog.
     */
    private TravelProgressDialog choiceDialog;

    /**
     * Static descriptors of setOnClickListener call sites on an ImageView and a Button. They are
     * built once in the static block and turned into join points in showGiftVipDialog.
     */
    public static JoinPoint.StaticPart imageClickPoint;
    public static JoinPoint.StaticPart buttonClickPoint;
    static {
        final Factory factory = new Factory("ScenicDialogHelper.java", ScenicDialogHelper.class);
        imageClickPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 118);
        buttonClickPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.Button", "android.view.View$OnClickListener", "l", "", "void"), 119);
    }



    /**
     * The activity must also be a FragmentActivity, because several methods cast it to reach its
     * support fragment manager.
     */
    public ScenicDialogHelper(ComponentActivity activity, ScenicVM viewModel, DialogQueue dialogManager) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.dialogManager = dialogManager;
        // Registering here means onDestroy runs automatically with the activity, with no call
        // needed from the owner.
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Dismisses the progress dialog so it does not outlive the activity's window.
        dismissChoiceDialog();
    }

    /**
     * Clearing the field makes isChoiceDialogShowing report false and lets the next
     * showChoiceDialog build a fresh dialog. Dismissing also fires the dismiss listener, which
     * finishes the activity if details never loaded.
     */
    public void dismissChoiceDialog() {
        if (choiceDialog != null) {
            choiceDialog.dismiss();
            choiceDialog = null;
        }
    }

    /**
     * Returns true only when the prompt was actually shown. It returns false if the view model
     * flag is off, details are not loaded, or the activity is finishing or destroyed.
     */
    public boolean showFeedbackTips(int requestCode) {
        if (viewModel.showFeedBackWindow && viewModel.scenicDetails != null && !activity.isFinishing() && !activity.isDestroyed()) {
            FeedBackTipsDialog.showDialog(activity, null, "您觉得该景区讲解内容、路线导览等使用体验怎么样？小兔希望得到您的鼓励与建议~", "吐槽一下", "直接退出", false,
                    (dialogInterface, which) -> onFeedbackChoice(requestCode, dialogInterface, which));
            // Clearing the flag means the prompt appears at most once until the view model sets
            // the flag again.
            viewModel.showFeedBackWindow = false;
            return true;
        }
        return false;
    }



    public void showAudioLyric(AudioItem currentAudio) {
        AudioLyricDialog dialog = new AudioLyricDialog();
        Bundle bundle = new Bundle();
        // A null audio item yields a null group id and a null parcelable rather than failing.
        bundle.putString("audioGroupId", currentAudio == null ? null : currentAudio.groupId);
        bundle.putParcelable("audioItem", currentAudio);
        dialog.setArguments(bundle);
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
    }


    public boolean isChoiceDialogShowing() {
        return choiceDialog != null;
    }




    public void showSubList() {
        ScenicSubListDialogFragment subListDialog = new ScenicSubListDialogFragment();
        Bundle args = new Bundle();
        // Falls back to the current scenic id as the root when no root id is set.
        args.putString("rootParentId", viewModel.rootId == null ? viewModel.scenicId : viewModel.rootId);
        args.putParcelableArrayList("subScenics", viewModel.getSubScenicList());
        subListDialog.setArguments(args);
        subListDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
    }


    public void showFreeTip() {
        if (viewModel.scenicDetails == null) {
            return;
        }
        // The tip is shown only for a free scenic spot that the user cannot yet access.
        if (!viewModel.canAccessScenic(viewModel.scenicId) && viewModel.scenicDetails.isFree()) {
            ScenicFreeTipDialog dialog = new ScenicFreeTipDialog();
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
        }
    }

    public void showGiftVipDialog() {
        try {
            final DataBindingDialog dialog = new DataBindingDialog(activity);
            dialog.setDataBindingData(R.layout.travel_dialog_gift_vip, null, 0);
            TravelDialogGiftVipBinding viewBind = (TravelDialogGiftVipBinding) dialog.getViewBind();
            ImageView imageView = viewBind.closeButton;
            View.OnClickListener listener = v -> dismissDialogOnClick(dialog, v);
            // Click listeners are set through the OnClickInterceptor aspect
            JoinPoint joinPoint = Factory.makeJP(imageClickPoint, this, imageView, listener);
            // The close button just dismisses the dialog; its listener is attached through the
            // interceptor instead of a direct call.
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(new ScenicDialogImageBinder(new Object[]{this, imageView, listener, joinPoint}).linkClosureAndJoinPoint(4113), imageView, listener);
            Button button = viewBind.giftButton;
            OnPreventDoubleClickListener buttonListener = new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View view) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).showLoadingDialog();
                    }
                    // A loading indicator covers the request, and the result is observed with the
                    // activity as lifecycle owner.
                    viewModel.openVipScenic().observe(activity, result -> onOpenVipResult(dialog, result));
                }

                public final void onOpenVipResult(DataBindingDialog vipDialog, IResultData result) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).hideDialog();
                    }
                    // On success the dialog closes after a toast. On failure it stays open and the
                    // server message is shown so the user can retry.
                    if (result.isSuccess()) {
                        ToastUtils.showToast(activity, "领取成功");
                        vipDialog.dismiss();
                    } else {
                        ToastUtils.showToast(activity, result.getMessage());
                    }
                }
            };
            JoinPoint buttonJoinPoint = Factory.makeJP(buttonClickPoint, this, button, buttonListener);
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(new ScenicDialogButtonBinder(new Object[]{this, button, buttonListener, buttonJoinPoint}).linkClosureAndJoinPoint(4113), button, buttonListener);
            // Queued rather than shown, so the dialog queue decides when it appears.
            dialogManager.addDialog(dialog, 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void showMapZoomTips() {
        // When the zoom tip is due, loading the window config is deferred until the tip is
        // dismissed. Otherwise it loads immediately, in both cases only after a successful scenic
        // list result.
        if (viewModel.shouldShowZoomTips()) {
            ScenicMapZoomTipsDialog zoomTipsDialog = new ScenicMapZoomTipsDialog(activity);
            dialogManager.addDialog(zoomTipsDialog, 5);
            dialogManager.setDismissListener(zoomTipsDialog, dialogInterface -> refreshOnDismiss(dialogInterface));
        } else if (viewModel.scenicListLiveData.getValue() != null && viewModel.scenicListLiveData.getValue().isSuccess()) {
            viewModel.loadWindowConfig();
        }
    }

    public void showMoreTools() {
        if (viewModel.scenicDetails == null) {
            return;
        }
        // The video id is null until the overview LiveData holds a value.
        String videoId = viewModel.overviewLiveData.getValue() != null ? viewModel.overviewLiveData.getValue().videoObjectKey : null;
        ScenicMoreToolsDialog moreToolsDialog = new ScenicMoreToolsDialog(activity, viewModel.rootId, viewModel.scenicId, viewModel.scenicDetails);
        moreToolsDialog.setVideoId(videoId);
        moreToolsDialog.show();
    }

    public void showUniversityList() {
        ListDialog dialog = new ListDialog();
        dialog.setItemSource(new BaseListDialogFragment.ListDialogCallback() {
            @Override
            public CharSequence getItemText(int position) {
                // Reads the list without null checks. getCount reports zero whenever details or
                // the list are missing.
                return viewModel.scenicDetails.universityDetailResList.get(position).showName;
            }

            @Override
            public void onItemSelected(int position) {
                UniversityInfo universityData = viewModel.scenicDetails.universityDetailResList.get(position);
                // Picking the university already shown does nothing. Any other pick opens its
                // detail page under the same root and finishes this activity, replacing the
                // screen.
                if (!viewModel.scenicId.equals(universityData.universityId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("scenicId", universityData.universityId);
                    if (viewModel.rootId != null) {
                        bundle.putString("rootParentId", viewModel.rootId);
                    }
                    ServiceRouter.getInstance().getTravelService().goScenicDetailPageToBundle(activity, null, bundle);
                    activity.finish();
                }
            }

            @Override
            public int getCount() {
                return viewModel.scenicDetails != null && viewModel.scenicDetails.universityDetailResList != null ? viewModel.scenicDetails.universityDetailResList.size() : 0;
            }

            @Override
            public void dismiss() {
                // 不需要处理
            }
        });
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
    }

    /**
     * The first call creates and shows the dialog, and later calls only update its progress. For
     * example, showChoiceDialog(40, true) animates to 40, and showChoiceDialog(100, false) jumps
     * straight to 100.
     */
    public void showChoiceDialog(int percent, boolean indeterminate) {
        // Creating a dialog on a finishing or destroyed activity would fail to attach a window, so
        // the call is ignored.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (choiceDialog == null) {
            choiceDialog = new TravelProgressDialog(activity);
            // Dismissing the progress dialog while scenic details are still null finishes the
            // activity, since there is nothing to show.
            choiceDialog.setOnDismissListener(dialogInterface -> finishIfNoScenic(dialogInterface));
            choiceDialog.show();
        }
        if (indeterminate) {
            choiceDialog.animateToProgress(percent);
        } else {
            choiceDialog.setProgressImmediately(percent);
        }
    }

    /**
     * The positive button opens the feedback screen for a result with the caller's request code,
     * as long as details exist. The activity finishes whichever button was pressed.
     */
    public final void onFeedbackChoice(int requestCode, DialogInterface dialogInterface, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE && viewModel.scenicDetails != null) {
            RouteHelper.startActivityForResult(activity, ScenicCorrectiveFeedbackActivity.class, requestCode, "scenicId", viewModel.scenicId, "scenicName", viewModel.scenicDetails.getName());
        }
        activity.finish();
    }

    /**
     * Loads the window config only if the scenic list has already loaded successfully.
     */
    public final void refreshOnDismiss(DialogInterface dialogInterface) {
        if (viewModel.scenicListLiveData.getValue() != null && viewModel.scenicListLiveData.getValue().isSuccess()) {
            viewModel.loadWindowConfig();
        }
    }

    public final void finishIfNoScenic(DialogInterface dialogInterface) {
        if (viewModel.scenicDetails == null) {
            activity.finish();
        }
    }

    /**
     * The clicked view is ignored; any click on the bound view closes the dialog.
     */
    public static void dismissDialogOnClick(DataBindingDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Plain listener assignment on the image view, with no interception of its own.
     */
    public static final void bindImageClick(ScenicDialogHelper sic, ImageView imageView, View.OnClickListener listener, JoinPoint joinPoint) {
        imageView.setOnClickListener(listener);
    }

    /**
     * Plain listener assignment on the button, with no interception of its own.
     */
    public static final void bindButtonClick(ScenicDialogHelper sic, Button button, View.OnClickListener listener, JoinPoint joinPoint) {
        button.setOnClickListener(listener);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
