/*
 * Stores templates and string settings for the app. A template is kept in an in-memory map and
 * also written as JSON to a file named by its key in the app's files directory. Reads check the
 * map first and fall back to parsing that file. String values go to a private SharedPreferences
 * store instead. Every path and preference lookup goes through ApplicationHolder's context. The
 * template methods log their errors instead of throwing them.
 */
package com.alipay.android.app.template.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import unnamed.ApplicationHolder;
import unnamed.ExceptionLogger;

public class SecurityCacheService {
	
	private static SecurityCacheService instance;
	
	public static SecurityCacheService getInstance(){
		if (instance==null){
			instance = new SecurityCacheService();			
		}
		return instance;
	}
	
	
	/**
	 * Templates by key, filled only by set(String, Template); templates that getTemplateValue
	 * parses from disk are not added here.
	 */
	HashMap<String,Template> templates = new HashMap<String,Template>();
	
	public void set(String key,Template value){
				
		try{
			// The map is updated before the file write, so a failed write still leaves the
			// template readable from memory while this instance lives.
			this.templates.put(key, value);
			String content = JSON.toJSONString(value);
			writeFile(ApplicationHolder.getInstance().getContext().getFilesDir().getAbsolutePath()+File.separator+key, content.getBytes());
		}
		catch (Exception e) {
			ExceptionLogger.log(e);
		}
	}
	
	/**
	 * Overwrites the file with the content, creating it if missing; it throws only when creation
	 * fails, while stream I/O errors are logged and swallowed.
	 */
	private void writeFile(String path,byte[] content) throws Exception{
		
		File file = new File(path);
		FileOutputStream outputStream = null;
		try{
			if (file.exists() || file.createNewFile() ){
				 outputStream = new FileOutputStream(file);
				outputStream.write(content);
				outputStream.flush();
			}
			else{
				throw new Exception("cache file create error.");
			}
		}
		catch (FileNotFoundException e){
			ExceptionLogger.log(e);
		}
		catch(IOException e){
			ExceptionLogger.log(e);
		}
		finally{
			if (outputStream!=null){
				try {
					outputStream.close();
				} catch (IOException e) {
					
				}
			}
		} 
	}
	
	/**
	 * Sizes the buffer from available() and reads once; an I/O error gives null, and a missing
	 * file throws.
	 */
	private byte[] readFile(String path) throws Exception{
		
		byte[] bytes = null;
		
		File file = new File(path);
		if (file.exists()){
			
			FileInputStream inputStream = null;
			try{
				inputStream = new FileInputStream(file);
				int length =(int) inputStream.available();
				bytes= new byte[length];
				inputStream.read(bytes);
			}
			catch (IOException e) {
				bytes = null;
			}
			finally{
				if (inputStream!=null){
					try {
						inputStream.close();
					} catch (IOException e) {
						
					}
				}
			} 
		}
		else{
			throw new Exception("cache file not found.");
		}

		return bytes;
		
	}
	
	/**
	 * A missing or unreadable file is logged and yields null, since template stays at its initial
	 * value.
	 */
	public Template getTemplateValue(String key){
		Template template=null;
		try{
			if (this.templates.containsKey(key)){
				//cache
				template = this.templates.get(key);
			}
			else{
				//file
				template = JSON.parseObject(readFile(ApplicationHolder.getInstance().getContext().getFilesDir().getAbsolutePath()+File.separator+key), Template.class);
			}
		}
		catch (Exception e) {
			ExceptionLogger.log(e);
		}
		return template;
	}
	
	/**
	 * String values bypass the template map and files; commit writes the preference synchronously.
	 */
	public void set(String key,String value){
		SharedPreferences preferences = ApplicationHolder.getInstance().getContext().getSharedPreferences("demo_global_settings", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	/**
	 * A key that was never set yields the empty string.
	 */
	public String getStringValue(String key){
		SharedPreferences preferences = ApplicationHolder.getInstance().getContext().getSharedPreferences("demo_global_settings", Context.MODE_PRIVATE);
		return preferences.getString(key, "");
	}
	
}
