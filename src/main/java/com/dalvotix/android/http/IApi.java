/*
 * Holds the relative endpoint paths that ApiService puts in its HTTP annotations. Fields in an
 * interface are implicitly static final, so these strings count as compile-time constants, which
 * is what annotation arguments require. Under Retrofit, a path with a leading slash resolves from
 * the host root and one without resolves against the base URL's path. With root-path base URLs
 * such as those in BaseApi, both forms reach the same place.
 */
package com.dalvotix.android.http;

public interface IApi {
    /** --------------------------------------------
     * 登录注册
     */
    String URL_LOGIN = "i/business/staff/login";                                //登录
    /**
     * Logout and store switching belong to the same staff group as login. The switch call sends
     * the chosen shopId as a form field.
     */
    String URL_LOGOUT = "i/business/staff/logout";                              //登出
    String URL_SWITCH_STORE = "i/business/staff/change_current_shop";           //切换门店
    String URL_CHANGEPASSWORD = "/i/business/staff/changePassword";         //专场拓客功能修改密码
    String URL_GETBACKPWD = "/i/business/staff/getBackPwd";                  //专场拓客功能重置密码
    String URL_REGISTER = "/i/business/staff/register";                         //注册
    String URL_SMSCODE = "/i/business/staff/sendSmsCode";                       //发送验证码
    String URL_RESETPASSWORD = "/i/business/staff/resetPwd";                    //重置密码

    /** --------------------------------------------
     * 我的门店 - 单店商品查询
     */
    String URL_INVENTORY_REPORT = "i/business/inventory/getInventoryReportPrintReport";     //库存结余打印
    // Staff
    String URL_MY_STORE_LIST = "i/business/staff/list_staff_shop";              //我的门店列表

    // 商品信息
    String URL_GOODS_SEARCH = "i/business/goods/searchRichInfo";               //根据商品名称、品类等条件，查询商品列表
    /**
     * Returns goods details without the wc stock data; the info_include_wc variant below adds it.
     */
    String URL_GOODS_INFO = "i/business/goods/info";                            //根据商品条码查询商品详情
    String URL_GET_GOODS_INFO_WC = "i/business/goods/info_include_wc";          //根据商品条码查询商品详情(包含wc存货信息)
    /**
     * Holds the same path as URL_GET_GOODS_INFO_WC, so both names call the same endpoint.
     */
    String URL_REPOSITY_MSG = "i/business/goods/info_include_wc";               //查询商品信息

    /** --------------------------------------------
     *  开放平台  用于开放平台的 搜索商品信息之用
     */
    String URL_GOODS_SEARCH_OPEN  = "i/business/rt_goods/searchRichInfo";               //根据商品名称、品类等条件，查询商品列表
    /**
     * Mirrors URL_GET_GOODS_INFO_WC under the rt_goods prefix used by the open platform calls.
     */
    String URL_GET_GOODS_INFO_WC_OPEN = "i/business/rt_goods/info_include_wc";          //根据商品条码查询商品详情(包含wc存货信息)
    /**
     * ApiService.getPlaceList sends a GET to this path with no parameters.
     */
    String URL_PLACE_LIST = "i/business/warehouse/place_list";                          //获取动态区域信息

    /** --------------------------------------------
     * 我的门店 - 商品详情
     */
    String URL_PRODUCT_DETAILS = "i/manager/warehouse/warehouse_inout_detailInfo";      //根据条码、批次、单据号查询商品进销存信息

    /** --------------------------------------------
     * 切换门店
     */
    String URL_STORE_LIST = "i/business/shop/search_shop";                              //获取门店列表 --- staff

    /** --------------------------------------------
     * 我的
     */
    String URL_UPDATE = "i_/business/sys/version";                                      //获取版本信息

    /** --------------------------------------------
     * 首页
     */
    String URL_GET_HOME_INFO = "i/business/sys/index";      //获取首页指标 ---- staff
    /**
     * Sits under the i/manager prefix, like URL_PRODUCT_DETAILS, while the other home paths use
     * i/business. getSellSum posts a SellDataReq body here.
     */
    String URL_SELL_REAL_DATA = "i/manager/statistics/count_item_value";            //获取指标的销售数据
    String URL_GET_ALL_FUNC = "i/business/sys/funcList";                            //获取全部功能
    String URL_GET_MY_FUNC = "i/business/sys/myMenuList";                           //获取我加入的功能
    /**
     * setFuncStatus sends funcId and a status of 1 (shown) or 0 (hidden) to this path.
     */
    String URL_SET_FUNC_STATUS = "i/business/sys/setMyMenu";                        //设置功能是否展示
    String URL_GET_MSG = "i/business/sys/myUnDoList";                               //获取消息列表

    /** --------------------------------------------
     * 打印
     */
    String URL_PRINT_BILL_1 = "i/business/receipt/getReceiptBillPrint";
    /**
     * The numbered print paths cover receipt, ration receipt, return, transfer, lost and
     * loop-material bills. Their suffix numbers are plain labels and carry no order.
     */
    String URL_PRINT_BILL_2 = "i/business/receipt/getRationReceiptBillPrint";
    String URL_PRINT_BILL_3 = "i/business/return/getReturnPurchaseOutBillPrint";
    String URL_PRINT_BILL_4 = "i/business/return/getReturnRationOutBillPrint";
    String URL_PRINT_BILL_5 = "i/business/transfer/getTransferInPrint";
    String URL_PRINT_BILL_6 = "i/business/lost/getLostBillPrint";
    String URL_PRINT_BILL_7 = "i/business/receipt/getDynamicReceiptBillPrint";
    String URL_PRINT_BILL_8 = "i/business/transfer/getTransferOutPrint";
    String URL_PRINT_BILL_9 = "i/business/loopMaterial/getLoopMaterialInPrint";
    String URL_PRINT_BILL_10 = "i/business/loopMaterial/getLoopMaterialOutPrint";
    /**
     * Records that a bill was printed, separately from fetching its print data.
     */
    String URL_PRINT_BILL_COUNT = "i/business/base/putBillPrintRecord";                 //记录单据打印
    String URL_PRINT_IMAGE = "i/business/priceTag/getTpl";                              //价签模板

    /** --------------------------------------------
     * 调码单
     * */
    String URL_QUERYTRANSCODEBILLSRT= "/i/business/transcode/queryTranscodeBillsRT";        //获取所有正在制单中的调码任务单
    /**
     * The transcode flow in ApiService: list the open bills, create or fetch one bill, check each
     * item against it, then submit.
     */
    String URL_GETTRANSCODEBILLRT = "/i/business/transcode/getTranscodeBillRT";             //创建或获取调码任务单
    String URL_CHECKTRANSCODEBILLITEMRT = "/i/business/transcode/checkTranscodeBillItemRT"; //检验单品的明细
    String URL_SUBMITTRANSCODEBILLRT = "/i/business/transcode/submitTranscodeBillRT";       //提交制单

    /** --------------------------------------------
     * 库存
     * */
    String URL_INFO_INCLUDE = "/i/business/inventory/info_include";                  //获取门店存、退货区、可分货库存信息
    /** --------------------------------------------
     * 盘点
     */
    String URL_QUERYINVENTORYSHELFINFO = "/i/business/inventory/queryInventoryShelfInfo";   //能根据库位代码获取相关的濒临商品信息
}
