/*
 * Looks up a display name for a tag key in a key-to-name map fetched from the server, and returns
 * it through LiveData. The first request caches every map entry in MMKV under the SYSTEM_TAG_NAME
 * group and posts the requested value. Once any response has arrived, the shared loading flag
 * makes later lookups read that cache instead. All callers share one lazily created instance.
 */
package app.tour;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.ResponseData;
import com.base.library.util.MmkvStore;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import net.ellazo.CustomerServiceApi;
import net.ellazo.NetworkClient;

public class TagNameLoader {
    public static TagNameLoader instance;
    /**
     * Set when the first response arrives, before its success is checked, and never reset. Calls
     * made before that response each start their own request.
     */
    public boolean loading = false;//是否已请求过，为true时从缓存读取

    public static synchronized TagNameLoader getInstance() {
        if (instance == null) {
            instance = new TagNameLoader();
        }
        return instance;
    }

    public LiveData<String> getTagName(String tagKey) {
        return getTagNameInto(tagKey, null);
    }

    /**
     * Returns null for an empty or null key without touching liveData. A cache read gives an empty
     * string for a key the map never held, while the network path posts null in that case.
     */
    public LiveData getTagNameInto(String tagKey, MutableLiveData liveData) {
        if (TextUtils.isEmpty(tagKey))
            return null;
        if (null == liveData) {
            liveData = new MutableLiveData();
        }
        if (loading) {
            liveData.setValue(MmkvStore.getInstance().getString("SYSTEM_TAG_NAME", tagKey, ""));
        } else {
            fetchTagName(tagKey, liveData);
        }
        return liveData;
    }

    public final void fetchTagName(final String tagKey, final MutableLiveData liveData) {
        NetworkClient.getService(CustomerServiceApi.class)
                .getTips("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber() {
                    public void onResponse(ResponseData result) {
                        loading = true;
                        if (result.isSuccess() && result.getData() != null) {
                            Map<String, String> map = (Map<String, String>) result.getData();
                            String retStr = null;
                            // Every entry is written to the cache, not only the requested one, so
                            // later lookups for other keys are served locally. If tagKey is
                            // absent, retStr stays null and null is posted.
                            for (String key : map.keySet()) {
                                if (tagKey.equals(key)) {
                                    retStr = map.get(tagKey);
                                }
                                MmkvStore.getInstance().putString("SYSTEM_TAG_NAME", key, map.get(key));
                            }
                            liveData.postValue(retStr);
                        } else {
                            liveData.postValue(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void onNext(Object o) {
                        onResponse((ResponseData) o);
                    }

                });
    }
}
