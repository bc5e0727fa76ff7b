/*
 * Wraps the app's account and content endpoints in one service whose public methods all follow the
 * same path. Each method builds a BaseSubscriber whose success callback forwards to an empty
 * protected hook. It then gets YuPaiAPI from the application, wraps the call with baseConfig and
 * subscribes. Callers use an anonymous subclass and override only the hooks they need, as
 * YuPaiBackStageService does for token refresh. Only refreshToken also reports errors. Only
 * requestActiveList is gated by RxAPIValidParsing.check.
 */
package com.melvavex.lp.services;

import android.content.Context;

import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.basicfun.services.BaseService;
import com.melvavex.basicfun.services.BaseSubscriber;
import com.melvavex.basicfun.services.RxAPIValid;
import com.melvavex.lp.RxAPIValidParsing;
import com.melvavex.lp.YuPaiApplication;
import com.melvavex.lp.beans.RefreshTokenBean;
import com.melvavex.lp.beans.loginAndReg.LoginBean;
import com.melvavex.lp.beans.loginAndReg.RegBean;
import com.melvavex.lp.beans.scrollPic.ScrollPicListBean;

import rx.Observable;

public class YuPaiService
        extends BaseService
{
    /**
     * Results reach the caller only through onLoginSuccessful; failures are left to
     * BaseSubscriber's default handling.
     */
    public void login(Context context, String clientId, String userName, String password, int sourceFrom)
    {
        BaseSubscriber<LoginBean, YuPaiService> subscriber = new BaseSubscriber<LoginBean, YuPaiService>(context, this)
        {
            @Override
            protected void onSuccessful(LoginBean loginBean, String reqKey)
            {
                YuPaiService.this.onLoginSuccessful(loginBean);
            }
        };
        YuPaiAPI yuPaiAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context, yuPaiAPI.userLogin(clientId, userName, password, sourceFrom));
        observable.subscribe(subscriber);
    }

    protected void onLoginSuccessful(LoginBean loginBean)
    {
    }

    /**
     * On success, the registration result goes to onRegisterSuccessful.
     */
    public void register(Context context, String mobile, String code, String pwd, int sourceFrom)
    {
        BaseSubscriber<RegBean, YuPaiService> subscriber = new BaseSubscriber<RegBean, YuPaiService>(context, this)
        {
            @Override
            protected void onSuccessful(RegBean regBean, String reqKey)
            {
                YuPaiService.this.onRegisterSuccessful(regBean);
            }
        };
        YuPaiAPI yuPaiAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context, yuPaiAPI.userReg(mobile, code, pwd, sourceFrom));
        observable.subscribe(subscriber);
    }

    protected void onRegisterSuccessful(RegBean regBean)
    {
    }

    /**
     * The success result goes to resetLoginPwdSuccessful, which reports only the base response.
     */
    public void resetLoginPwd(Context context, String mobile, String pcode, String loginPassord)
    {
        BaseSubscriber<BaseBean, YuPaiService> subscriber = new BaseSubscriber<BaseBean, YuPaiService>(context, this)
        {
            @Override
            protected void onSuccessful(BaseBean resultBean, String reqKey)
            {
                YuPaiService.this.resetLoginPwdSuccessful(resultBean);
            }
        };
        YuPaiAPI yuPaiAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context, yuPaiAPI.resetLoginPwd(mobile, pcode, loginPassord));
        observable.subscribe(subscriber);
    }

    protected void resetLoginPwdSuccessful(BaseBean resultBean)
    {
    }

    /**
     * Both verification-code senders report to the same onSendCodeSuccessful hook, so an override
     * cannot tell which endpoint answered.
     */
    public void sendVerifyCode(Context context, String phoneNumber)
    {
        BaseSubscriber<BaseBean, YuPaiService> subscriber = new BaseSubscriber<BaseBean, YuPaiService>(context, this)
        {
            @Override
            protected void onSuccessful(BaseBean resultBean, String reqKey)
            {
                YuPaiService.this.onSendCodeSuccessful(resultBean);
            }
        };
        YuPaiAPI yuPaiAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context, yuPaiAPI.sendCode(phoneNumber));
        observable.subscribe(subscriber);
    }
    /**
     * Same flow as sendVerifyCode, but it calls the sendPCodeb endpoint.
     */
    public void sendPCodeb(Context context, String phoneNumber)
    {
        BaseSubscriber<BaseBean, YuPaiService> subscriber = new BaseSubscriber<BaseBean, YuPaiService>(context, this)
        {
            @Override
            protected void onSuccessful(BaseBean resultBean, String reqKey)
            {
                YuPaiService.this.onSendCodeSuccessful(resultBean);
            }
        };
        YuPaiAPI yuPaiAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context, yuPaiAPI.sendPCodeb(phoneNumber));
        observable.subscribe(subscriber);
    }
    protected void onSendCodeSuccessful(BaseBean resultBean)
    {
    }

    /**
     * The target is passed to the subscriber, and the success callback forwards reqKey in the
     * target slot. The back-stage service matches that value against "ENTER_INTO_SYS".
     */
    public void refreshToken(Context context, String refreToken, String target)
    {
        BaseSubscriber<RefreshTokenBean, YuPaiService> subscriber = new BaseSubscriber<RefreshTokenBean, YuPaiService>(context, this, target)
        {
            @Override
            protected void onSuccessful(RefreshTokenBean refreshTokenBean, String reqKey)
            {
                YuPaiService.this.onRefreshTokenCompleted(true, refreshTokenBean, reqKey);
            }

            // Overriding onErrored gives the caller one completion callback for both outcomes:
            // false, a null bean and an empty target on error.
            @Override
            protected void onErrored(Throwable ex)
            {
                YuPaiService.this.onRefreshTokenCompleted(false, null, "");
            }
        };

        YuPaiAPI yuPaiAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context, yuPaiAPI.refreshToken(refreToken));
        observable.subscribe(subscriber);
    }

    protected void onRefreshTokenCompleted(boolean isOK, RefreshTokenBean resultBean, String target)
    {
    }

    /**
     * Requests the home carousel list with no parameters and no validity check.
     */
    public void requestHomeShufflings(Context context)
    {
        BaseSubscriber<ScrollPicListBean, YuPaiService> subscriber = new BaseSubscriber<ScrollPicListBean, YuPaiService>(context, this)
        {
            @Override
            protected void onSuccessful(ScrollPicListBean scrollPicListBean, String reqKey)
            {
                YuPaiService.this.onRequestHomeShufflingsSuccessful(scrollPicListBean);
            }
        };
        YuPaiAPI yuPaiAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
        Observable observable = baseConfig(context, yuPaiAPI.requestHomeShufflings());
        observable.subscribe(subscriber);
    }

    protected void onRequestHomeShufflingsSuccessful(ScrollPicListBean scrollPicListBean)
    {
    }

    @RxAPIValid(ApiName = "getActivityScrollpic", NetworkValid = true, TokenValid = false)
    public void requestActiveList(Context context, int page, String id)
    {
        // The id given to the subscriber comes back as the second argument of onSuccessful and is
        // passed on to the hook.
        BaseSubscriber<ScrollPicListBean, YuPaiService> subscriber = new BaseSubscriber<ScrollPicListBean, YuPaiService>(context, this, id)
        {
            @Override
            protected void onSuccessful(ScrollPicListBean scrollPicListBean, String id)
            {
                YuPaiService.this.onRequestActiveListSuccessful(scrollPicListBean, id);
            }
        };

        // When the check fails, no request is sent and no hook is called.
        if (RxAPIValidParsing.check(this, ScrollPicListBean.class))
        {
            YuPaiAPI yuPaiAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, yuPaiAPI.requestActiveList());
            observable.subscribe(subscriber);
        }
    }

    protected void onRequestActiveListSuccessful(ScrollPicListBean scrollPicListBean, String id)
    {
    }
}
