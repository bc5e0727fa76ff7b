/*
 * Sends the app's catalogue, commodity, order, upload and profile requests and reports each result
 * through an overridable hook. Every request method gets the service interface from the
 * application singleton, passes the call it builds to baseConfig with the context, and subscribes
 * a BaseSubscriber. That subscriber's onSuccessful forwards the parsed bean to the matching
 * protected on...Successful method. Those methods are empty here, so callers subclass the service
 * and override only the hooks they need. Three annotated methods first pass
 * RxAPIValidParsing.check and send nothing when it returns false. Tokens come either from the user
 * cached in UserDataCache or from the inherited getToken, read at the moment each request is
 * built.
 */
package com.melvavex.lp.services;

import android.content.Context;

import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.basicfun.services.BaseService;
import com.melvavex.basicfun.services.BaseSubscriber;
import com.melvavex.basicfun.services.RxAPIValid;
import com.melvavex.lp.RxAPIValidParsing;
import com.melvavex.lp.YuPaiApplication;
import com.melvavex.lp.beans.UpFileBean;
import com.melvavex.lp.beans.borrow.BuyBorrowBean;
import com.melvavex.lp.beans.brand.BrandListBean;
import com.melvavex.lp.beans.commodity.CommodityDetailBean;
import com.melvavex.lp.beans.commodity.CommodityListByTypeIdBean;
import com.melvavex.lp.beans.commodityCategory.CommodityCategoryListBean;
import com.melvavex.lp.beans.commodityType.CommodityTypeListBean;
import com.melvavex.lp.beans.evaluation.EvaluationBean;
import com.melvavex.lp.beans.mine.UserInfoDetailsBean;
import com.melvavex.lp.beans.nursing.BorrowTermMoneyBean;
import com.melvavex.lp.beans.nursing.PreProfitBean;
import com.melvavex.lp.beans.quality.QualityListBean;
import com.melvavex.lp.caches.UserCacheInfo;
import com.melvavex.lp.caches.UserDataCache;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class BuyService extends BaseService {



    /**
     * Success hooks: the matching request method's subscriber calls each one with the parsed bean.
     * Some also receive the request key or the parent id that the request was made for. Override
     * them in a subclass to consume results; left as is, a result is dropped.
     */
    protected void onRequestCategorySuccessful(CommodityTypeListBean resultBean) {

    }

    protected void onRequestHotCategorySuccessful(CommodityTypeListBean resultBean, String requestKey) {

    }

    protected void onRequestBrandSuccessful(BrandListBean resultBean, String requestKey) {

    }

    protected void onScreenCommoditySuccessful(CommodityListByTypeIdBean resultBean, String requestKey) {

    }

    protected void onRequestCategoryByParentIdSuccessful(CommodityTypeListBean resultBean, int parentId) {

    }

    protected void onRequestCommodityDetailSuccessful(CommodityDetailBean resultBean) {
    }

    protected void onRequestQualityListSuccessful(QualityListBean resultBean) {
    }

    protected void onRequestEvaluationSuccessful(EvaluationBean resultBean) {
    }

    protected void onRequestCategoryByKeySuccessful(CommodityCategoryListBean resultBean) {
    }

    protected void onRequestChannelListSuccessful(CommodityCategoryListBean resultBean) {

    }

    protected void onAttentionCommoditySuccessful(BaseBean resultBean) {

    }

    protected void onCancelAttentionCommoditySuccessful(BaseBean resultBean) {

    }

    protected void onSubmitOrderSuccessful(BuyBorrowBean buyBorrowBean) {

    }

    protected void onReleaseCommoditySuccessful(BaseBean resultBean) {
    }

    protected void onReleaseBorrowCashSuccessful(BaseBean resultBean) {
    }

    protected void onUpLoadFileSuccessful(UpFileBean resultBean, String requestKey) {
    }

    //查询字典表
    protected void onRequestQueryDictionaryByKeySuccessful(BorrowTermMoneyBean borrowTermMoneyBean) {
    }


    //借款订单列表
    protected void onRequestPreprofitListSuccessful(PreProfitBean preProfitBean, String reqKey){
    }
    /**
     * Sends the filter map para unchanged as the borrow-list query. reqKey is handed to the
     * subscriber's constructor, and the key the subscriber reports is forwarded to the hook so
     * several list requests can be told apart. This is the only annotated method in this class
     * marked TokenValid = false.
     */
    @RxAPIValid(ApiName = "getBorrowList", NetworkValid = true, TokenValid = false)
    public void requestPreprofitList(Context context, HashMap<String,String> para, final String reqKey){
        BaseSubscriber<PreProfitBean, BuyService> baseSubscriber = new BaseSubscriber<PreProfitBean, BuyService>(context, this, reqKey) {
            @Override
            protected void onSuccessful(PreProfitBean preProfitBean,String reqKey) {
                onRequestPreprofitListSuccessful(preProfitBean, reqKey);
            }
        };
        // The subscriber is built first but is only subscribed when the check passes; on failure
        // the method returns without sending a request or calling any hook.
        if (RxAPIValidParsing.check(BuyService.this, PreProfitBean.class)) {
            YuPaiAPI serviceAPI=YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable=baseConfig(context,serviceAPI.requestPreProfit(para));
            observable.subscribe(baseSubscriber);
        }
    }

    //用户信息
    protected void onRequestGetUserInfoDetailsSuccessful(UserInfoDetailsBean userInfoDetailsBean){}

    @RxAPIValid(ApiName = "getUserInfoDetails", NetworkValid = true, TokenValid = true)
    public void requestGetUserInfoDetails(Context context, int id,int userid) {
        BaseSubscriber<UserInfoDetailsBean,BuyService> baseSubscriber=new BaseSubscriber<UserInfoDetailsBean, BuyService>(context,this) {
            @Override
            protected void onSuccessful(UserInfoDetailsBean userInfoDetailsBean) {
                onRequestGetUserInfoDetailsSuccessful(userInfoDetailsBean);
            }
        };
        if (RxAPIValidParsing.check(BuyService.this, UserInfoDetailsBean.class)){
            YuPaiAPI serviceAPI=YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // id and userid are sent as given, next to the token of the currently cached user, so
            // the request carries whichever token is cached when the method runs.
            Observable observable=baseConfig(context,serviceAPI.requestGetUserInfoDetails(id, userid, UserDataCache.getCacheUserInfo().getToken()));
            observable.subscribe(baseSubscriber);
        }
    }

    //查询字典表 场景
    @RxAPIValid(ApiName = "queryDictionaryByKey", NetworkValid = true, TokenValid = true)
    public void requestQueryDictionaryByKey(Context context, String keycode) {
        BaseSubscriber<BorrowTermMoneyBean, BuyService> baseSubscriber = new BaseSubscriber<BorrowTermMoneyBean, BuyService>(context, this) {
            @Override
            protected void onSuccessful(BorrowTermMoneyBean borrowTermMoneyBean) {
                onRequestQueryDictionaryByKeySuccessful(borrowTermMoneyBean);
            }
        };
        if (RxAPIValidParsing.check(BuyService.this, BorrowTermMoneyBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // Unlike the method above, the token here comes from the inherited getToken rather
            // than straight from UserDataCache.
            Observable observable = baseConfig(context, serviceAPI.requestQueryDictionaryByKey(keycode, getToken()));
            observable.subscribe(baseSubscriber);
        }
    }


    /**
     * Requests the full commodity type list with no parameters. The hook gets no request key, so
     * concurrent calls can't be told apart by key.
     */
    public void RequestCategory(Context context) {
        YuPaiAPI serviceAPI =YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context,serviceAPI.getTypeList());
        observable.subscribe(new BaseSubscriber<CommodityTypeListBean, BuyService>(context,this) {
            @Override
            protected void onSuccessful(CommodityTypeListBean resultBean,String requestKey) {
                onRequestCategorySuccessful(resultBean);
            }
        });
    }

    /**
     * parentId is captured by the anonymous subscriber and passed back with the result, so the
     * hook knows whose children arrived; calls for 3 and 7 deliver lists tagged 3 and 7 even if
     * they finish in the other order.
     */
    public void RequestCategoryByParentId(Context context, final int parentId) {
        YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context, serviceAPI.getTypeListByParentId(parentId));
        observable.subscribe(new BaseSubscriber<CommodityTypeListBean, BuyService>(context,this) {
            @Override
            protected void onSuccessful(CommodityTypeListBean resultBean) {
                onRequestCategoryByParentIdSuccessful(resultBean, parentId);
            }
        });
    }

    /**
     * Hot type list; unlike RequestCategory, the hook also receives the subscriber's request key.
     */
    public void RequestHotCategory(Context context) {
        YuPaiAPI serviceAPI =YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context,serviceAPI.getHotTypeList());
        observable.subscribe(new BaseSubscriber<CommodityTypeListBean, BuyService>(context,this) {
            @Override
            protected void onSuccessful(CommodityTypeListBean resultBean,String requestKey) {
                onRequestHotCategorySuccessful(resultBean, requestKey);
            }
        });
    }

    public void RequestAllBrand(Context context) {
        YuPaiAPI serviceAPI =YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable=baseConfig(context,serviceAPI.getBrandList());
        observable.subscribe(new BaseSubscriber<BrandListBean, BuyService>(context,this) {
            @Override
            protected void onSuccessful(BrandListBean resultBean,String requestKey) {
                onRequestBrandSuccessful(resultBean, requestKey);
            }
        });
    }

    /**
     * para is forwarded as the search terms. requestKey goes to the subscriber constructor, and
     * the hook receives the key the subscriber reports, letting a caller match filtered result
     * lists to the requests that produced them.
     */
    public void ScreenCommodity(Context context,HashMap<String, String> para,String requestKey) {
        YuPaiAPI serviceAPI =YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable=baseConfig(context,serviceAPI.searchCommodityByTerm(para));
        observable.subscribe(new BaseSubscriber<CommodityListByTypeIdBean, BuyService>(context,this,requestKey) {
            @Override
            protected void onSuccessful(CommodityListByTypeIdBean resultBean,String requestKey) {
                onScreenCommoditySuccessful(resultBean, requestKey);
            }
        });
    }


    public void getCommodityDetail(final Context context,int id){
        YuPaiAPI serviceAPI=YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        // The token is read from the cached user before the request is built and is sent alongside
        // the commodity id.
        String token=UserDataCache.getCacheUserInfo().getToken();
        UserDataCache.getCacheUserInfo().getUserId();
        Observable observable = baseConfig(context, serviceAPI.getCommodityDetail(id,token));
        observable.subscribe(new BaseSubscriber<CommodityDetailBean, BuyService>(context,this) {
            @Override
            protected void onSuccessful(CommodityDetailBean resultBean) {
                onRequestCommodityDetailSuccessful(resultBean);
            }
        });
    }

    public void getQualityList(final Context context){
        YuPaiAPI serviceAPI =YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context,serviceAPI.getQualitiesList());
        observable.subscribe(new BaseSubscriber<QualityListBean, BuyService>(context,this) {
            @Override
            protected void onSuccessful(QualityListBean resultBean) {
                onRequestQualityListSuccessful(resultBean);
            }
        });
    }

    /**
     * Evaluation request driven entirely by para; only the bean reaches the hook, and no request
     * key does.
     */
    public void EvaluateCommodity(Context context,HashMap<String, String> para) {
        YuPaiAPI serviceAPI =YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context,serviceAPI.getEvaluation(para));
        observable.subscribe(new BaseSubscriber<EvaluationBean, BuyService>(context,this) {
            @Override
            protected void onSuccessful(EvaluationBean resultBean,String requestKey) {
                onRequestEvaluationSuccessful(resultBean);
            }
        });
    }

    /**
     * Publishes a consignment. The cached token is sent as a separate argument next to the
     * caller's form map, which this method doesn't modify.
     */
    public void ReleaseCommodity(Context context,HashMap<String, String> para){
        UserCacheInfo userCacheInfo = UserDataCache.getCacheUserInfo();
        String token =userCacheInfo.getToken();
        YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context,serviceAPI.releaseConsignment(token,para));
        observable.subscribe(new BaseSubscriber<BaseBean, BuyService>(context,this) {
            @Override
            protected void onSuccessful(BaseBean resultBean,String requestKey) {
                onReleaseCommoditySuccessful(resultBean);
            }
        });
    }

    /**
     * Same flow as ReleaseCommodity, but it sends the borrow-cash release call and reports to its
     * own hook.
     */
    public void ReleaseBorrowCash(Context context,HashMap<String, String> para){
        UserCacheInfo userCacheInfo = UserDataCache.getCacheUserInfo();
        String token =userCacheInfo.getToken();
        YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context,serviceAPI.releaseBorrowCash(token,para));
        observable.subscribe(new BaseSubscriber<BaseBean, BuyService>(context,this) {
            @Override
            protected void onSuccessful(BaseBean resultBean,String requestKey) {
                onReleaseBorrowCashSuccessful(resultBean);
            }
        });
    }

    /**
     * Multipart upload: para holds the caller's request bodies, and the method adds the cached
     * token as one more part before sending.
     */
    public void upFile(final Context context, Map<String, RequestBody> para, final String requestKey){
        UserCacheInfo userCacheInfo = UserDataCache.getCacheUserInfo();
        String token =userCacheInfo.getToken();
        // The token becomes a plain-text part, so it travels in the same multipart form as the
        // file parts.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), token);
        // This writes into the caller's map and replaces any existing "token" entry, so a map
        // reused across uploads still holds the token afterwards.
        para.put("token",body);
        YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context,serviceAPI.uploadFile(para));
        // requestKey is given to the subscriber so that results from several uploads can be told
        // apart in onUpLoadFileSuccessful.
        observable.subscribe(new BaseSubscriber<UpFileBean, BuyService>(context,this,requestKey) {
            @Override
            protected void onSuccessful(UpFileBean resultBean,String requestKey) {
                onUpLoadFileSuccessful(resultBean, requestKey);
            }
        });
    }

    /**
     * getCategoryListByKey, getCategoryListByKeyTwo and getChannelListByKey send the same
     * getCategoryListByKey call and differ only in which hook gets the result. One screen can
     * therefore load lists for different keys without their results mixing.
     */
    public void getCategoryListByKey(Context context, String key) {
        YuPaiAPI serviceAPI =YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context,serviceAPI.getCategoryListByKey(key));
        observable.subscribe(new BaseSubscriber<CommodityCategoryListBean, BuyService>(context,this) {
            @Override
            protected void onSuccessful(CommodityCategoryListBean resultBean) {
                onRequestCategoryByKeySuccessful(resultBean);
            }
        });
    }
    /**
     * Second entry point to the same call; it reports to onRequestCategoryByKeyTwoSuccessful.
     */
    public void getCategoryListByKeyTwo(Context context, String key) {
        YuPaiAPI serviceAPI =YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context,serviceAPI.getCategoryListByKey(key));
        observable.subscribe(new BaseSubscriber<CommodityCategoryListBean, BuyService>(context,this) {
            @Override
            protected void onSuccessful(CommodityCategoryListBean resultBean) {
                onRequestCategoryByKeyTwoSuccessful(resultBean);
            }
        });
    }
    protected void onRequestCategoryByKeyTwoSuccessful(CommodityCategoryListBean resultBean) {
    }

    /**
     * The same call again, routed to onRequestChannelListSuccessful.
     */
    public void getChannelListByKey(Context context, String key) {
        YuPaiAPI serviceAPI =YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context,serviceAPI.getCategoryListByKey(key));
        observable.subscribe(new BaseSubscriber<CommodityCategoryListBean, BuyService>(context,this) {
            @Override
            protected void onSuccessful(CommodityCategoryListBean resultBean) {
                onRequestChannelListSuccessful(resultBean);
            }
        });
    }

    /**
     * Follows a commodity for the cached user: the token and the user id both come from
     * UserDataCache and are sent with the commodity id.
     */
    public void attentionCommodity(Context context, int commdityId) {
        String token = UserDataCache.getCacheUserInfo().getToken();
        int userId = UserDataCache.getCacheUserInfo().getUserId();
        YuPaiAPI serviceAPI =YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context,serviceAPI.attentionCommodity(token, commdityId, userId));
        observable.subscribe(new BaseSubscriber<BaseBean, BuyService>(context,this) {
            @Override
            protected void onSuccessful(BaseBean resultBean) {
                onAttentionCommoditySuccessful(resultBean );
            }
        });
    }

    public void cancelAttentionCommodity(Context context, int commdityId) {
        YuPaiAPI serviceAPI =YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context,serviceAPI.missAttentionCommodity(commdityId, ""));
        observable.subscribe(new BaseSubscriber<BaseBean, BuyService>(context,this) {
            @Override
            protected void onSuccessful(BaseBean resultBean) {
                onCancelAttentionCommoditySuccessful(resultBean );
            }
        });
    }

    /**
     * Places a buy order. The body map pairs commodityId with the cached user's id as buyerUserId,
     * and the token is sent separately.
     */
    public void submitOrder(Context context, int commodityId){
        UserCacheInfo userCacheInfo = UserDataCache.getCacheUserInfo();
        String token =userCacheInfo.getToken();
        // Values are typed Object, so the int ids are boxed and go in as numbers, unlike the
        // String maps the other request methods take.
        HashMap<String, Object> params = new HashMap<>();
        params.put("commodityId", commodityId);
        params.put("buyerUserId", userCacheInfo.getUserId());
        YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context,serviceAPI.buyCommodity(token,params));
        observable.subscribe(new BaseSubscriber<BuyBorrowBean, BuyService>(context,this) {
            @Override
            protected void onSuccessful(BuyBorrowBean buyBorrowBean) {
                // The returned BuyBorrowBean is handed on as is; whatever follows the order is up
                // to the overriding hook.
                onSubmitOrderSuccessful(buyBorrowBean);
            }
        });
    }

}
