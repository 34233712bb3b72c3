// Stand-in for the DCloud uni-app SDK's io.dcloud.feature.uniapp.bridge.UniJSCallback (no registry
// serves the SDK): the callback a mini program passes to a native module method; invoke() answers it.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {

    void invoke(Object data);
}
