package unnamed;

import com.taobao.browser.activity.VideoPlayerActivity;

/**
 * 播放进度停滞时显示对话框，进度恢复后隐藏
 */
public class VideoProgressTask implements Runnable {

    final VideoPlayerActivity activity;

    public VideoProgressTask(VideoPlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        int position = VideoPlayerActivity.a(activity).getCurrentPosition();
        // An unchanged position means no progress for one 500 ms interval, so the dialog is shown.
        // Progress stores the new position and dismisses the dialog.
        if(VideoPlayerActivity.b(activity) == position){
            if(VideoPlayerActivity.c(activity) != null){
                if(!VideoPlayerActivity.c(activity).isShowing()){
                    VideoPlayerActivity.c(activity).show();
                }
            }
        } else {
            VideoPlayerActivity.a(activity, position);
            if(VideoPlayerActivity.c(activity) != null){
                if(VideoPlayerActivity.c(activity).isShowing()){
                    VideoPlayerActivity.c(activity).dismiss();
                }
            }
        }
        // The next check is scheduled 500 ms later on every pass, whether or not playback stalled.
        VideoPlayerActivity.e(activity).postDelayed(VideoPlayerActivity.d(activity), 500);
    }
}
