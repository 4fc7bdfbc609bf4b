/*
 * RecyclerView row holder that shows two post titles, one above the other, taken from a news
 * model's left and right posts. bindData stores the model and the row position it is given.
 * onClick uses both to pick the post behind the tapped text, route to an information detail page
 * carrying that post serialized as JSON, and log its 1-based overall index.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.holder.home;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureInfoNewsModel;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.model.PostDetailModel;

public class InformationNewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView topText;
    private TextView bottomText;
    private AgricultureInfoNewsModel newsModel;
    /**
     * Row position as passed by the caller; onClick uses it to number the two posts of this row.
     */
    private int position;

    public InformationNewViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.cun_agriculture_recycler_view__holder_information, parent, false));
        topText = (TextView) itemView.findViewById(R.id.cun_agriculture_holder_info_tv_top);
        bottomText = (TextView) itemView.findViewById(R.id.cun_agriculture_holder_info_tv_bottom);
        topText.setOnClickListener(this);
        bottomText.setOnClickListener(this);
    }

    public void bindData(AgricultureInfoNewsModel model,int position) {
        this.newsModel = model;
        this.position = position;
        // A null model leaves the texts from the previous binding but makes taps do nothing.
        if (newsModel != null) {
            // A null post clears the text from the previous binding.
            if (newsModel.getLeftPost() != null) {
                if(!TextUtils.isEmpty(newsModel.getLeftPost().title)) {
                    topText.setText(newsModel.getLeftPost().title);
                } else {
                    topText.setText("");
                }
            } else {
                topText.setText("");
            }
            if (newsModel.getRightPost() != null) {
                if (!TextUtils.isEmpty(newsModel.getRightPost().title)) {
                    bottomText.setText(newsModel.getRightPost().title);
                } else {
                    bottomText.setText("");
                }
            } else {
                bottomText.setText("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (newsModel != null) {
            int index = 0;
            PostDetailModel postItemModel = null;
            // each row holds two posts, so the 1-based index is derived from the row position
            if (v == topText) {
                // Example: row 3 gives index 7 for the top text and 8 for the bottom text.
                index = position * 2 + 1;
                postItemModel = newsModel.getLeftPost();
            } else {
                index = position * 2 + 2;
                postItemModel = newsModel.getRightPost();
            }
            if (postItemModel != null) {
                String model = JSON.toJSONString(postItemModel);
                // The URI scheme is the app id with a fixed authority; Uri.Builder encodes the
                // JSON into the query parameter.
                String uri = new Uri.Builder().scheme(CunAppContext.getAppId())
                                              .authority("agriculture/information/detail")
                                              .appendQueryParameter("postItemModel",model)
                                              .build()
                                              .toString();
                // Routing and logging both happen only when the tapped slot has a post.
                BundlePlatform.route(BundlePlatform.getContext(), uri);
                AgricultureUtUtil.sendWithParam("Page_CunAgricultureMain","Information", "index", index+"");
            }
        }
    }
}
