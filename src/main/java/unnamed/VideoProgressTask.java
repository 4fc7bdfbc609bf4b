/*
 * Repeating check that compares the video view's current position with the last recorded one. A
 * matching position shows the activity's waiting dialog; a new position is stored and the dialog
 * is dismissed. Each run posts the activity's progress task again after 500 ms, so the check keeps
 * repeating.
 */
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
        int position = VideoPlayerActivity.getVideoView(activity).getCurrentPosition();
        // An unchanged position means playback has not moved since the last check. For example,
        // 1200 then 1200 shows the dialog, while 1200 then 1700 hides it.
        if(VideoPlayerActivity.getLastPosition(activity) == position){
            if(VideoPlayerActivity.getWaitingDialog(activity) != null){
                if(!VideoPlayerActivity.getWaitingDialog(activity).isShowing()){
                    VideoPlayerActivity.getWaitingDialog(activity).show();
                }
            }
        } else {
            VideoPlayerActivity.setLastPosition(activity, position);
            if(VideoPlayerActivity.getWaitingDialog(activity) != null){
                if(VideoPlayerActivity.getWaitingDialog(activity).isShowing()){
                    VideoPlayerActivity.getWaitingDialog(activity).dismiss();
                }
            }
        }
        // The task is taken from getProgressTask rather than this, so whichever task the activity
        // holds runs next.
        VideoPlayerActivity.getHandler(activity).postDelayed(VideoPlayerActivity.getProgressTask(activity), 500);
    }
}
