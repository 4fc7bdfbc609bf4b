/*
 * Handles a click by opening, through NavUtils and from the controller's context, the value the
 * controller returns as its title. A null or empty value makes the click do nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.fragment.desc.DescPageController;

import pnf.this_.object.does.not.Exist;

public class DescClickListener implements View.OnClickListener {
   final DescPageController controller;

   public DescClickListener(DescPageController controller) {
      this.controller = controller;
   }

   @Override
   public void onClick(View v) {
      Exist.b(Exist.a()?1:0);
      if(!TextUtils.isEmpty(DescPageController.getTitle(this.controller))) {
         NavUtils.open(DescPageController.getContext(this.controller), DescPageController.getTitle(this.controller));
      }

   }
}
