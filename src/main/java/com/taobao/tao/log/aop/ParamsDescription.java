/*
 * Checks whether a class is int, String, long or float and prints one of two fixed strings; main
 * runs the check with int.
 */
package com.taobao.tao.log.aop;

import java.util.ArrayList;
import java.util.List;

public class ParamsDescription {

	
	
	private static void test(Class<?> cls){
		List<Class<?>> args = new ArrayList<Class<?>>();
		args.add(int.class);
		args.add(String.class);
		args.add(long.class);
		args.add(float.class);
		if(args.contains(cls)){
			System.out.println("hahahaha");
		}else{
			System.out.println("wuwuwuwu");
		}
	}
	
	public static void main(String[] args){
		test(int.class);
	}
}
