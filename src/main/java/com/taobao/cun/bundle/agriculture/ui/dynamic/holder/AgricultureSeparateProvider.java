/*
 * Supplies the holder for separator rows in the dynamic list. The holder inflates a gray separator
 * layout and keeps the inner view's original background. On each bind it sets that view's height
 * from the model in dp and its side margins from the model, then colours it from the model's
 * colour string or, when no colour is given, restores the kept background.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureSeparateModel;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

public class AgricultureSeparateProvider implements IComponentHolderProvider {

    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup parent) {
        View root = LayoutInflater.from(context).inflate(R.layout.cun_agriculture_post_gray_separate_item, null);
        return new AgricultureSeparateHolder(context, root);
    }


    /**
     * 分割线布局
     */
    public class AgricultureSeparateHolder extends BaseViewHolder<AgricultureSeparateModel> {
        private View rootView;
        private Context context;
        private AgricultureSeparateModel model;
        private View separatorView;
        /**
         * Captured once from the inflated layout so that a recycled view coloured by an earlier
         * bind can get its default look back.
         */
        private Drawable.ConstantState defaultBackgroundState;

        public AgricultureSeparateHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            rootView = itemView;

            initViews();
        }

        public void initViews() {
            separatorView = rootView.findViewById(R.id.separate_view);
            Drawable background = separatorView.getBackground();
            // Kept as ConstantState so each restore creates a fresh drawable instead of sharing
            // one instance.
            defaultBackgroundState = background == null ? null : background.getConstantState();
        }

        @Override
        public void bind(int position, ComponentDataWrapper<AgricultureSeparateModel> data, IComponentFeature feature) {
            model = data.getData();

            // The cast requires separate_view's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) separatorView.getLayoutParams();
            params.height = UIHelper.dpToPx(context, (float) model.height);
            int margin = UIHelper.toPixels(model.margin, context.getResources());
            params.setMargins(margin, 0, margin, 0);
            separatorView.setLayoutParams(params);
            // Parsed with Color.parseColor, for example "#F5F5F5"; a string it cannot parse throws
            // IllegalArgumentException.
            if (model.color != null) {
                separatorView.setBackgroundColor(Color.parseColor(model.color));
            } else {
                // When the layout had no background, none is set.
                separatorView.setBackgroundDrawable(defaultBackgroundState == null
                        ? null : defaultBackgroundState.newDrawable(context.getResources()));
            }
        }

        @Override
        public void recycle() {
        }

    }

}
