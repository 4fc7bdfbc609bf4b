/*
 * Shows the full item description on the detail page, picking between a templated native fragment
 * and an H5 fragment. With no description subtitle only the H5 fragment is shown; otherwise a
 * reload event discards the native fragment, shows H5 and posts PlainItemThree, while a normal
 * event shows the native fragment. Both fragments are cached on DetailController and each is
 * created only when its field is null, and both need the controller's fragment manager and
 * container id.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.taobao.android.detail.event.definition.CreateFullDescEvent;
import com.taobao.android.detail.fragment.desc.h5.DetailFullDescFragment;
import com.taobao.android.detail.fragment.desc.templated.DetailFullDescNativeFragment;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

public class FullDescEventHandler implements EventSubscriber {
    private DetailActivity activity;

    public FullDescEventHandler(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handle(EventSource eventSource) {
        return handleFullDescCreate((CreateFullDescEvent) eventSource);
    }

    public EventResult handleFullDescCreate(CreateFullDescEvent event) {
        // A null event, activity or controller fails; past this check the result is always
        // success, even when the fragment manager is missing.
        if (event == null || activity == null || activity.getController() == null) {
            return ResultType.FAILURE;
        }

        refreshFullDesc(activity.getController(), event);

        return ResultType.SUCCESS;
    }

    private void refreshFullDesc(DetailController controller, CreateFullDescEvent event) {
        // Without a fragment manager no fragment can be added, so the event ends silently.
        if (controller.fragmentManager == null)
            return;

        // The subtitle doubles as the native module's description URL; an empty or null one forces
        // the H5 path.
        String descUrl = controller.dataReader.getSubtitle();
        if(TextUtils.isEmpty(descUrl)){
            showH5Desc(controller);
            return;
        }

        // On reload the native fragment is navigated back, removed and cleared before H5 is shown,
        // so a later non-reload event builds a fresh native fragment.
        if (event.reload) {
            if (controller.fullDescNativeFragment != null) {
                controller.fullDescNativeFragment.goBack();
                controller.fragmentManager.beginTransaction().remove(controller.fullDescNativeFragment).commitAllowingStateLoss();
                controller.fullDescNativeFragment = null;
            }
            showH5Desc(controller);
            // PlainItemThree is posted only after the H5 fragment has been added.
            EventCenterManager.post(activity,new PlainItemThree());
        }else{
            showNativeDesc(controller);
        }
    }

    /**
      *@desc 直接展示模板化fullDesc元素
      */

    private void showNativeDesc(DetailController controller){
        // Creation is skipped when a native fragment already exists, so its arguments and detail
        // model are set just once.
        if(controller.fullDescNativeFragment == null){
            FragmentTransaction fragmentTransaction = controller.fragmentManager.beginTransaction();
            Bundle arguments = new Bundle();
            String descUrl = controller.dataReader.getSubtitle();
            arguments.putString("moduleDescUrl",descUrl);
            controller.fullDescNativeFragment = new DetailFullDescNativeFragment();
            controller.fullDescNativeFragment.setArguments(arguments);

            //将数据设置到fragment
            controller.fullDescNativeFragment.setDetailModel(controller.detailModel);
            fragmentTransaction.add(controller.getContainerId(), controller.fullDescNativeFragment, "DetailFullDescNativeFragment");

            fragmentTransaction.commitAllowingStateLoss();
            try {
                // Running pending transactions adds the fragment right away; an
                // IllegalStateException is logged and the fragment stays cached on the controller.
                controller.fragmentManager.executePendingTransactions();
            } catch (IllegalStateException ex) {
                TrackLogger.logThrowable(ex);
            }
        }
    }

    /**
      *@desc 加载H5的fullDesc
      */

    private void showH5Desc(DetailController controller){
        // The H5 fragment is created once; the reader's model and its descInfo must be non-null
        // here or building the arguments throws.
        if(controller.fullDescFragment == null){
            FragmentTransaction fragmentTransaction = controller.fragmentManager.beginTransaction();
            Bundle arguments = new Bundle();
            arguments.putString("ITEMID", controller.dataReader.getItemId());
            arguments.putString("FULL_DESC_URL", controller.dataReader.model.descInfo.fullDescUrl);
            arguments.putBoolean("DIRECT_LOAD", false);
            controller.fullDescFragment = new DetailFullDescFragment();
            controller.fullDescFragment.setArguments(arguments);
            fragmentTransaction.add(controller.getContainerId(), controller.fullDescFragment, "DetailFullDescFragment");
            fragmentTransaction.commitAllowingStateLoss();
            try {
                controller.fragmentManager.executePendingTransactions();
            } catch (IllegalStateException ex) {
                TrackLogger.logThrowable(ex);
            }
        }
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
