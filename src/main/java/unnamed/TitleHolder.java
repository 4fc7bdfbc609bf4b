/*
 * Section header with a title image, an optional float image, an optional background taken from
 * the item's name, and two optional ears, all filled from a TitleItem. Every image is requested at
 * screen width with holder id 0, so no placeholder is set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.taobao.cun.bundle.market.ui.EarView;

import pnf.this_.object.does.not.Exist;

public class TitleHolder {

    public View view;

    public ImageView title;

    public ImageView floatImage;
    public EarView leftEar;
    public EarView rightEar;

    public TitleHolder(Context context) {
        view = View.inflate(context, Resources3.LayoutResources.component_market_title, null);
        title = (ImageView)view.findViewById(Resources3.IdResources.title);
        floatImage = (ImageView)view.findViewById(Resources3.IdResources.float_image);
        leftEar = (EarView)view.findViewById(Resources3.IdResources.left_ear);
        rightEar = (EarView)view.findViewById(Resources3.IdResources.right_ear);

        view.setTag(this);
    }

    public void bind(TitleItem component) {
        Exist.record(Exist.probe() ? 1 : 0);
        // Clearing the drawable first stops a reused header from showing the previous title while
        // the new one loads, since holder 0 sets no placeholder.
        title.setImageDrawable(null);
        MarketViews.loadImage(title, component.titleImage,
                DialogHelper.getScreenWidth(title.getContext()), 0);

        int screenWidth = DialogHelper.getScreenWidth(title.getContext());

        if (StringUtils2.isBlank(component.floatImage)) {
            floatImage.setVisibility(View.GONE);
        } else {
            floatImage.setVisibility(View.VISIBLE);
            MarketViews.loadImage(floatImage, component.floatImage,
                    screenWidth, 0);
        }

        if (StringUtils2.isBlank(component.name)) {
            // Resource 0 clears the background; otherwise the name is loaded onto the root view,
            // which becomes its background unless the root is an ImageView or TextView.
            view.setBackgroundResource(0);
        } else {
            MarketViews.loadImage(view, component.name, screenWidth, 0);
        }

        // showEar defaults to true in TitleItem, so the ears show unless it is turned off.
        if(component.showEar) {
            leftEar.setVisibility(View.VISIBLE);
            leftEar.setEarColor(component.earColor);
            rightEar.setVisibility(View.VISIBLE);
            rightEar.setEarColor(component.earColor);
        } else {
            leftEar.setVisibility(View.GONE);
            rightEar.setVisibility(View.GONE);
        }
    }

}
