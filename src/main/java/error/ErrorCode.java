package error;

/**
 * Local error codes put into ResponseData when a result does not come from the server:
 * network failures, parse failures, progress notices and similar. Codes are negative so they
 * never clash with server codes (200, 401, 1000, 101200xx ...).
 */
public enum ErrorCode {
    ERROR_CODE_SYSTEM(-1, "系统错误"),
    ERROR_CODE_DATA_NULL(-2, "数据为空"),
    NET_ERROR_NET_ERROR(-100, "网络错误，请检查网络"),
    NET_ERROR_NET_DATA_PARSING(-101, "数据解析错误"),
    NET_ERROR_NET_TIME_OUT(-102, "网络连接超时"),
    PROGRESS_CHANGE(-200, "进度更新"),
    CACHE_IMAGE_ERROR(-300, "图片缓存失败"),
    SSE_CONNECT_ERROR(-400, "连接失败，请稍后重试");

    private final int code;
    private final String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /** Same as getCode(). */
    public int getValue() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
