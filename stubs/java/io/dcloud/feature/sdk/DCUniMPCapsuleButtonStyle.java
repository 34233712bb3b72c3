// Stand-in for the DCloud UniMP SDK's DCUniMPCapsuleButtonStyle (no registry serves the SDK): style
// of the mini program's capsule (menu/close) button; the stand-in's page draws none.
package io.dcloud.feature.sdk;

public class DCUniMPCapsuleButtonStyle {
}
