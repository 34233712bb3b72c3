// Stand-in for the DCloud UniMP SDK's IUniMPOnCloseCallBack (no registry serves the SDK): told when
// a mini program is closed.
package io.dcloud.feature.sdk.Interface;

public interface IUniMPOnCloseCallBack {

    void onClose(String appid);
}
