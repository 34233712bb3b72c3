/*
 * Closure given to OnClickInterceptor for the title text. run ignores argArray, replays the stored
 * controller, TintTexView, listener and join point into bindTextClick, and returns null.
 */
package app.audio.floating;

import android.view.View;

import com.base.library.widget.TintTexView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TextClickClosure extends AroundClosure {
    public TextClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] argArray) {
        AudioFloatingViewController.bindTextClick((AudioFloatingViewController) state[0],
                (TintTexView) state[1],
                (View.OnClickListener) state[2],
                (JoinPoint) state[3]);
        return null;
    }


}
