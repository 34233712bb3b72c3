/*
 * Loads the message list in two phases, and also fetches notices, deletes messages and reports the
 * push setting. loadMessages pages through current messages with pageIndex until a page comes back
 * null, empty or shorter than PAGE_SIZE. It then switches to historyMode and pages through history
 * with historyPageIndex, carrying the short current page into the first history request so both
 * reach the list together. A swipe refresh requests current page 1 and resets the paging state on
 * success, and each call disposes the previous request so only the latest one is kept.
 */
package com.zalvarex.user.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import cn.jpush.android.api.JPushInterface;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ListData;
import com.base.library.http.model.PageReq;
import com.base.library.util.MmkvStore;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.user.bean.MessageBean;
import com.zalvarex.user.bean.MessageTypeBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiService;

import auth.UserSession;

import net.ellazo.NetworkClient;

public class MessageVM extends BaseViewModel {
    public List<MessageTypeBean> messages;
    public int pageIndex;
    public int historyPageIndex;
    public List<MessageBean> cachedMessages;
    public MutableLiveData<LoadStatus> messageData = new MutableLiveData<>();
    public MutableLiveData<LoadStatus> loadState = new MutableLiveData<>();
    /**
     * Set to true by loadMessages after a short current page; resetPagingState clears it.
     */
    public boolean historyMode = false;

    public void deleteMessage(String id) {
        Map stringMap = new HashMap();
        stringMap.put("id", id);
        // The result is ignored in both cases, and the cached list is not changed here.
        request(getApi(ApiService.class).deleteMessage(stringMap),
                new NetworkClient.ResultCallback() {
                    @Override
                    public void onSuccess(IResultData iResultData) {
                    }

                    @Override
                    public void onFailure(IResultData iResultData) {
                    }
                });
    }

    public final void resetPagingState() {
        historyMode = false;
        // Page 1 is the swipe request that just succeeded, so the next non-swipe call asks for
        // page 2.
        pageIndex = 1;
        historyPageIndex = 0;
    }

    public void refreshMessages(boolean fromSwipe) {
        loadMessages(fromSwipe, null);
    }

    public Disposable requestDisposable;

    public void loadMessages(boolean fromSwipe, List initialData) {
        // Disposing the previous request stops an older, slower response from changing the
        // counters or the list after a newer call.
        if (requestDisposable != null) requestDisposable.dispose();

        if (StringUtils.isEmptyList(cachedMessages)) {
            loadState.postValue(BaseViewModel.LoadStatus.loading);
        }

        // history records the mode at call time, so onFailure rolls back the counter that was
        // actually incremented even if historyMode has changed since.
        boolean history;
        int page;
        if (fromSwipe) {
            page = 1;
            history = false;
        } else if (historyMode) {
            historyPageIndex += 1;
            page = historyPageIndex;
            history = true;
        } else {
            pageIndex += 1;
            page = pageIndex;
            history = false;
        }

        PageReq pageReq = PageReq.createMapPage(page, "history", history ? "1" : "0");
        requestDisposable = request(getApi(ApiService.class).getMessageList(pageReq), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData resultData) {
                if (fromSwipe)  resetPagingState();

                if (!historyMode) {
                    if (null == resultData.getData()
                            || StringUtils.isEmptyList(((ListData)resultData.getData()).getList())
                            || ((ListData)resultData.getData()).getList().size() < PAGE_SIZE) {
                        historyMode = true;
                        if (null != resultData.getData()) {
                            // The recursive call requests the next history page and passes this
                            // short page along. For example, when a swipe returns fewer than
                            // PAGE_SIZE items, history page 1 is requested carrying those items.
                            loadMessages(false, ((ListData)resultData.getData()).getList());
                        } else {
                            loadMessages(false, null);
                        }

                        return;
                    }
                }

                List items = null == resultData.getData() ? null : ((ListData)resultData.getData()).getList();
                boolean hasFirstPage = !StringUtils.isEmptyList(initialData);
                // The carried current-page items go in front of the history items; if history
                // returned null, they become the page on their own.
                if (hasFirstPage && items != null) items.addAll(0, initialData);
                else if (hasFirstPage) items = initialData;

                // History pages are numbered after the current pages. With pageIndex 2 and
                // historyPageIndex 1, the merged batch counts as page 2, because it holds the
                // short current page 2 plus history page 1.
                cachedMessages = netProcessing(historyMode ? historyPageIndex + pageIndex - 1 : pageIndex,
                        loadState, cachedMessages, items, true);
            }

            @Override
            public void onFailure(IResultData resultData) {
                // Roll back the page counter so a retry requests the same page again. If the failed
                // request carried items from a short current page, return to current mode so that
                // page is fetched again.
                if (!fromSwipe) {
                    if (history) historyPageIndex -= 1;
                    else pageIndex -= 1;
                    if (history && !StringUtils.isEmptyList(initialData)) {
                        historyMode = false;
                        pageIndex -= 1;
                    }
                }
                loadState.postValue(BaseViewModel.LoadStatus.error);
            }
        });
    }

    public void loadNotices() {
        if (StringUtils.isEmptyList(messages)) {
            messageData.postValue(BaseViewModel.LoadStatus.loading);
        }

        // Notices are always requested as page 1 only; they have no paging.
        request(getApi(ApiService.class).getNoticeList(PageReq.createMapPage(1)),
                new NetworkClient.ResultCallback() {
                    @Override
                    public void onSuccess(IResultData iResultData) {
                        messages = netProcessing(1, messageData, messages,
                                ((ListData)iResultData.getData()).getList(), true);
                    }

                    @Override
                    public void onFailure(IResultData iResultData) {
                        messageData.postValue(BaseViewModel.LoadStatus.error);
                    }
                });
    }

    public void uploadPushStatus(Context context) {
        if (!UserSession.isLoggedIn()) {
            return;
        }

        // A missing setting reads as 1, and the value is sent as a string permission status.
        int isPush = MmkvStore.getInstance().getInt("IS_PUSH_OPEN_KEY", 1);

        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("userId", ServiceHelper.getUserId2());
        reqMap.put("registrationId", JPushInterface.getRegistrationID(context));
        reqMap.put("permissionStatus", isPush + "");
        reqMap.put("phone", UserSession.getCurrentUser().phone);
        reqMap.put("platform", "ANDROID");

        // The response is ignored; nothing is retried or stored.
        request(getApi(ApiService.class).uploadPushStatus(reqMap), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData resultData) {
            }

            @Override
            public void onFailure(IResultData resultData) {
            }
        });
    }
}
