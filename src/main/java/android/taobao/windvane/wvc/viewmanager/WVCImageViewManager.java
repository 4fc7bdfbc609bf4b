/*
 * Manages "Image" nodes. It creates a non-focusable image view and exposes two annotated setters,
 * which the instance manager's reflective scan turns into property setters keyed "src" and
 * "height".
 */
package android.taobao.windvane.wvc.viewmanager;

import android.content.Context;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.parse.PixelUtil;
import android.taobao.windvane.wvc.view.WVCImageView;
import android.taobao.windvane.wvc.viewmanager.prop.WVCMetricsSetter;
import android.taobao.windvane.wvc.viewmanager.prop.WVCProperty;
import android.view.View;

class WVCImageViewManager extends WVCViewManager {

        @Override
        public View createViewInstance(Context context, WVCCSSNode node, WVCRenderEngine engine) {
            return createImageViewInstance(context, node, engine);
        }

        public WVCImageView createImageViewInstance(Context context, WVCCSSNode node,WVCRenderEngine engine) {
            WVCImageView imageView = new WVCImageView(context, engine);
            imageView.setFocusable(false);
            imageView.setFocusableInTouchMode(false);
            return imageView;
        }

        @Override
        public String getName() {
            return "Image";
        }

        @WVCProperty(name = "src")
        public void setImageResource(WVCImageView view, String resId) {
            // The src string is handed to the view unchanged.
            view.setImageData(resId);
        }
        /**
         * Height is read through the metrics setter type, converted from dip to pixels and
         * truncated to int. It is then applied as a maximum height rather than a fixed one.
         */
        @WVCProperty(name = "height" , type = WVCMetricsSetter.class)
        public void setHeight(WVCImageView view, float multiple){
            view.setMaxHeight((int)PixelUtil.toPixelFromDIP(multiple));
        }
}
