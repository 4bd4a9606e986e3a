package com.dalvotix.android.scan;

import com.dalvotix.android.ui.fragment.web.bean.ScanGoodsEntity;

import java.util.List;

/**
 * Goods found for a stocktake scan (data of info_include).
 */
public class GoodsList {

    public List<ScanGoodsEntity> goods;
}
