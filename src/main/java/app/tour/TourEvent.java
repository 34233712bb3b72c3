/*
 * Defines the analytics events the app reports, each with a code string, a page, a label, a level
 * and an optional extra note. getKey turns the code into the reporting key. Constants with codes
 * beginning with 2 form the page-view group and are all built with level 2. The map-operation
 * event is built with level 3, and every other constant keeps level 1. Enum constants are single
 * shared instances and every field and setter here is mutable, so any set call changes that event
 * for the whole process, not just for one report.
 */
package app.tour;

public enum TourEvent {

    //代码写入行为
    EVENT_CUSTOM("0",""),

    /**
     * 登录
     */
    //获取短信验证码
    EVENT_LOGIN_SMS("100001", "登录", "登录", "登录验证码"),
    //登录
    EVENT_LOGIN("100002", "登录", "登录", "登录"),

    //搜索
    EVENT_HOME_SEARCH_SCENIC("100102","首页地图","搜索","景区搜索"),
    EVENT_HOME_SEARCH_CITY("100103","首页地图","搜索","城市搜索"),

    //地图操作
    EVENT_HOME_MAP_OPERATION("100104","首页地图","地图操作",3),

    //语音讲解
    EVENT_HOME_CITY_VOICE_EXPLANATION("100105","首页地图","语音讲解"),

     //视频讲解
    EVENT_HOME_CITY_VIDEO("100106","首页地图","视频介绍"),

    //进入景区
    EVENT_IN_SENICE("100107","首页地图","进入景区"),



    //景点语音讲解
    EVENT_HOME_SCENIC_VOICE_EXPLANATION("100200","景区详情","语音讲解"),

    //景区导航
    EVENT_SENICE_ROUTE_PLANNING("100201","景区详情","导览路线"),

    //自动播
    EVENT_SENICE_PLAYER_IN_LOCATION("100202","景区详情","自动播"),

    //景点列表
    EVENT_SCANIC_ITEM_LIST("100203","景区详情","景点列表","景点列表"),

    //景区概览
    EVENT_SCANIC_OVERVIEW("100204","景区详情","景区概览","景区概览"),

    //景点导航
    EVENT_SUB_SCANIC_NAVIGATION("100205","景区详情","景点导航"),

    //景区导航
    EVENT_SCANIC_ROUTE_NAVIGATION("100206","景区详情","导览路线导航"),

    //vip弹窗
    EVENT_SCANIC_VIP_DIALOG("100207","景区详情","VIP弹窗","解锁景区会员"),

    //vip弹窗
    EVENT_SCANIC_AUDIO_VIP_DIALOG("100208","景点列表","VIP弹窗","解锁景区会员"),

    //分享弹窗
    EVENT_SCANIC_SHARE("100209","景区详情","分享弹窗","分享景区"),




    /**
     * 会员弹窗
     */
    //立即解锁
    EVENT_VIP_DIALOG_UNLOCK("100300", "会员弹窗", "立即解锁"),
    //关闭弹窗
    EVENT_VIP_DIALOG_CLOSE("100301", "会员弹窗", "关闭弹窗"),

    /**
     * 搭子
     */
    //点击搭子tab
    EVENT_DAZI_TAB("100400", "首页", "点击搭子"),


    /**
     * 路线规划
     */
    //出发地
    EVENT_ROUTE_PLANNING_PAGE_START_ADDRESS("100500", "路线规划", "出发地"),
    //途径地
    EVENT_ROUTE_PLANNING_PAGE_CHANNEL_ADDRESS("100501", "路线规划", "途径地"),
    //目的地
    EVENT_ROUTE_PLANNING_PAGE_END_ADDRESS("100502", "路线规划", "目的地"),
    //天数
    EVENT_ROUTE_PLANNING_PAGE_DAY("100503", "路线规划", "天数"),
    //获取行程设计
    EVENT_ROUTE_PLANNING_PAGE_CREAQTE("100504", "路线规划", "获取行程设计"),
    //保存行程单
    EVENT_ROUTE_PLANNING_PAGE_SAVE("100505", "路线规划", "保存行程单"),

    //=====================================页面上报事件=====================================

    //页面事件上报
    //启动页
    EVENT_PAGE_START("200000","启动页","启动页",2),

    //首页
    EVENT_PAGE_HOME("200010","首页","首页",2),
    //首页-智能导游
    EVENT_PAGE_TOUR_GUIDE("200011","首页-智能导游","智能导游",2),
    //首页-旅途畅听
    EVENT_PAGE_CHANG_TING("200012","首页-旅途畅听","旅途畅听",2),
    //首页-行程规划
    EVENT_PAGE_TRIP_PLANNING("200013","首页-行程规划","行程规划",2),
    //首页-我的
    EVENT_PAGE_USER("200014","首页-我的","我的",2),


    //景区-景区详情
    EVENT_PAGE_SCENIC_DETAIL("200100","景区-景区详情","景区详情",2),
    //景区-景区概览
    EVENT_PAGE_SCENIC_OVERVIEW("200101","景区-景区概览","景区概览",2),
    //景区-景区纠错
    EVENT_PAGE_SCENIC_CORRECTION_ERROR("200102","景区-景区纠错","景区纠错",2),
    //景区-名校列表
    EVENT_PAGE_SCENIC_UNIVERSITY_LIST("200103","景区-名校列表","名校列表",2),
    //景区-名校详情
    EVENT_PAGE_SCENIC_UNIVERSITY_DETAIL("200104","景区-名校详情","名校详情",2),


    //搜索-景区搜索
    EVENT_PAGE_SEARCH_SCENIC("200200","搜索-景区搜索","景区搜索",2),
    //搜索-城市搜索
    EVENT_PAGE_SEARCH_CITY("200201","搜索-城市搜索","城市搜索",2),

    //行程规划-我的行程
    EVENT_PAGE_PLANNING_LIST("200300","行程规划-我的行程","我的行程",2),
    //行程规划-文字
    EVENT_PAGE_PLANNING_DETAILS_TEXT("200301","行程规划-文字","行程规划-文字",2),
    //行程规划-地图
    EVENT_PAGE_PLANNING_DETAILS_MAP("200302","行程规划-地图","行程规划-地图",2),

    //个人中心-设置
    EVENT_PAGE_USER_SETTING("200400","个人中心-设置","设置",2),
    //个人中心-意见反馈
    EVENT_PAGE_USER_FEEK_BACK("200401","个人中心-意见反馈","意见反馈",2),
    //个人中心-个人资料
    EVENT_PAGE_USER_INFO("200402","个人中心-个人资料","个人资料",2),
    //个人中心-会员激活码
    EVENT_PAGE_VIP_ACTIVATION_CODE("200403","个人中心-会员激活码","会员激活码",2),

    /**
     * END and EVENT_CUSTOM both use code "0", so getKey gives tour_event_0 for each. END has an
     * empty page and label.
     */
    END("0", "", "");


    /**
     * Prepended to code by getKey. As an instance field, each constant holds its own copy.
     */
    public String eventPrefix="tour_event_";//事件前缀

    /**
     * Stays 1 unless the constant is built through the int overload, which the page-view constants
     * call with 2.
     */
    public int level = 1;//事件级别
    public String code;//事件编码
    public String label;//事件标识
    public String page;//事件所在页面
    public String extra;//事件额外说明字段
    /**
     * Starts true for every constant. Only setEnabled changes it, and that change is seen by every
     * user of the constant.
     */
    public boolean enabled = true;//是否启用


    /**
     * Builds a new array on each call, so callers may change the array freely. The list is written
     * by hand and currently holds every constant in declaration order. A newly declared constant
     * appears here only when it is added to this list.
     */
    public static TourEvent[] getAll() {
        return new TourEvent[]{EVENT_CUSTOM, EVENT_LOGIN_SMS, EVENT_LOGIN, EVENT_HOME_SEARCH_SCENIC,
                EVENT_HOME_SEARCH_CITY, EVENT_HOME_MAP_OPERATION,EVENT_HOME_CITY_VOICE_EXPLANATION,EVENT_HOME_CITY_VIDEO,EVENT_IN_SENICE,
                EVENT_HOME_SCENIC_VOICE_EXPLANATION,EVENT_SENICE_ROUTE_PLANNING,
                EVENT_SENICE_PLAYER_IN_LOCATION,
                EVENT_SCANIC_ITEM_LIST,EVENT_SCANIC_OVERVIEW,EVENT_SUB_SCANIC_NAVIGATION,
                EVENT_SCANIC_ROUTE_NAVIGATION,EVENT_SCANIC_VIP_DIALOG,EVENT_SCANIC_AUDIO_VIP_DIALOG,
                EVENT_SCANIC_SHARE,
                EVENT_VIP_DIALOG_UNLOCK, EVENT_VIP_DIALOG_CLOSE, EVENT_DAZI_TAB,
                EVENT_ROUTE_PLANNING_PAGE_START_ADDRESS, EVENT_ROUTE_PLANNING_PAGE_CHANNEL_ADDRESS,
                EVENT_ROUTE_PLANNING_PAGE_END_ADDRESS, EVENT_ROUTE_PLANNING_PAGE_DAY,
                EVENT_ROUTE_PLANNING_PAGE_CREAQTE, EVENT_ROUTE_PLANNING_PAGE_SAVE,

                EVENT_PAGE_START,EVENT_PAGE_HOME,EVENT_PAGE_TOUR_GUIDE,EVENT_PAGE_CHANG_TING,
                EVENT_PAGE_TRIP_PLANNING,EVENT_PAGE_USER,EVENT_PAGE_SCENIC_DETAIL,EVENT_PAGE_SCENIC_OVERVIEW,
                EVENT_PAGE_SCENIC_CORRECTION_ERROR,EVENT_PAGE_SCENIC_UNIVERSITY_LIST,EVENT_PAGE_SCENIC_UNIVERSITY_DETAIL,
                EVENT_PAGE_SEARCH_SCENIC,EVENT_PAGE_SEARCH_CITY,EVENT_PAGE_PLANNING_LIST,EVENT_PAGE_PLANNING_DETAILS_TEXT,
                EVENT_PAGE_PLANNING_DETAILS_MAP,EVENT_PAGE_USER_SETTING,EVENT_PAGE_USER_FEEK_BACK,
                EVENT_PAGE_USER_INFO,EVENT_PAGE_VIP_ACTIVATION_CODE,
                END};
    }

    /**
     * Leaves page and extra null and level at 1. Only EVENT_CUSTOM uses this form.
     */
    TourEvent(String code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * The second argument is the page and the third is the label, although label is assigned
     * first. Extra stays null.
     */
    TourEvent(String code, String page, String label) {
        this.code = code;
        this.label = label;
        this.page = page;
    }

    /**
     * Chosen over the String overload when the fourth argument is an int, as with
     * EVENT_HOME_MAP_OPERATION and level 3.
     */
    TourEvent(String code, String page, String label, int level) {
        this.code = code;
        this.label = label;
        this.page = page;
        this.level = level;
    }


    /**
     * Chosen when the fourth argument is a String, as with EVENT_LOGIN_SMS and its
     * verification-code note. Level stays 1.
     */
    TourEvent(String code, String page, String label, String extra) {
        this.code = code;
        this.label = label;
        this.page = page;
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Returns this for chaining. The value stays on the shared constant until it is set again, so
     * a later report of the same event still carries it.
     */
    public TourEvent setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    /**
     * Joins the prefix and the code, so EVENT_LOGIN gives tour_event_100002. Because setCode
     * changes code on the shared constant, it changes the key for every later caller.
     */
    public String getKey() {
        return eventPrefix + code;
    }

    public String getLabel() {
        return label;
    }

    public TourEvent setCode(String code) {
        this.code = code;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public TourEvent setLevel(int level) {
        this.level = level;
        return this;
    }

    public String getPage() {
        return page;
    }

    public TourEvent setPage(String page) {
        this.page = page;
        return this;
    }

    public TourEvent setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }


}
