/*
 * Starts activities from alternating key/value argument lists, either by class or by ARouter path.
 * buildBundle and putArgs turn the pairs into Bundle or Postcard extras. startActivityInternal and
 * navigateInternal then launch, using the request code -100000000 for a plain start; any other
 * code starts for a result, which only happens when the context is an Activity. When the bundle
 * carries a non-empty "UNMP_APPID_KEY", both paths instead build an Intent and hand it to the
 * unimp service from ServiceRouter. The launcher helpers do the same through an
 * ActivityResultLauncher, resolving paths with LogisticsCenter.
 */
package com.zalvarex.common.util;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.base.library.util.LogUtils;
import com.base.library.util.StartActivityForResult;
import com.zalvarex.common.routeService.ServiceRouter;

import java.io.Serializable;

/**
 * ARouter 帮助类
 * JAVA 代码中跳转界面建议使用该类控制
 * 支持组件 String 类型路由地址跳转
 */
public abstract class RouteHelper {

    /**
     * Marker type with no members, taken as a parameter by navigateInternal.
     */
    public interface RouteTag { }

    /**
     * Uses the project's StartActivityForResult contract and delivers results to callback;
     * AndroidX requires this registration before the activity reaches the started state.
     */
    public static ActivityResultLauncher registerForActivity(ComponentActivity componentActivity, ActivityResultCallback<ActivityResult> callback, Object... args) {
        return componentActivity.registerForActivityResult(new StartActivityForResult(), callback);
    }

    /**
     * Same as registerForActivity for a Fragment, which must register during initialization,
     * before it is created.
     */
    public static ActivityResultLauncher registerForFragment(Fragment fragment, ActivityResultCallback<ActivityResult> callback, Object... args) {
        return fragment.registerForActivityResult(new StartActivityForResult(), callback);
    }

    /**
     * Reads args as key/value pairs, and the given bundle, or a new one when null, is filled in
     * place and returned. Even positions must be String keys, otherwise ClassCastException. A null
     * value skips its pair, and an odd count makes args[i + 1] run past the end. Example:
     * buildBundle(null, "id", 5, "name", "a") yields a Bundle with int "id" = 5 and String "name"
     * = "a".
     */
    public static Bundle buildBundle(Bundle bundle, Object... args) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (args == null) {
            return bundle;
        }
        for (int i = 0; i < args.length; i += 2) {
            if (args[i] instanceof String) {
                if (null != args[i + 1]) {
                    // Branch order picks the put method: String, Integer, Double, Float and
                    // Boolean are all Serializable, so each is tested before the Serializable
                    // branch, which would otherwise take them.
                    if (args[i + 1] instanceof String) {
                        bundle.putString((String) args[i], (String) args[i + 1]);
                    } else if (args[i + 1] instanceof Integer) {
                        bundle.putInt((String) args[i], (Integer) args[i + 1]);
                    }else if (args[i + 1] instanceof Double) {
                        bundle.putDouble((String) args[i], (Double) args[i + 1]);
                    }else if (args[i + 1] instanceof Float) {
                        bundle.putFloat((String) args[i], (Float) args[i + 1]);
                    } else if (args[i + 1] instanceof Boolean) {
                        bundle.putBoolean((String) args[i], (Boolean) args[i + 1]);
                    } else if (args[i + 1] instanceof Serializable) {
                        bundle.putSerializable((String) args[i], (Serializable) args[i + 1]);
                    } else if (args[i + 1] instanceof Parcelable) {
                        bundle.putParcelable((String) args[i], (Parcelable) args[i + 1]);
                    } else if (args[i + 1] instanceof CharSequence) {
                        bundle.putCharSequence((String) args[i], (CharSequence) args[i + 1]);
                    } else if (args[i + 1] instanceof Byte) {
                        bundle.putByte((String) args[i], (Byte) args[i + 1]);
                    } else if (args[i + 1] instanceof Short) {
                        bundle.putShort((String) args[i], (Short) args[i + 1]);
                    } else if (args[i + 1] instanceof int[]) {
                        bundle.putIntArray((String) args[i], (int[]) args[i + 1]);
                    } else if (args[i + 1] instanceof double[]) {
                        bundle.putDoubleArray((String) args[i], (double[]) args[i + 1]);
                    } else if (args[i + 1] instanceof float[]) {
                        bundle.putFloatArray((String) args[i], (float[]) args[i + 1]);
                    } else if (args[i + 1] instanceof boolean[]) {
                        bundle.putBooleanArray((String) args[i], (boolean[]) args[i + 1]);
                    } else if (args[i + 1] instanceof char[]) {
                        bundle.putCharArray((String) args[i], (char[]) args[i + 1]);
                    } else if (args[i + 1] instanceof byte[]) {
                        bundle.putByteArray((String) args[i], (byte[]) args[i + 1]);
                    } else if (args[i + 1] instanceof short[]) {
                        bundle.putShortArray((String) args[i], (short[]) args[i + 1]);
                    } else if (args[i + 1] instanceof Serializable[]) {
                        bundle.putSerializable((String) args[i], (Serializable[]) args[i + 1]);
                    } else if (args[i + 1] instanceof Parcelable[]) {
                        bundle.putParcelableArray((String) args[i], (Parcelable[]) args[i + 1]);
                    } else if (args[i + 1] instanceof Bundle) {
                        bundle.putBundle((String) args[i], (Bundle) args[i + 1]);
                    } else if (args[i + 1] instanceof CharSequence[]) {
                        bundle.putCharSequenceArray((String) args[i], (CharSequence[]) args[i + 1]);
                    } else if (args[i + 1] instanceof CharSequence) {
                        bundle.putCharSequence((String) args[i], (CharSequence) args[i + 1]);
                    } else {
                        // Any other value type logs its key and throws ClassCastException,
                        // abandoning the whole bundle.
                        LogUtils.errorWithTag("startActivityForResult", "" + args[i] + "");
                        throw new ClassCastException();
                    }
                }
            } else {
                throw new ClassCastException();
            }
        }
        return bundle;
    }

    /**
     * The request code -100000000 makes startActivityInternal call plain startActivity, which
     * needs no Activity context.
     */
    public static void startActivity(Context packagerContext, Class toClass, Bundle bundle, Object... args) {
        // -100000000 表示普通跳转，不需要返回结果
        startActivityInternal(packagerContext, toClass, bundle, -100000000, args);
    }

    /**
     * A null context or class returns silently. Varargs arrive as an empty array when none are
     * passed, so buildBundle still runs and turns a null bundle into an empty one before
     * putExtras.
     */
    public static void startActivityInternal(Context packagerContext, Class toClass, Bundle bundle, int requestCode, Object... args) {
        if (packagerContext == null || toClass == null) {
            return;
        }
        Intent intent = new Intent(packagerContext, toClass);
        if (null != args) {
            bundle = buildBundle(bundle, args);
        }
        intent.putExtras(bundle);
        String uuid = null;
        if (bundle != null) {
            // A non-empty entry under "UNMP_APPID_KEY", from the bundle or from args, sends the
            // Intent to the unimp service instead, and requestCode is then not used.
            uuid = bundle.getString("UNMP_APPID_KEY");
        }
        if (!TextUtils.isEmpty(uuid)) {
            ServiceRouter.getInstance()
                    .getUnimpService()
                    .startActivityForUniMPTask(uuid, intent);
            return;
        }

        // A request code other than -100000000 needs an Activity context; with any other Context
        // nothing is started and no error is raised.
        if (requestCode == -100000000) {
            packagerContext.startActivity(intent);
        } else if (packagerContext instanceof Activity) {
            ((Activity) packagerContext).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Only forwards to startActivity with the same arguments.
     */
    public static void startActivityWithExtras(Context packagerContext, Class toClass, Bundle bundle, Object... args) {
        startActivity(packagerContext, toClass, bundle, args);
    }

    /**
     * Passes a null bundle, so the extras come only from args.
     */
    public static void startActivity(Context packagerContext, Class toClass, Object... args) {
        startActivity(packagerContext, toClass, null, args);
    }

    /**
     * The result returns to the calling Activity's onActivityResult with this request code; a
     * non-Activity context starts nothing.
     */
    public static void startActivityForResult(Context packagerContext, Class toClass, int requestCode, Object... args) {
        startActivityInternal(packagerContext, toClass, null, requestCode, args);
    }

    /**
     * 路由跳转
     *
     * @param packagerContext context上下文
     * @param path            路由地址
     * @param args            参数集合
     */
    public static void navigate(Context packagerContext, String path, Object... args) {
        navigate(packagerContext, path, null, args);
    }

    /**
     * 路由跳转
     *
     * @param packagerContext context上下文
     * @param path            路由地址
     * @param bundle          跳转时携带的参数
     * @param args            参数集合
     */
    public static void navigate(final Context packagerContext, String path, Bundle bundle, Object... args) {
        // The request code -100000000 and a null route tag make this a plain ARouter navigation
        // without a result.
        navigateInternal(packagerContext, path, bundle, null, -100000000, args);
    }

    /**
     * 带请求码的路由跳转
     *
     * @param packagerContext context上下文
     * @param path            路由地址
     * @param bundle          跳转时携带的参数
     * @param requestCode     请求码
     * @param args            参数集合
     */
    public static void navigateForResult(Context packagerContext, String path, Bundle bundle, int requestCode, Object... args) {
        // The request code reaches postcard.navigation only when the context is an Activity.
        navigateInternal(packagerContext, path, bundle, null, requestCode, args);
    }

    /**
     * 带请求码的路由跳转
     *
     * @param packagerContext context上下文
     * @param path            路由地址
     * @param requestCode     请求码
     * @param args            参数集合
     */
    public static void navigateForResult(Context packagerContext, String path, int requestCode, Object... args) {
        navigateForResult(packagerContext, path, null, requestCode, args);
    }


    /**
     * path 参数设置
     *
     * @param postcard Postcard
     * @param args     参数集合
     */
    public static void putArgs(Postcard postcard, Object... args) {
        // Follows the same pairing rules as buildBundle but writes into the Postcard and covers
        // fewer types, with no arrays; args must not be null because args.length is read directly.
        for (int i = 0; i < args.length; i += 2) {
            if (args[i] instanceof String) {
                if (null != args[i + 1]) {
                    if (args[i + 1] instanceof String) {
                        postcard.withString((String) args[i], (String) args[i + 1]);
                    } else if (args[i + 1] instanceof Integer) {
                        postcard.withInt((String) args[i], (Integer) args[i + 1]);
                    }  else if (args[i + 1] instanceof Double) {
                        postcard.withDouble((String) args[i], (Double) args[i + 1]);
                    }  else if (args[i + 1] instanceof Float) {
                        postcard.withFloat((String) args[i], (Float) args[i + 1]);
                    } else if (args[i + 1] instanceof Boolean) {
                        postcard.withBoolean((String) args[i], (Boolean) args[i + 1]);
                    } else if (args[i + 1] instanceof Serializable) {
                        postcard.withSerializable((String) args[i], (Serializable) args[i + 1]);
                    } else if (args[i + 1] instanceof Parcelable) {
                        postcard.withParcelable((String) args[i], (Parcelable) args[i + 1]);
                    } else if (args[i + 1] instanceof CharSequence) {
                        postcard.withCharSequence((String) args[i], (CharSequence) args[i + 1]);
                    } else if (args[i + 1] instanceof Byte) {
                        postcard.withByte((String) args[i], (Byte) args[i + 1]);
                    } else if (args[i + 1] instanceof Short) {
                        postcard.withShort((String) args[i], (Short) args[i + 1]);
                    } else if (args[i + 1] instanceof Bundle) {
                        postcard.withBundle((String) args[i], (Bundle) args[i + 1]);
                    } else {
                        LogUtils.errorWithTag("startActivityForResult", "" + args[i] + "");
                        // Any other value type logs its key and throws ClassCastException, leaving
                        // the postcard partly filled.
                        throw new ClassCastException();
                    }
                }
            } else {
                throw new ClassCastException();
            }
        }
    }

    /**
     * ARouter构建方式跳转
     * @param packagerContext context
     * @param path 路由地址
     * @param bundle 跳转时携带的参数
     * @param routeTag 路由标记
     * @param requestCode 请求码
     * @param args 参数集合
     */
    public static void navigateInternal(final Context packagerContext, String path, Bundle bundle, RouteTag routeTag, int requestCode, Object... args) {
        // The bundle is attached before args are written, so an arg whose key already exists in
        // the bundle replaces that entry.
        Postcard postcard = ARouter.getInstance().build(path);
        if (bundle != null) {
            postcard.with(bundle);
        }
        putArgs(postcard, args);
        String uuid = null;
        if (bundle != null) {
            // Only a non-null bundle can trigger the unimp route; with a null bundle the launch
            // always goes through ARouter navigation.
            uuid = bundle.getString("UNMP_APPID_KEY", null);
        }
        if (!TextUtils.isEmpty(uuid)) {
            // completion resolves the route so that getDestination returns the target class; the
            // extras already gathered on the postcard are then copied onto an Intent for the unimp
            // service.
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(packagerContext, postcard.getDestination());
            Bundle extras = postcard.getExtras();
            intent.putExtras(extras);
            ServiceRouter.getInstance()
                    .getUnimpService()
                    .startActivityForUniMPTask(uuid, intent);
            return;
        }
        // Every callback is empty, so a lost route or an interrupted navigation produces no
        // feedback here.
        NavigationCallback navigationCallback = new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {

            }

            @Override
            public void onLost(Postcard postcard) {

            }

            @Override
            public void onArrival(Postcard postcard) {

            }

            @Override
            public void onInterrupt(Postcard postcard) {
            }
        };

        // With -100000000 the postcard navigates from the given context; otherwise only an
        // Activity context can carry the request code, and any other context navigates nowhere.
        if (requestCode == -100000000) {
            postcard.navigation(packagerContext, navigationCallback);
        } else if (packagerContext instanceof Activity) {
            postcard.navigation((Activity) packagerContext, requestCode, navigationCallback);
        }
    }

    /**
     * @param launch            {ActivityResultLauncher}
     * @param intent            携带跳转和参数的 {@link Intent}
     * @param args              参数集合
     */
    public static void launchWithArgs(ActivityResultLauncher launch, Intent intent, Object... args) {
        // Builds a fresh bundle from args, empty if there are no pairs, attaches it and launches
        // through the registered launcher.
        Bundle bundle = buildBundle(null, args);
        intent.putExtras(bundle);
        launch.launch(intent);
    }

    /**
     * @param fc                Fragment或者 activity
     * @param launch            {ActivityResultLauncher}
     * @param activity          目标界面
     * @param args              参数集合
     */
    public static void launchActivity(Context fc, ActivityResultLauncher launch, Class activity, Object... args) {
        Intent intent = new Intent(fc, activity);
        launchWithArgs(launch, intent, args);
    }

    /**
     * This overload attaches the given Bundle as it is instead of building one from pairs.
     */
    public static void launchActivity(Context fc, ActivityResultLauncher launch, Class activity, Bundle args)  {
        Intent intent = new Intent(fc, activity);
        intent.putExtras(args);
        launch.launch(intent);
    }


    /**
     * @param fc                Fragment或者 activity
     * @param launch            {ActivityResultLauncher}
     * @param path              the string of activity route
     * @param args              参数集合
     */
    public static void launchNavigate(Context fc, ActivityResultLauncher launch, String path, Object... args) {
        // Resolves path to its activity class through LogisticsCenter and launches that class
        // through the launcher with extras built from args; ARouter navigation and its callbacks
        // are not used.
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        Class destination = postcard.getDestination();
        launchActivity(fc, launch, destination, args);
    }
}
