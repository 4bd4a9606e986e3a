/*
 * Checks whether a string ends in the nine letters "inventory", logging the tail it compared.
 */
package com.dalvotix.android.utils;

import android.util.Log;

public class StringUrlUtils {
	
	/**
	 * 是否以inventory结尾
	 */
	public static boolean havaInventory(String value){
		// Null or shorter strings return false before substring could throw.
		if(value != null && value.length() >= 9){
			String str = value.substring(value.length()-9);
			Log.d("StringUrlUtils", str);
			return "inventory".equals(str);
		}
		return false;
	}

}
