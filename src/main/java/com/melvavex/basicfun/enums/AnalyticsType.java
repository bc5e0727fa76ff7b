package com.melvavex.basicfun.enums;

/**
 * 方法描述：页面统计的类型
 */
public enum AnalyticsType {
    /**
     * All covers both the time and the page statistics below.
     */
    All,            //全部
    StatisticalTime,    //仅统计时间
    StatisticalPage;    //仅统计页面
}
