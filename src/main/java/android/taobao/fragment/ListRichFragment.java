/*
 * Wraps a ListRichView in a fragment and connects it to a paged network data source. onCreateView
 * builds and tags the list, onViewCreated finds it by that tag, and init(prop) then builds the
 * connector, data source, image binder and data logic and binds them to the list. init, setAdapter
 * and refresh therefore need the view to exist, and the latter two also need init to have run. As
 * the StateListener, it ends the list's refresh state when loading finishes or data arrives.
 */
package android.taobao.fragment;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.taobao.apirequest.MTOPListConnectorHelper;
import android.taobao.datalogic.ListBaseAdapter;
import android.taobao.datalogic.ListDataLogic;
import android.taobao.datalogic.ListDataSource;
import android.taobao.datalogic.StateListener;
import android.taobao.imagebinder.ImageBinder;
import android.taobao.imagebinder.ImagePoolBinder;
import android.taobao.listview.ListRichView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 将listrichview封装成fragment
 */
public class ListRichFragment extends Fragment implements StateListener {

    ListRichView mListView;
    ListRichFragProp mProp;
    ImageBinder mImageBinder;
    ListDataLogic mListDataLogic;
    ListDataSource mListDataSource;
    MTOPListConnectorHelper mConn;

    /**
     * Builds the chain connector, then data source, then data logic. It reads mProp.imagePoolName,
     * so mProp must already be set, as init does before calling it.
     */
    private void _init(Object inPutObj, Class<?> cls, ListRichFragProp prop) {

        Application appConext = this.getActivity().getApplication();

        mConn = new MTOPListConnectorHelper(cls, prop.apiName);
        mConn.setInputObj(inPutObj);
        mConn.setDataListKey(prop.dataListKey);
        mListDataSource = new ListDataSource(mConn, appConext);
        mImageBinder = new ImagePoolBinder(0, mProp.imagePoolName, appConext, 1, 0);
        mListDataLogic = new ListDataLogic(null, mListDataSource, 2, mImageBinder);
    }

    public ListRichFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        ListRichView rt = new ListRichView(getActivity().getApplicationContext());
        rt.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This tag must match the lookup in onViewCreated.
        rt.setTag("listrichview");
        rt.setDrawSelectorOnTop(false);
        return rt;

    }

    public void init(ListRichFragProp prop) {
        mProp = prop;
        _init(mProp.inputObj, mProp.dataClass, mProp);
        mListView.bindDataLogic(mListDataLogic, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (ListRichView) view.findViewWithTag("listrichview");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setAdapter(ListBaseAdapter adapter) {
        // The adapter goes to both the view and the data logic so they share the same item set.
        mListView.setAdapter(adapter);
        mListDataLogic.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        // mListDataLogic is null here and in onStop if init was never called.
        if (mListDataLogic != null)
            mListDataLogic.destroy();
        super.onDestroyView();
    }

    public ListRichView getListView() {
        return mListView;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Writes loaded images to the cache when the fragment stops.
        if (mListDataLogic != null)
            mListDataLogic.flushImg2Cache();
    }

    public void refresh() {
        // Clearing first and then asking for the next page reloads the list from its first page.
        mListDataLogic.clear();
        mListDataLogic.nextPage();
    }

    public void startReceive() {
        // do nothing;
    }

    public void loadFinish() {

        // Ends the list's pull-to-refresh state once loading finishes.
        mListView.onRefreshComplete();
    }

    public void error(String errorCode, String errorMsg) {
        //do nothing;
    }

    public void dataReceived() {

        // Arriving data also ends the refresh state.
        mListView.onRefreshComplete();

    }

    public void needUpdateSelection(int mFirstVisibleItem, int visibleCount,
                                    int totalItemCount) {
    }
}
