package com.melvavex.lp.beans.nursing;

/**
 * 
 * @ClassName: BorrowTermMoneyItem
 * @Description:价格梯度项
 */
public class BorrowTermMoneyItem {
    
}
