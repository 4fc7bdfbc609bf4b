/*
 * Shows a set of image URLs as swipeable full-screen pages with a "current/total" title, and lets
 * a pluggable Builder supply the image loader, an optional popup menu and a finish hook. A caller
 * builds the Intent with getIntent, which carries the URLs, a start index and optionally a Builder
 * class name. onCreate runs initTitle, initViews and initData in that order, because initData uses
 * the title, pager and right button that the first two look up. initData creates the named Builder
 * by reflection or falls back to the default one. It gives the builder a BuilderContext that reads
 * the pager's current page through the adapter, then feeds the URLs and the builder's ImageLoader
 * to ImageViewAdapter. The default builder offers a single Save item, which copies the current
 * image into a public directory on a worker thread and reports the result with a toast posted back
 * through a Handler.
 */
package com.taobao.cun.bundle.imagepreview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.business.R;
import com.taobao.cun.ui.GestureImageView;
import com.taobao.cun.ui.PopupMenu;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.listener.BackButtonOnClickListener;
import com.taobao.cun.util.AsyncBitmap;
import com.taobao.cun.util.FileUtils;
import com.taobao.cun.util.IoUtil;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * [Android] 图片在线预览
 */
public class ImagePreviewActivity extends FragmentActivity {

  /**
   * Id of the default builder's only menu item; onMenuClick matches on it to start saving.
   */
  private static final int MENU_SAVE = 101;

  /**
   * Fills one pager page; index is the page position the adapter passes in.
   */
  public static interface ImageLoader{
    void load(String url, GestureImageView imageView, View progressView, int index);
  }

  /**
   * Handed to the builder by initData; getCurrentUrl is evaluated on each call, so it follows
   * whichever page the pager shows at that moment.
   */
  public static interface BuilderContext{
    Context getContext();
    String getCurrentUrl();
  }
  /**
   * Implementations are created with Class.forName(...).newInstance(), so they need an accessible
   * no-argument constructor, or initBuilder logs the failure and the default builder is used.
   */
  public static interface Builder{
    void setContext(BuilderContext builderContext);
    boolean hasMenu();

    PopupMenu.MenuOnClickListener getMenuListener();

    List<PopupMenu.MenuItem> getMenuItems();

    void onFinish();

    ImageLoader getImageLoader();
  }
  public static class UrlImageLoader implements ImageLoader{

    public static class Holder{
      GestureImageView imageView;
      View progressView;


      volatile int index;
    }
    private final AsyncBitmap bitmapLoader;


    public UrlImageLoader(Context context) {
      bitmapLoader = new AsyncBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.image_load_error_big));
      // The display callback gets back the attr map built in load and only swaps the spinner for
      // the image when the holder's index matches the stored index.
      bitmapLoader.setExecuteCustom(new AsyncBitmap.ExecuteCustom() {

        @Override
        public void display(View v, Bitmap bitmap, Map<String,Object> attr) {
          dex2jar2.b(dex2jar2.a() ? 1 : 0);
          // With no attr map nothing is updated, so the spinner stays visible.
          if (attr != null) {
            Holder holder = (Holder) attr.get("holder");
            Integer index = (Integer) attr.get("index");
            if (holder.index == index) {
              holder.imageView.setBitmap(bitmap);
              holder.imageView.invalidate();
              holder.progressView.setVisibility(View.GONE);
              holder.imageView.setVisibility(View.VISIBLE);
            }
          }
        }
      });
    }

    @Override
    public void load(String url, GestureImageView imageView, View progressView, int index) {
      dex2jar2.b(dex2jar2.a() ? 1 : 0);
      Holder holder=new Holder();
      holder.index=index;
      holder.progressView=progressView;
      holder.imageView=imageView;
      // Spinner shown and image hidden and reset before the async request, so the page shows
      // progress until display runs.
      holder.progressView.setVisibility(View.VISIBLE);
      holder.imageView.setVisibility(View.GONE);
      holder.imageView.reset();
      // The keys "holder" and "index" must match the ones display reads back.
      Map<String, Object> attr = new HashMap<String, Object>();
      attr.put("holder", holder);
      attr.put("index", index);
      bitmapLoader.loadImage(url, holder.imageView, attr, true);
    }
  }

  View rightBtn;
  TextView title;
  ImageViewAdapter adapter;
  /**
   * Created lazily on the first showMenu call and reused afterwards.
   */
  private PopupMenu popupMenu;

  private static final String EXTRA_IMAGE_URLS = "extra_image_urls";
  private static final String EXTRA_IMAGE_INDEX = "extra_image_index";
  /**
   * The builder travels as a class name string, not an instance, and is resolved again in
   * initBuilder.
   */
  private static final String EXTRA_IMAGE_BUILDER = "extra_image_builder";

  private ImageViewPager viewPager;
  private Builder builder;
  private View titleBar;

  /**
   * 获取图片浏览intent
   */
  public static Intent getIntent(Context context, String[] urls, int index) {
    return getIntent(context, urls, index, null);
  }
  public static Intent getIntent(Context context, String[] urls, int index, Class<? extends Builder> builder) {
    Intent intent = new Intent(context.getApplicationContext(), ImagePreviewActivity.class);
    intent.putExtra(EXTRA_IMAGE_URLS, urls);
    intent.putExtra(EXTRA_IMAGE_INDEX, index);
    if (builder != null) {
      // getName gives the binary class name that Class.forName in initBuilder expects.
      intent.putExtra(EXTRA_IMAGE_BUILDER, builder.getName());
    }
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.image_preview);
    initTitle();

    initViews();

    initData(getIntent());
  }

  private void initViews() {
    viewPager = (ImageViewPager) findViewById(R.id.images);
    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

      @Override
      public void onPageSelected(int currentPage) {
        ImagePreviewActivity.this.setTitleNum(currentPage);
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    // 5 units converted to pixels by UIHelper as the gap between pages.
    viewPager.setPageMargin(UIHelper.toPixels(5, getResources()));
  }

  /**
   * Turns the zero-based page into one-based text; for example, page 2 of 5 URLs shows "3/5". It
   * needs adapter to be set, so it is only called after setData.
   */
  void setTitleNum(int currentPage) {
    dex2jar2.b(dex2jar2.a() ? 1 : 0);
    title.setText(currentPage + 1 + "/" + adapter.getCount());
  }

  private void initTitle() {
    titleBar = findViewById(R.id.title_bar);

    findViewById(R.id.title_leftbtn).setOnClickListener(new BackButtonOnClickListener(this));

    title = (TextView) findViewById(R.id.title);
    rightBtn = findViewById(R.id.next);
    // Stays hidden unless initData finds that the builder has a menu.
    rightBtn.setVisibility(View.GONE);
  }

  private void initData(Intent intent) {
    String[] urls = intent.getStringArrayExtra(EXTRA_IMAGE_URLS);
    // With no URLs the activity finishes at once, leaving builder and adapter null; finish checks
    // builder for this case.
    if (urls == null || urls.length == 0) {
      finish();
      return;
    }

    // Defaults to 0 when the extra is absent; the index is not range-checked here.
    int index = intent.getIntExtra(EXTRA_IMAGE_INDEX, 0);
    String builderName = intent.getStringExtra(EXTRA_IMAGE_BUILDER);
    // A blank name or any reflection failure falls back to the default builder.
    if (StringUtil.isBlank(builderName) || !initBuilder(builderName)) {
      this.builder = getDefaultBuilder(getApplicationContext());
    }

    adapter = new ImageViewAdapter(ImagePreviewActivity.this, titleBar);
    // The anonymous context reads the adapter field at call time, so the adapter must exist before
    // any menu action calls getCurrentUrl.
    builder.setContext(new BuilderContext() {

      @Override
      public String getCurrentUrl() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return adapter.getUrl(viewPager.getCurrentItem());
      }
      @Override
      public Context getContext() {
        return ImagePreviewActivity.this;
      }
    });

    // setData comes before setAdapter so getCount already has the URL list when the pager queries
    // it.
    adapter.setData(urls, builder.getImageLoader());
    viewPager.setAdapter(adapter);
    viewPager.setCurrentItem(index);

    // The title for the start page is set directly rather than left to the page-change listener.
    setTitleNum(index);

    if (builder.hasMenu()) {
      rightBtn.setVisibility(View.VISIBLE);
      rightBtn.setOnClickListener(new View.OnClickListener() {

        @Override public void onClick(View view) {
          showMenu();
        }
      });
    }
  }

  /**
   * Default builder: it always reports a menu, offers Save, and loads images with UrlImageLoader.
   */
  private static Builder getDefaultBuilder(final Context context) {
    return new Builder() {
      // Created on the thread that calls getDefaultBuilder, the UI thread in initData, so
      // showMessage can post toasts back to it from the save thread.
      private Handler handler = new Handler();
      // Set through setContext in initData before the menu button can be pressed.
      private BuilderContext builderContext;
      @Override
      public boolean hasMenu() {
        return true;
      }

      @Override
      public void setContext(BuilderContext builderContext) {
        this.builderContext=builderContext;
      }

      @Override
      public PopupMenu.MenuOnClickListener getMenuListener() {
        return new PopupMenu.MenuOnClickListener() {

          @Override
          public void onMenuClick(int menuId) {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            switch (menuId) {
            case MENU_SAVE:
              // Saving may download from the network and write files, so it runs off the UI
              // thread.
              new Thread(new Runnable() {
                @Override
                public void run() {
                  saveImage();
                }

              }).start();
              break;
            default:
              break;
            }
          }
        };
      }

      void saveImage() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The file name is the MD5 of the URL and the extension comes from the URL. A file with
        // that MD5 name in the logDirName subdirectory decides the path: if it exists it is
        // copied, otherwise the URL is downloaded.
        String url = builderContext.getCurrentUrl();
        Context context = builderContext.getContext();
        String fileName = FileUtils.getMd5(url);
        String type = FileUtils.getFileExtension(url);
        if (FileUtils.isExternalStorageMounted()) {
          File pubImgFile = FileUtils.getOrCreateSubDir(FileUtils.logDirName);
          String imgFile = pubImgFile.getAbsolutePath() + File.separator + fileName;
          File file = new File(imgFile);
          String pubImgName;
          if (!file.exists()) {
            // http
            pubImgName = getPubImgName(context, imgFile, type);
            if (pubImgName == null) {
              showMessage(context.getString(R.string.img_save_fail));
            } else {
              File f = new File(pubImgName);
              try {
                // The URL content is cast to an InputStream and copied into the public file; any
                // exception reports failure.
                IoUtil.copyStream((InputStream) new URL(url).getContent(), new FileOutputStream(f));
                showMessage(context.getString(R.string.img_save_success, f.getParent()));
              } catch (Exception e) {
                showMessage(context.getString(R.string.img_save_fail));
              }
            }
          } else {
            // copy to pub img dir
            if (copyToPubImgDir(context, file.getAbsolutePath(), type)) {
              String message = context.getString(R.string.img_save_success);
              File dir = FileUtils.getOrCreateSubDir(FileUtils.dataDirName);
              // The success text is formatted with the data directory; if that directory cannot be
              // obtained, an empty toast is shown.
              showMessage(dir != null ? String.format(message, dir.getAbsoluteFile()) : "");
            } else {
              showMessage(context.getString(R.string.img_save_fail));
            }
          }
        } else {
          showMessage(context.getString(R.string.insert_sdcard));
        }
      }

      void showMessage(final String message) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        handler.post(new Runnable() {
          @Override
          public void run() {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            // Runs on the Handler's thread with the Context captured by getDefaultBuilder.
            UIHelper.showLongToast(context, message);
          }
        });
      }

      @Override
      public List<PopupMenu.MenuItem> getMenuItems() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        List<PopupMenu.MenuItem> items = new ArrayList<PopupMenu.MenuItem>();
        PopupMenu.MenuItem save = new PopupMenu.MenuItem();
        save.id = MENU_SAVE;
        save.titleId = R.string.save;
        items.add(save);
        return items;
      }

      @Override
      public void onFinish() {
      }

      @Override
      public ImageLoader getImageLoader() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Each call builds a new loader; initData calls it once.
        return new UrlImageLoader(context);
      }
    };
  }

  //imagePath包括全路径(不含后缀名)
  static boolean copyToPubImgDir(Context context, String imagePath, String type) {
    boolean result = false;
    if (!StringUtil.isEmptyOrWhitespace(imagePath)) {
      String pubImgName = getPubImgName(context, imagePath, type);
      if (pubImgName != null) {
        result = copyFile(imagePath, pubImgName);
      }
    }
    return result;
  }

  /**
   * Returns null when the data directory is unavailable or the name part is blank. For example, if
   * getFileName yields "abc" and type is "jpg", the result is "<data dir>/abc.jpg".
   */
  static String getPubImgName(Context context, String imgPathName, String type) {
    String result = null;
    File pubImgDir = FileUtils.getOrCreateSubDir(FileUtils.dataDirName);
    if (pubImgDir != null) {
      String imgName = FileUtils.getFileName(imgPathName);
      if (!StringUtil.isEmptyOrWhitespace(imgName)) {
        result = (new StringBuilder()).append(pubImgDir.getAbsolutePath()).append(File.separator).append(
            imgName).append('.').append(type).toString();
      }
    }
    return result;
  }

  /**
   * 文件Copy操作
   *
   * @param srcFileName
   *          待拷贝的文件名
   * @param destFileName
   *          目标文件名
   */
  public static boolean copyFile(String srcFileName, String destFileName) {
    // Returns false if the source is missing. Any exception while copying is logged and yields
    // false, and close failures are logged without changing the result.
    File srcFile = new File(srcFileName);

    // 源文件不存在
    if (!srcFile.exists()) return false;

    InputStream brin = null;
    FileOutputStream brout = null;
    boolean result = false;
    try {
      // 获得输入输出流对象
      brin = new FileInputStream(srcFileName);
      brout = new FileOutputStream(destFileName);

      byte[] buf = new byte[1024];
      int c;
      // Copies in 1024-byte chunks until read returns -1.
      while ((c = brin.read(buf)) != -1) {
        brout.write(buf, 0, c);
      }
      brout.flush();
      // Set only after every chunk has been written and flushed.
      result = true;
    } catch (Exception e) {
      Logger.logException(e);
    } finally {
      // 关闭打开的流
      if (brin != null) {
        try {
          brin.close();
        } catch (IOException e) {
          Logger.logException(e);
        }
      }
      if (brout != null) {
        try {
          brout.close();
        } catch (IOException e) {
          Logger.logException(e);
        }
      }
    }
    return result;
  }

  /**
   * On success it stores the new instance in builder. The three checked reflection failures are
   * logged and make it return false.
   */
  private boolean initBuilder(String builderName) {
    try {
      builder = (Builder) Class.forName(builderName).newInstance();
      return true;
    } catch (ClassNotFoundException e) {
      Logger.logException(e);
    } catch (InstantiationException e) {
      Logger.logException(e);
    } catch (IllegalAccessException e) {
      Logger.logException(e);
    }

    return false;
  }

  /**
   * One page per URL. A tap on any page's image toggles the title bar.
   */
  static class ImageViewAdapter extends PagerAdapter implements View.OnClickListener {

    private List<String> imageUrls;
    private final LayoutInflater inflater;
    private ImageLoader imageLoader;
    private final View titleBar;

    ImageViewAdapter(Context context, View titleBar) {
      // Inflates with the application context rather than the activity.
      inflater = LayoutInflater.from(context.getApplicationContext());
      this.titleBar = titleBar;
    }

    public void setData(String[] imageUrls, ImageLoader imageLoader) {
      dex2jar2.b(dex2jar2.a() ? 1 : 0);
      this.imageLoader = imageLoader;
      // Copies the array into a list; getCount and getUrl read this list.
      this.imageUrls = new ArrayList<String>(imageUrls.length);
      for (String url : imageUrls) {
        this.imageUrls.add(url);
      }
    }

    @Override
    public int getCount() {
      return imageUrls.size();
    }

    /**
     * Inflates a page, adds it to the container, starts the image load and registers the tap
     * handler. The returned layout is the key that isViewFromObject and destroyItem work with.
     */
    public View createItemView(ViewGroup container, int position) {
      dex2jar2.b(dex2jar2.a() ? 1 : 0);
      ViewGroup imageLayout = (ViewGroup) inflater.inflate(R.layout.image_preview_item, container, false);
      // Asks parents not to intercept this layout's touches, which leaves gestures to the image
      // view first.
      imageLayout.requestDisallowInterceptTouchEvent(true);
      GestureImageView imageView = (GestureImageView) imageLayout.findViewById(R.id.image);
      View progressView = imageLayout.findViewById(R.id.progress);

      // Image url
      String imageUrl = imageUrls.get(position);
      container.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      imageLoader.load(imageUrl, imageView, progressView, position);

      imageView.setOnClickListener(this);
      return imageLayout;
    }

    /**
     * Flips the title bar between VISIBLE and GONE on each tap.
     */
    void toggleBars() {
      dex2jar2.b(dex2jar2.a() ? 1 : 0);
      if (titleBar.getVisibility() == View.VISIBLE) {
        titleBar.setVisibility(View.GONE);
      } else {
        titleBar.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override
    public void onClick(View view) {
      toggleBars();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
      return createItemView(view, position);
    }

    /**
     * currentItem must be within the URL list.
     */
    public String getUrl(int currentItem) {
      return imageUrls.get(currentItem);
    }
  }

  @Override
  public void finish() {
    // builder is null when initData finished early for missing URLs.
    if (builder != null) {
      builder.onFinish();
    }
    super.finish();
  }

  /**
   * The first call builds the popup from the builder's items and listener and shows it; later
   * calls re-show the same popup, so items and listener are read only once.
   */
  void showMenu() {
    dex2jar2.b(dex2jar2.a() ? 1 : 0);
    if (popupMenu == null) {
      popupMenu = new PopupMenu();
      popupMenu.init(getApplicationContext(), builder.getMenuItems(), true);
      popupMenu.setMenuOnClickListener(builder.getMenuListener());
      popupMenu.show(this, true);
    } else {
      popupMenu.show();
    }
  }

  @Override
  public void onBackPressed() {
    // A showing popup is dismissed first; only otherwise does Back leave the activity.
    if (popupMenu == null || !popupMenu.dismissIfShowing()) {
      super.onBackPressed();
    }
  }

}
