package app.scenic;

import com.base.library.http.model.IResultData;
import com.base.library.util.LiveDataBus;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.travel.repository.ScenicVipRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import download.BaseView;
import download.ViewHelper;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Refreshes the VIP state of scenic areas from the network (e.g. after buying them), one forced
 * request per scenic id. Once every request has answered, the answers go out together as the VIP
 * open event (BUS_SCEBIC_VIP_OPEN), which unlocks loaded guides, and the callback gets the last
 * result; release() drops requests still running.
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
        final Map<String, Boolean> answers = new HashMap<>();
        for (String scenicId : ids) {
            vipRepository.requestVipStatus(true, this, scenicId, new BaseRepository.LoadCallback() {
                @Override
                public void onLoadData(int policy, IResultData resultData) {
                    if (resultData.isSuccess()) {
                        answers.putAll((Map<String, Boolean>) resultData.getData());
                    }
                    pending[0]--;
                    if (pending[0] == 0) {
                        LiveDataBus.getInstance().post("BUS_SCEBIC_VIP_OPEN", answers);
                        if (callback != null) {
                            callback.onLoadData(policy, resultData);
                        }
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
