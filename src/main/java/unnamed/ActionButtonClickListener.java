/*
 * Closes the section's "more" popup if it is open, then acts on the clicked view's tag. A
 * BasicInfo tag goes to the click component from ComponentFactory7, together with the section's
 * fragment and storage component. A String tag is opened as a web view URL. Any other tag does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.taobao.order.sdk.template.BasicInfo;

class ActionButtonClickListener implements View.OnClickListener  {
    final BottomActionBarSection section;
    ActionButtonClickListener(BottomActionBarSection section){
        this.section = section;
    }
    @Override
    public void onClick(View view) {
        if(section.moreMenu!=null && section.moreMenu.isShowing()){
            section.moreMenu.dismiss();
        }
        if (view != null && view.getTag() instanceof BasicInfo) {
            ClickAction action = ComponentFactory7.createButtonComponent(0, false);
            if (action != null) {
                action.handleClick( section.fragment,  section.storageComponent, view.getTag());
            }
        } else if (view != null && view.getTag() instanceof String) {
            OrderNavigator.openWebView(section.activity, (String) view.getTag());
        }
    }
}
