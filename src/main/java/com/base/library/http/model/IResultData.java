package com.base.library.http.model;

/**
 * @Description: 网络请求返回值
 */
public interface IResultData<T> {

    /**
     * 获取提示信息
     *
     * @return
     */
    String getMessage();

    /**
     * 设置返回信息 透传
     *
     * @param msg
     */
    void setMessage(String msg);

    /**
     * 请求状态码
     *
     * @return
     */
    int getCode();

    /**
     * 成功状态码
     *
     * @return
     */
    int getSuccessCode();

    /**
     * 实体类
     *
     * @return
     */
    T getData();


    /**
     * 获取标记
     *
     * @return
     */
    Object getTag();

    /**
     * 设置标记
     *
     * @param o
     */
    void setTag(Object o);

    /**
     * 是否为请求成功
     *
     * @return
     */
    boolean isSuccess();
}
