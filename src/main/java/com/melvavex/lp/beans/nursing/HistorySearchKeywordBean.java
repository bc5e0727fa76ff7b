/*
 * Pairs a search keyword with the time it was searched; the keyword getter returns "" instead of
 * null and stores it.
 */
package com.melvavex.lp.beans.nursing;

/**
 * 
 * @ClassName: HistorySearchKeywordBean
 * @Description:历史搜索关键字
 */
public class HistorySearchKeywordBean {
    private String keyword;   //关键字
    /**
     * Stays 0 until setTimestamp is called.
     */
    private long timestamp;   //搜索时间
    
    
    public String getKeyword() {
        if (keyword == null) {
            keyword = "";
        }
        return keyword;
    }
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
    public long getTimestamp() {
        return timestamp;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
