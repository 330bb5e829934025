/*
 * Stores eight int counters in four pairs named Single, Double, Non and Big, each pair holding a
 * True*Num value and a collect* value; the class only stores and returns them and does no
 * arithmetic between them.
 */
package com.tk.education.model;

import library.model.BaseModel;

public class CollectQuestionModel extends BaseModel {

    public int getTrueSingleNum() {
        return TrueSingleNum;
    }

    public void setTrueSingleNum(int trueSingleNum) {
        TrueSingleNum = trueSingleNum;
    }

    public int getCollectSingle() {
        return collectSingle;
    }

    public void setCollectSingle(int collectSingle) {
        this.collectSingle = collectSingle;
    }

    public int getTrueDoubleNum() {
        return TrueDoubleNum;
    }

    public void setTrueDoubleNum(int trueDoubleNum) {
        TrueDoubleNum = trueDoubleNum;
    }

    public int getCollectDouble() {
        return collectDouble;
    }

    public void setCollectDouble(int collectDouble) {
        this.collectDouble = collectDouble;
    }

    public int getTrueNonNum() {
        return TrueNonNum;
    }

    public void setTrueNonNum(int trueNonNum) {
        TrueNonNum = trueNonNum;
    }

    public int getCollectNon() {
        return collectNon;
    }

    public void setCollectNon(int collectNon) {
        this.collectNon = collectNon;
    }

    public int getCollectBig() {
        return collectBig;
    }

    public void setCollectBig(int collectBig) {
        this.collectBig = collectBig;
    }

    public int getTrueBigNum() {
        return TrueBigNum;
    }

    public void setTrueBigNum(int trueBigNum) {
        TrueBigNum = trueBigNum;
    }

    /**
     * The fields sit below the accessors but start at 0 like any int field, so a counter never set
     * reads as 0 rather than as missing; no rule here ties a True count to its collect count.
     */
    private int TrueSingleNum;
    private int collectSingle;
    private int TrueDoubleNum;
    private int collectDouble;
    private int TrueNonNum;
    private int collectNon;
    private int collectBig;
    private int TrueBigNum;
}
