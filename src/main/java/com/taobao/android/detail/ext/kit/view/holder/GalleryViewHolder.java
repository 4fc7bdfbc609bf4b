/*
 * Shows a product's images in a paged gallery with a page indicator, a trailing tip page, an
 * optional video overlay on the first page and an optional button that opens a page for the item.
 * bindData turns the model's URL list into ImageViewInfo records. The inner adapter creates one
 * AliImageView per record when its page is first needed and loads it, holding page 1 back until
 * page 0's load ends. Swiping past the last image posts an OpenFullDescEvent, and tapping an image
 * posts a PopPicGalleryEvent with every URL. The constructor subscribes to three event ids and
 * recycle() unsubscribes; onPause() stops pending loads and tears down video, and onResume()
 * rebuilds the pages.
 */
package com.taobao.android.detail.ext.kit.view.holder;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.imagecompat.AliImageView;
import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.ext.kit.view.widget.base.CustomViewPager;
import com.taobao.android.detail.ext.kit.view.widget.main.TaoVideoView;
import com.taobao.android.detail.kit.model.main.CachedImageInfo;
import com.taobao.android.detail.kit.model.main.GalleryInfo;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.kit.utils.ImageUrlUtil;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.IndicatorView;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.basic.PopPicGalleryEvent;
import com.taobao.android.detail.sdk.event.desc.OpenFullDescEvent;
import com.taobao.android.detail.sdk.event.params.GalleryDTO;
import com.taobao.android.detail.sdk.vmodel.main.PicGalleryViewModel;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.android.trade.protocol.ImageLoadEvent;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.cun.bundle.detail.R;
import com.taobao.cun.util.StringUtil;
import com.taobao.wireless.lang.Convert;

import java.util.ArrayList;

import unnamed.NetworkUtils;
import unnamed.ViewUtils;

/**
 * Subscribes itself to the event center, so handleEvent runs for the ids registered in the
 * constructor until recycle() removes them.
 */
public class GalleryViewHolder extends DetailViewHolder<PicGalleryViewModel> implements EventSubscriber {
  /**
   * Shared by every holder; each image page gets these params in createItemView, so all pages fill
   * the pager.
   */
  private static ViewGroup.LayoutParams matchParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  /**
   * Static and shared across instances, so the gravity the constructor writes applies to every
   * holder at once.
   */
  private static FrameLayout.LayoutParams wrapParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

  private RelativeLayout galleryContainer;
  private CustomViewPager viewPager;
  private IndicatorView indexView;
  private boolean enabled = true;
  private MyPagerAdapter pagerAdapter = null;
  /**
   * One record per image URL, in model order. The adapter shows one page per record plus a final
   * tip page.
   */
  private ArrayList<ImageViewInfo> imageInfos = new ArrayList<ImageViewInfo>();
  private TaoVideoView videoView = null;
  private View videoContainer = null;
  private ImageView videoPlayButton = null;
  /**
   * Set only by refreshVideoState. hideVideo and releaseVideo do nothing while it is false.
   */
  private boolean videoEnabled = false;
  private String videoUrl = null;
  /**
   * Set by the player's error callback so the next playVideo sets the URI again instead of
   * resuming.
   */
  private boolean videoError = false;
  private TextView mirrorButton = null;
  /**
   * Fixed at construction: true only on a mobile connection whose class is "2g". It selects the
   * smaller picture width, padded FIT_CENTER pages and the reset rule in handleEvent.
   */
  private boolean lowNetwork;
  private int flingThreshold;

  public GalleryViewHolder(Context context) {
    super(context);
    // Written on the static params, so each new holder sets the same gravity again for all
    // holders.
    wrapParams.gravity = 51;
    this.lowNetwork = NetworkUtils.isMobile(context) && "2g".equals(NetworkUtils.getNetworkClass(context));
    LogUtils.logDebug("Detail_Gallery", "isLowNetwork = " + (this.lowNetwork ? "true" : "false"));
    // A quarter of CommonUtils.b. A fling either way in the touch listener must exceed this before
    // the edge listener fires.
    this.flingThreshold = (CommonUtils.b / 4);
    // The same three ids are removed in recycle(), so a holder that is never recycled stays
    // subscribed.
    EventCenter eventCenter = EventCenterCluster.a(context);
    if (eventCenter != null) {
      eventCenter.a(20102, this);
      eventCenter.a(20105, this);
      eventCenter.a(20106, this);
    }
  }

  /**
   * Builds the pager, indicator and listeners. It must run before refreshVideoState or
   * bindMirrorButton, which look up views inside galleryContainer.
   */
  private View createGalleryView() {
    this.galleryContainer = ((RelativeLayout) View.inflate(this.mContext, R.layout.detail_main_gallery, null));
    this.galleryContainer.setTag(this);
    // Gallery height is 300 times CommonUtils.a, and the width fills the parent.
    int height = (int) (300.0F * CommonUtils.a);
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    this.galleryContainer.setLayoutParams(layoutParams);
    this.viewPager = ((CustomViewPager) this.galleryContainer.findViewById(R.id.img_gallery));
    // ViewPager raises any limit below 1 to 1, so one page on each side of the current page stays
    // built.
    this.viewPager.setOffscreenPageLimit(0);
    this.pagerAdapter = new MyPagerAdapter();
    this.viewPager.setAdapter(this.pagerAdapter);
    this.pagerAdapter.notifyDataSetChanged();
    this.indexView = ((IndicatorView) this.galleryContainer.findViewById(R.id.detail_main_gallery_index));
    this.indexView.setColors(0x33000000, 0xFFFF5000);
    this.viewPager.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        // May return null; only element 0 is read below, and it is compared with flingThreshold in
        // both directions.
        float[] scrollOffsets = GalleryViewHolder.this.viewPager.handleMotionEvent(motionEvent);
        if (GalleryViewHolder.this.videoPlayButton != null){
		  switch (motionEvent.getAction()) {
            default:
				  break;
			// Dragging hides the play button when there are at least two images. UP and CANCEL
			// bring it back on page 0.
			case MotionEvent.ACTION_MOVE: if ((GalleryViewHolder.this.videoEnabled) && (GalleryViewHolder.this.videoPlayButton.getVisibility() == View.VISIBLE) && (GalleryViewHolder.this.viewPager.getAdapter().getCount() > 2))
                  GalleryViewHolder.this.videoPlayButton.setVisibility(View.GONE);
                  break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
				  if ((GalleryViewHolder.this.videoEnabled) && (GalleryViewHolder.this.viewPager.getCurrentItem() == 0) && (GalleryViewHolder.this.videoPlayButton.getVisibility() == View.GONE))
                  GalleryViewHolder.this.videoPlayButton.setVisibility(View.VISIBLE);
                  break;
		  }
		}
        // on ACTION_UP, an overscroll at either edge notifies the edge listener
        if (1 == (motionEvent.getAction() & 0xFF)){
		  try {
            int currentItem = GalleryViewHolder.this.viewPager.getCurrentItem();
            CustomViewPager.OnPageEdgeScrollLimitListener edgeListener = GalleryViewHolder.this.viewPager.getOnPageEdgeScrollLimitListener();
            // The end edge fires on the last image or the tip page. With 3 images the count is 4,
            // so current items 2 and 3 qualify.
            if ((scrollOffsets != null) && (scrollOffsets[0] < -GalleryViewHolder.this.flingThreshold) && (GalleryViewHolder.this.viewPager.getAdapter().getCount() - 2 <= currentItem) && (edgeListener != null))
                edgeListener.onEndEdgeScroll();
            // The start edge needs the opposite sign and page 0; its listener below does nothing.
            if ((scrollOffsets != null) && (scrollOffsets[0] > GalleryViewHolder.this.flingThreshold) && (currentItem == 0) && (edgeListener != null))
                edgeListener.onStartEdgeScroll();
		  } catch (Exception exception) {
		    LogUtils.logException(exception);
		  }
		}
        // Returning false leaves the touch to the ViewPager, so paging still works after this
        // listener has looked at the event.
        return false;
      }
    });
    this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
	    // The guard stops a modulo by zero below and any work before images are bound.
	    if ((GalleryViewHolder.this.imageInfos == null) || (GalleryViewHolder.this.imageInfos.size() == 0) || (GalleryViewHolder.this.indexView == null))
		  return;
        TrackUtils.trackClick(TrackType.BUTTON, "MovePic");
        // The tip page sits at index size. Selecting it snaps back to the last image, so the tip
        // is seen only while dragging; with 3 images, page 3 jumps to 2.
        if (position == GalleryViewHolder.this.imageInfos.size()){
		  GalleryViewHolder.this.viewPager.setCurrentItem(GalleryViewHolder.this.imageInfos.size() - 1);
          GalleryViewHolder.this.indexView.setCurrentIndex(GalleryViewHolder.this.imageInfos.size() - 1);
		}else
          GalleryViewHolder.this.indexView.setCurrentIndex(position % GalleryViewHolder.this.imageInfos.size());
        GalleryViewHolder.this.indexView.invalidate();
        if (GalleryViewHolder.this.videoPlayButton != null){
		  // Page 0 always shows the play button. Other pages hide it only when there are at least
		  // two images.
		  if (position == 0)
		    GalleryViewHolder.this.videoPlayButton.setVisibility(View.VISIBLE);
		   else if (GalleryViewHolder.this.viewPager.getAdapter().getCount() > 2)
             GalleryViewHolder.this.videoPlayButton.setVisibility(View.GONE);
		 }
      }
    });
    // Reaching the end edge records a click and posts OpenFullDescEvent on this context's event
    // center.
    this.viewPager.setOnPageEdgeScrollLimitListener(new CustomViewPager.OnPageEdgeScrollLimitListener() {
      @Override
      public void onEndEdgeScroll() {
        TrackUtils.trackClick(TrackType.BUTTON, "ItemDetail2");
        EventCenterCluster.a(GalleryViewHolder.this.mContext, new OpenFullDescEvent());
      }

      @Override
      public void onStartEdgeScroll() {
      }
    });
    return this.galleryContainer;
  }

  /**
   * Decides whether video can be offered from API level, total memory, network class and URL, then
   * shows the play button when it can.
   */
  private void refreshVideoState() {
    int apiVersion = Build.VERSION.SDK_INT;
    long totalMemory = DetailUtils.getTotalMemory();
    String networkType = NetworkUtils.getNetworkClass(this.mContext);
    // Video needs API 17 or newer, a total memory of at least 1000000 kB, a network type other
    // than "2g", and a non-empty URL. The URL must also end in ".mp4".
    if ((apiVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) && (totalMemory >= 1000000L) && (!networkType.equals("2g")) && (!TextUtils.isEmpty(this.videoUrl)))
      this.videoEnabled = true;
    else
        this.videoEnabled = false;
    LogUtils.logError("MainGalleryView", "currentapiVersion=" + apiVersion + ",totalMemmory=" + totalMemory);
    // A null URL skips this test; it has already failed the emptiness check above.
    if ((this.videoUrl != null) && (!this.videoUrl.matches("^.*\\.mp4$")))
      this.videoEnabled = false;
    // The play button is looked up only here. While video is disabled videoPlayButton stays null
    // and the touch and page listeners skip it.
    if (this.videoEnabled){
	  this.videoPlayButton = ((ImageView) this.galleryContainer.findViewById(R.id.detail_main_gallery_video_play));
      this.videoPlayButton.setVisibility(View.VISIBLE);
      this.videoPlayButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          GalleryViewHolder.this.videoPlayButton.setVisibility(View.GONE);
          GalleryViewHolder.this.playVideo();
        }
      });
	}
  }

  /**
   * The toast is shown only on a mobile connection, as a data-usage warning before streaming.
   */
  private void showMobileNetworkToast() {
    if (NetworkUtils.isMobile(this.mContext))
      Toast.makeText(this.mContext, "您处于非wifi状态，注意流量哦", Toast.LENGTH_SHORT).show();
  }

  /**
   * Inflates the player layout and wires its callbacks. The player starts itself from onPrepared,
   * so setting a URI while the container is visible is enough to begin playback.
   */
  private View createVideoView() {
    this.videoContainer = View.inflate(this.mContext, R.layout.detail_video, null);
    this.videoContainer.setId(100000);
    this.videoView = ((TaoVideoView) this.videoContainer.findViewById(R.id.detail_videoView));
    this.videoView.setOnVideoStateListener(new TaoVideoView.OnVideoStateListener() {
      @Override
      public void onPrepared() {
        // Playback starts only while the overlay is still visible and not already playing, so a
        // video prepared after the user hid it stays paused.
        if (GalleryViewHolder.this.videoContainer == null || GalleryViewHolder.this.videoContainer.getVisibility() != View.VISIBLE
                || GalleryViewHolder.this.videoView == null || GalleryViewHolder.this.videoView.isPlaying()) {
          return;
        }
        GalleryViewHolder.this.videoView.play();
      }

      @Override
      public void onError(int errorCode) {
        // Errors that arrive after the overlay was hidden are ignored, with no toast and no
        // videoError flag.
        if ((GalleryViewHolder.this.videoContainer == null) || (GalleryViewHolder.this.videoContainer.getVisibility() != View.VISIBLE))
            return;
        // Codes 1000 and 1001 each show their own toast; any other code shows none.
        switch (errorCode) {
          case 1000:
            Toast.makeText(GalleryViewHolder.this.mContext, "无网络，请重试", Toast.LENGTH_SHORT).show();
            break;
          case 1001:
            Toast.makeText(GalleryViewHolder.this.mContext, "视频播放失败", Toast.LENGTH_SHORT).show();
            break;
          default:
            break;
        }
        // With a player the overlay is just hidden; without one, the overlay is also removed so
        // the next play builds it again.
        if (GalleryViewHolder.this.videoView != null) {
          GalleryViewHolder.this.videoView.stop();
          GalleryViewHolder.this.hideVideo();
        } else {
          GalleryViewHolder.this.hideVideo();
          GalleryViewHolder.this.releaseVideo();
        }
        GalleryViewHolder.this.videoError = true;
      }

      @Override
      public void onCompletion() {
        GalleryViewHolder.this.hideVideo();
      }

      @Override
      public void onStopped() {
        GalleryViewHolder.this.hideVideo();
      }
    });
    return this.videoContainer;
  }

  /**
   * The first call builds and attaches the player, sets the URI and warns about mobile data. Later
   * calls only reshow a hidden overlay, reloading the URI after an error or resuming otherwise.
   */
  private void playVideo() {
    if (this.galleryContainer != null) {
      if ((this.videoContainer != null) && (this.videoView != null)) {
        // When the overlay is already visible nothing is restarted; only the fade-in below runs
        // again.
        if (this.videoContainer.getVisibility() == View.GONE) {
          this.videoContainer.setVisibility(View.VISIBLE);
          if (videoError)
            this.videoView.setVideoUri(Uri.parse(this.videoUrl));
          else if (!this.videoView.isPlaying())
              this.videoView.play();
        }
      }else {
        this.videoContainer = createVideoView();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Fills the gallery over the pager, so the overlay covers the images while it is visible.
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, videoContainer.getId());
        this.galleryContainer.addView(this.videoContainer, params);
        this.videoView.setVideoUri(Uri.parse(this.videoUrl));
        showMobileNetworkToast();
      }
      // Cleared on both paths, so a later error must happen again before the URI is reloaded.
      videoError = false;
      Animation animation = AnimationUtils.loadAnimation(this.mContext, R.anim.taodetail_external_uikit_img_fade_in);
      this.videoContainer.startAnimation(animation);
    }
  }

  /**
   * Called when either of the two pause events arrives. It pauses the player and hides the
   * overlay, and it does nothing when no player exists.
   */
  public void pauseVideo() {
    if (this.videoView != null) {
      this.videoView.videoPause();
      hideVideo();
    }
  }

  /**
   * videoEnabled is true only after refreshVideoState has found the play button, so the button is
   * non-null when this code passes the guard.
   */
  private void hideVideo() {
   if ((!this.videoEnabled) || (this.videoContainer == null))
     return;
    this.videoContainer.setVisibility(View.GONE);
    // The button comes back only on page 0, matching onPageSelected.
    if ((this.viewPager != null) && (this.viewPager.getCurrentItem() == 0))
      this.videoPlayButton.setVisibility(View.VISIBLE);
    Animation animation = AnimationUtils.loadAnimation(this.mContext, R.anim.taodetail_external_uikit_img_fade_in);
    this.galleryContainer.startAnimation(animation);
  }

  /**
   * Destroys the player and detaches its container; both fields become null, so the next playVideo
   * takes its create branch.
   */
  private void releaseVideo() {
   if (this.videoEnabled){
	if (this.videoView != null){
      this.videoView.destory();
      this.videoView = null;
	}
      // The children are removed before the container itself, so the destroyed player view is
      // dropped from the tree as well.
      if ((this.videoContainer != null) && ((this.videoContainer instanceof ViewGroup))) {
        ((ViewGroup) this.videoContainer).removeAllViews();
        this.galleryContainer.removeView(this.videoContainer);
	}
      if ((this.viewPager != null) && (this.viewPager.getCurrentItem() == 0) && (this.videoPlayButton != null))
        this.videoPlayButton.setVisibility(View.VISIBLE);
      this.videoContainer = null;
	}
  }

  /**
   * Shows the button and sends the item id with an origin tag in a Bundle to a fixed page. It uses
   * the model from the bind that called it.
   */
  private void bindMirrorButton(final PicGalleryViewModel model) {
    this.mirrorButton = ((TextView) this.galleryContainer.findViewById(R.id.detail_main_gallery_3dbutton));
    this.mirrorButton.setVisibility(View.VISIBLE);
    this.mirrorButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        TrackUtils.trackClick(TrackType.BUTTON, "MirrorEntry", "item_id=" + model.itemId + ",seller_id=" + model.sellerId);
        Bundle bundle = new Bundle();
        bundle.putString("itemId", model.itemId);
        bundle.putString("origin", "Origin_Detail");
        NavUtils.navigateWithBundle(GalleryViewHolder.this.mContext, "http://mirror.example/magicmirror/index.htm", bundle);
      }
    });
  }

  /**
   * Rebuilds the pages from imageInfos and resets the indicator to page 0.
   */
  private void refreshGallery() {
    if (this.pagerAdapter != null)
      this.pagerAdapter.notifyDataSetChanged();
    updateIndex();
  }

  private void updateIndex() {
   if ((this.pagerAdapter == null) || (this.indexView == null))
     return;
    // the adapter always holds one extra page for the scroll limit tip
    if (this.pagerAdapter.getCount() <= 2) {
      this.indexView.setVisibility(View.GONE);
    } else {
      this.indexView.setTotalCount(this.pagerAdapter.getCount() - 1);
      this.indexView.setCurrentIndex(0);
      this.indexView.setVisibility(View.VISIBLE);
      this.indexView.invalidate();
    }
  }

  /**
   * Clears every record and its view, then detaches the adapter, listeners and subscriptions
   * before the base recycle.
   */
  @Override
  public void recycle() {
	  for (ImageViewInfo imageViewInfo : this.imageInfos) {
        imageViewInfo.imageUrl = null;
        imageViewInfo.customUrl = null;
        if (imageViewInfo.view != null) {
          imageViewInfo.view.setOnClickListener(null);
          AliImageView imageView = null;
          if ((imageViewInfo.view instanceof ImageView))
            imageView = ((AliImageView) imageViewInfo.view);
          else if ((imageViewInfo.view instanceof ViewGroup)){
			imageView = (AliImageView) ViewUtils.findChildByClass((ViewGroup) imageViewInfo.view, ImageView.class);
            ((ViewGroup) imageViewInfo.view).removeAllViews();
		  }
          if (imageView != null)
            imageView.setImageBitmap(null);
          imageViewInfo.view = null;
        }
        imageViewInfo.loadListener = null;
      }
    this.imageInfos.clear();
    // Notified while the adapter is still attached, so the pager sees a count of 1 and drops the
    // old pages before setAdapter(null).
    if (this.pagerAdapter != null)
      this.pagerAdapter.notifyDataSetChanged();
    EventCenter eventCenter = EventCenterCluster.a(this.mContext);
    if (eventCenter != null) {
      eventCenter.b(20102, this);
      eventCenter.b(20105, this);
      eventCenter.b(20106, this);
    }
    if (this.viewPager != null) {
      this.viewPager.setAdapter(null);
      this.viewPager.setOnTouchListener(null);
      this.viewPager.setOnPageChangeListener(null);
      this.viewPager.setOnPageEdgeScrollLimitListener(null);
    }
    if (this.indexView != null)
      this.indexView.destroy();
    if (this.galleryContainer != null)
      this.galleryContainer.removeAllViews();
    super.recycle();
  }

  /**
   * Requested width is 100 or 310 times CommonUtils.a; the smaller one is used on the slow
   * network.
   */
  private int getPicWidth() {
    return (this.lowNetwork) ?  ((int) (100.0F * CommonUtils.a))
    		: ((int) (310.0F * CommonUtils.a));
  }

  @Override
  protected View createView(Context context) {
    // The refresh syncs the adapter and indicator with any records bound before the view existed.
    View view = createGalleryView();
    refreshGallery();
    return view;
  }

  @Override
  protected void bindData(PicGalleryViewModel model) {
    // Collects the current URLs. If they equal the model's list, nothing is rebuilt, so binding
    // the same images again keeps loaded pages, video state and the button.
    ArrayList<String> currentUrls = new ArrayList<String>();
	try {
      for (ImageViewInfo imageViewInfo : this.imageInfos)
        currentUrls.add(imageViewInfo.imageUrl);
      if (!currentUrls.equals(model.images)) {
        // A null list leaves the records as they are, but the video URL and state below are still
        // updated.
        setImageUrls(model.images);
        if (!TextUtils.isEmpty(model.video))
          this.videoUrl = model.video;
        else
			this.videoUrl = null;
        // Must follow createView, since it reads views from galleryContainer; any exception in
        // this block is swallowed.
        refreshVideoState();
        if (model.showMakeUp)
          bindMirrorButton(model);
		}
      }catch (Exception exception) {
	  }
  } 

  /**
   * Replaces all records with fresh ones that have no view and default flags. The refresh then
   * makes the pager build every page again.
   */
  private void setImageUrls(ArrayList<String> urls) {
   if (urls == null)
     return;
    this.imageInfos.clear();
    for (int i = 0; i < urls.size(); i++) {
      String url = (String) urls.get(i);
      ImageViewInfo imageViewInfo = new ImageViewInfo();
      imageViewInfo.imageUrl = url;
      this.imageInfos.add(imageViewInfo);
    }
    refreshGallery();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Since getItemPosition returns -2, each notify rebuilds the visible pages, which requests
    // again the images onPause() stopped.
    if (this.pagerAdapter != null)
      this.pagerAdapter.notifyDataSetChanged();
    // Puts back the arrow drawable that clearScrollTip removed in onPause().
    if (this.pagerAdapter != null)
      this.pagerAdapter.showScrollLimitArrow();
  }

  @Override
  public void onPause() {
    super.onPause();
    try {
      if (this.imageInfos != null && this.imageInfos.size() > 0) {
        for (ImageViewInfo imageViewInfo : this.imageInfos) {
          // Only records still loading whose page is an AliImageView itself are handled; a page
          // wrapped in a ViewGroup is skipped.
          if (!imageViewInfo.loading || imageViewInfo.view == null || !(imageViewInfo.view instanceof AliImageView)) {
            continue;
          }
          AliImageView imageView = (AliImageView) imageViewInfo.view;
          // Gives the loader a null URL for this view before the record's loading flag is cleared.
          DetailAdapterManager.getImageLoaderAdapter().loadImage(null, imageView);
          LogUtils.logDebug("MainGalleryView", "onDestroy image url: " + imageViewInfo.imageUrl);
          imageViewInfo.loading = false;
        }
      }
    } catch (Exception exception) {
      LogUtils.logError("MainGalleryView", "onPause() image recycle fail caused by " + exception.toString());
    }
    
    // The video player is torn down whenever onPause() runs. A later play builds a new one.
    releaseVideo();
    // Clears the arrow bitmap. onResume() sets the drawable again.
    if (this.pagerAdapter != null)
      this.pagerAdapter.clearScrollTip();
  }

  /**
   * A null event or an unknown id returns DetailEventResult.c; each handled id returns
   * DetailEventResult.b.
   */
  @Override
  public EventResult handleEvent(Event event) {
    if (event == null)
      return DetailEventResult.c;
    int eventId = event.getEventId();
    Object param = event.getParam();
    if (20102 == eventId){
     // The payload must be a GalleryInfo; its index picks the record and its url is the candidate
     // replacement.
     if ((param == null) || (!(param instanceof GalleryInfo)))
       return DetailEventResult.c;
      GalleryInfo galleryInfo = (GalleryInfo) param;
      int index = galleryInfo.index;
      // An index past the last image is ignored, and the pager does not move.
      if (index >= this.imageInfos.size())
        return DetailEventResult.c;
      ImageViewInfo imageViewInfo = (ImageViewInfo) this.imageInfos.get(index);
      // In low network, a reset happens only while the page is not yet cropped and DetailUtils
      // accepts the new URL; otherwise only after an earlier load failure. Without a reset the
      // event still moves the pager to the index.
      int needReset = this.lowNetwork ? ((!imageViewInfo.cropped) && (DetailUtils.isValidUrl(galleryInfo.url))) ?  1 : 0 : ((imageViewInfo.loadFailed) && (DetailUtils.isValidUrl(galleryInfo.url))) ? 1 : 0;
     if (needReset != 0){
      LogUtils.logDebug("Detail_Gallery", "gallery reset, index = " + index + ", url = " + galleryInfo.url);
        // With no page view yet, the URL and crop flag are stored for later. When the page is
        // built, loadImage uses customUrl only when scale is true, which for a cropped page
        // happens only on the slow network.
        if (imageViewInfo.view == null){
          LogUtils.logDebug("Detail_Gallery", "gallery not created");
          imageViewInfo.customUrl = galleryInfo.url;
          imageViewInfo.cropped = true;
	  }else{
        AliImageView imageView = null;
        if ((imageViewInfo.view instanceof ImageView)) {
          imageView = (AliImageView) imageViewInfo.view;
        } else if ((imageViewInfo.view instanceof ViewGroup)) {
          imageView = (AliImageView) ViewUtils.findChildByClass((ViewGroup) imageViewInfo.view, ImageView.class);
        }
        if (imageView != null) {
          LogUtils.logDebug("Detail_Gallery", "gallery created, update directly");
          // Padding from the slow-network FIT_CENTER layout is removed so the replacement fills
          // the page cropped.
          imageView.setPadding(0, 0, 0, 0);
          imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
          // Every END_IMAGE_URL marker is removed before the cache lookup and again from the
          // chosen URL; the cached URL is used when there is one.
          CachedImageInfo cachedImageInfo = ImageUrlUtil.getCachedImageInfo(galleryInfo.url.replace("END_IMAGE_URL", ""));
          String picUrl = cachedImageInfo.isCached ? cachedImageInfo.cachedUrl : cachedImageInfo.url;
          DetailAdapterManager.getImageLoaderAdapter().loadImage(picUrl.replaceAll("END_IMAGE_URL", ""), imageView, null, imageViewInfo.loadListener);
          imageViewInfo.cropped = true;
		}
	  }
	 }

      // The jump is made without animation and happens even when no reset was needed.
      this.viewPager.setCurrentItem(index, false);
      return DetailEventResult.b;
    }
    // Both remaining ids pause the video in the same way.
    if (20105 == eventId){
      pauseVideo();
      return DetailEventResult.b;
    }
    if (20106 == eventId){
      pauseVideo();
      return DetailEventResult.b;
    }
    return DetailEventResult.c;
  }

  @Override
  public ThreadMode getThreadMode() {
    return ThreadMode.MainThread;
  }

  /**
   * Opens the full-screen picture viewer at the tapped page with every image URL.
   */
  class ImageClickListener implements View.OnClickListener {
    private ImageClickListener() {
    }

    @Override
    public void onClick(View view) {
    // Taps before any images are bound do nothing.
    if (GalleryViewHolder.this.imageInfos.size() == 0)
    return;
      TrackUtils.trackClick(TrackType.BUTTON, "BigPic");
      GalleryDTO galleryDTO = new GalleryDTO();
      // The tag set in createItemView holds the page position. Its string, or "0" when the tag is
      // null, is passed with default 0 to Convert.a.
      galleryDTO.index = Convert.a(view.getTag() == null ? "0" : view.getTag().toString(), 0);
      galleryDTO.anchorView = GalleryViewHolder.this.viewPager;
      ArrayList<String> urls = new ArrayList<String>();
      for (ImageViewInfo imageViewInfo : GalleryViewHolder.this.imageInfos)
        urls.add(imageViewInfo.imageUrl);
      galleryDTO.imageUrls.addAll(urls);
      // The viewer is told saving is allowed and that it has a scroll limit.
      galleryDTO.canSave = true;
      galleryDTO.hasScrollLimit = true;
      EventCenterCluster.a(GalleryViewHolder.this.mContext, new PopPicGalleryEvent(galleryDTO));
    }
  }

  /**
   * Per-page state shared by the adapter, the load listeners, handleEvent, onPause and recycle.
   */
  static class ImageViewInfo {
    public String imageUrl;
    /**
     * A replacement URL stored by handleEvent for a page not yet built.
     */
    public String customUrl;
    /**
     * Built lazily by createItemView and kept after destroyItem, so a page that returns reuses its
     * view.
     */
    public View view;
    /**
     * True once a request has been sent; onPause() clears it.
     */
    public boolean loading;
    public ImageLoadListener loadListener;
    public boolean loadFailed = false;
    /**
     * Nothing in this class sets it false, so loadImage takes the sized-URL branch unless
     * customUrl wins.
     */
    public boolean autoScale = true;
    /**
     * Marks a page already set to CENTER_CROP. It decides the scale type and whether customUrl can
     * apply.
     */
    public boolean cropped = false;

    private ImageViewInfo() {
    }
  }

  /**
   * Shows one page per record plus a final tip page, and loads each image when its page is built.
   */
  class MyPagerAdapter extends PagerAdapter {
    /**
     * One listener serves every page; it reads the page index from the tapped view's tag.
     */
    private GalleryViewHolder.ImageClickListener clickListener = new GalleryViewHolder.ImageClickListener();
    /**
     * Built once and reused whenever the tip position is built.
     */
    private View scrollTipView;
    /**
     * Set when page 0's load succeeds or fails; until then page 1 is not requested.
     */
    private boolean imageLoaded = false;

    private MyPagerAdapter() {
    }

    @Override
    public int getCount() {
      if ((GalleryViewHolder.this.imageInfos == null) || (GalleryViewHolder.this.imageInfos.size() == 0))
		return 1;
      return GalleryViewHolder.this.imageInfos.size() + 1;
    }

    @Override
    public int getItemPosition(Object object) {
      // -2 is PagerAdapter.POSITION_NONE. Every notifyDataSetChanged therefore destroys and
      // rebuilds all built pages, which is how refreshGallery and onResume reload them.
      return -2;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
    View item = null;
      // With no records nothing is added to the container.
      if (GalleryViewHolder.this.imageInfos != null && !GalleryViewHolder.this.imageInfos.isEmpty()) {
        item = createItemView(position);
        // Inserted at index 0; the pager matches pages through isViewFromObject, not through child
        // order.
        container.addView(item, 0);
      } 
      return item;
    }

    private View createItemView(int position) {
      View view = null;
      AliImageView imageView;
      // Positions at or past the image count get the shared tip view with the black arrow set.
      if (position >= GalleryViewHolder.this.imageInfos.size()) {
        if (this.scrollTipView == null) {
          this.scrollTipView = View.inflate(GalleryViewHolder.this.mContext, R.layout.detail_main_gallery_scroll_limit_tip, null);
          ((ImageView) this.scrollTipView.findViewById(R.id.detail_main_gallery_scroll_limit_tip_image)).setImageResource(R.drawable.detail_gallery_scroll_limit_arrow_black);

          RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
          this.scrollTipView.setLayoutParams(layoutParams);
        }
        view = this.scrollTipView;
      }else {
          view = GalleryViewHolder.this.imageInfos.get(position).view;
          // A page built before is reused and asked to load again; loadImage returns at once if it
          // is already loading.
          if (view != null) {
            try {
              loadImage(position);
            } catch (Throwable throwable) {
              LogUtils.logException(throwable);
            }
          }else
          {
            imageView = new AliImageView(GalleryViewHolder.this.mContext);
            view = imageView;
            // The position tag is what ImageClickListener reads to open the viewer at this page.
            imageView.setTag(Integer.valueOf(position));
            imageView.setOnClickListener(this.clickListener);
            // The description adds the 1-based page number, so page 0 reads the resource text
            // followed by 1.
            imageView.setContentDescription(GalleryViewHolder.this.mContext.getString(R.string.detail_content_description_pic) + (position + 1));
            FrameLayout frameLayout;AliImageView overlayView;
			if (-99 == position) {
              frameLayout = new FrameLayout(GalleryViewHolder.this.mContext);
              overlayView = new AliImageView(GalleryViewHolder.this.mContext);
              frameLayout.addView(view);
              frameLayout.addView(overlayView, GalleryViewHolder.wrapParams);
              view = frameLayout;
			}
            ((GalleryViewHolder.ImageViewInfo) GalleryViewHolder.this.imageInfos.get(position)).view = view;
            LogUtils.logDebug("Detail_Gallery", "get position at " + position + " @ " + System.currentTimeMillis());
            view.setLayoutParams(GalleryViewHolder.matchParams);
            try {
              loadImage(position);
            } catch (Throwable throwable) {
              LogUtils.logException(throwable);
            }
          }
        }
      return view;
    }

    /**
     * Returns true when a request is sent or one is already pending. Page 1 waits for page 0's
     * listener to set imageLoaded and call this again; if page 1's view does not exist yet, it
     * loads when its page is built.
     */
    private boolean loadImage(final int position) {
      boolean loaded = false;
      if (position < GalleryViewHolder.this.imageInfos.size()) {
        ImageViewInfo imageViewInfo = (ImageViewInfo) GalleryViewHolder.this.imageInfos.get(position);
        // A page already marked loading counts as loaded and is never requested twice. onPause() clears
        // the flag so a later rebuild can request it again.
        if (imageViewInfo.loading) {
          loaded = true;
        } else{
		  View view = null;
          boolean canloading = false;
          // the second image waits until the first one has finished loading
          if (1 != position || imageLoaded)canloading = true;
        if(canloading){
          view = (View) GalleryViewHolder.this.imageInfos.get(position).view;
          AliImageView imageView = null;
          if (view != null) {
            if ((view instanceof AliImageView))
              imageView = (AliImageView) view;
            else if ((view instanceof ViewGroup)) {
              View childView = ViewUtils.findChildByClass((ViewGroup) view, AliImageView.class);
              if (childView != null)
                imageView = (AliImageView) childView;
            }
          }
          if ((imageView != null) && (position <= GalleryViewHolder.this.imageInfos.size())) {
            boolean scale = true;
              // Cropped pages use CENTER_CROP; scale stays true only on the slow network, which is
              // the only case where customUrl can be chosen.
              if (imageViewInfo.cropped) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if(GalleryViewHolder.this.lowNetwork)
                scale = true;
                else scale = false; 
			  }else{
				// On the slow network an uncropped page is padded by 50 times CommonUtils.a above
				// and below and fitted whole; otherwise it is cropped and marked so.
				if (GalleryViewHolder.this.lowNetwork){
				  imageView.setPadding(0, (int) (50.0F * CommonUtils.a), 0, (int) (50.0F * CommonUtils.a));
                  imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                  scale = false;
				}else{
                  imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                  imageViewInfo.cropped = true;
                  scale = false;
				}
			  }
                        LogUtils.logDebug("Detail_Gallery", "[profile] setImageUrl >>" + imageViewInfo.imageUrl + " @" + System.currentTimeMillis());
                        final long startTime = System.currentTimeMillis();
                        final AliImageView targetView = imageView;
              // Only page 0's listener starts page 1, on both success and failure.
              if (0 == position) {
                imageViewInfo.loadListener = new ImageLoadListener() {
                  @Override
                  public void onFailure(ImageLoadEvent imageLoadEvent) {
                    LogUtils.logError("Phenix", "[main gallery view] exception " + JSON.toJSONString(imageLoadEvent));
                    // The bounds check covers records replaced by setImageUrls or cleared by
                    // recycle before the callback arrives.
                    if ((GalleryViewHolder.this.imageInfos != null) && (!GalleryViewHolder.this.imageInfos.isEmpty()) && (position >= 0) && (position < GalleryViewHolder.this.imageInfos.size()))
                      ((GalleryViewHolder.ImageViewInfo) GalleryViewHolder.this.imageInfos.get(position)).loadFailed = true;
                        try {
							targetView.setImageResource(R.drawable.detail_img_load_fail);
                        } catch (Throwable throwable) {
                          LogUtils.logException(throwable);
                        }
					// The failure drawable is shown centered inside, not cropped.
					targetView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					GalleryViewHolder.MyPagerAdapter.this.imageLoaded = true;
                    GalleryViewHolder.MyPagerAdapter.this.loadImage(1);
                  }

                  @Override
                  public void onSuccess(ImageLoadEvent imageLoadEvent) {
                    LogUtils.logDebug("Detail_Gallery", "[profile] succ imag onHappen " + imageLoadEvent.immediate + "|| >> " + imageLoadEvent.url + "@" + (System.currentTimeMillis() - startTime));
                    if ((GalleryViewHolder.this.imageInfos != null) && (!GalleryViewHolder.this.imageInfos.isEmpty()) && (position >= 0) && (position < GalleryViewHolder.this.imageInfos.size()))
                      ((GalleryViewHolder.ImageViewInfo) GalleryViewHolder.this.imageInfos.get(position)).loadFailed = false;
                    GalleryViewHolder.MyPagerAdapter.this.imageLoaded = true;
                    GalleryViewHolder.MyPagerAdapter.this.loadImage(1);
                  }
                };
              } else {
                imageViewInfo.loadListener = new ImageLoadListener() {
                  @Override
                  public void onFailure(ImageLoadEvent imageLoadEvent) {
                    LogUtils.logError("Phenix", "[main gallery view] exception " + JSON.toJSONString(imageLoadEvent));
                    if ((GalleryViewHolder.this.imageInfos != null) && (!GalleryViewHolder.this.imageInfos.isEmpty()) && (position >= 0) && (position < GalleryViewHolder.this.imageInfos.size()))
                      ((GalleryViewHolder.ImageViewInfo) GalleryViewHolder.this.imageInfos.get(position)).loadFailed = true;
                    try {
						targetView.setImageResource(R.drawable.detail_img_load_fail);
                    } catch (Throwable throwable) {
                      LogUtils.logException(throwable);
                    }
					targetView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                  }

                  @Override
                  public void onSuccess(ImageLoadEvent imageLoadEvent) {
                  }
                };
              }
                    String imageUrl;
            // URL priority: a stored custom URL when scale is true, else a sized URL for
            // getPicWidth() using the helper for the current network, with the original URL as
            // fallback.
            if ((scale) && (!TextUtils.isEmpty(imageViewInfo.customUrl))) {
                imageUrl = imageViewInfo.customUrl;
              } else if (imageViewInfo.autoScale) {
                String scaledUrl;
                if (GalleryViewHolder.this.lowNetwork){
                      scaledUrl = ImageUrlUtil.getSizedUrl(imageViewInfo.imageUrl, GalleryViewHolder.this.getPicWidth());
				}else{
                      scaledUrl = ImageUrlUtil.getSizedUrlWhenOnline(imageViewInfo.imageUrl, GalleryViewHolder.this.getPicWidth());
				}
                      if (!TextUtils.isEmpty(scaledUrl))
                          imageUrl = scaledUrl.replace("END_IMAGE_URL", "");
                      else
                          imageUrl = imageViewInfo.imageUrl;
              } else
                imageUrl = imageViewInfo.imageUrl;
                      // A cached copy is preferred. A cached original on an uncropped page
                      // switches it to CENTER_CROP and marks it cropped.
                      CachedImageInfo cachedImageInfo = ImageUrlUtil.getCachedImageInfo(imageUrl);
                      String picUrl = cachedImageInfo.isCached ? cachedImageInfo.cachedUrl : cachedImageInfo.url;
            if ((cachedImageInfo.isCached) && (cachedImageInfo.isOriginal) && (!imageViewInfo.cropped)) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageViewInfo.cropped = true;
            }
              // A blank URL sends no request and leaves loading false, so the page is tried again
              // on its next build.
              if (!StringUtil.isEmptyOrWhitespace(picUrl)) {
					    DetailAdapterManager.getImageLoaderAdapter().loadImage(picUrl.replaceAll("END_IMAGE_URL", ""), imageView, null, imageViewInfo.loadListener);
					    imageViewInfo.loading = true;
                        loaded = true;
               } 
		 }
        }
        }
      }
      return loaded;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // Pages are matched by identity with the view returned from instantiateItem.
      return view == (View) object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
      return null;
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // Only detaches the view; the record keeps it, so createItemView reuses it when the page
      // comes back.
      if ((object != null) && (container != null))
        container.removeView((View) object);
    }

    /**
     * Called from onResume to set the arrow again after clearScrollTip removed its image. Errors
     * are logged.
     */
    public void showScrollLimitArrow() {
      try {
        if (this.scrollTipView != null) {
          AliImageView arrowView = (AliImageView) this.scrollTipView.findViewById(R.id.detail_main_gallery_scroll_limit_tip_image);
          arrowView.setImageResource(R.drawable.detail_gallery_scroll_limit_arrow_black);
        }
      } catch (Throwable throwable) {
          LogUtils.logException(throwable);
      }
    }

    /**
     * Called from onPause; the tip view itself stays cached in the adapter.
     */
    public void clearScrollTip() {
    if (this.scrollTipView != null){
      ImageView arrowView = (ImageView) this.scrollTipView.findViewById(R.id.detail_main_gallery_scroll_limit_tip_image);
      arrowView.setImageBitmap(null);
    }
    }
  }
}
