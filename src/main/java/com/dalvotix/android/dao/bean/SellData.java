/*
 * Holds four sales figures with getters and setters only: movablePin and passengerFlow as
 * whole-number longs, and itemValue and grossProfitOnSales as doubles.
 */
package com.dalvotix.android.dao.bean;

public class SellData {
    //动销
    private long movablePin;
    //单品销售额
    private double itemValue;

    /**
     * Stored as given; nothing here computes it from itemValue or checks its sign, and it reads
     * 0.0 until set.
     */
    private double grossProfitOnSales;

    private long passengerFlow;

    public long getMovablePin() {
        return movablePin;
    }

    public void setMovablePin(long movablePin) {
        this.movablePin = movablePin;
    }

    public double getItemValue() {
        return itemValue;
    }

    public void setItemValue(double itemValue) {
        this.itemValue = itemValue;
    }

    public double getGrossProfitOnSales() {
        return grossProfitOnSales;
    }

    public void setGrossProfitOnSales(double grossProfitOnSales) {
        this.grossProfitOnSales = grossProfitOnSales;
    }

    public long getPassengerFlow() {
        return passengerFlow;
    }

    public void setPassengerFlow(long passengerFlow) {
        this.passengerFlow = passengerFlow;
    }
}
