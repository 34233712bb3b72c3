/*
 * Closure given to OnClickInterceptor for the close icon. run ignores argArray, replays the stored
 * controller, TintImageView, listener and join point into bindImageClick, and returns null.
 */
package app.audio.floating;

import android.view.View;

import com.base.library.widget.TintImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageClickClosure extends AroundClosure {
    public ImageClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] argArray) {
        AudioFloatingViewController.bindImageClick((AudioFloatingViewController) state[0],
                (TintImageView) state[1],
                (View.OnClickListener) state[2],
                (JoinPoint) state[3]);
        return null;
    }



}
