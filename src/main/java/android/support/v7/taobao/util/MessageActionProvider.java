/*
 * Supplies the action bar view for a menu item and forwards its clicks to a PublicMenuWrapper.
 * onCreateActionView builds an ExpandableActionItemView with the vertical "more" icon, registers
 * this provider as its click listener and runs onUpdate once before returning it. Clicks reach the
 * wrapper only after setWrapper has been called; until then they are dropped.
 */
package android.support.v7.taobao.util;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.support.v7.appcompat.R;
import android.support.v7.taobao.ExpandableActionItemView;
import android.support.v7.taobao.PublicMenuWrapper;
import android.view.View;

public class MessageActionProvider extends ActionProvider implements
        View.OnClickListener {

    /**
     * ActionItemView shown in the ActionBar.
     */
    public ExpandableActionItemView mActionItemView;
    /**
     * {@link PublicMenuWrapper} instance.
     */
    private PublicMenuWrapper mWrapper;

    public MessageActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        mActionItemView = new ExpandableActionItemView(getContext());

        mActionItemView.setOnClickListener(this);
        mActionItemView.setIcon(getContext().getString(
                R.string.compat_uik_icon_more_vertical));

        // Runs the wrapper's update on the new view before the action bar first shows it.
        onUpdate();

        return mActionItemView;
    }

    public void onUpdate()
    {
        // Before onCreateActionView has run there is no view yet, so calling onUpdate early does
        // nothing.
        if (mActionItemView != null)
        {
            PublicMenuWrapper.updateExpandableActionItemView(mActionItemView);
        }
    }

    public void setWrapper(PublicMenuWrapper wrapper)
    {
        mWrapper = wrapper;
    }

    @Override
    public void onClick(View v)
    {
        if (mWrapper != null)
        {
            // The cast holds because this listener is attached only to mActionItemView.
            mWrapper.onMessageActionItemClicked((ExpandableActionItemView) v);
        }
    }
}
