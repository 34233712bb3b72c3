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
            g6.f_2.x((List) data.getData()).q(new ListToJsonMapper(this)).M(d7.a_2.c()).z(i6.a_2.a())
                    .K(new HotRecommendSubscriber(this, repository.remoteSource, page, data));
        } else {
            listener.onLoadData(page, data);
        }
    }

}
