/*
 * Models a combo query reply: success and errorInfo report the outcome, and currentCombo leads
 * through its items list to each item's itemInfo, which holds item IDs, images and two lists of
 * ComboPriceUnit. The nested holders are Serializable, while the outer class only implements the
 * MTOP data interface.
 */
package com.taobao.android.detail.sdk.model.network.combo;

import java.io.Serializable;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class QueryComboData implements IMTOPDataObject {

    public boolean success;
    public String errorInfo;
    public ComboDataInfo currentCombo;

    public static class ComboDataInfo implements Serializable {
        public String comboId;
        public String name;
        public List<ComboItemForApp> items;
    }

    public static class ComboItemForApp implements Serializable {
        public ComboItemInfoModel itemInfo;
    }

    public static class ComboItemInfoModel implements Serializable {
        public List<String> itemIds;
        public List<ComboPriceUnit> priceUnits;
        public List<String> images;
        public List<ComboPriceUnit> prices;
    }

    /**
     * One price unit pairs a name and integer amount with both a text range and a numeric price.
     */
    public static class ComboPriceUnit implements Serializable {
        public String unitName;
        public int amount;
        /** "12.00" or "12.00-15.00" */
        public String priceRange;
        public double price;
    }

}
