/*
 * Subscriber for IResultData responses, built on WeakViewObserver. handleResult records each
 * result in lastResult, then hands a success to onSuccess or turns a failure code into a
 * ResultException for onError. onError picks a message and writes it into lastResult, then
 * dispatchError offers that result to the view's interceptors before an optional toast.
 */
package app.network.observer;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.http.model.ResultException;
import com.base.library.util.LogUtils;
import com.google.gson.JsonSyntaxException;

import download.BaseView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import errors.SilentException;

public abstract class ResultObserver extends WeakViewObserver {
    public List<ErrorInterceptor> errorIntercepts = null;
    /**
     * Most recent result from handleResult. onError reuses and changes it, so the code that
     * reaches the interceptors is whatever this result carried.
     */
    public IResultData lastResult;
    public boolean showErrorToast;
    public boolean suppressToast;

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(IResultData result);

    public void dispatchError(IResultData result) {
        List<ErrorInterceptor> list = this.errorIntercepts;
        if (list != null) {
            for (ErrorInterceptor value : list) {
                if (value.onIntercept(result.getCode(), result.getMessage())) {
                    return;
                }
            }
        }
        // A toast needs showErrorToast set, suppressToast clear and a view given at construction
        // that is still reachable.
        if (this.showErrorToast && !this.suppressToast && this.viewRef != null) {
            BaseView view = (BaseView) this.viewRef.get();
            if (view != null) {
                view.showToast(result.getMessage());
            }
        }
    }

    /**
     * This constructor turns error toasts off. The view must be non-null, because its interceptor
     * list is read here.
     */
    public ResultObserver(BaseView view) {
        super(view);
        this.suppressToast = false;
        this.showErrorToast = false;
        this.errorIntercepts = view.getErrorIntercept();
    }

    public ResultObserver(BaseView view, boolean showErrorToast) {
        super(view);
        this.suppressToast = false;
        this.showErrorToast = showErrorToast;
        this.errorIntercepts = view.getErrorIntercept();
    }

    @Override
    public void onError(Throwable e) {
        String toastMsg;
        // Parse errors get their own fixed message. Connection, timeout, SilentException and any
        // other failure that is not a ResultException share a second fixed message.
        if (e instanceof JsonSyntaxException) {
            toastMsg = "数据解析出错！";
        } else if (e instanceof ConnectException) {
            toastMsg = "网络异常，请检查您的网络状态！";
        } else if (e instanceof SocketTimeoutException) {
            toastMsg = "网络异常，请检查您的网络状态！";
        } else if (e instanceof SilentException) {
            toastMsg = "网络异常，请检查您的网络状态！";
        } else {
            // A ResultException supplies the server's message.
            if (e instanceof ResultException) {
                ResultException re = (ResultException) e;
                toastMsg = re.getMessage();
                int code = re.getCode();
            } else {
                toastMsg = "网络异常，请检查您的网络状态！";
            }
        }
        if (!(e == null || e.getMessage() == null)) {
            LogUtils.errorWithTag(toastMsg, e.getMessage());
        }
        // With no earlier result, a new ResponseData carries the message, so its code is whatever
        // ResponseData starts with.
        if (this.lastResult == null) {
            this.lastResult = new ResponseData();
        }
        this.lastResult.setMessage(toastMsg);
        dispatchError(this.lastResult);
    }

    @Override
    public void onNext(Object result) {
        handleResult((IResultData) result);
    }

    /**
     * The result is stored before branching so that onError can reuse its code. Example: code 500
     * with success code 200 becomes a ResultException, and onError dispatches that same result
     * with code 500. Exceptions from onSuccess are only logged.
     */
    public void handleResult(IResultData result) {
        this.lastResult = result;
        if (result.getSuccessCode() == result.getCode()) {
            try {
                onSuccess(result);
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    LogUtils.errorWithTag("Exception", e.getMessage());
                }
            }
        } else {
            onError(new ResultException(result.getCode(), result.getMessage()));
        }
    }
}
