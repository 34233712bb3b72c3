/*
 * Base route that stores one result listener and forwards results to it, doing nothing when none
 * is set.
 */
package app.route;

public abstract class RouteHandler implements RouteAction {
    public Router.RouteResultListener successListener;

    @Override
    public void setOnHandleSuccessListener(Router.RouteResultListener listener) {
        this.successListener = listener;
    }

    public void notifyResult(boolean isSuccess) {
        if (successListener != null)
            successListener.onResult(isSuccess);
    }
}
