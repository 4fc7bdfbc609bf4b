/*
 * Drives a pull-to-refresh header: setState switches the arrow, progress bar and status text
 * between four states. The remaining methods expose the header padding and stored heights. Each
 * method except the two height getters reads headView or its child views, so those views must be
 * non-null first.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taobao.android.detail.view.widget.listview.DownRefreshHeadView;

public class RefreshHeadController {

    private DownRefreshHeadView headView;
    private ProgressBar progressBar;
    private int headerHeight;
    private ImageView arrowView;
    private RotateAnimation pullArrowAnimation;
    private RotateAnimation releaseArrowAnimation;
    private int refreshHeight;
    private TextView statusText;

    public void setHeaderPadding(int left, int top, int right, int buttom) {
        headView.setPadding(left, top, right, buttom);
    }

    public int getHeaderPaddingTop() {
        return headView.getPaddingTop();
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    public int getRefreshHeight() {
        return refreshHeight;
    }

    /**
     * 0：松开刷新，1：下拉刷新，2：正在刷新，3：完成
     */
    public void setState(int state, boolean fromPull) {
        // A state outside 0 to 3 matches no case and changes nothing.
        switch (state) {
            case 0: {
                arrowView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                // Clears any running rotation before starting the pull rotation.
                arrowView.clearAnimation();
                arrowView.startAnimation(pullArrowAnimation);
                statusText.setText("\u677e\u5f00\u5237\u65b0");
                Log.v("listview", "\u5f53\u524d\u72b6\u6001\uff0c\u677e\u5f00\u5237\u65b0");
                break;
            }
            case 1: {
                progressBar.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                arrowView.clearAnimation();
                arrowView.setVisibility(View.VISIBLE);
                // With fromPull the release rotation plays; otherwise the arrow is shown without
                // animation. The text is the same either way.
                if (fromPull) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(releaseArrowAnimation);
                    statusText.setText("\u4e0b\u62c9\u5237\u65b0");
                } else {
                    statusText.setText("\u4e0b\u62c9\u5237\u65b0");
                }
                Log.v("listview", "\u5f53\u524d\u72b6\u6001\uff0c\u4e0b\u62c9\u5237\u65b0");
                break;
            }
            case 2: {
                // The progress bar replaces the arrow while refreshing; statusText visibility is
                // left as an earlier state set it.
                progressBar.setVisibility(View.VISIBLE);
                arrowView.clearAnimation();
                arrowView.setVisibility(View.GONE);
                statusText.setText("\u6b63\u5728\u5237\u65b0");
                Log.v("listview", "\u5f53\u524d\u72b6\u6001,\u6b63\u5728\u5237\u65b0...");
                break;
            }
            case 3: {
                // State 3 only stops the arrow animation and leaves visibility and text unchanged.
                arrowView.clearAnimation();
                Log.v("listview", "当前状态，done");
                break;
            }
        }
    }
}
