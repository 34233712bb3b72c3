package app.scenic;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.travel.repository.ScenicVipRepository;

import java.util.ArrayList;
import java.util.List;

import download.BaseView;
import download.ViewHelper;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Refreshes the VIP state of scenic areas from the network (e.g. after buying them), one forced
 * request per scenic id. The callback gets the last result once every request has answered;
 * release() drops requests still running.
 */
public class ScenicRepository implements BaseView {

    public final ScenicVipRepository vipRepository = new ScenicVipRepository();
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void syncScenicIds(List<String> scenicIds, BaseRepository.LoadCallback callback) {
        final List<String> ids = scenicIds == null ? new ArrayList<>() : new ArrayList<>(scenicIds);
        if (ids.isEmpty()) {
            return;
        }
        final int[] pending = {ids.size()};
        for (String scenicId : ids) {
            vipRepository.requestVipStatus(true, this, scenicId, new BaseRepository.LoadCallback() {
                @Override
                public void onLoadData(int policy, IResultData resultData) {
                    pending[0]--;
                    if (pending[0] == 0 && callback != null) {
                        callback.onLoadData(policy, resultData);
                    }
                }
            });
        }
    }

    public void release() {
        compositeDisposable.dispose();
    }

    @Override
    public void showToast(String msgStr) {
    }

    @Override
    public List getErrorIntercept() {
        return ViewHelper.getErrorList(this);
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }
}
