/*
 * Builds the bottom button bar of the SKU panel and carries out its presenter's requests. The
 * constructor inflates cart, buy and confirm buttons into the given root and sends their clicks to
 * the presenter. setBottomBarStyle turns the style string into an OperationMode and resets the
 * shared button styling. It then shows the cart/buy pair, one of them, or the single confirm
 * button, and finally applies any backgrounds carried in the style object. The stored mode is read
 * again at click time to decide what the confirm button means. Navigation and close requests are
 * passed on to the main view.
 */
package com.taobao.tao.sku.view.bottombar;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.sku.R;
import com.taobao.tao.sku.config.SkuColorStyle;
import com.taobao.tao.sku.config.SkuConfigs;
import com.taobao.tao.sku.entity.bean.BottomBarStyleVO;
import com.taobao.tao.sku.presenter.bottombar.IBottomBarPresenter;
import com.taobao.tao.sku.view.base.BaseSkuView;

public class BottomBarView extends BaseSkuView<IBottomBarPresenter> implements IBottomBarView {

    private ViewGroup mRootView;
    private View mCartBuyContainer;
    private TextView mCartIB;
    private TextView mBuyBT;
    private TextView mConfirmBT;
    /**
     * Set only by setBottomBarStyle; it stays null until the first style arrives, so the confirm
     * button falls through to onConfirmBtnClicked until then.
     */
    private OperationMode mMode;

    public BottomBarView(Context context, ViewGroup root) {
        mRootView = root;
        // Inflated with attachToRoot false so that it can be added below with explicit
        // MATCH_PARENT params.
        View container = LayoutInflater.from(context).inflate(R.layout.taosku_bottombar, mRootView, false);
        mCartBuyContainer = container.findViewById(R.id.cartandbuy);
        mCartIB = (TextView) container.findViewById(R.id.cart);
        mBuyBT = (TextView) container.findViewById(R.id.buy);
        mConfirmBT = (TextView) container.findViewById(R.id.confirm);

        mBuyBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.onBuyBtnClicked();
                }
            }
        });
        mCartIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.onCartBtnClicked();
                }
            }
        });
        // The single confirm button stands in for cart or buy in the CONFIRM_CART and CONFIRM_BUY
        // modes, so the same presenter callbacks fire as for the two-button layout.
        mConfirmBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    if (mMode == OperationMode.CONFIRM_CART) {
                        mPresenter.onCartBtnClicked();
                    } else if (mMode == OperationMode.CONFIRM_BUY) {
                        mPresenter.onBuyBtnClicked();
                    } else {
                        mPresenter.onConfirmBtnClicked();
                    }
                }
            }
        });
        mRootView.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // set color style
        setColorStyle();
    }
    
    @Override
    public void setBottomBarStyle(BottomBarStyleVO styleVo) {
        // A null style leaves the mode, texts and visibility exactly as they were.
        if (styleVo == null) {
            return;
        }
        mMode = getMode(styleVo.bottomBarStyle);
        // Resetting first undoes leftovers from an earlier HOTSAVE style, such as the white cart
        // background and green buy background, before the new mode is applied.
        resetBtnStyle();
        // getMode always returns a constant, falling back to BUY_CART, so every path through this
        // switch is covered.
        switch (mMode) {
            case BUY_CART:
                mCartIB.setEnabled(styleVo.cartSupport);
                mCartIB.setText(styleVo.cartText);
                mBuyBT.setEnabled(styleVo.buySupport);
                mBuyBT.setText(styleVo.buyText);
                mBuyBT.setVisibility(View.VISIBLE);
                mCartIB.setVisibility(View.VISIBLE);
                mConfirmBT.setVisibility(View.GONE);
                mCartBuyContainer.setVisibility(View.VISIBLE);
                break;
            case CONFIRM:
            case CONFIRM_BUY:
            case CONFIRM_CART:
                // An empty or null confirmText falls back to the fixed default label.
                if (TextUtils.isEmpty(styleVo.confirmText)) {
                    mConfirmBT.setText("确定");
                } else {
                    mConfirmBT.setText(styleVo.confirmText);
                }
                if (mMode == OperationMode.CONFIRM_CART) {
                    mConfirmBT.setEnabled(styleVo.cartSupport);
                } else if (mMode == OperationMode.CONFIRM_BUY) {
                    mConfirmBT.setEnabled(styleVo.buySupport);
                } else {
                    // Plain CONFIRM is enabled when either action is supported; for example
                    // cartSupport false and buySupport true still enables it.
                    mConfirmBT.setEnabled(styleVo.cartSupport || styleVo.buySupport);
                }
                mConfirmBT.setVisibility(View.VISIBLE);
                mCartBuyContainer.setVisibility(View.GONE);
                break;
            case BUYONLY:
                mBuyBT.setEnabled(styleVo.buySupport);
                mBuyBT.setText(styleVo.buyText);
                mCartIB.setVisibility(View.GONE);
                mBuyBT.setVisibility(View.VISIBLE);
                mConfirmBT.setVisibility(View.GONE);
                mCartBuyContainer.setVisibility(View.VISIBLE);
                break;
            case CARTONLY:
                mCartIB.setEnabled(styleVo.cartSupport);
                mCartIB.setText(styleVo.cartText);
                mBuyBT.setVisibility(View.GONE);
                mCartIB.setVisibility(View.VISIBLE);
                mConfirmBT.setVisibility(View.GONE);
                mCartBuyContainer.setVisibility(View.VISIBLE);
                break;
            case HOTSAVE:
                setHotBottomBarStyle();
                // In this mode the cart button is always disabled and the buy button always
                // enabled, whatever cartSupport and buySupport say.
                mCartIB.setEnabled(false);
                mBuyBT.setEnabled(true);
                mCartIB.setText(styleVo.cartText);
                mBuyBT.setText(styleVo.buyText);
                mCartIB.setVisibility(View.VISIBLE);
                mBuyBT.setVisibility(View.VISIBLE);
                mConfirmBT.setVisibility(View.GONE);
                mCartBuyContainer.setVisibility(View.VISIBLE);
                break;
        }
        
        // These backgrounds are applied last, so they override both the color style and the
        // HOTSAVE backgrounds set in the switch.
        if (styleVo.buyBtnBg != null) {// 如果返回中有相应的背景，则直接用
            mBuyBT.setBackgroundDrawable(styleVo.buyBtnBg);
        }
        
        if (styleVo.cartBtnBg != null) {
            mCartIB.setBackgroundDrawable(styleVo.cartBtnBg);
        }
        
        if (styleVo.confirmBtnBg != null) {
            mConfirmBT.setBackgroundDrawable(styleVo.confirmBtnBg);
        }
    }
    
    /**
     * Exact, case-sensitive matches only; null or any unknown string gives BUY_CART. For example
     * "bottombar_style_confirm_buy" gives CONFIRM_BUY, and "bottombar_style_confirm_buy " with a
     * trailing space gives BUY_CART.
     */
    private OperationMode getMode(String mode) {
        if ("bottombar_style_confirm".equals(mode)) {
            return OperationMode.CONFIRM;
        } else if ("bottombar_style_confirm_addcart".equals(mode)) {
            return OperationMode.CONFIRM_CART;
        } else if ("bottombar_style_confirm_buy".equals(mode)) {
            return OperationMode.CONFIRM_BUY;
        } else if ("bottombar_style_buyonly".equals(mode)) {
            return OperationMode.BUYONLY;
        } else if ("bottombar_style_addcartonly".equals(mode)) {
            return OperationMode.CARTONLY;
        } else if ("bottombar_style_confirm_save".equals(mode)) {
            return OperationMode.HOTSAVE;
        } else {
            return OperationMode.BUY_CART;
        }
    }

    private void resetBtnStyle() {
        mCartIB.setBackgroundResource(R.drawable.taosku_bottombar_addtocart_bg);
        // getRootView returns the outer root passed to the constructor, not the inflated bar, and
        // is used here only to reach Resources.
        mCartIB.setTextColor(getRootView().getResources().getColorStateList(R.drawable.taosku_bottombar_text_fg));
        mCartIB.setTextSize(TypedValue.COMPLEX_UNIT_PX, getRootView().getResources().getDimensionPixelSize(R.dimen.taosku_normal_cart_font_size));
        mBuyBT.setTextColor(getRootView().getResources().getColorStateList(R.drawable.taosku_bottombar_text_fg));
        
        // Restores the buy and confirm backgrounds from the global color style, replacing any
        // background from an earlier style object or HOTSAVE.
        setColorStyle();
    }
    
    /**
     * Must run after resetBtnStyle, because that method would overwrite these colors and
     * backgrounds.
     */
    private void setHotBottomBarStyle() {
        mCartIB.setBackgroundColor(mRootView.getResources().getColor(R.color.taosku_white));
        mCartIB.setTextColor(mRootView.getResources().getColor(R.color.taosku_black));
        mCartIB.setTextSize(TypedValue.COMPLEX_UNIT_PX, getRootView().getResources().getDimensionPixelSize(R.dimen.taosku_hot_cart_font_size));
        mBuyBT.setBackgroundResource(R.drawable.taosku_bottombar_green_bg);
        mBuyBT.setTextColor(mRootView.getResources().getColor(R.color.taosku_white));
    }
    
    /**
     * With no configured style a fallback SkuColorStyle is built. generalStyle 1 and 3 pick their
     * own confirm backgrounds, and any other value uses the default one. The cart button is left
     * unchanged.
     */
    private void setColorStyle() {
        SkuColorStyle colorStyle = SkuConfigs.getColorStyle();
        if (colorStyle == null) {
            colorStyle = new SkuColorStyle(2);
        }
        
        switch (colorStyle.generalStyle) {
            case 1:
                if (mBuyBT != null) {
                    mBuyBT.setBackgroundResource(R.drawable.taosku_bottombar_confirm_tmall_bg);
                }
                if (mConfirmBT != null) {
                    mConfirmBT.setBackgroundResource(R.drawable.taosku_bottombar_confirm_tmall_bg);
                }
                break;
            case 3:
                if (mBuyBT != null) {
                    mBuyBT.setBackgroundResource(R.drawable.taosku_bottombar_confirm_jhs_bg);
                }
                if (mConfirmBT != null) {
                    mConfirmBT.setBackgroundResource(R.drawable.taosku_bottombar_confirm_jhs_bg);
                }
                break;
            default:
                if (mBuyBT != null) {
                    mBuyBT.setBackgroundResource(R.drawable.taosku_bottombar_confirm_bg);
                }
                if (mConfirmBT != null) {
                    mConfirmBT.setBackgroundResource(R.drawable.taosku_bottombar_confirm_bg);
                }
                break;
        }
    }
    
    @Override
    public void navi2buy() {
        // mMainView comes from the base class and may be unset; each navigation call is then
        // silently dropped.
        if (mMainView != null) {
            mMainView.naviToBuy();
        }
    }
    
    @Override
    public View getRootView() {
        return mRootView;
    }
    
    @Override
    public void navi2cart() {
        if (mMainView != null) {
            mMainView.naviToCart();
        }
    }
    
    @Override
    public void finishSku() {
        if (mMainView != null) {
            mMainView.finishSku();
        }
    }
    
    @Override
    public void showCommonError(String message) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(message)) {
            CommonUtils.showToast(message);
        }
    }
    
    enum OperationMode {
        BUY_CART,
        CONFIRM,
        CONFIRM_BUY,
        CONFIRM_CART,
        BUYONLY,
        CARTONLY, 
        HOTSAVE
    }
}
