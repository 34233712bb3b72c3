// Stand-in for the DCloud UniMP SDK's DCSDKInitConfig (no registry serves the SDK): options given to
// DCUniMPSDK.initialize.
package io.dcloud.feature.sdk;

public class DCSDKInitConfig {
    boolean capsule = true;
    DCUniMPCapsuleButtonStyle capsuleButtonStyle;
    boolean enableBackground;

    public static class Builder {
        private final DCSDKInitConfig config = new DCSDKInitConfig();

        public Builder setCapsule(boolean capsule) {
            config.capsule = capsule;
            return this;
        }

        public Builder setCapsuleButtonStyle(DCUniMPCapsuleButtonStyle style) {
            config.capsuleButtonStyle = style;
            return this;
        }

        public Builder setEnableBackground(boolean enableBackground) {
            config.enableBackground = enableBackground;
            return this;
        }

        public DCSDKInitConfig build() {
            return config;
        }
    }
}
