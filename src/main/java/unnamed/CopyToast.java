/*
 * Overlay banner added straight to the WindowManager at the top of the screen, showing a
 * description with either a remote image or a fallback icon. The constructor attaches a
 * FrameLayout root holding the inflated guide view, kept GONE. show fills in content, click
 * handler and slide animations, and showWithListener must follow it to make the view visible. A
 * main-looper Handler posts hideTask after 6.6 seconds, and the slide-out end returns the view to
 * GONE.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taobao.uikit.extend.feature.view.TIconFontTextView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public class CopyToast extends View {
    public interface Listener {
        void onShown();

        void onHidden();
    }

    /**
     * One shared Runnable that hide and the click listener remove and repost, so at most one
     * auto-hide is pending per toast.
     */
    Runnable hideTask = new ToastHideTask(this);

    private final WindowManager.LayoutParams layoutParams;
    private final WindowManager windowManager;
    final ViewGroup guideView;
    private final ViewGroup windowRoot;

    private Animation slideIn;
    private Animation slideOut;
    final Context context;
    Handler handler;
    Listener listener;

    public CopyToast(Context context) {
        super(context);
        this.context = context;
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) context.getSystemService("window");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        guideView = (LinearLayout) inflater.inflate(R.layout.tb_copy_guide_dialog, null);
        guideView.setVisibility(GONE);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP;

        // The type chosen here replaces the one passed to the LayoutParams constructor: toast
        // windows on KitKat and later, phone windows before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        windowRoot = new FrameLayout(context);
        // The root stays attached; showing and hiding only toggle the guide view's visibility.
        windowManager.addView(windowRoot, layoutParams);
        windowRoot.addView(guideView);
        guideView.setVisibility(GONE);
    }

    public void show(String imageUrl, String description, final String url) {
        // A null or empty description falls back to a fixed page label.
        if (TextUtils.isEmpty(description)) {
            description = "淘宝页面";
        }
        TIconFontTextView copy_text = (TIconFontTextView) guideView.findViewById(R.id.copy_text);
        copy_text.setText(description);

        TUrlImageView copy_image = (TUrlImageView) guideView.findViewById(R.id.copy_image);
        TIconFontTextView copy_icon = (TIconFontTextView) guideView.findViewById(R.id.copy_icon_font);
        // Exactly one of image and icon is visible: the image when a URL is given, otherwise the
        // icon.
        if (!TextUtils.isEmpty(imageUrl)) {
            copy_image.setVisibility(VISIBLE);
            copy_icon.setVisibility(GONE);
            copy_image.setImageUrl(imageUrl);
        } else {
            copy_image.setVisibility(GONE);
            copy_icon.setVisibility(VISIBLE);
        }
        guideView.setOnClickListener(new ToastClickListener(this, url));

        // showWithListener starts the slideIn set here, so show must run first.
        slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_top);
        slideIn.setDuration(600);

        slideOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_top);
        slideOut.setDuration(600);
        slideOut.setAnimationListener(new ToastAnimationListener(this));
    }

    public void showWithListener(Listener listener) {
        this.listener = listener;
        guideView.setVisibility(VISIBLE);
        guideView.startAnimation(slideIn);
        // Reusing the handler cancels any pending hide, so a second show restarts the 6600 ms
        // countdown instead of hiding early.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            handler.removeCallbacks(hideTask);
        }
        handler.postDelayed(hideTask, 6600);
    }

    public void hide(boolean withAnimation) {
        if (handler != null) {
            handler.removeCallbacks(hideTask);
        }
        // onHidden fires at the start of hiding, before any slide-out finishes.
        if (listener != null) {
            listener.onHidden();
        }

        // With animation, GONE is set later by the slide-out's end listener; without it the view
        // is hidden at once.
        if (withAnimation) {
            guideView.startAnimation(slideOut);
        } else {
            guideView.clearAnimation();
            guideView.setVisibility(GONE);
        }
    }

}
