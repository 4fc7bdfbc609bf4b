/*
 * Shows a list of text options in a dialog and reports which one was picked. Options arrive as a
 * parcelable list in the arguments, copied once in onCreate, and appendOption can add more later.
 * A click stores the position in selectedIndex and dismisses; onDismiss then calls each listener
 * with the chosen item or with onNothingSelected. Sizes taken from the display in onAttach set the
 * root view to three quarters of the screen width and at most three quarters of its height,
 * applied after each layout pass that listenDataSetChangedAndSetNewHeight waits for.
 */
package com.taobao.cun.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.taobao.cun.ui.R;
import com.taobao.cun.ui.recycleview.adapter.BaseRecycleViewAdapter;
import com.taobao.cun.ui.recycleview.itemdecoration.LinearMarginDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OptionsDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {

    private static final String TAG = OptionsDialogFragment.class.getSimpleName();
    private static final String KEY_OPTIONLIST = "Key_OptionList";

    /**
     * Shared by the fragment and the inner adapter, which reads it directly, so the adapter's
     * count always equals this list's size.
     */
    private final List<OptionItem> mOptionList = new ArrayList<>();
    private final CommonCallback mCommonCallback = new CommonCallback();
    private OptionsRecycleViewAdapter mRecycleViewAdapter;
    private RecyclerView mRecycleView;
    private View mRootView;
    private int mWidth;
    private int mMaxHeight;
    /**
     * True only between onCreateView and onDestroyView; appendOption and the height listener use
     * the adapter and views only while it is set.
     */
    private boolean isCreateView = false;
    private boolean mArgumentOptionsAdded = false;
    /**
     * -1 means nothing chosen; a click stores its position and show resets it.
     */
    private int selectedIndex = -1;
    private final List<OnOptionSelectedListener> mOnOptionSelectedListener = new ArrayList<>();
    private Context context;

    public static OptionsDialogFragment getInstance(OptionItem... options) {
        ArrayList<OptionItem> optionList = new ArrayList<>();
        // Copied into an ArrayList because putParcelableArrayList takes that type.
        optionList.addAll(Arrays.asList(options));
        return getInstance(optionList);
    }

    public static OptionsDialogFragment getInstance(ArrayList<OptionItem> optionList) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_OPTIONLIST, optionList);

        OptionsDialogFragment bottomOptionsDialog = new OptionsDialogFragment();
        bottomOptionsDialog.setArguments(args);
        bottomOptionsDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CunUIKit_OptionsDialog);
        return bottomOptionsDialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context=activity;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // E.g. a 1080 x 1920 display gives a width of 810 and a maximum height of 1440.
        mWidth = (int) (displayMetrics.widthPixels * 0.75);
        mMaxHeight = (int) (displayMetrics.heightPixels * 0.75);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set, as getInstance does; a null bundle would throw here.
        List list = getArguments().getParcelableArrayList(KEY_OPTIONLIST);
        // The flag keeps a repeated onCreate on the same instance from adding the argument options
        // twice; an empty or missing list adds nothing and leaves the flag false.
        if (!mArgumentOptionsAdded && list != null && list.size() > 0) {
            mOptionList.addAll(list);
            mArgumentOptionsAdded = true;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Registers this fragment for onShow, which does nothing.
        dialog.setOnShowListener(this);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * 生成root view
         */
        mRootView = inflater.inflate(R.layout.cun_uikit_dialog_options, container, false);

        /**
         * 初始化列表
         */
        mRecycleView = (RecyclerView) mRootView.findViewById(R.id.cun_uikit_recycleview);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Uses the context saved in onAttach for the divider drawable and the adapter.
        mRecycleView.addItemDecoration(new LinearMarginDividerItemDecoration((Rect) null, ContextCompat.getDrawable(context,R.drawable.cun_uikit_dialog_options_divider)));
        mRecycleViewAdapter = new OptionsRecycleViewAdapter(context);
        mRecycleViewAdapter.setOnItemClickListener(mCommonCallback);
        mRecycleView.setAdapter(mRecycleViewAdapter);

        // Set before the call below because that method does nothing while this flag is false.
        isCreateView = true;

        /**
         * 监听数据变化并重新调整布局高度
         */
        listenDataSetChangedAndSetNewHeight();

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared so later appendOption calls only grow the list and do not touch the destroyed
        // views.
        isCreateView = false;
        super.onDestroyView();
    }

    public void show(FragmentManager fm) {
        FragmentTransaction transction = fm.beginTransaction();
        // Any fragment already shown under the same tag is removed in the same transaction, so
        // only one instance is displayed.
        Fragment pre = fm.findFragmentByTag(TAG);
        if (pre != null) {
            transction.remove(pre);
        }
        transction.addToBackStack(null);
        show(transction, TAG);

        // Reset after showing so a selection from an earlier showing is not reported at the next
        // dismissal.
        selectedIndex = -1;
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, including a cancel, since cancelling a dialog also dismisses
        // it.
        super.onDismiss(dialog);

        if (selectedIndex == -1) {
            for (OnOptionSelectedListener listener : mOnOptionSelectedListener) {
                listener.onNothingSelected(this);
            }
        } else {
            // selectedIndex is an adapter position, so it indexes mOptionList directly.
            OptionItem item = mOptionList.get(selectedIndex);
            for (OnOptionSelectedListener listener : mOnOptionSelectedListener) {
                listener.onOptionSelected(this, item.id, item.option);
            }
        }
    }

    public void appendOption(OptionItem optionItem) {
        // Before the view exists the option is only stored; onCreateView's adapter later shows it
        // through getItemCount.
        mOptionList.add(optionItem);

        if (isCreateView) {
            // The new item is at the last index; e.g. with three options before the add, position
            // 3 is inserted.
            mRecycleViewAdapter.notifyItemInserted(mOptionList.size() - 1);
            listenDataSetChangedAndSetNewHeight();
        }
    }

    private void listenDataSetChangedAndSetNewHeight() {
        if (isCreateView) {
            mRecycleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so each call resizes once, on the next layout pass only.
                    mRecycleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    ViewGroup.LayoutParams layoutParams = mRootView.getLayoutParams();

                    // The height is the smaller of content height and mMaxHeight, with mMaxHeight
                    // used when they are equal: with mMaxHeight 1440, content of 600 gives 600 and
                    // content of 2000 gives 1440, and the list scrolls.
                    if (mMaxHeight > mRecycleView.computeVerticalScrollRange()) {
                        layoutParams.height = mRecycleView.computeVerticalScrollRange();
                    } else {
                        layoutParams.height = mMaxHeight;
                    }

                    layoutParams.width = mWidth;
                    mRootView.setLayoutParams(layoutParams);
                }
            });
        }
    }

    public final void addOnOptionSelectedListener(OnOptionSelectedListener onOptionSelectedListener) {
        // Null and duplicate listeners are ignored; the rest are called in the order they were
        // added.
        if (onOptionSelectedListener != null && !mOnOptionSelectedListener.contains(onOptionSelectedListener)) {
            mOnOptionSelectedListener.add(onOptionSelectedListener);
        }
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(OptionsDialogFragment dialogFragment, int id, String option);

        void onNothingSelected(OptionsDialogFragment dialogFragment);
    }

    public static class OptionItem implements Parcelable {
        private final int id;
        private final String option;

        public OptionItem(int id, String option) {
            this.id = id;
            this.option = option;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor reads id then option, so these writes must keep the same
            // order.
            dest.writeInt(this.id);
            dest.writeString(this.option);
        }

        private OptionItem(Parcel in) {
            this.id = in.readInt();
            this.option = in.readString();
        }

        public static final Parcelable.Creator<OptionItem> CREATOR = new Parcelable.Creator<OptionItem>() {
            @Override
            public OptionItem createFromParcel(Parcel source) {
                return new OptionItem(source);
            }

            @Override
            public OptionItem[] newArray(int size) {
                return new OptionItem[size];
            }
        };
    }

    class OptionsRecycleViewAdapter extends BaseRecycleViewAdapter {

        @Override
        public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
            bindViewHolder((ViewHolder)viewHolder,position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createOptionViewHolder(parent,viewType);
        }

        private OptionsRecycleViewAdapter(Context context) {
            super(context);
        }

        public ViewHolder createOptionViewHolder(ViewGroup parent, int viewType) {
            View contentView = layoutInflater.inflate(R.layout.cun_uikit_dialog_options_item, parent, false);
            return new ViewHolder(contentView);
        }

        public void bindViewHolder(ViewHolder holder, int position) {
            // The position indexes the fragment's own list, so the adapter holds no copy.
            holder.titleView.setText(mOptionList.get(position).option);
        }

        @Override
        public int getItemCount() {
            return mOptionList.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;

        private ViewHolder(View contentView) {
            super(contentView);
            // The item layout must contain a TextView with android.R.id.text1.
            titleView = (TextView) contentView.findViewById(android.R.id.text1);
        }
    }

    class CommonCallback implements BaseRecycleViewAdapter.OnItemClickListener {
        private CommonCallback() {
        }

        @Override
        public boolean onItemLongClick(RecyclerView parent, View view, RecyclerView.ViewHolder itemHolder, int position) {
            // Always returns false, so long clicks are not consumed.
            return shouldConsumeClick(parent, view, (ViewHolder) itemHolder, position);
        }

        @Override
        public void onItemClick(RecyclerView parent, View view, RecyclerView.ViewHolder itemHolder, int position) {
            handleClick(parent, view, (ViewHolder) itemHolder, position);
        }

        public void handleClick(RecyclerView parent, View view, ViewHolder itemHolder, int position) {
            // Only records the position; the listeners are called from onDismiss, which dismiss
            // triggers.
            selectedIndex = position;
            dismiss();
        }

        public boolean shouldConsumeClick(RecyclerView parent, View view, ViewHolder itemHolder, int position) {
            return false;
        }
    }
}
