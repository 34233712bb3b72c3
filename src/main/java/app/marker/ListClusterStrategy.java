package app.marker;

import com.zalvarex.common.widget.map.ClusterItem;
import com.zalvarex.travel.bean.ScenicDetailsBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * description：列表模式
 * Only the scenic spots whose ids are in the given list (e.g. the stops of a tour line) stay
 * visible; they are drawn as in voice mode.
 */
public class ListClusterStrategy extends VoiceMarkerStrategy {

    public final Set<String> scenicIds = new HashSet<>();

    public ListClusterStrategy(List<String> scenicIds) {
        if (scenicIds != null) {
            this.scenicIds.addAll(scenicIds);
        }
    }

    @Override
    public Boolean isVisible(ClusterItem item) {
        return item instanceof ScenicDetailsBean && scenicIds.contains(((ScenicDetailsBean) item).scenicId);
    }
}
