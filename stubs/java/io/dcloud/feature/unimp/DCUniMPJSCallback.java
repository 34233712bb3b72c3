// Stand-in for the DCloud UniMP SDK's io.dcloud.feature.unimp.DCUniMPJSCallback (no registry serves
// the SDK): the answer channel handed to the host with each event a mini program sends; invoke()
// carries the host's reply back to the mini program.
package io.dcloud.feature.unimp;

public interface DCUniMPJSCallback {

    void invoke(Object data);
}
