/*
 * Base for separator components: the constructor tags the type as synthetic and calls initLines,
 * which each subclass uses to fill lineModels.
 */
package com.taobao.android.purchase.kit.model;

import android.content.Context;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

import java.util.ArrayList;
import com.taobao.tao.purchase.model.LineModel;

public abstract class LineComponent extends Component {

    protected ArrayList<LineModel> lineModels;

    public LineComponent(Context context) {
        this.type = ComponentType.SYNTHETIC;
        // initLines runs before any subclass field initializer or constructor body, so subclasses
        // must build lineModels from the context argument alone.
        this.initLines(context);
    }

    public abstract void initLines(Context context);

    @Override
    public String getTopic() {
        return "synthetic";
    }

    public ArrayList<LineModel> getLineModels() {
        return lineModels;
    }

}
