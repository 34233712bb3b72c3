/*
 * Holds the inputs of a trip-planning form (route type, start, destination, via stops, days,
 * must-visit spots, theme), sends them to build a route plan, and renders the returned plan text
 * with highlighted, clickable spot names. Changing the destination or via stops clears the city,
 * plan and must-visit results that were built for the old values. requestCities fetches
 * recommended spots for the destination plus via stops into cityResult. requestRoutePlan posts its
 * outcome to planData and stores the plan's id and title. scheduleTextRender debounces rendering
 * onto a private background thread, which calls highlightScenics and posts the Spannable to
 * routeText; onCleared stops that thread.
 */
package com.zalvarex.travel.viewModel;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.Spannable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.util.UnstableApi;

import app.scenic.api.ChatApi;
import app.scenic.api.ScenicApi;

import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.tarvel.R;
import com.zalvarex.travel.bean.RoutePlanningDayV2;
import com.zalvarex.travel.bean.RoutePlanningItemV2;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.bean.SearchBean;

import error.ErrorCode;

import io.noties.markwon.Markwon;
import io.noties.markwon.core.CorePlugin;

import net.ellazo.NetworkClient;

import span.LabelImageSpan;
import span.SpanClickListener;
import span.SpanUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoutePlanningVM extends BaseViewModel {
    /**
     * Value 1 selects a self-drive trip, and only that type sends start, searchWay and via stops
     * in requestRoutePlan; any other value is sent as the other trip type.
     */
    public int routeType = 1; //1 自驾游,否则自由行
    public ObservableField<String> start = new ObservableField<>(); //出发地
    public ObservableField<String> end = new ObservableField<>(); //目的地
    public MutableLiveData<List<SearchBean>> pathway = new MutableLiveData<>();//途经站点
    public ObservableField<Integer> days = new ObservableField<>();
    /**
     * Raw-typed holder; within this class it is only reset to null, in setEnd and setPathway.
     */
    public MutableLiveData planResult = new MutableLiveData<>();
    public MutableLiveData<IResultData> cityResult = new MutableLiveData<>();
    public MutableLiveData<List<ScenicDetailsBean>> mustVisitScenics = new MutableLiveData<>(); //必去景点
    public MutableLiveData<FunctionBean> theme = new MutableLiveData<>(); //出游主题
    public MutableLiveData<IResultData> planData = new MutableLiveData<>();
    /**
     * Filled from the "id" and "title" entries of a successful createRoutePlan response.
     */
    public String routeId, routeTitle;
    public MutableLiveData<Spannable> routeText = new MutableLiveData<>();

    /**
     * Ignores null and an unchanged destination, so setting the same city again keeps the
     * must-visit and via selections. Otherwise every result tied to the old destination is
     * cleared, including the via stops. It uses setValue, so it must be called on the main thread.
     */
    public void setEnd(String end) {
        if(end == null || end.equals(this.end.get())){
            return;
        }
        this.end.set(end);
        cityResult.setValue(null);
        // postValue here means the null reaches planResult observers slightly later than the
        // setValue clears around it.
        planResult.postValue(null);
        mustVisitScenics.setValue(null);
        // This also repeats the three clears above, which are already null at this point.
        setPathway(null);
    }

    /**
     * Any change of via stops, including null, resets the recommended cities, the plan and the
     * must-visit picks. It uses setValue, so it must be called on the main thread.
     */
    public void setPathway(List<SearchBean> pathway) {
        this.pathway.setValue(pathway);
        cityResult.setValue(null);
        planResult.postValue(null);
        mustVisitScenics.setValue(null);
    }

    /**
     * Built lazily on first use in highlightScenics, which runs on the render thread, with only
     * the core plugin.
     */
    public Markwon markwon;
    /**
     * Renders content as Markdown, then marks every occurrence of each spot name in the rendered
     * text. Spots with haveScenic true get a tap handler that opens the detail page for their
     * scenicId, the location icon and a blue label span; the others only get the main colour.
     * Positions are searched in the rendered plain text rather than the Markdown source, so markup
     * characters cannot shift them.
     */
    public final Spannable highlightScenics(String content, List<RoutePlanningItemV2> scenicList) {
        if (markwon == null) {
            markwon = Markwon.builder(MainApplication.mainApplication).usePlugin(CorePlugin.create()).build();
        }
        // Each backslash followed by n in the response is turned into a real line break before
        // parsing.
        Spannable spannable =  (Spannable) markwon.toMarkdown(content.toString().replace("\\n","\n"));
        // With no spot list the rendered Markdown is returned as is.
        if (StringUtils.isEmptyList(scenicList)) return spannable;
        // One drawable, bounded to its intrinsic size, is shared by every icon span.
        Drawable drawable = MainApplication.mainApplication.getDrawable(R.mipmap.travel_icon_location_blue);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        String str = spannable.toString();
        for (RoutePlanningItemV2 item:scenicList){
            int index = 0;
            // Each search starts one past the previous hit and the loop ends when indexOf returns
            // -1; in "go A, then A" the name "A" is found at 3 and 11, and the search from 12 ends
            // the loop.
            while (index != -1){
                index = str.indexOf(item.searchName,++index);
                if(index != -1){
                    if(item.haveScenic != null && item.haveScenic){
                        SpanUtil.setClickable(spannable, index, index + item.searchName.length(), new SpanClickListener() {
                            @OptIn(markerClass = UnstableApi.class)
                            @Override
                            public void onClick(@NonNull View widget) {
                                ServiceRouter.getInstance().getTravelService().goScenicDetailPage(widget.getContext(), item.scenicId,null); //跳转到景点详情
                            }
                        });

                        // Places the icon at the start of the name.
                        SpanUtil.setImage(spannable, drawable, index, index);
                        // A LabelImageSpan carrying the name and the blue text colour covers the
                        // same range as the clickable span.
                        LabelImageSpan my = new LabelImageSpan(drawable, 0, 0);
                        my.setText(item.searchName);
                        my.setTextColor(MainApplication.mainApplication.getColor(com.base.library.R.color.blue));
                        spannable.setSpan(my,index,index + item.searchName.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else{
                        spannable.setSpan(spannable,index,index + item.searchName.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Spots without a page are only coloured with mainColor and are not
                        // clickable.
                        SpanUtil.setForegroundColor(spannable,MainApplication.mainApplication.getColor(com.base.library.R.color.mainColor),index, index + item.searchName.length()); //景点高亮
                    }
                }
            }
        }
        return spannable;
    }

    /**
     * Builds the request map from the form fields and sends it to createRoutePlan. Must-visit
     * names and ids go as String arrays split from comma joins, the theme goes as its tag, and
     * days and type go as strings. On success, routeId and routeTitle are read from the response
     * map before planData is posted. Data that is missing or not a Map is reported as a system
     * error instead.
     */
    public void requestRoutePlan(){
        Map map = new HashMap();
        if(routeType == 1){//自驾游
            map.put("start",start.get());
            map.put("searchWay","default");
        }
        map.put("end",end.get());
        // Concatenation turns the count into text, e.g. 3 becomes "3".
        map.put("days","" + days.get());
        map.put("type","" + routeType);
        map.put("typeDesc",routeType == 1 ? "自驾游" : "自由行");
        // Example: spots with ids 11 and 12 give mustVisitScenicIds ["11","12"], with the names in
        // the same order.
        if(!StringUtils.isEmptyList((List) mustVisitScenics.getValue())){
            String mustVisitScenicIds = StringUtils.join((List) mustVisitScenics.getValue(), ",", new StringUtils.ItemFormatter() {
                @Override
                public String formatItem(int index, Object item) {
                    return ((ScenicDetailsBean) item).scenicId;
                }
            }); //必去景点
            map.put("mustVisitScenicNames",StringUtils.join((List) mustVisitScenics.getValue(), ",", new StringUtils.ItemFormatter() {
                @Override
                public String formatItem(int index, Object item) {
                    return ((ScenicDetailsBean) item).getShowName();
                }
            }).split(","));
            map.put("mustVisitScenicIds",mustVisitScenicIds.split(","));//必去景点ID
        }
        // Via stops are sent only for self-drive trips, as one comma-joined string of names such
        // as "Hangzhou,Suzhou".
        if(routeType == 1 && !StringUtils.isEmptyList((List) pathway.getValue())){
            map.put("pathway",StringUtils.join((List) pathway.getValue(), ",", new StringUtils.ItemFormatter() {
                @Override
                public String formatItem(int index, Object item) {
                    return ((SearchBean) item).name;
                }
            }));
        }
        if(theme.getValue() != null){
            map.put("theme","" + theme.getValue().tag);
        }
        request(getApi(ChatApi.class).createRoutePlan(map), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                try {
                    // A cast failure here, such as non-Map data or a non-String id, falls into the
                    // catch below.
                    routeId = (String) ((Map)data.getData()).get("id");
                    routeTitle = (String) ((Map)data.getData()).get("title");
                    planData.postValue(data);
                } catch (Exception e) {
                    planData.postValue(ResponseData.createError(ErrorCode.ERROR_CODE_SYSTEM));
                }
            }
            @Override
            public void onFailure(IResultData data) {
                planData.postValue(data);
            }
        });
    }

    /**
     * Comma-joined display names of the must-visit spots, such as "A,B" with no trailing comma, or
     * "" when none are picked.
     */
    public String getMustVisitNames(){
        return StringUtils.isEmptyList((List)mustVisitScenics.getValue()) ? "" : StringUtils.join((List) mustVisitScenics.getValue(), ",", new StringUtils.ItemFormatter() {
            @Override
            public String formatItem(int index, Object item) {
                return ((ScenicDetailsBean) item).getShowName();
            }
        }); //必去景点
    }

    public HandlerThread handlerThread;
    public Handler handler;
    /**
     * Starts a dedicated looper thread and handler on the first call. Each call drops any render
     * still pending (what 1) and queues a new one 50 ms later, so a burst of calls within 50 ms
     * renders only the last text. The handler gathers spots from all days, skipping null items and
     * names already covered, then highlights on this background thread.
     */
    public void scheduleTextRender(String text, List<RoutePlanningDayV2> routePlanningList) {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("routePlanningText");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    Map map = (Map) msg.obj;
                    List<RoutePlanningDayV2> routePlanningList = (List<RoutePlanningDayV2>) map.get("routePlanningList");
                    String chatMsg = (String) map.get("plant");
                    List<RoutePlanningItemV2> scenics = new ArrayList();
                    if(!StringUtils.isEmptyList(routePlanningList)){
                        for (RoutePlanningDayV2 planning: routePlanningList){
                            if(StringUtils.isEmptyList(planning.scenicInfoResList)) continue;
                            for (RoutePlanningItemV2 item:planning.scenicInfoResList) {
                                if(item == null) continue;
                                boolean add = true;
                                for (int i=0; i<scenics.size();i++){
                                    RoutePlanningItemV2 s = scenics.get(i);
                                    // An item is skipped when its name equals a kept name, or when
                                    // it has no scenic page and its name contains a kept name;
                                    // with "West Lake" kept, a page-less "West Lake Park" is
                                    // dropped, but one with a page is kept.
                                    if(item.searchName.indexOf(s.searchName) >= 0 && (item.haveScenic == null || !item.haveScenic) || item.searchName.equals(s.searchName)){
                                        add = false;
                                    }
                                }
                                if(add)scenics.add(item);
                            }
                        }
                    }
                    // This runs on the handler thread, so routeText is updated with postValue.
                    Spannable text = highlightScenics(chatMsg, scenics);
                    routeText.postValue(text);
                }
            };
        }
        handler.removeMessages(1);
        Message message = new Message();
        message.what = 1;
        Map<String ,Object> map = new HashMap<>();
        // The keys "plant" and "routePlanningList" must match the ones handleMessage reads.
        map.put("plant",text);
        map.put("routePlanningList",routePlanningList);
        message.obj = map;
        handler.sendMessageDelayed(message, 50);
    }

    public List<FunctionBean> themes;
    /**
     * Builds the six theme choices, tagged 1 to 6, once and then reuses the list. The chosen
     * entry's tag is what requestRoutePlan sends as "theme".
     */
    public List<FunctionBean> getThemeList(){
        if(StringUtils.isEmptyList(themes)){
            themes = new ArrayList<>();
            themes.add(new FunctionBean(R.drawable.travel_icon_route_theme_parent_child,"亲子游乐").setTag(1));
            themes.add(new FunctionBean(R.drawable.travel_icon_route_theme_leisure,"休闲娱乐").setTag(2));
            themes.add(new FunctionBean(R.drawable.travel_icon_route_theme_culture,"文化体验").setTag(3));
            themes.add(new FunctionBean(R.drawable.travel_icon_route_theme_landmark,"地标打卡").setTag(4));
            themes.add(new FunctionBean(R.drawable.travel_icon_route_theme_honeymoon,"蜜月出行").setTag(5));
            themes.add(new FunctionBean(R.drawable.travel_icon_route_theme_nature,"自然探索").setTag(6));
        }
        return themes;
    }

    //获取途径列表
    public String getPathwayNames(){
        // Each name is followed by a comma, so stops A and B give "A,B,"; with no stops the result
        // is "".
        StringBuilder pathwayNames = new StringBuilder();
        if(pathway.getValue() != null && pathway.getValue().size() > 0){
            for (SearchBean bean: pathway.getValue()){
                pathwayNames.append(bean.name + ",");
            }
        }
        return pathwayNames.toString();
    }

    /**
     * Asks for recommended spots in the destination followed by each via stop name, passing type
     * through. Success and failure responses both land in cityResult, so the observer has to tell
     * them apart.
     */
    public void requestCities(String type){
        Map<String,Object> map = new HashMap<>();
        List<String> strs = new ArrayList<>();
        strs.add(end.get());
        if(!StringUtils.isEmptyList(pathway.getValue())){
            for (SearchBean s : pathway.getValue()){
                strs.add(s.name);
            }
        }
        map.put("cityNames", strs);
        map.put("type", type);
        request(getApi(ScenicApi.class).getRecommendScenics(map), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                cityResult.postValue(data);
            }

            @Override
            public void onFailure(IResultData data) {
                cityResult.postValue(data);
            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Queued renders are dropped before the looper quits. Both fields are nulled, so a later
        // scheduleTextRender would start a fresh thread.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null); // 清除所有任务
            handler = null;
        }
        if (handlerThread != null) {
            handlerThread.quit(); // 正确关闭线程
            handlerThread = null;
        }
    }

}
