// Stand-in for the DCloud UniMP SDK's IOnUniMPEventCallBack (no registry serves the SDK): receives
// the events a mini program sends to the host, with the callback that answers it.
package io.dcloud.feature.sdk.Interface;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

public interface IOnUniMPEventCallBack {

    void onUniMPEventReceive(String appid, String event, Object data, DCUniMPJSCallback callback);
}
