/*
 * Base row holder keeping a content view, the ItemDataObject bound to it and an animation, all set
 * by subclasses.
 */
package android.taobao.datalogic;

import android.taobao.common.dataobject.ItemDataObject;
import android.view.View;
import android.view.animation.Animation;

public abstract class ViewHolder
{
    protected View contentView;
    
    protected ItemDataObject bindedDo;
    
    protected Animation anim;
    
    public View getContentView()
    {
        return contentView;
    }
    
    public ItemDataObject getDo(){
        return bindedDo;
    }
}
