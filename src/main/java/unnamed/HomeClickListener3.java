/*
 * Click handler that opens the home route on tab index 0, with a page spm value built by SpmUtils
 * appended as a query parameter.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class HomeClickListener3 implements android.view.View.OnClickListener {

    final OrderListPagerItem controller;

    HomeClickListener3(OrderListPagerItem controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view){
        Exist.b(Exist.a() ? 1 : 0);
        // The activity is taken from the controller, so the page opens in the context that hosts
        // the order list.
        MessageCenterBundle.getInstance().openPage(OrderListPagerItem.getActivity(controller), (new StringBuilder()).append("home?tabIndex=0&spm=").append(SpmUtils.buildPageSpm("7857226")).toString());
    }

}
