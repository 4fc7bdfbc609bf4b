/*
 * Shows a list of image URLs as swipeable full-screen pages, with a title counter such as "2/5"
 * and a title bar that a tap on an image hides or shows. Callers build the launch Intent with the
 * static getIntent factories. onCreate then reads those extras and picks a Builder, either by
 * class name through reflection or the built-in default. The Builder supplies the ImageLoader for
 * each page, the popup menu items and their listener. The default menu's save action copies an
 * already cached file into a public folder. The activity finishes with result 1 from the OK text
 * button and result 2 from the left button or back.
 */
package com.alibaba.icbu.openatm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.icbu.app.util.FileHelper;
import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.ui.GestureImageView;
import com.alibaba.icbu.openatm.activity.ui.ImageViewPager;
import com.alibaba.icbu.openatm.activity.ui.PopupMenu;
import com.alibaba.icbu.openatm.util.AsyncBitmap;
import com.alibaba.icbu.openatm.util.AtmFileUtils;
import com.alibaba.icbu.openatm.util.AtmUiHelper;
import com.pnf.dex2jar0;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片预览页面
 */
public class ImagePreviewActivity extends AtmBaseActivity {
    /**
     * Extra keys written by the getIntent factories and read back in initData; both sides must use
     * the same constants.
     */
    private static final String EXTRA_IMAGE_URLS = "extra_image_urls";
    private static final String EXTRA_IMAGE_INDEX = "extra_image_index";
    private static final String EXTRA_IMAGE_OK_BUTTON = "extra_image_ok_button";
    private static final String EXTRA_IMAGE_BUILDER = "extra_image_builder";
    /**
     * Id of the default builder's only menu item, matched in its click listener.
     */
    private static final int MENU_SAVE = 101;

    /**
     * Called once for each page the adapter creates; the implementation must put the bitmap into
     * imageView and hide progress itself.
     */
    public static interface ImageLoader {
        /**
         * Load image
         * 
         * @param url The image to download
         * @param imageView Image presenter
         * @param progress The view which indicates the download progress
         * @param pos The position in the viewpager
         */
        void load(String url, GestureImageView imageView, View progress, int pos);
    }

    /**
     * initData hands this to the builder so its menu handlers can reach the activity and the URL
     * of whichever page is showing when they run.
     */
    public static interface BuilderContext {
        Context getContext();

        String getCurrentUrl();
    }

    /**
     * initData creates the builder, calls setContext and then getImageLoader, and finish calls
     * release. A class named through getIntent is created with Class.forName(...).newInstance(),
     * so it needs a public no-argument constructor or the default builder is used.
     */
    public static interface Builder {
        /**
         * Initialize the builder's context
         */
        void setContext(BuilderContext context);

        /**
         * @return whether to display menu bar
         */
        boolean isMenuEnabled();

        /**
         * Get the menu event listener
         */
        PopupMenu.MenuOnClickListener getMenuListener();

        /**
         * Generate menu items. Must be initialized before {@link #getMenuListener()}
         */
        List<PopupMenu.MenuItem> getMenuItems();

        /**
         * Release resources
         */
        void release();

        /**
         * Gets the image loader
         */
        ImageLoader getImageLoader();
    }

    /**
     * Get a intent which is suitable for displaying several images.
     * 
     * @param index Default displaying image position.
     * @param builderClass a class which extents ImagePreviewActivity.Builder. Default if null.
     */
    public static Intent getIntent(Context context, String[] urls, int index, Class<? extends Builder> builderClass) {
        // Only the builder's class name goes into the intent, so the activity creates a fresh
        // builder instance and no state from the caller's object comes along.
        Intent intent = new Intent(context.getApplicationContext(), ImagePreviewActivity.class);
        intent.putExtra(EXTRA_IMAGE_URLS, urls);
        intent.putExtra(EXTRA_IMAGE_INDEX, index);
        if (builderClass != null) {
            intent.putExtra(EXTRA_IMAGE_BUILDER, builderClass.getName());
        }
        return intent;
    }

    /**
     * Get a intent which is suitable for displaying image collection.
     * 
     * @param index Default displaying image position.
     */
    public static Intent getIntent(Context context, String[] urls, int index) {
        return getIntent(context, urls, index, null);
    }

    /**
     * The activity which returns a results, use for choosing picture.
     */
    public static Intent getIntentForResult(Context context, String[] urls) {
        Intent i = getIntent(context, urls, 0);
        // With this flag set, the default builder turns the menu off, so the title shows the text
        // button that finishes with result 1.
        i.putExtra(EXTRA_IMAGE_OK_BUTTON, Boolean.TRUE);
        return i;
    }

    private ImageViewPager viewPager;
    private View titleBar;
    /**
     * Exactly one of these two is made visible in initData: rightBtn opens the menu, and
     * rightTextBtn confirms and finishes.
     */
    View rightBtn, rightTextBtn;
    TextView title;
    ImageViewAdapter adapter;
    /**
     * Created on the first showMenu call and then reused.
     */
    private PopupMenu popupMenu;
    private Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTitle and initViews must run before initData, because initData sets up the title
        // buttons, writes the counter and gives the pager its adapter.
        setContentView(R.layout._atm_image_preview);
        initTitle();
        initViews();
        initData(getIntent());
    }

    @Override
    public AtmPageType getPageType() {
        return AtmPageType.image_preview;
    }

    private void initViews() {
        viewPager = (ImageViewPager) findViewById(R.id.images);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title counter in step with swipes.
                setTitleNum(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Adds a 5 dp gap between pages, converted to pixels for the screen density.
        viewPager.setPageMargin(AtmUiHelper.dpToPx(5, getResources()));
    }

    void setTitleNum(int pos) {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        // Shows the 1-based position over the total, e.g. pos 0 with three URLs gives "1/3"; it
        // needs the adapter's data to be set already.
        title.setText(pos + 1 + "/" + adapter.getCount());
    }

    private void initTitle() {
        titleBar = findViewById(R.id.title_bar);
        findViewById(R.id.title_leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
                // Result 2 means leaving without confirming, the same code onBackPressed sets.
                setResult(2);
                finish();
            }
        });
        title = (TextView) findViewById(R.id.title);
        rightBtn = findViewById(R.id.title_rightbtn);
        rightBtn.setVisibility(View.GONE);
        rightTextBtn = findViewById(R.id.title_right_text_btn);
        // Both right-side buttons stay hidden until initData shows one of them.
        rightTextBtn.setVisibility(View.GONE);
    }

    private void initData(Intent intent) {
        String[] urls = intent.getStringArrayExtra(EXTRA_IMAGE_URLS);
        // With nothing to show the activity closes at once, before any builder exists; finish
        // handles that null builder.
        if (urls == null || urls.length == 0) {
            finish();
            return;
        }
        int startPos = intent.getIntExtra(EXTRA_IMAGE_INDEX, 0);
        boolean needOkButton = intent.getBooleanExtra(EXTRA_IMAGE_OK_BUTTON, false);
        String builderClass = intent.getStringExtra(EXTRA_IMAGE_BUILDER);
        // The default builder is used when no class name was passed or reflection fails. Its menu
        // is on exactly when the OK button was not asked for, e.g. getIntentForResult sets the
        // flag, giving menuEnabled false.
        if (StringUtil.isEmpty(builderClass) || !initBuilder(builderClass)) {
            builder = getDefaultBuilder(getApplicationContext(), !needOkButton);
        }

        adapter = new ImageViewAdapter(this, titleBar);
        // setContext must run before any menu click, because the default listener reads
        // builderContext. getCurrentUrl reads the pager when called, so it follows the visible
        // page.
        builder.setContext(new BuilderContext() {

            @Override
            public Context getContext() {
                return ImagePreviewActivity.this;
            }

            @Override
            public String getCurrentUrl() {
                dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
                return adapter.getUrl(viewPager.getCurrentItem());
            }
        });
        // The loader is fetched once and shared by every page the adapter creates.
        adapter.setData(urls, builder.getImageLoader());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(startPos);
        // The counter is also set directly for the starting page.
        setTitleNum(startPos);

        // A builder with the menu on gets the menu button; otherwise the OK text button is shown.
        if (builder.isMenuEnabled()) {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showMenu();
                }
            });
        } else {
            rightTextBtn.setVisibility(View.VISIBLE);
            rightTextBtn.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
                    // Result 1 lets the caller tell a confirmed choice apart from the result 2 of
                    // the left button and back.
                    setResult(1);
                    finish();
                }
            });
        }
    }

    /**
     * Default builder: one "save" menu item and a UrlImageLoader built from ctx, which initData
     * passes as the application context.
     */
    private static Builder getDefaultBuilder(final Context ctx, final boolean menuEnabled) {
        return new Builder() {
            // Stays null until setContext; the menu listener reads it when an item is clicked.
            private BuilderContext builderContext;

            @Override
            public void setContext(BuilderContext context) {
                this.builderContext = context;
            }

            @Override
            public boolean isMenuEnabled() {
                return menuEnabled;
            }

            @Override
            public void release() {
            }

            @Override
            public List<PopupMenu.MenuItem> getMenuItems() {
                dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
                List<PopupMenu.MenuItem> menuItems = new ArrayList<PopupMenu.MenuItem>();
                PopupMenu.MenuItem menuItemForSave = new PopupMenu.MenuItem();
                menuItemForSave.id = MENU_SAVE;
                menuItemForSave.textResId = R.string.save;
                menuItems.add(menuItemForSave);
                return menuItems;
            }

            @Override
            public PopupMenu.MenuOnClickListener getMenuListener() {
                return new PopupMenu.MenuOnClickListener() {

                    @Override
                    public void onMenuItemClick(int menuId) {
                        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
                        // Save looks for the cached copy named by AtmFileUtils.toFileName(url) in
                        // the log subdirectory. It shows a toast asking for an SD card when
                        // storage is not mounted, a failure toast when the file is missing or the
                        // copy fails, and otherwise a success toast.
                        if (menuId == MENU_SAVE) {
                            String url = builderContext.getCurrentUrl();
                            Context context = builderContext.getContext();
                            String fileName = AtmFileUtils.toFileName(url);
                            String orientalGuessExt = FileHelper.guessExtension(url);

                            if (AtmFileUtils.isExternalStorageMounted()) {
                                File subDir = AtmFileUtils.getSubDir(AtmFileUtils.logDirName);
                                String filePath = subDir.getAbsolutePath() + File.separator + fileName;
                                File file = new File(filePath);

                                if (!file.exists()) {
                                    String text = context.getString(R.string.img_save_fail);
                                    AtmUiHelper.showLongToast(context, text);
                                } else {
                                    // The guessed extension is passed as the second argument and
                                    // is appended to the copied file's name.
                                    boolean success = copyToPubImgDir(file.getAbsolutePath(), orientalGuessExt);

                                    if (success) {
                                        String text = context.getString(R.string.img_save_success);

                                        File f = AtmFileUtils.getExternalSubDir(AtmFileUtils.voiceDirName);
                                        // The success string is a format that gets the target
                                        // directory's path; when that directory is null the toast
                                        // text is empty.
                                        text = f != null ? String.format(text, f.getAbsoluteFile()) : "";

                                        AtmUiHelper.showLongToast(context, text);
                                    } else {
                                        String text = context.getString(R.string.img_save_fail);
                                        AtmUiHelper.showLongToast(context, text);
                                    }
                                }
                            } else {
                                String text = context.getString(R.string.insert_sdcard);
                                AtmUiHelper.showLongToast(context, text);
                            }

                        }
                    }
                };
            }

            @Override
            public ImageLoader getImageLoader() {
                dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
                return new UrlImageLoader(ctx);
            }
        };
    }

    /**
     * Copies sourceFile into the external subdirectory for voiceDirName, named from
     * AtmFileUtils.getFileName(sourceFile) plus "." plus destFile. E.g. a name "abc" with "jpg"
     * gives "<dir>/abc.jpg". Returns false for a blank source, no directory, a blank name or a
     * failed copy.
     */
    static boolean copyToPubImgDir(String sourceFile, String destFile) {
        boolean result = false;
        if (!StringUtil.isBlank(sourceFile)) {
            File f = AtmFileUtils.getExternalSubDir(AtmFileUtils.voiceDirName);
            String fileName = AtmFileUtils.getFileName(sourceFile);

            if (f != null && !StringUtil.isBlank(fileName)) {
                result = copyFile(sourceFile, f.getAbsolutePath() + File.separator + fileName + "." + destFile);
            }
        }
        return result;
    }
    
    /**
     * Returns true only when the source exists and every byte was written and flushed. Any
     * exception is printed and gives false, and FileOutputStream creates or overwrites the target.
     */
    public static boolean copyFile(String oldPathFile, String newPathFile) {
        InputStream inStream = null;
        FileOutputStream fs = null;
        boolean result = false;
        try {
            File oldFile = new File(oldPathFile);
            if (oldFile.exists()) {
                inStream = new FileInputStream(oldPathFile);
                fs = new FileOutputStream(newPathFile);
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of file; only length bytes are written because the last
                // chunk is usually shorter than 1 KB.
                while ((length = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, length);
                }
                fs.flush();
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed on its own in finally, so a failed close of one still lets the
            // other close.
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Returns false when the class can't be found or instantiated, leaving builder unset so
     * initData falls back to the default.
     */
    private boolean initBuilder(String builderClass) {
        try {
            builder = (Builder) Class.forName(builderClass).newInstance();
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    void showMenu() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        // The first call builds the popup from the builder's items before asking for its listener,
        // the order the Builder contract needs; later calls just fade the same popup back in.
        if (popupMenu == null) {
            popupMenu = new PopupMenu();
            popupMenu.setMenuItems(getApplicationContext(), builder.getMenuItems(), true);
            popupMenu.setOnMenuClickListener(builder.getMenuListener());
            popupMenu.show(this, true);
        } else {
            popupMenu.fadeIn();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup; only when nothing was dismissed does it set result 2
        // and leave.
        if (popupMenu == null || !popupMenu.dismissIfShowing()) {
            setResult(2);
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // builder is not set yet when the activity finishes for missing urls
        if (builder != null) {
            // Every exit path reaches here, including super.onBackPressed, so the builder is
            // released once the activity finishes.
            builder.release();
        }
        super.finish();
    }

    /**
     * Wraps AsyncBitmap with a bundled error image; when a bitmap is ready, the custom processor
     * puts it into the page's GestureImageView and hides that page's progress view.
     */
    public static class UrlImageLoader implements ImageLoader {

        private final AsyncBitmap loader;

        public UrlImageLoader(Context context) {
            loader = new AsyncBitmap(BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.image_load_error_big));
            loader.setCustomProcessor(new AsyncBitmap.ExecuteCustom() {

                @Override
                public void onBitmapReady(ImageView imageView, Bitmap bmp, Map<String, Object> params) {
                    dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
                    Holder holder = (Holder) params.get("holder");
                    int index = (Integer) params.get("index");
                    // The bitmap is applied only when the holder's index equals the index stored
                    // in params; load sets both to the same pos.
                    if (holder.index == index) {
                        holder.image.setBitmap(bmp);
                        holder.image.invalidate();
                        holder.progress.setVisibility(View.GONE);
                    }
                }
            });
        }

        public static class Holder {
            /**
             * volatile, so a write to index on one thread is seen by others reading it.
             */
            volatile int index;
            GestureImageView image;
            View progress;
        }

        @Override
        public void load(String url, GestureImageView imageView, View progress, int pos) {
            dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
            Holder holder = new Holder();
            holder.index = pos;
            holder.progress = progress;
            holder.image = imageView;
            // Progress is shown until onBitmapReady hides it, and reset is called on the view
            // before the request starts.
            holder.progress.setVisibility(View.VISIBLE);
            holder.image.reset();

            // The holder and index travel with the request in this map and come back as params in
            // onBitmapReady.
            Map<String, Object> urlParams = new HashMap<String, Object>();
            urlParams.put("holder", holder);
            urlParams.put("index", pos);
            loader.displayImageWithOptions(url, holder.image, urlParams);
        }
    }

    /**
     * Creates one inflated page per URL and uses the page view itself as the pager's key object;
     * tapping any image toggles the title bar.
     */
    static class ImageViewAdapter extends PagerAdapter implements View.OnClickListener {

        private ImageLoader imageLoader;
        private List<String> urls;
        private final LayoutInflater inflater;
        private final View titleBar;

        ImageViewAdapter(Context context, View titleBar) {
            // Inflates with the application context, so the adapter keeps no reference to the
            // activity.
            inflater = LayoutInflater.from(context.getApplicationContext());
            this.titleBar = titleBar;
        }

        public void setData(String[] urls, ImageLoader imageLoader) {
            dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
            this.imageLoader = imageLoader;
            // Copies the URLs into a list that getCount, getUrl and createItemView read; setData
            // must run before the pager gets this adapter.
            this.urls = new ArrayList<String>(urls.length);
            for (String s : urls) {
                this.urls.add(s);
            }
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // instantiateItem returns the page view itself, so identity is the match test.
            return v == obj;
        }

        public View createItemView(ViewGroup container, int position) {
            dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
            final ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout._atm_image_preview_item, container, false);
            // Asks this page's parents not to intercept its touch events.
            contentView.requestDisallowInterceptTouchEvent(true);
            GestureImageView image = (GestureImageView) contentView.findViewById(R.id.image);
            View progress = contentView.findViewById(R.id.progress);
            // The page is added to the pager before loading starts.
            container.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            imageLoader.load(urls.get(position), image, progress, position);

            image.setOnClickListener(this);
            return contentView;
        }

        @Override
        public void onClick(View v) {
            // Every page's image shares this listener, so a tap on any image toggles the bar.
            toggleBars();
        }

        void toggleBars() {
            dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
            if (titleBar.getVisibility() == View.VISIBLE) {
                titleBar.setVisibility(View.GONE);
            } else {
                titleBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createItemView(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // The key object is the page view, so it is removed directly.
            container.removeView(view);
        }

        public String getUrl(int position) {
            return urls.get(position);
        }
    }
}
