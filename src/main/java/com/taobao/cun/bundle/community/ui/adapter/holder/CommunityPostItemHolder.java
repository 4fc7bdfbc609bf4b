/*
 * Renders one community post card: author avatar and name, time with read count, source community,
 * a title with a colored topic prefix, up to eight preview images, category, and the commentNum
 * and diggNum counts. createView inflates the card and caches its views. bindItem, also reached
 * through bindData, stores the model and fills every view; it builds the image strip lazily
 * through showImages and createImageView, or resets it through clearImages. onClick routes taps by
 * view id. The community label opens either the home tab or a sub-community page. Any other tap
 * serializes the model to JSON and opens the post detail page.
 */
package com.taobao.cun.bundle.community.ui.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.manager.CommunityInfoManager;
import com.taobao.cun.bundle.community.message.SwitchOfficialMessage;
import com.taobao.cun.bundle.community.model.CommunityPostItemModel;
import com.taobao.cun.bundle.community.ui.view.CoverImageView;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.bundle.community.util.CommunityUtil;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.framework.IComponentHolder;
import com.taobao.cun.util.StringUtil;

public class CommunityPostItemHolder implements View.OnClickListener,
        ICommunityViewHolder<CommunityPostItemModel>,IComponentHolder{
    /**
     * Set in createView; image sizing, image loading and URL opening all depend on it, so
     * createView must run before every other method.
     */
    private Context context;
    private ImageView topFlag;
    private ImageView userAvatar;
    private TextView userName;
    private TextView postTime;
    private TextView communityName;
    private TextView postTitle;
    private TextView categoryText;
    private TextView commentText;
    private TextView approveText;
    private LinearLayout imageWrapper;
    private LinearLayout imageContainer;
    /**
     * The model from the latest bindItem call; onClick and the image methods read it.
     */
    private CommunityPostItemModel model;
    /**
     * Maximum number of preview images. It is also the number of image slots created, and
     * placeholderIds must have at least this many entries because both are indexed by slot
     * position.
     */
    private final int imageCount = 8;
    /**
     * One placeholder per slot, chosen by slot index: slot 0 uses the first entry and slot 7 the
     * eighth.
     */
    private int[] placeholderIds = new int[]{
            R.drawable.post_image_placeholder_1,
            R.drawable.post_image_placeholder_2,
            R.drawable.post_image_placeholder_3,
            R.drawable.post_image_placeholder_4,
            R.drawable.post_image_placeholder_5,
            R.drawable.post_image_placeholder_6,
            R.drawable.post_image_placeholder_7,
            R.drawable.post_image_placeholder_8
    };

    /**
     * 清理帖子图片
     */
    public void clearImages() {
        // The holder adds children only in showImages, imageCount at a time, so indexing
        // placeholderIds with i stays within the eight entries.
        int count = imageContainer.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; ++i) {
                CoverImageView view = (CoverImageView) imageContainer.getChildAt(i);
                // Resetting to the slot's placeholder and clearing the text keeps a reused card
                // from showing the previous post's image or label.
                view.setImageResource(placeholderIds[i]);
                view.setText(null);
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示帖子图片
     */
    public void showImages() {
        // Needs a non-null images list; bindItem calls this only when the list has at least one
        // entry. Example: 11 images fill all 8 slots, while 3 images fill slots 0 to 2 and hide
        // slots 3 to 7.
        int count = model.images.size();
        if (count >= imageCount) {
            count = imageCount;
        }

        // Slots are created on the first bind that has images and are reused for every later bind.
        if (imageContainer.getChildCount() == 0) {
            for (int i = 0; i < imageCount; ++i) {
                ImageView view = createImageView(i);
                imageContainer.addView(view);
            }
        }

        //有图片的imageView显示图片
        for (int i = 0; i < count; ++i) {
            CoverImageView view = (CoverImageView) imageContainer.getChildAt(i);
            view.setVisibility(View.VISIBLE);

            // Each image is requested at 142 by 107 dp, the same size createImageView gives the
            // slot, with the slot's placeholder shown while it loads.
            CommunityUtil.loadImage(view, model.images.get(i),
                    UIHelper.dpToPx(142, context.getResources()),
                    UIHelper.dpToPx(107, context.getResources()),
                    placeholderIds[i]);
        }

        //没图片的imageView隐藏
        for (int i = count; i < imageCount; ++i) {
            // Hiding and clearing the spare slots stops a previous post with more images from
            // leaving extra thumbnails visible.
            CoverImageView view = (CoverImageView) imageContainer.getChildAt(i);
            view.setVisibility(View.GONE);
            view.setText(null);
        }
    }

    /**
     * 生成ImageView
     */
    public ImageView createImageView(int index) {
        // Slots get no view id, so a tap on an image fails the community_name check in onClick and
        // opens the post detail.
        CoverImageView iv = new CoverImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setImageResource(placeholderIds[index]);
        iv.setText(null);
        iv.setOnClickListener(this);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                UIHelper.dpToPx(142, context.getResources()),
                UIHelper.dpToPx(107, context.getResources()));

        // A fixed 9 dp gap to the right of every image, the last one included.
        lp.rightMargin = UIHelper.dpToPx(9, context.getResources());
        iv.setLayoutParams(lp);
        return iv;
    }

    @Override
    public void onClick(View v) {
        // Only the community label is singled out by id; taps on the card root, the image
        // container and the image slots all go to the detail branch.
        if (v.getId() == R.id.community_name) {
            Uri.Builder uri = new Uri.Builder();
            // With an empty community id a tap on the label does nothing; the click is tracked
            // only when the id is present.
            if(!StringUtil.isEmpty(model.communityId)){
                CommunityUtUtil.trackClick(CommunityPostItemModel.getPageNameByScene(model.scene),"EntrySubCommunityByList");
                // For the official community the home route opens with tabIndex=2 and a
                // SwitchOfficialMessage is then sent through BundlePlatform. Any other id opens
                // community/sub with the id and name as query parameters.
                if(model.communityId.equals(CommunityInfoManager.getInstance().getOfficialCommunityId())){
                    String url = uri.scheme(CunAppContext.getScheme()).
                            authority("home").
                            appendQueryParameter("tabIndex","2").
                            build().toString();
                    BundlePlatform.openUrl(context,url);
                    BundlePlatform.sendMessage(new SwitchOfficialMessage());
                }else{
                    String url = uri.scheme(CunAppContext.getScheme()).
                            authority("community/sub").
                            appendQueryParameter("communityId",model.communityId).
                            appendQueryParameter("communityName",model.communityName).build().toString();
                    BundlePlatform.openUrl(context, url);
                }
            }
        } else {
            if (model != null ) {
                // The whole model travels as a single JSON query parameter of the detail URL.
                String json = JSON.toJSONString(model);
                String url = new Uri.Builder().scheme(CunAppContext.getScheme()).
                        authority("community/postdetail").appendQueryParameter("postItemModel", json).
                                build().toString();
                BundlePlatform.openUrl(context,url);
            }
        }
    }

    @Override
    public View createView(Context parentContext, ViewGroup parent) {
        context = parentContext;
        // Inflated without a parent, so the layout_ attributes on the layout's root element are
        // not applied.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_community_post_item, null);
        topFlag = (ImageView) rootView.findViewById(R.id.top_flag);
        userAvatar = (ImageView) rootView.findViewById(R.id.user_avatar);
        userName = (TextView) rootView.findViewById(R.id.user_name);
        postTime = (TextView) rootView.findViewById(R.id.post_time);
        communityName = (TextView) rootView.findViewById(R.id.community_name);
        postTitle = (TextView) rootView.findViewById(R.id.post_title);
        imageWrapper = (LinearLayout) rootView.findViewById(R.id.image_wrapper);
        imageContainer = (LinearLayout) rootView.findViewById(R.id.image_container);
        categoryText = (TextView) rootView.findViewById(R.id.category_text);
        commentText = (TextView) rootView.findViewById(R.id.comment_text);
        approveText = (TextView) rootView.findViewById(R.id.approve_text);
        rootView.setOnClickListener(this);
        imageContainer.setOnClickListener(this);
        // Hidden by default; bindItem changes it only for scenes 3 and 4.
        topFlag.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void bindItem(int position, CommunityPostItemModel model) {
        this.model = model;
        // In any other scene the pin flag keeps its current state: GONE from createView, or
        // whatever an earlier scene 3 or 4 bind set.
        if(this.model.scene == 4 ||
                this.model.scene == 3){
            if(this.model.top > 0){
                topFlag.setVisibility(View.VISIBLE);
            }else{
                topFlag.setVisibility(View.GONE);
            }
        }
        // A null avatar skips loading and leaves the view as it was last set.
        if (this.model.userAvatar != null) {
            CommunityUtil.loadImage(userAvatar,
                    this.model.userAvatar,
                    UIHelper.dpToPx(48, context.getResources()),
                    UIHelper.dpToPx(48, context.getResources()),
                    R.drawable.avatar_defaut);
        }
        userName.setText(this.model.userNick);
        String timeText = this.model.displayCmtCreate;
        // The read count is appended only when present. Example: readNum "15" gives the time text
        // followed by " 阅读:15".
        if(!StringUtil.isEmpty(this.model.readNum)){
            timeText+=" 阅读:"+this.model.readNum;
        }
        postTime.setText(timeText);

        // The label is clickable only when a community name exists. Removing the listener
        // otherwise keeps a reused view from sending taps to the community branch.
        if(StringUtil.isEmpty(this.model.communityName)) {
            this.communityName.setText(null);
            this.communityName.setVisibility(View.GONE);
            this.communityName.setOnClickListener(null);
        }else{
            this.communityName.setText("来自:"+this.model.communityName);
            this.communityName.setVisibility(View.VISIBLE);
            this.communityName.setOnClickListener(this);
        }
        postTitle.setText(buildTitle());
        // A null or empty image list hides the strip and resets any slots; otherwise the strip is
        // shown and filled.
        if(this.model.images == null || this.model.images.size() == 0){
            imageWrapper.setVisibility(View.GONE);
            clearImages();
        }else {
            imageWrapper.setVisibility(View.VISIBLE);
            showImages();
        }
        categoryText.setText(this.model.catName);
        // Appending "" turns each count into a string before setText.
        commentText.setText(this.model.commentNum+"");
        approveText.setText(this.model.diggNum+"");
    }

    /**
     * The title text is the topic list followed by the post title, with one color span over the
     * topic prefix and another over the rest. Example: a 5-character topic string and the title
     * "Hello" give spans over 0 to 5 and 5 to 10.
     */
    public SpannableString buildTitle(){
        String topics = model.generateTopicList();
        // A null topic list becomes empty, so the first span covers zero characters and the whole
        // text takes the second color.
        if(topics == null){
            topics = "";
        }
        SpannableString title = new SpannableString(topics+model.title);
        title.setSpan(new ForegroundColorSpan(Color.parseColor("#00c248")),0,topics.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),topics.length(),title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return title;
    }

    @Override
    public void bindData(int position, ComponentDataWrapper dataAdapter, IComponentFeature feature) {
        // Casts the wrapper's data straight to the post model, so the wrapper must hold one, and
        // then reuses the plain binding path.
        bindItem(position,(CommunityPostItemModel) dataAdapter.getData());
    }

    /**
     * The holder keeps nothing to release.
     */
    @Override
    public void recycle() {

    }
}
