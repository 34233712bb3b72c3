/*
 * Supplies the fixed option lists for an itinerary preferences dialog: nine trip-style tags, three
 * trip-pacing hints and three budget hints. The constructor builds all three once with
 * Arrays.asList, so the getters return fixed-size lists.
 */
package com.zalvarex.itinerary.viewModel;

import com.zalvarex.common.base.BaseViewModel;

import java.util.Arrays;
import java.util.List;

public class ItinearayOptionalDialogViewModel extends BaseViewModel {
    public List getBudgetHints() {
        return budgetHints;
    }

    public List budgetHints;

    public List getTags() {
        return tags;
    }

    public List tags;

    public List getPlanHints() {
        return planHints;
    }

    public List planHints;

    public ItinearayOptionalDialogViewModel() {
        tags = Arrays.asList("家庭出游","休闲躺平","历史人文", "经典必玩","蜜月旅行","美食寻味","拍照出片","小众打卡","自然风光");
        planHints = Arrays.asList("追求高效规划，行程紧凑且丰富","希望主次分明，兼顾效率与休息","喜欢灵活自由，享受旅行慢节奏");
        budgetHints=Arrays.asList("精打细算：省钱才是王道","弹性预算：该省省该花花","品质出行：预算不设上限");
    }
}
