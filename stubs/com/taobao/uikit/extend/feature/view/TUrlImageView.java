// Stand-in for the UI kit's URL image view: shows the image of a URL through the image library
// stand-in (local files, content and resource URLs), with a placeholder while it loads and an
// error image when it fails; listeners are told of success and failure.
package com.taobao.uikit.extend.feature.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixCreator;
import com.taobao.phenix.intf.PhenixTicket;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.tao.image.ImageStrategyConfig;
import com.taobao.tao.util.ImageStrategyDecider;
import com.taobao.uikit.feature.features.AbsFeature;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityViewStopCallbacks;
import unnamed.WeakImageNode;

public class TUrlImageView extends ImageView {

    /** The image views of each activity (by the activity's hash code), for stopping their loads. */
    public static final Map<Integer, WeakImageNode> map = new HashMap<Integer, WeakImageNode>();

    private String imageUrl;
    private final List<AbsFeature<? super ImageView>> features = new ArrayList<AbsFeature<? super ImageView>>();
    private ImageStrategyConfig strategyConfig;
    private int placeholderResId;
    private Drawable placeholderForeground;
    private int errorResId;
    private boolean fadeIn;
    private boolean skipAutoSize;
    private IPhenixListener<SuccPhenixEvent> succListener;
    private IPhenixListener<FailPhenixEvent> failListener;
    private PhenixTicket ticket;

    public TUrlImageView(Context context) {
        super(context);
        track(context);
    }

    public TUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        track(context);
    }

    public TUrlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        track(context);
    }

    /** Stops the loads of an activity's image views when the activity stops. */
    public static void registerActivityCallback(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityViewStopCallbacks());
    }

    private void track(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        WeakImageNode node = new WeakImageNode();
        node.ref = new WeakReference<TUrlImageView>(this);
        synchronized (map) {
            node.next = map.get(context.hashCode());
            map.put(context.hashCode(), node);
        }
    }

    public void setStrategyConfig(Object config) {
        if (config instanceof ImageStrategyConfig) {
            strategyConfig = (ImageStrategyConfig) config;
        }
    }

    public void setPlaceHoldImageResId(int resId) {
        placeholderResId = resId;
    }

    /** A drawable shown over the placeholder while the image loads. */
    public void setPlaceHoldForground(Drawable drawable) {
        placeholderForeground = drawable;
    }

    public void setErrorImageResId(int resId) {
        errorResId = resId;
    }

    public void setFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

    /** True: the image is decoded at full size rather than for the view's size. */
    public void setSkipAutoSize(boolean skip) {
        skipAutoSize = skip;
    }

    public TUrlImageView succListener(IPhenixListener<SuccPhenixEvent> listener) {
        succListener = listener;
        return this;
    }

    public TUrlImageView failListener(IPhenixListener<FailPhenixEvent> listener) {
        failListener = listener;
        return this;
    }

    /** Takes on a behaviour (a feature); each feature is added once. */
    public boolean addFeature(AbsFeature<? super ImageView> feature) {
        if (feature == null || features.contains(feature)) {
            return false;
        }
        features.add(feature);
        feature.setHost(this);
        return true;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String url) {
        if (ticket != null) {
            ticket.cancel();
            ticket = null;
        }
        imageUrl = url;
        if (placeholderResId != 0) {
            setImageResource(placeholderResId);
        } else if (placeholderForeground != null) {
            setImageDrawable(placeholderForeground);
        } else {
            setImageDrawable(null);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        if (strategyConfig != null) {
            w = strategyConfig.getFinalWidth() > 0 ? strategyConfig.getFinalWidth() : w;
            h = strategyConfig.getFinalHeight() > 0 ? strategyConfig.getFinalHeight() : h;
        }
        final String forUrl = url;
        String requested = ImageStrategyDecider.decideUrl(url, w, h, strategyConfig);
        PhenixCreator creator = Phenix.instance().with(getContext()).load(requested);
        if (!skipAutoSize) {
            creator.applyViewSizeWithDefaults(this, 0, 0);
        }
        creator.setSuccListener(new IPhenixListener<SuccPhenixEvent>() {
            @Override
            public boolean onHappen(SuccPhenixEvent event) {
                if (!forUrl.equals(imageUrl)) {
                    return false;
                }
                setImageDrawable(event.getDrawable());
                if (fadeIn && !event.isImmediate()) {
                    AlphaAnimation fade = new AlphaAnimation(0f, 1f);
                    fade.setDuration(300);
                    startAnimation(fade);
                }
                if (succListener != null) {
                    succListener.onHappen(event);
                }
                return true;
            }
        });
        creator.setFailListener(new IPhenixListener<FailPhenixEvent>() {
            @Override
            public boolean onHappen(FailPhenixEvent event) {
                if (!forUrl.equals(imageUrl)) {
                    return false;
                }
                if (errorResId != 0) {
                    setImageResource(errorResId);
                }
                if (failListener != null) {
                    failListener.onHappen(event);
                }
                return true;
            }
        });
        ticket = creator.submit();
    }

    /** Stops a load that is still running; the activity of this view stopped. */
    public void onStop() {
        if (ticket != null) {
            ticket.cancel();
            ticket = null;
        }
    }
}
