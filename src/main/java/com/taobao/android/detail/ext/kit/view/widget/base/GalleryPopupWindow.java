/*
 * Full-screen image gallery shown in a PopupWindow: setGalleryData takes a GalleryDTO, resolves
 * each URL to a sized or cached image URL, fills the pager and a row of index bars, and shows the
 * popup at the requested page. When hasScrollLimit is set, the pager gets one extra trailing tip
 * page, and an end-edge scroll reported by the pager closes the gallery and posts an event to open
 * the full description. Long-pressing an image, when saving is allowed, opens a dialog that either
 * swaps the current page to its unresized URL or saves the displayed bitmap on a background
 * thread, with results shown as toasts through the Handler. Every dismissal posts a DetailEvent,
 * carrying the current page only when a scroll limit is set.
 */
package com.taobao.android.detail.ext.kit.view.widget.base;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.ext.kit.view.widget.base.helper.BasePagerAdapter;
import com.taobao.android.detail.kit.model.main.CachedImageInfo;
import com.taobao.android.detail.kit.model.main.GalleryInfo;
import com.taobao.android.detail.kit.utils.ImageUrlUtil;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.event.DetailEvent;
import com.taobao.android.detail.sdk.event.desc.OpenFullDescEvent;
import com.taobao.android.detail.sdk.event.params.GalleryDTO;
import com.taobao.tao.util.NetWorkUtils;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.protocol.ImageOption;
import com.taobao.cun.bundle.detail.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 图片大查看UI组件
 *
 */
public class GalleryPopupWindow extends PopupWindow implements Handler.Callback, ViewPager.OnPageChangeListener, CustomViewPager.OnPageEdgeScrollLimitListener, BasePagerAdapter.OnItemChangeListener {
    private Resources resources;
    private Handler handler;
    private Activity activity;
    private Application application;
    private View anchorView;

    /**
     * Displayed URLs; this one instance is given to the adapter at creation and afterwards only
     * edited in place, so setImageUrls and resetCurrentUrl change what the pager shows once the
     * adapter is notified.
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();
    private LinearLayout indexLayout = null;
    private GalleryViewPager viewPager;
    private int unselectedColor;
    private int selectedColor;
    /**
     * Page last passed to updateIndicator, stored only when it is below imageUrls.size(), so the
     * trailing tip page never becomes current.
     */
    private int currentIndex = 0;
    /**
     * Static, so all instances share it and each construction overwrites it; saveCurrentImage uses
     * it only as a fallback directory when application is null.
     */
    private static String picturesDirPath;
    private Dialog saveDialog;
    /**
     * Taken from GalleryDTO.canSave; gates the long-press action dialog.
     */
    private boolean canSave;
    /**
     * Taken from GalleryDTO.hasScrollLimit; adds the trailing tip page, pins selection to it and
     * lets the end-edge scroll leave the gallery.
     */
    private boolean hasScrollLimit;
    /**
     * Unresized URLs aligned index for index with imageUrls, read by resetCurrentUrl.
     */
    private String[] originalUrls;

    private BigGalleryImageAdapter galleryAdapter = null;

    /**
     * @param anchorView view作为父view
     */
    public GalleryPopupWindow(View anchorView, int w, int h, Activity activity) {
        // anchorView becomes the popup's content view and must contain the pager and indicator
        // views that initViews looks up.
        super(anchorView, w, h);
        this.application = activity.getApplication();

        if (null != application) {
            File picturesDir = application.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // An empty string marks that no external pictures directory was available.
            picturesDirPath = null != picturesDir ? picturesDir.getPath() : "";
        }

        this.activity = activity;
        resources = application.getResources();
        // Bound to the constructing thread's looper, so save results sent from the background task
        // are shown as toasts on that thread.
        handler = new Handler(this);
        this.unselectedColor = resources.getColor(R.color.detail_black);
        this.selectedColor = resources.getColor(R.color.detail_orange);
        this.anchorView = anchorView;

        initViews();

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any open save dialog closes together with the gallery.
                dismissSaveDialog();

                GalleryInfo galleryInfo = null;
                // Page index and URL are reported only with a scroll limit and at least one image;
                // otherwise the event carries null data.
                if (hasScrollLimit && imageUrls.size() > 0) {
                    galleryInfo = new GalleryInfo();
                    galleryInfo.index = getCurrentIndex();
                    galleryInfo.url = imageUrls.get(galleryInfo.index);
                }

                // Posted to the activity's event center on every dismissal, after which the
                // onDismissed hook runs.
                DetailEvent event = new DetailEvent();
                event.type = 20102;
                event.data = galleryInfo;
                EventCenterCluster.post(GalleryPopupWindow.this.activity, event);
                onDismissed();
            }
        });
    }

    private void initViews() {
        setFocusable(true);
        setBackgroundDrawable(new PaintDrawable());
        setAnimationStyle(android.R.style.Animation_Dialog);

        // Both views are found inside anchorView; the pager view must be a GalleryViewPager or the
        // cast fails.
        indexLayout = (LinearLayout) anchorView.findViewById(R.id.big_gallery_index);
        viewPager = (GalleryViewPager) anchorView.findViewById(R.id.big_gallery);
        // ViewPager raises a limit below 1 to 1, so one page on each side is still kept alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setOnPageChangeListener(this);
        viewPager.setOnPageEdgeScrollLimitListener(this);
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        // Cleared and refilled rather than replaced, because the adapter was handed this instance
        // once; a null argument leaves the gallery empty.
        this.imageUrls.clear();
        if (imageUrls != null) {
            for (String url : imageUrls) {
                this.imageUrls.add(url);
                LogUtils.debug("popurl", url);
            }
        }
        // Zero or one image hides the indicator; two or more get one bar per image, rebuilt from
        // scratch, with bar 0 highlighted.
        if (this.imageUrls.isEmpty()) {
            this.indexLayout.setVisibility(View.GONE);
        } else  if (this.imageUrls.size() == 1) {
            this.indexLayout.setVisibility(View.GONE);
        } else {
            this.indexLayout.setVisibility(View.VISIBLE);
            this.indexLayout.removeAllViews();
            for (int i = 0; i < this.imageUrls.size(); i++) {
                AliImageView imageView = new AliImageView(application);
                imageView.setBackgroundColor(this.unselectedColor);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Equal weights give each bar the same share of the row, e.g. a quarter each for 4
                // images.
                params.weight = 1.0f;
                this.indexLayout.addView(imageView, params);
            }
            ((AliImageView) this.indexLayout.getChildAt(0)).setBackgroundColor(this.selectedColor);
        }

        // The adapter is created and attached on the first call only; later calls just refresh it.
        if (null == galleryAdapter) {
            galleryAdapter = new BigGalleryImageAdapter(application, this.imageUrls);
            galleryAdapter.setOnItemChangeListener(this);
            viewPager.setAdapter(galleryAdapter);
        } else {
            galleryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置主图数据
     */
    public void setGalleryData(Object data) {
        // Anything other than a GalleryDTO, including null, is ignored.
        if (null == data || !(data instanceof GalleryDTO)) {
            return;
        }

        GalleryDTO dto = (GalleryDTO) data;

        // Flags are set before setImageUrls because the adapter's getCount and instantiateItem
        // read hasScrollLimit.
        canSave = dto.canSave;
        hasScrollLimit = dto.hasScrollLimit;

        ArrayList<String> urls = resolveImageUrls(dto);
        setImageUrls(urls);

        // Example: three input URLs with an empty middle one, resolved here, give two URLs, so
        // originals keep only the first and third and stay aligned with imageUrls.
        ArrayList<String> originals = new ArrayList<String>();
        for (String url : dto.imageUrls) {
            // Kept in step with urls: resolveImageUrls skips empty URLs, a caller's list keeps them.
            if (urls.size() == dto.imageUrls.size() || !TextUtils.isEmpty(url)) {
                originals.add(url);
            }
        }
        setOriginalUrls(originals.toArray(new String[0]));
        // The popup is anchored to the DTO's own view, not to the anchorView given to the
        // constructor.
        showAtIndex(dto.index, dto.anchorView);
    }

    /**
     * Results are cached on the DTO: the first call resolves and stores them in dto.resolvedUrls,
     * and later calls, or a list the caller set beforehand, return that list as is.
     */
    public ArrayList<String> resolveImageUrls(GalleryDTO dto) {
        ArrayList<String> urls;
        if (null != dto.resolvedUrls) {
            urls = dto.resolvedUrls;
        } else {
            dto.resolvedUrls = new ArrayList<String>();
            // Network availability is checked once and picks the online or offline sizing helper
            // for every URL.
            boolean hasNet = NetWorkUtils.isNetworkAvailable(application);
            for (String url : dto.imageUrls) {
                // Empty URLs are skipped, so the result can be shorter than dto.imageUrls.
                if (!TextUtils.isEmpty(url)) {
                    String originalUrl = ImageUrlUtil.toOriginalUrl(url);
                    CachedImageInfo cachedImageInfo = ImageUrlUtil.getCachedImageInfo(hasNet ? ImageUrlUtil.getSizedUrlWhenOnline(originalUrl, getScaledSize(dto.isSmallImage)) : ImageUrlUtil.getSizedUrl(originalUrl, getScaledSize(dto.isSmallImage)));
                    // The cached copy's URL is used when the image info reports one.
                    dto.resolvedUrls.add(cachedImageInfo.isCached ? cachedImageInfo.cachedUrl : cachedImageInfo.url);
                }
            }

            urls = dto.resolvedUrls;
        }
        return urls;
    }

    private int getScaledSize(boolean isSmallImage) {
        // Example: at density 2.0 small images ask for 320 px and others for 620 px; the cast
        // drops any fraction.
        return isSmallImage
                ? (int) (160 * CommonUtils.screenDensity)
                : (int) (310 * CommonUtils.screenDensity);
    }

    private void showAtIndex(int index, View anchor) {
        // Page and indicator are set first so the popup opens on the requested image.
        viewPager.setCurrentItem(index);
        updateIndicator(index);

        // An already showing popup only moves to the new page; errors from showing are logged, and
        // the adapter refresh and onShown still run.
        if (!isShowing()) {
            try {
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
                update();
                setFocusable(true);
            } catch (Throwable t) {
                LogUtils.logThrowable(t);
            }

        }
        galleryAdapter.notifyDataSetChanged();
        onShown();
    }

    private void showActionDialog() {
        // A fresh dialog is built on each long press and stored so dismissSaveDialog and the image
        // tap handler can check it.
        saveDialog = new Dialog(activity, R.style.Theme_TBDialog);

        final LinearLayout layout = new LinearLayout(activity);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setBackgroundColor(Color.WHITE);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView viewOriginView = new TextView(activity);
        viewOriginView.setText("查看原图");
        viewOriginView.setTextColor(Color.BLACK);
        viewOriginView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        viewOriginView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        viewOriginView.setPadding(CommonUtils.itemPadding, 0, 0, 0);
        viewOriginView.setBackgroundResource(R.drawable.btn_detail_combtn_click);
        // Rows are 280 by 60 dp, converted to pixels with the screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (280 * CommonUtils.screenDensity), (int) (60 * CommonUtils.screenDensity));
        viewOriginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the current page to its unresized URL, then closes the dialog.
                resetCurrentUrl();
                dismissSaveDialog();
            }
        });
        layout.addView(viewOriginView, params);

        View div = new View(activity);
        div.setClickable(false);
        div.setFocusable(false);
        div.setBackgroundColor(Color.parseColor("#dddddd"));
        layout.addView(div, new LinearLayout.LayoutParams((int) (280 * CommonUtils.screenDensity), (int) (1 * CommonUtils.screenDensity)));

        TextView saveView = new TextView(application);
        saveView.setText("保存");
        saveView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        saveView.setTextColor(Color.BLACK);
        saveView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        saveView.setPadding(CommonUtils.itemPadding, 0, 0, 0);
        saveView.setBackgroundResource(R.drawable.btn_detail_combtn_click);
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file write runs on AsyncTask's background executor; results come back as
                // handler messages, and the dialog closes without waiting for them.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        saveCurrentImage();
                    }
                });
                dismissSaveDialog();
            }
        });
        layout.addView(saveView, new LinearLayout.LayoutParams((int) (280 * CommonUtils.screenDensity), (int) (60 * CommonUtils.screenDensity)));
        saveDialog.setContentView(layout);
        saveDialog.show();
    }

    @Override
    public void onItemChanged(int newItemIndex) {
        TrackUtils.trackEvent(TrackType.BUTTON, "MovePic");
        updateIndicator(newItemIndex);
    }

    private void updateIndicator(int newIndex) {
        // Bars change only while the indicator is visible, so with zero or one image only
        // currentIndex is updated.
        if (indexLayout != null && indexLayout.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < indexLayout.getChildCount(); i++) {
                if (newIndex == i) {
                    AliImageView view = (AliImageView) indexLayout.getChildAt(i);
                    if (view != null) {
                        view.setBackgroundColor(this.selectedColor);
                    }
                } else {
                    AliImageView view = (AliImageView) indexLayout.getChildAt(i);
                    if (view != null) {
                        view.setBackgroundColor(this.unselectedColor);
                    }
                }
            }
        }
        // An index equal to the image count, the tip page, leaves currentIndex unchanged; e.g.
        // with 3 images, index 3 keeps the previous value.
        if (imageUrls != null && newIndex < imageUrls.size()) {
            this.currentIndex = newIndex;
        }
    }

    public int getCurrentIndex() {
        // A stored -1 is reported as 0.
        return currentIndex != -1 ? currentIndex : 0;
    }

    /**
     * Triggers while the pop window will be dismissed
     */
    public void onBeforeDismiss() {

    }

    /**
     * Hook run at the end of every dismissal, after the dismiss event is posted; empty here.
     */
    public void onDismissed() {

    }

    /**
     * Triggers while the pop window will be displayed
     */
    public void onShown() {

    }

    /**
     * Inner class, so it reads the window's hasScrollLimit, canSave, saveDialog and imageUrls
     * live; changes to them show on the next notifyDataSetChanged.
     */
    public class BigGalleryImageAdapter extends BasePagerAdapter {
        /**
         * Inflated once and reused each time the tip page is instantiated.
         */
        private View scrollTipView;

        public BigGalleryImageAdapter(Context context, ArrayList<String> urls) {
            super(context, urls);
        }

        /**
         * Keeps the visible TouchImageView on the pager for saveCurrentImage; while the tip page
         * is primary, the previously recorded image stays.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof TouchImageView) {
                ((GalleryViewPager) container).mCurrentView = ((TouchImageView) object);
            }
        }

        @Override
        public int getCount() {
            // With a scroll limit the count is the image count plus one tip page, e.g. 4 images
            // give 5 pages, while no images give 0 rather than a lone tip page.
            if (hasScrollLimit) {
                return null == urls || urls.size() == 0 ? 0 : urls.size() + 1;
            } else {
                return super.getCount();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Positions below the URL count, or any position without a scroll limit, get an image
            // page; the position equal to the count gets the tip page.
            if (!hasScrollLimit || null == urls || position < urls.size()) {
                final TouchImageView imageView = new TouchImageView(context);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setContentDescription(context.getString(R.string.detail_content_description_pic));

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap closes the gallery only while it is showing and no save dialog is
                        // open.
                        if (null != context && GalleryPopupWindow.this.isShowing() && (null == saveDialog || !saveDialog.isShowing())) {
                            try {
                                GalleryPopupWindow.this.dismiss();
                            } catch (Exception e) {
                                LogUtils.logThrowable(e);
                            }
                        }
                    }
                });

                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Opens the action dialog only when saving is allowed and the image's mode
                        // is not 2; returning false leaves the press unconsumed, so the click
                        // listener may still fire on release and relies on its save-dialog check.
                        if (canSave && 2 != imageView.mode) {
                            showActionDialog();
                        }
                        return false;
                    }
                });

                // Reads from the window's list, so a URL swapped by resetCurrentUrl is loaded when
                // its page is rebuilt.
                String imageUrl = imageUrls.get(position);
                // Loading is skipped without a loader adapter and any loader failure is ignored;
                // the page is still added.
                try {
                    if (DetailAdapterManager.getImageLoaderAdapter() != null) {
                        ImageOption imageOption = new ImageOption.ImageOptionBuilder()
                                .setFailurePlaceholder(R.drawable.detail_img_load_fail)
                                .setFailureScaleType(ImageView.ScaleType.CENTER_INSIDE)
                                .setSuccessScaleType(imageView.getScaleType())
                                .build();
                        DetailAdapterManager.getImageLoaderAdapter().loadImage(imageUrl, imageView, imageOption);
                    }
                } catch (Throwable e) {
                    //ignore
                }

                // The page is inserted at child index 0 and returned as the key object later
                // passed to setPrimaryItem and destroyItem.
                container.addView(imageView, 0);

                return imageView;
            } else {
                if (null == scrollTipView) {
                    scrollTipView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.detail_main_gallery_scroll_limit_tip_blackbg, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    scrollTipView.setLayoutParams(layoutParams);
                }
                container.addView(scrollTipView, 0);
                return scrollTipView;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Image views get a load call with a null URL, touch views are destroyed, and the view
            // is removed from the pager.
            if (null != object) {
                if (null != DetailAdapterManager.getImageLoaderAdapter() && object instanceof ImageView)
                    DetailAdapterManager.getImageLoaderAdapter().loadImage(null, (AliImageView) object);
                if (object instanceof TouchImageView) {
                    ((TouchImageView) object).destroy();
                }
                if (null != container)
                    container.removeView((View) object);
            }
        }
    }

    private void resetCurrentUrl() {
        // Relies on originalUrls lining up with imageUrls; the current entry is replaced in place
        // and the adapter refreshed.
        String url = originalUrls[currentIndex];
        imageUrls.remove(currentIndex);
        imageUrls.add(currentIndex, url);
        if (galleryAdapter != null) {
            galleryAdapter.notifyDataSetChanged();
        }
    }

    private void saveCurrentImage() {
        // Runs on a background thread; only failures are signalled here, since success is sent by
        // saveBitmap.
        String currentImageUrl;
        try {
            currentImageUrl = imageUrls.get(currentIndex);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
            handler.sendEmptyMessage(302);
            return;
        }

        // Saves the bitmap already displayed on the pager's primary page rather than fetching the
        // URL again.
        TouchImageView view = viewPager.mCurrentView;
        // A missing view, drawable or bitmap, or a drawable that is not a BitmapDrawable, reports
        // that the image could not be obtained.
        if (null != view && null != view.getDrawable() && view.getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();

            if (null != bitmap) {
                File sdcard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // Named by the URL's hash, so the same URL always maps to the same file and
                // overwrites it; the hash may be negative.
                String fileName = currentImageUrl.hashCode() + ".jpg";
                // First target is an app folder under the public Pictures directory; a null
                // directory counts as a failed save.
                boolean saved = sdcard != null && saveBitmap(sdcard.getPath() + File.separator + "examplemall" + File.separator, fileName, bitmap);

                if (!saved) {
                    // Fallback is the app's own external Pictures directory, or the static path
                    // when application is null.
                    File cacheDir = null != application ? application.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : TextUtils.isEmpty(picturesDirPath) ? null : new File(picturesDirPath);
                    if (null != cacheDir) {
                        saved = saveBitmap(cacheDir.getPath() + File.separator, fileName, bitmap);
                    }
                }

                // Both targets failed, so the toast suggests a lack of storage space.
                if (!saved) {
                    handler.sendEmptyMessage(303);
                }

            } else {
                handler.sendEmptyMessage(302);
            }
        } else {
            handler.sendEmptyMessage(302);
        }
    }

    private boolean saveBitmap(String path, String fileName, Bitmap bitmap) {
        File file = new File(path + fileName);
        File folder = file.getParentFile();
        FileOutputStream fileOutputStream = null;
        boolean saved = false;
        try {
            // Missing folders are created before the file is opened.
            if (!folder.exists()) {
                folder.mkdirs();
            }
            LogUtils.debug("GalleryPopupWindow", "save bitmap to " + file.getPath());
            fileOutputStream = new FileOutputStream(file);
            // A false return from compress is turned into an exception so it takes the same
            // failure path.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                throw new IOException("compress returned false");
            }

            // A media-scanner broadcast makes the new file visible to gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(file.getPath())));
            application.sendBroadcast(intent);

            // Success is reported here, so callers send only failure messages.
            handler.sendEmptyMessage(301);
            saved = true;
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        } finally {
            // The stream is closed whether or not the write succeeded.
            if (null != fileOutputStream) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    LogUtils.logThrowable(e);
                }
            }
        }
        return saved;
    }

    /**
     * Must align index for index with imageUrls, since resetCurrentUrl reads
     * originalUrls[currentIndex].
     */
    public void setOriginalUrls(String[] originalUrls) {
        this.originalUrls = originalUrls;
    }

    public boolean dismissIfShowing() {
        // Returns whether the popup was showing; focus is dropped and onBeforeDismiss runs first,
        // and an exception from dismiss still yields true.
        if (isShowing()) {
            setFocusable(false);
            onBeforeDismiss();
            try {
                dismiss();
            } catch (Exception e) {
                //ignore
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With a scroll limit, selecting the tip page pins it; updateIndicator then gets the image
        // count, e.g. 3 for 3 images, which matches no bar, so every bar turns unselected and
        // currentIndex is kept.
        if (hasScrollLimit && position >= viewPager.getAdapter().getCount() - 1) {
            viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
            updateIndicator(viewPager.getAdapter().getCount() - 1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onStartEdgeScroll() {
    }

    @Override
    public void onEndEdgeScroll() {
        if (hasScrollLimit) {
            TrackUtils.trackEvent(TrackType.BUTTON, "ItemDetail3");
            dismissIfShowing();
            EventCenterCluster.post(activity, new OpenFullDescEvent());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes come from the save path: 301 success, 302 image unavailable, 303 write failure;
        // every message is reported as handled.
        switch (msg.what) {
            case 301:
                CommonUtils.showToast("图片保存到相册成功");
                break;
            case 302:
                CommonUtils.showToast("存储失败，无法获取图片");
                break;
            case 303:
                CommonUtils.showToast("存储失败，可能存储空间不足");
                break;
        }
        return true;
    }

    private void dismissSaveDialog() {
        // Does nothing when there is no dialog or it is already closed; the field is cleared only
        // after a showing dialog is closed.
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
            saveDialog = null;
        }
    }
}
