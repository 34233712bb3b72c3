/*
 * Paging request carrying a page number, a page size that defaults to 20, and a query object; the
 * static factories build one whose query is a map.
 */
package com.base.library.http.model;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 分页参数
 */
public class PageReq<T> {
    /**
     * 每页记录数
     */
    public int pageSize = 20;
    /**
     * 当前页
     */
    public int pageNum;

    /**
     * 查询参数信息
     */
    public T query;

    public PageReq(int page) {
        pageNum = page;
    }

    public static PageReq createMapPage(int page, Map params) {
        PageReq request = new PageReq(page);
        request.query = params;
        return request;
    }

    /**
     * Arguments are key, value pairs: ("name","a","type","b") gives {name=a, type=b}. An odd count
     * returns null, and no arguments give an empty map.
     */
    public static PageReq createMapPage(int page, String... str) {
        Map map = new HashMap();
        if (str.length % 2 == 0) {
            for (int i = 0; i < str.length; i = i + 2) {
                map.put(str[i], str[i + 1]);
            }
            return createMapPage(page, map);
        } else {
            return null;
        }
    }

}
