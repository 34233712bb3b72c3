package com.zalvarex.objscan.model;

import java.util.List;

/**
 * <p>
 * 类描述:     分享口号响应 <br/>
 */
public class ShareSloganRes {
    public String nickname;

    /**
     * Slogan candidates from the share endpoint; ObjectScannerResultsVM keeps this list as
     * quotations.
     */
    public List<String> shareQuotationList;
}
