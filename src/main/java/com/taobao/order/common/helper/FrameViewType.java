/*
 * Lists the kinds of frame views, each with a numeric index and a string desc. The desc is the key
 * under which holder factories are registered, and toString returns it.
 */
package com.taobao.order.common.helper;

import java.util.HashMap;
import java.util.Map;

public enum FrameViewType {

    LIST_TOP_BAR_VIEW(0,"listTopBar"),
    LOADING_VIEW(1,"loadingView"),
    ERROR_VIEW(2,"errorView"),
    NO_DATA_VIEW(3,"noDataView"),
    DETAIL_TOP_BAR_VIEW(4,"detailTopBar"),
    UNKNOWN(99,"unknown");

    private static Map<String,FrameViewType> descMap;

    public static int size(){
        // Counts every constant including UNKNOWN, so this gives 6, not the largest index plus
        // one.
        return FrameViewType.values().length;
    }


    static{
        // Runs after all constants exist; each desc is distinct, so no entry overwrites another.
        descMap = new HashMap<String, FrameViewType>();
        for( FrameViewType t : values() ){
            descMap.put(t.desc,t);
        }
    }

    public int index ;
    public String desc ;
    FrameViewType(int index, String desc){
        this.index = index;
        this.desc = desc;
    }

    public String getDesc(){
        return desc;
    }

    @Override
    public String toString() {
        return desc;
    }
}
