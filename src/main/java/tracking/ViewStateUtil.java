package tracking;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.base.library.R;

import java.util.Map;

/**
 * Click tracking for views, and a helper to show or hide a view.
 * A click is reported (track) when the view carries an event id in its tag
 * R.id.tag_key_tacking_event_id and is not marked with R.id.tag_key_tacking_disable = true.
 * The registered listener gets one TackingInfo per reported click.
 */
public class ViewStateUtil {
    private static volatile ViewStateUtil instance;
    private OnTackingListener onTackingListener;

    private ViewStateUtil() {
    }

    public static ViewStateUtil getInstance() {
        if (instance == null) {
            synchronized (ViewStateUtil.class) {
                if (instance == null) {
                    instance = new ViewStateUtil();
                }
            }
        }
        return instance;
    }

    /** Null stops reporting. */
    public void setOnTackingListener(OnTackingListener listener) {
        this.onTackingListener = listener;
    }

    /** Reports a click on view, see the class comment. */
    @SuppressWarnings("unchecked")
    public void track(View view) {
        OnTackingListener listener = onTackingListener;
        if (listener == null || view == null) {
            return;
        }
        if (Boolean.TRUE.equals(view.getTag(R.id.tag_key_tacking_disable))) {
            return;
        }
        Object eventId = view.getTag(R.id.tag_key_tacking_event_id);
        if (eventId == null) {
            return;
        }
        TackingInfo info = new TackingInfo();
        info.eventCode = String.valueOf(eventId);
        Activity activity = findActivity(view.getContext());
        info.pageId = activity != null ? activity.getClass().getName() : view.getContext().getClass().getName();
        info.path = viewPath(view);
        info.childText = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        Object extend = view.getTag(R.id.tag_key_tacking_extend_parans);
        if (extend instanceof Map) {
            info.extendParams = (Map<String, Object>) extend;
        }
        listener.onTacking(info);
    }

    /** Shows the view (VISIBLE) or hides it (GONE). */
    public static void setViewShown(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Class names from the view up to the root, innermost first, joined by "/". */
    private static String viewPath(View view) {
        StringBuilder builder = new StringBuilder(view.getClass().getSimpleName());
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            builder.append('/').append(parent.getClass().getSimpleName());
            parent = parent.getParent();
        }
        return builder.toString();
    }

    public interface OnTackingListener {
        void onTacking(TackingInfo tackingInfo);
    }

    public static class TackingInfo {
        public String eventCode;
        public String pageId;
        public String path;
        public String childText;
        public Map<String, Object> extendParams;

        @Override
        public String toString() {
            return "TackingInfo{eventCode='" + eventCode + "', pageId='" + pageId + "', path='" + path
                    + "', childText='" + childText + "', extendParams=" + extendParams + '}';
        }
    }
}
