/*
 * Builds and parses string group IDs of the form type:id[:id...], where the type is one of a fixed
 * set of names and the remaining segments are business IDs. A lazily filled map links each type
 * name to a GroupIDBean holding a numeric type ID and an adaptation strategy number. Parsing takes
 * the text before the first colon, looks up its bean and lets the bean split the rest. Helpers
 * test whether an ID belongs to a type or names a given business ID, and create city or
 * listen-freely IDs. Some type names are a prefix plus an underscore, so prefix checks match
 * several types at once.
 */
package com.zalvarex.travel.audio;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AudioGroupIDFactory {
    public static final String GROUP_TYPE_SCENIC = "Scenic";
    public static final String GROUP_TYPE_CITY = "City";
    /**
     * Separates the type from the business IDs and the business IDs from each other; no segment
     * may contain it, or parsing splits that segment apart.
     */
    public static final String GROUP_TYPE_ID_INVTERVAL = ":";
    public static final String GROUP_TYPE_INVTERVAL = "_";
    public static final String GROUP_TYPE_LISTEN_FREELY = "ListenFreely";
    public static final String GROUP_TYPE_MUSEUM = "MuseumType_MUSEUM";
    public static final String GROUP_TYPE_MUSEUM_HALL = "MuseumType_HALL";
    public static final String GROUP_TYPE_MUSEUM_SHOWPIECE = "MuseumType_SHOWPIECE";
    private static final String GROUP_TYPE_MUSEUM_TYPE = "MuseumType";
    private static final String GROUP_TYPE_SCENIC_TYPE = "ScenicType";
    /**
     * Yields "ScenicType_Level2"; the same prefix and underscore make checkTypeScenicType match
     * all three ScenicType_ names.
     */
    public static final String GROUP_TYPE_SCENIC_LEVEL_2 = GROUP_TYPE_SCENIC_TYPE + GROUP_TYPE_INVTERVAL + "Level2";
    public static final String GROUP_TYPE_SCENIC_STORY = GROUP_TYPE_SCENIC_TYPE + GROUP_TYPE_INVTERVAL + "Sotry";
    public static final String GROUP_TYPE_SCENIC_AUTOMATIC = GROUP_TYPE_SCENIC_TYPE + GROUP_TYPE_INVTERVAL + "automatic";

    public static final String GROUP_TYPE_UNIVERSITY_ALUMNI = "UniversityAlumni";
    public static final String GROUP_TYPE_UNIVERSITY_COPYWRITING = "UniversityCopywriting";
    public static final String GROUP_TYPE_UNIVERSITY_HISTORY = "UniversityHistory";

    private static AudioGroupIDFactory mInstance = null;

    private AudioGroupIDFactory() {
    }

    public static AudioGroupIDFactory getInstance() {
        if (mInstance == null) {
            synchronized (AudioGroupIDFactory.class) {
                if (mInstance == null) {
                    mInstance = new AudioGroupIDFactory();
                }
            }
        }
        return mInstance;
    }


    /**
     * True for IDs of type "Scenic" and for any ID starting with "ScenicType_", such as
     * "ScenicType_Level2:7".
     */
    public boolean checkTypeScenicType(String groupId) {
        if (groupId == null)
            return false;
        if (checkTypeScenic(groupId)) {
            return true;
        }
        return groupId.startsWith(GROUP_TYPE_SCENIC_TYPE + GROUP_TYPE_INVTERVAL);
    }

    public boolean checkTypeMuseumType(String groupId) {
        if (groupId == null)
            return false;
        // A bare prefix test, so it matches all three MuseumType_ names and any other string that
        // starts with "MuseumType".
        return groupId.startsWith(GROUP_TYPE_MUSEUM_TYPE);
    }

    /**
     * Holds one type's name, numeric type ID and adaptation strategy, and does the string building
     * and splitting for IDs of that type.
     */
    public static class GroupIDBean {
        public String typeId;
        public String groupType;
        /**
         * Stays 0 for beans built with the two-argument constructor.
         */
        public int adaptationStrategy = 0;

        public GroupIDBean(String groupType, String typeId) {
            this.typeId = typeId;
            this.groupType = groupType;
        }

        public GroupIDBean(String groupType, String typeId, int adaptationStrategy) {
            this.typeId = typeId;
            this.groupType = groupType;
            this.adaptationStrategy = adaptationStrategy;
        }

        public String getGroupIdTypeId() {
            return typeId;
        }

        /**
         * Null business IDs are skipped and the trailing separator is trimmed; on a City bean,
         * ("42", null, "7") gives "City:42:7", while only null IDs give "City:" with nothing after
         * the separator. An empty type or no arguments gives null.
         */
        public String createGroupId(String... businessIds) {
            if (TextUtils.isEmpty(groupType) || businessIds == null || businessIds.length == 0)
                return null;
            StringBuilder stringBuilder = new StringBuilder();
            for (String id : businessIds) {
                if (id != null) {
                    stringBuilder.append(id).append(GROUP_TYPE_ID_INVTERVAL);
                }
            }
            String ids = "";
            if (stringBuilder.length() > 0) {
                ids = stringBuilder.substring(0, stringBuilder.length() - 1);
            }
            return groupType + GROUP_TYPE_ID_INVTERVAL + ids;
        }

        public boolean checkGroupId(String groupId, String businessId) {
            if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(businessId)) {
                return false;
            }
            // Only the first business ID is compared, so "City:42:7" matches businessId "42" but
            // not "7".
            String[] split = groupId.split(GROUP_TYPE_ID_INVTERVAL);
            if (split.length < 2) {
                return false;
            }
            if (this.groupType.equals(split[0]) && businessId.equals(split[1])) {
                return true;
            }
            return false;
        }

        public boolean checkType(String groupId) {
            if (TextUtils.isEmpty(groupId)) {
                return false;
            }
            String[] split = groupId.split(GROUP_TYPE_ID_INVTERVAL);
            // A string made only of separators, such as "::", splits to an empty array, which the
            // length check rejects.
            if (TextUtils.isEmpty(this.groupType) || TextUtils.isEmpty(groupId) || split.length <= 0) {
                return false;
            }
            if (this.groupType.equals(split[0])) {
                return true;
            }
            return false;
        }

        public String getBusinessId(String groupId) {
            if (TextUtils.isEmpty(groupId)) {
                return null;
            }
            String[] split = groupId.split(GROUP_TYPE_ID_INVTERVAL);
            // Needs a type and at least one ID; "City:" splits to just ["City"] because
            // String.split drops trailing empty strings, so it gives null.
            if (split.length >= 2)
                return split[1];
            return null;
        }

        public String[] getBusinessIds(String groupId) {
            if (TextUtils.isEmpty(groupId)) {
                return null;
            }
            String[] split = groupId.split(GROUP_TYPE_ID_INVTERVAL);
            // Returns every segment after the type, for example ["42", "7"] for "City:42:7".
            if (split.length >= 2)
                return Arrays.copyOfRange(split, 1, split.length);
            return null;
        }

    }

    /**
     * Filled and read only inside getGroupIdBeanByType, which is synchronized.
     */
    Map<String, GroupIDBean> mapGroupIDBean;

    /**
     * Fills the map on the first call, or whenever it is found empty, then returns the bean for
     * the exact type name; unknown types and a null type give null.
     */
    public synchronized GroupIDBean getGroupIdBeanByType(String type) {
        if (mapGroupIDBean == null || mapGroupIDBean.size() == 0) {
            mapGroupIDBean = new HashMap<>();
            mapGroupIDBean.put(GROUP_TYPE_SCENIC, new GroupIDBean(GROUP_TYPE_SCENIC, "1"));
            mapGroupIDBean.put(GROUP_TYPE_CITY, new GroupIDBean(GROUP_TYPE_CITY, "2", 1));
            mapGroupIDBean.put(GROUP_TYPE_LISTEN_FREELY, new GroupIDBean(GROUP_TYPE_LISTEN_FREELY, "3", 6));
            mapGroupIDBean.put(GROUP_TYPE_UNIVERSITY_ALUMNI, new GroupIDBean(GROUP_TYPE_UNIVERSITY_ALUMNI, "4", 3));
            mapGroupIDBean.put(GROUP_TYPE_UNIVERSITY_COPYWRITING, new GroupIDBean(GROUP_TYPE_UNIVERSITY_COPYWRITING, "5", 1));
            mapGroupIDBean.put(GROUP_TYPE_UNIVERSITY_HISTORY, new GroupIDBean(GROUP_TYPE_UNIVERSITY_HISTORY, "6", 3));

            mapGroupIDBean.put(GROUP_TYPE_SCENIC_LEVEL_2, new GroupIDBean(GROUP_TYPE_SCENIC_LEVEL_2, "7"));
            mapGroupIDBean.put(GROUP_TYPE_SCENIC_STORY, new GroupIDBean(GROUP_TYPE_SCENIC_STORY, "8"));
            mapGroupIDBean.put(GROUP_TYPE_SCENIC_AUTOMATIC, new GroupIDBean(GROUP_TYPE_SCENIC_AUTOMATIC, "9"));

            mapGroupIDBean.put(GROUP_TYPE_MUSEUM, new GroupIDBean(GROUP_TYPE_MUSEUM, "10"));
            mapGroupIDBean.put(GROUP_TYPE_MUSEUM_HALL, new GroupIDBean(GROUP_TYPE_MUSEUM_HALL, "11"));
            mapGroupIDBean.put(GROUP_TYPE_MUSEUM_SHOWPIECE, new GroupIDBean(GROUP_TYPE_MUSEUM_SHOWPIECE, "12", 1));
        }
        return mapGroupIDBean.get(type);
    }

    /**
     * A null or unparseable ID gives a null type, which the lookup turns into a null bean.
     */
    public GroupIDBean getGroupIdBean(String groupId) {
        String groupType = getGroupType(groupId);
        return getGroupIdBeanByType(groupType);
    }

    public String getGroupType(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }
        String[] split = groupId.split(GROUP_TYPE_ID_INVTERVAL);
        // An ID without a business part, such as "City" or "City:", gives null, so every lookup
        // derived from it treats the ID as unknown.
        if (split.length >= 2) {
            return split[0];
        }
        return null;

    }

    /**
     * Returns null for an unregistered type; a null businessId still produces "Type:" from the
     * bean.
     */
    private String createGroupId(String type, String businessId) {
        GroupIDBean groupIdBean = getGroupIdBeanByType(type);
        if (groupIdBean == null)
            return null;
        return groupIdBean.createGroupId(businessId);
    }

    /**
     * Compares only the text before the first separator with "Scenic", so ScenicType_ IDs do not
     * match here.
     */
    public boolean checkTypeScenic(String groupId) {
        GroupIDBean groupIdBean = getGroupIdBeanByType(GROUP_TYPE_SCENIC);
        if (groupIdBean == null)
            return false;
        return groupIdBean.checkType(groupId);
    }

    public String getBusinessId(String groupId) {
        GroupIDBean groupIdBean = getGroupIdBean(groupId);
        if (groupIdBean == null)
            return null;
        return groupIdBean.getBusinessId(groupId);
    }

    public String[] getBusinessIds(String groupId) {
        GroupIDBean groupIdBean = getGroupIdBean(groupId);
        if (groupIdBean == null)
            return null;
        return groupIdBean.getBusinessIds(groupId);
    }

    public String getLastBusinessIds(String groupId) {
        String[] businessIds = getBusinessIds(groupId);
        if (businessIds == null || businessIds.length == 0) {
            return null;
        }
        // For "City:42:7" this gives "7"; an ID with one business ID returns that ID.
        return businessIds[businessIds.length - 1];
    }


    /**
     * Returns the registered type ID as text, for example "2" for any City ID.
     */
    public String getGroupIdType(String groupId) {
        GroupIDBean groupIdBean = getGroupIdBean(groupId);
        if (groupIdBean == null)
            return null;
        return groupIdBean.getGroupIdTypeId();
    }

    /**
     * Matches only when id equals the first business ID of a Scenic group ID.
     */
    public boolean checkIdScenic(String groupId, String id) {
        GroupIDBean groupIdBean = getGroupIdBeanByType(GROUP_TYPE_SCENIC);
        if (groupIdBean == null)
            return false;
        return groupIdBean.checkGroupId(groupId, id);
    }

    public boolean checkTypeCity(String groupId) {
        GroupIDBean groupIdBean = getGroupIdBeanByType(GROUP_TYPE_CITY);
        if (groupIdBean == null)
            return false;
        return groupIdBean.checkType(groupId);
    }

    public boolean checkIdCity(String groupId, String id) {
        GroupIDBean groupIdBean = getGroupIdBeanByType(GROUP_TYPE_CITY);
        if (groupIdBean == null)
            return false;
        return groupIdBean.checkGroupId(groupId, id);
    }

    public boolean checkIdListenFreely(String groupId, String id) {
        GroupIDBean groupIdBean = getGroupIdBeanByType(GROUP_TYPE_LISTEN_FREELY);
        if (groupIdBean == null)
            return false;
        return groupIdBean.checkGroupId(groupId, id);
    }

    public boolean checkTypeListenFreely(String groupId) {
        GroupIDBean groupIdBean = getGroupIdBeanByType(GROUP_TYPE_LISTEN_FREELY);
        if (groupIdBean == null)
            return false;
        return groupIdBean.checkType(groupId);
    }

    public String createListenFreelyId(String id) {
        return createGroupId(GROUP_TYPE_LISTEN_FREELY, id);
    }

    public String createCityGroupId(String id) {
        return createGroupId(GROUP_TYPE_CITY, id);
    }
}
