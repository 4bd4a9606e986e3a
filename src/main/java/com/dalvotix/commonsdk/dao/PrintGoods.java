package com.dalvotix.commonsdk.dao;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One goods of a page's price-label request. It keeps every field the page sends, and fastjson
 * writes them back unchanged as the body for the price-tag template service.
 */
public class PrintGoods extends LinkedHashMap<String, Object> {

    public PrintGoods(Map<String, Object> fields) {
        super(fields);
    }
}
