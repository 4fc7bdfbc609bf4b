/*
 * Shows a swipeable preview of photo paths passed in the starting intent, lets the user delete the
 * current photo after confirming, and reports the changes to the caller. onCreate reads the list,
 * the start index and the local-path and can-delete flags. initUI then builds a
 * PhotoPreviewPagerAdapter over that list and wires the back, delete and page-change listeners.
 * Deletions and replacements go through the adapter and are also recorded in mDeletedList and
 * mReplacedListReverse. setBackResult packs those records into the result intent when the user
 * leaves.
 */
package com.taobao.tao.rate.ui.photo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.cun.bundle.rate.R;
import com.taobao.tao.rate.kit.engine.RateUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 晒图预览界面
 */
public class PhotoPreviewActivity extends FragmentActivity {
    private ViewPager mViewPager;
    private TextView mShowNumView;
    private View mBackView;
    protected View mDeleteView;
    protected TextView mShowStateView;
    private PhotoPreviewPagerAdapter mPreAdapter;
    private boolean mCanDelete;
    private boolean mUserLocalPath;
    /**
     * Holds deleted photos in deletion order, each under the path first passed in; a deleted
     * replacement is recorded under its original path, not its new one.
     */
    private ArrayList<String> mDeletedList;
    /**
     * Maps each current replacement path to the path first passed in, so a chain of replacements
     * still resolves back to the first path.
     */
    private HashMap<String, String> mReplacedListReverse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setContentView(getContentViewID());

        // 初始化UI
        ArrayList<String> picList = new ArrayList<String>();
        int index = 0;

        // A failure while reading extras is swallowed, leaving the empty list and index 0, so the
        // code falls into the toast-and-finish branch.
        try {
            picList = getIntent().getStringArrayListExtra("rate_preview_pic_list");
            index = getIntent().getIntExtra("rate_preview_current_index", 0);
            mUserLocalPath = getIntent().getBooleanExtra("rate_preview_use_local_path", false);
            mCanDelete = getIntent().getBooleanExtra("rate_preview_can_delete", false);
        } catch (Exception e) {}

        // The bookkeeping collections are created only when there is something to show; they must
        // exist before any click or back press reaches deleteCurrentPic or setBackResult.
        if (picList != null && picList.size() > 0) {
            initUI(picList, index);
            mDeletedList = new ArrayList<String>();
            mReplacedListReverse = new HashMap<String, String>();
        } else {
            RateUtils.showToast(this, "亲,请选择图片后再预览!");
            finish();
        }

    }

    /**
     * 初始化UI
     *
     * @param picList 图片列表
     * @param index   当前索引
     */
    protected void initUI(ArrayList<String> picList, int index) {
        mBackView = findViewById(R.id.rate_back_view);
        mShowNumView = (TextView) findViewById(R.id.rate_show_num);
        mDeleteView = findViewById(R.id.rate_delete_view);
        mShowStateView = (TextView) findViewById(R.id.rate_state_view);

        mViewPager = (ViewPager) findViewById(R.id.pre_rate_viewpager);
        mPreAdapter = new PhotoPreviewPagerAdapter(this, picList, mUserLocalPath);
        mViewPager.setAdapter(mPreAdapter);
        // The start page comes from the intent and is 0 when the extra is absent.
        mViewPager.setCurrentItem(index);
        // INVISIBLE rather than GONE keeps the delete button's space in the layout.
        mDeleteView.setVisibility(mCanDelete ? View.VISIBLE : View.INVISIBLE);
        // The page-change listener is attached only after this, so the first counter text has to
        // be set explicitly here.
        updateState(index);
        addOnListener();
    }

    /**
     * 更新图片数量
     *
     * @param index 当前图片的索引，从0开始
     */
    protected void updateState(int index) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The counter is 1-based and its total is read live from the adapter, so it shrinks after
        // a delete: index 2 of 5 photos shows "3/5".
        mShowNumView.setText(String.format("%d/%d", index + 1, mPreAdapter.getCount()));
    }

    /**
     * 添加监听
     */
    private void addOnListener() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Leaving through this button sets the result first, so the caller learns of deletions and
        // replacements.
        mBackView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setBackResult();
                finish();
            }
        });

        // Deletion happens only from the positive button of a confirm dialog; the negative button
        // just closes the dialog.
        mDeleteView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(PhotoPreviewActivity.this);
                builder.setTitle(getString(R.string.prompt_title));
                builder.setMessage("确认删除图片?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteCurrentPic();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the counter, and in subclasses the upload state, in step with the visible
                // page.
                updateState(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mPreAdapter != null) {
            // The null check covers the case where onCreate finished early without building the
            // adapter.
            mPreAdapter.onDestroy();
        }
    }

    /**
     * 删除当前显示的图片
     *
     * @return 返回删除的图片路径
     */
    protected String deleteCurrentPic() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Subclasses can call this even when the button is hidden, so the flag is checked again;
        // null means nothing was removed.
        if (!mCanDelete) {
            return null;
        }

        int currentIndex = mViewPager.getCurrentItem();
        // The adapter removes both the path and its view and returns the removed path, or null for
        // an out-of-range index.
        String delPic = mPreAdapter.deletePhoto(currentIndex);
        if (delPic == null) {
            return null;
        }

        // 删除的是由替换过来的，则进行了编辑过的，返回 原始路径.
        if (mReplacedListReverse.containsKey(delPic)) {
            // Example: if a.jpg was replaced by b.jpg, the map holds b.jpg→a.jpg; deleting b.jpg
            // records a.jpg and drops that mapping.
            mDeletedList.add(mReplacedListReverse.get(delPic));
            mReplacedListReverse.remove(delPic);
        } else {
            mDeletedList.add(delPic);
        }

        int cnt = mPreAdapter.getCount();
        // Deleting the last remaining photo closes the preview after setting the result.
        if (cnt == 0) {
            setBackResult();
            finish();
        } else {
            // 如果删除最后一张图片，则设置为上一张
            currentIndex = currentIndex >= cnt ? cnt - 1 : currentIndex;
            // Example: with 3 photos and index 2 showing, the delete leaves cnt at 2, so index 1
            // is used and the counter reads "2/2".
            updateState(currentIndex);
        }

        // This is the adapter's path, which may be a replacement path rather than the original
        // recorded in mDeletedList.
        return delPic;
    }

    /**
     * Sets the result the same way the back button does, but returns false without finishing the
     * activity.
     */
    protected boolean handleUserBack() {
        setBackResult();
        return false;
    }

    /**
     * 设置返回给上一个界面的消息
     */
    private void setBackResult() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        Intent intent = new Intent();
        // The three extras are added only when something was deleted or replaced; otherwise the
        // intent carries no extras.
        if (!(mDeletedList.isEmpty() && mReplacedListReverse.isEmpty())) {
            intent.putExtra("rate_preview_picture_list_has_changed", true);
            intent.putStringArrayListExtra("rate_preview_picture_list_changed", mDeletedList);
            intent.putExtra("rate_preview_picture_list_replaced", mReplacedListReverse);
        }
        // Result code 6007 is set whether or not anything changed.
        setResult(6007, intent);
    }

    /**
     * 获取上传View，如果要替换，请长整个View抛出去.<br/>
     * 上传View需要包含如下几个换ID的控件:<br/>
     * R.id.rate_back_view 左上角退出按钮<br/>
     * R.id.rate_show_num 右上角图片序号<br/>
     * R.id.rate_delete_view 右下角删除按钮<br/>
     * R.id.pre_rate_viewpager ViewPager<br/>
     *
     * @return 返回Layout文件
     */
    protected int getContentViewID() {
        return R.layout.rate_activity_preview;
    }

    /**
     * 获取当前图片Url
     */
    protected String getCurrentPic() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Gives null before the adapter exists, and also when the pager's index is out of range
        // for the adapter's list.
        return mPreAdapter != null ? mPreAdapter.getPhoto(getCurrentIndex()) : null;
    }

    /**
     * 获取当前显示索引
     */
    protected int getCurrentIndex() {
        return mViewPager != null ? mViewPager.getCurrentItem() : 0;
    }

    /**
     * 使用复的文件替换当前显示的照片
     *
     * @param newPath 新照片路径
     */
    protected void replaceCurrentPhoto(String newPath) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (mPreAdapter != null) {
            // A null return from the adapter means the index was out of range, and then no mapping
            // is recorded.
            String oldPath = mPreAdapter.replacePhoto(newPath, getCurrentIndex());
            // 记录新路径对应的原始路径
            if (oldPath != null) {
                // Example: replacing a.jpg by b.jpg stores b.jpg→a.jpg; replacing b.jpg by c.jpg
                // removes that entry and stores c.jpg→a.jpg.
                String origin = mReplacedListReverse.remove(oldPath);
                mReplacedListReverse.put(newPath, origin != null ? origin : oldPath);
            }
        }
    }

}
