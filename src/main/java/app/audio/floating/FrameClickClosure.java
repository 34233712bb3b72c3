/*
 * Closure given to OnClickInterceptor for the content frame. run ignores argArray, replays the
 * stored controller, FrameLayout, listener and join point into bindFrameClick, and returns null.
 */
package app.audio.floating;

import android.view.View;
import android.widget.FrameLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FrameClickClosure extends AroundClosure {
    public FrameClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] argArray) {
        AudioFloatingViewController.bindFrameClick((AudioFloatingViewController) state[0],
                (FrameLayout) state[1],
                (View.OnClickListener) state[2],
                (JoinPoint) state[3]);
        return null;
    }

}
