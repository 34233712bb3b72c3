/*
 * Presents a bottom sheet of share targets and carries out the chosen share. Its behaviour is
 * driven by an integer type and string entries stored in the fragment arguments. The static show
 * method stores type 3 with the url and any non-empty title, thumb and description, attaches an
 * optional listener and displays the dialog. On view creation, buildItems turns the type into
 * FunctionBean entries whose click handlers capture that type, and setupContent hands them to the
 * adapter and slides the panel in. Every dismissal runs a slide-out animation before the fragment
 * is removed, and most choices report a label through notifyShareCheck.
 */
package com.zalvarex.common.dialog;

import org.aspectj.lang.JoinPoint;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.dialog.BaseDialogFragment;
import com.base.library.util.StringUtils;
import com.base.library.widget.TintImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.zalvarex.common.R;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.databinding.DialogShareBinding;
import com.zalvarex.common.routeService.IAppService;
import com.zalvarex.common.routeService.ServiceRouter;

import app.common2.AppConstants;
import app.ui.DensityUtil;
import app.ui.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment arguments are the only store of share content: every click handler reads them again at
 * click time instead of keeping them in fields.
 */
public class ShareDialog extends BaseDialogFragment {

    /**
     * Assigned in onCreateView; the setup and animation methods dereference it, so they can only
     * run after inflation.
     */
    public DialogShareBinding binding;
    /**
     * Rebuilt by buildItems on each view creation; a type outside 1 to 4 leaves it empty, which
     * yields an empty grid.
     */
    public List<FunctionBean> items;
    /**
     * May be null, in which case notifyShareCheck skips the callback.
     */
    public ShareCheckListener shareCheckListener;

    /**
     * Returns null and shows nothing when url is null or empty. Empty title, thumb or description
     * are kept out of the bundle, so later getString calls return null for them and the text
     * builders and the link share leave them out.
     */
    public static ShareDialog show(FragmentActivity activity, String url, String title, String thumb, String description, ShareCheckListener onShareCheckListener) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Bundle args = new Bundle();
        args.putInt("type", 3);
        args.putString("url", url);
        if (!TextUtils.isEmpty(title))
            args.putString("title", title);
        if (!TextUtils.isEmpty(thumb))
            args.putString("thumb", thumb);
        if (!TextUtils.isEmpty(description))
            args.putString("description", description);
        ShareDialog dialog = new ShareDialog();
        dialog.setArguments(args);
        // Set before show so the listener is in place before any item can be clicked.
        dialog.setOnShareCheckListener(onShareCheckListener);
        dialog.show(activity.getSupportFragmentManager(), null);
        return dialog;
    }

    /**
     * Routes every ordinary dismiss through the slide-out animation; the fragment is actually
     * removed only when the 250 ms animation ends or is cancelled.
     */
    @Override
    public void dismiss() {
        animateDismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    /**
     * Moves the panel from its current y down to the screen height while fading the background,
     * both over 250 ms. It is called by dismiss, the close icon and a tap on the background.
     */
    public void animateDismiss() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.layoutView, "y", binding.layoutView.getY(), DensityUtil.getScreenHeight(getActivity()));
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.backgroundView, "alpha", binding.layoutView.getAlpha(), 0);
        animatorSet.play(animator).with(animator1);
        animatorSet.setDuration(250);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls dismissAllowingStateLoss rather than dismiss, because dismiss is
                // overridden to start this animation again and would never remove the dialog.
                ShareDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled animation still removes the dialog, so it cannot be left half hidden
                // on screen.
                ShareDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorSet.start();

    }

    /**
     * Supplies the label reported to the share-check listener after a WeChat share; any other
     * platform gives an empty string.
     */
    public String platformName(SHARE_MEDIA platform) {
        String result = "";
        switch (platform) {
            case WEIXIN:
                result = "微信";
                break;
            case WEIXIN_CIRCLE:
                result = "微信朋友圈";
                break;
        }
        return result;
    }

    public void buildItems() {
        // Read once here; each handler captures it as a final local. Arguments must be non-null,
        // which show guarantees.
        final int type = getArguments().getInt("type");

        FunctionBean wxFunctionItem = new FunctionBean(R.mipmap.icon_share_wx,
                "微信", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(v, type, SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });

        FunctionBean wxFriendsCircle = new FunctionBean(R.mipmap.icon_share_wx_circle_friends,
                "朋友圈", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(v, type, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
            }
        });

        FunctionBean textMessageFunctionItem = new FunctionBean(R.mipmap.icon_share_text_message,
                "短信", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The body for type 3 is title, then a newline, then description and url with no
                // separator. For example, title "A", description "B" and url "u" give "A\nBu". Type
                // 2 sends the image url. Any other type leaves it empty, and the empty-content toast
                // is shown instead.
                String sms = "";
                // Type 1 sends the message argument unchanged; if it is absent, the empty-content
                // toast is shown.
                if (1 == type) {
                    String content = getArguments().getString("message");
                    sms = content;
                    notifyShareCheck("短信");
                } else if (type == 2) {
                    sms = getArguments().getString("url");
                    notifyShareCheck("短信");
                } else if (type == 3) {
                    String url = getArguments().getString("url");
                    String title = getArguments().getString("title");
                    String description = getArguments().getString("description");
                    if (title != null) {
                        sms += title + "\n";
                    }
                    if (description != null) {
                        sms += description;
                    }
                    if (url != null) {
                        sms += url;
                    }
                    notifyShareCheck("短信");
                }
                // When no activity handles the intent, startActivity throws, the toast explains
                // this and the dialog stays open for another choice.
                if (!TextUtils.isEmpty(sms)) {
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setType("vnd.android-dir/mms-sms");
                    sendIntent.putExtra("sms_body", sms);
                    try {
                        startActivity(sendIntent);
                        dismiss();
                    } catch (Exception e) {
                        showToast("未找到可分享应用");
                    }
                } else {
                    showToast("分享内容不能为空");
                }
            }
        });

        FunctionBean copyItem = new FunctionBean(R.mipmap.icon_share_copy_links,
                "复制链接", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For dialogs made by show, url is never null because show refuses an empty url.
                String content = getArguments().getString("url");
                StringUtils.copyToClipboard(getActivity(), content);
                showToast("链接已复制到剪切板");
                // The label is reported after the copy, whether or not the clipboard write had any
                // effect.
                notifyShareCheck("复制链接");
                dismiss();
            }
        });

        FunctionBean moreItem = new FunctionBean(R.mipmap.icon_share_more,
                "更多", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same text as the SMS item. For example, title "A", no description and
                // url "u" give "A\nu". Type 2 is not handled, but type 2 never lists this item.
                String content = "";
                if (1 == type) {
                    content = getArguments().getString("message");
                    notifyShareCheck("更多分享方式");
                } else if (type == 3) {
                    String url = getArguments().getString("url");
                    String title = getArguments().getString("title");
                    String description = getArguments().getString("description");
                    if (title != null) {
                        content += title + "\n";
                    }
                    if (description != null) {
                        content += description;
                    }
                    if (url != null) {
                        content += url;
                    }
                    notifyShareCheck("更多分享方式");
                }
                if (!TextUtils.isEmpty(content)) {
                    Intent shareDialogIntent = new Intent();
                    shareDialogIntent.setAction(Intent.ACTION_SEND);
                    shareDialogIntent.setType("text/plain");
                    shareDialogIntent.putExtra(Intent.EXTRA_TEXT, content);
                    // Required when the share chooser is started from a context that is not an
                    // activity task; harmless here.
                    shareDialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(shareDialogIntent);
                        dismiss();
                    } catch (Exception e) {
                        showToast("未找到可分享应用");
                    }
                } else {
                    showToast("分享内容不能为空");
                }
            }
        });

        items = new ArrayList<>();
        // Type 1 lists four targets, type 2 three, type 3 five and type 4 two. WeChat and Moments
        // come first in every case, and any other type leaves the list empty.
        switch (type) {
            case 1: {
                items.add(wxFunctionItem);
                items.add(wxFriendsCircle);
                items.add(textMessageFunctionItem);
                items.add(moreItem);
                break;
            }
            case 2: {
                items.add(wxFunctionItem);
                items.add(wxFriendsCircle);
                items.add(textMessageFunctionItem);
                break;
            }
            case 3: {
                items.add(wxFunctionItem);
                items.add(wxFriendsCircle);
                items.add(textMessageFunctionItem);
                items.add(copyItem);
                items.add(moreItem);
                break;
            }
            case 4: {
                items.add(wxFunctionItem);
                items.add(wxFriendsCircle);
                break;
            }
        }
    }

    public void setupRecyclerView() {
        // Five columns, so type 3's five targets fill one row, and the smaller sets leave trailing
        // cells empty.
        binding.dataList.setLayoutManager(new GridLayoutManager(getActivity(), 5));
    }

    public void setupContent() {
        TintImageView closeImage = binding.closeImage;
        // Both the close icon and the dimmed background dismiss through the same animation.
        closeImage.setOnClickListener(this::onCloseClick);
        binding.backgroundView.setOnClickListener(this::onBackgroundClick);

        DefaultAdapter adapter = new DefaultAdapter(getActivity());
        // Items are added without notifying the adapter; this is fine because the adapter is
        // attached only afterwards and reads the full list then.
        for (FunctionBean functionItem : items) {
            adapter.addItemWithoutNotify(new ShareItem(functionItem, functionItem.onClickListener));
        }
        binding.dataList.setAdapter(adapter);

        AnimatorSet animatorSet = new AnimatorSet();
        // The reverse of animateDismiss: the panel rises from the screen height to y 0 while the
        // background fades from 0 to 1 over 250 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.layoutView, "y", DensityUtil.getScreenHeight(getActivity()), 0);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.backgroundView, "alpha", 0, 1);
        animatorSet.play(animator).with(animator1);
        animatorSet.setDuration(250);
        animatorSet.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_share, container, false);
        setupRecyclerView();
        buildItems();
        setupContent();
        return binding.getRoot();
    }


    public final void onCloseClick(View view) {
        animateDismiss();
    }

    private void onBackgroundClick(View view) {
        animateDismiss();
    }


    /**
     * Builds the media for the stored type and hands it to the Umeng ShareAction for the chosen
     * platform. The listener only logs outcomes, except that an error shows its message as a
     * toast. Types 1 to 3 report the platform label immediately after issuing the share, without
     * waiting for the callback result.
     */
    public final void share(View view, int type, SHARE_MEDIA platform) {
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e("ShareDialog", "umShareListener.onStart");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Log.e("ShareDialog", "umShareListener.onResult");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.e("ShareDialog", "umShareListener.onError" + throwable.getMessage());
                showToast(throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Log.e("ShareDialog", "umShareListener.onCancel");
            }
        };
        // Mini-program share: each field is set only when its argument is non-empty. Unlike the
        // other branches, this one reports nothing to the share-check listener.
        if (4 == type) {
            //发送小程序消息
            UMMin umMin = new UMMin("");
            String mpId = getArguments().getString("mpId");
            String pagePath = getArguments().getString("path");
            String title = getArguments().getString("title");
            String thumb = getArguments().getString("thumb");
            String description = getArguments().getString("description");
            if (!TextUtils.isEmpty(mpId))
                umMin.setUserName(mpId);
            if (!TextUtils.isEmpty(pagePath))
                umMin.setPath(pagePath);
            if (!TextUtils.isEmpty(title))
                umMin.setTitle(title);
            if (!TextUtils.isEmpty(description))
                umMin.setDescription(description);
            if (!TextUtils.isEmpty(thumb))
                umMin.setThumb(new UMImage(getActivity(), thumb));

            new ShareAction(getActivity())
                    .setPlatform(platform)
                    .withMedia(umMin)
                    .setCallback(umShareListener)
                    .share();
        } else if (3 == type) {
            //发送链接消息
            String url = getArguments().getString("url");
            String title = getArguments().getString("title");
            String thumb = getArguments().getString("thumb");
            String description = getArguments().getString("description");
            // Link share: an empty thumb falls back to the app logo from the routed app service,
            // so the card always has an image.
            UMWeb content = new UMWeb(url);
            if (!TextUtils.isEmpty(title))
                content.setTitle(title);
            if (!TextUtils.isEmpty(description))
                content.setDescription(description);
            if (!TextUtils.isEmpty(thumb))
                content.setThumb(new UMImage(getActivity(), thumb));
            else {
                IAppService appService = ServiceRouter.getInstance().getAppService();
                content.setThumb(new UMImage(getActivity(), appService.getAppLogo()));
            }

            new ShareAction(getActivity())
                    .setPlatform(platform)
                    .withMedia(content)
                    .setCallback(umShareListener)
                    .share();

            notifyShareCheck(platformName(platform));
        } else if (2 == type) {
            //发送图片消息
            String url = getArguments().getString("url");

            // Image share: the url argument is treated as the image location.
            new ShareAction(getActivity())
                    .setPlatform(platform)
                    .withMedia(new UMImage(getActivity(), url))
                    .setCallback(umShareListener)
                    .share();

            notifyShareCheck(platformName(platform));
        } else if (1 == type) {
            //发送文字消息
            String message = getArguments().getString("message");

            // Text share: sends the message argument as plain text.
            new ShareAction(getActivity())
                    .setPlatform(platform)
                    .withText(message)
                    .setCallback(umShareListener)
                    .share();

            notifyShareCheck(platformName(platform));
        }
    }

    /**
     * Forwards the chosen target's label; the labels come from the item texts or from
     * platformName.
     */
    public void notifyShareCheck(String platform) {
        if (shareCheckListener != null) {
            shareCheckListener.onClickListener(platform);
        }
    }

    /**
     * All toasts use the host activity, so this must run while the fragment is attached.
     */
    public void showToast(String message) {
        ToastUtils.showToastIfNotEmpty(getActivity(), message);
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setOnShareCheckListener(ShareCheckListener listener) {
        shareCheckListener = listener;
    }

    /**
     * Adapter item that wraps one FunctionBean with the share cell layout and its click listener;
     * bindHolder adds nothing beyond the base binding.
     */
    public class ShareItem extends DefaultAdapter.AdapterItem {

        public FunctionBean functionBean;

        public ShareItem(FunctionBean data, View.OnClickListener onClickListener) {
            super(R.layout.item_dialog_share, data, AppConstants.DEFAULT_VALUE, onClickListener);
            this.functionBean = data;
        }

        @Override
        public void bindHolder(final DefaultViewHolder holder, ViewDataBinding binding, int defaultIndex) {
            super.bindHolder(holder, binding, defaultIndex);
        }
    }

    /**
     * Receives the label of the target the user picked, such as a platform name or an item text.
     */
    public interface ShareCheckListener {
        void onClickListener(String platform);
    }


    /**
     * Proceed targets of the click-binding closures (ShareDialogImageClickClosure,
     * ShareDialogViewClickClosure): they set the listener on the view.
     */
    public static final void bindTintClick(ShareDialog shareDialog, TintImageView tintImageView,
            View.OnClickListener onClickListener, JoinPoint joinPoint) {
        // The dialog and join point arguments are not read; the listener is attached directly to
        // the image view.
        tintImageView.setOnClickListener(onClickListener);
    }

    /**
     * Same as bindTintClick but for any View. Here it serves the background view.
     */
    public static final void bindViewClick(ShareDialog shareDialog, View view,
            View.OnClickListener onClickListener, JoinPoint joinPoint) {
        view.setOnClickListener(onClickListener);
    }
}
