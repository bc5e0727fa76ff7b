/*
 * Holds the lower and upper bounds of a valuation as doubles.
 */
package com.melvavex.lp.beans.evaluation;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 估价结果(ypnoauth-all/queryEvaluation)
 */
public class EvaluationBean extends BaseBean {
    /**
     * Both bounds default to 0.0 when absent, and nothing here checks that the lower bound is not
     * above the upper one.
     */
    private double minMoney;    //估价下限
    private double maxMoney;    //估价上限

    public double getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(double minMoney) {
        this.minMoney = minMoney;
    }

    public double getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(double maxMoney) {
        this.maxMoney = maxMoney;
    }
}
