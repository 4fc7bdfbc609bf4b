/*
 * A vertical ticker of post summaries in 60 dp rows that, with three or more posts, scrolls upward
 * one row every 3 seconds. Three row views are inflated once and reused. setDataModels binds the
 * first posts and sizes the view, and the posted runnable calls performSwitch. Each switch slides
 * every row up, rebinds the row that left the top to the next post and moves it to the bottom.
 * Attaching and detaching start and stop the cycle.
 */
package com.taobao.cun.bundle.community.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.bundle.community.util.CommunityUtil;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DynamicPostItemView extends LinearLayout {
    private final int visibleCount = 3;
    private List<PostDetailModel> dataModels;
    private List<ViewHolder> holders = new ArrayList<ViewHolder>(visibleCount);
    private boolean canSwitch = false;
    private boolean running = false;
    private int itemHeight = 0;
    private final long animDuration = 1000l;
    private final long switchInterval = 3000l;
    private final long hourMillis = 60 * 60 * 1000l;
    /**
     * Index of the post bound most recently. It starts at 2 because posts 0 to 2 are bound first,
     * so the first switch brings in post 3.
     */
    private int currentIndex = 2;
    private AnimatorSet switchAnimator;
    /**
     * Each run switches once and then reposts itself 3 s later, so it repeats until stop removes
     * it.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            performSwitch();
            postDelayed(this, switchInterval);
        }
    };

    public DynamicPostItemView(Context context) {
        super(context);

        init();
    }

    public DynamicPostItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public DynamicPostItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    public void setDataModels(List<PostDetailModel> models) {
        dataModels = models;

        initView();
    }

    /**
     * Builds the three reusable rows without attaching them. Each row gets a fixed 60 dp height,
     * and its holder tags itself onto the row.
     */
    public void init() {
        setOrientation(LinearLayout.VERTICAL);

		itemHeight =  UIHelper.toPixels(60, getResources());

        LayoutInflater inflater = LayoutInflater.from(getContext());

        holders.clear();

        for (int i = 0;i < visibleCount;i ++) {
            LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.layout_community_dynamic_list_item, this, false);

            ViewGroup.LayoutParams lp = ll.getLayoutParams();
            lp.height = itemHeight;
            ll.setLayoutParams(lp);

            ViewHolder holder = new ViewHolder(ll);
            holders.add(holder);
        }
    }

    public void initView() {
        // Returns to the start: clears the flag, stops the timer, cancels any running switch and
        // clears leftover translations before removing every row. Only startAnim restarts the
        // cycle.
        canSwitch = false;

        currentIndex = 2;

        stop();

        if (switchAnimator != null) {
            switchAnimator.cancel();
        }

        for (int i = 0;i < holders.size();i ++) {
            holders.get(i).itemView.clearAnimation();
            holders.get(i).itemView.setTranslationY(0);
        }

        removeAllViews();

        // Height follows the post count: one post shows one row and two posts show two. A null or
        // empty list leaves no rows. The writes go to the existing layout params, which must be
        // non-null when this runs.
        if (dataModels != null && dataModels.size() > 0) {
            if (dataModels.size() == 1) {
                ViewHolder holder0 = holders.get(0);

                holder0.bind(dataModels.get(0));

                addView(holder0.itemView);

                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.height = itemHeight * 1;
            } else if (dataModels.size() == 2) {
                ViewHolder holder0 = holders.get(0);
                ViewHolder holder1 = holders.get(1);

                holder0.bind(dataModels.get(0));
                holder1.bind(dataModels.get(1));

                addView(holder0.itemView);
                addView(holder1.itemView);

                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.height = itemHeight * 2;
            } else {
                // With three or more posts, all three rows are attached but the height stays at
                // two rows. The third row waits below the visible area and scrolls in on each
                // switch.
                canSwitch = true;

                ViewHolder holder0 = holders.get(0);
                ViewHolder holder1 = holders.get(1);
                ViewHolder holder2 = holders.get(2);

                holder0.bind(dataModels.get(0));
                holder1.bind(dataModels.get(1));
                holder2.bind(dataModels.get(2));

                addView(holder0.itemView);
                addView(holder1.itemView);
                addView(holder2.itemView);

                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.height = itemHeight * 2;
            }
        }
    }

    public void performSwitch() {
        if (canSwitch) {
            if (getChildCount() < 3) return;

            // Each animator runs from 0 to one row height up over 1 s. The top row leaves and the
            // hidden third row comes into view.
            ObjectAnimator objectAnimator0 = ObjectAnimator.ofFloat(getChildAt(0), "translationY",
                                             0, (getChildAt(0).getTranslationY() - itemHeight));

            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(getChildAt(1), "translationY",
                                             0, (getChildAt(1).getTranslationY() - itemHeight));

            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(getChildAt(2), "translationY",
                                             0, (getChildAt(2).getTranslationY() - itemHeight));

            switchAnimator = new AnimatorSet();
            switchAnimator.playTogether(objectAnimator0, objectAnimator1, objectAnimator2);
            switchAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Checked again because initView may have reset the rows or the flag while the
                    // animation ran.
                    if (canSwitch) {
                        if (getChildCount() < 3) return;

                        // Clearing the translations and moving the top row to the end puts the
                        // rows back in the same places on screen, in their new order.
                        getChildAt(0).setTranslationY(0);
                        getChildAt(1).setTranslationY(0);
                        getChildAt(2).setTranslationY(0);

                        View topView = getChildAt(0);

                        currentIndex ++;

                        // Wraps after the last post. With 4 posts, index 2 goes to 3, and the next
                        // switch wraps to 0, so the top row shows post 0 again.
                        if (currentIndex > dataModels.size() - 1) {
                            currentIndex = 0;
                        }

                        ViewHolder holder = (ViewHolder) topView.getTag();

                        // If bind fails, the error is logged and the row is still moved to the
                        // bottom.
                        try {
                            holder.bind(dataModels.get(currentIndex));
                        } catch (Exception e) {
                            Logger.logException(e);
                        }

                        removeView(topView);
                        addView(topView);
                    }
                }
            });
            switchAnimator.setDuration(animDuration);
            switchAnimator.start();
        }
    }

    public void startAnim() {
        // Starts once, and only with three or more posts. Removing pending callbacks first
        // prevents a second copy of the runnable, and the first switch waits 3 s.
        if (!running && canSwitch) {
            running = true;

            removeCallbacks(run);
            postDelayed(run, switchInterval);
        }
    }

    public void stop() {
        if (running) {
            removeCallbacks(run);
            running = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Removes the pending runnable so it stops reposting while detached. onAttachedToWindow
        // below starts it again.
        stop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        startAnim();
    }

    /**
     * Turns a yyyy-MM-dd HH:mm:ss timestamp, parsed in the default time zone, into a sized label.
     * Null input or a parse failure returns null.
     */
    public SpannableString getTime(String time) {
        if (time == null) {
            return null;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date dataTime = null;

        try {
            dataTime = sdf.parse(time);
        } catch (ParseException e) {
            return null;
        }

        long setTime = dataTime.getTime();
        long now = System.currentTimeMillis();

        long delta = now - setTime;

        long fourHourMillis = 4 * hourMillis;

        if (delta < fourHourMillis && delta > 0) {
            // Rounds up to whole hours: 90 minutes gives 2, and exactly 2 hours also gives 2.
            // Since delta is under 4 hours the result is 1 to 4, always one digit, and the fixed
            // spans at 0..1 and 1..4 rely on that.
            long hours = delta % hourMillis == 0 ? delta / hourMillis : delta / hourMillis + 1;

            String result = hours + "小时前";

            SpannableString spannableString = new SpannableString(result);
            AbsoluteSizeSpan timeSize = new AbsoluteSizeSpan(16, true);

            spannableString.setSpan(timeSize, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            AbsoluteSizeSpan unitSize = new AbsoluteSizeSpan(8, true);
            spannableString.setSpan(unitSize, 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannableString;
        } else {
            // Timestamps 4 hours old or more, or not in the past, show the day and then the month.
            // For example, 5 March gives "53月", with the day at 16 dp and the month and its
            // character at 8 dp.
            Calendar c = Calendar.getInstance();
            c.setTime(dataTime);

            int month = c.get(Calendar.MONTH) + 1;
            String day = c.get(Calendar.DAY_OF_MONTH) + "";

            String result = day + month + "月";

            SpannableString spannableString = new SpannableString(result);
            AbsoluteSizeSpan dateSize = new AbsoluteSizeSpan(16, true);

            spannableString.setSpan(dateSize, 0, day.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            AbsoluteSizeSpan monthSize = new AbsoluteSizeSpan(8, true);

            spannableString.setSpan(monthSize, day.length(), result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannableString;
        }
    }

    /**
     * Holds the views of one row. The row's tag points back to this holder, so performSwitch can
     * rebind a row it finds by position.
     */
    class ViewHolder implements OnClickListener {
        private ImageView avatarView;
        private TextView timeView;
        private TextView titleView;
        private TextView topicView;
        private TextView commentView;
        private LinearLayout itemView;
        private PostDetailModel model;

        private ViewHolder(LinearLayout ll) {
            itemView = ll;
            itemView.setTag(this);

            avatarView = (ImageView) ll.findViewById(R.id.user_avatar);
            timeView = (TextView) ll.findViewById(R.id.post_time);
            titleView = (TextView) ll.findViewById(R.id.post_title);
            topicView = (TextView) ll.findViewById(R.id.post_topic);
            commentView = (TextView)ll.findViewById(R.id.comment_text);
        }

        public void bind(PostDetailModel model) {
            // A null model is skipped, which leaves the row's previous content and click listener
            // in place.
            if (model != null) {
                this.model = model;

                List<String> urls = model.getImageList();

                // Rows without images hide the avatar. Otherwise the first image loads at 36 dp
                // square with a placeholder.
                if (urls == null || urls.size() == 0) {
                    avatarView.setVisibility(View.GONE);
                } else {
                    avatarView.setVisibility(View.VISIBLE);

                    CommunityUtil.loadImage(avatarView, urls.get(0), UIHelper.toPixels(36, getResources()), UIHelper.toPixels(36, getResources()), R.drawable.dynamic_image_holder);
                }

                timeView.setText(getTime(model.gmtCreate));

                titleView.setText(model.title);
                topicView.setText("#" + model.catName);
                commentView.setText(model.commentNum + "");

                itemView.setOnClickListener(this);
            }
        }

        public void onClick(View v) {
            // The click does not use the bound post. It sets a global spm trace parameter, routes
            // to the URI built below and then sends a page trace.
            TraceService ts = BundlePlatform.getService(TraceService.class);

            HashMap<String, String> arg = new HashMap<String, String>();

            arg.put("spm", "a314r.7853450.Component-community.1");
            ts.updateGlobalParams(arg);

            Uri.Builder builder = new Uri.Builder();
            // Builds "<scheme>://home?tabIndex=2&subTabIndex=0", with the scheme taken from
            // CunAppContext.getAppId().
            builder.scheme(CunAppContext.getAppId()).authority("home");
            builder.appendQueryParameter("tabIndex", "2");
            builder.appendQueryParameter("subTabIndex", "0");
            Uri uri = builder.build();

            String str = uri.toString();

            BundlePlatform.route(getContext(), str);
			CommunityUtUtil.sendTrace("Page_CunHome","CommunityGoodHome");
        }
    }
}
