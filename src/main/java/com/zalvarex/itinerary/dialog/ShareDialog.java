/*
 * Shows a share panel whose content comes from fragment arguments and whose options depend on the
 * integer "type" argument. onCreateView inflates the binding, sets a three-column grid and builds
 * the option list in buildFunctions. It then runs initViews, which fills the adapter from that
 * list and routes the close and backdrop listeners through OnClickInterceptor. An option click
 * dispatches a Umeng ShareAction through share, starts an SMS or ACTION_SEND intent, or copies the
 * url, then dismisses. dismiss is redirected to animateOut, which slides the panel away and
 * removes the fragment only when that animation ends or is cancelled.
 */
package com.zalvarex.itinerary.dialog;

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
import androidx.recyclerview.widget.GridLayoutManager;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.dialog.BaseDialogFragment;
import com.base.library.util.StringUtils;
import com.base.library.util.tacking.OnClickInterceptor;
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

import org.aspectj.runtime.reflect.Factory;
import app.common2.AppConstants;
import org.aspectj.lang.JoinPoint;
import app.ui.DensityUtil;
import app.ui.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享选项
 */
public class ShareDialog extends BaseDialogFragment {

    /**
     * These are the static parts for the two setOnClickListener calls made in initViews: one for
     * the TintImageView close button and one for the plain View backdrop. Factory.makeJP combines
     * each with the target and listener at the call.
     */
    public static JoinPoint.StaticPart tintImageClickJoinPoint;
    public static JoinPoint.StaticPart viewClickJoinPoint;

    /**
     * Static entry into the private share method, so the option click listeners can start a
     * share. It only forwards its arguments.
     */
    public static void shareFromClick(ShareDialog shareDialog, View view, int i, SHARE_MEDIA share_media) {

        shareDialog.share(view, i, share_media);
    }

    /**
     * Builds both static parts from method-call signatures of setOnClickListener that take one
     * View.OnClickListener and return void. It runs once, from the static initializer.
     */
    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("ShareDialog.java", ShareDialog.class);
        tintImageClickJoinPoint = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "setOnClickListener", "com.base.library.widget.TintImageView", "android.view.View$OnClickListener", "l", "", "void"), 207);
        viewClickJoinPoint = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 210);
    }


    static {
        // This runs when the class loads, so both static parts are set before any instance reaches
        // initViews.
        initJoinPoints();
    }

    /**
     * The binding stays null until onCreateView inflates it. initGridLayout, initViews and
     * animateOut all dereference it, so they must run after that point.
     */
    public DialogShareBinding binding;
    /**
     * A raw list of FunctionBean entries. It is null until buildFunctions runs, and empty when the
     * type argument matches none of the switch cases.
     */
    public List functions;

    /**
     * Both the close button and the backdrop go through animateOut instead of removing the dialog
     * at once.
     */
    private void onCloseButtonClick(View view) {
        animateOut();
    }

    private void onBackdropClick(View view) {
        animateOut();
    }

    // Performs the original setOnClickListener call on behalf of the woven click closure.
    public static final void bindCloseClick(ShareDialog dialog, TintImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    // Performs the original setOnClickListener call on behalf of the woven click closure.
    public static final void bindBackdropClick(ShareDialog dialog, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Sends content through Umeng to the chosen platform, picking the media kind from shareType: 4
     * is a mini program, 3 and 5 a web link, 2 an image and 1 plain text. Any other value sends
     * nothing. The listener only logs, except onError, which also toasts the error message. For
     * types 1, 2, 3 and 5, onShared is called right after share() is dispatched rather than from
     * the listener, so it fires whatever the outcome. Type 4 never calls it.
     */
    private void share(View v, int shareType, SHARE_MEDIA media) {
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
        if (4 == shareType) {
            UMMin umMin = new UMMin("");

            String mpId = getArguments().getString("mpId");
            String path = getArguments().getString("path");
            String title = getArguments().getString("title");
            String thumb = getArguments().getString("thumb");
            String description = getArguments().getString("description");

            // Each mini program field is set only when its argument is non-empty, so a missing key
            // leaves that field untouched.
            if (!TextUtils.isEmpty(mpId)) {
                umMin.setUserName(mpId);
            }

            if (!TextUtils.isEmpty(path)) {
                umMin.setPath(path);
            }

            if (!TextUtils.isEmpty(title)) {
                umMin.setTitle(title);
            }
            if (!TextUtils.isEmpty(description)) {
                umMin.setDescription(description);
            }
            if (!TextUtils.isEmpty(thumb)) {
                umMin.setThumb(new UMImage(getActivity(), thumb));
            }

            new ShareAction(getActivity())
                    .setPlatform(media)
                    .withMedia(umMin)
                    .setCallback(umShareListener)
                    .share();
        } else if (3 == shareType || 5 == shareType) {
            String url = getArguments().getString("url");
            String title = getArguments().getString("title");
            String thumb = getArguments().getString("thumb");
            // Integer.MIN_VALUE marks a missing thumbId, because getInt returns the given default
            // when the key is absent.
            int thumbId = getArguments().getInt("thumbId", Integer.MIN_VALUE);
            String description = getArguments().getString("description");


            UMWeb web = new UMWeb(url);
            if (!TextUtils.isEmpty(title)) {
                web.setTitle(title);
            }
            if (!TextUtils.isEmpty(description)) {
                web.setDescription(description);
            }
            // Thumbnail priority is the thumb string, then the thumbId resource, then the app logo
            // from IAppService. For example, with no thumb and no thumbId, the logo is used.
            if (!TextUtils.isEmpty(thumb)) {
                web.setThumb(new UMImage(getActivity(), thumb));
            } else if (thumbId != Integer.MIN_VALUE) {
                web.setThumb(new UMImage(getActivity(), thumbId));
            } else {
                IAppService appService = ServiceRouter.getInstance().getAppService();
                web.setThumb(new UMImage(getActivity(), appService.getAppLogo()));
            }

            new ShareAction(getActivity())
                    .setPlatform(media)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();

            onShared(platformName(media));
        } else if (2 == shareType) {
            // Type 2 treats the url argument as the image to share, not as a link.
            String url = getArguments().getString("url");
            new ShareAction(getActivity()).setPlatform(media)
                    .withMedia(new UMImage(getActivity(), url))
                    .setCallback(umShareListener)
                    .share();
            onShared(platformName(media));
        } else if (1 == shareType) {

            //微信分享
            String message = getArguments().getString("message");
            new ShareAction(getActivity()).setPlatform(media)
                    .withText(message)
                    .setCallback(umShareListener)
                    .share();

            onShared(platformName(media));
        }
    }

    /**
     * An empty hook that subclasses can override. It receives either a platformName result, which
     * is empty for media other than the two WeChat ones, or a fixed label from the SMS, copy link
     * and more options.
     */
    public void onShared(String platformName) {

    }

    @Override

    public void dismiss() {
        animateOut();
    }

    @Override

    public void dismissAllowingStateLoss() {
        // This goes straight to the superclass, so the end of animateOut does not loop back into
        // dismiss and start another animation.
        super.dismissAllowingStateLoss();
    }

    public void animateOut() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Moves the panel from its current y to the screen height, while the backdrop alpha runs
        // from the panel's current alpha to 0.
        animatorSet.play(ObjectAnimator
                .ofFloat(binding.layoutView, "y", binding.layoutView.getY(), DensityUtil.getScreenHeight(getActivity()))).with(ObjectAnimator.ofFloat(binding.backgroundView, "alpha", binding.layoutView.getAlpha(), 0));
        animatorSet.setDuration(250);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removal happens here and in onAnimationCancel, so the dialog still closes if the
                // animation is interrupted.
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Each call builds and starts its own AnimatorSet, so repeated calls each end in their own
        // dismissAllowingStateLoss.
        animatorSet.start();
    }

    public void showToast(String text) {
        ToastUtils.showToastIfNotEmpty(getActivity(), text);
    }

    public interface OnShareCheckListener {
    }

    public void setOnShareCheckListener(OnShareCheckListener listener) {
    }

    public void initGridLayout() {
        // With three columns, the five options of type 3 lay out as a row of three and a row of
        // two.
        binding.dataList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    /**
     * An adapter item that binds item_dialog_share to a FunctionBean and gives the bean's listener
     * to the base item. bindHolder adds nothing to the base binding.
     */
    public class ShareOptionItem extends DefaultAdapter.AdapterItem {
        public FunctionBean functionBean;

        public ShareOptionItem(FunctionBean bean, View.OnClickListener listener) {
            super(R.layout.item_dialog_share, bean, AppConstants.DEFAULT_VALUE, listener);
            functionBean = bean;
        }

        @Override
        public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
            super.bindHolder(holder, binding, position);
        }


    }

    /**
     * Maps the media to the label given to onShared. Only WEIXIN_CIRCLE and WEIXIN have labels;
     * every other value gives an empty string.
     */
    public String platformName(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            case WEIXIN:
                return "微信";

        }
        return "";
    }

    public void buildFunctions() {
        // Bundle.getInt returns 0 for a missing key, and 0 matches no case in the switch below,
        // which leaves functions empty.
        int type = getArguments().getInt("type");
        // Each FunctionBean carries an icon, a label, a false flag and the click listener that
        // initViews later hands to its ShareOptionItem.
        FunctionBean weChat = new FunctionBean(R.mipmap.icon_share_wx, "微信", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareFromClick(ShareDialog.this, v, type, SHARE_MEDIA.WEIXIN);
                // share has already built and dispatched the share by the time dismiss starts the
                // exit animation.
                ShareDialog.this.dismiss();
            }
        });

        FunctionBean momentsFriend = new FunctionBean(R.mipmap.icon_share_wx_circle_friends, "朋友圈", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareFromClick(ShareDialog.this, v, type, SHARE_MEDIA.WEIXIN_CIRCLE);
                ShareDialog.this.dismiss();
            }
        });

        FunctionBean shortMessage = new FunctionBean(R.mipmap.icon_share_text_message, "短信", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareUrl = "";
                // Only types 1, 2 and 3 build a message body; type 2 sends the image url. For any
                // other type shareUrl stays empty and the empty content toast shows.
                if (1 == type) {
                    shareUrl = getArguments().getString("message");
                    // onShared is reported before the SMS intent starts, so it fires even when no
                    // app handles that intent.
                    onShared("短信");
                } else if (2 == type) {
                    shareUrl = getArguments().getString("url");
                    onShared("短信");
                } else if (3 == type) {
                    String url = getArguments().getString("url");
                    String title = getArguments().getString("title");
                    String description = getArguments().getString("description");


                    // Parts are joined with no separator after the description: title "A",
                    // description "B" and url "C" give "A\nBC". A null part is simply skipped.
                    if (title != null) {
                        shareUrl = title + "\n";
                    }
                    if (description != null) {
                        shareUrl += description;
                    }
                    if (url != null) {
                        shareUrl += url;
                    }

                    onShared("短信");
                }

                if (!TextUtils.isEmpty(shareUrl)) {
                    // A VIEW intent typed as SMS, with the text in sms_body. If startActivity
                    // throws, the toast shows and the dialog stays open, because dismiss is
                    // reached only on success.
                    Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                    smsIntent.setType("vnd.android-dir/mms-sms");
                    smsIntent.putExtra("sms_body", shareUrl);

                    try {
                        startActivity(smsIntent);
                        ShareDialog.this.dismiss();
                    } catch (Exception e) {
                        showToast("未找到可分享应用");
                    }
                } else {
                    showToast("分享内容不能为空");
                }

            }
        });

        FunctionBean copyLink = new FunctionBean(R.mipmap.icon_share_copy_links, "复制链接", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the url argument whatever the type. The switch below offers this option
                // only for types 3 and 5.
                String shareUrl = getArguments().getString("url");
                StringUtils.copyToClipboard(getActivity(), shareUrl);
                showToast("链接已复制到剪切板");
                onShared("复制链接");
                ShareDialog.this.dismiss();
            }
        });

        FunctionBean more = new FunctionBean(R.mipmap.icon_share_more, "更多", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only types 1 and 3 produce text, joined as in the SMS option: title, newline,
                // description, url.
                String shareUrl = "";
                if (1 == type) {
                    shareUrl = getArguments().getString("message");
                    onShared("更多分享方式");
                } else if (3 == type) {
                    String url = getArguments().getString("url");
                    String title = getArguments().getString("title");
                    String description = getArguments().getString("description");


                    if (title != null) {
                        shareUrl = title + "\n";
                    }
                    if (description != null) {
                        shareUrl += description;
                    }
                    if (url != null) {
                        shareUrl += url;
                    }

                    onShared("更多分享方式");
                }


                if (!TextUtils.isEmpty(shareUrl)) {
                    Intent moreIntent = new Intent();
                    moreIntent.setAction(Intent.ACTION_SEND);
                    moreIntent.setType("text/plain");
                    moreIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                    // NEW_TASK starts the receiving activity in a new task. A failed start is
                    // caught below, as in the SMS option.
                    moreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    try {
                        startActivity(moreIntent);
                        ShareDialog.this.dismiss();
                    } catch (Exception e) {
                        showToast("未找到可分享应用");
                    }
                } else {
                    showToast("分享内容不能为空");
                }


            }
        });


        // Option lists per type: 5 gets weChat, momentsFriend and copyLink; 4 gets only the two
        // WeChat options, matching the mini program branch of share; 3 gets all five; 2 gets
        // weChat, momentsFriend and shortMessage; 1 gets those three plus more. There is no
        // default case.
        functions = new ArrayList();
        switch (type) {
            case 5: {
                functions.add(weChat);
                functions.add(momentsFriend);
                functions.add(copyLink);

            }
            break;
            case 4: {
                functions.add(weChat);
                functions.add(momentsFriend);
            }
            break;
            case 3: {
                functions.add(weChat);
                functions.add(momentsFriend);
                functions.add(shortMessage);
                functions.add(copyLink);
                functions.add(more);
            }
            break;
            case 2: {
                functions.add(weChat);
                functions.add(momentsFriend);
                functions.add(shortMessage);
            }
            break;
            case 1: {
                functions.add(weChat);
                functions.add(momentsFriend);
                functions.add(shortMessage);
                functions.add(more);
            }
            break;
        }


    }

    public void initViews() {
        // All setup runs inside one try, and sneakyThrow rethrows any failure unchanged.
        try {
            // Click listeners are set through the click interceptor aspect.
            TintImageView closeImage = binding.closeImage;
            View.OnClickListener closeListener = view -> onCloseButtonClick(view);
            // The join point records this dialog as the caller, the close image as the target and
            // the listener as its single argument.
            JoinPoint closeJoinPoint = Factory.makeJP(tintImageClickJoinPoint, this, closeImage, closeListener);
            OnClickInterceptor closeInterceptor = OnClickInterceptor.aspectOf();
            // The state order is dialog, view, listener, join point, the order that closures in
            // this package read by index.
            Object[] closeState = {this, closeImage, closeListener, closeJoinPoint};
            // setOnClickListener is not called directly here. The closure, view and listener go to
            // the interceptor's around advice instead.
            closeInterceptor.aroundViewSetOnClickListener(new ShareDialogBindTintImageClick(closeState).linkClosureAndJoinPoint(4113), closeImage, closeListener);

            View backgroundView = binding.backgroundView;
            View.OnClickListener backdropListener = view -> onBackdropClick(view);
            JoinPoint backdropJoinPoint = Factory.makeJP(viewClickJoinPoint, this, backgroundView, backdropListener);
            OnClickInterceptor backdropInterceptor = OnClickInterceptor.aspectOf();
            Object[] backdropState = {this, backgroundView, backdropListener, backdropJoinPoint};
            // The backdrop follows the same pattern as the close button, using the plain View
            // static part.
            backdropInterceptor.aroundViewSetOnClickListener(new ShareDialogBindViewClick(backdropState).linkClosureAndJoinPoint(4113), backgroundView, backdropListener);


            DefaultAdapter adapter = new DefaultAdapter(getActivity());

            // This loop iterates functions, so buildFunctions must have run. All items are added
            // before setAdapter attaches the adapter.
            for (Object function : functions) {
                FunctionBean bean = (FunctionBean) function;
                adapter.addItemWithoutNotify(new ShareOptionItem(bean, bean.onClickListener));
            }

            binding.dataList.setAdapter(adapter);

            AnimatorSet animatorSet = new AnimatorSet();
            // The entry animation mirrors animateOut: the panel's y goes from the screen height to
            // 0 and the backdrop alpha from 0 to 1, both over 250 ms.
            animatorSet.play(ObjectAnimator
                    .ofFloat(binding.layoutView, "y", DensityUtil.getScreenHeight(getActivity()), 0)).with(ObjectAnimator.ofFloat(binding.backgroundView, "alpha", 0, 1));
            animatorSet.setDuration(250);
            animatorSet.start();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is discarded; the inflated binding root is what this method
        // returns.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_share, container, false);

        // Order matters: the grid manager is set before the adapter, and buildFunctions fills
        // functions before initViews reads it.
        initGridLayout();
        buildFunctions();

        initViews();
        return binding.getRoot();
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) and satisfy flow
        // analysis.
        throw (T) throwable;
    }


}
