/*
 * Page-change listener for the intro pager. It keeps the page indicator in step with the selected
 * page, fades the skip and start views in on the last page and out when leaving it, and calls
 * invokeGoHome when the user drags past the last page.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.taobao.cun.AppIntroductionActivity;

public class AppIntroPageListener implements ViewPager.OnPageChangeListener{
    final AppIntroductionActivity activity;

    public AppIntroPageListener(AppIntroductionActivity activity){
        this.activity = activity;
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //到达最后一页
        if(position == ( AppIntroductionActivity.getPages(activity).size()-1) && positionOffsetPixels > 40){
            AppIntroductionActivity.invokeGoHome(activity);
        }
    }

    @Override
    public void onPageSelected(int position) {
        //更新页面指示器
        activity.flagLine.setSelectedIndex(position);

        // The start view is handled only inside this check, which tests the skip view alone.
        if(AppIntroductionActivity.getSkipView(activity) != null){
            if(position == ( AppIntroductionActivity.getPages(activity).size()-1)){
                AppIntroductionActivity.getSkipView(activity).setVisibility(View.VISIBLE);
                AppIntroductionActivity.getStartView(activity).setVisibility(View.VISIBLE);
                Animation ani = new AlphaAnimation(0f, 1.0f);
                ani.setDuration(300);
                AppIntroductionActivity.getSkipView(activity).startAnimation(ani);
                AppIntroductionActivity.getStartView(activity).startAnimation(ani);
            }else{
                // Fading out only while the skip view is still visible keeps the 300 ms fade from
                // replaying on every change between non-last pages.
                if(AppIntroductionActivity.getSkipView(activity).getVisibility() == View.VISIBLE){
                    AppIntroductionActivity.getSkipView(activity).setVisibility(View.INVISIBLE);
                    AppIntroductionActivity.getStartView(activity).setVisibility(View.INVISIBLE);
                    Animation ani = new AlphaAnimation(1f, 0.0f);
                    ani.setDuration(300);
                    AppIntroductionActivity.getSkipView(activity).startAnimation(ani);
                    AppIntroductionActivity.getStartView(activity).startAnimation(ani);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
