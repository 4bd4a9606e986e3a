/*
 * Holds one print record: the operator's name and job id, the bill's id and type, and a print
 * count, with only getters and setters and no logic.
 */
package com.dalvotix.android.dao.bean;

public class PrintBill {
    private String operator;
    private String operatorJobId;

    private String billId;

    private String billType;

    /**
     * An int that reads 0 until set; nothing here increments it, so callers must set the new count
     * themselves.
     */
    private int printCount;

    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperatorJobId() {
        return operatorJobId;
    }

    public void setOperatorJobId(String operatorJobId) {
        this.operatorJobId = operatorJobId;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }
}
