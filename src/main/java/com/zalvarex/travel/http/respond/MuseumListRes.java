/*
 * Museum list data holding a plain list of nearby museums and a paged museum list.
 */
package com.zalvarex.travel.http.respond;

import com.base.library.http.model.ListData;
import com.zalvarex.travel.bean.MuseumInfo;

import java.util.List;

public class MuseumListRes {
    public List<MuseumInfo> nearlyMuseumList;
    public ListData<MuseumInfo> museumInfoResPageVO;


}
