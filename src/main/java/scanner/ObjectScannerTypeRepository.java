package scanner;

import com.zalvarex.objscan.R;
import com.zalvarex.objscan.model.ObjectScannerType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The scanner types the object scanner offers, in tab order. Each id is the source the recognition
 * answer is asked with (3 animal, 4 plant, 5 fungi, 6 everything); type is the value the "type"
 * extra filters by.
 */
public class ObjectScannerTypeRepository {
    private static volatile ObjectScannerTypeRepository instance;

    private final List<ObjectScannerType> scannerTypes;

    private ObjectScannerTypeRepository() {
        List<ObjectScannerType> types = new ArrayList<>();
        types.add(new ObjectScannerType("6", "万物", "all", R.mipmap.objscan_image_outline_all, R.mipmap.objscan_image_demonstration_all));
        types.add(new ObjectScannerType("3", "动物", "animal", R.mipmap.objscan_image_outline_animal, R.mipmap.objscan_image_demonstration_animal));
        types.add(new ObjectScannerType("4", "植物", "plant", R.mipmap.objscan_image_outline_plant, R.mipmap.objscan_image_demonstration_plant));
        types.add(new ObjectScannerType("5", "菌菇", "fungi", R.mipmap.objscan_image_outline_fungus, R.mipmap.objscan_image_demonstration_fungus));
        scannerTypes = Collections.unmodifiableList(types);
    }

    public static ObjectScannerTypeRepository getInstance() {
        if (instance == null) {
            synchronized (ObjectScannerTypeRepository.class) {
                if (instance == null) {
                    instance = new ObjectScannerTypeRepository();
                }
            }
        }
        return instance;
    }

    public List<ObjectScannerType> getScannerTypes() {
        return scannerTypes;
    }
}
