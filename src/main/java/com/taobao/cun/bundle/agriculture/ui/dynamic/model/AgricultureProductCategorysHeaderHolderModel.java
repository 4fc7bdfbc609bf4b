/*
 * Header model holding a list of Item entries, each with a name, a code and a selected flag, with
 * hasSelection starting false. Item is an inner class, so each Item belongs to an enclosing model.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.model;

import java.util.ArrayList;
import java.util.List;

public class AgricultureProductCategorysHeaderHolderModel {

    public class Item{
        public String name;
        public String code;
        public boolean selected;
    }
    
    public List<Item> items;
    
    public boolean hasSelection = false;
    
    private AgricultureProductCategorysHeaderHolderModel (){
    	hasSelection = false;
    }
    
    /**
     * Pre-fills items with length blank entries, so indexes 0 to length-1 can be used at once;
     * length 0 gives an empty list, and a negative length makes ArrayList throw
     * IllegalArgumentException.
     */
    public AgricultureProductCategorysHeaderHolderModel(int length) {
        hasSelection = false;
    	items = new ArrayList<Item>(length);
        for (int i=0; i<length;i++) {
        	items.add(new Item());
        } 
    }
}
