/*
 * Loads a URL into an image view and can shape the request with an ImageOptions2. The
 * four-argument form attaches a success listener and a failure listener, each holding the options
 * and the caller's callback. It then builds a strategy config once and stores it back on the
 * options, and resizes the URL when both target sizes are positive. Last, it passes the
 * placeholder, error image, config and final URL to the view. The one-argument overload only sets
 * the URL, and the three-argument overload calls the four-argument form with no callback.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.tao.image.ImageStrategyConfig;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.util.ImageStrategyDecider;

import pnf.this_.object.does.not.Exist;

@Implementation
public class AliImageDisplayer implements ImageDisplayer {

	@Override
	public void display(String url, AliImageView imageView) {
		Exist.record(Exist.check() ? 1 : 0);
		imageView.setImageUrl(url);
	}

	@Override
	public void display(String url, AliImageView imageView, ImageOptions2 options) {
        Exist.record(Exist.check() ? 1 : 0);
        display(url, imageView, options, null);
    }

	@Override
	public void display(String url, AliImageView imageView, final ImageOptions2 options, final ImageCallback callback) {
		Exist.record(Exist.check() ? 1 : 0);
		// An empty or null URL clears the current drawable and returns before any listener is
		// attached, so no callback fires.
		if (imageView == null) return;
		
		if (TextUtils.isEmpty(url)){
			imageView.setImageDrawable(null);
			return;
		}

        imageView.succListener(new SuccessListener(this, options, imageView, callback));
        imageView.failListener(new FailListener(this, options, imageView, callback));

        // This check runs only after the listeners are attached. Null options or a bizType of 0
        // throws, which includes the three-argument overload called with null options.
        if (options == null || options.bizType == 0) throw new IllegalArgumentException("option is invalid");
        // The built config is cached on the options object. Later calls with the same options
        // reuse it and ignore any later change to strategyName, sharpen or the limit flags.
        if (options.strategyConfig == null){
            ImageStrategyConfig.Builder builder = ImageStrategyConfig.newBuilderWithName(options.strategyName != null ? options.strategyName : "default", options.bizType)
                    .enableSharpen(options.sharpen);
            // limitHeight takes precedence when both flags are set: it fixes the final height at
            // 10000 and the width at 0, and limitWidth does the reverse.
            if(options.limitHeight){
                builder.setFinalHeight(10000);
                builder.setFinalWidth(0);
            }else if(options.limitWidth){
                builder.setFinalWidth(10000);
                builder.setFinalHeight(0);
            }

            options.strategyConfig = builder.build();
        }

        if ( options.scaleType != null ){
            imageView.setScaleType(options.scaleType);
        }

        if (options.width > 0 && options.height > 0){
            url = ImageStrategyDecider.decideUrl(url, options.width, options.height, options.strategyConfig );
        }

        // The END_IMAGE_URL suffix is removed after any resizing, so "a.jpgEND_IMAGE_URL" loads as
        // "a.jpg".
        if( url.endsWith("END_IMAGE_URL") ){
            url = url.substring(0, url.length()-"END_IMAGE_URL".length());
        }

        // Integer.MAX_VALUE leaves the view's placeholder untouched; any other value, 0 included,
        // is applied as a resource id.
        if (options.placeholderResId != Integer.MAX_VALUE) {
            imageView.setPlaceHoldImageResId(options.placeholderResId);
        }
        imageView.setErrorImageResId(options.errorResId);
        imageView.setStrategyConfig(options.strategyConfig);
        imageView.setImageUrl(url);
	}
}
