/*
 * Hands out travel suggestion questions in random batches, without repeats until the whole pool
 * has been used. The constructor fills the pool once through loadQuestions. Each nextQuestions
 * call then draws from indexes not yet in usedIndexes and records the ones it returns, so the
 * round's state carries across calls on the same instance.
 */
package com.zalvarex.travel.repository;

import com.zalvarex.common.repository.BaseRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TravelQuestionRepository extends BaseRepository {
    public List questions;
    /**
     * Positions in questions already returned during the current round; they stay meaningful only
     * while the pool's order is unchanged.
     */
    public List usedIndexes;
    public Random random;
    /**
     * Upper bound on questions per call; zero or less makes every call return an empty list.
     */
    public int pickCount;

    public TravelQuestionRepository(int pickCount) {
        this.pickCount = pickCount;
        questions = new ArrayList();
        usedIndexes = new ArrayList();
        random = new Random();
        loadQuestions();
    }

    /**
     * Returns up to pickCount distinct questions. With the 79 built-in questions and pickCount 5,
     * fifteen calls use 75 and the sixteenth returns only the remaining 4. The seventeenth sees 79
     * used, clears the round and returns 5 again. An empty pool clears the round and returns an
     * empty list.
     */
    public List nextQuestions() {
        List result = new ArrayList();
        // Start a new round once every question has been handed out
        if (usedIndexes.size() >= questions.size()) {
            usedIndexes.clear();
        }
        List available = new ArrayList();
        for (int i = 0; i < questions.size(); i++) {
            if (!usedIndexes.contains(i)) {
                available.add(i);
            }
        }
        // Stops early when fewer than pickCount unused indexes remain, rather than reusing
        // questions from the current round.
        for (int i = 0; i < pickCount && !available.isEmpty(); i++) {
            int randomIndex = random.nextInt(available.size());
            // Each entry of available is a boxed Integer index, cast back to int.
            int questionIndex = (int) available.get(randomIndex);
            result.add(questions.get(questionIndex));
            usedIndexes.add(questionIndex);
            // randomIndex is a primitive int, so this removes by position in available rather than
            // by value, dropping exactly the entry just picked.
            available.remove(randomIndex);
        }
        return result;
    }

    /**
     * Appends the fixed Chinese-language travel questions; their order defines the indexes tracked
     * in usedIndexes. Being final, it cannot be overridden by a subclass even though the
     * constructor calls it. Calling it again would add duplicates to the pool.
     */
    public final void loadQuestions() {
        questions.add("北京有哪些必去的文化地标和特色胡同？");
        questions.add("上海外滩周边有哪些历史建筑值得打卡？");
        questions.add("如何规划成都三天两夜的美食文化之旅？");
        questions.add("西安的免费开放博物馆有哪些？");
        questions.add("广州珠江夜游的推荐路线和购票方式？");
        questions.add("杭州除了西湖还有哪些小众景点？");
        questions.add("重庆洪崖洞周边有哪些地道火锅店？");
        questions.add("南京夫子庙的历史背景和游览注意事项？");
        questions.add("苏州园林中哪个最值得深度游览？");
        questions.add("武汉黄鹤楼近期是否有夜间灯光秀活动？");
        questions.add("西安有哪些值得打卡的历史景点？");
        questions.add("大理的白族民俗有哪些值得体验？");
        questions.add("北京有哪些著名的历史古迹？");
        questions.add("上海有哪些新兴的网红打卡地？");
        questions.add("重庆除了洪崖洞，还有哪些隐秘打卡点？");
        questions.add("故宫需要提前预约吗？最新开放政策是？");
        questions.add("九寨沟一日游怎么规划路线最合理？");
        questions.add("敦煌莫高窟有哪些不为人知的历史典故？");
        questions.add("九寨沟的主要景点有哪些？");
        questions.add("黄山风景区的门票多少钱？几点开门？");
        questions.add("广州老字号早茶店有哪些？");
        questions.add("长沙扬帆夜市必吃的小吃有哪些？");
        questions.add("去西藏需要注意哪些饮食习俗？");
        questions.add("上海 3 日游怎么安排行程最充实？");
        questions.add("从成都到稻城亚丁，自驾还是坐飞机更方便？");
        questions.add("下周去三亚，需要带防晒衣还是雨伞？");
        questions.add("去高原地区旅游需要准备哪些物品？");
        questions.add("去苗寨旅游需要注意哪些文化差异？");
        questions.add("下周杭州的天气如何？需要带什么衣服？");
        questions.add("带孩子去北京，有哪些寓教于乐的地方？");
        questions.add("九寨沟什么时候人少且风景好？");
        questions.add("去三亚 5 天，住海景房的话预算怎么算？");
        questions.add("杭州除了西湖，还有哪些免费又出片的地方？");
        questions.add("在重庆如何花最少的钱玩遍热门景点？");
        questions.add("莫干山适合带娃的亲子民宿有哪些？");
        questions.add("去丽江住古城里，如何避免踩坑？");
        questions.add("去重庆旅游，住哪个区域出行最方便？");
        questions.add("去寺庙，穿着有什么讲究？");
        questions.add("在敦煌莫高窟拍照需要注意什么？");
        questions.add("去苏州，除了丝绸还有哪些值得带的手信？");
        questions.add("在海南离岛免税店购物，退税需要什么材料？");
        questions.add("去新疆草原拍照，穿什么颜色的衣服更上镜？");
        questions.add("在上海，有哪些人少但超有氛围感的拍照地？");
        questions.add("成都有哪些允许带狗入住的景区或酒店？");
        questions.add("去三亚遇到台风，哪些景点需要取消？");
        questions.add("兵马俑的建造者有哪些未解之谜？");
        questions.add("在成都，哪里可以感受老茶馆文化？");
        questions.add("在广州，哪个菜市场能买到最地道的广式腊味？");
        questions.add("故宫的儿童票是按年龄还是身高？1.2 米以下免费吗？");
        questions.add("去稻城亚丁前，需要提前吃红景天吗？");
        questions.add("在西藏布达拉宫附近能飞无人机吗？需要提前报备吗？");
        questions.add("厦门现在去要带薄外套吗？");
        questions.add("西藏七月需要带羽绒服吗？");
        questions.add("云南大理最近下雨多不多？");
        questions.add("青岛海边现在能下海游泳吗？");
        questions.add("新疆喀纳斯国庆节会下雪吗？");
        questions.add("内蒙古草原夏天晚上有多冷？");
        questions.add("北京烤鸭哪家最正宗？");
        questions.add("上海迪士尼怎么买便宜门票？");
        questions.add("成都看大熊猫几点去合适？");
        questions.add("西安回民街哪些小吃必吃？");
        questions.add("广州早茶推荐哪家老字号？");
        questions.add("杭州西湖边能骑共享单车吗？");
        questions.add("重庆从哪坐长江索道风景最好？");
        questions.add("南京中山陵需要爬山吗？");
        questions.add("苏州哪条古街最值得逛？");
        questions.add("武汉户部巷现在还有小吃吗？");
        questions.add("故宫门票提前几天预约？");
        questions.add("黄山风景区大巴最晚几点下山？");
        questions.add("乌镇西栅夜景几点亮灯？");
        questions.add("鼓浪屿船票怎么买不会被坑？");
        questions.add("张家界玻璃栈道小孩能走吗？");
        questions.add("丽江古城要收维护费吗？");
        questions.add("九寨沟里有没有吃饭的地方？");
        questions.add("敦煌莫高窟每天限流多少人？");
        questions.add("三亚蜈支洲岛潜水多少钱？");
        questions.add("桂林漓江游船选哪段风景好？");
        questions.add("长白山天池开放要看天气吗？");
        questions.add("泰山夜爬需要带手电筒吗？");
    }
}
