/*
 * Map-screen variant of ScenicLevel2VM that uses a ScenicVipRepository and tells whether any
 * exhibit in the loaded list is hidden.
 */
package com.zalvarex.travel.viewModel;

import androidx.media3.common.util.UnstableApi;

import com.base.library.util.StringUtils;
import com.zalvarex.travel.bean.ScenicExhibitBean;
import com.zalvarex.travel.repository.ScenicVipRepository;


@UnstableApi
public class ScenicLevel2MapVM extends ScenicLevel2VM {
    public ScenicLevel2MapVM() {
        this.vipRepository = new ScenicVipRepository();
    }
    public String lastPreviewAudioId;
    public boolean hasHiddenExhibit() {
        //是否存在隐藏展馆
        if (!StringUtils.isEmptyList(this.exhibitList)) {
            for (ScenicExhibitBean exhibitBean : this.exhibitList) {
                // An allowDisplay of 0 marks a hidden exhibit hall; the first match ends the scan,
                // and an empty or missing list gives false.
                if (exhibitBean.allowDisplay == 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
