/*
 * Central Retrofit access: getService lazily builds one shared OkHttpClient and Retrofit and
 * caches one proxy per service interface, and clearCache drops the proxies and the Retrofit so
 * they are rebuilt on next use. The request helpers subscribe a service Flowable on the IO
 * scheduler, deliver on the Android main thread, and pass results to a ResponseCallback, a
 * ResultCallback or a MutableLiveData.
 */
package net.ellazo;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;

import io.reactivex.Flowable;

import download.BaseView;
import download.ProgressRequestBody;

import app.network.observer.CodedResultObserver;
import app.network.observer.ResultObserver;

import app.http.convert.ConverterFactory;
import app.tour.AppEnvironment;

import network.interceptor.AddCookiesInterceptor;
import network.interceptor.LoggingInterceptor;
import network.interceptor.SaveCookiesInterceptor;

import app.http.ErrorBodyInterceptor;
import app.http.HeaderInterceptor;
import app.http.UrlModuleInterceptor;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class NetworkClient {
  public static OkHttpClient httpClient;
  /**
   * Raw map from service interface name to its Retrofit proxy; null until the first getService
   * call.
   */
  public static Map serviceCache;
  public static Retrofit retrofit;

  public static interface ResponseCallback<T> {
    void error(int code, String message);

    void success(T data) throws JSONException;
  }

  public static interface ResultCallback<T> {
    void onSuccess(IResultData<T> data);

    void onFailure(IResultData<T> data);
  }

  public static void clearCache() {
    // Keeps httpClient, so its interceptors and connection pool carry over to the rebuilt
    // Retrofit; proxies a caller already holds still point at the old Retrofit.
    Map services = serviceCache;
    if (services != null) {
      services.clear();
    }
    retrofit = null;
    System.gc();
  }

  /**
   * Synchronized so concurrent first calls build one client, Retrofit and proxy; each step fills
   * only what is still null, which is how a call after clearCache rebuilds.
   */
  public synchronized static <T> T getService(Class<T> serviceClass) {
    if (httpClient == null) {
      httpClient = NetworkClient.createHttpClient();
    }
    if (retrofit == null) {
      retrofit = NetworkClient.createRetrofit(httpClient);
    }
    if (serviceCache == null) {
      serviceCache = new HashMap();
    }
    // Keyed by getName, so repeated calls for one interface return the same proxy until
    // clearCache.
    if (serviceCache.get(serviceClass.getName()) == null) {
      Object obj = retrofit.create(serviceClass);
      serviceCache.put(serviceClass.getName(), obj);
    }
    return (T) serviceCache.get(serviceClass.getName());
  }

  /**
   * Same as getService.
   */
  public static <T> T create(Class<T> serviceClass) {
    return getService(serviceClass);
  }

  public static MultipartBody.Part createFilePart(File file) {
    // Part named file with the file's own name; the media type is fixed as
    // application/x-www-form-urlencoded rather than taken from the file.
    RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), file);
    return MultipartBody.Part.createFormData("file", file.getName(), requestBody);
  }

  public static MultipartBody createBitmapRequest(Bitmap bitmap, Map map, ProgressRequestBody.UploadListener listener) {
    MultipartBody.Builder builder = new MultipartBody.Builder();
    builder.setType(MultipartBody.FORM);
    // The bitmap always goes in part file under the fixed name bitmap.jpg.
    builder.addFormDataPart("file", "bitmap.jpg", new ProgressRequestBody(bitmap, listener));
    if (map != null) {
      // Keys and values must be Strings, or the cast throws ClassCastException; a null map adds no
      // text fields.
      for (String k : (Set<String>) map.keySet()) {
        builder.addFormDataPart(k, (String) map.get(k));
      }
    }
    return builder.build();
  }

  public static OkHttpClient createHttpClient() {
    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
    // Application interceptors nest in the order added: AddCookiesInterceptor sees each request
    // first and its response last, while ErrorBodyInterceptor sits closest to the network.
    builder.addInterceptor(new AddCookiesInterceptor());
    builder.addInterceptor(new SaveCookiesInterceptor());
    builder.addInterceptor(new UrlModuleInterceptor());
    builder.addInterceptor(new HeaderInterceptor());
    builder.addInterceptor(new LoggingInterceptor());
    builder.addInterceptor(new ErrorBodyInterceptor());
    builder.connectTimeout(30L, TimeUnit.SECONDS);
    builder.readTimeout(30L, TimeUnit.SECONDS);
    builder.writeTimeout(30L, TimeUnit.SECONDS);
    // At most five idle connections are kept, each evicted after one idle second.
    builder.connectionPool(new ConnectionPool(5, 1L, TimeUnit.SECONDS));
    builder.retryOnConnectionFailure(true);
    return builder.build();
  }

  public static Retrofit createRetrofit(OkHttpClient client) {
    Retrofit.Builder builder = new Retrofit.Builder();
    // Read once per Retrofit, so a new default host from AppEnvironment reaches requests only
    // after clearCache forces a rebuild.
    builder.baseUrl(AppEnvironment.getDefaultHost());
    // Retrofit uses the first converter factory that handles a type, so ConverterFactory gets
    // first chance, then scalars for String bodies such as getTips, then Gson.
    builder.addConverterFactory(ConverterFactory.create());
    builder.addConverterFactory(ScalarsConverterFactory.create());
    builder.addConverterFactory(GsonConverterFactory.create());
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    builder.client(client);
    return builder.build();
  }

  public static void requestWithListener(Flowable call, BaseView view, final boolean loading, final ResponseCallback listener) {
    // dispatchError runs the base handling before the listener; onSuccess passes the listener only
    // the data, not the code; the empty onComplete replaces the base completion handling.
    CodedResultObserver observer = new CodedResultObserver(view, loading) {
      @Override
      public void dispatchError(int code, String message) {
        super.dispatchError(code, message);
        if (listener != null) {
          listener.error(code, message);
        }
      }

      @Override
      public void onSuccess(int code, Object data) throws JSONException {
        if (listener != null) {
          listener.success(data);
        }
      }

      @Override
      public void onComplete() {
      }
    };
    // No subscription handle is returned, unlike requestWithResult.
    call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
  }

  public static Disposable requestWithResult(Flowable call, BaseView view, final boolean loading, final ResultCallback callback) {
    ResultObserver observer = new ResultObserver(view, loading) {
      @Override
      public void dispatchError(IResultData data) {
        super.dispatchError(data);
        if (callback != null) {
          callback.onFailure(data);
        }
      }

      @Override
      public void onSuccess(IResultData data) {
        if (callback != null) {
          callback.onSuccess(data);
        }
      }

      @Override
      public void onComplete() {
      }
    };
    call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    // The observer doubles as the Disposable the caller can dispose.
    return observer;
  }

  public static MutableLiveData requestLiveData(Flowable call, BaseView view, boolean loading) {
    return NetworkClient.requestLiveDataWithTag(call, view, loading, null);
  }

  public static MutableLiveData requestLiveDataWithTag(Flowable call, BaseView view, final boolean loading, final Object tag) {
    final MutableLiveData live = new MutableLiveData();
    ResultObserver observer = new ResultObserver(view, loading) {
      @Override
      public void dispatchError(IResultData data) {
        super.dispatchError(data);
        // Tags the result before posting so an observer can tell which request produced it.
        data.setTag(tag);
        // postValue delivers later on the main thread; if two values are posted before then,
        // observers see only the last.
        live.postValue(data);
      }

      @Override
      public void onSuccess(IResultData data) {
        data.setTag(tag);
        live.postValue(data);
      }

      @Override
      public void onComplete() {
      }
    };
    call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    // Returned at once; it stays empty until the request ends.
    return live;
  }

}
