/*
 * Keeps the message list for a chat detail view: it starts with an input placeholder, gets the
 * service's pending user message and reply once GptService binds, and grows at the front as
 * loadMore reads older pages from the user's chat database. Every page query uses the cursor set
 * by updateCursorTime, which reads the bound service, and filterMessages drops rows the service
 * already holds. Queries run on the io scheduler and results arrive on the main thread.
 */
package com.zalvarex.travel.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.util.SnowflakeIdGenerator;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.travel.bean.GptChatMessageBean;
import com.zalvarex.travel.db.GptChatAppDatabase;
import com.zalvarex.travel.repository.TravelQuestionRepository;
import com.zalvarex.travel.service.GptService;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GptDetailsVM extends GptVM {
    /**
     * A page shorter than this ends loadMore paging.
     */
    public static int pageSize = 10;
    public MutableLiveData loadState = new MutableLiveData();
    public int pageNum = 0;
    public long cursorTime = 0; // 用户查询数据的游标时间
    /**
     * Rows added by the latest loadMore after filtering; -1 until a load finishes, 0 after an
     * empty result or an error.
     */
    public int lastLoadSize = -1;
    public GptChatAppDatabase database;
    public List<GptChatMessageBean> messages = new ArrayList<>();
    public TravelQuestionRepository repository;
    public GptChatMessageBean inputMessage;

    public GptDetailsVM() {
        // The placeholder goes in first, so indexOfInputMessage returns 0 until loadMore inserts
        // older rows ahead of it.
        inputMessage = new GptChatMessageBean();
        inputMessage.messageType = 2;
        inputMessage.id = SnowflakeIdGenerator.nextId();
        inputMessage.message = "";
        messages.add(inputMessage);
        database = GptChatAppDatabase.getInstance(GptChatAppDatabase.getGptChatDbName(ServiceHelper.getUserId2()));
        repository = new TravelQuestionRepository(4);
    }

    public int indexOfInputMessage() {
        return messages.indexOf(inputMessage);
    }

    @Override
    public void onServiceBound() {
        super.onServiceBound();
        // The service's messages go after the placeholder, and the cursor is then set one
        // millisecond before the user message.
        if (service.getUserMessage() != null) {
            messages.add(service.getUserMessage());
        }
        if (service.getReplyMessage() != null) {
            messages.add(service.getReplyMessage());
        }
        updateCursorTime();
    }

    public String getTimeLabel(GptChatMessageBean bean, int position) {
        long currentTime = bean.createTime;
        long previousTime = position > 0 ? messages.get(position - 1).createTime : 0;

        // Null means no label: a message under 30 minutes after the previous list entry gets none,
        // while position 0 always gets one. Example: previous 10:00, current 10:20 gives null;
        // current 10:40 gives a label.
        if (position > 0 && (currentTime - previousTime) < 30 * 60 * 1000) { // 30分钟
            return null;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currentTime);
            Calendar today = Calendar.getInstance();

            // A message from today shows only hours and minutes; a message from any other day also
            // shows year, month and day.
            if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                    calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
                return format.format(new Date(currentTime));
            } else {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                return format.format(new Date(currentTime));
            }
        }
    }

    public int getLastLoadSize() {
        return lastLoadSize;
    }

    public void loadMore() {
        // A zero cursor is filled from the service, or from the current time, before the first
        // query.
        if (cursorTime == 0) {
            updateCursorTime();
        }

        pageNum++;
        database.getGptChatMessageDao().queryPageForSingle(cursorTime, pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<GptChatMessageBean>>() {
                    @Override
                    public void onSubscribe(Disposable handle) {
                    }

                    @Override
                    public void onSuccess(List<GptChatMessageBean> list) {
                        // The page is reversed and then inserted at index 0, so it lands ahead of
                        // everything already shown, in the opposite order to the query's.
                        if (list != null && list.size() > 0) {
                            final int resultSize = list.size();
                            final List<GptChatMessageBean> data = filterMessages(list);
                            Collections.reverse(data);
                            messages.addAll(0, data);
                            lastLoadSize = data.size();
                            // The end check uses the unfiltered size. With pageSize 10, a page of
                            // 10 rows with 2 filtered out still posts loadMoreSuccess, while a
                            // page of 7 rows posts loadMoreComplete.
                            if (resultSize < pageSize) {
                                loadState.postValue(BaseViewModel.LoadStatus.loadMoreComplete);
                            } else
                                loadState.postValue(BaseViewModel.LoadStatus.loadMoreSuccess);
                        } else {
                            lastLoadSize = 0;
                            loadState.postValue(BaseViewModel.LoadStatus.loadMoreComplete);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        lastLoadSize = 0;
                        loadState.postValue(BaseViewModel.LoadStatus.error);
                    }
                });
    }

    // Drops the messages the service still holds, they are already in the list
    public final List<GptChatMessageBean> filterMessages(List<GptChatMessageBean> beans) {
        if (service == null) {
            return beans;
        }
        final GptChatMessageBean user = service.getUserMessage();
        final GptChatMessageBean reply = service.getReplyMessage();
        // Removes entries from the caller's list in place; stepping i back after a removal makes
        // the element that slid into slot i get checked too. Each row is matched by id against
        // both service messages.
        for (int i = 0; i < beans.size(); i++) {
            if (reply != null && beans.get(i).id.equals(reply.id)) {
                beans.remove(i);
                i--;
            } else if (user != null && beans.get(i).id.equals(user.id)) {
                beans.remove(i);
                i--;
            }
        }
        return beans;
    }

    public final void updateCursorTime() {
        final GptChatMessageBean message = service.getUserMessage();
        if (message != null) {
            // With no user message, an existing cursor is kept as it is; only a zero cursor falls
            // back to the current time.
            cursorTime = message.createTime - 1;
        }
        if (cursorTime == 0) {
            cursorTime = System.currentTimeMillis();
        }
    }

    public List getRepositoryItems() {
        return repository.nextQuestions();
    }
}
