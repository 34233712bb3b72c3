/*
 * Holds the outcome of adding a bank card and turns it into display text, a button label and an
 * icon resource; it can be passed between Android components as a Parcelable. showResultStr,
 * showBtnStr and showResultIcon all branch on the one success flag, so changing that flag switches
 * all three outputs together.
 */
package com.zalvarex.payment.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvarex.payment.R;

public class AddCardResult implements Parcelable {

    private boolean success;
    // 失败时可显示的错误信息
    private String errorMsg;

    public AddCardResult(boolean success, String errorMsg) {
        this.success = success;
        this.errorMsg = errorMsg;
    }

    public String showResultStr() {
        // On failure the message follows a full-width colon, and a null errorMsg leaves only the
        // failure text; for example, errorMsg "超时" gives "银行卡添加失败：超时".
        return success ? "银行卡添加成功" :"银行卡添加失败"+(errorMsg==null?"":"："+errorMsg);
    }

    @Override
    public String toString() {
        return "AddCardResult{" +
                "success=" + success +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }

    public static final Creator<AddCardResult> CREATOR = new Creator<AddCardResult>() {
        @Override
        public AddCardResult createFromParcel(Parcel in) {
            return new AddCardResult(in);
        }

        @Override
        public AddCardResult[] newArray(int size) {
            return new AddCardResult[size];
        }
    };

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String showBtnStr() {
        return success ? "返回":"重新添加";
    }
    public int showResultIcon() {
        return success ? R.mipmap.image_sucess:R.mipmap.image_fail;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag travels as one byte, 1 or 0, and the Parcel constructor reads any nonzero byte
        // as true; both sides must keep the order of byte first, then string.
        dest.writeByte((byte) (this.success ? 1 : 0));
        dest.writeString(this.errorMsg);
    }



    public AddCardResult(Parcel in) {
        this.success = in.readByte() != 0;
        this.errorMsg = in.readString();
    }


}
