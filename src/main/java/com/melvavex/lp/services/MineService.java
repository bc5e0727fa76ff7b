/*
 * Sends the signed-in user's account requests (orders, consignments, nursing, borrowing,
 * investments, addresses, balance and payment password) to the server, and hands each decoded
 * response to a protected callback. Most public methods follow one path. Each builds an anonymous
 * BaseSubscriber whose onSuccessful forwards the bean to a matching empty hook, then asks
 * RxAPIValidParsing.check whether to continue. If so, it gets the YuPaiAPI proxy from the
 * application singleton, wraps the call with baseConfig and subscribes. The hooks do nothing here,
 * so an override must supply any reaction to a result. Paged list calls carry a caller-chosen
 * reqKey through to their hook.
 */
package com.melvavex.lp.services;

import android.content.Context;

import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.basicfun.services.BaseService;
import com.melvavex.basicfun.services.BaseSubscriber;
import com.melvavex.basicfun.services.RxAPIValid;
import com.melvavex.lp.RxAPIValidParsing;
import com.melvavex.lp.YuPaiApplication;
import com.melvavex.lp.beans.commodity.CommodityDetailBean;
import com.melvavex.lp.beans.mine.ExpressAddressDetailBean;
import com.melvavex.lp.beans.mine.FinancialDetailListBean;
import com.melvavex.lp.beans.mine.MyAllOrderListBean;
import com.melvavex.lp.beans.mine.MyBalanceBean;
import com.melvavex.lp.beans.mine.MyBorrowDetailBean;
import com.melvavex.lp.beans.mine.MyCollectCommodityListBean;
import com.melvavex.lp.beans.mine.MyCollextUsersBean;
import com.melvavex.lp.beans.mine.MyConsignmentDetailsBean;
import com.melvavex.lp.beans.mine.MyConsignmentListBean;
import com.melvavex.lp.beans.mine.MyInvestmentDetailBean;
import com.melvavex.lp.beans.mine.MyInvestmentListBean;
import com.melvavex.lp.beans.mine.MyNurstingListBean;
import com.melvavex.lp.beans.mine.MyNurtingDetailsBeam;
import com.melvavex.lp.beans.mine.MyOrderDetailsBean;
import com.melvavex.lp.beans.mine.MyPrepareSellListBean;
import com.melvavex.lp.beans.mine.PublishConsignmentBean;
import com.melvavex.lp.beans.mine.RechargeBean;
import com.melvavex.lp.beans.mine.ReturnMoneyBean;
import com.melvavex.lp.beans.mine.UserExpressListBean;
import com.melvavex.lp.beans.mine.UserMessageListBean;
import com.melvavex.lp.beans.mine.YuPaiAddressBean;
import com.melvavex.lp.beans.nursing.BatchPayBean;
import com.melvavex.lp.caches.UserDataCache;

import java.util.HashMap;

import rx.Observable;

/**
 * 我的页面个人信息服务类
 */
public class MineService extends BaseService {

    /**
     * Empty success hook for getMyCollectCommodity. It receives the decoded favourites list and
     * the reqKey that arrived in the subscriber's onSuccessful. The base class drops the result,
     * so a subclass must override this to use it.
     */
    protected void MyCollectCommoditySuccessful(MyCollectCommodityListBean resultBean, String reqKey) {
    }

    /**
     * Empty success hook reached only from requestAttentionList, with the MyCollextUsersBean page
     * and the reqKey. Nothing happens on success unless it is overridden.
     */
    protected void onRequestAttentionListSuccessful(MyCollextUsersBean resultBean, String reqKey) {
    }

    /**
     * Sends the caller's params map as it is through api.getMyCollectCommodity. Unlike the other
     * list requests, this method appends no token itself, and paging values are not separate
     * arguments. Whatever the server needs must already be in the map.
     */
    @RxAPIValid(ApiName = "getMyCollectCommodity", NetworkValid = true, TokenValid = true)
    public void getMyCollectCommodity(Context context, HashMap<String, Object> params, String reqKey) {
        // The caller's reqKey goes into the subscriber's constructor. The reqKey that comes back
        // in onSuccessful is forwarded untouched, so one override can serve several lists that
        // were requested under different keys.
        BaseSubscriber<MyCollectCommodityListBean, MineService> subscriber = new BaseSubscriber<MyCollectCommodityListBean, MineService>(context, this, reqKey) {
            @Override
            protected void onSuccessful(MyCollectCommodityListBean myCollectCommodityBean, String reqKey) {
                MyCollectCommoditySuccessful(myCollectCommodityBean, reqKey);
            }
        };
        // The request is built and sent only when the check returns true. On false the method
        // returns quietly: no network call is made and no hook runs. This form of the check is
        // given the expected response class along with this service.
        if (RxAPIValidParsing.check(this, MyCollectCommodityListBean.class)) {
            // The API proxy is looked up from the application instance on every call. The service
            // keeps no field for it, so each request method works on its own.
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The API method only describes the call. The request runs when subscribe is called on
            // the next line, after baseConfig has wrapped the observable with the context.
            // Skipping subscribe would mean nothing is sent.
            Observable observable = baseConfig(context, api.getMyCollectCommodity(params));
            observable.subscribe(subscriber);
        }
    }

    /**
     * Sends follwersId, pageNum and pageSize straight to api.requestAttention, with getToken()
     * appended last. For example, asking for page 1 with 20 rows sends (follwersId, 1, 20, token).
     * The reply is decoded as MyCollextUsersBean.
     */
    @RxAPIValid(ApiName = "getMyCollextUsers", NetworkValid = true, TokenValid = true)
    public void requestAttentionList(Context context, String follwersId, int pageNum, int pageSize, String reqKey) {
        BaseSubscriber<MyCollextUsersBean, MineService> subscriber = new BaseSubscriber<MyCollextUsersBean, MineService>(context, this, reqKey) {
            @Override
            protected void onSuccessful(MyCollextUsersBean myCollextUsersBean, String reqKey) {
                onRequestAttentionListSuccessful(myCollextUsersBean, reqKey);
            }
        };
        // The same gate as the other list calls, checked here against MyCollextUsersBean before
        // anything is sent.
        if (RxAPIValidParsing.check(this, MyCollextUsersBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // Every argument is passed without changes or range checks. A zero or negative page
            // value reaches the server as it is.
            Observable observable = baseConfig(context, api.requestAttention(follwersId, pageNum, pageSize, getToken()));
            observable.subscribe(subscriber);
        }
    }

    /**
     * Lists the user's purchase orders. The status string and both paging values pass through
     * unchanged, followed by the token. The reply goes to onRequestMyOrderListSuccessful together
     * with the reqKey.
     */
    @RxAPIValid(ApiName = "myBuyingList", NetworkValid = true, TokenValid = true)
    public void requestMyOrderList(Context context, String status, int pageNumber, int pageSize, String reqKey) {
        BaseSubscriber<MyAllOrderListBean, MineService> subscriber = new BaseSubscriber<MyAllOrderListBean, MineService>(context, this, reqKey) {
            @Override
            protected void onSuccessful(MyAllOrderListBean myAllOrderListBean, String reqKey) {
                onRequestMyOrderListSuccessful(myAllOrderListBean, reqKey);
            }
        };
        if (RxAPIValidParsing.check(this, MyAllOrderListBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // pageNumber and pageSize are not validated here. For example, pageNumber 3 with
            // pageSize 10 sends exactly 3 and 10, and any limit belongs to the server.
            Observable observable = baseConfig(context, api.requestMyOrderList(status, pageNumber, pageSize, getToken()));
            observable.subscribe(subscriber);
        }
    }

    /**
     * 获取用户消息列表
     */
    @RxAPIValid(ApiName = "getUserMessage", NetworkValid = true, TokenValid = true)
    public void requestGetUserMessage(Context context, int pageNumber, int pageSize, String reqKey) {
        // Same paged pattern as the order list, but without a status filter. Only pageNumber,
        // pageSize and the token are sent.
        BaseSubscriber<UserMessageListBean, MineService> subscriber = new BaseSubscriber<UserMessageListBean, MineService>(context, this, reqKey) {
            @Override
            protected void onSuccessful(UserMessageListBean userMessageListBean, String reqKey) {
                onRequestGetUserMessageSuccessful(userMessageListBean, reqKey);
            }
        };
        // Gate checked against UserMessageListBean. When it fails, no message page is requested,
        // and the caller gets no callback to learn that.
        if (RxAPIValidParsing.check(this, UserMessageListBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The token comes from getToken() at call time, so it reflects whatever BaseService
            // holds when this line runs.
            Observable observable = baseConfig(context, api.requestGetUserMessage(pageNumber, pageSize, getToken()));
            observable.subscribe(subscriber);
        }
    }

    /**
     * Empty success hook for requestGetUserMessage, which receives the message page and the
     * reqKey. A screen that pages through messages can use the key to tell a first load from a
     * later page.
     */
    protected void onRequestGetUserMessageSuccessful(UserMessageListBean userMessageListBean, String reqKey) {
    }

    /**
     * Empty success hook for requestMyOrderList, which receives the order page and the reqKey from
     * the subscriber.
     */
    protected void onRequestMyOrderListSuccessful(MyAllOrderListBean myAllOrderListBean, String reqKey) {
    }

    /**
     * Lists consignments. The type string is sent in the position other list calls use for status,
     * followed by pageNumber, pageSize and the token. The page goes to
     * onRequestConsignmentListSuccessful with the reqKey.
     */
    @RxAPIValid(ApiName = "myConsignmentList", NetworkValid = true, TokenValid = true)
    public void requestConsignmentList(Context context, String type, int pageNumber, int pageSize, String reqKey) {
        BaseSubscriber<MyConsignmentListBean, MineService> subscriber = new BaseSubscriber<MyConsignmentListBean, MineService>(context, this, reqKey) {
            @Override
            protected void onSuccessful(MyConsignmentListBean myConsignmentListBean, String reqKey) {
                onRequestConsignmentListSuccessful(myConsignmentListBean, reqKey);
            }
        };
        if (RxAPIValidParsing.check(this, MyConsignmentListBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The type value is forwarded without checks, so an empty or unknown type is sent to
            // the server as it is.
            Observable observable = baseConfig(context, api.requestConsignmentList(type, pageNumber, pageSize, getToken()));
            observable.subscribe(subscriber);
        }
    }

    /**
     * Lists nursing orders by status and page. The reply is decoded as MyNurstingListBean and
     * reported through onRequestNurstingListSuccessful, so that spelling must match in any
     * override.
     */
    @RxAPIValid(ApiName = "myNursingList", NetworkValid = true, TokenValid = true)
    public void requestMyNursingList(Context context, String status, int pageNumber, int pageSize, String reqKey) {
        BaseSubscriber<MyNurstingListBean, MineService> subscriber = new BaseSubscriber<MyNurstingListBean, MineService>(context, this, reqKey) {
            @Override
            protected void onSuccessful(MyNurstingListBean myNurstingListBean, String reqKey) {
                onRequestNurstingListSuccessful(myNurstingListBean, reqKey);
            }
        };
        if (RxAPIValidParsing.check(this, MyNurstingListBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The API method is requestNurstingList, with the same argument order as the other
            // list calls: status, pageNumber, pageSize, token.
            Observable observable = baseConfig(context, api.requestNurstingList(status, pageNumber, pageSize, getToken()));
            observable.subscribe(subscriber);
        }
    }

    /**
     * The borrow list is decoded into MyPrepareSellListBean and reported through
     * onRequestPrepareSellListSuccessful, not through a borrow-named hook. Code that wants
     * borrow-list results must override that hook.
     */
    @RxAPIValid(ApiName = "myBorrowList", NetworkValid = true, TokenValid = true)
    public void requestMyBorrowList(Context context, String status, int pageNumber, int pageSize, String reqKey) {
        BaseSubscriber<MyPrepareSellListBean, MineService> subscriber = new BaseSubscriber<MyPrepareSellListBean, MineService>(context, this, reqKey) {
            @Override
            protected void onSuccessful(MyPrepareSellListBean myPrepareSellListBean, String reqKey) {
                onRequestPrepareSellListSuccessful(myPrepareSellListBean, reqKey);
            }
        };
        if (RxAPIValidParsing.check(this, MyPrepareSellListBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // Calls api.requestmyBorrowList in lower camel case. The status and paging values pass
            // through unchanged, then the token.
            Observable observable = baseConfig(context, api.requestmyBorrowList(status, pageNumber, pageSize, getToken()));
            observable.subscribe(subscriber);
        }
    }

    /**
     * Fetches one borrow record by its int id. The subscriber is built without a reqKey but still
     * overrides the two-argument onSuccessful, so the reqKey handed to
     * onRequestMyBorrowDetailSuccessful is whatever BaseSubscriber supplies.
     */
    @RxAPIValid(ApiName = "getMyBorrowDetailsById", NetworkValid = true, TokenValid = true)
    public void requestMyBorrowDetail(Context context, int id) {
        BaseSubscriber<MyBorrowDetailBean, MineService> subscriber = new BaseSubscriber<MyBorrowDetailBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(MyBorrowDetailBean myBorrowDetailBean, String reqKey) {
                onRequestMyBorrowDetailSuccessful(myBorrowDetailBean, reqKey);
            }
        };
        if (RxAPIValidParsing.check(this, MyBorrowDetailBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The id travels as an int here, whereas the nursing detail calls below take a String
            // id.
            Observable observable = baseConfig(context, api.getMyBorrowDetails(id, getToken()));
            observable.subscribe(subscriber);
        }
    }

    /**
     * Fetches one purchase order by its system order number. This method and
     * requestBuyingDetailsByIdTwo share the annotation, the bean type and the hook. They differ
     * only in which API method they call, so the hook cannot tell which endpoint answered.
     */
    @RxAPIValid(ApiName = "myBuyingDetailsById", NetworkValid = true, TokenValid = true)
    public void requestBuyingDetailsById(Context context, String systemOrderNumber) {
        // This subscriber overrides the one-argument onSuccessful, so no reqKey reaches
        // onRequestMyBuyingDetailsByIdSuccessful.
        BaseSubscriber<MyOrderDetailsBean, MineService> subscriber = new BaseSubscriber<MyOrderDetailsBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(MyOrderDetailsBean myOrderDetailsBean) {
                onRequestMyBuyingDetailsByIdSuccessful(myOrderDetailsBean);
            }
        };
        if (RxAPIValidParsing.check(this, MyOrderDetailsBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The systemOrderNumber string is sent as it is with the token; nothing here trims it
            // or checks it for empty.
            Observable observable = baseConfig(context, api.getMyBuyingDetailsById(systemOrderNumber, getToken()));
            observable.subscribe(subscriber);
        }
    }

    /**
     * Identical to requestBuyingDetailsById except at the API call. The decoded MyOrderDetailsBean
     * goes to the same hook, so changing that hook affects both variants.
     */
    @RxAPIValid(ApiName = "myBuyingDetailsById", NetworkValid = true, TokenValid = true)
    public void requestBuyingDetailsByIdTwo(Context context, String systemOrderNumber) {
        BaseSubscriber<MyOrderDetailsBean, MineService> subscriber = new BaseSubscriber<MyOrderDetailsBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(MyOrderDetailsBean myOrderDetailsBean) {
                onRequestMyBuyingDetailsByIdSuccessful(myOrderDetailsBean);
            }
        };
        if (RxAPIValidParsing.check(this, MyOrderDetailsBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The only line that differs from the first variant: it calls
            // getMyBuyingDetailsByIdTwo instead of getMyBuyingDetailsById.
            Observable observable = baseConfig(context, api.getMyBuyingDetailsByIdTwo(systemOrderNumber, getToken()));
            observable.subscribe(subscriber);
        }
    }

    /**
     * Shared empty success hook for both buying-detail requests. It gets only the bean, with no
     * key saying which request produced it.
     */
    protected void onRequestMyBuyingDetailsByIdSuccessful(MyOrderDetailsBean myOrderDetailsBean) {
    }

    /**
     * Fetches nursing details by a String id. It pairs with requestMyNursingDetailsTwo: both
     * decode MyNurtingDetailsBeam and report to onRequestMyNursingDetailsSuccessful.
     */
    @RxAPIValid(ApiName = "myNursingDetailsById", NetworkValid = true, TokenValid = true)
    public void requestMyNursingDetails(Context context, String id) {
        BaseSubscriber<MyNurtingDetailsBeam, MineService> subscriber = new BaseSubscriber<MyNurtingDetailsBeam, MineService>(context, this) {
            @Override
            protected void onSuccessful(MyNurtingDetailsBeam myNurtingDetailsBeam) {
                onRequestMyNursingDetailsSuccessful(myNurtingDetailsBeam);
            }
        };
        if (RxAPIValidParsing.check(this, MyNurtingDetailsBeam.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // Uses api.getNursingDetails. The second variant differs only by calling
            // getNursingDetailsTwo.
            Observable observable = baseConfig(context, api.getNursingDetails(id, getToken()));
            observable.subscribe(subscriber);
        }
    }

    /**
     * Same annotation, bean and hook as requestMyNursingDetails. Only the endpoint method differs,
     * so the callback cannot tell the two replies apart.
     */
    @RxAPIValid(ApiName = "myNursingDetailsById", NetworkValid = true, TokenValid = true)
    public void requestMyNursingDetailsTwo(Context context, String id) {
        BaseSubscriber<MyNurtingDetailsBeam, MineService> subscriber = new BaseSubscriber<MyNurtingDetailsBeam, MineService>(context, this) {
            @Override
            protected void onSuccessful(MyNurtingDetailsBeam myNurtingDetailsBeam) {
                onRequestMyNursingDetailsSuccessful(myNurtingDetailsBeam);
            }
        };
        if (RxAPIValidParsing.check(this, MyNurtingDetailsBeam.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.getNursingDetailsTwo(id, getToken()));
            observable.subscribe(subscriber);
        }
    }

    /**
     * Shared empty success hook for both nursing-detail requests. It receives the
     * MyNurtingDetailsBeam alone.
     */
    protected void onRequestMyNursingDetailsSuccessful(MyNurtingDetailsBeam myNurtingDetailsBeam) {
    }

    /**
     * Submits shipping details for the record with the given int id: express number and merchant,
     * plus the return address, name and phone. The reply is a plain BaseBean passed to
     * onAuthenticateSuccessful.
     */
    @RxAPIValid(ApiName = "authenticate", NetworkValid = true, TokenValid = true)
    public void requestAuthenticate(Context context, int id, String expressNumber, String expressMerchant,
                                    String backExpressAddress, String backExpressName, String backExpressPhone) {
        BaseSubscriber<BaseBean, MineService> subscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean baseBean) {
                onAuthenticateSuccessful(baseBean);
            }
        };
        // Uses the one-argument check, so no response class is supplied for this request.
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The six values reach getAuthenticate in the same order as this method's parameters,
            // followed by the token. Reordering the parameters here without changing the API call
            // would silently swap fields.
            Observable observable = baseConfig(context, api.getAuthenticate(id, expressNumber, expressMerchant,
                    backExpressAddress, backExpressName, backExpressPhone, getToken()));
            observable.subscribe(subscriber);
        }
    }

    /**
     * Sends only the token. The answer comes back as a generic BaseBean for
     * isSetWithdrawalsAccountNumberSuccessful, since no dedicated bean type is decoded.
     */
    @RxAPIValid(ApiName = "isSetWithdrawalsAccountNumber", NetworkValid = true, TokenValid = true)
    public void isSetWithdrawalsAccountNumber(Context context) {
        BaseSubscriber<BaseBean, MineService> subscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean baseBean) {
                isSetWithdrawalsAccountNumberSuccessful(baseBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // No other argument is needed: the server identifies the user from the token alone.
            Observable observable = baseConfig(context, api.isSetWithdrawalsAccountNumber(getToken()));
            observable.subscribe(subscriber);
        }
    }

    /**
     * Empty success hook for isSetWithdrawalsAccountNumber. Whatever the answer is, it is carried
     * inside the BaseBean fields.
     */
    protected void isSetWithdrawalsAccountNumberSuccessful(BaseBean baseBean) {
    }

    /**
     * Empty success hook for requestAuthenticate.
     */
    protected void onAuthenticateSuccessful(BaseBean baseBean) {
    }

    /**
     * Empty success hook for requestMyBorrowDetail. It receives the borrow bean and the reqKey
     * supplied by the subscriber.
     */
    protected void onRequestMyBorrowDetailSuccessful(MyBorrowDetailBean myBorrowDetailBean, String reqKey) {
    }

    /**
     * Cancels a borrow by its int id and reports to onCancelMyBorrowSuccessful.
     * getCancelMyBorrowById further down carries the same ApiName, but takes a String id, calls
     * requestcancelMyBorrowById and reports to a different hook.
     */
    @RxAPIValid(ApiName = "cancelMyBorrowById", NetworkValid = true, TokenValid = true)
    public void requestCancelMyBorrowById(Context context, int borrowId) {
        BaseSubscriber<BaseBean, MineService> subscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean baseBean) {
                onCancelMyBorrowSuccessful(baseBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The borrowId goes to getCancelMyBorrowById on the API together with the token.
            Observable observable = baseConfig(context, api.getCancelMyBorrowById(borrowId, getToken()));
            observable.subscribe(subscriber);
        }
    }

    /**
     * Sends the int argument named borrowId to getrefundMyBuyingById with the token. Success goes
     * to onRefundMyBuyingByIdSuccessful.
     */
    @RxAPIValid(ApiName = "refundMyBuyingById", NetworkValid = true, TokenValid = true)
    public void requestRefundMyBuyingById(Context context, int borrowId) {
        BaseSubscriber<BaseBean, MineService> subscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean baseBean) {
                onRefundMyBuyingByIdSuccessful(baseBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.getrefundMyBuyingById(borrowId, getToken()));
            observable.subscribe(subscriber);
        }
    }

    /**
     * Empty success hook for requestRefundMyBuyingById.
     */
    protected void onRefundMyBuyingByIdSuccessful(BaseBean baseBean) {
    }

    /**
     * This method is gated, includes the token, and reports to onDelMyBorrowSuccessful.
     * deleteMyBorrowById below differs on all three points: it skips the check, sends only the id,
     * and reports to onDeleteMyBorrowSuccessful.
     */
    @RxAPIValid(ApiName = "delMyBorrowById", NetworkValid = true, TokenValid = true)
    public void requestDelMyBorrowById(Context context, int borrowId) {
        BaseSubscriber<BaseBean, MineService> subscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean baseBean) {
                onDelMyBorrowSuccessful(baseBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.getDelMyBorrowById(borrowId, getToken()));
            observable.subscribe(subscriber);
        }
    }

    /**
     * Empty success hook for requestDelMyBorrowById only.
     */
    protected void onDelMyBorrowSuccessful(BaseBean baseBean) {
    }

    /**
     * Empty success hook for requestCancelMyBorrowById, the int-id cancel.
     */
    protected void onCancelMyBorrowSuccessful(BaseBean baseBean) {
    }

    /**
     * Lists investments by status and page, and delivers MyInvestmentListBean plus the reqKey to
     * onRequestInvestmentListSuccessful.
     */
    @RxAPIValid(ApiName = "myInvestmentList", NetworkValid = true, TokenValid = true)
    public void requestMyInvestmentList(Context context, String status, int pageNumber, int pageSize, String reqKey) {
        BaseSubscriber<MyInvestmentListBean, MineService> subscriber = new BaseSubscriber<MyInvestmentListBean, MineService>(context, this, reqKey) {
            @Override
            protected void onSuccessful(MyInvestmentListBean myInvestmentListBean, String reqKey) {
                onRequestInvestmentListSuccessful(myInvestmentListBean, reqKey);
            }
        };
        if (RxAPIValidParsing.check(this, MyInvestmentListBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The argument order is status, pageNumber, pageSize, then token, matching the other
            // paged list requests in this service.
            Observable observable = baseConfig(context, api.requestMyInvestmentList(status, pageNumber, pageSize, getToken()));
            observable.subscribe(subscriber);
        }
    }

    /**
     * Empty success hook for requestMyInvestmentList.
     */
    protected void onRequestInvestmentListSuccessful(MyInvestmentListBean myInvestmentListBean, String reqKey) {
    }

    /**
     * Empty success hook for requestMyBorrowList, despite its prepare-sell name.
     */
    protected void onRequestPrepareSellListSuccessful(MyPrepareSellListBean myPrepareSellListBean, String reqKey) {
    }

    /**
     * Empty success hook for requestMyNursingList.
     */
    protected void onRequestNurstingListSuccessful(MyNurstingListBean myNurstingListBean, String reqKey) {
    }

    /**
     * Empty success hook for requestConsignmentList.
     */
    protected void onRequestConsignmentListSuccessful(MyConsignmentListBean myConsignmentListBean, String reqKey) {
    }

    //通过短信验证码重置支付密码
    public void resetPayPwd(Context context, String phone, String regCode, String newPwd) {
        // Runs with no check and no token. The user is identified only by phone and SMS code, so
        // this can run before anyone is signed in.
        YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context, api.resetPayPwd(phone, regCode, newPwd));
        // The subscriber is created inside the subscribe call. It overrides the two-argument
        // onSuccessful but forwards only the bean, and the reqKey is dropped.
        observable.subscribe(new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean resultBean, String reqKey) {
                resetPayPwdSuccessful(resultBean);
            }
        });
    }

    /**
     * Sets the payment password for the first time. The arguments newPwd, phone and validatorCode
     * are sent in that order, then the token. Unlike resetPayPwd, it requires the gate and a
     * token.
     */
    @RxAPIValid(ApiName = "firstSetPayPwd", NetworkValid = true, TokenValid = true)
    public void firstSetPayPwd(Context context, String newPwd, String phone, String validatorCode) {
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean baseBean) {
                firstSetPayPwdSuccessful(baseBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The order here is newPwd before phone, the reverse of resetPayPwd's phone-first
            // order, so take care when moving arguments between the two.
            Observable observable = baseConfig(context, api.firstSetPayPwd(newPwd, phone, validatorCode, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Empty success hook for firstSetPayPwd.
     */
    protected void firstSetPayPwdSuccessful(BaseBean resultBean) {
    }

    //发送短信验证码
    public void sendPCodeb(Context context, String phoneNumber) {
        // Sends only the phone number: no check and no token. A code can be requested before
        // sign-in, for example ahead of resetPayPwd.
        YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context, api.sendPCodeb(phoneNumber));
        // Success goes to onSendCodeSuccessful through the two-argument onSuccessful. The reqKey
        // is not forwarded.
        observable.subscribe(new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean resultBean, String reqKey) {
                onSendCodeSuccessful(resultBean);
            }
        });
    }

    /**
     * Takes a String commodityId and an int userId, which requestDeleteMyConsignment receives in
     * that order, followed by the token.
     */
    public void delMyConsignmentById(Context context, String commodityId, int userId) {
        // This request is sent without a check; the user is named by the userId argument and the
        // token. Success reports through onSendCodeSuccessful, the same hook as sendPCodeb and
        // delMyBuyingById.
        YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context, api.requestDeleteMyConsignment(commodityId, userId, getToken()));
        observable.subscribe(new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean resultBean, String reqKey) {
                onSendCodeSuccessful(resultBean);
            }
        });
    }

    /**
     * Deletes a purchase order by orderId through requestDeleteOrder, after the check. The hook it
     * shares receives only a BaseBean. If two of the requests that feed it are in flight at once,
     * the override has no argument to tell the replies apart.
     */
    @RxAPIValid(ApiName = "delMyBuyingById", NetworkValid = true, TokenValid = true)
    public void delMyBuyingById(Context context, String orderId) {
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean resultBean) {
                onSendCodeSuccessful(resultBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.requestDeleteOrder(orderId, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Publishes a consignment for the given int borrowId. The reply is decoded as
     * PublishConsignmentBean, even though the check here is the one-argument form with no class.
     */
    @RxAPIValid(ApiName = "publishConsignment", NetworkValid = true, TokenValid = true)
    public void publishConsignment(Context context, int borrowId) {
        BaseSubscriber<PublishConsignmentBean, MineService> baseSsubscriber = new BaseSubscriber<PublishConsignmentBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(PublishConsignmentBean publishConsignmentBean) {
                onPublishConsignmentSuccessful(publishConsignmentBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.publishConsignment(borrowId, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Empty success hook for publishConsignment, which receives the PublishConsignmentBean.
     */
    protected void onPublishConsignmentSuccessful(PublishConsignmentBean publishConsignmentBean) {
    }

    /**
     * Sends only borrowId to requestDeleteMyBorrowById. There is no gate and no token, and the
     * subscriber is built inline.
     */
    public void deleteMyBorrowById(Context context, int borrowId) {
        YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context, api.requestDeleteMyBorrowById(borrowId));
        observable.subscribe(new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean resultBean, String reqKey) {
                onDeleteMyBorrowSuccessful(resultBean);
            }
        });
    }

    /**
     * Confirms receipt for a borrow whose id is given as a String (the int-id borrow calls above
     * use a number). It reports to onConfirmBorrowReceiptSuccessful.
     */
    @RxAPIValid(ApiName = "confirmBorrowReceipt", NetworkValid = true, TokenValid = true)
    public void confirmBorrowReceipt(Context context, String borrowId) {
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean resultBean) {
                onConfirmBorrowReceiptSuccessful(resultBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.confirmBorrowReceipt(borrowId, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Empty success hook for confirmBorrowReceipt.
     */
    protected void onConfirmBorrowReceiptSuccessful(BaseBean resultBean) {
    }

    /**
     * Empty success hook for deleteMyBorrowById, the ungated delete.
     */
    protected void onDeleteMyBorrowSuccessful(BaseBean resultBean) {
    }

    /**
     * Loads commodity details by int id with the token, and passes CommodityDetailBean to
     * onRequestCommodityDetailSuccessful without any reqKey.
     */
    @RxAPIValid(ApiName = "commoditydetails", NetworkValid = true, TokenValid = true)
    public void getCommodityDetail(Context context, int id) {
        BaseSubscriber<CommodityDetailBean, MineService> baseSsubscriber = new BaseSubscriber<CommodityDetailBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(CommodityDetailBean resultBean) {
                onRequestCommodityDetailSuccessful(resultBean);
            }
        };
        // Gate checked against CommodityDetailBean.
        if (RxAPIValidParsing.check(this, CommodityDetailBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.getCommodityDetail(id, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Loads one investment by int id and hands MyInvestmentDetailBean to
     * onRequestMyInvestmentDetailSuccessful.
     */
    @RxAPIValid(ApiName = "getMyInvestmentById", NetworkValid = true, TokenValid = true)
    public void getMyInvestmentById(Context context, int id) {
        BaseSubscriber<MyInvestmentDetailBean, MineService> baseSsubscriber = new BaseSubscriber<MyInvestmentDetailBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(MyInvestmentDetailBean myInvestmentDetailBean) {
                onRequestMyInvestmentDetailSuccessful(myInvestmentDetailBean);
            }
        };
        if (RxAPIValidParsing.check(this, MyInvestmentDetailBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.getMyInvestmentById(id, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Empty success hook for getMyInvestmentById.
     */
    protected void onRequestMyInvestmentDetailSuccessful(MyInvestmentDetailBean myInvestmentDetailBean) {
    }

    /**
     * Empty success hook for getCommodityDetail.
     */
    protected void onRequestCommodityDetailSuccessful(CommodityDetailBean resultBean) {
    }

    /**
     * Loads consignment details by int id. The one-argument onSuccessful forwards the bean to
     * onRequestMyConsignmentDetailsSuccessful.
     */
    @RxAPIValid(ApiName = "getMyConsignmentDetails", NetworkValid = true, TokenValid = true)
    public void getMyConsignmentDetails(Context context, int id) {
        BaseSubscriber<MyConsignmentDetailsBean, MineService> baseSsubscriber = new BaseSubscriber<MyConsignmentDetailsBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(MyConsignmentDetailsBean resultBean) {
                onRequestMyConsignmentDetailsSuccessful(resultBean);
            }
        };
        if (RxAPIValidParsing.check(this, MyConsignmentDetailsBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.getMyConsignmentDetails(id, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Cancels a consignment order by String id through requestcancelMyConsignment and reports to
     * onRequestCancelConsignmentSuccessful. getCancelMyBorrowById calls that same hook, so its
     * override sees both cancellations.
     */
    @RxAPIValid(ApiName = "cancelMyConsignmentOrderById", NetworkValid = true, TokenValid = true)
    public void getCancelMyConsignment(Context context, String id) {
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean resultBean) {
                onRequestCancelConsignmentSuccessful(resultBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.requestcancelMyConsignment(id, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Cancels a purchase by system order number and reports to
     * onRequestCancelMyBuyingByIdSuccessful.
     */
    @RxAPIValid(ApiName = "cancelMyBuyingById", NetworkValid = true, TokenValid = true)
    public void getCancelMyBuyingById(Context context, String systemOrderNumber) {
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean resultBean) {
                onRequestCancelMyBuyingByIdSuccessful(resultBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.requestCancelMyBuyingById(systemOrderNumber, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Deletes an investment by system order number through requestDelMyInvestment and reports to
     * onRequesDelMyInvestmentSuccessful, whose spelling must match in any override.
     */
    @RxAPIValid(ApiName = "delMyInvestmentById", NetworkValid = true, TokenValid = true)
    public void getDelMyInvestment(Context context, String systemOrderNumber) {
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean resultBean) {
                onRequesDelMyInvestmentSuccessful(resultBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.requestDelMyInvestment(systemOrderNumber, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Confirms receipt of an investment by system order number. It reports to
     * onRequestConfirmInvestmentReceiptSuccessful.
     */
    @RxAPIValid(ApiName = "confirmInvestmentReceipt", NetworkValid = true, TokenValid = true)
    public void getConfirmInvestmentReceipt(Context context, String systemOrderNumber) {
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean resultBean) {
                onRequestConfirmInvestmentReceiptSuccessful(resultBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.confirmInvestmentReceipt(systemOrderNumber, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Sends systemOrderNumber to api.returnMoney and decodes ReturnMoneyBean for
     * onRequesReturnMoneySuccessful. The annotation's ApiName is generateHKOrder.
     */
    @RxAPIValid(ApiName = "generateHKOrder", NetworkValid = true, TokenValid = true)
    public void getReturnMoney(Context context, String systemOrderNumber) {
        BaseSubscriber<ReturnMoneyBean, MineService> baseSsubscriber = new BaseSubscriber<ReturnMoneyBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(ReturnMoneyBean returnMoneyBean) {
                onRequesReturnMoneySuccessful(returnMoneyBean);
            }
        };
        if (RxAPIValidParsing.check(this, ReturnMoneyBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.returnMoney(systemOrderNumber, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Recharges the account. payType and rechargeMoney are sent unchanged with the token; for
     * example, (1, 50.0) sends 1, 50.0 and the token. The reply is decoded as BatchPayBean from
     * the nursing beans package.
     */
    @RxAPIValid(ApiName = "rechargeAccount", NetworkValid = true, TokenValid = true)
    public void getRechargeAccount(Context context, int payType, double rechargeMoney) {
        BaseSubscriber<BatchPayBean, MineService> baseSsubscriber = new BaseSubscriber<BatchPayBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BatchPayBean batchPayBean) {
                onRequestRechargeAccountSuccessful(batchPayBean);
            }
        };
        if (RxAPIValidParsing.check(this, BatchPayBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The double amount is passed without rounding or range checks, so zero or a negative
            // amount reaches the server as it is.
            Observable observable = baseConfig(context, api.rechargeAccount(payType, rechargeMoney, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /*查询字典信息*/
    @RxAPIValid(ApiName = "queryDictionaryByKey", NetworkValid = true, TokenValid = true)
    public void queryDictionaryByKey(Context context, String key) {
        // The dictionary key is sent as it is with the token, and the decoded YuPaiAddressBean
        // goes to onRequestQueryDictionarySuccessful.
        BaseSubscriber<YuPaiAddressBean, MineService> baseSsubscriber = new BaseSubscriber<YuPaiAddressBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(YuPaiAddressBean yuPaiAddressBean) {
                onRequestQueryDictionarySuccessful(yuPaiAddressBean);
            }
        };
        if (RxAPIValidParsing.check(this, RechargeBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.queryDictionaryByKey(key, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    // 查询字典信息回调
    protected void onRequestQueryDictionarySuccessful(YuPaiAddressBean yuPaiAddressBean) {
    }

    /**
     * Empty success hook for getRechargeAccount, which receives the BatchPayBean.
     */
    protected void onRequestRechargeAccountSuccessful(BatchPayBean batchPayBean) {
    }

    /**
     * Empty success hook for getReturnMoney.
     */
    protected void onRequesReturnMoneySuccessful(ReturnMoneyBean returnMoneyBean) {
    }

    /**
     * Empty success hook for getConfirmInvestmentReceipt.
     */
    protected void onRequestConfirmInvestmentReceiptSuccessful(BaseBean resultBean) {
    }

    /**
     * Empty success hook for getDelMyInvestment.
     */
    protected void onRequesDelMyInvestmentSuccessful(BaseBean resultBean) {
    }

    /**
     * Confirms receipt of a purchase by orderId through requestConfirmReceiptMyBuyingById, with
     * the token appended.
     */
    @RxAPIValid(ApiName = "confirmReceiptMyBuyingById", NetworkValid = true, TokenValid = true)
    public void getConfirmReceiptMyBuying(Context context, String orderId) {
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean resultBean) {
                onRequestConfirmReceiptMyBuyingSuccessful(resultBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.requestConfirmReceiptMyBuyingById(orderId, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Empty success hook for getConfirmReceiptMyBuying.
     */
    protected void onRequestConfirmReceiptMyBuyingSuccessful(BaseBean resultBean) {
    }

    /**
     * Empty success hook for getCancelMyBuyingById.
     */
    protected void onRequestCancelMyBuyingByIdSuccessful(BaseBean resultBean) {
    }

    /**
     * Sends goods for appraisal. The order number, express number, return name, phone and address,
     * and the express merchant go to requestSendGoodsAppraisal in that same order, followed by the
     * token.
     */
    @RxAPIValid(ApiName = "sendGoodsAppraisal", NetworkValid = true, TokenValid = true)
    public void getSendGoodsAppraisal(Context context, String systemOrderNumber, String expressNumber,
                                      String backExpressName, String backExpressPhone, String backExpressAddress,
                                      String expressMerchant) {
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean resultBean) {
                onRequestSendGoodsAppraisalSuccessful(resultBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // Parameter order matters. Three Strings in a row (name, phone, address) would accept
            // swapped values without a compile error.
            Observable observable = baseConfig(context, api.requestSendGoodsAppraisal(systemOrderNumber, expressNumber,
                    backExpressName, backExpressPhone, backExpressAddress, expressMerchant, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Empty success hook for getSendGoodsAppraisal.
     */
    protected void onRequestSendGoodsAppraisalSuccessful(BaseBean resultBean) {
    }

    /**
     * Cancels a consignment audit by commodityId through requestcCancelMyConsignmentAuditById and
     * reports to onRequestMyConsignmentAuditByIdSuccessful.
     */
    @RxAPIValid(ApiName = "cancelMyConsignmentAuditById", NetworkValid = true, TokenValid = true)
    public void getCancelMyConsignmentAuditById(Context context, String commodityId) {
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean resultBean) {
                onRequestMyConsignmentAuditByIdSuccessful(resultBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.requestcCancelMyConsignmentAuditById(commodityId, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Empty success hook for getCancelMyConsignmentAuditById.
     */
    protected void onRequestMyConsignmentAuditByIdSuccessful(BaseBean resultBean) {
    }

    /**
     * Takes a String id, calls requestcancelMyBorrowById and reports through
     * onRequestCancelConsignmentSuccessful. The int-id requestCancelMyBorrowById above uses a
     * different hook even though the ApiName is the same.
     */
    @RxAPIValid(ApiName = "cancelMyBorrowById", NetworkValid = true, TokenValid = true)
    public void getCancelMyBorrowById(Context context, String id) {
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean resultBean) {
                onRequestCancelConsignmentSuccessful(resultBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.requestcancelMyBorrowById(id, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    //保存用户头像
    @RxAPIValid(ApiName = "updateUserInfo", NetworkValid = true, TokenValid = true)
    public void getUpfileUserInfo(Context context, String imgFile) {
        // The imgFile string is sent through requestUpfileUser with the token. Success goes to
        // onRequestUpfileUserInfoSuccessful.
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean baseBean) {
                onRequestUpfileUserInfoSuccessful(baseBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.requestUpfileUser(imgFile, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Only pageNumber, pageSize and the token are sent to requestUserExpressList. The reply page
     * reaches onRequestUserExpressListSuccessful with the reqKey.
     */
    @RxAPIValid(ApiName = "getUserExpressList", NetworkValid = true, TokenValid = true)
    public void requestUserExpressList(Context context, String status, int pageNumber, int pageSize, String reqKey) {
        BaseSubscriber<UserExpressListBean, MineService> subscriber = new BaseSubscriber<UserExpressListBean, MineService>(context, this, reqKey) {
            @Override
            protected void onSuccessful(UserExpressListBean userExpressListBean, String reqKey) {
                onRequestUserExpressListSuccessful(userExpressListBean, reqKey);
            }
        };
        if (RxAPIValidParsing.check(this, UserExpressListBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.requestUserExpressList(pageNumber, pageSize, getToken()));
            observable.subscribe(subscriber);
        }
    }

    /**
     * Adds a shipping address. The call uses the five-argument overload of requestUserExpressList,
     * which the compiler tells apart from the paged list overload by its parameter types.
     * isDefaultAddress is passed as an int unchanged.
     */
    @RxAPIValid(ApiName = "addUserExpress", NetworkValid = true, TokenValid = true)
    public void getAddUserExpress(Context context, String expressAddress, String name, String phone,
                                  int isDefaultAddress) {
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean baseBean) {
                onRequestAddUserExpressSuccessful(baseBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // Argument order is address, name, phone, default flag, then token. The three String
            // fields can be swapped without a compile error.
            Observable observable = baseConfig(context,
                    api.requestUserExpressList(expressAddress, name, phone, isDefaultAddress, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Updates the address with the given expressId using the same fields as the add call, with the
     * id placed first. It reports to onRequestupdateUserExpressSuccessful.
     */
    @RxAPIValid(ApiName = "updateUserExpress", NetworkValid = true, TokenValid = true)
    public void getupdateUserExpress(Context context, int expressId, String expressAddress, String name, String phone,
                                     int isDefaultAddress) {
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean baseBean) {
                onRequestupdateUserExpressSuccessful(baseBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context,
                    api.requestupdateUserExpress(expressId, expressAddress, name, phone, isDefaultAddress, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Sends only expressId and the token to requestSetUserDefExpress. The server decides what
     * happens to any previous default.
     */
    @RxAPIValid(ApiName = "setUserDefExpress", NetworkValid = true, TokenValid = true)
    public void setUserDefExpress(Context context, int expressId) {
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean baseBean) {
                onRequestsetUserDefExpressSuccessful(baseBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.requestSetUserDefExpress(expressId, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Loads one address by expressId and hands ExpressAddressDetailBean to
     * onRequestExpressAddressDetailSuccessful.
     */
    @RxAPIValid(ApiName = "getUserExpressById", NetworkValid = true, TokenValid = true)
    public void getUserExpressById(Context context, int expressId) {
        BaseSubscriber<ExpressAddressDetailBean, MineService> baseSsubscriber = new BaseSubscriber<ExpressAddressDetailBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(ExpressAddressDetailBean expressAddressDetailBean) {
                onRequestExpressAddressDetailSuccessful(expressAddressDetailBean);
            }
        };
        if (RxAPIValidParsing.check(this, ExpressAddressDetailBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.requestUserExpressById(expressId, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Pages through account entries. FinancialDetailListBean and the reqKey go to
     * onRequestFinancialDetailSuccessful.
     */
    @RxAPIValid(ApiName = "myAccountDetails", NetworkValid = true, TokenValid = true)
    public void myAccountDetails(Context context, int pageNumber, int pageSize, String reqKey) {
        BaseSubscriber<FinancialDetailListBean, MineService> baseSsubscriber = new BaseSubscriber<FinancialDetailListBean, MineService>(context, this, reqKey) {
            @Override
            protected void onSuccessful(FinancialDetailListBean financialDetailListBean, String reqKey) {
                onRequestFinancialDetailSuccessful(financialDetailListBean, reqKey);
            }
        };
        if (RxAPIValidParsing.check(this, FinancialDetailListBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // pageNumber and pageSize are forwarded unchanged; for example, page 2 of 15 sends 2
            // and 15.
            Observable observable = baseConfig(context, api.requestMyAccountDetails(pageNumber, pageSize, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Sends the aliAccount string with the token and reports a plain BaseBean to
     * onRequestAuthenticationSuccessful.
     */
    @RxAPIValid(ApiName = "authentication", NetworkValid = true, TokenValid = true)
    public void requestAuthentication(Context context, String aliAccount) {
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean baseBean) {
                onRequestAuthenticationSuccessful(baseBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.requestAuthentication(aliAccount, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    //提现申请
    @RxAPIValid(ApiName = "withdrawal", NetworkValid = true, TokenValid = true)
    public void requestWithdrawal(Context context, double money) {
        // The withdrawal amount is passed unchanged as a double with the token; for example, 100.5
        // is sent as 100.5. No minimum or balance check happens here.
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean baseBean) {
                onRequestWithdrawalSuccessful(baseBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.requestWithdrawal(money, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    // 使用缓存用户信息中的 Token
    @RxAPIValid(ApiName = "getMyBalance", NetworkValid = true, TokenValid = true)
    public void getMyCoupon(Context context, int category, double money) {
        // Sends category and money with the token and decodes MyBalanceBean. The result goes to
        // onRequestMyCouponSuccessful, not to the balance hook.
        BaseSubscriber<MyBalanceBean, MineService> baseSsubscriber = new BaseSubscriber<MyBalanceBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(MyBalanceBean myBalanceBean) {
                onRequestMyCouponSuccessful(myBalanceBean);
            }
        };
        if (RxAPIValidParsing.check(this, MyBalanceBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The token is read from the cache at the moment the request is built, so it reflects
            // the cached user at call time.
            Observable observable = baseConfig(context,
                    api.requestGetMyCoupon(category, money, UserDataCache.getCacheUserInfo().getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Empty success hook for getMyCoupon, which receives the MyBalanceBean.
     */
    protected void onRequestMyCouponSuccessful(MyBalanceBean myBalanceBean) {
    }

    //获取用户余额
    @RxAPIValid(ApiName = "getMyBalance", NetworkValid = true, TokenValid = true)
    public void getMyBalance(Context context) {
        // Shares its ApiName and bean type with getMyCoupon, but sends only the cached token and
        // reports to onRequestMyBalanceSuccessful.
        BaseSubscriber<MyBalanceBean, MineService> baseSsubscriber = new BaseSubscriber<MyBalanceBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(MyBalanceBean myBalanceBean) {
                onRequestMyBalanceSuccessful(myBalanceBean);
            }
        };
        if (RxAPIValidParsing.check(this, MyBalanceBean.class)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context,
                    api.requestGetMyBalance(UserDataCache.getCacheUserInfo().getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Submits the buyer's shipment for a String id, with express number and merchant, then the
     * token. It reports to onRequestBuyerSendGoodsSuccessful.
     */
    @RxAPIValid(ApiName = "buyerSendGoodsById", NetworkValid = true, TokenValid = true)
    public void requestBuyerSendGoods(Context context, String id, String expressNumber, String expressMerchant) {
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean baseBean) {
                onRequestBuyerSendGoodsSuccessful(baseBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context,
                    api.requestBuyerSendGoods(id, expressNumber, expressMerchant, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Confirms receipt of a nursing order through api.requestConfirmReceipt. The API method's name
     * does not mention nursing.
     */
    @RxAPIValid(ApiName = "confirmReceiptMyNursingById", NetworkValid = true, TokenValid = true)
    public void requestConfirmReceiptMyNursingById(Context context, String id) {
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean baseBean) {
                onRequestConfirmReceiptMyNursingByIdSuccessful(baseBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.requestConfirmReceipt(id, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Deletes a nursing order by String id and reports to onRequestDelMyNursingByIdSuccessful.
     */
    @RxAPIValid(ApiName = "delMyNursingById", NetworkValid = true, TokenValid = true)
    public void requestDelMyNursingById(Context context, String id) {
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean baseBean) {
                onRequestDelMyNursingByIdSuccessful(baseBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.requestDelMyNursingById(id, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Empty success hook for requestDelMyNursingById.
     */
    protected void onRequestDelMyNursingByIdSuccessful(BaseBean baseBean) {
    }

    /**
     * Empty success hook for requestConfirmReceiptMyNursingById.
     */
    protected void onRequestConfirmReceiptMyNursingByIdSuccessful(BaseBean baseBean) {
    }

    /**
     * Cancels a nursing order by system order number and reports to
     * onRequestCancelMyNursingByIdSuccessful.
     */
    @RxAPIValid(ApiName = "cancelMyNursingById", NetworkValid = true, TokenValid = true)
    public void requestCancelMyNursingById(Context context, String systemOrderNumber) {
        BaseSubscriber<BaseBean, MineService> baseSsubscriber = new BaseSubscriber<BaseBean, MineService>(context, this) {
            @Override
            protected void onSuccessful(BaseBean baseBean) {
                onRequestCancelMyNursingByIdSuccessful(baseBean);
            }
        };
        if (RxAPIValidParsing.check(this)) {
            YuPaiAPI api = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, api.requestCancelMyNursingById(systemOrderNumber, getToken()));
            observable.subscribe(baseSsubscriber);
        }
    }

    /**
     * Empty success hook for requestCancelMyNursingById.
     */
    protected void onRequestCancelMyNursingByIdSuccessful(BaseBean baseBean) {
    }

    /**
     * Empty success hook for requestBuyerSendGoods.
     */
    protected void onRequestBuyerSendGoodsSuccessful(BaseBean baseBean) {
    }

    /**
     * 获取用户余额回调
     * @param myBalanceBean
     */
    protected void onRequestMyBalanceSuccessful(MyBalanceBean myBalanceBean) {
    }

    /**
     * 提现申请回调
     * @param baseBean
     */
    protected void onRequestWithdrawalSuccessful(BaseBean baseBean) {
    }

    /**
     * Empty success hook for myAccountDetails, which receives the account page and the reqKey.
     */
    protected void onRequestFinancialDetailSuccessful(FinancialDetailListBean financialDetailListBean, String reqKey) {
    }

    /**
     * Empty success hook for getUserExpressById.
     */
    protected void onRequestExpressAddressDetailSuccessful(ExpressAddressDetailBean expressAddressDetailBean) {
    }

    /**
     * Empty success hook for requestAuthentication, the call that sends aliAccount.
     */
    protected void onRequestAuthenticationSuccessful(BaseBean baseBean) {
    }

    /**
     * Empty success hook for setUserDefExpress.
     */
    protected void onRequestsetUserDefExpressSuccessful(BaseBean baseBean) {
    }

    /**
     * Empty success hook for getupdateUserExpress.
     */
    protected void onRequestupdateUserExpressSuccessful(BaseBean baseBean) {
    }

    /**
     * Empty success hook for getAddUserExpress.
     */
    protected void onRequestAddUserExpressSuccessful(BaseBean baseBean) {
    }

    /**
     * Empty success hook for requestUserExpressList, which receives the address page and the
     * reqKey.
     */
    protected void onRequestUserExpressListSuccessful(UserExpressListBean userExpressListBean, String reqKey) {
    }

    /**
     * 保存用户头像
     * @param baseBean
     */
    protected void onRequestUpfileUserInfoSuccessful(BaseBean baseBean) {
    }

    /**
     * Shared empty success hook. Both getCancelMyConsignment and getCancelMyBorrowById report here
     * with only a BaseBean.
     */
    protected void onRequestCancelConsignmentSuccessful(BaseBean resultBean) {
    }

    /**
     * Empty success hook for getMyConsignmentDetails.
     */
    protected void onRequestMyConsignmentDetailsSuccessful(MyConsignmentDetailsBean resultBean) {
    }

    /**
     * Shared empty success hook for sendPCodeb, delMyConsignmentById and delMyBuyingById. An
     * override runs after any of the three succeeds.
     */
    protected void onSendCodeSuccessful(BaseBean resultBean) {
    }

    /**
     * Empty success hook for resetPayPwd, which is reached through the subscriber's two-argument
     * onSuccessful.
     */
    protected void resetPayPwdSuccessful(BaseBean resultBean) {
    }
}
