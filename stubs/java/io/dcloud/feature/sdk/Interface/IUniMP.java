// Stand-in for the DCloud UniMP SDK's IUniMP (no registry serves the SDK): handle of one opened mini
// program, returned by DCUniMPSDK.openUniMP.
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {

    String getAppid();

    boolean isRuning();

    /** Brings the mini program's page to the front. */
    boolean showUniMP();

    /** Closes the mini program; the close callback is told. */
    boolean closeUniMP();

    /** Sends an event from the host to the mini program; false when it is not running. */
    boolean sendUniMPEvent(String event, Object data);
}
