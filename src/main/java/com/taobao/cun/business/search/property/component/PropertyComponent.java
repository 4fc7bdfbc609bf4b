/*
 * Base type for items in the property strip: each builds its own view and applies a selection
 * state.
 */
package com.taobao.cun.business.search.property.component;

import android.content.Context;
import android.view.View;

public abstract class PropertyComponent {
    
    public abstract View createView(Context context,View containter);
    
    public abstract void setSelected(boolean boo); 
}
