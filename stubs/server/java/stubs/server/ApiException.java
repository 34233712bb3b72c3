// Stands in for the app's backend (the vendor gateway): a business error sent as {code, message}.
package stubs.server;

public class ApiException extends RuntimeException {
    public final int code;
    public final int httpStatus;

    public ApiException(int code, String message) {
        this(code, message, 200);
    }

    public ApiException(int code, String message, int httpStatus) {
        super(message);
        this.code = code;
        this.httpStatus = httpStatus;
    }

    /** The code LoginExpiredInterceptor acts on; sent with HTTP 401 so ErrorBodyInterceptor rewrites it. */
    public static ApiException loginRequired() {
        return new ApiException(401, "登录已失效，请重新登录", 401);
    }

    /** The code VipErrorInterceptor acts on. */
    public static ApiException vipRequired() {
        return new ApiException(10120020, "该内容需开通会员后收听");
    }

    public static ApiException bad(String message) {
        return new ApiException(400, message);
    }

    public static ApiException notFound(String what) {
        return new ApiException(404, what + "不存在");
    }
}
