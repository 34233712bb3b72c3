/*
 * Supplies a fixed list of seven interest options and converts between a comma-separated string of
 * their names and either list positions or a server update request. getSelectedIndexes reads a
 * saved string back into positions, and saveInterests writes the chosen options in the same
 * comma-joined form.
 */
package com.zalvarex.travel.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.base.library.http.model.IResultData;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.tarvel.R;
import app.scenic.api.ScenicApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterestSettingVM extends BaseViewModel {
    public List<FunctionBean> interests;

    public InterestSettingVM() {
        // The order of this list sets the indexes that getSelectedIndexes returns.
        interests = new ArrayList<FunctionBean>();
        interests.add(new FunctionBean(R.mipmap.travel_image_interest_historical, "历史典故"));
        interests.add(new FunctionBean(R.mipmap.travel_image_interest_celebrity, "城市名人"));
        interests.add(new FunctionBean(R.mipmap.travel_image_interest_cuisine, "美食起源"));
        interests.add(new FunctionBean(R.mipmap.travel_image_interest_landmark, "城市地标"));
        interests.add(new FunctionBean(R.mipmap.travel_image_interest_street, "市井生活"));
        interests.add(new FunctionBean(R.mipmap.travel_image_interest_legend, "民间传说"));
        interests.add(new FunctionBean(R.mipmap.travel_image_interest_customs, "非遗文化"));
    }

    public List getSelectedIndexes(String text) {
        if (!TextUtils.isEmpty(text)) {
            String[] strings = text.split(",");
            List<Integer> indexes = new ArrayList<>();
            // Looping over the options on the outside gives indexes in list order, not text order,
            // with each at most once; unknown names are ignored. Example: text naming the fourth
            // option and then the first yields [0, 3].
            for (int position = 0; position < interests.size(); position++) {
                for (int delta = 0; delta < strings.length; delta++) {
                    String name = interests.get(position).name;
                    if (name.equals(strings[delta])) {
                        indexes.add(position);
                        break;
                    }
                }
            }
            return indexes;
        }
        return new ArrayList<>();
    }

    public LiveData<IResultData<Object>> saveInterests(List interestBeans) {
        String text = null;
        // Items must be FunctionBean; names are joined with bare commas, so two items give "A,B".
        // With nothing chosen, the map is sent without an interests key.
        if (!StringUtils.isEmptyList(interestBeans)) {
            for (int i = 0; i < interestBeans.size(); i++) {
                FunctionBean bean = (FunctionBean) interestBeans.get(i);
                text = (text == null) ? bean.name : (text + "," + bean.name);
            }
        }
        Map map = new HashMap();
        if (!TextUtils.isEmpty(text)) {
            map.put("interests", text);
        }
        return request(getApi(ScenicApi.class).updateInterests(map));
    }
}
