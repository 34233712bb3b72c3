/*
 * Loads the user's footprint data, the boundary lists for the cities in it, and two map style
 * assets, and hands each result to the UI through LiveData. loadLocation is the entry point for
 * the first two. A successful response is stored in footPrint, its check-in count is computed, and
 * fetchBoundaries is started from it, while locationData receives the response in every case.
 * Boundary requests go through cityBoundariesRepository, whose search is released in onCleared.
 * loadMapStyle runs on its own, reading both assets on an I/O thread.
 */
package com.zalvarex.itinerary.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;
import com.base.library.util.LogUtils;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.https.ApiItinerary;
import com.zalvarex.itinerary.https.bean.FootPrintBean;
import com.zalvarex.itinerary.repository.CityBoundariesRepository;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import net.ellazo.NetworkClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class FootprintViewModel extends BaseViewModel {

    /**
     * Holds the main style bytes at index 0 and the extra style bytes at index 1, in the order
     * loadMapStyle adds them.
     */
    public MutableLiveData<List<byte[]>> styleData = new MutableLiveData();
    public MutableLiveData<IResultData> locationData = new MutableLiveData();
    /**
     * Set once for each city whose boundary request succeeded, in the order the responses arrive.
     * Each value replaces the previous one, so observers have to handle one city's list at a time.
     */
    public MutableLiveData<List<String[]>> boundaries = new MutableLiveData();
    public CityBoundariesRepository cityBoundariesRepository;

    /**
     * Null until loadLocation has received a successful response that carries data.
     */
    public FootPrintBean getFootPrint() {
        return footPrint;
    }

    public FootPrintBean footPrint;

    public FootprintViewModel() {
        cityBoundariesRepository=new CityBoundariesRepository();
    }

    public final void fetchBoundaries(FootPrintBean footPrintBean) {
        // A footprint without a detail map has no cities to look up, so no boundary request is
        // made.
        if (footPrintBean.getDetailMap()==null) return;
        List<String> cityCodes = new ArrayList<>();
        Set<String> cityKeySet = footPrintBean.getDetailMap().keySet();
        // Only the detail map's keys are used as city codes, and keys that StringUtils reports as
        // empty are skipped.
        for (String city : cityKeySet) {
            if (!StringUtils.isEmpty(city)) {
                cityCodes.add(city);
            }
        }
        // flatMap subscribes to every city's request and merges their results, so results can
        // arrive in any order. The subscription is added to mCompositeDisposable with the
        // ViewModel's other subscriptions.
        Disposable disposable = Observable.fromIterable(cityCodes).flatMap(city -> createBoundaryObservable(city)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objects -> postBoundaries((List) objects), e -> LogUtils.error("fetchCityBoundaries error: " + e.getMessage()));
        mCompositeDisposable.add(disposable);
    }

    // Requests one city's boundaries, delaying each emission to space out consecutive requests
    public final ObservableSource<Object> createBoundaryObservable(String city) {
        return Observable.create(emitter -> fetchCityBoundary(city, emitter)).delay(DELAY_BETWEEN_REQUESTS, TimeUnit.MILLISECONDS);
    }

    /**
     * Completes the emitter whether or not the response succeeded, so a failed city emits nothing
     * instead of ending the merged stream with an error. For example, with three cities and one
     * failure, boundaries is set twice.
     */
    public final void fetchCityBoundary(String city, ObservableEmitter emitter) {
        cityBoundariesRepository.requestBoundaries(city,(d, data) -> {
            if (data.isSuccess()&&data.getData()!=null){
                emitter.onNext((List) data.getData());
            }
            emitter.onComplete();
        });
    }

    public final void postBoundaries(List objects) {
        boundaries.setValue(objects);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Releases the repository's search after the base class has cleared its own state.
        cityBoundariesRepository.releaseSearch();
    }

    public void loadMapStyle() {
        // An IOException from reading either asset ends in the empty onError, which leaves
        // styleData unset.
        Flowable.create(new FlowableOnSubscribe() {
            @Override
            public void subscribe(FlowableEmitter emitter) throws IOException {
                AssetReader assetReader=new AssetReader();
                byte[] data = assetReader.readAsset("map/style/style.data");
                byte[] extra = assetReader.readAsset("map/style/style_extra.data");
                List<byte[]> list = new ArrayList<>();
                list.add(data);
                list.add(extra);
                emitter.onNext(list);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber() {

                    @Override
                    public void onNext(Object o) {
                        postStyles((List<byte[]>) o);
                    }

                    private void postStyles(List<byte[]> o) {
                        styleData.postValue(o);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Reads a whole asset through the application context. The buffer is sized from the stream's
     * available() count and filled with one read call.
     */
    public class AssetReader{
        public byte[] readAsset(String asset) throws IOException {
            Context context = MainApplication.mainApplication;
            InputStream inputStream = context.getAssets().open(asset);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            return buffer;
        }
    }

    public void loadLocation() {
        request(getApi(ApiItinerary.class).requestLocation(), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                // Boundaries are fetched only when the response succeeded and carried data.
                // footPrint is assigned before locationData is posted, so an observer that calls
                // getFootPrint on that update sees the new value.
                if (data.isSuccess()&&data.getData()!=null){
                    footPrint=(FootPrintBean) data.getData();
                    footPrint.calculateCheckInCount();
                    fetchBoundaries(footPrint);
                }
                locationData.postValue(data);
            }

            @Override
            public void onFailure(IResultData data) {
                locationData.postValue(data);
            }
        });
    }

    private static final long DELAY_BETWEEN_REQUESTS = 150;

}
