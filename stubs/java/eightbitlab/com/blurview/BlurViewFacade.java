// Stand-in for the BlurView library (eightbitlab.com.blurview, served only by JitPack): the settings
// chain that BlurView.setupWith returns.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

public interface BlurViewFacade {
    BlurViewFacade setOverlayColor(int overlayColor);

    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    BlurViewFacade setBlurRadius(float radius);
}
