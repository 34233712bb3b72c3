package account;

import com.base.library.http.model.IResultData;
import com.zalvarex.user.bean.UserInfo;
import com.zalvarex.user.livedata.UserLiveData;

import api.ApiService;
import auth.UserSession;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.ellazo.NetworkClient;

/**
 * The logged-in account on the server side: refreshAccountInfo reloads the user from the server,
 * merges it into the session (UserInfo.updateFrom keeps the token) and publishes it through
 * UserLiveData.
 */
public class AccountManager {
    public static AccountManager instance;

    private AccountManager() {
    }

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * Fetches the current user. A successful answer updates and saves the session before it is
     * emitted; a failed one leaves the session as it is. Runs on the io scheduler, results arrive
     * on the main thread.
     */
    public Flowable refreshAccountInfo() {
        return NetworkClient.getService(ApiService.class).getUserInfo()
                .doOnNext(result -> updateSession((IResultData) result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final void updateSession(IResultData result) {
        if (!result.isSuccess() || result.getData() == null || !UserSession.isLoggedIn()) {
            return;
        }
        UserInfo user = UserSession.getCurrentUser();
        user.updateFrom((UserInfo) result.getData());
        UserSession.saveUser();
        UserLiveData.getInstance().postValue(user);
    }
}
