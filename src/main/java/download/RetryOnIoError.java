package download;

import com.base.library.util.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import l6.f_2;

public class RetryOnIoError implements f_2 {

    public int retryCount = 0;
    public int maxRetries;

    public RetryOnIoError(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Object apply(Object throwableObservable) {
        return handleErrors((g6.f_2) throwableObservable);
    }

    public g6.f_2 handleErrors(g6.f_2 throwableObservable) {
        return throwableObservable.q(error -> retryOrError((Throwable) error));
    }

    // IO错误时延迟3秒重试,超过最大次数或其他错误时直接返回错误
    public final t9.a_2 retryOrError(Throwable e) {
        if (e instanceof IOException){

            if (++retryCount > maxRetries){
                return  g6.f_2.o(e);
            }
            LogUtils.errorWithTag("HttpLog", "重新请求");
            return g6.f_2.R(3000L, TimeUnit.MILLISECONDS);
        }else {
            return  g6.f_2.o(e);
        }
    }
}
