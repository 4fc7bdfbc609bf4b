/*
 * Shows a banner at the top of the screen in its own window. The constructor adds an empty
 * FrameLayout to the WindowManager at once and places the inflated toast layout inside it, hidden.
 * Callers fill it with update, which sets the text, the image or icon, the click handling and the
 * slide animations. Then they call show, which reveals it and schedules dismissRunnable after 6.6
 * seconds. dismiss hides it with or without the slide-out. A tap calls onConfirm, updates the
 * clipboard, opens the url and dismisses.
 */
package com.taobao.copy;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pnf.dex2jar2;
import com.taobao.android.nav.Nav;
import com.taobao.share.business.TBShareUtils;
import com.taobao.tao.util.TBImageUrlStrategy;
import com.taobao.taobaocompat.R;
import com.taobao.uikit.extend.feature.view.TIconFontTextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class TaoPasswordGuideToast extends View {
	
	private final WindowManager.LayoutParams layoutParams;
	private final WindowManager windowManager;
	private final ViewGroup toastView;
	private final ViewGroup rootView;
	
	private TaoPasswordGuideListener listener;
	
	private Handler handler;
	
	
	private final Context context;

	private ImageView imageView;
	private Bitmap bitmap;
	
	private Animation showAnimation;
	private Animation hideAnimation;
	

	public TaoPasswordGuideToast(Context context) {
		super(context);
		
		this.context = context;
		layoutParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
				WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		toastView = (LinearLayout) inflater.inflate(R.layout.tb_copy_guide_dialog, null);
		toastView.setVisibility(View.GONE);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP;
        
		// Overrides the TYPE_SYSTEM_OVERLAY passed above: TYPE_TOAST from API 19 on, TYPE_PHONE on
		// earlier releases.
		layoutParams.type = Build.VERSION.SDK_INT >= 19 ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_PHONE;
		rootView = new FrameLayout(context);
		windowManager.addView(rootView, layoutParams);
		
		rootView.addView(toastView);
		toastView.setVisibility(View.GONE);
	}
	
	/**
	 * Show the view.
	 */
	public void show(TaoPasswordGuideListener listener) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		this.listener = listener;
		
		// Needs update to have run first, since showAnimation is created there.
		toastView.setVisibility(View.VISIBLE);
		toastView.startAnimation(showAnimation);
		
        // The handler is made lazily on the main looper. On later calls the pending dismiss is
        // removed first, so each show restarts the full 6600 ms timer rather than ending early.
        if(handler == null) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            handler.removeCallbacks(dismissRunnable);
        }

        handler.postDelayed(dismissRunnable, 6600L);
	}
	
	public void update(String imageUrl, String text, final String url) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);

		// An empty or null text falls back to a fixed default label.
		if(TextUtils.isEmpty(text)) {
			text = "淘宝页面";
		}
		
		final TIconFontTextView icontextView= (TIconFontTextView)toastView.findViewById(R.id.copy_text);
		icontextView.setText(text);
		
		imageView = (ImageView)toastView.findViewById(R.id.copy_image);
		TIconFontTextView icontextView2= (TIconFontTextView)toastView.findViewById(R.id.copy_icon_font);
		// With an image URL, the image view replaces the icon-font placeholder and the download
		// starts. The bitmap is set later on the main thread.
		if(!TextUtils.isEmpty(imageUrl)) {
			imageView.setVisibility(View.VISIBLE);
			icontextView2.setVisibility(View.GONE);
			
			ImageDownload downloadTask = new ImageDownload();
			downloadTask.execute(new String[] { imageUrl });
		} else {
			imageView.setVisibility(View.GONE);
			icontextView2.setVisibility(View.VISIBLE);
		}
		
		toastView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dex2jar2.b(dex2jar2.a() ? 1 : 0);
				
		    	if(listener != null) {
		    		listener.onConfirm();
		    	}
		    	
		    	//更新剪切板,然后跳转
				TBShareUtils.setPrimaryClip((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE));
				//打开url
				Nav.a(context).b(url);
				
				// handler exists only once show has run. Removing and then posting makes the
				// animated dismiss run on the next main-loop pass instead of waiting for the
				// timer.
				handler.removeCallbacks(dismissRunnable);
            	handler.post(dismissRunnable);
			}
		});
		
		
		
		
		// Both slides last 600 ms. The slide-out's end callback clears and hides toastView, which
		// is what finishes an animated dismiss.
		showAnimation = AnimationUtils.loadAnimation(context,
				R.anim.slide_in_top);
		showAnimation.setDuration(600);
		
		hideAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_top);
		hideAnimation.setDuration(600);
		hideAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {

			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {

			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				dex2jar2.b(dex2jar2.a() ? 1 : 0);

				toastView.clearAnimation();
				toastView.setVisibility(View.GONE);
			}
		});
	}
	
	/**
	 * Downloads one image off the main thread into the outer bitmap field, then shows it on the
	 * main thread in onPostExecute.
	 */
	class ImageDownload extends AsyncTask<String, String, Void> {

		private ImageDownload() {
		}
		
		@Override
		protected Void doInBackground(String... params) {
			dex2jar2.b(dex2jar2.a() ? 1 : 0);
			String url = params[0];
			if(!TextUtils.isEmpty(url)) {
				
				TBImageUrlStrategy.getInstance().decideUrl(url, 100);
				// The END_IMAGE_URL marker is cut out before parsing, and replace removes every
				// occurrence of it.
				if(url.endsWith("END_IMAGE_URL")) {
					url= url.replace("END_IMAGE_URL", "");
				}


				URL imageUrl = null;
				// A malformed URL leaves imageUrl null, so the download is skipped and bitmap
				// keeps its previous value.
				try {
					imageUrl = new URL(url);
				} catch (MalformedURLException e2) {
					e2.printStackTrace();
				}

				InputStream is = null;
				HttpURLConnection conn = null;
				Bitmap decoded = null;

				try {
					if (imageUrl != null) {
						conn = (HttpURLConnection) imageUrl
								.openConnection();
						conn.setDoInput(true);
						conn.connect();
						is = conn.getInputStream();
						decoded = BitmapFactory.decodeStream(is);
						is.close();
						// decodeStream returns null for data it cannot decode, and that null is
						// stored, so showImage then leaves the view unchanged.
						bitmap = decoded;
					}

				} catch (IOException e) {

					e.printStackTrace();
					if (decoded != null) {
						decoded.recycle();
					}
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void v) {
			showImage(v);
		}

		protected void showImage(Void v) {
			dex2jar2.b(dex2jar2.a() ? 1 : 0);

			if(bitmap != null) {
				
				if(imageView != null) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}
	}

	private Runnable dismissRunnable = new Runnable() {
		@Override
		public void run() {
			dex2jar2.b(dex2jar2.a() ? 1 : 0);
			dismiss(true);
		}
	};
	
	/**
	 * Notifies the listener first. It then either starts hideAnimation, whose end callback hides
	 * the view, or hides the view immediately. The animated path needs update to have created
	 * hideAnimation.
	 */
	public void dismiss(boolean showAnim) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		
		if(listener != null) {
			listener.onDismiss();
		}
		
		if(showAnim) {
			toastView.startAnimation(hideAnimation);
		} else {
			toastView.clearAnimation();
			toastView.setVisibility(View.GONE);
		}
	}
	
	public interface TaoPasswordGuideListener {
		public void onConfirm();
		public void onDismiss();
	}
}
