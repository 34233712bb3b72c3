/*
 * A travel route plan that Gson fills from JSON and that Android passes between components as a
 * Parcelable. It holds a summary in `route`, a per-day list of stops, and city and display fields.
 * `moveItemDay` and `exchangeItem` edit the day lists in place. They call `clearPoints` on the
 * days they change so the cached map line points are rebuilt. `getDescription` and `getShowName`
 * supply the text that `share` hands to the share dialog, together with a URL built from `id`.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.base.library.util.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.zalvarex.common.dialog.ShareDialog;

import app.scenic.config.WebUrls;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanningBean implements Parcelable {
    public String id;
    public String routeId;
    public String userId;
    public RoutePlanningItemV1 route;
    /**
     * Gson fills this one field from whichever of the three JSON keys is present. It is private,
     * so callers read it through `getDailyRouteRes`.
     */
    @SerializedName(value = "dailyRouteRes", alternate = {"freeTravelJson", "mapInfo"})
    private List<RoutePlanningDayV2> dailyRouteRes;
    public String plant;
    public long createTime;
    public boolean flag;

    public Boolean finish;
    public String title;

    public boolean owner = true;

    public String showName;
    public String cityPhoto;
    public double cityLongitude;
    public double cityLatitude;
    public int type;
    public String typeDesc;
    public int status;

    public String shareUserName;


    /**
     * Fields are read in exactly the order `writeToParcel` writes them, with the day list last in
     * both. Changing the order on only one side shifts every later read onto the wrong value.
     */
    public RoutePlanningBean(Parcel in) {
        id = in.readString();
        routeId = in.readString();
        userId = in.readString();
        route = in.readParcelable(RoutePlanningItemV1.class.getClassLoader());
        plant = in.readString();
        createTime = in.readLong();
        flag = in.readByte() != 0;
        byte tmpFinish = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value (2 in
        // practice) gives false.
        finish = tmpFinish == 0 ? null : tmpFinish == 1;
        title = in.readString();
        owner = in.readByte() != 0;
        showName = in.readString();
        cityPhoto = in.readString();
        cityLongitude = in.readDouble();
        cityLatitude = in.readDouble();
        type = in.readInt();
        typeDesc = in.readString();
        status = in.readInt();
        shareUserName = in.readString();
        dailyRouteRes = in.createTypedArrayList(RoutePlanningDayV2.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(routeId);
        dest.writeString(userId);
        dest.writeParcelable(route, flags);
        dest.writeString(plant);
        dest.writeLong(createTime);
        dest.writeByte((byte) (flag ? 1 : 0));
        // Writes the nullable `Boolean` as 0 for null, 1 for true and 2 for false, which the
        // `Parcel` constructor decodes.
        dest.writeByte((byte) (finish == null ? 0 : finish ? 1 : 2));
        dest.writeString(title);
        dest.writeByte((byte) (owner ? 1 : 0));
        dest.writeString(showName);
        dest.writeString(cityPhoto);
        dest.writeDouble(cityLongitude);
        dest.writeDouble(cityLatitude);
        dest.writeInt(type);
        dest.writeString(typeDesc);
        dest.writeInt(status);
        dest.writeString(shareUserName);
        dest.writeTypedList(dailyRouteRes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoutePlanningBean> CREATOR = new Creator<RoutePlanningBean>() {
        @Override
        public RoutePlanningBean createFromParcel(Parcel in) {
            return new RoutePlanningBean(in);
        }

        @Override
        public RoutePlanningBean[] newArray(int size) {
            return new RoutePlanningBean[size];
        }
    };

    /**
     * Requires valid `src` and `dest` indexes and a non-null stop list for day `src`. `remove`
     * matches with `equals`, which `RoutePlanningItemV2` does not override, so the caller must
     * pass the same instance. Moving from day 2 to day 0 appends the item; moving from day 0 to
     * day 2 puts it first.
     */
    public void moveItemDay(int src, int dest, RoutePlanningItemV2 item) {
        dailyRouteRes.get(src).scenicInfoResList.remove(item);
        if (dailyRouteRes.get(dest).scenicInfoResList==null){
            dailyRouteRes.get(dest).scenicInfoResList=new ArrayList<>();
        }
        //移到前面的天追加到末尾，移到后面的天插入到开头
        if (src > dest) {
            dailyRouteRes.get(dest).scenicInfoResList.add(item);
            dailyRouteRes.get(dest).clearPoints();
        } else {
            dailyRouteRes.get(dest).scenicInfoResList.add(0, item);
            dailyRouteRes.get(dest).clearPoints();
        }
    }

    /**
     * Builds text such as "上海,3天,自驾". The day count uses the size of the day list, falling back to
     * `route.days` only when that list is empty. The type text uses this bean's `typeDesc` before
     * `route.typeDesc`. Missing parts are left out, and the result is "" when none are present.
     */
    public String getDescription() {
        String share = "";
        if (route != null && !TextUtils.isEmpty(route.end)) {
            share = route.end + ",";
        }
        if (!StringUtils.isEmptyList(dailyRouteRes)) {
            share += dailyRouteRes.size() + "天,";
        } else if (route != null && route.days > 0) {
            share += route.days + "天,";
        }

        if (!TextUtils.isEmpty(typeDesc)) {
            share += typeDesc;
        } else if (route != null && !TextUtils.isEmpty(route.typeDesc)) {
            share += route.typeDesc;
        }
        return share;
    }


    /**
     * Puts each item in the other's position and does nothing if either list is null or either
     * item is not found. With `day1 == day2` the two items are swapped within one list. Both days'
     * cached points are cleared afterwards.
     */
    public void exchangeItem(int day1, int day2, RoutePlanningItemV2 item1, RoutePlanningItemV2 item2) {
        if (dailyRouteRes.get(day1).scenicInfoResList == null || dailyRouteRes.get(day2).scenicInfoResList == null) {
            return;
        }
        int i = dailyRouteRes.get(day1).scenicInfoResList.indexOf(item1);
        int j = dailyRouteRes.get(day2).scenicInfoResList.indexOf(item2);
        if (i == -1 || j == -1) {
            return;
        }
        dailyRouteRes.get(day1).scenicInfoResList.remove(i);
        dailyRouteRes.get(day1).scenicInfoResList.add(i, item2);
        dailyRouteRes.get(day2).scenicInfoResList.remove(j);
        dailyRouteRes.get(day2).scenicInfoResList.add(j, item1);
        dailyRouteRes.get(day1).clearPoints();
        dailyRouteRes.get(day2).clearPoints();
    }

    public String getShowName() {
        // The fallback to `title` happens only when `showName` is null; an empty `showName` is
        // returned as it is.
        return showName == null ? title : showName;
    }

    public List<RoutePlanningDayV2> getDailyRouteRes() {
        // Returns the bean's own list, so changes made by the caller show up in this bean and in
        // what it parcels.
        return dailyRouteRes;
    }

    //分享
    public void share(FragmentActivity activity) {
        // The cover uses this bean's `cityPhoto`, then `route.cityPhoto`, and stays null if both
        // are empty.
        String cover = null;
        if (!TextUtils.isEmpty(cityPhoto)) {
            cover = cityPhoto;
        } else if (route != null && !TextUtils.isEmpty(route.cityPhoto)) {
            cover = route.cityPhoto;
        }
        // The share URL is built from `id`. The listener body is empty, so the chosen share type
        // triggers nothing here.
        ShareDialog.show(activity, WebUrls.routeShareUrl(id), getShowName(), cover, getDescription(),
                new ShareDialog.ShareCheckListener() {
                    @Override
                    public void onClickListener(String type) {
                    }
                });
    }


}
