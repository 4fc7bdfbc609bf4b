/*
 * One named recommendation group: an id and a title, plus its items in datalist, which may be null
 * when unset.
 */
package com.taobao.tao.detail.model.market;

import java.io.Serializable;
import java.util.ArrayList;

public class MarketRecommendCategory implements Serializable {

    public String id;
    public String title;
    public ArrayList<MarketRecommendItem> datalist;
}
