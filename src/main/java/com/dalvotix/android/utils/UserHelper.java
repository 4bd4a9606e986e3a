/*
 * Keeps the logged-in user and the chosen store in the user_info preferences file and reads them
 * back. saveUser writes staff, role and shop fields, saveStore replaces only the shop fields, and
 * getShopJson packs the saved shop, staff and role values into one JSON string. isLogin treats any
 * non-empty saved user id as logged in, so it turns false only once logout clears the file. logout
 * also removes the push alias, cookies and stored store rows, then opens the login screen.
 */
package com.dalvotix.android.utils;

import android.content.Context;

import com.company.basesdk.utils.LogUtils;
import com.dalvotix.android.dao.StoreDao;
import com.dalvotix.android.dao.bean.StoreBean;
import com.dalvotix.android.dao.bean.UserBean;
import com.dalvotix.android.http.cookie.PersistentCookieJar;
import com.dalvotix.android.ui.activity.LoginActivityNew;
import com.dalvotix.commonsdk.dao.SpManager;
import com.dalvotix.commonsdk.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户帮助类
 */

public class UserHelper {
	/**
	 * 用户数据
	 */
	public static final String NAME = "name";
	public static final String MOBILE = "mobile";
	public static final String ID = "id";
	public static final String STORE_NO = "store_no";
	public static final String STORE_NAME = "store_name";
	public static final String JOB_NO = "job_no";
	public static final String HEAD_IMG = "head_img";
	public static final String ORG_NAME = "org_name";
	public static final String JOB_NAME = "job_name";
	public static final String DEPARTMENT_NAME = "department_name";
	public static final String POS_TITLE_ID = "posTitleId";
	public static final String TOKEN = "token";

	/**
	 * 门店
	 */
	public static final String SHOP_ID = "shop_id";
	public static final String SHOP_L_NAME = "shop_l_name";
	public static final String SHOP_NAME = "shop_name";
	public static final String SHOP_GROUP_ID = "shop_group_id";

	/**
	 * Declared with the other keys, but saveStore writes the cpos status under "CposStatus" in the
	 * default file, not under this key.
	 */
	public static final String CPOSSTATUS = "cposStatus";

	/** 保存用户信息 */
	public static void saveUser(Context context, UserBean userBean) {

		// The preferences handle is fetched before the null check, so a null user opens the file
		// but writes nothing.
		SpManager sp = UserHelper.getUserSp(context);

		if (userBean == null) {
			return;
		}

		if (userBean.getStaff() != null ) {
			sp.put(ID, userBean.getStaff().getId());// 用户id
			sp.put(JOB_NO, userBean.getStaff().getEmployeeId());// 工号
			sp.put(STORE_NO, userBean.getStaff().getEmployeeGroup());// 门店编号
			sp.put(HEAD_IMG, userBean.getStaff().getImgUrl());// 用户头像
			sp.put(MOBILE, userBean.getStaff().getMobile());// 联系电话
			sp.put(NAME, userBean.getStaff().getName());// 用户姓名
			sp.put(ORG_NAME, userBean.getStaff().getCompanyName());// 公司名称
			sp.put(JOB_NAME, userBean.getStaff().getPosTitleName());// 职务
			sp.put(DEPARTMENT_NAME, userBean.getStaff().getEmpSubName());// 附属部门

			sp.put(POS_TITLE_ID,userBean.getStaff().getPosTitleId());
			sp.put(TOKEN,userBean.getStaff().getToken());
			// Role keys are plain strings with no constants, and getShopJson reads them back under
			// the same names. A null role leaves any earlier role values in place.
			if (userBean.getStaff().role != null){
				sp.put("roleId",userBean.getStaff().role.id);
				sp.put("roleName",userBean.getStaff().role.name);
				sp.put("roleGroupName",userBean.getStaff().role.groupName);
			}

		}

		// Shop fields are written only when the user has a shop; without one, previously saved
		// shop values remain.
		if (userBean.getShop() != null) {
			sp.put(SHOP_ID, userBean.getShop().getShopId());
			sp.put(SHOP_L_NAME, userBean.getShop().getShopLname());
			sp.put(SHOP_NAME, userBean.getShop().getShopName());
			sp.put(SHOP_ID, userBean.getShop().getShopId());
			sp.put(SHOP_L_NAME, userBean.getShop().getShopLname());
			sp.put(SHOP_NAME, userBean.getShop().getShopName());
		}
	}


    /**
     * Unlike saveUser, this also stores cposStatus, as "CposStatus" in the default file where the
     * goods screens read it. A null store writes nothing.
     */
    public static void saveStore(Context context, StoreBean mSelectedStore) {
        SpManager sp = UserHelper.getUserSp(context);
        if (mSelectedStore == null) {
            return;
        }

        sp.put(SHOP_ID, mSelectedStore.getShopId());
        sp.put(SHOP_L_NAME, mSelectedStore.getShopLname());
        sp.put(SHOP_NAME, mSelectedStore.getShopName());
        SpManager.getInstance(context).put("CposStatus", mSelectedStore.getCposStatus());
    }
    /**
     * 获取门店json对象
     */
    public static String getShopJson(Context context) {
        JSONObject object = new JSONObject();
        try {
            JSONObject shopObject = new JSONObject();
            // putOpt skips a null value, so an unsaved field is left out of the shop object rather
            // than written as null.
            shopObject.putOpt("shop_id", UserHelper.getUserSp(context).getString(UserHelper.SHOP_ID));
            shopObject.putOpt("shop_l_name", UserHelper.getUserSp(context).getString(UserHelper.SHOP_L_NAME));
            shopObject.putOpt("shop_name", UserHelper.getUserSp(context).getString(UserHelper.SHOP_NAME));

            object.put("shop", shopObject);
            object.put("employeeId", UserHelper.getUserSp(context).getString(UserHelper.JOB_NO));



            JSONObject staffObject = new JSONObject();
            staffObject.putOpt("posTitleId", UserHelper.getUserSp(context).getString(UserHelper.POS_TITLE_ID));
            object.put("staff", staffObject);


            JSONObject roleObject = new JSONObject();
            // put with a null value removes the name instead of storing null, so a missing role
            // value is also left out.
            roleObject.put("id", UserHelper.getUserSp(context).getString("roleId"));
            roleObject.put("name", UserHelper.getUserSp(context).getString("roleName"));
            roleObject.put("groupName", UserHelper.getUserSp(context).getString("roleGroupName"));
            object.put("role", roleObject);



        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException the string holds only the fields added before the failure; the result
        // is logged at warn level before being returned.
        LogUtils.warnInfo(object.toString());
        return object.toString();
    }

    // 获取用户信息缓存工具
	public static SpManager getUserSp(Context context) {
		// All user keys go through this accessor, so they share the private user_info file.
		return SpManager.getInstance(context, "user_info",
                Context.MODE_PRIVATE);
	}

	// 清除用户信息
	private static void clearData(Context context) {
		UserHelper.getUserSp(context).getString("job_no");

		// Clears every key in user_info, which makes isLogin return false afterwards.
		UserHelper.getUserSp(context).clear();
	}

	public static void logout(Context context) {

        // Steps run in order: alias, cookies, saved user data, store database, and only then the
        // login screen.
        AliasHelper.delAlias(context);

        com.dalvotix.android.http.cookie.PersistentCookieJar.getInstance().clear();// 清除COOKIE
		UserHelper.clearData(context); // 用户数据
        new StoreDao().clearData();     //清理数据库
		LoginActivityNew.gotoNewLoginActivty(context);// 跳转至登录页面
	}

    /**
     * 是否登录
     */
    public static boolean isLogin(Context context) {
        // Only the user id decides login; a saved token or job number without an id counts as
        // logged out.
        return !StringUtils.isNullOrEmpty(UserHelper.getUserId(context));
    }

    public static String getUserId(Context context){
        return UserHelper.getUserSp(context).getString(UserHelper.ID, "");
    }

    public static String getJobNo(Context context){
        return UserHelper.getUserSp(context).getString(UserHelper.JOB_NO, "");
    }

}
