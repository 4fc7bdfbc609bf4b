/*
 * A process-wide singleton that fronts the rating network calls and the image-upload bookkeeping.
 * Each RateService method is forwarded to a RateServiceImpl and each ImageService method to an
 * ImageServiceImpl, and their results are returned unchanged. open() and close() are
 * reference-counted. The first open creates both delegates and records the package id and user id.
 * Later opens only raise the count. The close that brings the count back to zero clears the ids
 * and destroys the image service. Callers must open before using any delegating method, since
 * until then both delegate fields are null.
 */
package com.taobao.tao.rate.sdk.engine;

import android.content.Context;

import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.ShareInfo;
import com.taobao.tao.rate.data.component.UserRateCollect;
import com.taobao.tao.rate.net.IBusinessListener;
import com.taobao.tao.rate.net.RateService;
import com.taobao.tao.rate.net.mtop.RateServiceImpl;
import com.taobao.tao.rate.net.mtop.interact.InteractInfo;
import com.taobao.tao.rate.net.mtop.model.main.query.old.GetOrderRateInfoResponse;
import com.taobao.tao.rate.net.mtop.model.ratedetail.query.RateDetailSourceType;
import com.taobao.tao.rate.net.mtop.upload.UploadImageInfo;
import com.taobao.tao.rate.sdk.protocol.ImageService;
import com.taobao.tao.rate.sdk.protocol.impl.ImageServiceImpl;

import java.util.List;

public class RateSDK implements RateService , ImageService{
    
    /**
     * Package-private and null until the first open. The close that returns the count to zero does
     * not clear it, so a later first open replaces it with a new instance.
     */
    RateServiceImpl mServiceImpl;
    
    ImageServiceImpl mImageServiceImpl;
    
    /**
     * Number of open calls not yet matched by close. For example, two screens that each open give
     * 2, and the first of their closes leaves all state in place.
     */
    private int mOpenCount = 0;
    
    private int mPackageId;
    private String mUserId;
    
    
    public String getUserId(){
    	return mUserId;
    }
    
    public int getPackageId(){
    	return mPackageId;
    }
    
    /**
     * Calls from different screens share one instance through getInstance, so only the first open
     * of a cycle decides the package id, user id and context.
     */
    public static void open(Context context, int packageId, String userId){
        getInstance().init(context, packageId, userId);
    }
    
    /**
     * Setup runs only while the count is 0. If open(ctx, 17, "a") is followed by open(ctx, 17,
     * "b"), the stored user id stays "a" until every open has been closed and a new first open
     * arrives.
     */
    private void init(Context context,int packageId, String userId){
    	if(mOpenCount == 0){
    		mPackageId = packageId;
    		mUserId = userId;
            mServiceImpl = new RateServiceImpl();
            mImageServiceImpl = new ImageServiceImpl(context);
        }
    	mOpenCount ++;
    }
    
    /**
     * When the count returns to zero, the ids are reset and the image service releases its
     * uploader. mServiceImpl and mImageServiceImpl keep their references.
     */
    private void onDestroy(){
        mOpenCount --;
        if(mOpenCount == 0){
        	mUserId = null;
        	mPackageId = 0;
			mImageServiceImpl.onDestroy();
        }
    }
    
    public static void close(){
    	getInstance().onDestroy();
    }
    
    /**
     * The holder class is initialised by the JVM on first access, which makes creation lazy and
     * thread-safe without locking.
     */
    public static RateSDK getInstance(){
        return RateSDK.SingletonHolder.instance;
    }
    
    static class SingletonHolder {
        private static RateSDK instance = new RateSDK();
    }
    
    private RateSDK(){
        
    }

    /**
     * Like the other rate methods below, this passes the request id and listener straight to
     * mServiceImpl and returns its int result. It needs a prior open.
     */
    @Override
    public int refreshAddrComponent(String bizOrderId,
            IBusinessListener<String> listener) {
        return mServiceImpl.refreshAddrComponent(bizOrderId, listener);
    }

    @Override
    public int queryMainRate2(String bizOrderId,
            IBusinessListener<GetOrderRateInfoResponse> listener) {
        return mServiceImpl.queryMainRate2(bizOrderId, listener);
    }
    
    @Override
    public int queryMainRate(String bizOrderId, IBusinessListener<List<RateCell>> listener) {
        return mServiceImpl.queryMainRate(bizOrderId, listener);
    }

    @Override
    public int commitMainRate(List<RateCell> rateData,
            IBusinessListener<String> listener) {
        return mServiceImpl.commitMainRate(rateData, listener);
    }


    @Override
    public int queryAppendRate(String bizOrderId, boolean isArchive,
            IBusinessListener<List<RateCell>> listener) {
        return mServiceImpl.queryAppendRate(bizOrderId, isArchive, listener);
    }


    @Override
    public int commitAppendRate(List<RateCell> data, IBusinessListener<String> listener) {
        return mServiceImpl.commitAppendRate(data, listener);
    }

    @Override
    public int queryUserRates(int pageNo, int pageSize,
            int rateType, IBusinessListener<List<RateCell>> listener) {
        return mServiceImpl.queryUserRates(pageNo, pageSize, rateType, listener);
    }

    @Override
    public int queryUserRateCollect(
            IBusinessListener<UserRateCollect> listener) {
        return mServiceImpl.queryUserRateCollect(listener);
    }

	@Override
	public int queryRateDetail(RateDetailSourceType sourceType,
			String rateId, String parentBizOrderId, boolean isArchive,
			IBusinessListener<List<RateCell>> listener) {
		return mServiceImpl.queryRateDetail(sourceType, rateId, parentBizOrderId, isArchive, listener);
	}
	



    @Override
    public int increasePageView(String rateId,
            IBusinessListener<String> listener) {
        return mServiceImpl.increasePageView(rateId, listener);
    }

    @Override
    public int editRate(String parentBizOrderId, String rateId, String content,
            List<String> imgFiles, IBusinessListener<String> listener) {
		return mServiceImpl.editRate(parentBizOrderId, rateId, content,
				imgFiles, listener);
    }

    
    @Override
    public int anonyRate(String parentBizOrderId, String rateId,
    		IBusinessListener<String> listener) {
        return mServiceImpl.anonyRate(parentBizOrderId, rateId, listener);
    }

    /**
     * The only delegating method that checks for a missing delegate. Before any open it returns -1
     * instead of calling through.
     */
    @Override
    public int removeRate(String parentBizOrderId, String rateId,
    		IBusinessListener<String> listener) {
        if (mServiceImpl != null) {
            return mServiceImpl.removeRate(parentBizOrderId, rateId, listener);
        } else {
            return -1;
        }
    }


    @Override
    public int queryInteractData(List<String> rateIds, IBusinessListener<List<InteractInfo>> listener){
        return mServiceImpl.queryInteractData(rateIds, listener);
    }

    @Override
    public int like(String parentOrderId, String rateId, ShareInfo shareInfo, IBusinessListener<InteractInfo> iBusinessListener) {
        return mServiceImpl.like(parentOrderId, rateId, shareInfo, iBusinessListener);
    }

	/**
	 * The image methods from here on forward to mImageServiceImpl, which is set only by the first
	 * open.
	 */
	@Override
	public boolean isImageUploading() {
		return mImageServiceImpl.isImageUploading();
	}

	@Override
	public void cancelUploading(String tipText) {
		mImageServiceImpl.cancelUploading(tipText);
	}

	@Override
	public UploadImageInfo.UploadStatus getUploadingStatus(String tipText) {
		return mImageServiceImpl.getUploadingStatus(tipText);
	}

	@Override
	public String getErrMessage(String tipText) {
		return mImageServiceImpl.getErrMessage(tipText);
	}

	@Override
	public String getUploadedTFSKey(String tipText) {
		return mImageServiceImpl.getUploadedTFSKey(tipText);
	}

	/**
	 * The image service keys this entry by thumbnailUrl, so getFileId finds it only when given
	 * that same string.
	 */
	@Override
	public void addImage(String fileId, String thumbnailUrl, String status) {
		mImageServiceImpl.addImage(fileId, thumbnailUrl, status);
	}

	@Override
	public void uploadImage(String tipText) {
		mImageServiceImpl.uploadImage(tipText);
	}

	@Override
	public int getUploadingProgress(String tipText) {
		return mImageServiceImpl.getUploadingProgress(tipText);
	}

	@Override
	public String getFileId(String tipText) {
		return mImageServiceImpl.getFileId(tipText);
	}

	@Override
	public String getUploadedTFSPath(String tipText) {
		return mImageServiceImpl.getUploadedTFSPath(tipText);
	}

}
