/*
 * Reports a "btnMore" button click event, then shows the section's moreMenu, passing it the
 * clicked view. It relies on addMoreButton having created moreMenu before attaching this listener.
 */
package unnamed;

import android.view.View;

import com.taobao.order.ui.common.helper.ClickEventProfilerHelper;

class MoreButtonClickListener implements View.OnClickListener {
    final BottomActionBarSection section;
    MoreButtonClickListener(BottomActionBarSection section){
        this.section = section;
    }
    @Override
    public void onClick(final View v) {
        //上报点击事件
        ClickEventProfilerHelper.a(
                new String[]{"btnMore"},
                ClickEventProfilerHelper.EventType.BUTTON);
        section.moreMenu.show(v);
    }
}
