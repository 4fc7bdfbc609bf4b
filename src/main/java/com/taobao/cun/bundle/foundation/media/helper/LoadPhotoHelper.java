/*
 * Loads an image from a URI into any View through the Phenix image library and reports the outcome
 * to an optional LoadPhotoDisplayListener. load sets up a creator with size, placeholder and error
 * images, and wraps the view in a StandardViewAware registered with a shared PhenixLoaderEngine.
 * It then attaches memory-cache-miss, success and failure listeners and submits the request. Each
 * listener touches the view only while the engine reports the viewAware as valid, and the success
 * and failure listeners then release it from the engine.
 */
package com.taobao.cun.bundle.foundation.media.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.taobao.cun.bundle.foundation.media.enumeration.ExPhenixSchemeType;
import com.taobao.cun.bundle.foundation.media.listener.LoadPhotoDisplayListener;
import com.taobao.cun.bundle.foundation.media.model.LoadPhotoAddition;
import com.taobao.cun.bundle.foundation.media.model.PhotoSize;
import com.taobao.cun.bundle.foundation.media.phenix.CunRetryHandler;
import com.taobao.cun.bundle.foundation.media.phenix.excompat.ILoaderEngine;
import com.taobao.cun.bundle.foundation.media.phenix.excompat.PhenixLoaderEngine;
import com.taobao.cun.bundle.foundation.media.phenix.excompat.imageaware.IViewAware;
import com.taobao.cun.bundle.foundation.media.phenix.excompat.imageaware.StandardViewAware;
import com.taobao.cun.bundle.foundation.media.phenix.extend.IExSchemeImageProcessor;
import com.taobao.cun.bundle.foundation.media.phenix.processor.CunFileImageProcessor;
import com.taobao.cun.bundle.foundation.media.phenix.processor.MediaImageProcessor;
import com.taobao.phenix.entity.ResponseData;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixCreator;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.MemCacheMissPhenixEvent;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

import java.util.concurrent.Callable;

public final class LoadPhotoHelper {
    private final Phenix phenix = Phenix.g();
    /**
     * One engine serves all loads; the static listener classes reach it through
     * InnerHolder.instance rather than through an outer reference.
     */
    private final ILoaderEngine loaderEngine = new PhenixLoaderEngine();

    /**
     * The instance is created when InnerHolder is first initialised, which the JVM does once and
     * thread-safely.
     */
    public static LoadPhotoHelper getInstance() {
        return InnerHolder.instance;
    }

    private LoadPhotoHelper() {
    }

    public void load(String uri, View displayView, final PhotoSize photoSize, final LoadPhotoAddition addition,
                     final LoadPhotoDisplayListener loadDisplayListener) {

        // An empty string is rejected as well as null.
        if (TextUtils.isEmpty(uri)) {
            throw new NullPointerException("the parameter photoId shouldn't be null!");
        }

        final PhenixCreator creator = this.phenix.a(uri);
        // Without a size, or when checkActualSize() is false, the creator keeps its default
        // sizing.
        if (photoSize != null && photoSize.checkActualSize()) {
            creator.applyViewSizeWithDefaults(displayView, photoSize.width, photoSize.height);
        }
        if (addition != null) {
            // A resource id above zero takes precedence over a drawable, so the drawable is used
            // only when the id is zero or negative. The error image below follows the same rule.
            if (addition.getPlaceholderId() > 0) {
                creator.setPlaceholderResId(addition.getPlaceholderId());
            } else if (addition.getPlaceholder() != null) {
                creator.setPlaceholderDrawable(addition.getPlaceholder());
            }

            if (addition.getFailureId() > 0) {
                creator.setErrorResId(addition.getFailureId());
            } else if (addition.getFailure() != null) {
                creator.setErrorDrawable(addition.getFailure());
            }
        }
        // This single viewAware is handed to the engine and to all three listeners, so it is the
        // shared record of this load's view, options and request.
        final StandardViewAware viewAware = new StandardViewAware(displayView, creator);
        viewAware.setPhotoSize(photoSize);
        viewAware.setAddition(addition);
        viewAware.setDisplayListener(loadDisplayListener);
        // prepare runs before submit, so the engine knows this view and URI before any listener
        // can fire.
        this.loaderEngine.prepare(viewAware, uri);

        creator.setMemCacheMissListener(new PhenixMemCacheMissListener(viewAware))
                .setSuccListener(new PhenixSuccessListener(viewAware))
                .setFailListener(new PhenixFailListener(viewAware));
        // Only cunfilen, cunfiles and cunmedia URIs get these extra creator calls: the app's own
        // processor of the scheme reads their data, on the loading thread.
        if (ExPhenixSchemeType.matchesAny(uri, ExPhenixSchemeType.FILEN, ExPhenixSchemeType.FILES, ExPhenixSchemeType.MEDIA)) {
            creator.disableCache();
            // Final copy of the URI, captured by the anonymous Callable.
            final String photoId = uri;
            creator.setLocalData(new Callable<ResponseData>() {
                @Override
                public ResponseData call() {
                    // cunmedia goes to MediaImageProcessor; cunfilen and cunfiles both go to
                    // CunFileImageProcessor.
                    IExSchemeImageProcessor processor = ExPhenixSchemeType.matchesAny(photoId, ExPhenixSchemeType.MEDIA)
                            ? new MediaImageProcessor(photoId) : new CunFileImageProcessor(photoId);
                    return processor.process();
                }
            });
        }
        if (ExPhenixSchemeType.matchesAny(uri, ExPhenixSchemeType.HTTP, ExPhenixSchemeType.HTTPS)) {
            creator.setRetryHandler(new CunRetryHandler());
        }
        // submit comes last so that every option and listener is in place before the load starts;
        // the request it returns is stored on the viewAware.
        viewAware.setLoadRequest(creator.submit());
    }

    /**
     * A null view is ignored. cancel receives a new wrapper that holds only the view, not the one
     * built in load.
     */
    public void cancelLoad(View displayView) {
        if (displayView != null) {
            final StandardViewAware standardViewAware = new StandardViewAware(displayView);
            this.loaderEngine.cancel(standardViewAware);
        }
    }

    /**
     * When the image is missing from the memory cache, shows the placeholder itself, or calls the
     * listener's onLoadPlaceholder when a listener is set.
     */
    static class PhenixMemCacheMissListener implements IPhenixListener<MemCacheMissPhenixEvent> {
        private final IViewAware viewAware;

        private PhenixMemCacheMissListener(IViewAware viewAware) {
            this.viewAware = viewAware;
        }

        @Override
        public boolean onHappen(MemCacheMissPhenixEvent event) {
            final LoadPhotoHelper loadPhotoHelper = InnerHolder.instance;
            if (loadPhotoHelper.loaderEngine.isValid(this.viewAware)) {
                final View view = this.viewAware.getView();
                if (view != null) {
                    final Pair<Integer, Drawable> placeholderData = this.viewAware.getPlaceholderPair();
                    final LoadPhotoDisplayListener displayListener = this.viewAware.getDisplayListener();
                    if (displayListener == null) {
                        this.viewAware.showImage(placeholderData.first, placeholderData.second);
                    } else {
                        displayListener.onLoadPlaceholder(view);
                    }
                }
            }

            // Returns true on every path, whether or not anything was shown.
            return true;
        }
    }

    static class PhenixFailListener implements IPhenixListener<FailPhenixEvent> {
        private final IViewAware viewAware;

        private PhenixFailListener(IViewAware viewAware) {
            this.viewAware = viewAware;
        }

        @Override
        public boolean onHappen(final FailPhenixEvent event) {
            final LoadPhotoHelper loadPhotoHelper = InnerHolder.instance;
            final LoadPhotoDisplayListener displayListener = this.viewAware.getDisplayListener();

            if (loadPhotoHelper.loaderEngine.isValid(this.viewAware)) {
                final View view = this.viewAware.getView();
                if (view != null) {
                    if (loadPhotoHelper.loaderEngine.retry(this.viewAware)) {
                        return false;
                    }

                    if (displayListener != null) {
                        displayListener.onLoadFail(view);
                    } else {
                        final Pair<Integer, Drawable> failureData = this.viewAware.getFailurePair();
                        this.viewAware.showImage(failureData.first, failureData.second);
                    }
                }
            }

            // Release runs even when the viewAware is no longer valid or its view is gone, so
            // every failure that is not retried unregisters it.
            loadPhotoHelper.loaderEngine.release(this.viewAware);

            return true;
        }
    }

    static class PhenixSuccessListener implements IPhenixListener<SuccPhenixEvent> {
        private final IViewAware viewAware;

        private PhenixSuccessListener(IViewAware viewAware) {
            this.viewAware = viewAware;
        }

        @Override
        public boolean onHappen(final SuccPhenixEvent event) {
            final LoadPhotoHelper loadPhotoHelper = InnerHolder.instance;
            final LoadPhotoDisplayListener displayListener = this.viewAware.getDisplayListener();

            if (loadPhotoHelper.loaderEngine.isValid(this.viewAware)) {
                final View view = this.viewAware.getView();
                if (view != null) {
                    if (event.a() != null) {
                        if (displayListener != null) {
                            final Bitmap bitmap = event.a().getBitmap();
                            if (bitmap != null) {
                                // The cast selects the ImageView overload of onLoadBitmap; other
                                // views get the View overload.
                                if (view instanceof ImageView) {
                                    displayListener.onLoadBitmap(bitmap, (ImageView) view);
                                } else {
                                    displayListener.onLoadBitmap(bitmap, view);
                                }
                            } else {
                                // The listener is bypassed here, so it hears nothing when there is
                                // no bitmap.
                                this.viewAware.showImage(0, event.a());
                            }
                        } else {
                            this.viewAware.showImage(0, event.a());
                        }
                    } else {
                        final Pair<Integer, Drawable> placeholderData = this.viewAware.getPlaceholderPair();
                        if (displayListener == null) {
                            this.viewAware.showImage(placeholderData.first, placeholderData.second);
                        } else {
                            displayListener.onLoadPlaceholder(view);
                        }
                    }
                }
            }

            // Release always follows, whether or not the viewAware was still valid.
            loadPhotoHelper.loaderEngine.release(this.viewAware);

            return true;
        }
    }

    static class InnerHolder {
        private static final LoadPhotoHelper instance = new LoadPhotoHelper();
    }
}
