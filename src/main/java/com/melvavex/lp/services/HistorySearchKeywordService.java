/*
 * Keeps the user's search keywords as one JSON array under a fixed RxCache key. save parses the
 * stored array, appends the keyword with the current time if no entry has equal text, and writes
 * the whole array back. findAll parses the array, sorts it newest first and reports at most top
 * entries. deleteAll clears the key. All three report through empty protected hooks and call
 * onCompleted last; save and findAll call it even after an error.
 */
package com.melvavex.lp.services;

import android.content.Context;
import android.text.TextUtils;

import com.melvavex.basicfun.RxCache;
import com.melvavex.core.ObjectJudge;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.JsonUtils;
import com.melvavex.lp.beans.nursing.HistorySearchKeywordBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 历史搜索关键字
 */
public class HistorySearchKeywordService {

    /**
     * All three methods read or write this one key, so the full history is a single cached string.
     */
    private String CACHE_KEY = "821800353";

    public HistorySearchKeywordService() {
    }

    protected void OnRequestSuccessful(List<HistorySearchKeywordBean> lst) {
    }

    protected void OnSaveSuccessful() {
    }

    protected void OnDelSuccessful() {
    }

    protected void onCompleted() {
    }

    /**
     * 保存数据
     */
    public void save(Context context, String keyword) {
        try {
            // An empty or null keyword returns here, but the finally block still calls
            // onCompleted, without OnSaveSuccessful.
            if (TextUtils.isEmpty(keyword)) return;
            List<HistorySearchKeywordBean> lst = new ArrayList<>();
            String hiscache = RxCache.getCacheData(CACHE_KEY);
            boolean flag = true;
            if (!TextUtils.isEmpty(hiscache)) {
                lst = JsonUtils.parseArray(hiscache, HistorySearchKeywordBean.class);
                // A cached string that parses to nothing falls back to a fresh list, so the add
                // below has a list to append to.
                if (!ObjectJudge.isNullOrEmpty(lst)) {
                    for (HistorySearchKeywordBean keywordBean : lst) {
                        // Duplicates are detected by exact text. A repeated search keeps its old
                        // timestamp and doesn't move up in findAll's order, yet the array is still
                        // written back and OnSaveSuccessful still fires.
                        if (TextUtils.equals(keywordBean.getKeyword(), keyword)) {
                            flag = false;
                            break;
                        }
                    }
                } else {
                    lst = new ArrayList<>();
                }
            }
            if (flag) {
                HistorySearchKeywordBean keywordBean = new HistorySearchKeywordBean();
                keywordBean.setKeyword(keyword);
                keywordBean.setTimestamp(System.currentTimeMillis());
                lst.add(keywordBean);
            }
            RxCache.setCacheData(CACHE_KEY, JsonUtils.toStr(lst));
            OnSaveSuccessful();
        } catch (Exception ex) {
            // Any parse or cache failure is logged and skips OnSaveSuccessful.
            Logger.L.error("save history search keyword error:", ex);
        } finally {
            onCompleted();
        }
    }

    /**
     * 查询top记录
     */
    public void findAll(Context context, int top) {
        try {
            List<HistorySearchKeywordBean> lst = new ArrayList<>();
            String hiscache = RxCache.getCacheData(CACHE_KEY);
            if (!TextUtils.isEmpty(hiscache)) {
                List<HistorySearchKeywordBean> mlst = JsonUtils.parseArray(hiscache, HistorySearchKeywordBean.class);
                //默认由近到远时间排序
                Collections.sort(mlst, new Comparator<HistorySearchKeywordBean>() {
                    @Override
                    public int compare(HistorySearchKeywordBean lhs, HistorySearchKeywordBean rhs) {
                        // The arguments are swapped to sort in descending order: timestamps 100,
                        // 300, 200 come out as 300, 200, 100.
                        return Long.compare(rhs.getTimestamp(), lhs.getTimestamp());
                    }
                });
                if (!ObjectJudge.isNullOrEmpty(mlst)) {
                    // count is the smaller of top and the list size: with five entries and top 3,
                    // the three newest are copied. A top of 0 or less leaves count non-positive,
                    // and an empty list is reported.
                    int count = top;
                    if (mlst.size() < top) {
                        count = mlst.size();
                    }
                    for (int i = 0; i < count; i++) lst.add(mlst.get(i));
                }
            }
            // When nothing is cached, this is called with an empty list.
            OnRequestSuccessful(lst);
        } catch (Exception ex) {
            Logger.L.error("get history search keyword error:", ex);
        } finally {
            onCompleted();
        }
    }

    /**
     * 清空记录
     */
    public void deleteAll(Context context) {
        // Not wrapped in try, so a failure in clear propagates and neither hook runs.
        RxCache.clear(CACHE_KEY);
        OnDelSuccessful();
        onCompleted();
    }
}
