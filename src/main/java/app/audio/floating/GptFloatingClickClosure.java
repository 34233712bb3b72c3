/*
 * Closure for a GptFloatingViewController click binding. run ignores argArray, passes the four
 * stored slots (controller, FrameLayout, listener, join point) to
 * GptFloatingViewController.bindClickListener, and returns null.
 */
package app.audio.floating;

import android.view.View;
import android.widget.FrameLayout;

import com.zalvarex.travel.widget.floating.GptFloatingViewController;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GptFloatingClickClosure extends AroundClosure
{
    public GptFloatingClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] argArray)
    {
        GptFloatingViewController.bindClickListener(((GptFloatingViewController) state[0]), ((FrameLayout) state[1]),
                (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
