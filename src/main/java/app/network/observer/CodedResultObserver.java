/*
 * Subscriber for responses that carry a code and data, built on WeakViewObserver. onNext casts
 * each item to IResultData. A success code goes to the subclass's onSuccess with the code and
 * data, and any other code becomes a ResultException passed to onError. onError turns the
 * throwable into an ErrorCode code and message and logs it, then dispatchError offers the error to
 * the view's interceptors before an optional toast.
 */
package app.network.observer;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResultException;
import com.base.library.util.LogUtils;
import com.google.gson.JsonSyntaxException;

import download.BaseView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.json.JSONException;

import error.ErrorCode;
import errors.SilentException;

public abstract class CodedResultObserver extends WeakViewObserver {
    public List<ErrorInterceptor> errorIntercepts = null;
    public boolean showErrorToast;

    public abstract void onSuccess(int code, Object data) throws JSONException;

    /**
     * Interceptors run in list order, and the first one that returns true ends handling, so no
     * toast is shown.
     */
    public void dispatchError(int code, String message) {
        List<ErrorInterceptor> list = this.errorIntercepts;
        if (list != null) {
            for (ErrorInterceptor value : list) {
                if (value.onIntercept(code, message)) {
                    return;
                }
            }
        }
        if (this.showErrorToast && this.viewRef != null) {
            BaseView view = (BaseView) this.viewRef.get();
            if (view != null) {
                view.showToast(message);
            }
        }
    }

    /**
     * The view must be non-null here, because its interceptor list is read directly.
     */
    public CodedResultObserver(BaseView view, boolean showErrorToast) {
        super(view);
        this.showErrorToast = showErrorToast;
        this.errorIntercepts = view.getErrorIntercept();
    }

    @Override
    public void onError(Throwable e) {
        // The network-error code and message are the fallback for any throwable not matched below,
        // including SilentException.
        int code = ErrorCode.NET_ERROR_NET_ERROR.getCode();
        String toastMsg = ErrorCode.NET_ERROR_NET_ERROR.getMessage();
        if (e instanceof JsonSyntaxException) {
            code = ErrorCode.NET_ERROR_NET_DATA_PARSING.getCode();
            toastMsg = ErrorCode.NET_ERROR_NET_DATA_PARSING.getMessage();
        } else if (e instanceof ConnectException) {
            code = ErrorCode.NET_ERROR_NET_ERROR.getCode();
            toastMsg = ErrorCode.NET_ERROR_NET_ERROR.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            code = ErrorCode.NET_ERROR_NET_TIME_OUT.getCode();
            toastMsg = ErrorCode.NET_ERROR_NET_TIME_OUT.getMessage();
        } else if (e instanceof SilentException) {
        } else {
            // A ResultException keeps the server's own code and message.
            if (e instanceof ResultException) {
                ResultException re = (ResultException) e;
                toastMsg = re.getMessage();
                code = re.getCode();
            }
        }
        if (!(e == null || e.getMessage() == null)) {
            LogUtils.errorWithTag(toastMsg, e.getMessage());
        }
        dispatchError(code, toastMsg);
    }

    @Override
    public void onNext(Object result) {
        handleResult((IResultData) result);
    }

    /**
     * Success means the code equals the result's own success code. Exceptions thrown by onSuccess
     * are only logged and never passed to onError.
     */
    public void handleResult(IResultData result) {
        if (result.getSuccessCode() == result.getCode()) {
            try {
                onSuccess(result.getCode(), result.getData());
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    LogUtils.errorWithTag("Exception", e.getMessage());
                }
            }
        } else {
            // Example: code 500 with success code 200 reaches onError, which dispatches 500 with
            // the server message.
            onError(new ResultException(result.getCode(), result.getMessage()));
        }
    }
}
