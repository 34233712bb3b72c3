// Stand-in for the DCloud UniMP SDK's IUniMPReleaseCallBack (no registry serves the SDK): result of
// DCUniMPSDK.releaseWgtToRunPath; code 1 means the package was installed.
package io.dcloud.feature.unimp.config;

public interface IUniMPReleaseCallBack {

    void onCallBack(int code, Object pArgs);
}
