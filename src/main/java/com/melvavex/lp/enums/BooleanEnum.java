/*
 * Maps the two boolean states to integer codes: TRUE gives 1 and FALSE gives 0.
 */
package com.melvavex.lp.enums;

public enum BooleanEnum {
    TRUE(1),
    FALSE(0);

    private int value = 0;

    private BooleanEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }


}
