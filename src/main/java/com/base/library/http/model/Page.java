/*
 * Serializable paging metadata returned with list results: total records, total pages, limit and
 * current page.
 */
package com.base.library.http.model;

import java.io.Serializable;

/**
 * @Description: 分页数据基础返回字段
 */
public class Page implements Serializable {
    /**
     * 总记录数
     */
    public int total;

    /**
     * 总页数
     */
    public int pages;

    public int limit;

    /**
     * 当前页面
     */
    public int current;

}
