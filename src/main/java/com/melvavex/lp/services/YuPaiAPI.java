/*
 * Declares the app's HTTP API as a Retrofit service whose calls return RxJava 1 Observables; with
 * Retrofit's RxJava call adapter, a request is sent only once the returned Observable is
 * subscribed. Paths under "ypnoauth-all/" are called without a token, while most "ypauth/" calls
 * carry the session token as a "token" form field. The "refreshToken" call trades a refresh token
 * for a RefreshTokenBean. Many paths are declared more than once with different fields and
 * response beans, so a caller picks the parameter set and the bean class that the JSON reply is
 * parsed into by choosing the method.
 */
package com.melvavex.lp.services;

import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.lp.beans.PayBean;
import com.melvavex.lp.beans.RefreshTokenBean;
import com.melvavex.lp.beans.UpFileBean;
import com.melvavex.lp.beans.User.UserBalanceBean;
import com.melvavex.lp.beans.User.UserCommodityListBean;
import com.melvavex.lp.beans.User.UserInfoDetailBean;
import com.melvavex.lp.beans.account.AccountDetailListBean;
import com.melvavex.lp.beans.borrow.BorrowDetailBean;
import com.melvavex.lp.beans.borrow.BorrowListBean;
import com.melvavex.lp.beans.borrow.BuyBorrowBean;
import com.melvavex.lp.beans.borrow.MyBorrowListBean;
import com.melvavex.lp.beans.brand.BrandListBean;
import com.melvavex.lp.beans.commodity.CommodityDetailBean;
import com.melvavex.lp.beans.commodity.CommodityListBean;
import com.melvavex.lp.beans.commodity.CommodityListByTypeBean;
import com.melvavex.lp.beans.commodity.CommodityListByTypeIdBean;
import com.melvavex.lp.beans.commodityCategory.CommodityCategoryListBean;
import com.melvavex.lp.beans.commodityType.CommodityTypeListBean;
import com.melvavex.lp.beans.coupon.CouponListBean;
import com.melvavex.lp.beans.evaluation.EvaluationBean;
import com.melvavex.lp.beans.loginAndReg.LoginBean;
import com.melvavex.lp.beans.loginAndReg.RegBean;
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
import com.melvavex.lp.beans.mine.PortraitBean;
import com.melvavex.lp.beans.mine.PublishConsignmentBean;
import com.melvavex.lp.beans.mine.ReturnMoneyBean;
import com.melvavex.lp.beans.mine.UserExpressListBean;
import com.melvavex.lp.beans.mine.UserInfoDetailsBean;
import com.melvavex.lp.beans.mine.UserMessageListBean;
import com.melvavex.lp.beans.mine.YuPaiAddressBean;
import com.melvavex.lp.beans.nursing.AddAddressBean;
import com.melvavex.lp.beans.nursing.AreaBean;
import com.melvavex.lp.beans.nursing.BatchPayBean;
import com.melvavex.lp.beans.nursing.BorrowTermBean;
import com.melvavex.lp.beans.nursing.BorrowTermMoneyBean;
import com.melvavex.lp.beans.nursing.HomeEventBean;
import com.melvavex.lp.beans.nursing.NursingDetailBean;
import com.melvavex.lp.beans.nursing.NursingListBean;
import com.melvavex.lp.beans.nursing.NursingListDetailBean;
import com.melvavex.lp.beans.nursing.PreProfitBean;
import com.melvavex.lp.beans.nursing.PreProfitDetailItem;
import com.melvavex.lp.beans.nursing.PreProfitOrderBean;
import com.melvavex.lp.beans.nursing.QueryDictionaryByKeyBean;
import com.melvavex.lp.beans.nursing.SelectAddressBean;
import com.melvavex.lp.beans.nursing.UpdateAddressBean;
import com.melvavex.lp.beans.nursing.VoucherBean;
import com.melvavex.lp.beans.quality.QualityListBean;
import com.melvavex.lp.beans.scrollPic.ScrollPicListBean;
import com.melvavex.lp.beans.userAddress.AddressDetailBean;
import com.melvavex.lp.beans.userAddress.AddressListBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

public interface YuPaiAPI {

    // 登录
    @FormUrlEncoded
    @POST("ypnoauth-all/login")
    Observable<LoginBean> userLogin(@Field("clientId") String clientId, @Field("phone") String phone,
                                    @Field("password") String password, @Field("appType") int appType);

    // 发送注册验证码
    @FormUrlEncoded
    @POST("ypnoauth-all/sendCode")
    Observable<BaseBean> sendCode(@Field("phoneReg") String phoneReg);

    //发送忘记密码验证码
    @FormUrlEncoded
    @POST("ypnoauth-all/sendPCodeb")
    Observable<BaseBean> sendPCodeb(@Field("phoneReg")String phoneReg);
    // 注册
    @FormUrlEncoded
    @POST("ypnoauth-all/reg")
    Observable<RegBean> userReg(@Field("phone") String phone, @Field("codeReg") String codeReg,
                                @Field("password") String password, @Field("sourceFrom") int serviceFrom);

    // 滚动栏图片
    @GET("ypnoauth-all/getScrollpic")
    Observable<ScrollPicListBean> getScrollPicList();

    // 活动滚动栏图片
    @POST("ypnoauth-all/getActivityScrollpic")
    Observable<ScrollPicListBean> requestActiveList();

    // 首页轮播
    @POST("ypnoauth-all/getScrollpic")
    Observable<ScrollPicListBean> requestHomeShufflings();

    // 当前用户信息获取
    @FormUrlEncoded
    @POST("ypauth/getUserInfoDetails")
    Observable<UserInfoDetailBean> getUserInfoDetails(@Field("token") String token, @Field("Id") String Id, @Field("userId") String userId);

    // 发布图片
    @Multipart
    @POST("ypauth/upfile")
    Observable<UpFileBean> uploadFile(@PartMap Map<String, RequestBody> imgs);

    // 获取sizi数
    @FormUrlEncoded
    @POST("ypauth/queryDictionaryByKey")
    Observable<BorrowTermMoneyBean> requestQueryDictionaryByKey(@Field("key") String key, @Field("token") String token);

    // 活体认证
    @FormUrlEncoded
    @POST("ypauth/authentication")
    Observable<BaseBean> requestAuthentication(@Field("aliAccount") String aliAccount, @Field("token") String token);

    // 修改登录密码
    @FormUrlEncoded
    @POST("ypauth/setLoginPwd ")
    Observable<BaseBean> setloginpwd(@Field("token") String token, @FieldMap HashMap<String, String> param);

    // 首次设置支付密码
    @FormUrlEncoded
    @POST("ypauth/firstSetPayPwd")
    Observable<BaseBean> firstSetPayPwd(@Field("newPwd") String newPwd,
                                        @Field("phone") String phone,
                                        @Field("validatorCode") String validatorCode,
                                        @Field("token") String token);


    /**
     * Posts to the "ypnoauth-all/" variant of setPayPwd, which pairs the phone with a
     * validatorCode. The separate lower-case setpaypwd targets "ypauth/setPayPwd" with a field map
     * instead, and Java's case-sensitive names let both exist. For example, setPayPwd("t", "p",
     * "c", "n") sends the fields token=t, phone=p, validatorCode=c and newPwd=n. If token is
     * passed as null, only the other three fields go out.
     */
    @FormUrlEncoded
    @POST("ypnoauth-all/setPayPwd")
    Observable<BaseBean> setPayPwd(@Field("token") String token, @Field("phone") String phone,
                                   @Field("validatorCode") String validatorCode, @Field("newPwd") String newPwd);


    // 根据登录密码修改支付密码
    @FormUrlEncoded
    @POST("ypauth/setPayPwd")
    Observable<BaseBean> setpaypwd(@Field("token") String token, @FieldMap HashMap<String, String> param);

    // 重置支付密码
    @FormUrlEncoded
    @POST("ypnoauth-all/resetPayPwd")
    Observable<BaseBean> resetPayPwd(
            @Field("phone") String phone,
            @Field("validatorCode") String validatorCode,
            @Field("newPwd") String newPwd);

    // 重置登录密码
    @FormUrlEncoded
    @POST("ypnoauth-all/resetLoginPwd")
    Observable<RegBean> resetLoginPwd(
            @Field("phone") String phone,
            @Field("validatorCode") String validatorCode,
            @Field("newPwd") String newPwd);

    // 当前用户信息的投标商品列表
    @FormUrlEncoded
    @POST("ypauth/getUserInfoCommodityDetails")
    Observable<UserCommodityListBean> getUserInfoCommodityDetails(@Field("token") String token, @Field("userId") String userId);

    // 购买寄售
    @FormUrlEncoded
    @POST("ypauth/buyCommodity")
    Observable<BuyBorrowBean> buyCommodity(@Field("token") String token, @FieldMap HashMap<String, Object> param);

    // 购买借款
    @FormUrlEncoded
    @POST("ypauth/buyBorrow")
    Observable<BuyBorrowBean> buyBorrow(@Field("token") String token, @FieldMap HashMap<String, String> param);

    // 用户收藏商品
    @FormUrlEncoded
    @POST("ypauth/attention")
    Observable<BaseBean> attentionCommodity(@Field("token") String token, @Field("commodityId") int commodityId, @Field("userId") int userId);

    // 用户取消收藏
    @FormUrlEncoded
    @POST("ypnoauth-all/missAttention")
    Observable<BaseBean> missAttentionCommodity(@Field("commodityId") int commodityId, @Field("userId") String userId);

    // 用户关注
    @FormUrlEncoded
    @POST("ypauth/attentionPeople")
    Observable<BaseBean> attentionPeople(@Field("token") String token, @Field("Id") String Id, @Field("userId") String userId);

    // 用户取消关注
    @FormUrlEncoded
    @POST("ypauth/missAttentionPeople")
    Observable<BaseBean> missAttentionPeople(@Field("token") String token, @Field("Id") String Id, @Field("userId") String userId);

    //签署游牌协议
    @FormUrlEncoded
    @POST("ypauth/confirmInvestmentReceipt")
    Observable<BaseBean> confirmInvestmentReceipt(@Field("systemOrderNumber") String systemOrderNumber, @Field("token") String token);

    //签署借股救市协议
    @FormUrlEncoded
    @POST("ypauth/confirmBorrowReceipt")
    Observable<BaseBean> confirmBorrowReceipt(@Field("systemOrderNumber") String systemOrderNumber, @Field("token") String token);

    // 借款列表
    @FormUrlEncoded
    @POST("ypnoauth-all/getBorrowList")
    Observable<BorrowListBean> getBorrowList(@FieldMap HashMap<String, String> param);

    // 借款列表（预期收益）
    @FormUrlEncoded
    @POST("ypnoauth-all/getBorrowList")
    Observable<PreProfitBean> requestPreProfit(@FieldMap HashMap<String, String> param);

    // 根据评论
    @FormUrlEncoded
    @POST("ypnoauth-all/queryEvaluation")
    Observable<EvaluationBean> getEvaluation(@FieldMap HashMap<String, String> param);

    // 获取月牌详情
    @FormUrlEncoded
    @POST("ypnoauth-all/getBorrowDetailsById")
    Observable<BorrowDetailBean> getBorrowDetail(@Field("borrowId") String borrowId);

    // 获取二手商品详情
    @FormUrlEncoded
    @POST("ypnoauth-all/commoditydetails")
    Observable<CommodityDetailBean> getCommodityDetail(@Field("commodityId") int commodityId, @Field("token") String token);

    // 根据类型获取商品列表，如：活体(4)...首页
    @FormUrlEncoded
    @POST("ypnoauth-all/buybytype")
    Observable<CommodityListByTypeBean> buybytype(@Field("id") String id);

    // 商品分类列表
    @POST("ypnoauth-all/getTypeList")
    Observable<CommodityTypeListBean> getTypeList();

    // 根据id获取商品类别子对象 如：玩具(8)...
    @FormUrlEncoded
    @POST("ypnoauth-all/getTypeListByParentId")
    Observable<CommodityTypeListBean> getTypeListByParentId(@Field("parentId") int parentId);

    // 商品筛选列表
    @FormUrlEncoded
    @POST("ypnoauth-all/getCategoryListByKey")
    Observable<CommodityCategoryListBean> getCategoryListByKey(@Field("key") String key);

    // 品牌列表
    @GET("ypnoauth-all/getBrandList")
    Observable<BrandListBean> getBrandList();

    // 品质列表
    @GET("ypnoauth-all/qualities")
    Observable<QualityListBean> getQualitiesList();

    // 推荐商品列表（首页）
    @GET("ypnoauth-all/commodityRecommendationList")
    Observable<CommodityListBean> getRecommandList();

    // 热门分类列表
    @POST("ypnoauth-all/getHotTypeList")
    Observable<CommodityTypeListBean> getHotTypeList();

    // 根据id搜索商品
    @FormUrlEncoded
    @POST("ypnoauth-all/searchCommodityByTerm")
    Observable<CommodityListByTypeIdBean> searchCommodityByTerm(@FieldMap HashMap<String, String> param);

    // 搜索商品列表（首页） 根据名字搜索商品
    @FormUrlEncoded
    @POST("ypnoauth-all/searchCommodityByName")
    Observable<CommodityListBean> searchCommodityByName(@Field("name") String name);

    //根据活动id获得数据
    @FormUrlEncoded
    @POST("ypnoauth-all/getCommodityByLinkId")
    Observable<HomeEventBean> requestCommodityByLinkId(@Field("basicId") String basicId, @Field("follwersId") String follwersId);

    // 根据条件搜索商品
    @FormUrlEncoded
    @POST("ypnoauth-all/searchCommodityByTerm")
    Observable<CommodityListByTypeBean> searchcommodities(@FieldMap HashMap<String, String> param);

    // 取消个人寄售
    @FormUrlEncoded
    @POST("ypauth/cancelMyConsignmentOrderById")
    Observable<BaseBean> requestcancelMyConsignment(@Field("commodityId") String commodityId, @Field("token") String token);

    // 取消月牌
    @FormUrlEncoded
    @POST("ypauth/cancelMyBorrowById")
    Observable<BaseBean> requestcancelMyBorrowById(@Field("borrowId") String borrowId, @Field("token") String token);

    // 取消月牌
    @FormUrlEncoded
    @POST("ypauth/cancelMyBorrowById")
    Observable<BaseBean> cancelMyBorrowById(@Field("borrowId") String borrowId, @Field("userId") String userId);

    // 取消寄售审核
    @FormUrlEncoded
    @POST("ypauth/cancelMyConsignmentAuditById")
    Observable<BaseBean> requestcCancelMyConsignmentAuditById(@Field("commodityId") String commodityId, @Field("token") String token);

    // 发布寄售信息（填写寄售商品信息）
    @FormUrlEncoded
    @POST("ypauth/publishConsignment")
    Observable<BaseBean> publishConsignment(@Field("token") String token, @Field("borrowId") String borrowId, @Field("userId") String userId);

    // 发布寄售信息
    @FormUrlEncoded
    @POST("ypauth/publishConsignment")
    Observable<PublishConsignmentBean> publishConsignment(@Field("borrowId") int borrowId, @Field("token") String token);

    // 可发布寄售
    @FormUrlEncoded
    @POST("ypauth/myBorrowList")
    Observable<MyPrepareSellListBean> requestmyBorrowList(@Field("status") String status, @Field("pager.pageNumber") int pagerPageNumber
            , @Field("pager.pageSize") int pagerPageSize, @Field("token") String token);

    // 获取寄售中信息返回
    @FormUrlEncoded
    @POST("ypauth/getMyConsignmentDetails")
    Observable<MyConsignmentDetailsBean> getMyConsignmentDetails(@Field("commodityId") int commodityId, @Field("token") String token);

    // 获取寄售信息返回
    @FormUrlEncoded
    @POST("ypauth/myConsignmentList")
    Observable<MyConsignmentListBean> requestConsignmentList(@Field("type") String type, @Field("pageNumber") int pageNumber,
                                                            @Field("pageSize") int pageSize, @Field("token") String token);

    // 删除个人寄售
    @FormUrlEncoded
    @POST("ypauth/delMyConsignmentById")
    Observable<BaseBean> requestDeleteMyConsignment(@Field("commodityId") String commodityId, @Field("userId") int userId, @Field("token") String token);

    // 删除月牌
    @FormUrlEncoded
    @POST("ypauth/delMyBorrowById")
    Observable<BaseBean> requestDeleteMyBorrowById(@Field("borrowId") int borrowId);

    // 获取支持的物流公司
    @FormUrlEncoded
    @POST("ypauth/queryDictionaryByKey")
    Observable<YuPaiAddressBean> queryDictionaryByKey(@Field("key") String key, @Field("token") String token);

    // 获取用户所有的物流地址
    @FormUrlEncoded
    @POST("ypauth/getUserExpressList")
    Observable<AddressListBean> getUserExpressList(@Field("token") String token, @Field("userId") String userId);

    // 获取物流记录信息
    @FormUrlEncoded
    @POST("ypauth/getUserExpressById")
    Observable<AddressDetailBean> getUserExpressById(@Field("token") String token, @Field("expressId") String expressId, @Field("userId") String userId);

    // 获取物流记录信息
    @FormUrlEncoded
    @POST("ypauth/getUserExpressById")
    Observable<UpdateAddressBean> requestGetUserExpressById(@Field("userId") String userId, @Field("expressId") String expressId, @Field("token") String token);

    // 删除物流信息服务
    @FormUrlEncoded
    @POST("ypauth/delUserExpress")
    Observable<BaseBean> delUserExpress(@Field("token") String token, @Field("expressId") String expressId, @Field("userId") String userId);

    // 添加/修改物流信息服务
    @FormUrlEncoded
    @POST("ypauth/updateUserExpress")
    Observable<BaseBean> updateUserExpress(@Field("token") String token, @FieldMap HashMap<String, String> param);

    // 设置默认物流信息服务
    @FormUrlEncoded
    @POST("ypauth/setUserDefExpress")
    Observable<BaseBean> setUserDefExpress(@Field("token") String token, @Field("expressId") String expressId, @Field("userId") String userId);

    // 设置默认物流信息服务
    @FormUrlEncoded
    @POST("ypauth/setUserDefExpress")
    Observable<BaseBean> requestSetUserDefExpress(@Field("expressId") int expressId, @Field("token") String token);

    // 判断用户是否完成身份认证（添加商品）
    @FormUrlEncoded
    @POST("ypauth/isSetWithdrawalsAccountNumber")
    Observable<BaseBean> isSetWithdrawalsAccountNumber(@Field("token") String token);

    // 添加物流地址
    @FormUrlEncoded
    @POST("ypauth/addUserExpress")
    Observable<BaseBean> addUserExpress(@Field("token") String token, @FieldMap HashMap<String, String> param);

    // 添加物流地址
    @FormUrlEncoded
    @POST("ypauth/addUserExpress")
    Observable<AddAddressBean> requestAddUserExpress(@Field("userId") String userId, @Field("expressAddress") String expressAddress,
                                                     @Field("name") String name, @Field("phone") String phone,
                                                     @Field("isDefaultAddress") String isDefaultAddress,
                                                     @Field("token") String token);

    // 刷新token
    @FormUrlEncoded
    @POST("ypnoauth-all/checkTokenByRefreshToken")
    Observable<RefreshTokenBean> refreshToken(@Field("refreshToken") String refreshToken);

    // 发布借股救市
    @FormUrlEncoded
    @POST("ypauth/borrowCash")
    Observable<BaseBean> borrowCash(@Field("token") String token, @FieldMap HashMap<String, String> param);

    // 借款记录产生支付记录后，回调
    @FormUrlEncoded
    @POST("ypauth/paymentSuccess")
    Observable<BaseBean> paymentSuccess(@Field("token") String token, @FieldMap HashMap<String, String> param);

    // 用户头像上传
    @FormUrlEncoded
    @POST("ypauth/updateUserInfo")
    Observable<PortraitBean> requestUpfileUser(@Field("userName") String userName, @Field("token") String token);

    // 获取用户个人钱包信息
    @FormUrlEncoded
    @POST("ypauth/getMyBalance")
    Observable<UserBalanceBean> requestMyWallet(@Field("token") String token, @Field("userId") String userId);

    // 获取用户余额
    @FormUrlEncoded
    @POST("ypauth/getMyBalance")
    Observable<MyBalanceBean> requestGetMyBalance(@Field("token") String token);

    // 获取用户优惠卷数量，显示用于充值界面
    @FormUrlEncoded
    @POST("ypauth/getMyBalance")
    Observable<MyBalanceBean> requestGetMyCoupon(@Field("category") int category, @Field("productPrice") double productPrice, @Field("token") String token);

    // 充值
    @FormUrlEncoded
    @POST("ypauth/rechargeAccount")
    Observable<BatchPayBean> rechargeAccount(@Field("payType") int payType, @Field("rechargeMoney") double rechargeMoney, @Field("token") String token);

    // 获取用户余额详情
    @FormUrlEncoded
    @POST("ypauth/myAccountDetails")
    Observable<AccountDetailListBean> myAccountDetails(@Field("token") String token, @Field("userId") String userId);

    // 用户取现
    @FormUrlEncoded
    @POST("ypauth/withdrawal")
    Observable<BaseBean> requestWithdrawal(@Field("money") double money, @Field("token") String token);

    // 判断用户是否完成身份认证（添加商品）
    @FormUrlEncoded
    @POST("ypauth/authentication")
    Observable<BaseBean> authentication(@Field("token") String token, @FieldMap HashMap<String, String> param);

    // 获取省市
    @GET("ypnoauth-all/area")
    Observable<AreaBean> requestForArea();

    // 添加寄售
    @FormUrlEncoded
    @POST("ypauth/releaseConsignment")
    Observable<BaseBean> releaseConsignment(@Field("token") String token, @FieldMap HashMap<String, String> param);

    //抵押借款
    @FormUrlEncoded
    @POST("ypauth/borrowCash")
    Observable<BaseBean> releaseBorrowCash(@Field("token") String token, @FieldMap HashMap<String, String> param);

    // 商品分类列表
    @FormUrlEncoded
    @POST("ypnoauth-all/getCategoryListByKey")
    Observable<BorrowTermBean> requestGetCategoryListByKey(@Field("key") String key);

    //活体权限
    @FormUrlEncoded
    @POST("ypauth/authenticate")
    Observable<BaseBean> getAuthenticate(@Field("borrowId") int borrowId,
                                         @Field("expressNumber") String expressNumber,
                                         @Field("expressMerchant") String expressMerchant,
                                         @Field("backExpressAddress") String backExpressAddress,
                                         @Field("backExpressName") String backExpressName,
                                         @Field("backExpressPhone") String backExpressPhone,
                                         @Field("token") String token);

    /**
     * Shares the "ypauth/authenticate" path with getAuthenticate, but sends only token, borrowId
     * and userId, all as Strings, and no shipping details. getAuthenticate instead sends an int
     * borrowId along with the express number, merchant and return address fields. Both read the
     * reply as a BaseBean, so a caller can only tell which form the server accepted from that
     * bean's contents.
     */
    @FormUrlEncoded
    @POST("ypauth/authenticate")
    Observable<BaseBean> authenticate(@Field("token") String token,
                                      @Field("borrowId") String borrowId,
                                      @Field("userId") String userId);
    //删除借股救市
    @FormUrlEncoded
    @POST("ypauth/cancelMyBorrowById")
    Observable<BaseBean> getCancelMyBorrowById(@Field("borrowId") int borrowId, @Field("token") String token);

    //删除借款记录
    @FormUrlEncoded
    @POST("ypauth/delMyBorrowById")
    Observable<BaseBean> getDelMyBorrowById(@Field("borrowId") int borrowId, @Field("token") String token);

    // 获取我的借股救市 详情
    @FormUrlEncoded
    @POST("ypauth/getMyBorrowDetailsById")
    Observable<MyBorrowDetailBean> getMyBorrowDetails(@Field("id") int id, @Field("token") String token);

    // 获取借股救市
    @FormUrlEncoded
    @POST("ypauth/myBorrowList")
    Observable<MyBorrowListBean> myBorrowList(@Field("token") String token, @FieldMap HashMap<String, String> param);

    //我的游拍收藏的商品列表
    @FormUrlEncoded
    @POST("ypauth/getMyCollectCommodity")
    Observable<MyCollectCommodityListBean> getMyCollectCommodity(@FieldMap HashMap<String, Object> param);

    //地址
    @FormUrlEncoded
    @POST("ypauth/getUserExpressList")
    Observable<UserExpressListBean> requestUserExpressList(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("token") String token);

    // 获取我的游拍 详情
    @FormUrlEncoded
    @POST("ypauth/getMyInvestmentById")
    Observable<MyInvestmentDetailBean> getMyInvestmentById(@Field("id") int id, @Field("token") String token);

    // 获取我的游拍
    @FormUrlEncoded
    @POST("ypauth/myInvestmentList")
    Observable<MyInvestmentListBean> requestMyInvestmentList(@Field("status") String status, @Field("pageNumber") int pageNumber,
                                                             @Field("pageSize") int pageSize, @Field("token") String token);

    // 取消我的游拍
    @FormUrlEncoded
    @POST("ypauth/cancelMyInvestment")
    Observable<AddAddressBean> requestCancelMyInvestment(@Field("systemOrderNumber") String systemOrderNumber, @Field("token") String token);

    // 删除我的游拍
    @FormUrlEncoded
    @POST("ypauth/delMyInvestmentById")
    Observable<BaseBean> requestDelMyInvestment(@Field("systemOrderNumber") String systemOrderNumber, @Field("token") String token);

    //获取物流记录信息
    @FormUrlEncoded
    @POST("ypauth/getUserExpressById")
    Observable<ExpressAddressDetailBean> requestUserExpressById(@Field("expressId") int expressId, @Field("token") String token);

    //添加物流信息服务
    @FormUrlEncoded
    @POST("ypauth/addUserExpress")
    Observable<BaseBean> requestUserExpressList(@Field("expressAddress") String expressAddress, @Field("name") String name, @Field("phone") String phone, @Field("isDefaultAddress") int isDefaultAddress, @Field("token") String token);

    //修改物流信息服务
    @FormUrlEncoded
    @POST("ypauth/updateUserExpress")
    Observable<BaseBean> requestupdateUserExpress(@Field("expressId") int expressId, @Field("expressAddress") String expressAddress, @Field("name") String name, @Field("phone") String phone, @Field("isDefaultAddress") int isDefaultAddress, @Field("token") String token);

    //判断当前是否设置支付密码
    @FormUrlEncoded
    @POST("ypauth/isSetPayPwd")
    Observable<AddAddressBean> requestIsSetPayPwd(@Field("userId") String userId, @Field("token") String token);

    //验证支付密码是否正确
    @FormUrlEncoded
    @POST("ypauth/checkUserPayPwd")
    Observable<AddAddressBean> requestCheckUserPayPwd(@Field("payPwd") String payPwd, @Field("token") String token);

    //设置默认地址
    @FormUrlEncoded
    @POST("ypauth/setUserDefExpress")
    Observable<AddAddressBean> requestSetUserDefExpress(@Field("userId") String userId, @Field("expressId") String expressId, @Field("token") String token);

    // 修改物流信息服务
    @FormUrlEncoded
    @POST("ypauth/updateUserExpress")
    Observable<AddAddressBean> requestUpdateUserExpress(@Field("userId") String userId, @Field("expressId") String expressId,
                                                        @Field("expressAddress") String expressAddress, @Field("name") String name,
                                                        @Field("phone") String phone, @Field("isDefaultAddress") String isDefaultAddress,
                                                        @Field("token") String token);

    //游拍借款详情
    @FormUrlEncoded
    @POST("ypnoauth-all/getBorrowDetailsById")
    Observable<PreProfitDetailItem> requestBorrowDetailsById(@Field("borrowId") String borrowId);

    // 获取我的借股救市执行情况
    @FormUrlEncoded
    @POST("ypauth/myBuyingDetailsById")
    Observable<MyOrderDetailsBean> getMyBuyingDetailsById(@Field("orderId") String orderId, @Field("token") String token);

    //生成订单
    @FormUrlEncoded
    @POST("ypauth/buyBorrow")
    Observable<PreProfitOrderBean> requestBuyBorrow(@Field("commodityId") String commodityId, @Field("token") String token);

    // 获取我的借股救市执行情况
    @FormUrlEncoded
    @POST("ypauth/myBuyingDetailsById")
    Observable<MyOrderDetailsBean> getMyBuyingDetailsByIdTwo(@Field("systemOrderNumber") String systemOrderNumber, @Field("token") String token);

    // 获取我的借股救市执行情况
    @FormUrlEncoded
    @POST("ypauth/myNursingDetailsById")
    Observable<MyNurtingDetailsBeam> getNursingDetails(@Field("id") String id, @Field("token") String token);

    // 获取我的借股救市执行情况
    @FormUrlEncoded
    @POST("ypauth/myNursingDetailsById")
    Observable<MyNurtingDetailsBeam> getNursingDetailsTwo(@Field("systemOrderNumber") String systemOrderNumber, @Field("token") String token);

    //中奖人确认收到寄售
    @FormUrlEncoded
    @POST("ypauth/confirmReceiptMyBuyingById")
    Observable<BaseBean> requestConfirmReceiptMyBuyingById(@Field("orderId") String orderId, @Field("token") String token);

    // 付款
    @FormUrlEncoded
    @POST("ypauth/generateHKOrder")
    Observable<ReturnMoneyBean> returnMoney(@Field("systemOrderNumber") String systemOrderNumber, @Field("token") String token);

    // 取消订单
    @FormUrlEncoded
    @POST("ypauth/cancelMyBuyingById")
    Observable<BaseBean> requestCancelMyBuyingById(@Field("orderId") String orderId, @Field("token") String token);

    // 删除订单
    @FormUrlEncoded
    @POST("ypauth/delMyBuyingById")
    Observable<BaseBean> requestDeleteOrder(@Field("orderId") String orderId, @Field("token") String token);

    // 申请退款
    @FormUrlEncoded
    @POST("ypauth/refundMyBuyingById")
    Observable<BaseBean> getrefundMyBuyingById(@Field("orderId") int orderId, @Field("token") String token);

    // 护理列表
    @GET("ypnoauth-all/getNursingList")
    Observable<NursingListBean> getNursingList();

    // 获取我的借股救市列表信息
    @FormUrlEncoded
    @POST("ypauth/myBuyingList")
    Observable<MyAllOrderListBean> requestMyOrderList(@Field("type") String type, @Field("pageNumber") int pageNumber,
                                                      @Field("pageSize") int pageSize,
                                                      @Field("token") String token);

    //护理借款列表
    @FormUrlEncoded
    @POST("ypnoauth-all/getNursingList")
    Observable<NursingListBean> requestNursingList(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    //护理借款详情
    @FormUrlEncoded
    @POST("ypnoauth-all/getNursingDetailsById")
    Observable<NursingListDetailBean> requestNursingDetailList(@Field("id") String id);

    //证券护理详情
    @FormUrlEncoded
    @POST("ypnoauth-all/getNursingDetailsById")
    Observable<NursingDetailBean> getNursingDetail(@Field("id") String id);

    //生成订单购买护理
    @FormUrlEncoded
    @POST("ypauth/buyNursing")
    Observable<BuyBorrowBean> requestBuyNursing(@Field("nursingId") String nursingId, @Field("token") String token);

    //优惠券
    @FormUrlEncoded
    @POST("ypauth/getMyCouponList")
    Observable<VoucherBean> requestMyCouponList(@Field("status") String status, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("token") String token);

    //优惠券
    @FormUrlEncoded
    @POST("ypauth/getMyCouponList")
    Observable<VoucherBean> requestMyCouponCatogoryList(@Field("status") String status, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("category") int category, @Field("productPrice") double productPrice, @Field("token") String token);

    //优惠券
    @FormUrlEncoded
    @POST("ypauth/getMyCouponList")
    Observable<CouponListBean> getMyCouponList(@Field("token") String token, @Field("userId") String userId);

    //优惠券
    @FormUrlEncoded
    @POST("ypauth/getMyCouponList")
    Observable<CouponListBean> getMyCouponListCategory(@Field("token") String token, @Field("userId") String userId);

    //优惠券
    @FormUrlEncoded
    @POST("ypauth/getMyCouponList")
    Observable<CouponListBean> myCoupon(@Field("token") String token, @Field("userId") int userId, @Field("type") int type, @Field("status") int status);

    //获取余额
    @FormUrlEncoded
    @POST("ypauth/getMyBalance")
    Observable<com.melvavex.lp.beans.nursing.MyBalanceBean> requestMyBalance(@Field("userId") String userId, @Field("token") String token);

    //选择地址
    @FormUrlEncoded
    @POST("ypauth/getUserExpressList")
    Observable<SelectAddressBean> requestUserExpressList(@Field("userId") String userId, @Field("token") String token, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    //字典获取护理结算价格
    @FormUrlEncoded
    @POST("ypauth/queryDictionaryByKey")
    Observable<QueryDictionaryByKeyBean> requestQueryDictionaryByKeyTwo(@Field("key") String key, @Field("token") String token);

    // 购买护理
    @FormUrlEncoded
    @POST("ypauth/requestBatchPay")
    Observable<BatchPayBean> requestBatchPay(@Field("orderIds") String orderIds, @Field("welfareId") String welfareId,
                                             @Field("appraisalMethod") String appraisalMethod,
                                             @Field("payType") String payType,
                                             @Field("expressName") String expressName,
                                             @Field("expressPhone") String expressPhone,
                                             @Field("expressAddress") String expressAddress,
                                             @Field("isUseBalance") String isUseBalance,
                                             @Field("isCancelPay") String isCancelPay,
                                             @Field("token") String token);

    // 批量支付
    @FormUrlEncoded
    @POST("ypauth/requestBatchPay")
    Observable<PayBean> requestBatchPay(@Field("token") String token, @Field("userId") int userId,
                                        @Field("orderIds") String orderIds,
                                        @Field("payType") int payType,
                                        @Field("isUseBalance") int isUseBalance,
                                        @Field("welfareId") String welfareId,
                                        @Field("expressName") String expressName,
                                        @Field("expressPhone") String expressPhone,
                                        @Field("expressAddress") String expressAddress);

    //确认收货
    @FormUrlEncoded
    @POST("ypauth/confirmReceiptMyNursingById")
    Observable<BaseBean> requestConfirmReceipt(@Field("id") String id, @Field("token") String token);

    //删除进行中的护理
    @FormUrlEncoded
    @POST("ypauth/delMyNursingById")
    Observable<BaseBean> requestDelMyNursingById(@Field("id") String id, @Field("token") String token);

    //取消护理
    @FormUrlEncoded
    @POST("ypauth/cancelMyNursingById")
    Observable<BaseBean> requestCancelMyNursingById(@Field("systemOrderNumber") String systemOrderNumber, @Field("token") String token);

    // 发货
    @FormUrlEncoded
    @POST("ypauth/buyerSendGoodsById")
    Observable<BaseBean> requestBuyerSendGoods(@Field("id") String id,
                                               @Field("expressNumber") String expressNumber,
                                               @Field("expressMerchant") String expressMerchant,
                                               @Field("token") String token);

    //获取护理
    @FormUrlEncoded
    @POST("ypauth/myNursingList")
    Observable<MyNurstingListBean> requestNurstingList(@Field("type") String type, @Field("pageNumber") int pageNumber,
                                                       @Field("pageSize") int pageSize,
                                                       @Field("token") String token);

    //获取用户系统消息
    @FormUrlEncoded
    @POST("ypauth/getUserMessage")
    Observable<UserMessageListBean> requestGetUserMessage(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("token") String token);

    //寄送鉴定商品
    @FormUrlEncoded
    @POST("ypauth/sendGoodsAppraisal")
    Observable<BaseBean> requestSendGoodsAppraisal(@Field("systemOrderNumber") String systemOrderNumber,
                                                   @Field("expressNumber") String expressNumber,
                                                   @Field("backExpressName") String backExpressName,
                                                   @Field("backExpressPhone") String backExpressPhone,
                                                   @Field("backExpressAddress") String backExpressAddress,
                                                   @Field("expressMerchant") String expressMerchant,
                                                   @Field("token") String token);

    // 游拍公告查询
    @FormUrlEncoded
    @POST("ypauth/getUserInfoDetails")
    Observable<UserInfoDetailsBean> requestGetUserInfoDetails(@Field("Id") int Id, @Field("userId") int userId, @Field("token") String token);

    // 用户信息的商品列表
    @FormUrlEncoded
    @POST("ypauth/getUserInfoCommodityList")
    Observable<HomeEventBean> requestUserInfoCommodityList(@Field("userId") String userId, @Field("Id") int Id, @Field("token") String token);

    //获取被哪些人收藏成功
    @FormUrlEncoded
    @POST("ypauth/getMyCollextUsers")
    Observable<MyCollextUsersBean> requestAttention(@Field("follwersId") String follwersId,
                                                    @Field("pageNumber") int pageNumber,
                                                    @Field("pageSize") int pageSize, @Field("token") String token);

    //获取是否收藏成功
    @FormUrlEncoded
    @POST("ypauth/attention")
    Observable<AddAddressBean> requestAttention(@Field("userId") int userId,
                                                @Field("commodityId") String commodityId,
                                                @Field("token") String token);

    //获取是否关注
    @FormUrlEncoded
    @POST("ypauth/attentionPeople")
    Observable<AddAddressBean> requestAttentionPeople(@Field("Id") int Id, @Field("userId") int userId, @Field("token") String token);

    //获取是否取消成功收藏
    @FormUrlEncoded
    @POST("ypauth/missAttention")
    Observable<AddAddressBean> requestMissAttention(@Field("userId") int userId, @Field("commodityId") String commodityId, @Field("token") String token);

    //获取是否取消成功关注
    @FormUrlEncoded
    @POST("ypauth/missAttentionPeople")
    Observable<AddAddressBean> requestMissAttentionPeople(@Field("Id") int Id, @Field("userId") int userId, @Field("token") String token);

    //游牌记录
    @FormUrlEncoded
    @POST("ypauth/myAccountDetails")
    Observable<FinancialDetailListBean> requestMyAccountDetails(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("token") String token);

    //游牌记录详情
    @FormUrlEncoded
    @POST("ypauth/addAccountDetails")
    Observable<BaseBean> addAccountDetails(@Field("token") String token, @FieldMap HashMap<String, String> params);
}
