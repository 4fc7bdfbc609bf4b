/*
 * Keeps each user's favorited goods IDs in the "fav_goods" preference file as one string per user
 * ID, with each entry followed by ';' (e.g. "12;34;"). The add, delete and check methods wrap both
 * the stored string and the ID in ';' so that only whole entries match. A null user ID or goods ID
 * makes them do nothing or report false.
 */
package com.taobao.tao.mytaobao;

import android.content.Context;
import android.content.SharedPreferences;

public class MyTaobaoUtil {
	public static final String FAVGOODS = "fav_goods";
	
	/**
	 * 用户删除收藏商品
	 * @param context
	 * @param userId
	 * @param goods
	 */
	public static void delLocalFavGoods(Context context,String userId,String goods){
		if( userId == null || goods == null ){
			return;
		}
		SharedPreferences client=context.getSharedPreferences(FAVGOODS, Context.MODE_PRIVATE);
		String favGoods = client.getString(userId, "");
		if( (";" + favGoods).contains(";" + goods + ";") ){
			// For example, removing 34 from "12;34;" turns ";12;34;" into ";12;", and substring(1)
			// drops the added leading ';' to give "12;".
			favGoods = (";" + favGoods).replace(";" + goods + ";", ";").substring(1);
			SharedPreferences.Editor editor = client.edit();
			editor.putString(userId, favGoods);
			editor.commit();
		}
	}
	
	/**
	 * 用户添加收藏商品
	 * @param context
	 * @param userId
	 * @param goods
	 */
	public static void addLocalFavGoods(Context context,String userId,String goods){
		if( userId == null || goods == null ){
			return;
		}
		SharedPreferences client=context.getSharedPreferences(FAVGOODS, Context.MODE_PRIVATE);
		String favGoods = client.getString(userId, "");
		// Skipping IDs that are already present keeps duplicates out of the strings this method
		// writes, so a single delete removes the entry.
		if( !(";" + favGoods).contains(";" + goods + ";") ){
			favGoods += goods + ";";
			SharedPreferences.Editor editor = client.edit();
			editor.putString(userId, favGoods);
			editor.commit();
		}
	}
	
	/**
	 * 判断用户是否已经收藏该商品
	 * @param context
	 * @param userId
	 * @param goods
	 */
	public static boolean isInLocalFavGoods(Context context,String userId,String goods){
		if( userId == null || goods == null ){
			return false;
		}
		SharedPreferences client=context.getSharedPreferences(FAVGOODS, Context.MODE_PRIVATE);
		String favGoods = client.getString(userId, "");
		return (";" + favGoods).contains(";" + goods + ";") ;
	}
}
