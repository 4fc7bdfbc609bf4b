/*
 * Result list of right entries, each with an icon, description lines, id, name, link and an
 * integer display type. All fields are public and set directly.
 */
package com.taobao.tao.detail.model.right;

import java.util.ArrayList;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class RightListModel implements IMTOPDataObject {
    public ArrayList<RightItemModel> result;

    /**
     * desc holds several text lines per entry. showType is an int whose meaning is defined by
     * whatever code reads it.
     */
    public static class RightItemModel implements IMTOPDataObject {

        public String icon;
        public ArrayList<String> desc;
        public String id;
        public String name;
        public String link;
        public int showType;
    }
}
