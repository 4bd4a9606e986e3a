/*
 * Gson-based parsing helpers. One turns a JSON array into a fixed-size List by way of an array
 * class; the other extracts the data field of a Result as a HomeInfoBean.
 */
package com.dalvotix.android.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvotix.android.dao.bean.HomeInfoBean;
import com.dalvotix.android.http.entity.Result;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Desc:    解析JSON字符串工具类
 */
public class JsonUtils {

    /**
     * 解析JSON字符串转化为List实体集合
     */
    public static <T> List<T> jsonStringConvertToList(String json, Class<T[]> clazz) {
        Gson gson = new Gson();
        T[] array = gson.fromJson(json, clazz);
        // Arrays.asList wraps the array, so add or remove throws UnsupportedOperationException. A
        // JSON null input yields a null array and a NullPointerException here.
        return Arrays.asList(array);
    }


    /**
     * 解析JSON字符串转化为对象
     */
    public static HomeInfoBean getHomeInfoBean(Result result){
        Gson gson = new Gson();
        try {
            // The Result is serialized and reread with org.json only to pull out its "data"
            // object, which Gson then maps to HomeInfoBean. A missing or non-object data field
            // throws JSONException, and the method returns null.
            String json = gson.toJson(result, new TypeToken<Result<HomeInfoBean>>() {
            }.getType());
            JSONObject jsonObject = new JSONObject(json);
            Type type = new TypeToken<HomeInfoBean>() {
            }.getType();
            return gson.fromJson(jsonObject.getJSONObject("data").toString(), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
