/*
 * Finds module services through ARouter by path and casts them to their interfaces; ServiceHelper
 * and callers use getInstance() and then a typed getter. It also wraps ViewModelProvider and
 * declares ResultCallback, the shared shape for async results (an int type, a message and a
 * Bundle).
 */
package com.zalvarex.common.routeService;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.library.application.MainApplication;
import com.base.library.util.LogUtils;

public class ServiceRouter {

    /**
     * Public, static and mutable; ServiceHelper.openPage compares result types against it.
     */
    public static int navigationCount = 0;
    public static int defaultMode = 1;
    /**
     * Public, so it can be read or replaced outside getInstance.
     */
    public static ServiceRouter instance;

    public interface ResultCallback {
        void callback(int resultType, String statusMessage, Bundle extraData);
    }


    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized ServiceRouter getInstance() {
        if (instance == null) {
            instance = new ServiceRouter();
        }
        return instance;
    }

    /**
     * Asks ARouter for the route at path using the application context. The result is cast to
     * IService, so a non-IService object throws ClassCastException and a null result passes
     * through as null.
     */
    public IService navigate(String path) {
        return (IService) ARouter.getInstance()
                .build(path)
                .navigation(MainApplication.appContext, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {
                        LogUtils.errorWithTag("Callback", "onFound!");
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        LogUtils.errorWithTag("Callback", "onLost!");
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        LogUtils.errorWithTag("Callback", "onArrival!");
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        LogUtils.errorWithTag("Callback", "onInterrupt!");
                    }
                });
    }

    /**
     * Returns the ViewModel held by the owner's store, creating it on the first call, so the same
     * owner and class always give the same instance.
     */
    public <T extends ViewModel> T getViewModel(ViewModelStoreOwner owner, Class<T> modelClass) {
        return new ViewModelProvider(owner).get(modelClass);
    }

    /**
     * Each getter calls navigate again with a fixed path string, which must exactly match the
     * route registered for the implementation.
     */
    public IItineraryService getItineraryService() {
        return (IItineraryService) navigate("/itinerary/ItinerarySerice");
    }

    public ITravelService getTravelService() {
        return (ITravelService) navigate("/tarvel/TravelSerice");
    }

    public IUserService getUserService() {
        return (IUserService) navigate("/user/UserSerice");
    }

    public IVIPService getVipService() {
        return (IVIPService) navigate("/user/VipSerice");
    }

    public IAppService getAppService() {
        return (IAppService) navigate("/app/AppSerice");
    }
    public IUnimpService getUnimpService() {
        return (IUnimpService) navigate("/UniMP/UnimpService");
    }
}
