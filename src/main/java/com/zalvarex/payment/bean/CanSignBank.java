/*
 * Holds one configured pay-method entry: channel, tenant, merchant and app identifiers, fee and
 * service rates, status codes and their display names. showServRate and showSimpleServerRate
 * format serviceRate as a percentage for display. Instances are built either empty and filled
 * through setters, or from a Parcel. writeToParcel and the Parcel constructor both handle the same
 * 32 fields in the same order, with status, payType and payBrand as ints, feeRate and serviceRate
 * as doubles, and the rest as strings. Changing one without the other would shift every later
 * value into the wrong field.
 */
package com.zalvarex.payment.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CanSignBank implements Parcelable {
    private String id;
    private String createBy;
    private String created;
    private String modified;
    private String deleted;
    private String modifyBy;
    private String tenantPayMethodConfigId;
    private String appKey;
    private String terminal;
    private int status;
    private String cashierNo;
    private String bizCode;
    private String channelPayMethodId;
    private String channelCode;
    private String payMethod;
    private String description;
    private int payType;
    /**
     * Both rates are doubles, but their setters take int, so through a setter they only receive
     * whole numbers; among the shown members, only the Parcel constructor can give them a
     * fractional value.
     */
    private double feeRate;
    private double serviceRate;
    private String tenantId;
    private int payBrand;
    private String createdName;
    private String modifiedName;
    private String statusName;
    private String appKeyName;
    private String bizCodeName;
    private String channelCodeName;
    private String payMethodName;
    private String payTypeName;

    private String payBrandName;
    private String icon;
    private String mchId;

    /**
     * Lists all 32 fields in declaration order.
     */
    @Override
    public String toString() {
        return "CanSignBank{" +
                "id='" + id + '\'' +
                ", createBy='" + createBy + '\'' +
                ", created='" + created + '\'' +
                ", modified='" + modified + '\'' +
                ", deleted='" + deleted + '\'' +
                ", modifyBy='" + modifyBy + '\'' +
                ", tenantPayMethodConfigId='" + tenantPayMethodConfigId + '\'' +
                ", appKey='" + appKey + '\'' +
                ", terminal='" + terminal + '\'' +
                ", status=" + status +
                ", cashierNo='" + cashierNo + '\'' +
                ", bizCode='" + bizCode + '\'' +
                ", channelPayMethodId='" + channelPayMethodId + '\'' +
                ", channelCode='" + channelCode + '\'' +
                ", payMethod='" + payMethod + '\'' +
                ", description='" + description + '\'' +
                ", payType=" + payType +
                ", feeRate=" + feeRate +
                ", serviceRate=" + serviceRate +
                ", tenantId='" + tenantId + '\'' +
                ", payBrand=" + payBrand +
                ", createdName='" + createdName + '\'' +
                ", modifiedName='" + modifiedName + '\'' +
                ", statusName='" + statusName + '\'' +
                ", appKeyName='" + appKeyName + '\'' +
                ", bizCodeName='" + bizCodeName + '\'' +
                ", channelCodeName='" + channelCodeName + '\'' +
                ", payMethodName='" + payMethodName + '\'' +
                ", payTypeName='" + payTypeName + '\'' +
                ", payBrandName='" + payBrandName + '\'' +
                ", icon='" + icon + '\'' +
                ", mchId='" + mchId + '\'' +
                '}';
    }


    /**
     * Returns null rather than text when the rate is zero or negative, so callers must handle a
     * null result, for example by hiding the label.
     */
    public String showServRate() {
       // The rate is printed as it is, with a percent sign after it, so it is read as a percentage
       // figure: 0.6 gives "服务费低至0.60%". String.format uses the default locale, so the decimal
       // separator follows the device settings.
       return serviceRate<=0 ? null:"服务费低至"+String.format("%.2f",serviceRate)+"%";
    }

    public String showSimpleServerRate() {
        // Unlike showServRate, this always returns text, even for zero or negative rates; 0 gives
        // "服务费：0.00%" and 1.5 gives "服务费：1.50%".
        return "服务费："+String.format("%.2f",serviceRate)+"%";
    }

    /**
     * Rebuilds each entry through the Parcel constructor.
     */
    public static final Creator<CanSignBank> CREATOR = new Creator<CanSignBank>() {
        @Override
        public CanSignBank createFromParcel(Parcel in) {
            return new CanSignBank(in);
        }

        @Override
        public CanSignBank[] newArray(int size) {
            return new CanSignBank[size];
        }
    };

    public String getAppKey() {
        return appKey;
    }

    public String getAppKeyName() {
        return appKeyName;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getBizCodeName() {
        return bizCodeName;
    }

    public String getCashierNo() {
        return cashierNo;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelCodeName() {
        return channelCodeName;
    }

    public String getChannelPayMethodId() {
        return channelPayMethodId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreated() {
        return created;
    }

    public String getCreatedName() {
        return createdName;
    }

    public String getDeleted() {
        return deleted;
    }

    public String getDescription() {
        return description;
    }

    public double getFeeRate() {
        return feeRate;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getMchId() {
        return mchId;
    }

    public String getModified() {
        return modified;
    }

    public String getModifiedName() {
        return modifiedName;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public int getPayBrand() {
        return payBrand;
    }

    public String getPayBrandName() {
        return payBrandName;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public double getServiceRate() {
        return serviceRate;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantPayMethodConfigId() {
        return tenantPayMethodConfigId;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppKeyName(String appKeyName) {
        this.appKeyName = appKeyName;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setBizCodeName(String bizCodeName) {
        this.bizCodeName = bizCodeName;
    }

    public void setCashierNo(String cashierNo) {
        this.cashierNo = cashierNo;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelCodeName(String channelCodeName) {
        this.channelCodeName = channelCodeName;
    }

    public void setChannelPayMethodId(String channelPayMethodId) {
        this.channelPayMethodId = channelPayMethodId;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreatedName(String createdName) {
        this.createdName = createdName;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The int argument widens to double, so setFeeRate(1) stores 1.0.
     */
    public void setFeeRate(int feeRate) {
        this.feeRate = feeRate;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setModifiedName(String modifiedName) {
        this.modifiedName = modifiedName;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public void setPayBrand(int payBrand) {
        this.payBrand = payBrand;
    }

    public void setPayBrandName(String payBrandName) {
        this.payBrandName = payBrandName;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    /**
     * Like setFeeRate, this widens an int, so a rate such as 0.6 cannot be set here; only whole
     * percentages such as 1.0 can.
     */
    public void setServiceRate(int serviceRate) {
        this.serviceRate = serviceRate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantPayMethodConfigId(String tenantPayMethodConfigId) {
        this.tenantPayMethodConfigId = tenantPayMethodConfigId;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    /**
     * Leaves all strings null, the ints at 0 and the rates at 0.0, so until fields are set,
     * showServRate returns null and showSimpleServerRate shows "服务费：0.00%".
     */
    public CanSignBank() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.createBy);
        dest.writeString(this.created);
        dest.writeString(this.modified);
        dest.writeString(this.deleted);
        dest.writeString(this.modifyBy);
        dest.writeString(this.tenantPayMethodConfigId);
        dest.writeString(this.appKey);
        dest.writeString(this.terminal);
        dest.writeInt(this.status);
        dest.writeString(this.cashierNo);
        dest.writeString(this.bizCode);
        dest.writeString(this.channelPayMethodId);
        dest.writeString(this.channelCode);
        dest.writeString(this.payMethod);
        dest.writeString(this.description);
        dest.writeInt(this.payType);
        dest.writeDouble(this.feeRate);
        dest.writeDouble(this.serviceRate);
        dest.writeString(this.tenantId);
        dest.writeInt(this.payBrand);
        dest.writeString(this.createdName);
        dest.writeString(this.modifiedName);
        dest.writeString(this.statusName);
        dest.writeString(this.appKeyName);
        dest.writeString(this.bizCodeName);
        dest.writeString(this.channelCodeName);
        dest.writeString(this.payMethodName);
        dest.writeString(this.payTypeName);
        dest.writeString(this.payBrandName);
        dest.writeString(this.icon);
        dest.writeString(this.mchId);
    }


    /**
     * Mirrors writeToParcel field for field; reading a double where an int was written, or the
     * reverse, would misalign every field after it.
     */
    public CanSignBank(Parcel in) {
        this.id = in.readString();
        this.createBy = in.readString();
        this.created = in.readString();
        this.modified = in.readString();
        this.deleted = in.readString();
        this.modifyBy = in.readString();
        this.tenantPayMethodConfigId = in.readString();
        this.appKey = in.readString();
        this.terminal = in.readString();
        this.status = in.readInt();
        this.cashierNo = in.readString();
        this.bizCode = in.readString();
        this.channelPayMethodId = in.readString();
        this.channelCode = in.readString();
        this.payMethod = in.readString();
        this.description = in.readString();
        this.payType = in.readInt();
        this.feeRate = in.readDouble();
        this.serviceRate = in.readDouble();
        this.tenantId = in.readString();
        this.payBrand = in.readInt();
        this.createdName = in.readString();
        this.modifiedName = in.readString();
        this.statusName = in.readString();
        this.appKeyName = in.readString();
        this.bizCodeName = in.readString();
        this.channelCodeName = in.readString();
        this.payMethodName = in.readString();
        this.payTypeName = in.readString();
        this.payBrandName = in.readString();
        this.icon = in.readString();
        this.mchId = in.readString();
    }
}
