/*
 * Turns a Flowable of errors into retry signals, as RxJava's retryWhen expects: each IOException
 * waits three seconds before resubscribing until maxRetries is exceeded, and any other error ends
 * the stream.
 */
package download;

import com.base.library.util.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class RetryOnIoError implements Function {

    /**
     * Counts IO errors over this instance's whole life and is never reset; with maxRetries 2, the
     * third IOException is passed on.
     */
    public int retryCount = 0;
    public int maxRetries;

    public RetryOnIoError(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Object apply(Object throwableObservable) {
        return handleErrors((Flowable) throwableObservable);
    }

    public Flowable handleErrors(Flowable throwableObservable) {
        return throwableObservable.flatMap(error -> retryOrError((Throwable) error));
    }

    // IO错误时延迟3秒重试,超过最大次数或其他错误时直接返回错误
    public final Publisher retryOrError(Throwable e) {
        if (e instanceof IOException){

            if (++retryCount > maxRetries){
                return  Flowable.error(e);
            }
            LogUtils.errorWithTag("HttpLog", "重新请求");
            return Flowable.timer(3000L, TimeUnit.MILLISECONDS);
        }else {
            return  Flowable.error(e);
        }
    }
}
