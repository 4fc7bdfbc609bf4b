/*
 * Renders one reply in the post detail list as a single line of text with the nicknames tinted in
 * a fixed colour. bind stores the model and sets the text built by buildReplyContent.
 * buildReplyContent asks getTargetUserNick to read a target nickname from the model's JSON
 * extraInfo, and it uses nullToEmpty so that blank names count as absent. A click anywhere on the
 * row posts an ACTION_CLICK_REPLY ActionEvent with the bound model on the default EventBus.
 */
package com.taobao.cun.bundle.community.ui.adapter.provider.postdetail;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar2;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.event.ActionEvent;
import com.taobao.cun.bundle.community.ui.adapter.common.CommunityActionType;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityReplyModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

import de.greenrobot.event.EventBus;

public class CommunityReplyProvider implements IComponentHolderProvider {
    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup parent) {
        dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_reply_item, parent, false);
        return new CommunityReplyHolder(view);
    }

    public class CommunityReplyHolder extends BaseViewHolder<CommunityReplyModel> implements View.OnClickListener {

        private View itemView;
        private TextView contentView;

        public CommunityReplyHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            initViews();
        }

        private void initViews() {
            dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
            contentView = (TextView) itemView.findViewById(R.id.reply_content);
            // The whole row is the click target, and the listener is set once here rather than on
            // every bind.
            itemView.setOnClickListener(this);
        }

        private CommunityReplyModel model;

        /**
         * Two layouts are used. With a target nickname the text is nick + "回复" + target + ": " +
         * content; without one it is nick + ": " + content. Example: p="ab", t="cd", q="hi" gives
         * "ab回复cd: hi", with tint spans over 0..2 and 4..6, because "ab回复" is 4 characters long.
         */
        private SpannableString buildReplyContent() {
            dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
            String schannel = "#00ba39";
            String p = nullToEmpty(model.userNick);//回复者的昵称
            String t = nullToEmpty(getTargetUserNick());//被回复用户的昵称
            String q = model.content;//回复内容
            SpannableString spannable;
            if (t.length() > 0) {
                String sub = p + "回复" + t + ": "+ q;
                spannable = new SpannableString(sub);
                // An empty nickname would make a zero-length span, which SpannableString rejects
                // for SPAN_EXCLUSIVE_EXCLUSIVE, so the tint is applied only when there is text.
                if (p.length() > 0) {
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor(schannel)), 0,
                            p.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (t.length() > 0) {
                    // The span starts right after the connector word and ends after the target
                    // nickname, so the connector and the colon stay untinted.
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor(schannel)),
                            (p + "回复").length(), (p + "回复" + t).length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                String sub = p + ": " + q;
                spannable = new SpannableString(sub);

                if (p.length() > 0) {
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor(schannel)), 0,
                            p.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return spannable;
        }

        /**
         * Whitespace-only input such as "  " also maps to "", but non-blank input is returned as
         * is, untrimmed.
         */
        private String nullToEmpty(String v) {
            if (v == null || v.trim().length() == 0) {
                return "";
            }

            return v;
        }

        /**
         * Returns "" when extraInfo is blank, when the targetUserNick key is missing or blank, or
         * when any exception is thrown while parsing or reading, so a bad payload just drops the
         * target part of the text.
         */
        private String getTargetUserNick() {
            dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
            String ret = "";
            if (model.extraInfo != null && model.extraInfo.trim().length() != 0) {
                try {
                    JSONObject jsonObject = JSON.parseObject(model.extraInfo);
                    ret = nullToEmpty(jsonObject.getString("targetUserNick"));
                } catch (Exception e) {

                }

            }
            return ret;
        }

        @Override
        public void bind(int position, ComponentDataWrapper<CommunityReplyModel> data, IComponentFeature feature) {
            dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
            // A null payload keeps the previously set text and model.
            if (data != null && data.getData() != null) {
                this.model = data.getData();
                contentView.setText(buildReplyContent());
            }
        }

        @Override
        public void recycle() {

        }

        @Override
        public void onClick(View v) {
            dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
            EventBus.getDefault().post(new ActionEvent(CommunityActionType.ACTION_CLICK_REPLY, model));
        }
    }

}
