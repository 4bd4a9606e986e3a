/*
 * Defines the message center's MVP pair: the Model loads the message list, and the View must
 * implement onMsgListBack to receive it, since that callback has no default body.
 */
package com.dalvotix.android.mvp.contract;

import android.app.Activity;

import com.company.basesdk.ui.view.mvp.IModel;
import com.company.basesdk.ui.view.mvp.IRootView;
import com.dalvotix.android.dao.bean.MsgBean;
import com.dalvotix.android.http.entity.ListResult;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 消息中心
 */
public interface MessageContract {
    interface View extends IRootView {
        Activity getActivity();

        void onMsgListBack(ArrayList<MsgBean> data);
    }

    interface Model extends IModel {
        Observable<ListResult<MsgBean>> getMsgList();
    }
}
