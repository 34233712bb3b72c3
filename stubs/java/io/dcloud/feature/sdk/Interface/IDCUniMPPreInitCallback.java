// Stand-in for the DCloud UniMP SDK's IDCUniMPPreInitCallback (no registry serves the SDK): told
// when DCUniMPSDK.initialize has finished.
package io.dcloud.feature.sdk.Interface;

public interface IDCUniMPPreInitCallback {

    void onInitFinished(boolean isSuccess);
}
