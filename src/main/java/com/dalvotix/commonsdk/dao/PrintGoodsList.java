package com.dalvotix.commonsdk.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A page's price-label request (goodsInfo): the goods, the printer kind (typePrice 1 = Bluetooth
 * label printer, else system printing) and the person who prints.
 */
public class PrintGoodsList {

    private int typePrice;
    private String person;
    private List<PrintGoods> goodsList;

    public int getTypePrice() {
        return typePrice;
    }

    public void setTypePrice(int typePrice) {
        this.typePrice = typePrice;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public List<PrintGoods> getGoodsList() {
        return goodsList;
    }

    /**
     * fastjson hands each goods over as a map; it becomes a PrintGoods holding all its fields.
     */
    public void setGoodsList(List<Map<String, Object>> goodsList) {
        this.goodsList = null;
        if (goodsList != null) {
            this.goodsList = new ArrayList<>();
            for (Map<String, Object> goods : goodsList) {
                this.goodsList.add(new PrintGoods(goods));
            }
        }
    }

    /**
     * Copies the printer kind and the person into each goods, so every template request carries
     * them.
     */
    public void setType() {
        if (goodsList == null) {
            return;
        }
        for (PrintGoods goods : goodsList) {
            goods.put("typePrice", typePrice);
            goods.put("person", person);
        }
    }
}
