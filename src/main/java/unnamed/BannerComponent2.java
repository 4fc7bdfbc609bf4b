/*
 * Builds and fills a banner block: it inflates a layout holding a paging BannerView and a floating
 * image, and drives the pager through the inner BannerAdapter. bind copies the component's image
 * and target URL lists into the adapter. The adapter creates one ImageView per page, tags it with
 * its picture URL and uses its view id as the page index. A tap reads that id back to pick the
 * matching link and posts the parsed link on EventBus3. The holder stores itself as the root
 * view's tag.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taobao.cun.ui.BannerView;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * Banner
 */
public class BannerComponent2 {

    public BannerView banner;
    public ImageView floatImage;

    private BannerAdapter adapter;

    public View view;

    public BannerComponent2(Context context) {
        // Inflated with a null parent, so the root gets its layout params from whatever container
        // later adds it.
        view = View.inflate(context, Resources3.LayoutResources.component_market_banner, null);
        adapter = new BannerAdapter();
        banner = (BannerView) view.findViewById(Resources3.IdResources.banner);
        // The adapter is attached once here; later bind calls only swap its data.
        banner.setBannerAdapter(adapter);
        floatImage = (ImageView) view.findViewById(Resources3.IdResources.float_image);

        view.setTag(this);
    }

    public void bind(BannerComponent component) {
        Exist.record(Exist.probe() ? 1 : 0);
        // An empty list makes the banner INVISIBLE, which keeps its space in the layout rather
        // than collapsing it as GONE would.
        if (component.imageUrls.size() == 0) {
            banner.setVisibility(View.INVISIBLE);
        } else {
            banner.setVisibility(View.VISIBLE);
            // The page count comes from imageUrls, so targetUrls is expected to line up index by
            // index; a shorter targetUrls only makes taps on the extra pages do nothing, through
            // the range check in onClick.
            banner.setPageCount(component.imageUrls.size());
            banner.refresh();
            // Copies the lists, so later edits to the component's own lists do not reach the
            // adapter without another bind.
            adapter.setData(new ArrayList<String>(component.imageUrls),
                    new ArrayList<String>(component.targetUrls));
        }
        if (StringUtils2.isBlank(component.subtitle)) {
            floatImage.setVisibility(View.GONE);
        } else {
            floatImage.setVisibility(View.VISIBLE);
            // The subtitle string is used as the float image's URL or resource name; holder id 0
            // means no placeholder, because loadImageWithHolder only sets one when holderId is
            // above zero.
            MarketViews.loadImage(floatImage, component.subtitle, DialogHelper.getScreenWidth(banner.getContext()),
                    0);
        }
    }

    class BannerAdapter extends PagerAdapter implements View.OnClickListener {
        private List<String> pictureUrls = new ArrayList<String>();
        private List<String> links = new ArrayList<String>();

        private BannerAdapter() {}

        /**
         * Replaces both lists by reference; notifyDataSetChanged makes the pager ask
         * getItemPosition about each live page.
         */
        public void setData(List<String> pictureUrls, List<String> links) {
            Exist.record(Exist.probe() ? 1 : 0);
            this.pictureUrls = pictureUrls;
            this.links = links;
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Exist.record(Exist.probe() ? 1 : 0);
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            Exist.record(Exist.probe() ? 1 : 0);
            // A page survives only if its id is still a valid index and its tag equals the picture
            // URL now at that index; otherwise POSITION_NONE has the pager destroy and rebuild it.
            // Example: a page with id 2 tagged "a.jpg" stays if the new list holds "a.jpg" at
            // index 2, and is dropped if the new list has only two entries.
            if (pictureUrls.size() > 0 && object instanceof View) {
                int pos = ((View) object).getId();
                if (pos < pictureUrls.size()) {
                    if (pictureUrls.get(pos).equals(((View) object).getTag())) {
                        return super.getItemPosition(object);
                    }
                }
                return POSITION_NONE;
            }
            // With no pictures, or a non-View object, the PagerAdapter default is used.
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            Exist.record(Exist.probe() ? 1 : 0);
            return pictureUrls.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            Exist.record(Exist.probe() ? 1 : 0);
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Exist.record(Exist.probe() ? 1 : 0);
            ImageView image = new ImageView(container.getContext());
            // Pages have a fixed height of 105 dp converted to pixels, while the width fills the
            // container.
            int imageHeight =
                    DialogHelper.dpToPx(105, image.getResources());
            // The id doubles as the page index read back by getItemPosition and onClick.
            image.setId(position);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setOnClickListener(this);
            image.setTag(pictureUrls.get(position));
            container.addView(image);

            // Loaded at screen width, with banner_holder shown as a placeholder while the image is
            // not cached.
            MarketViews.loadImage(image, pictureUrls.get(position),
                    DialogHelper.getScreenWidth(image.getContext()),
                    Resources3.DimenResources.banner_holder);
            return image;
        }

        @Override
        public void onClick(View view) {
            Exist.record(Exist.probe() ? 1 : 0);
            int index = view.getId();
            // The range check skips taps on pages whose index has no matching link.
            if (index >= 0 && index < links.size()) {
                EventBus3.getInstance().post(
                        LinkParser.parse(links.get(index)));
            }
        }
    }

}
