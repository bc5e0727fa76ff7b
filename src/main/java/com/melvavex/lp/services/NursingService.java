/*
 * Sends the app's nursing, borrow, address, coupon, balance, follow and payment requests and
 * reports each successful response through a protected hook. Each request method first builds a
 * subscriber whose success callback forwards the parsed bean to the matching hook. It then asks
 * RxAPIValidParsing.check whether the call may go ahead, gets the YuPaiAPI interface from the
 * application singleton, wraps that interface's observable with baseConfig, and subscribes. When
 * the check returns false, the method returns without subscribing, so its hook is never reached
 * from that call. Every hook here has an empty body, so a result is dropped unless a subclass
 * overrides the matching hook.
 */
package com.melvavex.lp.services;

import android.content.Context;

import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.basicfun.services.BRSubscriber;
import com.melvavex.basicfun.services.BaseService;
import com.melvavex.basicfun.services.BaseSubscriber;
import com.melvavex.basicfun.services.RxAPIValid;
import com.melvavex.core.utils.NetworkUtils;
import com.melvavex.lp.RxAPIValidParsing;
import com.melvavex.lp.YuPaiApplication;
import com.melvavex.lp.beans.borrow.BuyBorrowBean;
import com.melvavex.lp.beans.nursing.AddAddressBean;
import com.melvavex.lp.beans.nursing.AreaBean;
import com.melvavex.lp.beans.nursing.BatchPayBean;
import com.melvavex.lp.beans.nursing.BorrowTermBean;
import com.melvavex.lp.beans.nursing.HomeEventBean;
import com.melvavex.lp.beans.nursing.MyBalanceBean;
import com.melvavex.lp.beans.nursing.NursingListBean;
import com.melvavex.lp.beans.nursing.NursingListDetailBean;
import com.melvavex.lp.beans.nursing.PreProfitDetailItem;
import com.melvavex.lp.beans.nursing.PreProfitOrderBean;
import com.melvavex.lp.beans.nursing.QueryDictionaryByKeyBean;
import com.melvavex.lp.beans.nursing.SelectAddressBean;
import com.melvavex.lp.beans.nursing.UpdateAddressBean;
import com.melvavex.lp.beans.nursing.VoucherBean;

import rx.Observable;

/**
 * The class can be created directly, but then every response is discarded, because each
 * onRequest...Successful hook below does nothing. A subclass overrides only the hooks whose
 * results it needs and calls the matching request methods. The annotation on each request method
 * carries an API name and network and token flags beside the code that uses them.
 */
public class NursingService extends BaseService {
    /**
     * Called from requestNursingList. reqKey is the second argument the subscriber passes to
     * onSuccessful; that subscriber was built with the caller's reqKey.
     */
    protected void onRequestNursingListSuccessful(NursingListBean nursingListBean, String reqKey) { }

    /**
     * Called from requestNursingDetailList with the detail bean only; the subscriber's message
     * argument is not passed on.
     */
    protected void onRequestNursingListDetailSuccessful(NursingListDetailBean nursingListDetailBean) { }

    /**
     * Called from requestMyBalance; the message argument the subscriber receives is dropped before
     * this hook.
     */
    protected void onRequestMyBalanceSuccessful(MyBalanceBean myBalanceBean) { }

    /**
     * Called from requestUserExpressList, whose subscriber was given the caller's reqKey. The
     * subscriber's second onSuccessful argument arrives here as reqKey.
     */
    protected void onRequestUserExpressListSuccessful(SelectAddressBean selectAddressBean, String reqKey) { }

    /**
     * Called from requestForArea. That method skips the annotation check and does its own
     * connectivity test.
     */
    protected void onRequestForAreaSuccessful(AreaBean areaBean) { }

    /**
     * AddAddressBean is the result type for many calls here besides adding an address: setting
     * defaults, updating addresses, cancelling an investment, both pay-password calls, and all
     * four follow and unfollow calls. Each of these has its own hook.
     */
    protected void onRequestAddUserExpressSuccessful(AddAddressBean addAddressBean) { }

    /**
     * Called from requestSetUserDefExpress after the default address has been set.
     */
    protected void onRequestSetUserDefExpressSuccessful(AddAddressBean addAddressBean) { }

    /**
     * Called from requestGetUserExpressById. It is the only hook that receives an
     * UpdateAddressBean.
     */
    protected void onRequestGetUserExpressByIdSuccessful(UpdateAddressBean updateAddressBean) { }

    /**
     * Called from requestUpdateUserExpress. The result type is shared with the add and set-default
     * calls, but this hook is separate.
     */
    protected void onRequestUpdateUserExpressSuccessful(AddAddressBean addAddressBean) { }

    /**
     * Both requestMyCouponList and requestMyCouponCategoryList feed this one hook, so an override
     * gets VoucherBean from either call. reqKey comes from the subscriber's second onSuccessful
     * argument.
     */
    protected void onRequestMyCouponListSuccessful(VoucherBean voucherBean, String reqKey) { }

    /**
     * Called from requestGetCategoryListByKey, which sends no token.
     */
    protected void onRequestGetCategoryListByKeySuccessful(BorrowTermBean borrowTermBean) { }

    /**
     * Called from requestBorrowDetailsById, which sends no token.
     */
    protected void onRequestBorrowDetailsByIdSuccessful(PreProfitDetailItem preProfitDetailItem) { }

    /**
     * Called from requestBuyBorrow with the order bean that the buy call returns.
     */
    protected void onRequestBuyBorrowSuccessful(PreProfitOrderBean preProfitOrderBean) { }

    /**
     * Called from requestCancelMyInvestment. The result arrives as the shared AddAddressBean type.
     */
    protected void onRequestCancelMyInvestmentSuccessful(AddAddressBean addAddressBean) { }

    /**
     * Called from requestBatchPay once the batch payment response has been parsed.
     */
    protected void onRequestBatchPaySuccessful(BatchPayBean batchPayBean) { }

    /**
     * Called from requestCheckUserPayPwd. The bean is passed as-is; any pass or fail detail must
     * be read from it.
     */
    protected void onRequestCheckUserPayPwdSuccessful(AddAddressBean addAddressBean) { }

    /**
     * Called from requestIsSetPayPwd. It is the only hook reached through a BRSubscriber rather
     * than a BaseSubscriber.
     */
    protected void onRequestIsSetPayPwdSuccessful(AddAddressBean addAddressBean) { }

    /**
     * Called from requestBuyNursing. The result type is BuyBorrowBean, not a nursing-specific
     * bean.
     */
    protected void onRequestBuyNursingSuccessful(BuyBorrowBean buyBorrowBean) { }

    /**
     * Called from requestCommodityByLinkId, which sends no token. It shares HomeEventBean with the
     * user commodity list hook.
     */
    protected void onRequestCommodityByLinkIdSuccessful(HomeEventBean homeEventBean) { }

    /**
     * Called from requestUserInfoCommodityList. It uses the same bean type as
     * onRequestCommodityByLinkIdSuccessful but is a separate hook.
     */
    protected void onRequestUserInfoCommodityListSuccessful(HomeEventBean homeEventBean) { }

    /**
     * Called from requestAttention, the commodity follow call. Its counterpart is
     * onRequestMissAttentionSuccessful.
     */
    protected void onRequestAttentionSuccessful(AddAddressBean addAddressBean) { }

    protected void onRequestMissAttentionSuccessful(AddAddressBean addAddressBean) { }

    /**
     * Called from requestAttentionPeople, the user-to-user follow call. It is kept separate from
     * the commodity follow hook above.
     */
    protected void onRequestAttentionPeopleSuccessful(AddAddressBean addAddressBean) { }

    protected void onRequestMissAttentionPeopleSuccessful(AddAddressBean addAddressBean) { }

    /**
     * Called from requestQueryDictionaryByKey with the dictionary bean for the key that was sent.
     */
    protected void onRequestQueryDictionaryByKeySuccessful(QueryDictionaryByKeyBean queryDictionaryByKeyBean) { }

    /**
     * 通过关键字获取字典
     * @param context
     * @param key
     */
    @RxAPIValid(ApiName = "queryDictionaryByKey", NetworkValid = true, TokenValid = true)
    public void requestQueryDictionaryByKey(Context context,String key){
        // The subscriber is built before the check but subscribed only inside it. If the check
        // fails, this instance is never used and no hook runs.
        BaseSubscriber<QueryDictionaryByKeyBean, NursingService> baseSubscriber = new BaseSubscriber<QueryDictionaryByKeyBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(QueryDictionaryByKeyBean json) {
                onRequestQueryDictionaryByKeySuccessful(json);
            }
        };
        // Receives this service and the expected bean class. A false result skips the whole
        // request, so callers cannot assume the hook will fire.
        if (RxAPIValidParsing.check(this, QueryDictionaryByKeyBean.class)) {
            // The API interface is looked up from the application singleton on every call instead
            // of being kept in a field.
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // Uses the ...Two variant of the dictionary endpoint. The key goes first and the token
            // from getToken goes last.
            Observable<QueryDictionaryByKeyBean> observable = baseConfig(context, serviceAPI.requestQueryDictionaryByKeyTwo(key,getToken()));
            // Subscribing is the final step. From here, the response reaches baseSubscriber and,
            // on success, the hook.
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 关注人
     */
    @RxAPIValid(ApiName = "attentionPeople", NetworkValid = true, TokenValid = true)
    public void requestAttentionPeople(Context context,int uid,int userId){
        // This anonymous subscriber overrides the single-argument onSuccessful, so no message
        // argument reaches onRequestAttentionPeopleSuccessful.
        BaseSubscriber<AddAddressBean, NursingService> baseSubscriber = new BaseSubscriber<AddAddressBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(AddAddressBean json) {
                onRequestAttentionPeopleSuccessful(json);
            }
        };
        // The same gate as in every annotated method: when the check returns false, nothing is
        // subscribed and no follow request is made.
        if (RxAPIValidParsing.check(this, AddAddressBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // uid and userId are both ints passed by position, so they must stay in the order the
            // YuPaiAPI method declares.
            Observable<AddAddressBean> observable = baseConfig(context, serviceAPI.requestAttentionPeople(uid,userId,getToken()));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 取消关注人
     */
    @RxAPIValid(ApiName = "missAttentionPeople", NetworkValid = true, TokenValid = true)
    public void requestMissAttentionPeople(Context context,int uid,int userId){
        // This mirrors requestAttentionPeople; only the endpoint and the hook differ.
        BaseSubscriber<AddAddressBean, NursingService> baseSubscriber = new BaseSubscriber<AddAddressBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(AddAddressBean json) {
                onRequestMissAttentionPeopleSuccessful(json);
            }
        };
        if (RxAPIValidParsing.check(this, AddAddressBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The same two int ids and token, in the same order as the follow call, go to the
            // unfollow endpoint.
            Observable<AddAddressBean> observable = baseConfig(context, serviceAPI.requestMissAttentionPeople(uid,userId,getToken()));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 获取用户商品列表
     */
    @RxAPIValid(ApiName = "getUserInfoCommodityList", NetworkValid = true, TokenValid = true)
    public void requestUserInfoCommodityList(Context context,String userId,int id){
        // userId is a String here while id is an int, unlike the int user ids in the follow calls.
        BaseSubscriber<HomeEventBean, NursingService> baseSubscriber = new BaseSubscriber<HomeEventBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(HomeEventBean json) {
                onRequestUserInfoCommodityListSuccessful(json);
            }
        };
        if (RxAPIValidParsing.check(this, HomeEventBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // Sends the string userId, then the int id, then the token.
            Observable<HomeEventBean> observable = baseConfig(context, serviceAPI.requestUserInfoCommodityList(userId,id,getToken()));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 取消关注
     */
    @RxAPIValid(ApiName = "missAttention", NetworkValid = true, TokenValid = true)
    public void requestMissAttention(Context context,int userId,String commodityId){
        // The unfollow counterpart of requestAttention, with the same parameters. Its result goes
        // to onRequestMissAttentionSuccessful.
        BaseSubscriber<AddAddressBean, NursingService> baseSubscriber = new BaseSubscriber<AddAddressBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(AddAddressBean json) {
                onRequestMissAttentionSuccessful(json);
            }
        };
        if (RxAPIValidParsing.check(this, AddAddressBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The int userId, then the string commodityId, then the token, matching the order used
            // by requestAttention.
            Observable<AddAddressBean> observable = baseConfig(context, serviceAPI.requestMissAttention(userId,commodityId,getToken()));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 关注
     */
    @RxAPIValid(ApiName = "attention", NetworkValid = true, TokenValid = true)
    public void requestAttention(Context context,int userId,String commodityId){
        // The follow call for a commodity. It reports through onRequestAttentionSuccessful, not
        // the people-follow hook.
        BaseSubscriber<AddAddressBean, NursingService> baseSubscriber = new BaseSubscriber<AddAddressBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(AddAddressBean json) {
                onRequestAttentionSuccessful(json);
            }
        };
        if (RxAPIValidParsing.check(this, AddAddressBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // Takes the same argument order as requestMissAttention, so both calls can be changed
            // together.
            Observable<AddAddressBean> observable = baseConfig(context, serviceAPI.requestAttention(userId,commodityId,getToken()));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 根据关联ID获取商品
     */
    @RxAPIValid(ApiName = "getCommodityByLinkId", NetworkValid = true, TokenValid = false)
    public void requestCommodityByLinkId(Context context,String basicId,String follwersId){
        // The annotation sets TokenValid to false for this call, and no token is added to the
        // request below.
        BaseSubscriber<HomeEventBean, NursingService> baseSubscriber = new BaseSubscriber<HomeEventBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(HomeEventBean json) {
                onRequestCommodityByLinkIdSuccessful(json);
            }
        };
        if (RxAPIValidParsing.check(this, HomeEventBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // Only the two ids are sent. Unlike most calls here, getToken is not used.
            Observable<HomeEventBean> observable = baseConfig(context, serviceAPI.requestCommodityByLinkId(basicId,follwersId));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 购买养护
     */
    @RxAPIValid(ApiName = "buyNursing", NetworkValid = true, TokenValid = true)
    public void requestBuyNursing(Context context,String nursingId){
        // This subscriber overrides the two-argument onSuccessful but passes only the bean to the
        // hook.
        BaseSubscriber<BuyBorrowBean, NursingService> baseSubscriber = new BaseSubscriber<BuyBorrowBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(BuyBorrowBean json, String msg) {
                onRequestBuyNursingSuccessful(json);
            }
        };
        if (RxAPIValidParsing.check(this, BuyBorrowBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // Sends the nursing id and the token. The parsed BuyBorrowBean is what
            // onRequestBuyNursingSuccessful receives.
            Observable<BuyBorrowBean> observable = baseConfig(context, serviceAPI.requestBuyNursing(nursingId,getToken()));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 是否设置支付密码
     * @param userId
     */
    @RxAPIValid(ApiName = "isSetPayPwd", NetworkValid = true, TokenValid = true, isApiFailureProcess = true)
    public void requestIsSetPayPwd(Context context,String userId){
        // This is the only method here that uses BRSubscriber and sets isApiFailureProcess to true
        // in its annotation. Changing either one changes this call alone.
        BRSubscriber<AddAddressBean, NursingService> baseSubscriber = new BRSubscriber<AddAddressBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(AddAddressBean json, String msg) {
                onRequestIsSetPayPwdSuccessful(json);
            }
        };
        // The gate is still RxAPIValidParsing.check, even though the subscriber type differs from
        // the rest.
        if (RxAPIValidParsing.check(this, AddAddressBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // userId is sent alongside the token, although the token is also sent on calls that
            // take no user id.
            Observable<AddAddressBean> observable = baseConfig(context, serviceAPI.requestIsSetPayPwd(userId,getToken()));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 校验用户的支付密码是否正确
     * @param payPwd 支付密码
     */
    @RxAPIValid(ApiName = "checkUserPayPwd", NetworkValid = true, TokenValid = true)
    public void requestCheckUserPayPwd(Context context,String payPwd){
        // No local check is done on payPwd. Whatever the caller passes goes straight to the API
        // call below.
        BaseSubscriber<AddAddressBean, NursingService> baseSubscriber = new BaseSubscriber<AddAddressBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(AddAddressBean json, String msg) {
                onRequestCheckUserPayPwdSuccessful(json);
            }
        };
        if (RxAPIValidParsing.check(this, AddAddressBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The password is sent first and the token last. The outcome reaches
            // onRequestCheckUserPayPwdSuccessful only on success.
            Observable<AddAddressBean> observable = baseConfig(context, serviceAPI.requestCheckUserPayPwd(payPwd,getToken()));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 批量支付 接口
     * @param context
     * @param orderIds
     * @param welfareId
     * @param appraisalMethod
     * @param payType
     * @param expressName
     * @param expressPhone
     * @param expressAddress
     * @param isUseBalance
     * @param isCancelPay
     */
    @RxAPIValid(ApiName = "requestBatchPay", NetworkValid = true, TokenValid = true)
    public void requestBatchPay(Context context, String orderIds, String welfareId, String appraisalMethod,
            String payType,String expressName, String expressPhone, String expressAddress,String isUseBalance, String isCancelPay) {
        // All ten inputs are Strings, including isUseBalance and isCancelPay, so flags and ids are
        // passed as text and not checked here.
        BaseSubscriber<BatchPayBean, NursingService> baseSubscriber = new BaseSubscriber<BatchPayBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(BatchPayBean json, String msg) {
                onRequestBatchPaySuccessful(json);
            }
        };
        if (RxAPIValidParsing.check(this, BatchPayBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The arguments are positional and all the same type, so a reordering mistake would
            // still compile. Their order must match the YuPaiAPI declaration, with the token
            // appended last.
            Observable<BatchPayBean> observable = baseConfig(context, serviceAPI.requestBatchPay(orderIds,
                    welfareId, appraisalMethod,payType,expressName, expressPhone, expressAddress ,isUseBalance ,isCancelPay,getToken()));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 撤销我的投资
     * @param systemOrderNumber
     */
    @RxAPIValid(ApiName = "cancelMyInvestment", NetworkValid = true, TokenValid = true)
    public void requestCancelMyInvestment(Context context,String systemOrderNumber){
        // The result arrives as the shared AddAddressBean type and goes to
        // onRequestCancelMyInvestmentSuccessful.
        BaseSubscriber<AddAddressBean, NursingService> baseSubscriber = new BaseSubscriber<AddAddressBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(AddAddressBean json, String msg) {
                onRequestCancelMyInvestmentSuccessful(json);
            }
        };
        if (RxAPIValidParsing.check(this, AddAddressBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable<AddAddressBean> observable = baseConfig(context, serviceAPI.requestCancelMyInvestment(systemOrderNumber,getToken()));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 撤销我的养护
     * @param systemOrderNumber 系统订单编号
     */
    @RxAPIValid(ApiName = "cancelMyNursingById", NetworkValid = true, TokenValid = true)
    public void requestCancelMyNursingById(Context context,String systemOrderNumber){
        // The result is the plain BaseBean. The hook for this call is declared just below the
        // method rather than with the other hooks.
        BaseSubscriber<BaseBean, NursingService> baseSubscriber = new BaseSubscriber<BaseBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean json) {
                onRequestCancelMyNursingByIdSuccessful(json);
            }
        };
        // This is the only call here that uses the one-argument check, with no bean class.
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // Sends the system order number and the token to the nursing cancel endpoint.
            Observable<BaseBean> observable = baseConfig(context, serviceAPI.requestCancelMyNursingById(systemOrderNumber,getToken()));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * Receives the BaseBean from requestCancelMyNursingById. It is empty like the other hooks.
     */
    protected void onRequestCancelMyNursingByIdSuccessful(BaseBean baseBean){ }


    /**
     * 购买借款
     * @param commodityId
     */
    @RxAPIValid(ApiName = "buyBorrow", NetworkValid = true, TokenValid = true)
    public void requestBuyBorrow(Context context,String commodityId){
        // The buy call returns a PreProfitOrderBean, which is the same type
        // onRequestBuyBorrowSuccessful declares.
        BaseSubscriber<PreProfitOrderBean, NursingService> baseSubscriber = new BaseSubscriber<PreProfitOrderBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(PreProfitOrderBean json, String msg) {
                onRequestBuyBorrowSuccessful(json);
            }
        };
        if (RxAPIValidParsing.check(this, PreProfitOrderBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // Sends the commodityId and the token. The annotation marks this call as needing a
            // token.
            Observable<PreProfitOrderBean> observable = baseConfig(context, serviceAPI.requestBuyBorrow(commodityId,getToken()));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 借款详情
     * @param borrowId
     */
    @RxAPIValid(ApiName = "getBorrowDetailsById", NetworkValid = true, TokenValid = false)
    public void requestBorrowDetailsById(Context context,String borrowId){
        // The annotation marks this call TokenValid = false, matching the token-free request
        // below.
        BaseSubscriber<PreProfitDetailItem, NursingService> baseSubscriber = new BaseSubscriber<PreProfitDetailItem, NursingService>(context, this) {
            @Override
            protected void onSuccessful(PreProfitDetailItem json) {
                onRequestBorrowDetailsByIdSuccessful(json);
            }
        };
        if (RxAPIValidParsing.check(this, PreProfitDetailItem.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // Only the borrowId is sent, with no token.
            Observable<PreProfitDetailItem> observable = baseConfig(context, serviceAPI.requestBorrowDetailsById(borrowId));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 根据key获取分类列表数据
     * @param key
     */
    @RxAPIValid(ApiName = "getCategoryListByKey", NetworkValid = true, TokenValid = false)
    public void requestGetCategoryListByKey(Context context,String key){
        // The annotation sets TokenValid to false, and the request below sends only the key.
        BaseSubscriber<BorrowTermBean, NursingService> baseSubscriber = new BaseSubscriber<BorrowTermBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(BorrowTermBean json) {
                onRequestGetCategoryListByKeySuccessful(json);
            }
        };
        if (RxAPIValidParsing.check(this, BorrowTermBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The key is forwarded unchanged. The result is a BorrowTermBean, whatever category
            // the key names.
            Observable<BorrowTermBean> observable = baseConfig(context, serviceAPI.requestGetCategoryListByKey(key));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 我的优惠券
     */
    @RxAPIValid(ApiName = "getMyCouponList", NetworkValid = true, TokenValid = true)
    public void requestMyCouponList(Context context, String status, int pageNumber, int pageSize, String reqKey) {
        // The subscriber is given reqKey at construction. Its second onSuccessful argument is what
        // reaches the hook's reqKey parameter.
        BaseSubscriber<VoucherBean, NursingService> baseSubscriber = new BaseSubscriber<VoucherBean, NursingService>(context, this, reqKey) {
            @Override
            protected void onSuccessful(VoucherBean json, String msg) {
                // The argument named msg here is passed on as the hook's reqKey.
                onRequestMyCouponListSuccessful(json, msg);
            }
        };
        if (RxAPIValidParsing.check(this, VoucherBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // Sends status, page number and page size, then the token. The paging values are not
            // checked here.
            Observable<VoucherBean> observable = baseConfig(context, serviceAPI.requestMyCouponList(status, pageNumber, pageSize,getToken()));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * @param status 状态
     * @param pageNumber 页码
     * @param pageSize 每页数量
     * @param catogory 分类
     * @param productPrice 商品价格
     * @param reqKey
     */
    @RxAPIValid(ApiName = "getMyCouponList", NetworkValid = true, TokenValid = true)
    public void requestMyCouponCategoryList(Context context, String status, int pageNumber, int pageSize, int catogory,double productPrice, String reqKey) {
        // This reports through the same hook as requestMyCouponList and uses the same annotation
        // API name. Only the reqKey given to the subscriber is set per call.
        BaseSubscriber<VoucherBean, NursingService> baseSubscriber = new BaseSubscriber<VoucherBean, NursingService>(context, this, reqKey) {
            @Override
            protected void onSuccessful(VoucherBean json, String msg) {
                onRequestMyCouponListSuccessful(json, msg);
            }
        };
        if (RxAPIValidParsing.check(this, VoucherBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The YuPaiAPI method name is spelled requestMyCouponCatogoryList. The int category
            // and double productPrice come before the token.
            Observable<VoucherBean> observable = baseConfig(context, serviceAPI.requestMyCouponCatogoryList(status, pageNumber, pageSize,catogory,productPrice,getToken()));
            observable.subscribe(baseSubscriber);
        }
    }
    /**
     * 修改用户收货地址
     * @param userId 用户id
     * @param expressId 收货地址id
     * @param expressAddress 收货地址
     * @param name 收货人
     * @param phone 手机号码
     * @param isDefaultAddress 是否默认地址
     */
    @RxAPIValid(ApiName = "setUserDefExpress", NetworkValid = true, TokenValid = true)
    public void requestUpdateUserExpress(Context context, String userId, String expressId, String expressAddress,String name, String phone, String isDefaultAddress) {
        // Updates a stored address by its expressId. The annotation's API name matches
        // requestSetUserDefExpress, but the endpoint called below is different.
        BaseSubscriber<AddAddressBean, NursingService> baseSubscriber = new BaseSubscriber<AddAddressBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(AddAddressBean json, String msg) {
                onRequestUpdateUserExpressSuccessful(json);
            }
        };
        if (RxAPIValidParsing.check(this, AddAddressBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The order is userId, expressId, address, name, phone, isDefaultAddress, then the
            // token. All are Strings, so the compiler cannot catch a swap.
            Observable<AddAddressBean> observable = baseConfig(context, serviceAPI.requestUpdateUserExpress(userId, expressId,expressAddress,name, phone, isDefaultAddress, getToken()));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 获取指定用户地址
     * @param userId 登录用户id
     * @param expressId 收货地址id
     */
    @RxAPIValid(ApiName = "getUserExpressById", NetworkValid = true, TokenValid = true)
    public void requestGetUserExpressById(Context context, String userId, String expressId) {
        // This is the only subscriber typed to UpdateAddressBean. It forwards that bean without
        // the message.
        BaseSubscriber<UpdateAddressBean, NursingService> baseSubscriber = new BaseSubscriber<UpdateAddressBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(UpdateAddressBean json, String msg) {
                onRequestGetUserExpressByIdSuccessful(json);
            }
        };
        if (RxAPIValidParsing.check(this, AddAddressBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // Sends userId and expressId with the token. The parsed UpdateAddressBean flows to
            // onRequestGetUserExpressByIdSuccessful.
            Observable<UpdateAddressBean> observable = baseConfig(context, serviceAPI.requestGetUserExpressById(userId, expressId, getToken()));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 设置用户默认收货地址
     * @param  userId 用户id
     * @param  expressId 选择的收货地址id
     */
    @RxAPIValid(ApiName = "setUserDefExpress", NetworkValid = true, TokenValid = true)
    public void requestSetUserDefExpress(Context context, String userId, String expressId) {
        // Sets the default address. Success reaches onRequestSetUserDefExpressSuccessful.
        BaseSubscriber<AddAddressBean, NursingService> baseSubscriber = new BaseSubscriber<AddAddressBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(AddAddressBean json, String msg) {
                onRequestSetUserDefExpressSuccessful(json);
            }
        };
        if (RxAPIValidParsing.check(this, AddAddressBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // Only the user id, the chosen expressId and the token are sent; the address fields
            // are not resent.
            Observable<AddAddressBean> observable = baseConfig(context, serviceAPI.requestSetUserDefExpress(userId,expressId, getToken()));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 增加用户地址
     * @param userId 登录用户id
     * @param expressAddress 收货地址
     * @param name 收货人
     * @param phone 手机号码
     * @param isDefaultAddress 是否默认地址
     */
    @RxAPIValid(ApiName = "addUserExpress", NetworkValid = true, TokenValid = true)
    public void requestAddUserExpress(Context context, String userId, String expressAddress, String name, String phone,
        String isDefaultAddress) {
        // Adds a new address. No expressId is passed, unlike the update and set-default calls.
        BaseSubscriber<AddAddressBean, NursingService> baseSubscriber = new BaseSubscriber<AddAddressBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(AddAddressBean json, String msg) {
                onRequestAddUserExpressSuccessful(json);
            }
        };
        if (RxAPIValidParsing.check(this, AddAddressBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The order is userId, address, name, phone, isDefaultAddress, then the token.
            Observable<AddAddressBean> observable = baseConfig(context, serviceAPI.requestAddUserExpress(userId, expressAddress, name, phone, isDefaultAddress,
                getToken()));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 获取省市区
     */
    public void requestForArea(Context context) {
        // This method has no @RxAPIValid annotation and does not call RxAPIValidParsing. It tests
        // connectivity itself, and when offline it calls onRequestCompleted instead of sending
        // anything.
        if (!NetworkUtils.isConnected(context)) {
            onRequestCompleted();
        } else {
            // The area call passes no token, so it does not depend on a logged-in user.
            YuPaiAPI yuPaiAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable<AreaBean> observable = baseConfig(context, yuPaiAPI.requestForArea());
            // The subscriber is created inline with two extra string arguments, an empty one and
            // "area". The reqKey delivered to onSuccessful is dropped before the hook.
            observable.subscribe(new BaseSubscriber<AreaBean, NursingService>(context, this, "", "area") {
                @Override protected void onSuccessful(AreaBean areaBean, String reqKey) {
                    onRequestForAreaSuccessful(areaBean);
                }
            });
        }
    }

    /**
     * 用户地址列表
     * @param userId 登录用户id
     * @param reqKey
     * @param pageNumber 页码
     * @param pageSize 每页数量
     */
    @RxAPIValid(ApiName = "getUserExpressList", NetworkValid = true, TokenValid = true)
    public void requestUserExpressList(Context context, String userId, String reqKey ,int pageNumber,int pageSize) {
        // The subscriber is built with the caller's reqKey. The value it passes back as _reqKey
        // goes on to the hook.
        BaseSubscriber<SelectAddressBean, NursingService> baseSubscriber = new BaseSubscriber<SelectAddressBean, NursingService>(context, this, reqKey) {
            @Override protected void onSuccessful(SelectAddressBean json, String _reqKey) {
                onRequestUserExpressListSuccessful(json, _reqKey);
            }
        };
        if (RxAPIValidParsing.check(this, SelectAddressBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The token is the second argument here, before the paging values, unlike most calls,
            // which put it last.
            Observable<SelectAddressBean> observable = baseConfig(context, serviceAPI.requestUserExpressList(userId, getToken(), pageNumber, pageSize));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 获取养护列表
     * @param pageNumber 页码
     * @param pageSize 每页数量
     */
    @RxAPIValid(ApiName = "getNursingList", NetworkValid = true, TokenValid = false)
    public void requestNursingList(Context context ,int pageNumber,int pageSize,String reqKey) {
        // The caller's reqKey goes into the subscriber. The reqKey parameter of onSuccessful
        // shadows the method's own reqKey and is the value forwarded.
        BaseSubscriber<NursingListBean, NursingService> baseSubscriber = new BaseSubscriber<NursingListBean, NursingService>(context, this,reqKey) {
            @Override
            protected void onSuccessful(NursingListBean nursingListBean, String reqKey) {
                onRequestNursingListSuccessful(nursingListBean,reqKey);
            }
        };
        if (RxAPIValidParsing.check(this, NursingListBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // Only the page number and page size are sent. There is no token, matching TokenValid
            // = false.
            Observable<NursingListBean> observable = baseConfig(context, serviceAPI.requestNursingList(pageNumber,pageSize));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 养护详情
     * @param id 养护ID
     */
    @RxAPIValid(ApiName = "getNursingDetailsById", NetworkValid = true, TokenValid = false)
    public void requestNursingDetailList(Context context ,String id) {

        // The message argument is dropped; only the detail bean reaches
        // onRequestNursingListDetailSuccessful.
        BaseSubscriber<NursingListDetailBean, NursingService> baseSubscriber = new BaseSubscriber<NursingListDetailBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(NursingListDetailBean json, String msg) {
                onRequestNursingListDetailSuccessful(json);
            }
        };
        if (RxAPIValidParsing.check(this, NursingListDetailBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // Only the nursing id is sent, without a token, as the annotation's TokenValid = false
            // indicates.
            Observable<NursingListDetailBean> observable = baseConfig(context, serviceAPI.requestNursingDetailList(id));
            observable.subscribe(baseSubscriber);
        }
    }

    /**
     * 获取用户余额
     * @param userId 登录用户id
     */
    @RxAPIValid(ApiName = "getMyBalance", NetworkValid = true, TokenValid = true)
    public void requestMyBalance(Context context ,String userId) {
        // Uses the two-argument onSuccessful and passes only the balance bean to the hook.
        BaseSubscriber<MyBalanceBean, NursingService> baseSubscriber = new BaseSubscriber<MyBalanceBean, NursingService>(context, this) {
            @Override
            protected void onSuccessful(MyBalanceBean myBalanceBean, String msg) {
                onRequestMyBalanceSuccessful(myBalanceBean);
            }
        };
        if (RxAPIValidParsing.check(this, MyBalanceBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // Sends userId and the token. On success, the hook receives the MyBalanceBean.
            Observable<MyBalanceBean> observable = baseConfig(context, serviceAPI.requestMyBalance(userId, getToken()));
            observable.subscribe(baseSubscriber);
        }
    }

}
