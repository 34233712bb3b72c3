/*
 * Holds one goods entry as an id, a name and a list of strings, with plain getters and setters.
 */
package com.zalvarex.itinerary.https.bean;

import java.util.ArrayList;

public class WareHouseGoodsBean {

    private String goodsId;
    private String goodsName;
    /**
     * setGoodsList stores the list reference it is given, so later changes to that list are seen
     * through getGoodsList.
     */
    private ArrayList<String> goodsList;

    public String getGoodsId() {
        return goodsId;
    }

    public ArrayList<String> getGoodsList() {
        return goodsList;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsList(ArrayList<String> goodsList) {
        this.goodsList = goodsList;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
