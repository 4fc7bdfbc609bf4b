/*
 * Contract each home page section meets: report its view type, and build or rebind its row view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.cun.bundle.market.ui.ComponentType;

/**
 * 组件接口
 */
public interface Component2 {
    ComponentType getType();
    View getView(Context context, View parent);
}
