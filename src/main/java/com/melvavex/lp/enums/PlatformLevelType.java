/*
 * Maps platform check levels to int codes: None is 0, Problem is -1, General is 1 and Pay is 3. No
 * constant uses 2, and nothing looks a level up from its code.
 */
package com.melvavex.lp.enums;

/**
 * 程序名称:PlatformLevelType.java
 * 功能说明:平台等级类型
 */
public enum PlatformLevelType {

    /**
     * 未查询
     */
    None(0),


    /**
     * 有问题
     */
    Problem(-1),

    /**
     * 无风险
     */
    General(1),


    /**
     * 请支付
     */
    Pay(3),


    ;

    private int value = 0;

    private PlatformLevelType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }


}
