/*
 * Declares both sides of the transcode bill screens. The model returns Observables that each wrap
 * a typed payload in BaseHttpResult, and the view receives results through callbacks. A presenter
 * subscribes to the model's Observables and turns each success or failure into one view callback,
 * so a screen implements only View and never touches the network layer.
 */
package com.dalvotix.android.ui.process_allot.processnet;

import com.dalvotix.android.net.BaseHttpResult;
import com.dalvotix.android.new_mvp.IModel;
import com.dalvotix.android.new_mvp.IView;
import com.dalvotix.android.ui.process_allot.bean.CheckBillRequest;
import com.dalvotix.android.ui.process_allot.bean.ChilderBillAll;
import com.dalvotix.android.ui.process_allot.bean.TransCodeChilderBean;
import com.dalvotix.android.ui.process_allot.bean.TransCodeRequestBean;
import com.dalvotix.android.ui.process_allot.bean.TranscodeBillBean;
import com.dalvotix.android.ui.process_allot.bean.TranscodeBillBeanList;
import com.dalvotix.android.ui.process_allot.bean.TranscodeBillRequest;

import io.reactivex.Observable;

import java.util.List;

public interface ProcessNetContract {
    interface Model extends IModel {
        /**
         * Page index and size are handed on unchanged. The page result carries the list that the
         * view later receives.
         */
        Observable<BaseHttpResult<TranscodeBillBeanList>> queryTranscodeBillsRT(int pageIndex, int pageSize);
        Observable<BaseHttpResult<ChilderBillAll>> getTranscodeBillRT(TranscodeBillRequest request);
        Observable<BaseHttpResult<TransCodeChilderBean>> queryCheckTranscodeBillItemRT(CheckBillRequest request);
        /**
         * Uses a raw BaseHttpResult because a submit carries no typed payload, so callers learn
         * only success or failure.
         */
        Observable<BaseHttpResult> submitBill(TransCodeRequestBean transCodeRequestBean);
    }

    interface View extends IView {
        /**
         * Every callback has an empty default (a refused check falls back to queryFailed), so a
         * screen overrides only the results it handles.
         */
        default void getTranscodeBillsRT(List<TranscodeBillBean> transcodeBillBeanList){}
        default void getCheckTranscodeBillItemRT(TransCodeChilderBean transCodeChilderBean){}
        default void getTranscodeBillRT(ChilderBillAll childrenBillAll){}
        default void queryFailed(String errorMessage){}
        default void checkBillFailed(String errorMessage){queryFailed(errorMessage);}
        default void createBillSuccess(){}
    }
}
