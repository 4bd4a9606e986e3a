package com.dalvotix.commonsdk.dao;

import java.util.List;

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

    public void setGoodsList(List<PrintGoods> goodsList) {
        this.goodsList = goodsList;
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
