/*
 * Entry point that opens and closes the rate kit as a whole and forwards rendering to
 * ProcessorEngine. open counts calls on itself and also opens InteractEngine and RateOpEngine, and
 * close releases all three, so each open should be paired with one close. Button tracking and the
 * image strategy need at least one open; the render and view-type methods do not check it.
 */
package com.taobao.tao.rate.kit.engine;

import android.content.Context;

import com.taobao.tao.image.ImageStrategyConfig;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.kit.holder.RateHolder;
import com.taobao.tao.rate.kit.processor.ProcessorEngine;

import java.util.List;

public class RateKit {

    /**
     * Count of open calls not yet closed; the tracker and package id are taken only from the first
     * open.
     */
    private int mOpenCount = 0;
    private int mPackageId;

    private IUserTrack mUserTrack;
    private ImageStrategyConfig mImageStrategyConfig;



    /**
     * 用于在一些特殊的点击时间点上报用户轨迹
     * @param name 上报事件的名称
     */
    public void onButtonClick(String name) {
        if(mOpenCount == 0) {
            throw new RuntimeException("call open() before onButtonClick()");
        }
        // A null tracker makes the call a no-op.
        if(mUserTrack != null) {
            mUserTrack.onButtonClick(name);
        }
    }

    /**
     * Same as the single-argument form, passing the extra key pairs on to the tracker.
     */
    public void onButtonClick(String name, String... keyPairs) {
        if(mOpenCount == 0) {
            throw new RuntimeException("call open() before onButtonClick()");
        }
        if(mUserTrack != null) {
            mUserTrack.onButtonClick(name, keyPairs);
        }
    }

    /**
     * 渲染评价数据，返回渲染后的ViewHolder
     */
    public RateHolder<RateCell> render(IRateContext context, RateCell rateContent) {
        return ProcessorEngine.getInstance().run(context, rateContent);
    }

    /**
     * 渲染评价数据，返回渲染后的ViewHolder
     */
    public List<RateHolder<RateCell>> render(IRateContext context, List<RateCell> rateContent) {
        return ProcessorEngine.getInstance().run(context, rateContent);
    }

    /**
     * 获取当前渲染引擎一共可能返回多少个viewType
     * @return viewType的最大长度
     */
    public int getViewTypeCount(IRateContext context) {
        return ProcessorEngine.getInstance().getViewTypeCount(context);
    }

    /**
     * 获取评价数据对应的viewType
     */
    public int getViewType(IRateContext context, RateCell cell) {
        return ProcessorEngine.getInstance().getViewType(context, cell);
    }

    /**
     * 获取图片策略配置对象
     * @return 图片策略文件，配置到TImageView中使用
     */
    public ImageStrategyConfig getImageStrategy() {
        if(mOpenCount == 0) {
            throw new RuntimeException("call open() before getImageStrategy()");
        }
        // Built lazily from the first open's package id and kept until the last close nulls it.
        if(mImageStrategyConfig == null) {
            mImageStrategyConfig = ImageStrategyConfig.newBuilderWithName("default", mPackageId).build();
        }
        return mImageStrategyConfig;
    }

    public static RateKit getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 打开RateKit相关模块
     * @param packageId 图片策略的packageID
     * @param userTrack 上报空间的实现
     */
    public static void open(Context context, int packageId, IUserTrack userTrack) {
        RateKit.getInstance().init(context, packageId, userTrack);
        InteractEngine.open(context);
        RateOpEngine.open(context);
    }

    private void init(Context context, int packageId, IUserTrack userTrack) {
        // Later open calls leave the first tracker and package id in place and only raise the
        // count; the context is not used here.
        if(mOpenCount == 0) {
            this.mPackageId = packageId;
            this.mUserTrack = userTrack;
        }
        mOpenCount++;
    }

    /**
     * 用于告诉ratekit主程序数据不再被使用，内存可以释放，close与open成对调用，引用计数器原理
     */
    public static void close() {
        RateKit.getInstance().onDestroy();
        InteractEngine.close();
        RateOpEngine.close();
    }

    private void onDestroy() {
        mOpenCount --;
        // Only the final close drops the cached image strategy, so the next getImageStrategy
        // builds a new one.
        if(mOpenCount == 0) {
            mImageStrategyConfig = null;
        }
    }

    static class SingletonHolder {
        private static RateKit instance = new RateKit();
    }

    public interface IUserTrack {

        public void onButtonClick(String name);

        public void onButtonClick(String name, String... keyParis);
    }
}
