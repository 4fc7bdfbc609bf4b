/*
 * Shows a list of image URLs as a full-screen swipeable gallery in a popup window, with a row of
 * dots marking the current page. showGallery builds the window, pager and dots, and setUrls must
 * be called first because both the adapter and the dots read urls. Each page loads its image
 * asynchronously, then decodes any QR code in it on a serial background thread and caches the
 * result per page. A tap closes the popup, and a long press opens a list dialog that offers to
 * save the image and, when a QR code was found, to open it.
 */
package com.taobao.cun.bundle.community.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.business.R;
import com.taobao.cun.bundle.qrcode.QrcodeService;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.ui.TouchImageView;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dialog.DialogItemDataWrapper;
import com.taobao.cun.ui.dialog.ListDialog;
import com.taobao.cun.ui.dialog.model.SingleTextItemModel;
import com.taobao.cun.ui.util.BitmapUtil;
import com.taobao.cun.util.AsyncBitmap;
import com.taobao.cun.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GalleryPopView implements OnPageChangeListener{

	/**
	 * Receives 2 when the user picks save and 1 when they open a QR code.
	 */
	public static interface ClickCallback{
		public void onAction(int action);
	}
	
	/**
	 * Dot colors for the other pages and the current page, parsed by DotView.setColor.
	 */
	private String unselectedColor = "#ffffff";
	private String selectedColor = "#00bc3e";
	
	/**
	 * Set by each showGallery call and cleared by dismiss; the adapter keeps its own reference to
	 * the window it was built with.
	 */
	GalleryPopWindow popWindow;
	private ViewPager viewPager;
	private LinearLayout indexContainer;
	private GalleryPagerAdapter pagerAdapter;
	
	// 图片地址
	private List<String> urls;
	private Activity activity;
	private LayoutInflater inflater;
	private ClickCallback clickCallback;
	
	public GalleryPopView(Activity context){
		this.activity = context;
		this.inflater = LayoutInflater.from(activity);
	}
	
	public void setUrls(List<String> urls){
		this.urls = urls;
	}
	
	public void setClickCallback(ClickCallback clickCallback){
		this.clickCallback = clickCallback;
	}
	
	/**
	 * Each call inflates a fresh layout, window and adapter, so QR results cached by an earlier
	 * adapter are not reused. selectedIndex is applied to the pager and the dots before the window
	 * is shown.
	 */
	public void showGallery(View parentView,int selectedIndex){
		View view = inflater.inflate(R.layout.layout_community_popwindow, null);
		viewPager = (ViewPager) view.findViewById(R.id.big_gallery);
		indexContainer =(LinearLayout) view.findViewById(R.id.big_gallery_index);
		popWindow = new GalleryPopWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		pagerAdapter = new GalleryPagerAdapter(popWindow);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(selectedIndex);
		viewPager.addOnPageChangeListener(this);
		// Builds the dots that onPageSelected later recolors, so it must run before any page
		// change.
		updateIndicator(selectedIndex);
		popWindow.showAt(parentView);
	}
	
    /**
     * Returns without touching the container when urls is null or empty, so no dots are drawn.
     */
    public void updateIndicator(int selectIndex) {
		// 底部图片位置定位
    	if(urls == null || urls.size() == 0){
    		return;
    	}
    	// Clears the old dots before rebuilding one dot per URL.
    	indexContainer.removeAllViews();
		// Each dot is an 8dp square with an 8dp left margin, and the container height is fixed to
		// the dot height.
		int height = UIHelper.toPixels(8, activity.getResources());
		int margin = UIHelper.toPixels(8, activity.getResources());
		indexContainer.setGravity(Gravity.CENTER);
		indexContainer.setOrientation(LinearLayout.HORIZONTAL);
		indexContainer.getLayoutParams().height = height;
		for(int i = 0 ; i < urls.size(); i++){
			DotView dotView = new DotView(activity);
			// A selectIndex out of range leaves every dot in the unselected color.
			if(i == selectIndex){
				dotView.setColor(selectedColor);
			}else{
				dotView.setColor(unselectedColor);
			}
			LinearLayout.LayoutParams childLp = new LinearLayout.LayoutParams(height, height);
			childLp.leftMargin = margin;
			indexContainer.addView(dotView, childLp);
		}
    }
	
	/**
	 * Creates one zoomable image view per URL and uses that view as the page key. It holds the
	 * shared long-press dialog, a main-thread handler, and a map from page position to decoded QR
	 * text, or to the none_qrode marker when decoding found nothing. A missing entry means
	 * decoding has not yet finished for that page.
	 */
	class GalleryPagerAdapter extends PagerAdapter {

		private GalleryPopWindow popWindow;
		private ListDialog dialog = new ListDialog(activity);
		private Handler handler;
		
		// 存在图片中的二维码<position，二维码地址>
		private Map<Integer,String> savedQrCodes = new HashMap<Integer,String>();
		
		public GalleryPagerAdapter (GalleryPopWindow popWindow){
			this.popWindow = popWindow;
			
			// Decoding runs on a background thread; posting through this main-looper handler keeps
			// cache writes and dialog updates on the UI thread.
			handler = new Handler(Looper.getMainLooper());
		}
		
		@Override
		public int getCount() {
			return urls == null ? 0 : urls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so equality with the object is enough.
			return view.equals(object);
		}

		@Override
		public void destroyItem(ViewGroup container, int pos, Object object) {
			if(object == null || container == null){
				return;
			}	
			container.removeView((View)object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// 异步加载ImageView
            final AsyncBitmap asyncBitmap = new AsyncBitmap();
            // Each page gets its own loader, so its transform hook is bound to this imageView.
            final TouchImageView imageView = new TouchImageView(activity);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            		ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);

            asyncBitmap.setExecuteBitmap(new AsyncBitmap.ExecuteBitmap() {
                @Override
                public Drawable transform(final Bitmap bitmap,
                        Map<String, Object> params) {
                    // 识别图片中的二维码，并设置点击、长按事件
                	BitmapDrawable drawable = null;
                    if (bitmap != null && params != null) {
                    	// The position comes back through the params map passed to loadImage
                    	// below, so the hook knows which page the bitmap belongs to.
                    	final int positionFinal = (Integer) params.get("position");
                    	Logger.logVerbose("GalleryPopView", "image load,bitmap = " + bitmap +",imageView = "+imageView+",position = "+positionFinal);
                    	
                    	// Decoding starts only when no result is cached for this page.
                    	if(savedQrCodes.get(positionFinal) == null){
                    		saveQrCode(bitmap,positionFinal);
                    	}else{
                    		Logger.logVerbose("GalleryPopView", "already exists,position = " + positionFinal);
                    	}
                    	
                        // Listeners are attached only after a bitmap arrives, so a page whose
                        // image never loads has no tap or long-press action.
                        imageView.setOnClickListener(new OnClickListener(){
							@Override
							public void onClick(View v) {
								// A tap after the window has closed does nothing, and errors from
								// dismissing are swallowed.
								if(activity != null && popWindow.isShowing()){
									try{
										popWindow.dismiss();
									}catch(Exception e){
										// 出错。。。
									}
								}
							}
                        });

                        imageView.setOnLongClickListener(new View.OnLongClickListener() {
							@Override
							public boolean onLongClick(View v) {
								Logger.logVerbose("GalleryPopView", "position = " +positionFinal);
								dialog.setGravity(Gravity.CENTER);
								
								List<DialogItemDataWrapper> dialogs = new ArrayList<DialogItemDataWrapper>();
								dialogs.add(createSaveItem(bitmap));
								
								// If decoding is still running, the menu shows only the save item;
								// saveQrCode adds the QR item when its result arrives while this
								// dialog is open on the same page.
								String qrCodeData = savedQrCodes.get(positionFinal);
								if(qrCodeData != null && !"none_qrode".equals(qrCodeData)){
									dialogs.add(createQrcodeItem(bitmap,qrCodeData));
								}
								dialog.setItems(dialogs);
								dialog.show();
								return true;
							}
						});
                        drawable = new BitmapDrawable(bitmap);
                    }
                    return drawable;
                }
            });

            // The position is stored under the key the transform hook reads.
            Map<String,Object> params = new HashMap<String,Object>();
            params.put("position", position);
            asyncBitmap
                    .loadImage(urls.get(position), imageView, params, true);

			container.addView(imageView,0);
			return imageView;
		}
		
		/**
		 * 保存图片
		 * */
		public DialogItemDataWrapper createSaveItem(final Bitmap bitmap){
			SingleTextItemModel model = new SingleTextItemModel(
					activity.getString(R.string.community_gallery_save),
					new SingleTextItemModel.IItemClickAction() {
						@Override
						public void onClick() {
							// Reports action 2 and closes the menu before the save starts.
							if (clickCallback != null) {
								clickCallback.onAction(2);
							}
							dialog.dismiss();
							
							// Cancelling this progress dialog only closes it; the save keeps
							// running.
							final Dialog progressDialog = UIHelper.showProgressDialog(activity, "", "保存中...",
									new OnCancelListener() {
										@Override
										public void onCancel(DialogInterface dialog) {
											dialog.dismiss();
										}
									});

							// The completion work is posted to the main thread through handler
							// before it touches the dialog or shows the toast.
							BitmapUtil.saveImageAsync(activity,bitmap, new BitmapUtil.OnBitmapSaveCallback() {
								@Override
								public void onSaved(File path) {
									handler.post(new Runnable(){
										@Override
										public void run() {
											if (progressDialog != null) {
												progressDialog.dismiss();
											}
											UIHelper.showTypedToast(activity,
													4,
													activity.getString(R.string.community_gallery_save_success));
										}
									});
								}
							});
						}
					});
			return new DialogItemDataWrapper<SingleTextItemModel>(model,
					SingleTextItemModel.getSimpleClassName());
		}
		
		public DialogItemDataWrapper createQrcodeItem(final Bitmap bitmap,final String qrCode){
			SingleTextItemModel model = new SingleTextItemModel(
					activity.getString(R.string.community_gallery_qrcode),
					new SingleTextItemModel.IItemClickAction() {
						@Override
						public void onClick() {
							dialog.dismiss();
							
							// Opens the decoded text through the QR service, then reports action
							// 1.
							BundlePlatform.getService(QrcodeService.class).openByCode(activity, qrCode);
							
							if (clickCallback != null) {
								clickCallback.onAction(1);
							}
						}
					});
			return new DialogItemDataWrapper<SingleTextItemModel>(model,
					SingleTextItemModel.getSimpleClassName());
		}
		
		/**
		 * Null bitmaps are ignored. Decoding runs on ThreadPool's serial queue, so pages are
		 * processed one at a time, and each result is stored on the main thread.
		 */
		public void saveQrCode(final Bitmap bitmap,final int position){
			if(bitmap != null){
				final QrcodeService qrcodeService = BundlePlatform.getService(QrcodeService.class);
				ThreadPool.executeSerially(new Runnable(){
					@Override
					public void run() {
						final String qrcodeData = qrcodeService.decodeBitmap(bitmap);
						handler.post(new Runnable(){
							@Override
							public void run() {
								if(qrcodeData != null){
									savedQrCodes.put(position, qrcodeData);
									
									// Refreshes the open menu only when the pager is still on this
									// page, so a late result does not add a QR item to another
									// page's menu.
									if(dialog != null && dialog.isShowing() && viewPager.getCurrentItem() == position){
										List<DialogItemDataWrapper> dialogs = new ArrayList<DialogItemDataWrapper>();
										dialogs.add(createSaveItem(bitmap));
										dialogs.add(createQrcodeItem(bitmap,qrcodeData));
										dialog.setItems(dialogs);
									}
								}else{
									// The marker stops further decodes for this page and keeps the
									// QR item out of its menu.
									savedQrCodes.put(position, "none_qrode");
								}
							}
							
						});
						
					}
				});
			}
		}
		
	}
	
	class GalleryPopWindow extends PopupWindow {

		/**
		 * Focusable so the window receives key input, with a PaintDrawable background and the
		 * dialog animation.
		 */
		public GalleryPopWindow(View view, int width, int height) {
			super(view, width, height);
			setFocusable(true);
			PaintDrawable pdb = new PaintDrawable();
			setBackgroundDrawable(pdb);
			setAnimationStyle(android.R.style.Animation_Dialog);
		}

		public void showAt(View v) {
			if (!isShowing()) {
				try {
					// Placed at the parent window's top-left with no offset; any Throwable raised
					// while showing is logged and not rethrown.
					showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
					update();
					setFocusable(true);
				} catch (Throwable e) {
					Logger.logErrorWithThrowable("PopView", "error", e);
				}
			}
		}
}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Relies on updateIndicator having built one DotView per URL, in order, in indexContainer.
		for(int i = 0 ; i < urls.size(); i++){
			DotView dotView = (DotView) indexContainer.getChildAt(i);
			if(i == position){
				dotView.setColor(selectedColor);
			}else{
				dotView.setColor(unselectedColor);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
	/**
	 * popWindow is cleared only when it was showing; a second call does nothing.
	 */
	public void dismiss(){
		if(popWindow != null && popWindow.isShowing()){
			popWindow.dismiss();
			popWindow = null;
		}
	}
}
