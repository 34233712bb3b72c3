/*
 * Wraps a request outcome as an immutable status, data, message and code. The static factories
 * build each state, and convert maps a server result onto SUCCESS or ERROR.
 */
package com.zalvarex.common.bean;

import com.base.library.http.model.IResultData;

//对服务器返回进行包装，方便view层！
public class ResourceData<T> {

    public enum Status {SUCCESS, ERROR, LOADING}

    public final Status status;  //表示这次请求的状态
    public final T data;        //表示这次请求返回的数据
    public final String message;//告诉前台，为什么会出现这个状态
    public final int code;


    /**
     * A null result gives ERROR with an empty message and code 0. A success keeps only the data
     * and drops the server's message and code. A failure keeps the message and code and sets data
     * to null.
     */
    public static <T> ResourceData<T> convert(IResultData<T> result) {
        if (result == null) {
            return new ResourceData<>(ResourceData.Status.ERROR, null, "");
        }
        if (result.isSuccess()) {
            return new ResourceData<>(ResourceData.Status.SUCCESS, result.getData(), "");
        }
        return new ResourceData<>(ResourceData.Status.ERROR, null, result.getMessage(), result.getCode());
    }

    public static <T> ResourceData<T> createError(int code, String message) {
        return new ResourceData<>(ResourceData.Status.ERROR, null, message, code);
    }

    public static <T> ResourceData<T> createSuccess(T data) {
        return new ResourceData<>(ResourceData.Status.SUCCESS, data, "");
    }

    public static <T> ResourceData<T> createLoading(T data) {
        return new ResourceData<>(ResourceData.Status.LOADING, data, "");
    }

    /**
     * Carries the previous data into the LOADING state so the view can keep showing it. A null
     * wrapper or null data gives an empty LOADING.
     */
    public static <T> ResourceData<T> createLoading(ResourceData<T> data) {
        if (data != null && data.data != null) {
            return createLoading(data.data);
        }
        return createLoading();
    }

    public static <T> ResourceData<T> createLoading() {
        return new ResourceData<>(ResourceData.Status.LOADING, null, "");
    }

    /**
     * Sets code to 0. Every factory except createError and a failed convert goes through this
     * constructor.
     */
    public ResourceData(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.code = 0;
    }

    public ResourceData(Status status, T data, String message, int code) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.code = code;
    }


}
