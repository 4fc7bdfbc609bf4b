/*
 * Turns a drawer row click into a group and child pair and forwards it to the DrawerListView's
 * item click listener, if one is set.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.ui.DrawerListView;

import pnf.this_.object.does.not.Exist;

public class DrawerItemClickListener implements View.OnClickListener {

    final DrawerListView mDrawerList;

    public DrawerItemClickListener(DrawerListView listView) {
        mDrawerList = listView;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (DrawerListView.getItemClickListener(mDrawerList) != null) {
            int id = v.getId();
            // The view id packs the group into the high 16 bits and the child into the low 16
            // bits. For example, 0x00030005 gives group 3 and child 5. The unsigned shift keeps a
            // set top bit from turning the group negative.
            int group = id >>> 16;
            int child = id & 0xffff;
            DrawerListView.getItemClickListener(mDrawerList).onClick(group, child);
        }
    }
}
