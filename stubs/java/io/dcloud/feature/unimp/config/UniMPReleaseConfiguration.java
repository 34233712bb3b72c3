// Stand-in for the DCloud UniMP SDK's UniMPReleaseConfiguration (no registry serves the SDK): which
// .wgt package file DCUniMPSDK.releaseWgtToRunPath installs.
package io.dcloud.feature.unimp.config;

public class UniMPReleaseConfiguration {
    public String wgtPath;
}
