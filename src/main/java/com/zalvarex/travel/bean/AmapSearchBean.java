/*
 * Wraps a map search result. fromPoiItem copies a PoiItemV2 into the inherited SearchBean fields
 * plus this class's own POI extras. The Parcelable methods carry the bean between components by
 * writing the superclass fields first, then the ten extra strings in a fixed order.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItemV2;
import com.base.library.util.StringUtils;

public class AmapSearchBean extends SearchBean implements Parcelable {
    /**
     * POI的id
     */
    public String poiId;

    /**
     * 第一张图片的url
     */
    public String photo;

    public String rating;
    public String opentime;
    public String cost;
    public String tag;
    public String tel;
    public String alias;
    public String typeCode;
    public String typeDesc;

    /**
     * The POI id fills both poiId and scenicId, and only the first photo's URL is kept. The
     * business fields stay null when the POI has no business data.
     */
    public static AmapSearchBean fromPoiItem(PoiItemV2 info) {
        AmapSearchBean item = new AmapSearchBean();
        item.poiId = info.getPoiId();
        item.scenicId = info.getPoiId();
        item.name = info.getTitle();
        item.cityname = info.getCityName();
        item.pname = info.getProvinceName();
        item.district = info.getAdName();
        item.snippet = info.getSnippet();
        item.latitude = info.getLatLonPoint().getLatitude();
        item.longitude = info.getLatLonPoint().getLongitude();
        item.typeCode = info.getTypeCode();
        item.typeDesc = info.getTypeDes();
        if (!StringUtils.isEmptyList(info.getPhotos())) {
            item.photo = info.getPhotos().get(0).getUrl();
        }
        if (info.getBusiness() != null) {
            item.rating = info.getBusiness().getmRating();
            item.opentime = info.getBusiness().getOpentimeToday();
            item.cost = info.getBusiness().getCost();
            item.tag = info.getBusiness().getTag();
            item.tel = info.getBusiness().getTel();
            item.alias = info.getBusiness().getAlias();
        }
        return item;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // super must run first, and the write order must match the Parcel constructor's read
        // order; otherwise every later field is read into the wrong slot.
        super.writeToParcel(parcel, i);
        parcel.writeString(poiId);
        parcel.writeString(photo);
        parcel.writeString(rating);
        parcel.writeString(opentime);
        parcel.writeString(cost);
        parcel.writeString(tag);
        parcel.writeString(tel);
        parcel.writeString(alias);
        parcel.writeString(typeCode);
        parcel.writeString(typeDesc);
    }

    public AmapSearchBean(Parcel parcel) {
        // Reads in exactly the order writeToParcel writes: the superclass fields, then poiId
        // through typeDesc.
        super(parcel);
        poiId = parcel.readString();
        photo = parcel.readString();
        rating = parcel.readString();
        opentime = parcel.readString();
        cost = parcel.readString();
        tag = parcel.readString();
        tel = parcel.readString();
        alias = parcel.readString();
        typeCode = parcel.readString();
        typeDesc = parcel.readString();
    }

    public AmapSearchBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared as a Creator of SearchBean but builds AmapSearchBean objects, so unparcelled items
     * keep their POI extras.
     */
    public static final Creator<SearchBean> CREATOR = new Creator<SearchBean>() {
        @Override
        public AmapSearchBean createFromParcel(Parcel parcel) {
            return new AmapSearchBean(parcel);
        }

        @Override
        public AmapSearchBean[] newArray(int i) {
            return new AmapSearchBean[i];
        }
    };
}
