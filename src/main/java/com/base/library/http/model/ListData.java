package com.base.library.http.model;

import java.util.List;

/**
 * @Description: 分页列表返回数据，list 为当前页的记录
 */
public class ListData<T> extends Page {

    public List<T> list;

    /**
     * Null when the reply carried no list.
     */
    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
