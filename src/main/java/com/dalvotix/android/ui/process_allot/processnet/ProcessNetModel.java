/*
 * Implements the contract's model by forwarding each call to the HTTP service from RetrofitUtils,
 * with no caching, threading or error handling of its own. The presenter applies schedulers and
 * interprets the results. Each method maps one contract method to one service method with the same
 * argument.
 */
package com.dalvotix.android.ui.process_allot.processnet;

import com.dalvotix.android.net.BaseHttpResult;
import com.dalvotix.android.net.RetrofitUtils;
import com.dalvotix.android.new_mvp.BaseModel;
import com.dalvotix.android.ui.process_allot.bean.CheckBillRequest;
import com.dalvotix.android.ui.process_allot.bean.ChilderBillAll;
import com.dalvotix.android.ui.process_allot.bean.TransCodeChilderBean;
import com.dalvotix.android.ui.process_allot.bean.TransCodeRequestBean;
import com.dalvotix.android.ui.process_allot.bean.TranscodeBillBeanList;
import com.dalvotix.android.ui.process_allot.bean.TranscodeBillRequest;

import io.reactivex.Observable;

public class ProcessNetModel extends BaseModel implements ProcessNetContract.Model {
    @Override
    public Observable<BaseHttpResult<TranscodeBillBeanList>> queryTranscodeBillsRT(int page, int pageSize){
        // No range check is made on the page index or size here.
        return RetrofitUtils.getHttpService().queryTranscodeBillsRT(page, pageSize);
    }

    @Override
    public Observable<BaseHttpResult<ChilderBillAll>> getTranscodeBillRT(TranscodeBillRequest request) {
        return RetrofitUtils.getHttpService().getTranscodeBillRT(request);
    }

    @Override
    public Observable<BaseHttpResult<TransCodeChilderBean>> queryCheckTranscodeBillItemRT(CheckBillRequest request) {
        // The contract's query name maps onto the service's check method, so renaming either side
        // must keep this pairing.
        return RetrofitUtils.getHttpService().checkTranscodeBillItemRT(request);
    }

    @Override
    public Observable<BaseHttpResult> submitBill(TransCodeRequestBean transCodeRequestBean) {
        return RetrofitUtils.getHttpService().submitBill(transCodeRequestBean);
    }
}
