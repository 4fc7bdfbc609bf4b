/*
 * Supplies the detail page's seckill bottom-bar hooks and is registered statically against
 * ExternalInjects. The first hook is a lifecycle object that shows or hides the DetailActivity's
 * mask view. The second is a SeckillListenerImpl that serves as the bar view holder's listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarSeckillViewHolder;
import com.taobao.tao.detail.activity.DetailActivity;
import com.taobao.tao.detail.activity.seckill.SeckillListenerImpl;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

/**
 * 秒杀注入类
 * 
 */
@Implementation(injectType = InjectType.STATIC, target = ExternalInjects.class)
public class SeckillInjector implements SeckillBarDefinition
{
    
    /**
     * 秒杀生命周期函数监听
     */
    @Override
    public SeckillBarLifecycle getBarLifecycle(Context context) {
        // Returns null for any context other than a DetailActivity, so the caller gets no
        // lifecycle object there.
        SeckillMaskView seckillMaskView = null;
        if (context instanceof DetailActivity) {
            DetailActivity act = (DetailActivity) context;
            View maskView = act.getMask();
            seckillMaskView = new SeckillMaskView(maskView);
        }
        return seckillMaskView;
    }
    
    /**
     * 秒杀监听实现
     */
    @Override
    public BottomBarSeckillViewHolder.b getBarViewHolder(Context context) {
        // Returns a new listener for each call, built on the given context.
        return new SeckillListenerImpl(context);
    }
    
    /**
     * 秒杀生命周期SkillMaskView
     */
    public class SeckillMaskView implements SeckillBarLifecycle {
        /**
         * onShow sets the mask to VISIBLE and onHide sets it to GONE, so the hidden mask also
         * gives up its layout space.
         */
        private View maskView;
        
        public SeckillMaskView(View maskView) {
            this.maskView = maskView;
        }
        
        /**
         * 显示
         */
        @Override
        public void onShow() {
            maskView.setVisibility(View.VISIBLE);
        }
        
        /**
         * 隐藏
         */
        @Override
        public void onHide() {
            maskView.setVisibility(View.GONE);
        }
    }
}
