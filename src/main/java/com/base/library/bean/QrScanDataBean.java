/*
 * Parcelable holder for one QR code result, its decoded text and the rectangle where it was found,
 * so that it can be passed between components in an Intent or Bundle.
 */
package com.base.library.bean;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 二维码扫描数据
 */
public class QrScanDataBean implements Parcelable {

    /**
     * 二维码的内容
     */
    private String originalValue;
    /**
     * 二维码的位置
     */
    private Rect borderRect;

    public QrScanDataBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public void setOriginalValue(String originalValue) {
        this.originalValue = originalValue;
    }

    public Rect getBorderRect() {
        return borderRect;
    }

    public void setBorderRect(Rect borderRect) {
        this.borderRect = borderRect;
    }

    public Point getCenterPoint() {
        // borderRect must be set first, or this throws a NullPointerException. For a rect of (100,
        // 200, 300, 400) it returns (200, 300).
        return new Point(borderRect.centerX(), borderRect.centerY());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: text first, then the rect.
        dest.writeString(this.originalValue);
        dest.writeParcelable(this.borderRect, flags);
    }

    public QrScanDataBean(Parcel in) {
        this.originalValue = in.readString();
        this.borderRect = in.readParcelable(Rect.class.getClassLoader());
    }

    public static final Parcelable.Creator<QrScanDataBean> CREATOR = new Parcelable.Creator<QrScanDataBean>() {
        @Override
        public QrScanDataBean createFromParcel(Parcel in) {
            return new QrScanDataBean(in);
        }

        @Override
        public QrScanDataBean[] newArray(int size) {
            return new QrScanDataBean[size];
        }
    };
}
