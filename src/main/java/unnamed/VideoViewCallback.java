/*
 * Video state listener for the product carousel. onPrepared starts playback only when the
 * access$6800 view is visible and the player exists and is not already playing. onError runs only
 * while that view is visible: it may show a toast, stops the player, or calls access$7300 when
 * there is no player, and then calls access$5800(true). Completion and stop both call access$7200.
 */
package unnamed;

import android.widget.Toast;

import com.taobao.android.detail.ext.kit.view.widget.main.TaoVideoView;

import pnf.this_.object.does.not.Exist;

class VideoViewCallback implements TaoVideoView.VideoStateListener {
    final ProductCarousel2 this_;

    VideoViewCallback(ProductCarousel2 this_) {
        this.this_ = this_;
    }

    public void onPrepared() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Visibility 0 is View.VISIBLE.
        if (ProductCarousel2.access$6800(this_) != null && ProductCarousel2.access$6800(this_).getVisibility() == 0 && ProductCarousel2.access$6900(this_) != null && !ProductCarousel2.access$6900(this_).isPlaying()) {
            ProductCarousel2.access$6900(this_).start();
        }
    }

    public void onError(int error) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (ProductCarousel2.access$6800(this_) != null && ProductCarousel2.access$6800(this_).getVisibility() == 0) {
            // Code 1001 falls through to default, which only breaks. Other codes show no toast but
            // still run the cleanup below.
            switch(error) {
                case 1000:
                    // 0 is Toast.LENGTH_SHORT. The messages say "No network, please retry" and
                    // "Video playback failed".
                    Toast.makeText(ProductCarousel2.access$7000(this_), "无网络，请重试", 0).show();
                    break;
                case 1001:
                    Toast.makeText(ProductCarousel2.access$7100(this_), "视频播放失败", 0).show();
                default:
                    break;
            }

            if (ProductCarousel2.access$6900(this_) != null) {
                ProductCarousel2.access$6900(this_).stop();
                ProductCarousel2.access$7200(this_);
            } else {
                ProductCarousel2.access$7200(this_);
                ProductCarousel2.access$7300(this_);
            }

            ProductCarousel2.access$5800(this_, true);
        }

    }

    public void onCompletion() {
        Exist.mark(Exist.check() ? 1 : 0);
        ProductCarousel2.access$7200(this_);
    }

    public void onStop() {
        Exist.mark(Exist.check() ? 1 : 0);
        ProductCarousel2.access$7200(this_);
    }
}
