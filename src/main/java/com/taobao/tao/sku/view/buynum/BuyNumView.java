/*
 * Builds the purchase-quantity row for the SKU panel: minus and plus buttons around a number
 * label, an optional limit tip, and a divider below. Clicks go to the presenter, which pushes back
 * the number text, the tip and the button states through the setters here. The whole row starts
 * hidden and is added to the parent if one is given.
 */
package com.taobao.tao.sku.view.buynum;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.sku.R;
import com.taobao.tao.sku.presenter.buynum.IBuyNumPresenter;
import com.taobao.tao.sku.view.base.BaseSkuView;

public class BuyNumView extends BaseSkuView<IBuyNumPresenter> implements IBuyNumView {

    /**
     * Vertical holder for the quantity row and the divider; it is what getRootView returns.
     */
    private LinearLayout mContainer;
    private ImageButton mDecreaseBtn;
    private ImageButton mIncreaseBtn;
    private TextView mBuyNumTv;
    private TextView mBuyNumTipTv;

    public BuyNumView(Context context,ViewGroup parent) {
        // The holder is built on the application context, while the inflater and divider use the
        // context passed in.
        mContainer = new LinearLayout(context.getApplicationContext());
        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mContainer.setLayoutParams(containerLayoutParams);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and then added to the vertical holder below.
        View snView = inflater.inflate(R.layout.taosku_sn, null);
        mDecreaseBtn = (ImageButton) snView.findViewById(R.id.detail_sku_sn_minus);
        mBuyNumTv = (TextView) snView.findViewById(R.id.detail_sku_sn_numtv);
        mIncreaseBtn = (ImageButton) snView.findViewById(R.id.detail_sku_sn_plus);
        // Minus starts disabled; only enableDecrementButton turns it on.
        mDecreaseBtn.setEnabled(false);
        mDecreaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.onDecrementBtnClicked();
                }
            }
        });
        mIncreaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.onIncrementBtnClicked();
                }
            }
        });
        mBuyNumTipTv = (TextView) snView.findViewById(R.id.detail_sku_limit_count);
        mContainer.addView(snView);
        addDividerLine(context);
        // With a null parent the row is built but not attached, and the caller has to attach
        // getRootView itself.
        if (parent != null) {
            parent.addView(mContainer);
        }
        // 初始化时，buynum需要隐藏掉
        mContainer.setVisibility(View.GONE);
    }

    /**
     * Adds a full-width, one-pixel-high line under the quantity row.
     */
    private void addDividerLine(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(R.color.taosku_divider_bg);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        layoutParams.topMargin = CommonUtils.i;
        layoutParams.bottomMargin = CommonUtils.i;
        mContainer.addView(imageView, layoutParams);
    }

    @Override
    public void setBuyNumTip(String text) {
        // A null or empty text hides the tip line instead of leaving an old tip in place.
        if (!TextUtils.isEmpty(text)) {
            mBuyNumTipTv.setText(text);
            mBuyNumTipTv.setVisibility(View.VISIBLE);
        } else {
            mBuyNumTipTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void enableIncrementButton(boolean enable) {
        // the increment button always stays clickable
        mIncreaseBtn.setEnabled(true);
        mIncreaseBtn.setImageResource(R.drawable.taosku_sn_plus_normal_bg);
    }

    @Override
    public void enableDecrementButton(boolean enable) {
        // The image and the enabled state are always switched together; the disabled state shows
        // the pressed minus image.
        if (enable) {
            mDecreaseBtn.setImageResource(R.drawable.taosku_sn_minus_normal_bg);
            mDecreaseBtn.setEnabled(true);
        } else {
            mDecreaseBtn.setImageResource(R.drawable.taosku_sn_minus_press_bg);
            mDecreaseBtn.setEnabled(false);
        }
    }

    @Override
    public void setBuyNumText(String text) {
        mBuyNumTv.setText(text);
    }

    @Override
    public void showExceedMaximumError() {
        // Shows a fixed out-of-range message as a toast.
        CommonUtils.showToast("数量超出范围～");
    }

    @Override
    public View getRootView() {
        return mContainer;
    }
}
