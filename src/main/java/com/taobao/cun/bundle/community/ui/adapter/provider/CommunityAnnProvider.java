/*
 * Supplies the holder for the CommunityAnnModel entrance row. bind shows a title formatted with
 * the model's cunName, plus the latest news text and time. Four entrance taps each build a URI
 * whose scheme is the app id, with a fixed list authority and query parameters for the page title
 * and a business type, then route to it through BundlePlatform. The suggestion entrance routes to
 * a URL taken from the model instead. Every tap, whether routed or not, sends the same tracking
 * event.
 */
package com.taobao.cun.bundle.community.ui.adapter.provider;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityAnnModel;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;
import com.taobao.cun.util.StringUtil;

public class CommunityAnnProvider implements IComponentHolderProvider{

    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_community_ann_entrance_item,parent,false);
        // The holder keeps the context because bind and onClick both need it for string resources
        // and routing.
        return new CommunityAnnHolder(context,itemView);
    }

    public class CommunityAnnHolder extends BaseViewHolder<CommunityAnnModel> implements View.OnClickListener{

        private Context context;

        private View itemView;

        private TextView titleView;

        private TextView annNewText;

        private TextView addNewTime;

        private LinearLayout annEntrance;

        private LinearLayout policiesEntrance;

        private LinearLayout guideEntrance;

        private LinearLayout suggestEntrance;

        private LinearLayout annNewsContainer;

        private ImageView suggestImg;

        private TextView suggestText;

        /**
         * Set by bind and read by onClick for the suggestion URL, so taps rely on an earlier bind.
         */
        private CommunityAnnModel model;



        public CommunityAnnHolder(Context context, View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.context = context;
            initViews();
        }

        public void initViews(){
            titleView = (TextView) itemView.findViewById(R.id.ann_title);
            annNewsContainer = (LinearLayout) itemView.findViewById(R.id.ann_news_container);
            annNewText = (TextView) itemView.findViewById(R.id.ann_new_text);
            addNewTime = (TextView) itemView.findViewById(R.id.add_new_time);
            annEntrance = (LinearLayout) itemView.findViewById(R.id.ann_entrance);
            policiesEntrance = (LinearLayout) itemView.findViewById(R.id.policies_entrance);
            guideEntrance = (LinearLayout) itemView.findViewById(R.id.guide_entrance);
            suggestEntrance = (LinearLayout) itemView.findViewById(R.id.suggest_entrance);
            suggestImg = (ImageView) itemView.findViewById(R.id.suggest_img);
            suggestText = (TextView) itemView.findViewById(R.id.suggest_text);

            // The five entrance containers share this holder as their listener; onClick tells them
            // apart by view id.
            annNewsContainer.setOnClickListener(this);
            annEntrance.setOnClickListener(this);
            policiesEntrance.setOnClickListener(this);
            guideEntrance.setOnClickListener(this);
            suggestEntrance.setOnClickListener(this);

        }

        @Override
        public void bind(int position, ComponentDataWrapper componentDataWrapper, IComponentFeature iComponentFeature) {
            if(componentDataWrapper != null){
                // The cast expects the wrapper's data to be a CommunityAnnModel; a null wrapper
                // leaves the previous model and texts on screen.
                model = (CommunityAnnModel) componentDataWrapper.getData();

                // A null cunName becomes an empty string so that the formatted title never
                // contains the word null; for example, cunName null fills the title format with an
                // empty name.
                String cunName = model.cunName == null ? "" : model.cunName;
                titleView.setText(context.getString(R.string.community_news_title,cunName));

                annNewText.setText(model.newsText);
                addNewTime.setText(model.newsTime);
            }
        }


        @Override
        public void recycle() {

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();

            // A fresh builder per tap matters because appendQueryParameter adds pairs rather than
            // replacing them, so a reused builder would pile up repeated title and businessType
            // pairs.
            Uri.Builder uriBuilder = new Uri.Builder();
            String targetUrl = null;
            if(id == R.id.ann_news_container){

                // This branch passes GOV_NEW with the news entrance title. The next three branches
                // differ only in the title string resource and the businessType (GOV_NOTICE,
                // GOV_POLICY, GOV_GUIDE). Uri.Builder percent-encodes the query values, so titles
                // with spaces or non-ASCII characters survive in the resulting string.
                targetUrl = uriBuilder.scheme(CunAppContext.getAppId()).authority("annmsg/list")
                        .appendQueryParameter("title", context.getString(R.string.community_news_entrance))
                        .appendQueryParameter("businessType", "GOV_NEW").build().toString();
                BundlePlatform.route(context, targetUrl);
                // The trace uses the same page and click names for every entrance, so tracking
                // does not show which one was tapped.
                CommunityUtUtil.sendTrace("Page_CunCommunityRegion","ClickAnn");
            }else if(id == R.id.ann_entrance){
                targetUrl = uriBuilder.scheme(CunAppContext.getAppId()).authority("annmsg/list")
                        .appendQueryParameter("title",context.getString(R.string.community_ann_entrance))
                        .appendQueryParameter("businessType","GOV_NOTICE").build().toString();
                BundlePlatform.route(context, targetUrl);
                CommunityUtUtil.sendTrace("Page_CunCommunityRegion","ClickAnn");
            }else if(id == R.id.policies_entrance){
                targetUrl = uriBuilder.scheme(CunAppContext.getAppId()).authority("annmsg/list")
                        .appendQueryParameter("title",context.getString(R.string.community_policies_entrance))
                        .appendQueryParameter("businessType","GOV_POLICY").build().toString();
                BundlePlatform.route(context, targetUrl);
                CommunityUtUtil.sendTrace("Page_CunCommunityRegion","ClickAnn");
            }else if(id == R.id.guide_entrance){
                targetUrl = uriBuilder.scheme(CunAppContext.getAppId()).authority("annmsg/list")
                        .appendQueryParameter("title",context.getString(R.string.community_guide_entrance))
                        .appendQueryParameter("businessType","GOV_GUIDE").build().toString();
                BundlePlatform.route(context, targetUrl);
                CommunityUtUtil.sendTrace("Page_CunCommunityRegion","ClickAnn");
            }else if(id == R.id.suggest_entrance){
                // Routes only when the model holds a non-blank suggestUrl; otherwise the tap just
                // records the trace.
                if(StringUtil.isNotBlank(model.suggestUrl)){
                    BundlePlatform.route(context,model.suggestUrl);
                }
                CommunityUtUtil.sendTrace("Page_CunCommunityRegion","ClickAnn");
            }else {
                CommunityUtUtil.sendTrace("Page_CunCommunityRegion","ClickAnn");
            }
        }
    }
}
