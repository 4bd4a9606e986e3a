/*
 * Model for the message screen: each call asks the repository manager for the Retrofit ApiService
 * and returns its message-list request.
 */
package com.dalvotix.android.mvp.model;

import com.company.basesdk.di.scope.ActivityScope;
import com.company.basesdk.integration.IRepositoryManager;
import com.company.basesdk.ui.view.mvp.BaseModel;
import com.dalvotix.android.dao.bean.MsgBean;
import com.dalvotix.android.http.ApiService;
import com.dalvotix.android.http.entity.ListResult;
import com.dalvotix.android.mvp.contract.MessageContract;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * To-do messages, straight from ApiService.
 */
@ActivityScope
public class MessageModel extends BaseModel implements MessageContract.Model {
    @Inject
    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ListResult<MsgBean>> getMsgList() {
        // The Observable is returned as is; threading, lifecycle and error handling are left to
        // the subscriber.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getMsgList();
    }
}
