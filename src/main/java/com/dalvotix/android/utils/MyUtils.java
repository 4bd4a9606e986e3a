/*
 * Static helpers used across screens. They turn supply-place codes into display names, order menu
 * entries by sort number and build a vertical list layout that never scrolls. They also swap blank
 * strings for a placeholder, pick up to ten stores matching a search key, trim the base URL and
 * rebuild the current store from the user_info preferences. The methods share no state.
 * getCurStore relies on UserHelper having saved the shop keys, and gives empty strings for any
 * that are missing.
 */
package com.dalvotix.android.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dalvotix.android.dao.bean.FuncBean;
import com.dalvotix.android.dao.bean.PosStore;
import com.dalvotix.android.dao.bean.StoreBean;
import com.dalvotix.android.dao.bean.WcPlaceBean;
import com.dalvotix.android.http.BaseApi;
import com.dalvotix.commonsdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyUtils {

    /**
     * 供货类型名称
     * 超市（0000）、面包（1001）、豆制品（1003）、熟食（1012）、包点（1013）
     */
    public static String getPlaceName(String placeId) {
        if (placeId == null) {
            return "";
        }
        // Codes outside the five listed fall through to the empty string below, so callers never
        // get null.
        switch (placeId){
            case "0000":
                return "超市";
            case "1001":
                return "面包";
            case "1003":
                return "豆制品";
            case "1012":
                return "熟食";
            case "1013":
                return "包点";
        }
        return "";
    }

    /**
     * 供货类型名称，优先从地点列表中查找，列表为空时按编号取默认名称
     */
    public static String getPlaceName(String placeId,List<WcPlaceBean> list) {
        if (placeId == null) {
            return "-";
        }
        // Only a null or empty list falls back to the fixed code table. A non-empty list that
        // lacks the id gives "-", not the table name: "1001" absent from the list returns "-", not
        // 面包.
        if (list != null && list.size() != 0) {
            for (WcPlaceBean wcPlaceBean : list) {
                // Calling equals on placeId means a null place id in the list cannot throw.
                if (placeId.equals(wcPlaceBean.getSapInnnerPlaceId())) {
                    return wcPlaceBean.getInnerPlaceName();
                }
            }
        } else {
            return getPlaceName(placeId);
        }

        return "-";
    }

    /**
     * 菜单排序
     */
    public static void sortList(List<FuncBean> funcList) {
        java.util.Collections.sort(funcList, new Comparator<FuncBean>() {

            @Override
            public int compare(FuncBean o1, FuncBean o2) {
                // Sorts ascending by sort number. Collections.sort is stable, so entries with
                // equal numbers keep their original list order.
                return Integer.compare(o1.getSortNum(), o2.getSortNum());
            }
        });
    }


    /**
     * 禁止RecyclerView纵向滚动
     */
    public static LinearLayoutManager getNoScrollManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Refusing vertical scrolling makes the list lay out its items but never scroll on
                // its own.
                return false;
            }
        };
    }

    public static void clearCache() {
    }

    public static String switchNull(String value) {
        // Null or empty becomes "--"; any other value is returned unchanged.
        return StringUtils.isNullOrEmpty(value) ? "--" : value;
    }

    /**
     * 门店过滤 门店名称 门店编号 10条
     */
    public static  List<PosStore> filterStore(String key, List<PosStore> stores){

        // Null or empty inputs give a new empty list, never the caller's list.
        if (stores == null || stores.size() == 0 || key == null || key.length() == 0) {
            return new ArrayList<>();
        }
        if (StringUtils.isNullOrEmpty(key)) {
            return stores;
        } else {

            List<PosStore> list = new ArrayList<>();
            int listIndex=0;
            // A store matches when its name contains the key (case-sensitive) or its shop id
            // starts with the key ignoring case, so key "a1" matches id "A100". listIndex counts
            // matches and the 11th ends the loop, so at most 10 stores come back in input order.
            // Each store's shop, name and id must be non-null.
            for (PosStore store : stores) {

                if (store.getShop().getShopName().contains(key)) {

                    listIndex++;
                    if (listIndex < 11) {
                        list.add(store);
                    } else {
                        break;
                    }
                } else if(store.getShop().getShopId().toLowerCase().startsWith(key.toLowerCase())){
                    listIndex++;
                    if (listIndex < 11) {
                        list.add(store);
                    } else {
                        break;
                    }
                }

            }
            return list;
        }
   }

    /**
     * 获取根路径（去掉末尾一个字符）
     */
    public static String getBaseUrl(Context context) {
        String baseUrl = BaseApi.getBaseUrl(context);
        // Drops the final character, so "abc/" becomes "abc". The base URL must be non-empty, or
        // substring throws.
        return baseUrl.substring(0, baseUrl.length() - 1);
    }

    /**
     * 获取当前门店
     */
    public static StoreBean getCurStore(Context context) {
        // Each read falls back to the empty string when that key was never saved.
        String shop_id = UserHelper.getUserSp(context).getString(UserHelper.SHOP_ID, "");
        String shop_name = UserHelper.getUserSp(context).getString(UserHelper.SHOP_NAME, "");
        String shop_l_name = UserHelper.getUserSp(context).getString(UserHelper.SHOP_L_NAME, "");
        return new StoreBean(shop_id,shop_name,shop_l_name);
    }
}
