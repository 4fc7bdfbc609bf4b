/*
 * Shows a post's body text and makes the phone numbers in it tappable. bind wraps the model
 * content in a SpannableString, and linkifyPhoneNumbers marks each number a regular expression
 * finds with a span, then installs LinkMovementMethod so taps reach the spans. Tapping a span
 * opens a tel: URI through an ACTION_VIEW intent and then posts an ACTION_CLICK_PHONE ActionEvent
 * carrying the holder's current model on the default EventBus.
 */
package com.taobao.cun.bundle.community.ui.adapter.provider.postdetail;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Browser;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.event.ActionEvent;
import com.taobao.cun.bundle.community.ui.adapter.common.CommunityActionType;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityPostContentModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommunityPostContentProvider implements IComponentHolderProvider {

    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_post_content_item,
            parent, false);
        return new CommunityPostContentHolder(view);
    }

    public class CommunityPostContentHolder extends BaseViewHolder<CommunityPostContentModel> {

        /**
         * Holds the last bound model; the span's click handler reads it, so the event carries the
         * post shown at click time.
         */
        private CommunityPostContentModel model;
        private TextView contentView;
        private View itemView;

        public CommunityPostContentHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            initViews();
        }

        public void initViews() {
            contentView = (TextView)itemView.findViewById(R.id.post_content);
        }

        @Override
        public void bind(int position, ComponentDataWrapper<CommunityPostContentModel> componentData,
                         IComponentFeature feature) {
            model = componentData.getData();
            // With null content, the text is cleared, so a reused holder shows nothing from its
            // previous bind.
            if (model.content != null) {
                SpannableString text = new SpannableString(model.content);
                linkifyPhoneNumbers(text, model.content);
            } else {
                contentView.setText(null);
            }

        }

        @Override
        public void recycle() {
        }

        // Turns phone numbers in the content into clickable spans that open the dialer.
        private void linkifyPhoneNumbers(SpannableString text, String content) {
            // Accepts an optional 86 prefix followed by one of four forms, tried left to right:
            // 3-4-4 digits with dashes, 3-8 with one dash, 4-7 with one dash, or 11 plain digits.
            // For "call 010-12345678", the first form fails at the dash after four digits and the
            // second matches 010-12345678.
            String matchPhoneRegex = "(86)?(\\d{3}-\\d{4}-\\d{4}|\\d{3}-\\d{8}|\\d{4}-\\d{7}|\\d{11})";
            Pattern pattern = Pattern.compile(matchPhoneRegex);
            Matcher matcher = pattern.matcher(content);
            int end = 0;
            // Each search restarts at the end of the previous match, so matches never overlap. The
            // loop stops when no match is left or when the last match reaches the end of the
            // content.
            while (matcher.find(end)) {
                end = matcher.end();
                // The span covers exactly the matched text, including any 86 prefix, and that text
                // becomes the span's URL.
                text.setSpan(new MyUrlSpan(matcher.group()), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                if (end < content.length()) {
                    continue;
                } else {
                    break;
                }
            }

            contentView.setText(text);
            // Without LinkMovementMethod the TextView does not pass taps to the spans, so the
            // numbers would look linked but not respond.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        @SuppressLint("ParcelCreator")
        class MyUrlSpan extends URLSpan {
            public MyUrlSpan(String url) {
                super(url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.BLUE);
            }

            @Override
            public void onClick(View widget) {
                Uri uri = Uri.parse("tel:" + getURL());
                Context context = widget.getContext();
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w("URLSpan", "Actvity was not found for intent, " + intent.toString());
                }

                EventBus.getDefault().post(new ActionEvent(CommunityActionType.ACTION_CLICK_PHONE, model));
            }
        }
    }
}
