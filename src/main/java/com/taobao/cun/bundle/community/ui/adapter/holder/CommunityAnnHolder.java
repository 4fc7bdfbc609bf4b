/*
 * Builds the announcement entrance block: a latest-news line plus entrances for announcements,
 * policies, guides and suggestions. createView inflates the layout, caches the views and makes
 * this holder the click listener for five of them. bindItem or bindData then stores the model, and
 * onClick uses the stored context and model to open a target. The four list entrances all open the
 * same annmsg/list route on the app scheme and differ only in the title string and businessType.
 * The suggestion entrance opens the model's own URL and is drawn as open or not open depending on
 * whether that URL is set.
 */
package com.taobao.cun.bundle.community.ui.adapter.holder;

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
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.framework.IComponentHolder;
import com.taobao.cun.util.StringUtil;

public class CommunityAnnHolder implements View.OnClickListener,
        ICommunityViewHolder<CommunityAnnModel>,IComponentHolder {
    /**
     * Set in createView; onClick needs it to resolve title strings and to open URLs, so createView
     * must run before any click.
     */
    private Context context;
    private View rootView;
    private TextView newText;
    private LinearLayout annEntrance;
    private LinearLayout policiesEntrance;
    private LinearLayout guideEntrance;
    private CommunityAnnModel model;
    private LinearLayout suggestEntrance;
    private TextView suggestText;
    private ImageView suggestImage;

    @Override
    public View createView(Context parentContext, ViewGroup parent) {
        this.context = parentContext;
        rootView = LayoutInflater.from(parentContext).
                inflate(R.layout.layout_community_ann_entrance_item, parent, false);

        newText = (TextView) rootView.findViewById(R.id.ann_new_text);
        annEntrance = (LinearLayout) rootView.findViewById(R.id.ann_entrance);
        policiesEntrance = (LinearLayout) rootView.findViewById(R.id.policies_entrance);
        guideEntrance =  (LinearLayout) rootView.findViewById(R.id.guide_entrance);
        suggestEntrance = (LinearLayout) rootView.findViewById(R.id.suggest_entrance);
        suggestImage = (ImageView) rootView.findViewById(R.id.suggest_img);
        suggestText = (TextView) rootView.findViewById(R.id.suggest_text);
        newText.setOnClickListener(this);
        annEntrance.setOnClickListener(this);
        policiesEntrance.setOnClickListener(this);
        guideEntrance.setOnClickListener(this);
        suggestEntrance.setOnClickListener(this);
        return rootView;
    }

    /**
     * Plain list binding path: it sets only the news line and, unlike bindData, leaves the
     * suggestion image and text as inflated.
     */
    @Override
    public void bindItem(int position, CommunityAnnModel model) {
        this.model=model;
        newText.setText(this.model.latestNews);
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        // One builder is enough because exactly one branch runs per click.
        Uri.Builder builder=new Uri.Builder();
        String url;
        // Example: a tap on the news line builds a URL with the app scheme, authority annmsg/list,
        // a title query parameter holding the localized news entrance label, and
        // businessType=GOV_NEW.
        if(id == R.id.ann_new_text){
            url=builder.scheme(CunAppContext.getScheme()).
                    authority("annmsg/list").
                    appendQueryParameter("title",context.getString(R.string.community_news_entrance)).
                    appendQueryParameter("businessType","GOV_NEW").
                    build().toString();
            BundlePlatform.openUrl(context,url);
        }else if(id== R.id.ann_entrance){
            url=builder.scheme(CunAppContext.getScheme()).
                    authority("annmsg/list").
                    appendQueryParameter("title",context.getString(R.string.community_ann_entrance)).
                    appendQueryParameter("businessType","GOV_NOTICE").
                    build().toString();
            BundlePlatform.openUrl(context,url);
        }else if(id== R.id.policies_entrance){
            url=builder.scheme(CunAppContext.getScheme()).
                    authority("annmsg/list").
                    appendQueryParameter("title",context.getString(R.string.community_policies_entrance)).
                    appendQueryParameter("businessType","GOV_POLICY").
                    build().toString();
            BundlePlatform.openUrl(context,url);
        }else if(id == R.id.guide_entrance){
            url=builder.scheme(CunAppContext.getScheme()).
                    authority("annmsg/list").
                    appendQueryParameter("title",context.getString(R.string.community_guide_entrance)).
                    appendQueryParameter("businessType","GOV_GUIDE").
                    build().toString();
            BundlePlatform.openUrl(context,url);
        }else if(id == R.id.suggest_entrance){
            // With no suggestion URL the tap does nothing; bindData shows the not-open image and
            // text in that case.
            if(StringUtil.isNotEmpty(model.suggestUrl)){
                BundlePlatform.openUrl(context,model.suggestUrl);
            }
        }

    }

    /**
     * Component framework binding path. A null wrapper leaves the views untouched, and the
     * wrapper's data is cast to CommunityAnnModel, so it must hold that type.
     */
    @Override
    public void bindData(int position, ComponentDataWrapper dataAdapter, IComponentFeature feature) {
        if (dataAdapter != null) {
            model = (CommunityAnnModel)dataAdapter.getData();
            newText.setText(model.latestNews);
            // Uses the same check as onClick to pick the open or not-open artwork and label, so
            // the look matches whether a tap does anything.
            if(StringUtil.isNotEmpty(model.suggestUrl)){
                suggestImage.setImageResource(R.drawable.cmm_suggest_img);
                suggestText.setText(R.string.community_suggest_entrance);
            }else{
                suggestImage.setImageResource(R.drawable.cmm_suggest_not_open_img);
                suggestText.setText(R.string.community_suggest_entrance_not_open);
            }
        }
    }

    /**
     * The holder keeps nothing to release.
     */
    @Override
    public void recycle() {

    }
}
