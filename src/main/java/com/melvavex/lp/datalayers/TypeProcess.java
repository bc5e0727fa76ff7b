/*
 * Loads commodity category lists, first from a JSON cache and otherwise from BuyService, and hands
 * them out as CategoryTabBean lists through overridable callbacks. Service results are copied into
 * parentlist or sublist, posted to a Handler for delivery, and then written to the cache. Parent
 * categories carry parentId 0 and sub categories carry the requested parent ID. Sub lists get a
 * leading "全部" item with id "-1" before delivery. onCompleted fires after a cache hit, or when the
 * service reports completion.
 */
package com.melvavex.lp.datalayers;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.melvavex.basicfun.RxCache;
import com.melvavex.core.ObjectJudge;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.JsonUtils;
import com.melvavex.lp.beans.commodityType.CommodityTypeItem;
import com.melvavex.lp.beans.commodityType.CommodityTypeListBean;
import com.melvavex.lp.beans.interal.CategoryTabBean;
import com.melvavex.lp.services.BuyService;

import java.util.ArrayList;
import java.util.List;

public class TypeProcess {

    /**
     * Compared against msg.what in handleMessage; only their being distinct matters.
     */
    private int PARENT_TYPES_LOADED = 1101367644;
    private int SUB_TYPES_LOADED = 1176407569;
    /**
     * Parent and sub lists share this one key, so each save overwrites the previous JSON. The
     * cache therefore holds only the most recently fetched list, and a lookup for any other
     * parentId comes back empty and goes to the service again.
     */
    private String CACHE_DATA_KEY = "130129962";

    /**
     * Refilled on each save and handed to the callbacks by reference, so a later save clears a
     * list a subscriber already holds.
     */
    private List<CategoryTabBean> parentlist=new ArrayList<CategoryTabBean>();
    private List<CategoryTabBean> sublist=new ArrayList<CategoryTabBean>();

    protected void onParentTypeCallback(List<CategoryTabBean> list){}
    protected void onSubTypeCallback(List<CategoryTabBean> list){}

    protected void onCompleted(){}

    /**
     * On the network path, onCompleted only fires from the service's completion, not from the save
     * methods.
     */
    private BuyService buyService = new BuyService() {

        @Override
        protected void onRequestCategoryByParentIdSuccessful(CommodityTypeListBean result,int parentId) {
            saveSubListData(result.getCommoditytypelist(),parentId);
        }

        @Override
        protected void onRequestCategorySuccessful(CommodityTypeListBean result) {
            saveParentListData(result.getCommoditytypelist());
        }

        @Override
        protected void onRequestCompleted() {
            TypeProcess.this.onCompleted();
        }
    };

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that created
     * this object. Results are delivered there after the save method has posted its message. The
     * "全部" item is added to sublist only, never to the cached copy.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            CategoryTabBean allitem = new CategoryTabBean();
            allitem.setId("-1");
            allitem.setName("全部");

            if (msg.what == PARENT_TYPES_LOADED) {
                onParentTypeCallback(parentlist);
            } else if (msg.what == SUB_TYPES_LOADED) {
                sublist.add(0,allitem);
                onSubTypeCallback(sublist);
            }

        }
    };

    private void saveParentListData(List<CommodityTypeItem> list)
    {
        try
        {
            // A null or empty result posts nothing, so no type callback fires, and the previous
            // list and cache are kept.
            if(!ObjectJudge.isNullOrEmpty(list))
            {
                List<CategoryTabBean> tempList=new ArrayList<CategoryTabBean>();

                CategoryTabBean temp=null;
                parentlist.clear();
                for(CommodityTypeItem cti:list)
                {
                    temp= new CategoryTabBean();
                    temp.setId(String.valueOf(cti.getId()));
                    temp.setName(cti.getName());
                    temp.setParentId(0);
                    tempList.add(temp);
                    parentlist.add(temp);
                }
                handler.obtainMessage(PARENT_TYPES_LOADED).sendToTarget();
                RxCache.setCacheData(CACHE_DATA_KEY,JsonUtils.toStr(tempList));
            }

        }
        catch(Exception ex)
        {
            Logger.L.error("save parentType data error:", ex);
        }
    }

    private void saveSubListData(List<CommodityTypeItem> list,int parentId)
    {
        try
        {
            if(!ObjectJudge.isNullOrEmpty(list))
            {
                List<CategoryTabBean> tempList=new ArrayList<CategoryTabBean>();

                CategoryTabBean temp=null;

                sublist.clear();
                for(CommodityTypeItem cti:list)
                {
                    temp= new CategoryTabBean();
                    temp.setId(String.valueOf(cti.getId()));
                    temp.setName(cti.getName());
                    temp.setParentId(parentId);
                    tempList.add(temp);
                    sublist.add(temp);
                }
                handler.obtainMessage(SUB_TYPES_LOADED).sendToTarget();

                RxCache.setCacheData(CACHE_DATA_KEY,JsonUtils.toStr(tempList));
            }
        }
        catch(Exception ex)
        {
            Logger.L.error("save region data error:", ex);
        }
    }

    public void requestParentTypeList(Context context)
    {
        // Cached entries with parentId 0 are parent categories; on a hit, both callbacks run on
        // the caller's thread without contacting the service.
        List<CategoryTabBean> list = getTypeListFromDB(0);
        if(!ObjectJudge.isNullOrEmpty(list))
        {
            onParentTypeCallback(list);
            onCompleted();
        }else {
            buyService.RequestCategory(context);
        }
    }

    public void requestSubTypeList(Context context,int parentId) {
        List<CategoryTabBean> list = getTypeListFromDB(parentId);
        // getTypeListFromDB never returns null, so no null check is needed; the "全部" entry goes
        // into this fresh list, not into the cache.
        if (list.size() > 0) {

            CategoryTabBean allitem = new CategoryTabBean();
            allitem.setId("-1");
            allitem.setName("全部");
            list.add(0, allitem);
            onSubTypeCallback(list);
            onCompleted();
        } else {
            Log.i("本地没有数据", ""+ parentId);
            buyService.RequestCategoryByParentId(context, parentId);
        }
    }

    /**
     * Parses the cached JSON and keeps the entries whose parentId equals the argument; a missing
     * or empty cache yields an empty list. For example, a cache of [{id "7", parentId 3}, {id "8",
     * parentId 3}] gives both items for 3 and nothing for 0.
     */
    private List<CategoryTabBean> getTypeListFromDB(int parentId)
    {
        List<CategoryTabBean> lst=new ArrayList<CategoryTabBean>();

        String json= RxCache.getCacheData(CACHE_DATA_KEY);
        List<CategoryTabBean> rawlst= JsonUtils.parseArray(json, CategoryTabBean.class);
        if(!ObjectJudge.isNullOrEmpty(rawlst)) {
            for (CategoryTabBean categoryTabBean : rawlst) {
                if (categoryTabBean.getParentId() == parentId) {
                    lst.add(categoryTabBean);
                }
            }
        }
        return lst;
    }
}
