package com.zalvarex.xiyoutu;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$payment;
import com.alibaba.android.arouter.routes.ARouter$$Group$$user;
import com.base.library.application.MainApplication;
import com.base.library.util.LogUtils;
import com.base.library.util.SharedPrefsHelper;
import com.base.library.widget.floating.FloatingActivityLifeCycle;
import com.zalvarex.common.routeService.ITravelService;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.statistics.StatisticsUtil;

import java.lang.reflect.Method;
import java.util.Map;

import app.common.SdkController;

import net.ellazo.NetworkClient;

/**
 * The app's Application: opens the shared preferences, registers the route tables and starts
 * ARouter, builds the shared HTTP client and sets up the activity lifecycle callbacks. The map
 * SDKs' consent and page tracking follow only once the user has accepted the privacy policy.
 */
public class XiyoutuApplication extends MainApplication {

    /**
     * The route tables in com.alibaba.android.arouter.routes, as the arouter-register plugin would
     * list them in LogisticsCenter.loadRouterMap: arouter-api's own, the committed module tables,
     * and the groups that have a table but no root of their own.
     */
    public static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$itinerary",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$objscan",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$travel",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$unimp",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$itinerary",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$objscan",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$travel",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$unimp",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$user",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$unimp",
            RootlessGroups.class.getName()
    };

    /**
     * Root for the app, payment and user groups, whose group tables are committed without a root.
     */
    public static class RootlessGroups implements IRouteRoot {
        @Override
        public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
            routes.put("app", ARouter$$Group$$app.class);
            routes.put("payment", ARouter$$Group$$payment.class);
            routes.put("user", ARouter$$Group$$user.class);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Opened now that appContext is set: the first getInstance call decides whether the
        // preferences are available at all.
        SharedPrefsHelper.getInstance();
        registerRouteTables();
        ARouter.init(this);
        // The shared HTTP client, built once with its interceptors (they read the version fields
        // filled in by super.onCreate).
        NetworkClient.httpClient = NetworkClient.createHttpClient();
        preInitActivityLifecycle();
        if (new SdkController().isPrivacyAgreed()) {
            onPrivacyAgreed();
        }
    }

    /**
     * What may only start once the privacy policy is accepted: the map SDKs are told the policy
     * was shown and agreed to, the one-key login helper is set up, and page tracking starts. Runs
     * at start when consent was given before, else when the user agrees on the start page.
     */
    public void onPrivacyAgreed() {
        ITravelService travelService = ServiceRouter.getInstance().getTravelService();
        travelService.updatePrivacyShow(this);
        travelService.updatePrivacyAgree(this);
        ServiceRouter.getInstance().getUnimpService().initUniSdk(this);
        ServiceRouter.getInstance().getUserService().initLogin();
        initActivityLifecycle();
    }

    /**
     * Under the register plugin, LogisticsCenter.loadRouterMap calls register(className) for every
     * route table; nothing scans an installed APK's dex here, so the same calls are made before
     * ARouter.init (the interceptor service and the UniMP interceptor are looked up during init).
     */
    public static void registerRouteTables() {
        Method register;
        try {
            register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
        } catch (NoSuchMethodException e) {
            LogUtils.errorWithTag("XiyoutuApplication", "route tables not registered: " + e);
            return;
        }
        for (String className : ROUTE_TABLES) {
            try {
                register.invoke(null, className);
            } catch (Exception e) {
                // One table that fails to load leaves the others registered.
                LogUtils.errorWithTag("XiyoutuApplication", "route table " + className + " not registered: " + e.getCause());
            }
        }
    }

    /** Floating views (audio, navigation, GPT) follow the activities through this callback. */
    @Override
    public void preInitActivityLifecycle() {
        registerActivityLifecycleCallbacks(FloatingActivityLifeCycle.getInstance());
    }

    /** Page tracking, started once the privacy policy is accepted. */
    @Override
    public void initActivityLifecycle() {
        StatisticsUtil.getInstance().init(this);
    }
}
