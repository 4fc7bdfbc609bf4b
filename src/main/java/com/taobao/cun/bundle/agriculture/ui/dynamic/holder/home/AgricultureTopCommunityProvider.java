/*
 * Supplies a holder for a community section header on the home page; the dynamic base class fills
 * the content area it gets from getContainer. bind lets the superclass bind first, then stores the
 * category name, sets the title and router label, and picks plant or breed icon and colours
 * depending on whether the category contains the plant id. Tapping the router text reads that
 * stored category to log an event and route to the plant or breed page.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.holder.home;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.agriculture.AgricultureConstants;
import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureTopCommunityModel;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.dynamic.DynamicComponentBaseViewHolder;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

public class AgricultureTopCommunityProvider implements IComponentHolderProvider {
    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup parent) {
        return new AgricultureTopCommunityHolder(context, parent);
    }

    public class AgricultureTopCommunityHolder extends DynamicComponentBaseViewHolder<AgricultureTopCommunityModel> implements View.OnClickListener{
        LayoutInflater inflater;
        Context context;
        private String category;
        private TextView routerText;
        private ImageView hotImage;
        private ImageView arrowImage;
        private TextView titleText;
        private LinearLayout contentLayout;

        public AgricultureTopCommunityHolder(Context context,ViewGroup parent) {
            super( parent, R.layout.cun_agriculture_home_top_community);
            // The provider's context is kept for colour lookups and for routing in onClick.
            this.context = context;
            inflater = LayoutInflater.from(context);
            initViews();
        }

        public void initViews() {
            routerText = (TextView)itemView.findViewById(R.id.agriculture_home_header_router_layout);
            hotImage = (ImageView) itemView.findViewById(R.id.cun_agriculture_home_top_hot_img);
            arrowImage = (ImageView) itemView.findViewById(R.id.cun_agriculture_home_top_arrow_img);
            titleText = (TextView) itemView.findViewById(R.id.agriculture_home_header_title);
            contentLayout = (LinearLayout)itemView.findViewById(R.id.cun_agriculture_home_content);
            routerText.setOnClickListener(this);
        }

        @Override
        public ViewGroup getContainer() {
            return contentLayout;
        }

        @Override
        public void bind(int position, ComponentDataWrapper<AgricultureTopCommunityModel> wrapper, IComponentFeature feature) {
            super.bind(position, wrapper, feature);
            if (wrapper!=null  && wrapper.getData() != null) {
                // Kept for onClick; a null or empty category leaves icon and colours as the
                // previous binding set them, and makes taps do nothing.
                category = wrapper.getData().getCategoryName();
                titleText.setText(wrapper.getData().getTitle());
                // Label is a fixed prefix joined to the title when there is one, otherwise a fixed
                // fallback text.
                if(!TextUtils.isEmpty(wrapper.getData().getTitle())) {
                    routerText.setText("\u8fdb\u5165" + wrapper.getData().getTitle());
                } else {
                    routerText.setText("\u66f4\u591a");
                }
                if(!TextUtils.isEmpty(category)) {
                    // Any category without the plant id gets the breed styling, even one that also
                    // lacks the breed id. onClick is stricter: such a category is styled as breed,
                    // but a tap does nothing.
                    if (category.contains(AgricultureConstants.plantId)) {
                        hotImage.setImageResource(R.drawable.cun_agriculture_home_plants);
                        titleText.setTextColor(ContextCompat.getColor(context, R.color.cun_agriculture_home_plants));
                        routerText.setTextColor(ContextCompat.getColor(context, R.color.cun_agriculture_home_plants));
                        arrowImage.setColorFilter(ContextCompat.getColor(context, R.color.cun_agriculture_home_plants));
                    } else {
                        hotImage.setImageResource(R.drawable.cun_agriculture_home_breed);
                        titleText.setTextColor(ContextCompat.getColor(context, R.color.cun_agriculture_home_breed));
                        routerText.setTextColor(ContextCompat.getColor(context, R.color.cun_agriculture_home_breed));
                        arrowImage.setColorFilter(ContextCompat.getColor(context, R.color.cun_agriculture_home_breed));
                    }
                }
            }
        }

        @Override
        public void recycle() {

        }

        @Override
        public void onClick(View v) {
            if(!TextUtils.isEmpty(category) ) {
                // The plant id is checked first, so a category containing both ids routes to the
                // plant page.
                if (category.contains(AgricultureConstants.plantId)) {
                    AgricultureUtUtil.send("Page_CunAgricultureMain", "EnterPlantCommunication");
                    BundlePlatform.route(context, "cuntao://agriculture/method/plants");
                } else if (category.contains(AgricultureConstants.breedId)) {
                    AgricultureUtUtil.send("Page_CunAgricultureMain", "EnterBreedCommunication");
                    BundlePlatform.route(context, "cuntao://agriculture/method/breed");
                }
            }
        }
    }
}
