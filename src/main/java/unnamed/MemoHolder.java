/*
 * Shows an order memo that collapses to two lines. bindMemo sets the text of the first
 * MemoComponent, attaches a MemoToggleListener to the more button and posts a MemoLinesChecker;
 * both of those read and change memoText and moreButton through this holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.biz.MemoComponent;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class MemoHolder extends BaseCell2 {
    /**
     * Package-visible so the toggle listener and line checker can reach both views.
     */
    TextView moreButton;
    TextView memoText;

    @Override
    protected boolean onBind(Object data) {
        Exist.b(Exist.a() ? 1 : 0);
        return bindMemo((Cell) data);
    }

    public MemoHolder(AbsFragment fragment) {
        super(fragment);
    }

    @Override
    protected View createView(ViewGroup parent) {
        Exist.b(Exist.a() ? 1 : 0);
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(AppResources5.Layout2.orderdetail_memo, parent, false);
        moreButton = (TextView) view.findViewById(AppResources5.Id.tv_memo_more);
        memoText = (TextView) view.findViewById(AppResources5.Id.tv_memo_info);
        return view;
    }

    protected boolean bindMemo(Cell data) {
        Exist.b(Exist.a() ? 1 : 0);
        // Null data or a null component list returns false; a list without any MemoComponent still
        // returns true with nothing set.
        if (data == null || data.getComponents() == null)
            return false;

        List<Component> components = data.getComponents();
        for (Component component : components) {
            if (component != null && component instanceof MemoComponent) {
                MemoComponent memo = (MemoComponent) component;

                setTextOrHide(memoText, memo.getContent());
                moreButton.setOnClickListener(new MemoToggleListener(this));
                // Posted rather than run directly so the line count is checked after the text has
                // been laid out, since a TextView without a layout reports no lines.
                memoText.post(new MemoLinesChecker(this));
                break;
            }
        }

        return true;
    }
}
