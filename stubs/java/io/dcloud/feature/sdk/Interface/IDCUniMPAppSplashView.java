// Stand-in for the DCloud UniMP SDK's IDCUniMPAppSplashView (no registry serves the SDK): a custom
// splash shown while a mini program starts (UniMPOpenConfiguration.splashClass).
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IDCUniMPAppSplashView {

    View getSplashView(Context context, String appid, String bundlePath, String loadAppOption);

    void onCloseSplash(ViewGroup container);
}
