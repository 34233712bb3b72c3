/*
 * Intercepts hot-recommendation load results. A successful first page with data is turned into
 * JSON and saved to the file cache on an IO thread, via ListToJsonMapper, and
 * HotRecommendSubscriber then calls the wrapped listener on the main thread. Every other result
 * goes straight to the listener.
 */
package com.zalvarex.travel.repository;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.repository.BaseRepository;

import java.util.List;

public class HotRecommendCallback implements BaseRepository.LoadCallback {
    public final SearchHotRepository repository;
    public final BaseRepository.LoadCallback listener;

    public HotRecommendCallback(SearchHotRepository repository, BaseRepository.LoadCallback listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public void onLoadData(int page, IResultData data) {
        //成功拿到列表后先写入缓存再回调
        if (page == 1 && data.isSuccess() && data.getData() != null) {
            io.reactivex.Flowable.just((List) data.getData()).concatMap(new ListToJsonMapper(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new HotRecommendSubscriber(this, repository.remoteSource, page, data));
        } else {
            listener.onLoadData(page, data);
        }
    }

}
