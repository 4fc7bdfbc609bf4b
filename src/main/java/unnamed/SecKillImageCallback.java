/*
 * Image loader for the seckill answer page. AliImageView targets load the URL through the common
 * adapter, showing a placeholder while loading and the load-fail drawable on error. Any other
 * ImageView gets the fail drawable at once and the URL is not loaded. release does nothing.
 */
package unnamed;

import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.activity.SecKillAnswerActivity;

/**
 * @Description: 秒杀答题界面 图片加载回调
 */

public class SecKillImageCallback implements ImageLoader3 {

    final SecKillAnswerActivity activity;

    public SecKillImageCallback(SecKillAnswerActivity activity){
        this.activity = activity;
    }

    @Override
    public void loadImage(String imageUrl, ImageView target) {
        if(target instanceof AliImageView) {
            ImageOptions2 options = (new ImageOptions2.Builder()).setErrorResId(R.drawable.detail_seckill_qstloadfail).setPlaceholderResId(R.drawable.detail_picture_load).build();
            AdapterManager.getCommonAdapter().loadImage(imageUrl, (AliImageView)target, options, null);
        } else {
            target.setImageResource(R.drawable.detail_seckill_qstloadfail);
        }

    }

    @Override
    public void release() {

    }
}
