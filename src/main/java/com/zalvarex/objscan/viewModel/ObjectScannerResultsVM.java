/*
 * Drives the scan result chat screen over a server-sent event stream. connectSse opens the stream,
 * the connection-success event triggers sendMessage, whose reply stores the conversation id, and
 * later stream events collect the answer text in contentBuilder. The text is turned from Markdown
 * with custom HTML tags into a Spannable on a single-thread executor, one render at a time, and
 * published through resultData, while streaming, finished and sloganData report state. A bizId
 * created per connection ties the message and cancel requests together, and onCleared tears down
 * the stream, executor and handler.
 */
package com.zalvarex.objscan.viewModel;

import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import util.ViewModelFactories;

import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.LogUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.ResourceData;
import com.zalvarex.common.util.SseClient;
import com.zalvarex.objscan.model.ObjectScannerType;
import com.zalvarex.objscan.model.ShareSloganRes;
import com.zalvarex.objscan.view.AlignTagHandler;
import com.zalvarex.objscan.view.CenterTagHandler;

import api.ObjectScanApi;
import app.tour.AppEnvironment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import io.reactivex.schedulers.Schedulers;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.html.HtmlPlugin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.ellazo.GatewayService;
import net.ellazo.NetworkClient;

/**
 * <p>
 * 类描述:     聊天结果页面逻辑处理类 <br/>
 */
public class ObjectScannerResultsVM extends BaseViewModel {
    /**
     * Holds the whole answer so far: stream-plan-text appends to it, stream-plan-all replaces it,
     * and each render reads a snapshot of it.
     */
    public final StringBuilder contentBuilder = new StringBuilder(); // 存储累积的消息
    public String message;
    public ObjectScannerType scannerType;
    public String scenicId;
    public String conversationId;
    public final MutableLiveData<ResourceData> resultData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> streaming = new MutableLiveData<>();
    public final MutableLiveData<Boolean> finished = new MutableLiveData<>();
    public final MutableLiveData<ResourceData<List<String>>> sloganData = new MutableLiveData<>();
    public List<String> quotations;
    public Markwon markwon;
    public String centerText;
    public SseClient sseClient;
    public ExecutorService executor;
    /**
     * True while a render is queued or running; chunks arriving meanwhile only append to
     * contentBuilder and are picked up by the length check in onRenderFinished.
     */
    public boolean renderPending = false; // 标志位，控制渲染频率
    public final Handler mainHandler = new Handler(Looper.getMainLooper()); // 主线程Handler
    /**
     * Set anew by connectSse and sent with both the message and the cancel request.
     */
    public String bizId = null;

    /**
     * Called on the connection-success event, so the message is posted only once the stream is
     * open to deliver the answer.
     */
    public final void sendMessage() {
        Map<String,String> map = new HashMap<>();
        map.put("message",message);
        // Without a scan type the source defaults to 6; cancelMessage applies the same rule.
        if (scannerType == null) {
            map.put("source",Integer.valueOf(6).toString());
        } else {
            map.put("source",scannerType.id);
        }
        if (scenicId != null) {
            map.put("scenicId",scenicId);
        }
        if (bizId != null) {
            map.put("bizId", bizId);
        }
        request(getApi(ObjectScanApi.class).sendGptMessage(
                (map)), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                // The reply data is the conversation id, kept so cancelMessage can name the
                // conversation.
                setConversationId(ObjectScannerResultsVM.this, (String) data.getData());
            }

            @Override
            public void onFailure(IResultData data) {
                // postValue is accepted from any thread; the stream is disconnected because no
                // answer will follow a failed send.
                resultData.postValue(ResourceData.createError(data.getCode(), data.getMessage()));
                if (getSseClient(ObjectScannerResultsVM.this) != null) {
                    getSseClient(ObjectScannerResultsVM.this).disconnect();
                }
            }
        });
    }

    /**
     * Requires scannerType; ids 3, 4 and 5 map to the animal, plant and fungi categories, and any
     * other id leaves type null while still putting it in the map.
     */
    public void loadShareSlogans() {
        String type = null;
        switch (scannerType.id) {
            case "3":
                type = "animal";
                break;
            case "4":
                type = "plant";
                break;
            case "5":
                type = "fungi";
                break;
        }
        Map<String,String> map = new HashMap<>();
        map.put("type",type);
        // Observers see loading first, then either success with the quotation list or an error
        // with the server's code and message.
        sloganData.setValue(ResourceData.createLoading());
        request(getApi(ObjectScanApi.class).getShareSlogans(
                (map)), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                if (data.isSuccess()) {
                    // The list is kept in quotations as well as published.
                    quotations = ((ShareSloganRes) data.getData()).shareQuotationList;
                    sloganData.setValue(ResourceData.createSuccess(quotations));
                } else {
                    sloganData.setValue(ResourceData.createError(data.getCode(), data.getMessage()));
                }
            }

            @Override
            public void onFailure(IResultData data) {
                sloganData.setValue(ResourceData.createError(data.getCode(), data.getMessage()));
            }
        });
    }

    // ==================== SSE连接管理 ====================

    @Override
    public void onCleared() {
        super.onCleared();
        // 关闭SSE连接
        if (sseClient != null) {
            sseClient.close();
            sseClient = null;
        }

        // Asks the server to stop generating for this conversation and bizId; the reply is not
        // awaited.
        cancelMessage();

        // 关闭线程池
        if (executor != null) {
            // shutdownNow attempts to interrupt a running render and drops any queued one.
            executor.shutdownNow();
            // With the executor null, scheduleRender returns early from now on.
            executor = null;
        }
        // 清理Handler
        mainHandler.removeCallbacksAndMessages(null);
    }
    /**
     * Builds the same source rule as sendMessage and adds conversationId and bizId only when
     * known, so a cancel sent before the send reply carries just source and bizId.
     */
    public final void cancelMessage() {
        Map<String,String> map = new HashMap<>();
        if (conversationId != null) {
            map.put("conversationId",conversationId);
        }
        if (bizId != null) {
            map.put("bizId",bizId);
        }
        if (scannerType == null) {
            map.put("source",Integer.valueOf(6).toString());
        } else {
            map.put("source",scannerType.id);
        }
        // 取消请求的结果无需处理
        getApi(ObjectScanApi.class).cancelGptMessage(map)
                .subscribeOn(Schedulers.io())
                .timeout(2L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber<ResponseData>() {
                    // All three callbacks are empty; the 2 second timeout ends a slow request
                    // through onError, which is ignored as well.
                    @Override
                    public void onNext(ResponseData data) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Removes one pair of surrounding double quotes, so "abc" becomes abc, while null, an empty
     * string, a lone quote or text quoted on only one side come back unchanged.
     */
    public final String stripQuotes(String data) {
        if (data == null || data.length() < 2) return data;
        if (data.startsWith("\"") && data.endsWith("\"")) {
            return data.substring(1, data.length() - 1);
        }
        return data;
    }

    /**
     * Returns the content of the first center block, matched lazily across lines and in any letter
     * case, or an empty string when the input is empty or holds no complete block.
     */
    public final String extractCenterText(String markdown) {
        if (TextUtils.isEmpty(markdown)) {
            return "";
        }
        String regex = "<center>(.*?)</center>";
        Pattern pattern = Pattern.compile(regex, Pattern.DOTALL | Pattern.CASE_INSENSITIVE);// 编译正则表达式，启用Pattern.DOTALL使.匹配换行符  
        Matcher matcher = pattern.matcher(markdown);

        if (matcher.find()) {
            // 获取第一个捕获组  
            String centerText = matcher.group(1);
            if (centerText != null) {
                // 去除文本两端的空格  
                centerText = centerText.trim();
                // Each literal backslash-n pair becomes three newlines, e.g. a center block
                // holding Hi\nthere yields Hi, two blank lines, then there.
                centerText = centerText.replace("\\n","\n\n\n");
                // 去除文本中的所有HTML标签
                centerText = centerText.replaceAll("<[^>]*>","");
                return centerText;
            }
        }

        return "";
    }

    /**
     * Handles one stream event; events without a name are dropped before the data is touched, and
     * unknown names are ignored.
     */
    public final void handleSseEvent(String event, String data) {
        if (TextUtils.isEmpty(event)) return;

        // 去除可能的首尾引号
        String cleanData = stripQuotes(data);

        switch (event) {
            case "connection-success":
                sendMessage();
                break;

            case "stream-plan-text":
                // Text starting with this fixed prefix is treated as a failure message: it is
                // shown as an error and the stream dropped, instead of being appended to the
                // answer.
                if (cleanData != null && cleanData.startsWith("我竟然被难倒了")) {
                    streaming.setValue(false);
                    resultData.setValue(ResourceData.createError(0, cleanData));
                    if (sseClient != null) {
                        sseClient.disconnect();
                    }
                } else {
                    // Empty chunks are skipped so they don't trigger a render.
                    if (!TextUtils.isEmpty(cleanData)) {
                        contentBuilder.append(cleanData);
                        scheduleRender();
                    }
                }
                break;

            case "stream-plan-all":
                // 全量内容，直接替换并渲染
                if (!TextUtils.isEmpty(cleanData)) {
                    // The full answer replaces the chunks received so far; streaming still ends,
                    // the stream is disconnected and finished is set even when the data is empty.
                    contentBuilder.setLength(0);
                    contentBuilder.append(cleanData);
                    scheduleRender();
                }
                streaming.setValue(false);
                if (sseClient != null) {
                    sseClient.disconnect();
                }
                finished.setValue(true);
                LogUtils.infoWithTag("handleSseMessage","处理前数据:"+data);
                break;

            case "stream-plan-error":
                streaming.setValue(false);
                // The cleaned data becomes the error message, with code 0.
                resultData.setValue(ResourceData.createError(0, cleanData));
                if (sseClient != null) {
                    sseClient.disconnect();
                }
                break;

            default:
                // 忽略未知 event
                break;
        }
    }


    /**
     * Requires scannerType, whose id ends the stream URL. Any previous client is closed and the
     * answer, center text and render flag are reset before the new client connects with a 30
     * second timeout and up to 3 retries.
     */
    public void connectSse() {
        // 关闭旧连接
        if (sseClient != null) {
            sseClient.close();
        }
        // 初始化线程池
        if (executor == null || executor.isShutdown()) {
            // Recreated after onCleared or any shutdown so scheduleRender has a thread to run on.
            executor = Executors.newSingleThreadExecutor();
        }
        // 清空累积内容
        contentBuilder.setLength(0);
        centerText = null;
        renderPending = false;
        // 更新UI状态
        streaming.setValue(true);
        resultData.setValue(ResourceData.createLoading());

        // The new bizId is also passed as the stream's last event id.
        bizId = ViewModelFactories.createId();
        // 创建新的SSE客户端
        String baseUrl = AppEnvironment.resolveHost(GatewayService.cloudLinkHub) + "sse/createSse/"+scannerType.id;
        sseClient = new SseClient.SseClientBuilder(baseUrl)
                .setTimeoutMs(30 * 1000)
                .setMaxRetries(3)
                .setLastEventId(bizId)
                .setListener(new SseClient.SseListener() {
                    @Override
                    public void onOpen() {
                    }

                    @Override
                    public void onMessage(String id, String event, String data) {
                        // 交给统一处理方法
                        dispatchSseEvent(ObjectScannerResultsVM.this, event, data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A connection failure ends streaming and shows the throwable's message
                        // after a fixed prefix, with code 0.
                        streaming.setValue(false);
                        resultData.setValue(ResourceData.createError(0, "连接异常: " + t.getMessage()));
                    }

                    @Override
                    public void onRetry(int attempt, int maxRetries) {
                    }

                    @Override
                    public void onClosed() {
                        streaming.setValue(false);
                    }
                })
                .build();
        sseClient.connect();
    }



    /**
     * Starts at most one render: while one is pending, or with no running executor, it returns and
     * the text waits in contentBuilder. Example: chunks A, B and C arriving during one render lead
     * to a single later render of ABC.
     */
    public final void scheduleRender() {
        if (renderPending || executor == null || executor.isShutdown()) return;

        renderPending = true;
        // The snapshot is taken on the calling thread, so the executor renders a fixed string
        // while contentBuilder keeps growing.
        final String currentData = contentBuilder.toString();
        executor.execute(() -> renderContent(currentData));
    }


    /**
     * Runs on the executor thread, which is why the result goes out through postValue and the
     * follow-up is posted to the main handler.
     */
    public final void renderContent(String data) {
        // Computed from each snapshot until one holds a complete <center> block. extractCenterText
        // returns an empty string rather than null when there is none.
        if (TextUtils.isEmpty(centerText)) {
            centerText = extractCenterText(data);
        }
        // 转换到 Markdown → Spannable
        Spannable spannable = toMarkdown(data);
        // 更新LiveData
        resultData.postValue(ResourceData.createSuccess(spannable));

        // 切换回主线程继续处理
        mainHandler.post(() -> onRenderFinished(data));
    }

    /**
     * 渲染完成后的处理
     */
    public final void onRenderFinished(String lastRenderedContent) {
        // Cleared first, otherwise the scheduleRender call below would return at once.
        renderPending = false;

        // 如果在渲染过程中又有新数据进来，再次调度渲染
        if (contentBuilder.length() > lastRenderedContent.length()) {
            // Example: after rendering a 120 character snapshot while the builder reached 180, one
            // more pass is scheduled; equal lengths end the cycle.
            scheduleRender();
        }
    }


    /**
     * Builds the Markwon instance on first use, with no heading rule, smaller heading sizes and
     * the align and center tag handlers, then turns literal backslash-n pairs into newlines before
     * parsing.
     */
    public Spannable toMarkdown(String markdown) {
        if (markwon == null) {
            markwon = Markwon.builder(MainApplication.mainApplication)
                    .usePlugin(new AbstractMarkwonPlugin() {
                        @Override
                        public void configureTheme(@NonNull MarkwonTheme.Builder builder) {
                            // 移除标题下方的分割线
                            builder.headingBreakHeight(0);
                            // 降低默认标题字号放大倍率（使整体更紧凑）
                            builder.headingTextSizeMultipliers(new float[]{1.2f, 1.1f, 1.05f, 1.0f, 1.0f, 1.0f});
                        }
                    })
                    .usePlugin(HtmlPlugin.create(plugin -> addTagHandlers(plugin)))
                    .build();
        }
        markdown = markdown.replace("\\n", "\n");
        return (Spannable) markwon.toMarkdown(markdown);
    }
    public static void dispatchSseEvent(ObjectScannerResultsVM viewModel, String eventType, String data) {
        viewModel.handleSseEvent(eventType, data);
    }

    public static String setConversationId(ObjectScannerResultsVM viewModel, String conversationId) {
        viewModel.conversationId = conversationId;
        return conversationId;
    }

    public static SseClient getSseClient(ObjectScannerResultsVM viewModel) {
        return viewModel.sseClient;
    }

    /**
     * Registers both custom tag handlers on the HTML plugin that toMarkdown builds.
     */
    public static void addTagHandlers(HtmlPlugin htmlPlugin) {
        htmlPlugin.addHandler(new AlignTagHandler());
        htmlPlugin.addHandler(new CenterTagHandler());
    }
}
