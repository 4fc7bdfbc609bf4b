/*
 * Applies a style map to an ImageView: sizing keys, a numeric scale mode, an image source, a tint
 * and a content description, then passes the same map on to the generic view rendering. Styles are
 * found by resource name, aliased through the StyleManager key map, in the group selected by
 * filter, or handed in directly through renderSpecilObject. Each key is applied in its own try
 * block, so a bad value is logged and skipped while the rest still apply. The listener is notified
 * once before and once after the pass; subclasses call renderView with a null listener to keep
 * those callbacks to one pair.
 */
package com.tmall.stylekit.render;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.HackResourceUtils;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Set;

/**
 * An attribute is set to ImageView control.
 * 
 */
public class ImageViewRender extends ViewRender {

    /**
     * Defines the attribute is set ImageView adaptive: = false/true.
     */
    protected final String adjustViewBounds = "adjustViewBounds";

    /**
     * Defines the maximum height.
     */
    protected final String maxHeight = "maxHeight";

    /**
     * Defines the maximum width.
     */
    protected final String maxWidth = "maxWidth";

    /**
     * Defines the zoom mode as an index:
     * 1 FIT_XY, 2 FIT_START, 3 FIT_CENTER, 4 FIT_END,
     * 5 CENTER, 6 CENTER_CROP, other non-negative values CENTER_INSIDE.
     */
    protected final String scaleType = "scaleType";

    /**
     * Defines the image source: a color, a drawable reference or a value
     * handed to the style listener.
     */
    protected final String imageSource = "imageSource";

    /**
     * Short form of imageSource.
     */
    protected final String image = "image";

    /**
     * Defines the tint color filter.
     */
    protected final String tint = "tint";

    /**
     * Defines the content description.
     */
    protected final String contentDescription = "contentDescription";
    
    
    @Override
	public void render(Object view, String resName, IRenderObjectListener listener) {
    	render(view, "", resName, listener);
	}

    @Override
	public void render(Object view, String filter, String resName, IRenderObjectListener listener) {
		if (view instanceof ImageView) {
			ImageView v = (ImageView) view;
			if (v != null) {
				// A non-empty alias replaces resName; a missing or empty alias keeps the given
				// name.
				String actResName = StyleManager.getInstance().getKeyMap().get(resName);
				if (!TextUtils.isEmpty(actResName)) {
					resName = actResName;
				}
				HashMap<String, Object> map = StyleManager.getInstance().getGroupResourceMap(filter).get(resName);
				// A style name absent from the group gives null, and then nothing is applied or
				// reported.
				if (map != null && map.size() != 0) {
				    renderView(v, map, listener);
				}
			}
		}
	}

    /**
     * A generic method to change the ImageView attribute.
     *
     * @param imageView the controlled ImageView control
     * @param styleMap attribute collections
     * @param listener notified when rendering starts and finishes
     */
    protected void renderView(ImageView imageView, HashMap<String, Object> styleMap, IRenderObjectListener listener) {
        if (imageView == null || styleMap == null || styleMap.size() == 0) {
            return;
        }
        if (listener != null) {
        	listener.renderObjectStart(imageView);
        }
        Set<Entry<String, Object>> styleEntry = styleMap.entrySet();
        for (Entry<String, Object> entry : styleEntry) {
            // String.valueOf turns a null key into the text "null", which matches no attribute and
            // is simply passed over.
            String key = String.valueOf(entry.getKey());
            if (!TextUtils.isEmpty(key)) {
                Object value = entry.getValue();
                try {
                	if (adjustViewBounds.equals(key)) {
                		imageView.setAdjustViewBounds(Boolean.parseBoolean(value.toString()));
                	} else if (maxHeight.equals(key)) {
                		// The value is handed to HackResourceUtils as text and the result is used
                		// as a pixel size; maxWidth below works the same way.
                		imageView.setMaxHeight(HackResourceUtils.getDimensionPixelSize(value.toString()));
                	} else if (maxWidth.equals(key)) {
                		imageView.setMaxWidth(HackResourceUtils.getDimensionPixelSize(value.toString()));
                	} else if (scaleType.equals(key)) {
                		// A non-numeric value such as "fit" throws NumberFormatException, caught
                		// below, and the scale type stays as it was.
                		final int scale = Integer.parseInt(value.toString());
                		setScaleType(imageView, scale);
                	} else if (imageSource.equals(key) || image.equals(key)) {
                		String source = value.toString();
                		// The prefix decides the source: "#" or "@color/" become a solid
                		// ColorDrawable, "@drawable/" a resource drawable, and any other text goes
                		// to the StyleManager listener.
                		if (source.startsWith("#") || source.startsWith("@color/")) {
                			imageView.setImageDrawable(new ColorDrawable(HackResourceUtils.getColor(source)));
                		} else if (source.startsWith("@drawable/")) {
                			imageView.setImageDrawable(HackResourceUtils.getDrawable(source));
                		} else {
                			// With no listener registered, an unrecognized source is ignored and
                			// the current image stays.
                			if (StyleManager.getInstance().getListener() != null) {
                				StyleManager.getInstance().getListener().setImageDrawable(imageView, source);
                			}
                		}
                	} else if (tint.equals(key)) {
                		// setColorFilter with a single color uses SRC_ATOP blending, so the color
                		// covers the image's opaque pixels.
                		imageView.setColorFilter(HackResourceUtils.getColor(value.toString()));
                	} else if (contentDescription.equals(key)) {
                		imageView.setContentDescription(value.toString());
                	}
                } catch (Throwable e) {
                    LogUtils.printStackTrace(e);
                }
            } else {
            	// an empty key is skipped and the remaining keys are still applied
            	continue;
            }
        }
        // The listener is withheld from the parent so the callbacks belong to this method alone,
        // with the parent's keys applied before the finish call.
        super.renderView(imageView, styleMap, null);
        if (listener != null) {
        	listener.renderObjectFinish(imageView);
        }
    }

    private void setScaleType(ImageView imageView, int scaleType) {
    	// A negative code such as -1 returns here and leaves the current scale type untouched; 0
    	// and any code above 6, e.g. 9, both end at CENTER_INSIDE.
    	if (scaleType < 0) {
    		return;
    	}
    	switch(scaleType) {  
        case 0:  
        	imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE); 
            break; 
        case 1:  
        	imageView.setScaleType(ImageView.ScaleType.FIT_XY); 
            break; 
        case 2:  
        	imageView.setScaleType(ImageView.ScaleType.FIT_START); 
            break; 
        case 3:  
        	imageView.setScaleType(ImageView.ScaleType.FIT_CENTER); 
            break;  
        case 4:  
        	imageView.setScaleType(ImageView.ScaleType.FIT_END); 
            break;  
        case 5:  
        	imageView.setScaleType(ImageView.ScaleType.CENTER); 
            break;  
        case 6:  
        	imageView.setScaleType(ImageView.ScaleType.CENTER_CROP); 
            break;  
        default:  
        	imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE); 
           break; 
    	}
    }

	@Override
	public void renderSpecilObject(Object view, HashMap<String, Object> value, IRenderObjectListener listener) {
		if (view instanceof ImageView) {
			ImageView v = (ImageView) view;
			// Renders a caller-supplied map without the name lookup; non-ImageView objects and
			// empty maps are ignored.
			if (v != null && value != null && value.size() != 0) {
				renderView(v, value, listener);
			}
		}
	}
}
