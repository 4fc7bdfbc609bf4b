/*
 * Seckill answer view that supplies its own button to the base class. createSeckillButton builds a
 * hidden, centered, black-text button labeled "立即秒杀", with its width, margins and text size given
 * in dp and scaled by the screen density.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.taobao.android.detail.kit.activity.SecKillAnswerActivity;
import com.taobao.sdk.seckill.TaobaoDetailSeckillAnswerView;

/**
 * @Description: 秒杀回答验证界面
 */

public class SecKillAnswerView extends TaobaoDetailSeckillAnswerView {

    final SecKillAnswerActivity activity;

    public SecKillAnswerView(SecKillAnswerActivity activity, Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    public void createSeckillButton() {
        // The button is built only once; later calls keep the existing one.
        if(this.seckillButton == null) {
            float d = getResources().getDisplayMetrics().density;
            this.seckillButton = new Button(this.getContext());
            // Width is 116dp rounded up and height is -2, which is WRAP_CONTENT. Example: at
            // density 3.0 the button is 348px wide with 3px top and bottom margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)Math.ceil((double)(116.0F * d)), -2);
            layoutParams.topMargin = (int)Math.ceil((double)(1.0F * d));
            layoutParams.bottomMargin = (int)Math.ceil((double)(1.0F * d));
            this.seckillButton.setLayoutParams(layoutParams);
            // 8 is View.GONE, so the button starts hidden and takes no space until it is shown.
            this.seckillButton.setVisibility(8);
            this.seckillButton.setText("立即秒杀");
            // -16777216 is 0xFF000000, opaque black; the 17 on the next line is Gravity.CENTER.
            this.seckillButton.setTextColor(-16777216);
            this.seckillButton.setGravity(17);
            // The size is set on the Paint in pixels, 16 × density, which is 48px at density 3.0.
            this.seckillButton.getPaint().setTextSize(16.0F * d);
            this.seckillButton.setEllipsize(TextUtils.TruncateAt.END);
        }

    }
}
