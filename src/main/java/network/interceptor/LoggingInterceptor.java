/*
 * Logs each request and its response as boxed text blocks that share a short random ID, so the
 * pair can be matched in the log. Time is measured from before the request is logged until proceed
 * returns. Errors while building either log are caught and logged, so they never stop the call or
 * change the response.
 */
package network.interceptor;

import java.io.IOException;
import com.base.library.util.LogUtils;

import java.nio.charset.Charset;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

/**
 * HTTP日志拦截器 - 带请求标识和耗时统计
 */
public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The ID is the first 8 characters of a random UUID, which is enough to pair log entries
        // but is not guaranteed unique.
        String requestId = UUID.randomUUID().toString().substring(0, 8);
        // The start time is taken before the request is logged, so the reported cost includes
        // serializing the body for the log.
        long startTime = System.nanoTime();

        // 请求日志 =================================================
        try {
            StringBuilder requestLog = new StringBuilder();
            requestLog.append("\n┌────── Request 🔗 [ID:").append(requestId).append("] ──────")
                    .append("\n│ URL: ").append(request.url())
                    .append("\n│ Method: ").append(request.method())
                    .append("\n│ Headers: ").append(request.headers().toString().replace("\n", "\n│ "));

            // 请求体处理
            if (request.body() != null) {
                Buffer buffer = new Buffer();
                // Copies the body into a separate buffer to print it; it is decoded as UTF-8
                // whatever its content type.
                request.body().writeTo(buffer);
                requestLog.append("\n│ Body: ").append(buffer.readString(Charset.forName("UTF-8")));
            }
            requestLog.append("\n\u2514\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");

            LogUtils.errorWithTag("HttpLog", requestLog.toString());
        } catch (Exception e) {
            LogUtils.errorWithTag("HttpLog", "[" + requestId + "] Request Log Error: " + e.getMessage());
        }

        // 执行请求 ====================================================
        Response response = chain.proceed(request);
        // Integer division truncates; for example, 2,500,000 ns becomes 2 ms.
        long elapsed = (System.nanoTime() - startTime) / 1_000_000; // 毫秒单位耗时

        // 响应日志 ================================================
        try {
            // A null body throws here and falls through to the catch branch, so only the error is
            // logged.
            BufferedSource source = response.body().source();
            // Buffers the whole response body in memory so it can be printed while still remaining
            // readable by the caller.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            // 构造响应日志
            StringBuilder responseLog = new StringBuilder();
            responseLog.append("\n┌────── Response ✅ [ID:").append(requestId).append("] ──────")
                    .append("\n│ Cost: ").append(elapsed).append("ms")
                    .append("\n│ Code: ").append(response.code())
                    .append("\n│ Body: ").append(buffer.clone().readString(Charset.forName("UTF-8")))
                    .append("\n\u2514\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");

            LogUtils.errorWithTag("HttpLog", responseLog.toString());
        } catch (Exception e) {
            LogUtils.errorWithTag("HttpLog", "[" + requestId + "] Response Log Error: " + e.getMessage());
        }

        return response;
    }
}
