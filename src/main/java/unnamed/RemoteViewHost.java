package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.taobao.uikit.remote.RemoteViewService;

/**
 * Puts the service's view into an overlay window and draws it into a surface set from outside.
 * Each window operation runs directly when RemoteViewService.a(service) is true; otherwise it goes
 * as a message to HostHandler on the main looper.
 */
public class RemoteViewHost extends RemoteHostStub.Stub {

    /**
     * Supplies the main looper, the application context and the view placed in the overlay.
     */
    final RemoteViewService service;

    /**
     * The Android window manager.  Used to add, update and remove the overlay window.
     */
    private WindowManager windowManager;

    /**
     * Size of the overlay window.
     */
    private int overlayHeight;
    private int overlayWidth;

    /**
     * The surface the overlay draws into.
     */
    private Surface surface;

    /**
     * Position of the overlay window.
     */
    private int offsetX;
    private int offsetY;

    /**
     * Layout parameters for our overlay.  Updated when the overlay's size changes.
     */
    private WindowManager.LayoutParams layoutParams;

    private OverlayFrame overlayView = null;

    /**
     * Handler that runs the window operations on the service's main looper.
     */
    private Handler handler;

    /**
     * The WindowManager layout parameter "token" to use when adding the overlay window.
     */
    private IBinder windowToken;
    private IBinder hostToken;

    public RemoteViewHost(RemoteViewService service) {
        super();

        this.service = service;
    }

    /**
     * Stores the new offset and size. The window is relaid out only when an overlay's layout
     * exists and the size actually changed.
     */
    @Override
    public void resize(int newOffsetX, int newOffsetY, int newWidth, int newHeight) {
        offsetX = newOffsetX;
        offsetY = newOffsetY;

        // An offset-only change never reaches the window manager, because layoutParams.x and y are
        // set only in addOverlay. The new offset applies when the next overlay is added.
        if (layoutParams == null || newWidth == overlayWidth && newHeight == overlayHeight) {
            overlayWidth = newWidth;
            overlayHeight = newHeight;
            return;
        }

        overlayWidth = newWidth;
        overlayHeight = newHeight;

        layoutParams.width = newWidth;
        layoutParams.height = newHeight;

        if (RemoteViewService.a(service)) {
            updateLayout();
        } else {
            ensureHandler();
            // resize
            handler.sendEmptyMessage(300);
        }
    }

    /**
     * A non-null surface adds the overlay once a window token is known. A null surface makes
     * updateSurface return early and then removes the overlay.
     */
    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;

        updateSurface();

        if (surface == null) {
            releaseSurface();
        }
    }

    /**
     * When the event is posted, the result only tells whether the message was queued, not whether
     * the view consumed it.
     */
    @Override
    public boolean touch(MotionEvent event) {
        if (RemoteViewService.a(service)) {
            return dispatchTouch(event);
        } else {
            Message message = Message.obtain();
            // touch
            message.what = 400;
            message.obj = event;

            ensureHandler();
            return handler.sendMessage(message);
        }
    }

    /**
     * Adds the overlay once both the surface and the window token are known.
     */
    private void updateSurface() {
        // Both values are needed, so whichever of setSurface and setTokens comes later matters.
        // setTokens alone never adds the overlay.
        if (surface == null || windowToken == null) return;

        if (RemoteViewService.a(service)) {
            addOverlay();
        } else {
            ensureHandler();
            // add overlay
            handler.sendEmptyMessage(100);
        }
    }

    /**
     * Created lazily on the service's main looper, so posted operations run there whatever thread
     * the caller uses.
     */
    private void ensureHandler() {
        if (null == handler) {
            handler = new HostHandler(this, service.getMainLooper());
        }
    }

    /**
     * Does nothing before the first overlay has been added.
     */
    final void updateLayout() {
        if (windowManager == null || overlayView == null) return;

        windowManager.updateViewLayout(overlayView, layoutParams);
    }

    final boolean dispatchTouch(MotionEvent event) {
        // Returns false while there is no overlay to receive the event.
        return overlayView != null && overlayView.dispatchTouchEvent(event);
    }

    /**
     * Fetches the window manager lazily. With no overlay, that is all it does.
     */
    final void removeOverlay() {
        if (null == windowManager) {
            windowManager = (WindowManager) service.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }

        if (null != overlayView) {
            windowManager.removeView(overlayView);
            overlayView = null;
        }
    }
    /**
     * Replaces any existing overlay with a new window at the current offset and size.
     */
    final void addOverlay() {
        // Removing first keeps at most one overlay window added at any time.
        removeOverlay();

        if (null == windowManager) {
            windowManager = (WindowManager) service.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }

        OverlayFrame viewWrapper = new OverlayFrame(service);
        View hackView = service.a(LayoutInflater.from(service), viewWrapper, hostToken, RemoteViewService.b(service));
        viewWrapper.addView(hackView);

        layoutParams = new WindowManager.LayoutParams();

        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        layoutParams.format = PixelFormat.RGBA_8888;
        // The window takes neither focus nor touches itself. Touches reach the view only through
        // touch() and dispatchTouch.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // With TOP|LEFT gravity, x and y are measured from the top-left corner.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = offsetX;
        layoutParams.y = offsetY;
        layoutParams.width = overlayWidth;
        layoutParams.height = overlayHeight;
        // token received through setTokens
        layoutParams.token = windowToken;

        overlayView = viewWrapper;
        windowManager.addView(overlayView, layoutParams);
    }

    /**
     * Sends drawing into the shared surface instead of the window's own canvas, which is
     * discarded. With no surface or a failed lock, that pass draws nothing.
     */
    class OverlayFrame extends FrameLayout {
        public OverlayFrame(Context context) {
            super(context);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas = null;

            if (surface != null) {
                try {
                    // The locked area covers the whole frame.
                    canvas = surface.lockCanvas(new Rect(0, 0, getWidth(), getHeight()));
                } catch (Surface.OutOfResourcesException e) {
                    canvas = null;
                } catch (IllegalArgumentException ex) {
                    canvas = null;
                } catch (IllegalStateException stateEx) {
                    canvas = null;
                }

                if (canvas != null) {
                    super.draw(canvas);
                    surface.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    /**
     * The surface is cleared first, so later draw passes stop writing to it.
     */
    @Override
    public void releaseSurface() {
        surface = null;

        // A null window manager means no overlay was ever added, so there is nothing to remove.
        if (windowManager == null) return;

        if (RemoteViewService.a(service)) {
            removeOverlay();
        } else {
            ensureHandler();
            // remove overlay
            handler.sendEmptyMessage(200);
        }
    }

    /**
     * The window token is used for the overlay's layout parameters, the host token when
     * creating the overlay's view.
     */
    @Override
    public void setTokens(IBinder windowToken, IBinder hostToken) {
        this.windowToken = windowToken;
        this.hostToken = hostToken;
    }

    @Override
    public Bundle command(int command, Bundle arguments) {
        return null;
    }
}
