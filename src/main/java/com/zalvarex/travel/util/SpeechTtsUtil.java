/*
 * Turns text that arrives piece by piece into streamed speech, sharing one speech-SDK engine and
 * AudioPlayer among registered users. The first registerUser starts a worker HandlerThread and
 * builds the engine on it; speak, interrupt, requestStop, flushAsync and setVolume hand their work
 * to that thread. Text collects in pendingText until flushIfReady decides it is ready.
 * flushPendingSentence then sends up to 80 characters, synthesised audio arrives through
 * onSpeechMessage into the player, and the player's idle callback sends the next chunk. destroy
 * tears everything down when the last user unregisters, and listeners hear each change of the
 * playing flag.
 */
package com.zalvarex.travel.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.base.library.application.MainApplication;
import com.base.library.util.LogUtils;
import com.bytedance.speech.speechengine.SpeechEngine;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;
import com.zalvarex.common.routeService.ServiceHelper;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class SpeechTtsUtil implements SpeechEngine.SpeechListener {
    /**
     * Volatile, which the double-checked locking in getInstance needs so another thread does not
     * see a half-built object.
     */
    public static volatile SpeechTtsUtil instance;
    public String sessionId;
    /**
     * Identity of the first registered user; it is passed to the engine as uid and reused when
     * releaseEngine re-initialises the engine.
     */
    public String userId; // 用于校验身份

    public SpeechEngine speechEngine;
    public AudioPlayer audioPlayer;
    public HandlerThread workerThread;
    public Handler workerHandler;
    /**
     * Counts active users: the step from 0 to 1 starts the worker thread and engine, and a drop to
     * zero or below triggers destroy.
     */
    public final AtomicInteger registerCount = new AtomicInteger(0);
    private static final int MAX_SENTENCE_LENGTH = 80; // 一句最大字数
    private static final int PREFERRED_SENTENCE_LENGTH = 48; // 推荐句子长度
    private static final int FORCE_FLUSH_TIME_MS = 3000;
    /**
     * Text received but not yet sent to the engine; flushPendingSentence takes chunks off its
     * front.
     */
    public String pendingText = "";
    /**
     * Volatile because isPlaying reads it on the caller's thread while the worker and main threads
     * write it; change it through setPlaying so that listeners are told.
     */
    public volatile boolean playing = false;
    /**
     * Set and cleared by the engine's start and stop callbacks; when it is false,
     * flushPendingSentence restarts the engine before sending text.
     */
    public boolean engineStarted = false;
    /**
     * Time of the first text added since the last flush, with 0 meaning none; flushIfReady
     * compares the elapsed time with FORCE_FLUSH_TIME_MS.
     */
    public long lastInputTime = 0;
    /**
     * Switched on and off by engine messages 1404 and 1403; while it is on, each audio chunk
     * schedules a silent write 50 ms later.
     */
    public boolean keepAliveActive = false;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Passed unchanged as the tts_work_mode option when the engine is built.
     */
    public int workMode = 1024;
    //状态监听器
    public List<TtsPlayStateListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Lazily builds the shared instance; the second null check inside the lock stops two threads
     * that both saw null from creating two objects.
     */
    public static SpeechTtsUtil getInstance() {
        if (instance == null) {
            synchronized (SpeechTtsUtil.class) {
                if (instance == null) {
                    instance = new SpeechTtsUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 注册使用者
     *
     * @param newUserId 使用者ID
     */
    public synchronized void registerUser(String newUserId) {
        // Synchronized together with unregisterUser and releaseEngine's lock, so the count change
        // and the start or teardown decision happen as one step.
        int count = registerCount.incrementAndGet();
        LogUtils.debugWithTag("HSSpeechTtsUtil", "TTS Register: count=" + count + ", user=" + newUserId);

        if (count == 1) {
            // 第一位用户：记录身份并启动
            this.userId = newUserId;
            startEngineThread(newUserId);
        } else {
            // 非第一位：校验身份
            if (this.userId != null && !this.userId.equals(newUserId)) {
                // Later users are accepted even with a different id; the engine keeps the first
                // id, and the mismatch is only logged.
                LogUtils.errorWithTag("HSSpeechTtsUtil",
                        "Warning: TTS registered with different UserID! Old: " + this.userId + ", New: " + newUserId);
            }
        }
    }
    private void startEngineThread(String userId) {
        // If a thread from an earlier registration is still alive, for example while releaseEngine
        // is pending, nothing new is started; releaseEngine then sees the new count and
        // re-initialises on that thread.
        if (workerThread != null && workerThread.isAlive()) {
            return;
        }

        LogUtils.debugWithTag("HSSpeechTtsUtil", "Initializing TTS Engine...");

        // 初始化线程
        workerThread = new HandlerThread("TTS-Worker-Thread");
        workerThread.start();
        // The handler is bound to the worker's looper, so every task posted through it, starting
        // with engine creation, runs on that one thread in order.
        workerHandler = new Handler(workerThread.getLooper());

        // 在子线程初始化引擎
        workerHandler.post(() -> initEngineOnThread(userId));
    }

    // 实际的初始化逻辑 (在子线程运行)
    public final void initEngineOnThread(String userId) {
        initEngine(userId);
    }
    public final void initEngine(String userId) {
        // All options are set before initEngine() is called, and the listener is attached only
        // after it. The log level is WARN once privacy consent is given, otherwise TRACE.
        speechEngine = SpeechEngineGenerator.getInstance();
        speechEngine.createEngine();
        speechEngine.setContext(MainApplication.mainApplication);
        speechEngine.setOptionString("engine_name", "tts");
        speechEngine.setOptionInt("tts_work_mode", workMode);
        // 日志级别
        speechEngine.setOptionString("log_level", ServiceHelper.isPrivacyAgreed() ? "WARN" : "TRACE");
        // 设置uid
        speechEngine.setOptionString("uid", null == userId ? "userid" : userId);
        // 设置是否输出音频相关事件
        speechEngine.setOptionBoolean("tts_enable_dump", true);
        // 设置音频输出路径
        speechEngine.setOptionString("tts_audio_path", getAudioCacheDir());
        // 设置SDK播放音频时播放器响度渐弱的时长（ms）
        speechEngine.setOptionInt("audio_fadeout_duration", 500);
        // 不使用自带播放器，合成后的音频数据通过 onSpeechMessage 回传
        speechEngine.setOptionBoolean("tts_enable_player", false);
        // 设置TTS数据传输方式
        speechEngine.setOptionInt("tts_data_callback_mode", 2);
        // 配置在线账号信息
        configureCredentials();
        //音频流式播放器 用于播放传回来的音频
        ensurePlayer();
        // The return code is only logged; the listener is attached and speechEngine stays set
        // whatever the result.
        int ret = speechEngine.initEngine();
        speechEngine.setListener(this);
        LogUtils.debugWithTag("HSSpeechTtsUtil", "TTS Engine Init Result: " + ret);
    }

    public final void configureCredentials() {
        speechEngine.setOptionString("appid", "YOUR_TTS_APP_ID");  // tts appid
        speechEngine.setOptionString("token", "Bearer;YOUR_TTS_TOKEN");// tts token
        speechEngine.setOptionString("tts_address", "wss://openspeech.bytedance.com"); // 固定地址
        speechEngine.setOptionString("tts_uri", "/api/v1/tts/ws_binary");    // 固定接入点
        speechEngine.setOptionString("tts_cluster", "volcano_tts");
        speechEngine.setOptionInt("tts_compression_rate", 10);   // 压缩率
    }

    public final void ensurePlayer() {
        // Creates the player once and wires its state callback to onPlayerStateChanged; after
        // releaseAudioPlayer clears it, the next initEngine builds a fresh one.
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer();
            audioPlayer.setOnPlayingListener(this::onPlayerStateChanged);
        }
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    // 静音补帧任务
    public Runnable silenceRunnable = new Runnable() {
        @Override
        public void run() {
            // Writes an empty buffer flagged true to the player. It is posted on the main handler
            // 50 ms after audio chunks while keep-alive is on, and removed when real audio arrives
            // or playback is stopped.
            if (audioPlayer != null) {
                // 发送空数据包
                audioPlayer.write(new byte[0], true);
            }
        }
    };

    @Override
    public void onSpeechMessage(int type, byte[] data, int len) {
        // 1001 and 1002 track engine state, 1400 carries synthesised audio bytes, and 1404 and
        // 1403 switch the silent keep-alive writes; other types are ignored.
        switch (type) {
            case 1001:
                LogUtils.debugWithTag("HSSpeechTtsUtil", "【SDK回调】引擎启动成功");
                engineStarted = true;
                break;

            case 1002:
                LogUtils.debugWithTag("HSSpeechTtsUtil", "【SDK回调】引擎已停止");
                engineStarted = false;
                if (audioPlayer != null) {
                    // The playing flag is cleared only if the player still reports playing when
                    // the stop arrives.
                    if (audioPlayer.isPlaying()) {
                        setPlaying(false);
                    }
                }
                break;

            case 1003:
                LogUtils.errorWithTag("HSSpeechTtsUtil", "Engine Error");
                break;

            case 1400:
                // 音频数据
                if (audioPlayer != null) {
                    // 如果有正经数据，立刻取消喂静音的任务，防止数据穿插
                    mainHandler.removeCallbacks(silenceRunnable);
                    audioPlayer.write(data, false);
                    // Re-arms one silent write 50 ms ahead, which is cancelled again if another
                    // chunk arrives first.
                    if (keepAliveActive) {
                        // 50ms 补帧
                        mainHandler.postDelayed(silenceRunnable, 50);
                    }
                }
                break;

            case 1404:
                if (audioPlayer != null) {
                    keepAliveActive = true;
                    mainHandler.postDelayed(silenceRunnable, 50);
                }
                break;

            case 1403:
                keepAliveActive = false;
                mainHandler.removeCallbacks(silenceRunnable);
                break;

            default:
                break;
        }
    }

    /**
     * Non-forced speech queues behind what is pending. If no worker exists, because registerUser
     * was never called or teardown finished, the text is dropped.
     */
    public void speak(String text) {
        speakForced(text, false);
    } // 默认非强制

    public void speakForced(String text, boolean force) {
        if (workerHandler != null) {
            workerHandler.post(() -> speakInternal(text, force));
        }
    }

    // 执行在 Worker 线程
    public final void speakInternal(String text, boolean force) {
        feedText(text, force);
    }

    // 核心文本处理逻辑 (运行在 Worker 线程)
    public final void feedText(String text, boolean force) {
        if (text == null || text.isEmpty()) return;
        // Newlines are removed before counting, so they never count toward the 30- and
        // 80-character limits.
        String cleanText = text.replace("\n", "");

        // 如果是强制模式，先清空缓存并打断当前播放
        if (force) {
            LogUtils.debugWithTag("HSSpeechTtsUtil", "\u3010\u903b\u8f91\u3011\u5f3a\u5236\u64ad\u653e\u6307\u4ee4\uff1a\u6e05\u7a7a\u7f13\u5b58\u5e76\u6253\u65ad\u5f53\u524d\u64ad\u653e");
            // 1. 清空待播文字缓存
            pendingText = "";
            // 2. 强制停止播放器硬件，清空其缓冲区
            if (audioPlayer != null && audioPlayer.isPlaying()) {
                audioPlayer.stop();
            }
            // 3. 强制停止引擎合成
            if (speechEngine != null) {
                speechEngine.sendDirective(2001, "");
            }
            // 4. 手动重置状态，确保后续 flush 逻辑能跑通
            playing = false;
            mainHandler.removeCallbacks(silenceRunnable);
        }
        LogUtils.debugWithTag("HSSpeechTtsUtil", "TTS Input: " + cleanText + ", Force: " + force);
        pendingText += cleanText;
        // 记录输入时间 (用于超时触发)
        if (lastInputTime == 0) {
            // Only the first text after a flush starts the clock, so the 3-second timeout runs
            // from the oldest unsent text, not the newest.
            lastInputTime = System.currentTimeMillis();
        }
        // While speaking, new text only accumulates, and onPlayerStateChanged picks it up when the
        // player goes idle; a forced call always reaches flushIfReady, which then flushes
        // unconditionally.
        if (!playing || force) {
            flushIfReady(force);
        }
    }

    // 智能 Flush 逻辑
    public final void flushIfReady(boolean force) {
        // The timeout is checked only here, when new text arrives; no timer fires on its own, so a
        // short trailing fragment waits for more input or for flushAsync.
        long now = System.currentTimeMillis();
        int len = pendingText.length();
        // 1. 检查是否有句号 (如果有句号，说明一句话结束了，立刻读)
        boolean hasSentenceEnd = hasSentenceEnd(pendingText);
        // 2. 检查是否超时 (距离上次输入超过 3秒)
        long timeSinceLast = lastInputTime > 0 ? (now - lastInputTime) : 0;
        boolean overTime = timeSinceLast > FORCE_FLUSH_TIME_MS;

        // 3. 检查是否太长 (达到 30 字，且有句末标点或靠后的断点时读出去)
        boolean tooLong = len >= 30;
        // The soft-break check looks only at the first 80 characters, and findSentenceBreak finds
        // nothing in text of 48 characters or fewer.
        boolean hasSoftBreak = tooLong && findSentenceBreak(pendingText.substring(0, Math.min(len, MAX_SENTENCE_LENGTH))) > 30;

        // Example: 35 pending characters containing a sentence-ending mark flush at once, while 20
        // characters with no mark wait for more text, the timeout or a forced call.
        if (force || overTime || (tooLong && (hasSentenceEnd || hasSoftBreak))) {
            lastInputTime = 0; // 重置计时
            flushPendingSentence();
        }
    }

    // 帮助方法：寻找句子断点; 优先级：句号/感叹号 > 分号/冒号 > 逗号
    public final int findSentenceBreak(String text) {
        // 查找各种标点符号的位置
        String[][] punctuationLevels = {{"\u3002", "\uff01", "\uff1f", ".", "!", "?"},    // 第一优先级：句子结束标点
                {"\uff1b", ":", ";"},             // 第二优先级：强制暂停
                {"\uff0c", ","}};                 // 第三优先级：弱暂停
        // Levels are tried in order, and the first level with any hit wins even if a lower level
        // has a later mark. Within a level the scan runs backwards from index min(length − 1, 80)
        // down to 48, giving the rightmost match in that window, or −1. Example: 60 characters
        // with a sentence end at 30 and a comma at 50 return 50, since 30 lies outside the window.
        for (String[] level : punctuationLevels) {
            int lastPos = -1;
            for (int i = Math.max(0, Math.min(text.length() - 1, MAX_SENTENCE_LENGTH));
                 i >= Math.max(0, PREFERRED_SENTENCE_LENGTH); i--) {
                char c = text.charAt(i);
                for (String p : level) {
                    if (c == p.charAt(0)) {
                        lastPos = i;
                        break;
                    }
                }
                if (lastPos != -1) break;
            }
            if (lastPos != -1) {
                return lastPos;
            }
        }
        return -1;
    }

    public final void flushPendingSentence() {
        // Sends one chunk and keeps the rest. Text of 80 characters or fewer goes out whole;
        // longer text is cut after a break found in its first 80 characters, or at 78 when none is
        // found. Example: 100 characters with a full stop at index 60 send 61 characters,
        // including the stop, and keep 39.
        if (pendingText.isEmpty()) return;

        // 计算切割长度
        int splitIndex = Math.min(pendingText.length(), MAX_SENTENCE_LENGTH);

        // 如果文本没超长 (< 80字)，保持原样全读，不打断
        // 只有当文本真的太长了 (>= 80字)，才寻找最佳断点
        if (splitIndex < pendingText.length()) {
            int betterSplit = findSentenceBreak(pendingText.substring(0, splitIndex));

            if (betterSplit > 0) {
                // 如果断点太靠前，往后多读点
                if (betterSplit < PREFERRED_SENTENCE_LENGTH) {
                    // 尝试再往后找一个断点
                    int restSplit = findSentenceBreak(pendingText.substring(betterSplit + 1, splitIndex));
                    if (restSplit > 0) {
                        splitIndex = betterSplit + 1 + restSplit + 1; // 这里的逻辑稍微放宽一点，防止读太短
                    } else {
                        splitIndex = betterSplit + 1;
                    }
                } else {
                    splitIndex = betterSplit + 1; // 找到断点，包含标点符号
                }
            } else {
                // 只有当真的找不到标点，且长度 达到MAX_LENGTH 时，才硬切
                if (splitIndex == MAX_SENTENCE_LENGTH) {
                    splitIndex = MAX_SENTENCE_LENGTH - 2; // 稍微留余量
                }
            }
        }

        String sendText = pendingText.substring(0, splitIndex);
        // 更新剩余文本
        if (splitIndex <= pendingText.length()) {
            pendingText = pendingText.substring(splitIndex);
        } else {
            pendingText = "";
        }
        // 2. 播放准备
        AudioPlayer player = audioPlayer;
        SpeechEngine engine = speechEngine;
        if (player != null) {
            // The player is started before any directive is sent for this chunk.
            player.start(); // 立即开启播放器
        }
        if (engine != null) {
            // When engineStarted is false, directives 2001 and then 1000 are sent first, ahead of
            // the text and directive 1400.
            if (!engineStarted) {
                // 如果引擎曾停止，现在必须拉起
                LogUtils.debugWithTag("HSSpeechTtsUtil", "Engine was stopped, restarting...");
                engine.sendDirective(2001, "");
                engine.sendDirective(1000, "");
            }
        }
        // The text goes in as an engine option, so it must be set before directive 1400 below.
        // playing is raised in between, so feedText stops flushing until the player goes idle.
        applyVoiceAndText(sendText);
        setPlaying(true);
        if (engine != null) {
            engine.sendDirective(1400, "");
        }
    }

    public final void applyVoiceAndText(String text) {
        SpeechEngine engine = speechEngine;
        if (engine == null) {
            return;
        }
        // Voice name and voice type are set again with every chunk, alongside the text.
        engine.setOptionString("tts_voice_online", "\u901a\u7528\u7537\u58f0");
        engine.setOptionString("tts_voice_type_online", "BV002_streaming"); //音色id
        engine.setOptionString("tts_text", text);
    }

    public final void setPlaying(boolean state) {
        // Listeners hear only real changes, on the thread that made the change; the list is null
        // after destroy until a listener is added again.
        if (playing == state) return; // 状态没变，不重复通知
        playing = state;

        // 通知所有监听者
        if (listeners != null) {
            for (TtsPlayStateListener l : listeners) {
                l.onTtsPlayStateChanged(state);
            }
        }
    }

    public void interrupt() {
        // 在 Worker 线程处理打断
        if (workerHandler != null) {
            // Clearing the queue first drops any speak calls not yet run, so stale text does not
            // play after the interruption.
            workerHandler.removeCallbacksAndMessages(null); // 暴力清空积压的输入
            workerHandler.post(this::interruptPlayback);
        }
    }

    public final void interruptPlayback() {
        LogUtils.debugWithTag("HSSpeechTtsUtil", "\u3010\u903b\u8f91\u3011\u5f3a\u5236\u64ad\u653e\u6307\u4ee4\uff1a\u6e05\u7a7a\u7f13\u5b58\u5e76\u6253\u65ad\u5f53\u524d\u64ad\u653e");
        pendingText = "";
        if (speechEngine != null) {
            speechEngine.sendDirective(2001, "");
        }
        // 2. 硬件层打断
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
        } else if (playing) {
            // 只有当播放器真没在播，且标志位是 true 时，才手动重置
            setPlaying(false);
        }
        mainHandler.removeCallbacks(silenceRunnable);
    }

    // 读出剩余文本
    public void flushAsync() {
        if (workerHandler != null) {
            workerHandler.post(this::flushIfIdle);
        }
    }

    // 强制停止
    public void requestStop() {
        if (workerHandler != null) {
            // Like interrupt, this discards all queued worker tasks before posting the stop.
            workerHandler.removeCallbacksAndMessages(null);
            workerHandler.post(this::stopSpeaking);
        }
    }

    public final void stopSpeaking() {
        LogUtils.debugWithTag("HSSpeechTtsUtil", "Stopping TTS...");
        // 1. 基础清理
        pendingText = "";
        setPlaying(false); // 强制重置标志位
        lastInputTime = 0;
        // 2. 引擎指令
        SpeechEngine engine = speechEngine;
        if (engine != null) {
            // Directive 1500 is sent before 2001, whatever the engine state.
            engine.sendDirective(1500, "");
            engine.sendDirective(2001, "");
        }
        // 3. 播放器清理 (先停音频输出，再关 UI)
        if (audioPlayer != null) {
            // 强制停止播放器（清空缓冲区）
            audioPlayer.stop();
        }
        // 4. 停止所有延时任务 (防止静音包又发出来)
        mainHandler.removeCallbacks(silenceRunnable);

        // 5. 最终状态确认 (确保 UI 回到初始状态)
        mainHandler.post(this::onStopComplete);
    }

    // 停止完成后的回调
    public final void onStopComplete() {
        // Posted to the main handler after any onPlaybackStarted already queued there, so the last
        // state the listeners see is not playing.
        setPlaying(false);
    }

    // 完整释放资源
    public synchronized void unregisterUser() {
        int count = registerCount.decrementAndGet();
        LogUtils.debugWithTag("HSSpeechTtsUtil", "TTS Unregister: count=" + count);

        // A count below zero from extra unregister calls is reset to 0, so the next registerUser
        // counts from one again.
        if (count <= 0) {
            registerCount.set(0);
            destroy();
        }
    }

    /**
     * requestStop posts to the worker, but the worker queue is cleared again before releaseEngine
     * is posted, so releaseEngine is what the worker runs next. The player is released, the
     * main-thread callbacks are dropped and the state is reset right away on the caller's thread;
     * listeners are cleared last.
     */
    public final void destroy() {
        LogUtils.debugWithTag("HSSpeechTtsUtil", "Destroying TTS Engine (Internal)...");
        // 1. 停止播放和业务逻辑
        requestStop();

        // 2. 释放播放器
        releaseAudioPlayer();

        // 3. 销毁引擎 (最耗时的操作，放在 Worker 线程)
        if (workerHandler != null) {
            workerHandler.removeCallbacksAndMessages(null);
            workerHandler.post(this::releaseEngine);
        }
        // Drops pending silent writes and playback callbacks on the main thread.
        mainHandler.removeCallbacksAndMessages(null);
        pendingText = "";
        playing = false;
        engineStarted = false;
        listeners = null;
    }

    public final void releaseAudioPlayer() {
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer = null;
        }
    }

    public final void releaseEngine() { // 注意：这是在 Worker 线程运行
        // Destroy failures are printed and ignored, so the thread decision below still runs.
        if (speechEngine != null) {
            try {
                speechEngine.destroyEngine();
            } catch (Exception e) {
                e.printStackTrace();
            }
            speechEngine = null;
        }
        // Uses the same lock as registerUser and unregisterUser. A registration that arrived
        // during release keeps the thread and rebuilds the engine with the stored userId;
        // otherwise the thread quits once its due tasks are done.
        synchronized (this) {
            if (registerCount.get() > 0 && workerHandler != null) {
                // 释放期间已有新的注册，沿用当前线程重新初始化引擎
                workerHandler.post(() -> initEngineOnThread(userId));
                return;
            }
            if (workerThread != null) {
                workerThread.quitSafely();
                workerThread = null;
            }
            workerHandler = null;
        }
    }

    // 结束时调用（保证读完最后一句）
    public final void flushIfIdle() {
        // Reached through flushAsync. Unlike flushIfReady, it ignores length and punctuation and
        // sends whatever is pending, one chunk per call.
        if (!pendingText.isEmpty() && !playing) {
            // 播放器空闲了，直接读剩下的
            lastInputTime = 0;
            flushPendingSentence();
        }
        // 如果 playing=true，我们什么都不做。
        // 等到播放器读完上一句，onPlayerStateChanged(false) 会自动触发 flushPendingSentence() 接手。
    }

    public void setVolume(float volume) {
        if (workerHandler != null) {
            workerHandler.post(() -> applyVolume(volume));
        }
    }

    /**
     * Runs on the worker and does nothing once the player has been released.
     */
    public final void applyVolume(float volume) {
        AudioPlayer p = audioPlayer;
        if (p != null) p.setVolume(volume);
    }

    public final void onPlayerStateChanged(boolean active) {
        LogUtils.debugWithTag("HSSpeechTtsUtil", "Player State Changed: " + active);
        // Drives the sentence queue: when the player goes idle, the next chunk is sent straight
        // away, so pendingText keeps feeding until it is empty; only then is playing cleared,
        // through the main thread.
        if (!active) {
            // active=false 意味着 AudioPlayer 刚刚吐完了所有缓冲区的数据
            // 准备发下一句
            if (pendingText != null && !pendingText.isEmpty()) {
                // 这里不检查 playing 状态，直接发
                flushPendingSentence();
            } else {
                mainHandler.post(this::onPlaybackStopped);
            }

        } else {
            mainHandler.post(this::onPlaybackStarted);
        }
    }

    public final void onPlaybackStopped() {
        setPlaying(false);
    }

    public final void onPlaybackStarted() {
        setPlaying(true);
    }

    public final String getAudioCacheDir() {
        // Creates the cache folder on first use; the result of mkdirs is not checked.
        String audioCacheDir = MainApplication.mainApplication.getCacheDir().getPath() + "/xiyoutu/ttsAudio/";
        File dir = new File(audioCacheDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * 是否包含句末标点
     * @param text 待查找的文本
     * @return 包含句末标点时返回 true
     */
    public final boolean hasSentenceEnd(String text) {
        // Searches the whole text, not just the 80-character window used by findSentenceBreak.
        if (text == null || text.isEmpty()) {
            return false;
        }
        char[] endChars = {'\u3002', '.', '!', '?', '\uff01', '\uff1f'};
        for (char c : endChars) {
            if (text.indexOf(c) != -1) {
                return true;
            }
        }
        return false;
    }
    /**
     * Called from setPlaying, on whichever thread made the state change.
     */
    public interface TtsPlayStateListener {
        /**
         * 当 TTS 播放状态改变时回调
         *
         * @param isPlaying true: 开始播放
         *                  false: 播放结束
         */
        void onTtsPlayStateChanged(boolean isPlaying);
    }

    // 订阅者管理
    public void addOnTtsPlayStateListener(TtsPlayStateListener listener) {
        // The list may be null after destroy, so it is recreated on demand; CopyOnWriteArrayList
        // lets setPlaying iterate while listeners are added or removed.
        if (listeners == null) {
            // 初始化监听列表（防并发修改）
            listeners = new CopyOnWriteArrayList<>();
        }
        listeners.add(listener);
    }

    public void removeOnTtsPlayStateListener(TtsPlayStateListener listener) {
        if (listeners != null && listener != null) {
            listeners.remove(listener);
        }
    }

    // 对外暴露状态查询
    public boolean isPlaying() {
        // Reads the volatile flag directly without posting to the worker, so it reflects the
        // latest setPlaying from any thread.
        return playing;
    }

    public boolean isEngineStarted() {
        return engineStarted;
    }
}
