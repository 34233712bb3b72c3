// Stand-in for the DCloud UniMP SDK's UniMPOpenConfiguration (no registry serves the SDK): how
// DCUniMPSDK.openUniMP opens a mini program - start arguments, extra data, first page, splash view.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public JSONObject arguments = new JSONObject();
    public JSONObject extraData = new JSONObject();
    public String path;
    public Class splashClass;
}
