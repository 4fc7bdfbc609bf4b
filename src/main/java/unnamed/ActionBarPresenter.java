/*
 * Builds and fills an action bar cell from an ActionBarConfig, and keeps a message count in step
 * with the bar and its popup. createView must run before bindData, because applyState and
 * createActionItem read the actionBar field that createView assigns. applyState sets the
 * background, then the more image and the left, title, tip and right views, each only when the
 * config has it, and then resets the bar. Each item is a font-icon text view whose size comes from
 * the bar's navigation height, and ClickListBinder wires its click actions. setValue pushes the
 * count to whichever of the popup and the bar exist, and destroy clears both after the base
 * cleanup.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.taobao.uikit.extend.feature.view.TIconFontTextView;
import com.taobao.android.detail.view.widget.actionbar.ImageViewWithTip;
import com.taobao.android.detail.view.widget.actionbar.TaoDetailActionBar;

// presenter
public class ActionBarPresenter extends BaseCell implements View.OnClickListener, Counter {

    private TaoDetailActionBar actionBar;
    private ActionBarPopup popup;
    private int msgCount;

    public ActionBarPresenter(Context context) {
		super(context);
	}
    

    @Override
	protected void bindData(BaseComponentModel component) {
    	ActionBarConfig comp = (ActionBarConfig) component;
    	applyState(comp);
	}



	@Override
	protected View createView(Context context) {
		actionBar = new TaoDetailActionBar(this.context);
		return actionBar;
	}



    protected void applyState(ActionBarConfig config) {
        // A null config leaves the bar exactly as it was, including not calling reset.
        if (null != config) {
            // The custom colour is used only when the custom style is on and the colour is
            // non-zero, so a configured colour of 0 falls back to the resource colour just like a
            // non-custom style.
            if (config.customStyle
            		&& config.backgroundColor != 0) {
                actionBar.setBackgroundColor(config.backgroundColor);
            } else {
            	actionBar.setBackgroundColor(context.getResources().getColor(R.color.taodetail_action_bar_bg));
            }
            if (!TextUtils.isEmpty(config.moreImage)) {
                actionBar.setMoreImage(config.moreImage,
                                       config.customStyle);
            }
            if (null != config.leftItem) {
                actionBar.setLeftView(createActionItem(config.leftItem));
            }

            if (null != config.titleItem) {
                actionBar.setTitleView(createActionItem(config.titleItem));
            }

            if (null != config.tipItem) {
            	// A fresh tip view is created on every bind, so the bar receives a new view each
            	// time rather than reusing the old one.
            	ImageViewWithTip tip = new ImageViewWithTip(context);
            	tip.setTextColor(context.getResources().getColor(R.color.detail_action_bar_fg2));
            	tip.setBackgroundResource(R.drawable.detail_actionbar_circularbg);
                tip.setText(config.tipItem.text);
                
                int textSize = (int) (actionBar.getNaviHeight() * config.tipItem.sizeRatio);
                // A ratio of zero, or one small enough to truncate to 0, falls back to the
                // navigation height in px.
                if (textSize == 0) {
                	tip.setIconTextSize(TypedValue.COMPLEX_UNIT_PX, actionBar.getNaviHeight());
                } else {
                	tip.setIconTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);	
                }               
                actionBar.setTipView(tip);
                
                ClickListBinder.bindClickActions(context, tip, config.tipItem.actions);
            }

            if (null != config.rightItem) {
                actionBar.setRightView(createActionItem(config.rightItem));
            }
            // Runs after every optional view has been set, so the bar is reset with the views from
            // this config in place.
            actionBar.reset();
        }
    }
    
    /**
     * Each call returns a new view, so rebinding replaces the bar's items rather than updating
     * them.
     */
    protected View createActionItem(Component20004 entry) {
    	TIconFontTextView actionItem = new TIconFontTextView(context);
    	actionItem.setGravity(Gravity.CENTER);
    	actionItem.setIncludeFontPadding(false);
    	actionItem.setTextColor(context.getResources().getColor(R.color.detail_action_bar_fg2));
    	actionItem.setBackgroundResource(R.drawable.detail_actionbar_circularbg);
    	// The size is a fraction of the navigation height, truncated to whole pixels: a height of
    	// 96 px with a ratio of 0.5 gives 48 px, while a ratio of 0.005 gives 0.48, which
    	// truncates to 0 and so uses the full 96 px.
    	int textSize = (int) (actionBar.getNaviHeight() * entry.sizeRatio);
        if (textSize == 0) {
        	actionItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, actionBar.getNaviHeight());
        } else {
        	actionItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    	actionItem.setText(entry.text);
    	ClickListBinder.bindClickActions(context, actionItem, entry.actions);
    	
    	return actionItem;
    }
    
    @Override
    public void onClick(View v) {
    }

	@Override
	public int getValue() {
		return msgCount;
	}

	@Override
	public void setValue(int value) {
		// The count is stored even when neither the popup nor the bar exists yet, so getValue
		// still returns it.
		msgCount = value;
        if (null != popup) {
            popup.setMsgCount(msgCount);
        }
        if (null != actionBar) {
        	actionBar.setMsgCount(msgCount);
        }
	}

	@Override
	public void destroy() {
		super.destroy();
        if (null != popup) {
            popup.clear();
        }
        if (null != actionBar) {
        	actionBar.clearDividers();
        }
	}

    
}
