/*
 * Drives the transcode bill flow for one screen. Each public method takes a request from the view,
 * gets the Observable from the model built in createModel, and subscribes a BaseObserver whose
 * onSuccess turns the BaseHttpResult into one view callback. The two query methods treat a missing
 * result or payload as a failure, while the check and submit methods pass their result on without
 * that test. Network and server failures are reported alike, since isNetWorkError is never read.
 */
package com.dalvotix.android.ui.process_allot.processnet;

import com.dalvotix.android.net.BaseHttpResult;
import com.dalvotix.android.net.BaseObserver;
import com.dalvotix.android.net.RxSchedulers;
import com.dalvotix.android.new_mvp.BasePresenter;
import com.dalvotix.android.ui.process_allot.bean.CheckBillRequest;
import com.dalvotix.android.ui.process_allot.bean.ChilderBillAll;
import com.dalvotix.android.ui.process_allot.bean.TransCodeChilderBean;
import com.dalvotix.android.ui.process_allot.bean.TransCodeRequestBean;
import com.dalvotix.android.ui.process_allot.bean.TranscodeBillBeanList;
import com.dalvotix.android.ui.process_allot.bean.TranscodeBillRequest;

/**
 * Runs each model call through the shared schedulers with the view's lifecycle provider, and
 * reports a refused check through checkBillFailed, every other failure through queryFailed.
 */
public class ProcessNetPresenter extends BasePresenter<ProcessNetContract.Model, ProcessNetContract.View> {

    @Override
    protected ProcessNetContract.Model createModel() {
        return new ProcessNetModel();
    }

    public void queryTranscodeBills(int pageIndex, int pageSize){
        // Pages are requested exactly as given, so the caller supplies each next index itself.
        getModel().queryTranscodeBillsRT(pageIndex, pageSize)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<TranscodeBillBeanList>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<TranscodeBillBeanList> resultData) {
                        // A null result and a null payload both end in queryFailed with a fixed
                        // message. An empty page therefore reaches the view only when the server
                        // sends a payload whose list is empty.
                        if(resultData!=null&&resultData.getData()!=null) {
                            // Only the list field of the page wrapper reaches the view; any other
                            // paging fields are dropped here.
                            getView().getTranscodeBillsRT(resultData.getData().list);
                        }else{
                            getView().queryFailed("返回数据为空");
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg,boolean isNetWorkError) {
                        getView().queryFailed(errorMsg);
                    }
                });
    }

    public void getBillData(TranscodeBillRequest request){
        getModel().getTranscodeBillRT(request)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ChilderBillAll>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<ChilderBillAll> resultData) {
                        if(resultData!=null&&resultData.getData()!=null) {
                            // The whole payload is passed on, unlike the page query, which unwraps
                            // its list.
                            getView().getTranscodeBillRT(resultData.getData());
                        }else{
                            getView().queryFailed("返回数据为空");
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg,boolean isNetWorkError) {
                        getView().queryFailed(errorMsg);
                    }
                });
    }


    public void checkBill(CheckBillRequest request){
        getModel().queryCheckTranscodeBillItemRT(request)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<TransCodeChilderBean>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<TransCodeChilderBean> resultData) {
                        // The payload goes to the view without the empty-data branch the queries
                        // use, so the callback receives whatever getData holds.
                        getView().getCheckTranscodeBillItemRT(resultData.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg,boolean isNetWorkError) {
                        getView().checkBillFailed(errorMsg);
                    }
                });
    }

    public void submitBill(TransCodeRequestBean requestBean){
        getModel().submitBill(requestBean)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult resultData) {
                        // The response body is not inspected; reaching onSuccess alone counts as a
                        // created bill.
                        getView().createBillSuccess();
                    }

                    @Override
                    public void onFailure(String errorMsg,boolean isNetWorkError) {
                        // Submit failures share queryFailed with load failures, so the view cannot
                        // tell them apart by callback.
                        getView().queryFailed(errorMsg);
                    }
                });
    }
}
