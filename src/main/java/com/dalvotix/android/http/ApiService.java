/*
 * Declares the Retrofit endpoints that the app calls: login and passwords, home screen data, goods
 * search and details, store switching, transcode bills, stock and stocktaking. Each method names
 * one path from IApi and is built at runtime into a request that returns an RxJava Observable.
 * Methods marked FormUrlEncoded send their Field values as a form body, Body methods send a
 * serialized request object, and Query methods add URL parameters to a GET. Replies are parsed
 * into the entity wrappers Result, ListResult, BaseResult or BaseHttpResult. The wrapper each
 * caller gets is fixed by the return type declared here.
 */
package com.dalvotix.android.http;

import com.dalvotix.android.dao.bean.FuncBean;
import com.dalvotix.android.dao.bean.GoodsInfoBean;
import com.dalvotix.android.dao.bean.GoodsInfoBeanNew;
import com.dalvotix.android.dao.bean.GoodsSellDetailsBean;
import com.dalvotix.android.dao.bean.HomeInfoBean;
import com.dalvotix.android.dao.bean.MsgBean;
import com.dalvotix.android.dao.bean.MyStore;
import com.dalvotix.android.dao.bean.PosStore;
import com.dalvotix.android.dao.bean.SellData;
import com.dalvotix.android.dao.bean.UserBean;
import com.dalvotix.android.dao.bean.WcPlaceBean;
import com.dalvotix.android.dao.bean.request.SellDataReq;
import com.dalvotix.android.http.entity.BaseResult;
import com.dalvotix.android.http.entity.ListPage;
import com.dalvotix.android.http.entity.ListResult;
import com.dalvotix.android.http.entity.Result;
import com.dalvotix.android.net.BaseHttpResult;
import com.dalvotix.android.scan.GoodsList;
import com.dalvotix.android.ui.fragment.web.bean.ScanGoodsEntity;
import com.dalvotix.android.ui.process_allot.bean.CheckBillRequest;
import com.dalvotix.android.ui.process_allot.bean.ChilderBillAll;
import com.dalvotix.android.ui.process_allot.bean.TransCodeChilderBean;
import com.dalvotix.android.ui.process_allot.bean.TransCodeRequestBean;
import com.dalvotix.android.ui.process_allot.bean.TranscodeBillBeanList;
import com.dalvotix.android.ui.process_allot.bean.TranscodeBillRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from these annotations alone, so each method needs exactly
 * one HTTP method annotation and each parameter needs one Field, Body or Query annotation. A
 * method with Field parameters but no FormUrlEncoded is rejected when Retrofit parses that method,
 * and so is a Body parameter used together with FormUrlEncoded.
 */
public interface ApiService {
    //登录接口

    /**
     * @param username  用户名
     * @param password  密码
     * @param platform  平台
     * @param forceLogin    是否强制登录
     * @param mac   android手机的mac地址,或ios手机的uuid
     * @return  返回值类型
     */
    @FormUrlEncoded
    @POST(IApi.URL_LOGIN)
    Observable<Result<UserBean>> login(@Field("username") String username, @Field("password") String password,
                                       @Field("platform") String platform, @Field("forceLogin") boolean forceLogin,
                                       @Field("mac") String mac);

    // 登出接口
    @FormUrlEncoded
    @POST(IApi.URL_LOGOUT)
    Observable<BaseResult> logout(@Field("platform") String platform);

    //指定门店
    @FormUrlEncoded
    @POST(IApi.URL_SWITCH_STORE)
    Observable<BaseResult> switchStore(@Field("shopId") String shopId);

    //专场拓客功能修改密码
    @FormUrlEncoded
    @POST(IApi.URL_CHANGEPASSWORD)
    Observable<BaseResult> changePassword(@Field("newPassword")String newPassword,@Field("oldPassword")String oldPassword);

    //专场拓客功能重置密码
    @FormUrlEncoded
    @POST(IApi.URL_GETBACKPWD)
    Observable<BaseResult> getBackPwd(@Field("telephone") String telephone,@Field("smsCode") String smsCode,@Field("password") String password,
                                         @Field("mac") String mac, @Field("platform") String platform);

    /**
    * 首页功能
    */
    // 我的门店列表
    @FormUrlEncoded
    @POST(IApi.URL_MY_STORE_LIST)
    Observable<ListResult<PosStore>> getMyStoreList(@Field("staffId") String staffId, @Field("fetch") boolean fetch);

    // 获取首页的信息
    @GET(IApi.URL_GET_HOME_INFO)
    Observable<Result<HomeInfoBean>> getHomeInfo();

    // 获取首页的指标信息
    @POST(IApi.URL_SELL_REAL_DATA)
    Observable<Result<SellData>> getSellSum(@Body SellDataReq sellDataReq);

    // 获取所有功能列表
    @GET(IApi.URL_GET_ALL_FUNC)
    Observable<ListResult<FuncBean>> getAllFunc();

    // 获取当前的功能列表
    @GET(IApi.URL_GET_MY_FUNC)
    Observable<ListResult<FuncBean>> getMyFunc();

    // 设置功能是否展示，status 1 展示 0 不展示
    @FormUrlEncoded
    @POST(IApi.URL_SET_FUNC_STATUS)
    Observable<BaseResult> setFuncStatus(@Field("funcId") int id, @Field("status") int status);

    // 获取消息列表
    @GET(IApi.URL_GET_MSG)
    Observable<ListResult<MsgBean>> getMsgList();

    /** --------------------------------------------
     * 我的门店 - 单店商品查询
     */
    // 根据商品名称、品类等条件，查询商品列表
    @FormUrlEncoded
    @POST(IApi.URL_GOODS_SEARCH)
    Observable<ListResult<GoodsInfoBeanNew>> searchGoods(@Field("strPart") String strPart, @Field("scene") String scene);

    // 根据商品条码、ID 获取商品详情
    @FormUrlEncoded
    @POST(IApi.URL_GET_GOODS_INFO_WC)
    Observable<Result<GoodsInfoBean>> getGoodsInfoByCode(@Field("code") String code, @Field("scene") String scene);

    /**
     * Posts to the same path as getGoodsInfoByCode and returns the same type. Only the form field
     * name differs: goodsId here, code there. The server can only tell an ID lookup from a barcode
     * lookup by that field name.
     */
    @FormUrlEncoded
    @POST(IApi.URL_GET_GOODS_INFO_WC)
    Observable<Result<GoodsInfoBean>> getGoodsInfoById(@Field("goodsId") String goodsId, @Field("scene") String scene);

    /** --------------------------------------------
     *  开放平台  用于开放平台的 搜索商品信息之用
     */
    // 获取动态区域信息
    @GET(IApi.URL_PLACE_LIST)
    Observable<ListResult<WcPlaceBean>> getPlaceList();

    // 根据商品名称、品类等条件，查询商品列表
    @FormUrlEncoded
    @POST(IApi.URL_GOODS_SEARCH_OPEN)
    Observable<ListResult<GoodsInfoBeanNew>> searchGoodsOpen(@Field("strPart") String strPart, @Field("scene") String scene);
    /**
     * Sends the same request as searchGoodsOpen but parses the reply into the net package's
     * BaseHttpResult wrapping a plain List, instead of ListResult. Callers pick the variant that
     * matches the result type they handle.
     */
    @FormUrlEncoded
    @POST(IApi.URL_GOODS_SEARCH_OPEN)
    Observable<BaseHttpResult<List<GoodsInfoBeanNew>>> searchGoodsOpen1(@Field("strPart") String strPart, @Field("scene") String scene);

    // 根据商品条码、ID 获取商品详情
    @FormUrlEncoded
    @POST(IApi.URL_GET_GOODS_INFO_WC_OPEN)
    Observable<Result<GoodsInfoBean>> getGoodsInfoByCodeOpen(@Field("code") String code, @Field("scene") String scene);

    /**
     * Uses the open search path URL_GOODS_SEARCH_OPEN, not the open info path, and sends the value
     * in a code field instead of strPart. Its reply is parsed as a list of GoodsInfoBeanNew, like
     * searchGoodsOpen1, rather than a single GoodsInfoBean.
     */
    @FormUrlEncoded
    @POST(IApi.URL_GOODS_SEARCH_OPEN)
    Observable<BaseHttpResult<List<GoodsInfoBeanNew>>> getGoodsInfoByCodeOpen1(@Field("code") String code, @Field("scene") String scene);

    /**
     * The open platform counterpart of getGoodsInfoById: it sends goodsId to the rt_goods info
     * path and parses the reply the same way as getGoodsInfoByCodeOpen.
     */
    @FormUrlEncoded
    @POST(IApi.URL_GET_GOODS_INFO_WC_OPEN)
    Observable<Result<GoodsInfoBean>> getGoodsInfoByIdOpen(@Field("goodsId") String goodsId, @Field("scene") String scene);

    /** --------------------------------------------
     * 我的门店 - 商品进销存流水
     */
    // 根据条码、批次、单据号查询商品进销存信息
    @FormUrlEncoded
    @POST(IApi.URL_PRODUCT_DETAILS)
    Observable<Result<GoodsSellDetailsBean>> getGoodsSellDetails(@Field("shopId")String shopId, @Field("code") String code, @Field("pageNum")int pageNum, @Field("pageSize")int pageSize);

    /** --------------------------------------------
     * 切换门店
     */
    // 获取门店列表
    @FormUrlEncoded
    @POST(IApi.URL_STORE_LIST)
    Observable<Result<ListPage<MyStore>>> getStoreList(@Field("status") String status,@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);


    /** --------------------------------------------
     * 登录注册
     */
    //注册
    @FormUrlEncoded
    @POST(IApi.URL_REGISTER)
    Observable<BaseResult> register(@Field("shopId") String shopId,@Field("smsCode") String smsCode,
                                    @Field("telephone") String telephone,
                                    @Field("mac") String mac, @Field("platform") String platform);

    //发送验证码
    @FormUrlEncoded//该注解用于表示请求发送编码表单数据,每个键值对需要使用@Field注解
    @POST(IApi.URL_SMSCODE)
    Observable<BaseResult> getSmsCode(@Field("businessName") String businessName,
                                      @Field("telephone") String telephone);

    //重置密码
    @FormUrlEncoded
    @POST(IApi.URL_RESETPASSWORD)
    Observable<BaseResult> resetPassword(@Field("employeeId") String employeeId);

    /** --------------------------------------------
     * 调码单
     * */
    //获取所有正在制单中的调码任务单
    @GET(IApi.URL_QUERYTRANSCODEBILLSRT)
    Observable<BaseHttpResult<TranscodeBillBeanList>> queryTranscodeBillsRT(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //创建或获取调码任务单
    @POST(IApi.URL_GETTRANSCODEBILLRT)
    Observable<BaseHttpResult<ChilderBillAll>> getTranscodeBillRT(@Body TranscodeBillRequest parambean);

    //检验单品的明细
    @POST(IApi.URL_CHECKTRANSCODEBILLITEMRT)
    Observable<BaseHttpResult<TransCodeChilderBean>> checkTranscodeBillItemRT(@Body CheckBillRequest param);

    //提交
    @POST(IApi.URL_SUBMITTRANSCODEBILLRT)
    Observable<BaseHttpResult> submitBill(@Body TransCodeRequestBean param);

    /** --------------------------------------------
     * 库存
     * */
    //获取门店存、退货区、可分货库存信息
    @GET(IApi.URL_INFO_INCLUDE)
    Observable<BaseHttpResult<GoodsList>> info_include(@Query("billId") String billId, @Query("code") String code);

    /** --------------------------------------------
     * 盘点
     */
    //根据库位代码获取相关的濒临商品信息
    @FormUrlEncoded
    @POST(IApi.URL_QUERYINVENTORYSHELFINFO)
    Observable<BaseHttpResult<List<ScanGoodsEntity>>> queryInventoryShelfInfo(@Field("billId") String billId, @Field("shelfId") String shelfId);

}
