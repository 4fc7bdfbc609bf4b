/*
 * Supplies a dynamic-component holder whose vertical news list advances on its own, driven by
 * delayed messages posted to a Handler. renderContent loads the list into the adapter, sets the
 * handler's item count and resets its counter, drops pending messages and, when there are more
 * than two rows, posts the first tick 2000 ms later. Each handled tick scrolls one row on and
 * posts the next tick 2500 ms later. recycle cancels the loop and drops the handler, so the next
 * render builds a new one. Tapping the image logs an event and routes to an information page.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.holder.home;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.agriculture.adapter.AgricultureScrollInfoAdapter;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureInfoScrollModel;
import com.taobao.cun.bundle.agriculture.ui.widget.AutoScrollLinearLayoutManager;
import com.taobao.cun.bundle.agriculture.ui.widget.NoTouchScrollRecyclerView;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.dynamic.NativeComponentBaseViewHolder;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

import java.lang.ref.WeakReference;

public class AgricultureInformationScrollProvider implements IComponentHolderProvider {
    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup parent) {
        return new InformationScrollHolder(parent);
    }

    public class InformationScrollHolder extends NativeComponentBaseViewHolder<AgricultureInfoScrollModel> implements View.OnClickListener{

        private NoTouchScrollRecyclerView recyclerView;
        private AgricultureScrollInfoAdapter adapter;
        /**
         * Null after recycle; renderContent recreates it on demand, so it is never dereferenced
         * there without that check.
         */
        private AutoScrollHandler scrollHandler;
        private Context context;
        private ImageView image;

        public InformationScrollHolder(ViewGroup parent) {
            super(parent, R.layout.cun_agriculture_holder_information_vertical_scroll);
            context = parent.getContext();
            initViews();
        }

        public void initViews() {
            recyclerView = (NoTouchScrollRecyclerView) itemView.findViewById(R.id.cun_agriculture_recycler_view);
            image = (ImageView) itemView.findViewById(R.id.cun_agriculture_img);

            AutoScrollLinearLayoutManager linearLayoutManager = new AutoScrollLinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);

            adapter = new AgricultureScrollInfoAdapter();
            recyclerView.setAdapter(adapter);

            // The handler needs the RecyclerView, so it is created only after the view is found
            // and configured.
            scrollHandler = new AutoScrollHandler(recyclerView);

            image.setOnClickListener(this);
        }

        public View getView2() {
            return null;
        }

        @Override
        public void renderContent(int position, ComponentDataWrapper<AgricultureInfoScrollModel> wrapper, IComponentFeature feature) {
            if (wrapper != null && wrapper.getData() != null
                    && wrapper.getData().getNewsList() != null && wrapper.getData().getNewsList().size() > 0) {
                adapter.setNewsList(wrapper.getData().getNewsList());
                if (scrollHandler == null) {
                    scrollHandler = new AutoScrollHandler(recyclerView);
                }
                // The order matters on a re-render: count and counter are set before old messages
                // are dropped and a fresh first tick is posted. Without the removal, an earlier
                // loop and the new one would both keep posting, doubling the scroll rate. Example:
                // re-render with 5 rows gives counter 0, no pending ticks, then one tick in 2000
                // ms.
                scrollHandler.setItemCount(wrapper.getData().getNewsList().size());
                scrollHandler.resetPosition();
                scrollHandler.removeCallbacksAndMessages(null);
                // auto scrolling only starts when there are more than two entries
                if (wrapper.getData().getNewsList().size() > 2) {
                    // handleMessage ignores the message code, so any posted message drives one
                    // tick.
                    scrollHandler.sendEmptyMessageDelayed(1, 2000);
                }
            }
        }

        @Override
        public void recycle() {
            if (scrollHandler != null) {
                // Removing the messages ends the self-reposting loop; clearing the reference makes
                // the next render start from a new handler.
                scrollHandler.removeCallbacksAndMessages(null);
                scrollHandler = null;
            }
        }

        @Override
        public void onClick(View v) {
            AgricultureUtUtil.send("Page_CunAgricultureMain", "EnterInformationList");
            BundlePlatform.route(context,"cuntao://agriculture/method/info");
        }

        public class AutoScrollHandler extends Handler {
            /**
             * The RecyclerView is held only weakly; once it has been collected the next tick finds
             * null and stops the loop.
             */
            private WeakReference<RecyclerView> recyclerViewRef;
            /**
             * Counts ticks and only grows; the modulo in handleMessage folds it onto a row.
             * Example with itemCount 3: counters 0,1,2,3,4 map to rows 0,1,2,0,1.
             */
            private int position;
            private int itemCount;

            public AutoScrollHandler(RecyclerView recyclerView) {
                position = 0;
                recyclerViewRef = new WeakReference<>(recyclerView);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The loop stops for good when the view is gone or itemCount is 0 or 1.
                // renderContent never starts it for 2 rows, but a tick would still run with 2.
                if (recyclerViewRef.get() != null && itemCount > 1) {
                    int index = position % itemCount;
                    // Skips the scroll, though not the counter or the next tick, when the adapter
                    // currently holds fewer rows than itemCount.
                    if (index < recyclerViewRef.get().getAdapter().getItemCount()) {
                        // jump back to the start without animation, scroll smoothly otherwise
                        if (index == 0) {
                            recyclerViewRef.get().scrollToPosition(index);
                        } else {
                            recyclerViewRef.get().smoothScrollToPosition(index);
                        }
                    }
                    // Counter advances and the next tick is posted even when the scroll was
                    // skipped, so the loop keeps running.
                    position++;
                    sendEmptyMessageDelayed(1, 2500);
                } else {
                    removeCallbacksAndMessages(null);
                }
            }

            public void setItemCount(int value) {
                itemCount = value;
            }

            public void resetPosition() {
                position = 0;
            }
        }
    }
}
