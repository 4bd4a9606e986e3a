/*
 * Wraps a list of bills of the element type that the order adapter's setDatas accepts.
 */
package com.dalvotix.android.ui.process_allot.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 加工调拨流程订单列表
 */
public class TranscodeBillBeanList implements Serializable {

    public List<TranscodeBillBean> list;
}
