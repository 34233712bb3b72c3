package app.common;

import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.library.application.MainApplication;
import com.base.library.util.SharedPrefsHelper;

import app.ui.DialogUtils;

/**
 * App start-up gate: the user must accept the privacy policy once (remembered in shared
 * preferences) before the SDKs are initialised.
 */
public class SdkController {
    public static final String SP_PRIVACY_AGREED = "SP_PRIVACY_AGREED";

    public interface PrivacyCallback {
        void onAgree();

        void onDisagree();
    }

    public interface InitCallback {
        void onInitialized();
    }

    public boolean isPrivacyAgreed() {
        return SharedPrefsHelper.getInstance().getBoolean(SP_PRIVACY_AGREED, false);
    }

    /**
     * Shows the privacy dialog. Agreeing is stored, so the dialog is not shown again; either
     * answer is passed to the callback.
     */
    public void showPrivacyDialog(Context context, PrivacyCallback callback) {
        DialogUtils.showDialog(context, "用户协议与隐私政策",
                "请您阅读并同意《用户协议》和《隐私政策》，我们将据此为您提供导览服务。",
                "同意", "不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        boolean agreed = which == DialogInterface.BUTTON_POSITIVE;
                        if (agreed) {
                            SharedPrefsHelper.getInstance().putBoolean(SP_PRIVACY_AGREED, true).apply();
                        }
                        if (callback != null) {
                            if (agreed) {
                                callback.onAgree();
                            } else {
                                callback.onDisagree();
                            }
                        }
                    }
                });
    }

    /** Initialises the SDKs that need the user's consent (the router), then calls back. */
    public void initSdk(InitCallback callback) {
        ARouter.init(MainApplication.mainApplication);
        if (callback != null) {
            callback.onInitialized();
        }
    }
}
