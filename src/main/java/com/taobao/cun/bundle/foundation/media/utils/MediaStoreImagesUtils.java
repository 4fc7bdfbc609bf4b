/*
 * Reads the image folders, and the images in one folder, from MediaStore external images into
 * lists the caller passes in. Both loaders first clear the output list. They return with the list
 * empty when external storage is not mounted or write permission is missing. Otherwise they query
 * the ContentResolver with the MIME types from PhotoMimeTypeEnum as selection arguments and copy
 * each cursor row into a bean built with its Builder. A folder id produced by loadFolders is what
 * loadPhotos expects as its bucket filter.
 */
package com.taobao.cun.bundle.foundation.media.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.util.LongSparseArray;

import com.taobao.cun.bundle.foundation.media.bean.SystemMediaPhotoBean;
import com.taobao.cun.bundle.foundation.media.bean.SystemMediaPhotoFolderBean;
import com.taobao.cun.bundle.foundation.media.enumeration.PhotoMimeTypeEnum;
import com.taobao.cun.util.Logger;

import java.util.List;

/**
 * {@link MediaStore.Images} 部分工具类 <br>
 */
public final class MediaStoreImagesUtils {

    /**
     * 获取所有供获取照片的文件夹 <br>
     * @param folders 输出文件夹列表
     */
    public static void loadFolders(List<SystemMediaPhotoFolderBean> folders, Context context) {
    		// Clearing before the checks means an early return still leaves no folders from a
    		// previous call.
    		folders.clear();

            if (!StorageUtils.isExternalStorageMounted() || !StorageUtils.hasWriteStoragePermission(context) ) {
                return;
            }

        Uri F_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendQueryParameter("distinct", "true").build();
        // count(_id) as folderCount is a raw SQL column; combined with the grouping in the
        // selection, it holds the number of matching images in each bucket.
        String[] F_PROJECTION = { MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media._ID, "count(_id) as folderCount"};
    
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = null;
        // The selection has two placeholders, so getMimeTypes must yield exactly two values. The
        // provider wraps the selection in parentheses, so the text closes the mime_type condition
        // and the trailing "(bucket_id" is closed by that wrapper. Sorting by max(date_taken) desc
        // puts the folder with the most recent photo first.
        try {
            // 选择条件中拼接group by，按文件夹分组
            cursor = cr.query(
    			F_URI,
                F_PROJECTION,
    			"mime_type in (?, ?)) group by (bucket_id", PhotoMimeTypeEnum.getMimeTypes(),
    			"max(" + MediaStore.Images.Media.DATE_TAKEN + ") desc");
        } catch (Exception e) {
            // A failed query is logged and leaves cursor null, so the list stays empty.
            Logger.logException(e);
        }
    
        if (null != cursor) {
    			int count = cursor.getCount();
    			if (count <= 0) {
    		    } else {
    	            cursor.moveToFirst();
    	    int b_c_id_index = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
    		int b_d_n_index = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
    		int i_p_index = cursor.getColumnIndex(MediaStore.Images.Media._ID);
    		// Column indexes are looked up once before the loop; the do-while can read the first
    		// row because a count above 0 means moveToFirst landed on a row.
    		int num_index = cursor.getColumnIndex("folderCount");
    
    		    		do {
    		    			SystemMediaPhotoFolderBean.Builder builder = new SystemMediaPhotoFolderBean.Builder();
    						builder.setFolderId(cursor.getString(b_c_id_index));
    						builder.setFolderName(cursor.getString(b_d_n_index));
    						// The first photo id is whichever _id the database returns for the
    						// grouped row of that bucket.
    						builder.setFirstPhotoID(cursor.getLong(i_p_index));
    						builder.setCount(cursor.getInt(num_index));
    		    			folders.add(builder.build());
    		            } while (cursor.moveToNext());
    		    }
    			// The cursor is closed here whether or not any rows came back.
    			SimpleMethodUtils.closeQuietly(cursor);
            }
    	
    }

    /**
     * 获取指定文件夹下所有的照片 <br>
     * @param images 输出图片列表
     * @param folderId 文件夹Id, required
     * @param context, required
     * @param hasShownImageIDList，排除掉在 hasShownImageIDList中的imageID，可能为null
     */
    public static void loadPhotos(List<SystemMediaPhotoBean> images,
    		String folderId, Context context, LongSparseArray<SystemMediaPhotoBean> hasShownImageIDList) {
    		images.clear();

            if (!StorageUtils.isExternalStorageMounted() || !StorageUtils.hasWriteStoragePermission(context) ) {
                return;
            }

        String[] IMAGE_PROJECTION = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE };	
        String[] IMAGE_SELECTION_ARGS = PhotoMimeTypeEnum.getMimeTypes();
        // Arguments follow the placeholder order, MIME types first and then folderId; with two
        // types the array has 3 slots and folderId goes into index 2.
        String[] selectionArgs = new String[IMAGE_SELECTION_ARGS.length+1];
        System.arraycopy(IMAGE_SELECTION_ARGS, 0, selectionArgs, 0, IMAGE_SELECTION_ARGS.length);
        selectionArgs[IMAGE_SELECTION_ARGS.length] = folderId;
    
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = null;
        try {
    	    cursor = cr.query(
		    		MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
		            IMAGE_PROJECTION, 
				    "mime_type in (?, ?) and bucket_id=?",
	    		    selectionArgs,
	                MediaStore.Images.Media.DATE_TAKEN + " desc");
        } catch (Exception e) {
            Logger.logException(e);
        }
    
        if (null != cursor) {
		    // Rows arrive newest first, ordered by date_taken descending, so images keeps that
		    // order.
		    int count = cursor.getCount();
		    if (count <= 0) {
		    } else {
	        	cursor.moveToFirst();
	
	    	    int i_id_index = cursor.getColumnIndex(MediaStore.Images.Media._ID);
	    	    int i_d_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
	    	    int mimeTypeIndex = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE);
	    
                do {
	    			SystemMediaPhotoBean.Builder builder = new SystemMediaPhotoBean.Builder();
					builder.setImageID(cursor.getLong(i_id_index));
					builder.setImagePath(cursor.getString(i_d_index));
					builder.setMimeType(cursor.getString(mimeTypeIndex));
					SystemMediaPhotoBean bean = builder.build();
					// indexOfKey returns a negative value for an absent key, so only images not
					// already in hasShownImageIDList are added; a null list lets every row
					// through.
					if(hasShownImageIDList == null || hasShownImageIDList.indexOfKey(bean.getImageID()) < 0){
						images.add(bean);
					}
	            } while (cursor.moveToNext());
		    }
            SimpleMethodUtils.closeQuietly(cursor);
        }
    }
    
}
