/*
 * Generic response envelope that implements IResultData. It can be filled by Gson or built locally
 * through the createError and createSuccess factories. Success means the code equals 200, the
 * fixed value returned by getSuccessCode.
 */
package com.base.library.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import error.ErrorCode;

public class ResponseData<T> implements Serializable, IResultData<T> {
    /**
     * Gson fills this from either a code or a status field.
     */
    @SerializedName(value = "code", alternate = {"status"})
    public int code;
    /**
     * Accepts message, msg or error as the field name.
     */
    @SerializedName(value = "message", alternate = {"msg", "error"})
    public String message;
    public T data;
    public Object tag;

    /**
     * Defaults to true; setIsNet changes it and returns this for chaining.
     */
    public boolean isNet = true;

    public static ResponseData createError(int code, String message) {
        return createError(code, message, null);
    }

    public static ResponseData createError(ErrorCode errorCode) {
        return createError(errorCode.getCode(), errorCode.getMessage(), null);
    }

    /**
     * The code and message are taken as given, so passing 200 here would produce a response that
     * reports success.
     */
    public static <T> ResponseData<T> createError(int code, String message, T t) {
        ResponseData<T> responseData = new ResponseData<>();
        responseData.code = code;
        responseData.message = message;
        responseData.data = t;
        return responseData;
    }

    public static <T> ResponseData<T> createSuccess() {
        return createSuccess(null);
    }

    /**
     * The code comes from getSuccessCode, so isSuccess is true; the message stays null.
     */
    public static <T> ResponseData<T> createSuccess(T t) {
        ResponseData<T> result = new ResponseData<>();
        result.code = result.getSuccessCode();
        result.data = t;
        return result;
    }

    @Override
    public boolean isSuccess() {
        return getCode() == getSuccessCode();
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String msg) {
        message = msg;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public int getSuccessCode() {
        return 200;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public void setTag(Object o) {
        tag = o;
    }

    @Override
    public String toString() {
        return "ResponseData{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + (data == null ? "null" : data.toString()) +
                ", tag=" + (tag == null ? "null" : tag.toString()) +
                '}';
    }

    public ResponseData setIsNet(boolean b) {
        this.isNet = b;
        return this;
    }
}
