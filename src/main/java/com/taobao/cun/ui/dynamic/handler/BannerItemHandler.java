/*
 * Builds and fills a paging image banner from dynamic item data. createView makes a BannerView
 * carrying a fresh BannerAdapter. bind reads the image and targetUrl JSON arrays, hides the banner
 * when there are no images, switches auto-scroll by image count, and pushes the URL lists and
 * trace values into that adapter. The adapter creates one AdImageView per page and maps virtual
 * pages back onto the image list. On a click it posts a DynamicComponentMessage for the matching
 * target URL through the default EventBus. bind relies on the view coming from createBannerView,
 * because it casts the view's adapter to BannerAdapter.
 */
package com.taobao.cun.ui.dynamic.handler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.taobao.cun.ui.BannerView;
import com.taobao.cun.ui.R;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.ComponentEngine;
import com.taobao.cun.ui.dynamic.DynamicUtil;
import com.taobao.cun.ui.dynamic.data.DynamicItemData;
import com.taobao.cun.ui.dynamic.message.DynamicComponentMessage;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BannerItemHandler implements ComponentEngine.IDynamicItemHandler {

    @Override
    public View createView(Context context) {
        return createBannerView(context);
    }

    @Override
    public void bind(View view, DynamicItemData content, String bizApp, int position, String trackKey) {
        bindBannerView((BannerView) view, content, bizApp, position, trackKey);
    }

    @Override
    public String getType() {
        return "banner";
    }

    @Override
    public Class<BannerView> getViewClass() {
        return BannerView.class;
    }

    /**
     * Trace values and height go into the adapter before setData, so pages built after its refresh
     * already see them.
     */
    public void bindBannerView(BannerView view, DynamicItemData content, String bizApp, int position, String trackKey) {
        BannerAdapter adapter = (BannerAdapter) view.getAdapter();
        adapter.setTrace(bizApp, position, trackKey);

        int height = content.style.height();
        adapter.setImageHeight(height);

        JSONArray image = content.content.getJSONArray("image");
        JSONArray targetUrl = content.content.getJSONArray("targetUrl");
        // targetUrl is optional, and an absent array is treated as empty, so no page has a click
        // target.
        if (targetUrl == null) {
            targetUrl = new JSONArray();
        }
        // With no images the banner is hidden and the adapter keeps whatever data it held before.
        if (image.size() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.updateIndicator(image.size());
            // A single image stays still, while two or more rotate automatically.
            if (image.size() == 1) {
                view.stopAutoScroll();
            } else {
                view.startAutoScroll();
            }

            // Null entries are skipped in each list on its own, and the adapter pairs images with
            // targets by index.
            List<String> images = new ArrayList<>();
            List<String> targetUrls = new ArrayList<>();

            for (Object url : image) {
                if (url != null) {
                    images.add(url.toString());
                }
            }

            for (Object target : targetUrl) {
                if (target != null) {
                    targetUrls.add(target.toString());
                }
            }
            adapter.setData(images, targetUrls);

            // ext is optional, and when it is absent the previous flags stay. disableAdFlag is a
            // bit mask: bit i set suppresses the badge on image i.
            if (content.ext != null) {
                adapter.setDisableAdFlag(content.ext.getIntValue("disableAdFlag"));
            }
        }


    }

    /**
     * The adapter set here is the one bindBannerView later casts back out of getAdapter.
     */
    public BannerView createBannerView(Context context) {
        BannerView view = new BannerView(context);
        view.setBannerAdapter(new BannerAdapter());
        return view;
    }

    /**
     * An ImageView that draws a badge bitmap in its bottom-left corner on top of the image, unless
     * setNeedAdFlag(false) was called.
     */
    public static class AdImageView extends ImageView {

        private Paint paint;
        private boolean needAdFlag = true;
        private Rect rect = new Rect();
        private BitmapDrawable flag;

        public AdImageView(Context context) {
            super(context);
            paint = new Paint();
            // Alpha 204 out of 255 draws the badge at about 80% opacity.
            paint.setAlpha(204);
        }

        public void setNeedAdFlag(boolean needAdFlag) {
            this.needAdFlag = needAdFlag;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (needAdFlag) {
                // The badge bitmap is loaded on the first draw and reused after that.
                if (flag == null) {
                    flag = (BitmapDrawable) getResources().getDrawable(R.drawable.dynamic_banner_ad_flag);
                }

                int width = UIHelper.toPixels(22, getResources());
                int height = UIHelper.toPixels(12, getResources());

                // The badge spans x from 0 to width and the bottom height pixels. For example, a
                // 300 px tall view with a 36 px badge height gives top 264.
                rect.set(0, getHeight() - height, width, getHeight());
                canvas.drawBitmap(flag.getBitmap(), null, rect, paint);
            }
        }

    }

    /**
     * Pager adapter that cycles through image URLs and turns page clicks into EventBus messages.
     * It keeps the real image count separate from the page count it reports.
     */
    public static class BannerAdapter extends PagerAdapter implements View.OnClickListener {

        private List<String> imageUrls = new ArrayList<>();
        private List<String> targetUrls = new ArrayList<>();
        /**
         * Page height in pixels. A value of 0 makes instantiateItem fill in a default.
         */
        private int imageHeight;
        private int pageCount;
        /**
         * Bit i set means image i is drawn without the badge.
         */
        private int disableAdFlags;
        private String bizName;
        /**
         * Component position used for click tracing, not a page index.
         */
        private int position;
        private String traceKey;

        /**
         * Replaces both lists by reference and refreshes the pager. getItemPosition then decides
         * which existing pages survive.
         */
        public void setData(List<String> imageUrls, List<String> targetUrls) {
            this.imageUrls = imageUrls;
            this.targetUrls = targetUrls;
            pageCount = this.imageUrls.size();
            notifyDataSetChanged();
        }

        public void setDisableAdFlag(int flags) {
            this.disableAdFlags = flags;
        }

        public void setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public int getItemPosition(Object object) {
            // Each page's id is its image index and its tag is the URL it showed. A page is kept
            // only if the new list still has that URL at that index; otherwise POSITION_NONE makes
            // the pager rebuild it. For example, page id 2 after setData with a two-image list is
            // rebuilt.
            if (imageUrls.size() > 0 && object instanceof View) {
                int index = ((View) object).getId();
                if (index < imageUrls.size() && imageUrls.get(index).equals(((View) object).getTag())) {
                    return super.getItemPosition(object);
                } else {
                    return POSITION_NONE;
                }
            } else {
                return super.getItemPosition(object);
            }
        }

        // With more than one image, report a large page count so the pages cycle
        @Override
        public int getCount() {
            // For example, with 4 images the pager reports 300 pages, and page 299 shows image 299
            // % 4 = 3.
            return pageCount <= 1 ? pageCount : 300;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Folds the virtual page onto a real image index. Skipping the modulo when pageCount
            // is 0 avoids division by zero.
            if (pageCount != 0) {
                position %= pageCount;
            }
            AdImageView view = new AdImageView(container.getContext());
            // The default is written back into the field, so it also applies to every later page
            // until setImageHeight changes it.
            if (imageHeight == 0) {
                imageHeight = UIHelper.toPixels(105, view.getResources());
            }
            // The id records the image index, which onClick and getItemPosition read back.
            view.setId(position);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setOnClickListener(this);
            view.setTag(imageUrls.get(position));
            // With flags 5 (binary 101), images 0 and 2 get no badge and image 1 does. Java takes
            // the shift count mod 32, so image 33 tests bit 1.
            view.setNeedAdFlag((disableAdFlags & (1 << position)) == 0);

            container.addView(view);
            // The image is requested at the screen width, with a placeholder shown until it loads.
            DynamicUtil.loadSquareImage(view, imageUrls.get(position), UIHelper.getScreenWidth(view.getContext()), R.drawable.dynamic_image_holder);
            return view;
        }


        public void setTrace(String bizName, int position, String traceKey) {
            this.bizName = bizName;
            this.position = position;
            this.traceKey = traceKey;
        }

        @Override
        public void onClick(View v) {
            // The id is the image index, so the click opens the target at the same index. Images
            // with no target at that index do nothing.
            int id = v.getId();
            if (id >= 0 && id < targetUrls.size()) {
                DynamicComponentMessage message = new DynamicComponentMessage(bizName, targetUrls.get(id));

                EventBus.getDefault().post(DynamicUtil.withComponentId(message, position, traceKey));
            }
        }
    }

}
