/*
 * Handles scenic routes and needs login. When the URI carries a scenicId, it adds that id to the
 * travel service's used-scenic list and syncs the list through a ScenicRepository. Otherwise it
 * requests the scenic list, whose subscriber callbacks do nothing with the result. Success is
 * reported right after starting either request, not when it finishes.
 */
package app.route;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelStoreOwner;

import app.data.ReqManager;
import app.scenic.ScenicRepository;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.routeService.ServiceRouter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subscribers.DisposableSubscriber;

public class ScenicRouteHandler extends RouteHandler {
    @Override
    public boolean isLogin() {
        return true;
    }

    @Override
    public void handle(Context context, String routeCode, String appId) {
        Uri uri = Uri.parse(routeCode);
        String scenicId = uri.getQueryParameter("scenicId");
        if (!TextUtils.isEmpty(scenicId)) {
            // 进入景区
            openScenic(context, scenicId);
        } else {
            loadScenicList();
        }
        // This runs before the asynchronous list request or sync completes, and also when
        // openScenic did nothing.
        notifyResult(true);
    }

    // 加载景区列表
    private void loadScenicList() {
        // The subscriber's handlers are empty, so the response, errors and completion have no
        // visible effect here.
        ReqManager.getInstance().getService().getScenicList(new DisposableSubscriber() {
            public void onResponse(ResponseData responseData) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                // Each emitted item is cast to ResponseData, so any other type raises
                // ClassCastException.
                onResponse((ResponseData) o);
            }
        });
    }

    public final void openScenic(Context context, String selectedScenicId) {
        // Only contexts implementing ViewModelStoreOwner trigger the sync. Any other context skips
        // it silently.
        if (context instanceof ViewModelStoreOwner) {
            List<String> list = ServiceRouter.getInstance().getTravelService().getUseScenicIdList();
            // A null list from the travel service is replaced with an empty one, so the contains
            // and add calls below are safe.
            if (list == null) {
                list = new ArrayList<>();
            }
            // Guards against duplicates: an id already present, or a null selection, leaves the
            // list as it is.
            if (selectedScenicId != null && !list.contains(selectedScenicId)) {
                list.add(selectedScenicId);
            }
            ScenicRepository loader = new ScenicRepository();
            loader.syncScenicIds(list, new BaseRepository.LoadCallback() {
                @Override
                public void onLoadData(int cmd, IResultData data) {
                    // The repository is released whenever the callback fires, whatever the cmd or
                    // data.
                    loader.release();
                }
            });
        }


    }
}
