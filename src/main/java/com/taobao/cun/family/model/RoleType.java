package com.taobao.cun.family.model;

import android.content.Context;
import android.content.res.Resources;

import com.taobao.cun.CunAppContext;

/**
 * Family relationship types, each with a numeric code exchanged with the server and Android
 * resource ids looked up by name from that code. The constructor runs when the enum class is first
 * loaded, so CunAppContext.getApplication() must already return the application by then.
 */
public enum RoleType {
    
    DEFAULT(0),
    FATHER(1),
    MOTHER(2),
    FATHER_IN_LAW(3),
    MOTHER_IN_LAW(4),
    GRANDPA(5),
    GRANDMA(6),
    HUSBAND(7),
    WIFE(8),
    SON(9),
    DAUGHTER(10);
    
    public int nameResId;
    
    public int listIconResId;
    
    public int tagIconResId;
    
    public int detailIconResId;
    
    public int backgroundResId;
    
    public int code;
    
    RoleType(int code) {
        this.code = code;
        Context context = CunAppContext.getApplication();
        Resources resources = context.getResources();
        // Example: FATHER, code 1, looks up string family_role_name_1; getIdentifier yields 0 when
        // a name is absent.
        nameResId = resources.getIdentifier("family_role_name_" + code, "string", context.getPackageName());
        listIconResId = resources.getIdentifier("family_icon_list_" + code, "drawable", context.getPackageName());
        tagIconResId = resources.getIdentifier("family_tag_" + code, "drawable", context.getPackageName());
        detailIconResId = resources.getIdentifier("family_icon_detail_" + code, "drawable", context.getPackageName());
        backgroundResId = resources.getIdentifier("family_bg_" + code, "drawable", context.getPackageName());
    }
    
    /**
     * Linear scan over all values; an unknown code such as 42 maps to DEFAULT rather than null.
     */
    public static RoleType fromCode(int code) {
        for(RoleType type : RoleType.values()) {
            if (type.code == code) {
                return type;
            }
        }
        return DEFAULT;
    }
    
}
