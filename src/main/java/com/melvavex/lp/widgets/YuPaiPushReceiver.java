/*
 * Turns push broadcasts into status-bar notifications and in-app flag events. onReceive checks the
 * intent's extras, decodes the "payload" bytes as JSON into a PushMessageProperties, and posts a
 * "Message" flag event for the MyMessage page. It then picks a handler by the message key. Most
 * handlers build a PendingIntent to a details activity that carries the task id, fill a
 * YuPaiNotificationProperties and pass it to the shared YuPaiNotification; several then post a
 * MyBuy flag event with their own key. The context field is set at the start of each onReceive and
 * must be set before any handler runs, because every handler reads it.
 */
package com.melvavex.lp.widgets;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;

import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.JsonUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.NoticeFlagEvent;
import com.melvavex.lp.enums.PageEnum;
import com.melvavex.lp.ui.mine.MyConsignmentDetailsActivity;
import com.melvavex.lp.ui.mine.MyConsignmentSelledDetailsActivity;
import com.melvavex.lp.ui.mine.MyInvestmentdetailsActivity;
import com.melvavex.lp.ui.mine.MyNurstingDetailActivity;
import com.melvavex.lp.ui.mine.WaitIdentityDetailsActivity;

import de.greenrobot.event.EventBus;

public class YuPaiPushReceiver extends BroadcastReceiver {


    // 通知栏
    private NotificationManager updateNotificationManager = null;
    private Notification updateNotification = null;
    NotificationCompat.Builder mBuilder = null;

    /**
     * Holds the Context of the broadcast being handled, assigned first thing in onReceive. Every
     * handler below builds its Intent, PendingIntent and notification from this field, so they are
     * only valid when called from inside onReceive.
     */
    private Context context = null;
    /**
     * One YuPaiNotification per receiver instance, shared by all handlers. They call its
     * two-argument overload for notifications with no click action and its three-argument overload
     * for ones that open an activity.
     */
    private YuPaiNotification yuPaiNotification = new YuPaiNotification();


    @SuppressWarnings("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {
        // The whole body is wrapped so that any exception ends up logged by the catch at the
        // bottom instead of escaping the receiver. That includes the NullPointerException thrown
        // when the intent has no extras and getExtras returns null. Such a push is simply dropped.
        try {
            this.context = context;
            Bundle bundle = intent.getExtras();
            // Bundle.getInt returns 0 when "action" is absent, so a missing action is rejected
            // here just like any value other than 10001.
            if (bundle.getInt("action") != 10001) {
                return;
            }
            if (!bundle.containsKey("payload")) {
                return;
            }
            byte[] payload = bundle.getByteArray("payload");
            // A present but null or zero-length payload is ignored, since there would be no JSON
            // to parse.
            if (payload == null || payload.length <= 0) {
                return;
            }
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android,
            // so the sender must encode the JSON as UTF-8 for non-ASCII titles and content to
            // survive.
            String data = new String(payload);
            // If parsing yields null, the first key comparison at the dispatch chain throws. The
            // exception is logged, but by then the MyMessage event below has already been posted.
            PushMessageProperties message = JsonUtils.parseT(data, PushMessageProperties.class);
            // Posted for every parsed message before dispatch, so the MyMessage page is flagged
            // even for SSO messages and for keys that match no branch below.
            NoticeFlagEvent eventStatus = new NoticeFlagEvent();
            eventStatus.setPageEnum(PageEnum.MyMessage);
            eventStatus.setKey("Message");
            EventBus.getDefault().post(eventStatus);

            // Compares the message key against each PushMessageType value in turn, and the first
            // equal value wins. A key that matches no branch gets no notification; only the event
            // above is sent for it.
            if (TextUtils.equals(message.getMsgKey(),PushMessageType.SSO.getValue()))  // sso
            {
                ssoProcess(message);

            } else if (TextUtils.equals(message.getMsgKey(),PushMessageType.ConsignmentCheckSuccesss.getValue()))  // 寄售审核成功
            {
                ConsignmentCheckSuccess(message);

            } else if (TextUtils.equals(message.getMsgKey(),PushMessageType.ConsignmentCheckFail.getValue())) // 寄售审核失败
            {
                ConsignmentCheck(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.GoodsWaitSend.getValue())) // 货物未发出
            {
                goodsWaitSend(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.SendGoodsToYuPai.getValue())) // 已发货到鱼拍
            {
                sendGoodsToYuPai(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.ArrivedYuPaiIdentifySell.getValue())) // 货物到达鱼拍（销售）
            {
                arrivedYuPaiIdentifySell(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.ArrivedYuPaiIdentifyGet.getValue())) // 货物到达鱼拍（领取）
            {
                arrivedYuPaiIdentifyGet(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.GoodsSendOffYuPaiSell.getValue())) // 货物已发出鱼拍（销售）
            {
                goodsSendOffYuPaiSell(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.GoodsSendOffYuPaiGet.getValue())) // 货物已发出鱼拍（领取）
            {
                goodsSendOffYuPaiGet(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.GoodsIdentifyNoPassSell.getValue())) // 货物鉴定未通过（销售）
            {
                goodsIdentifyNoPassSell(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.GoodsIdentifyNoPassGet.getValue())) // 货物鉴定未通过（领取）
            {
                goodsIdentifyNoPassGet(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.PlatformPayMoneyToSell.getValue())) // 平台付款给卖家
            {
               platformPayMoneyToSell(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.Upkeep.getValue())) // 养护
            {
               // Upkeep, PlatformReturn and CommitFinished all share upkeep, so all three open the
               // nursing detail screen with the message's task id.
               upkeep(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.PlatformReturn.getValue())) // 平台返还
            {
                upkeep(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.CommitFinished.getValue()))
            {
                upkeep(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.GoodsIdentifyNoPass.getValue())) // 鉴定不通过
            {
                // Eleven keys, from GoodsIdentifyNoPass through SynchronousConsignmentSell, share
                // goodsIdentifyNoPass and all open the investment details screen. Changing that
                // method changes the notification for every one of them.
                goodsIdentifyNoPass(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.BorrowProjectPublish.getValue())) // 借款项目发布
            {
                goodsIdentifyNoPass(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.PreBuyToBorrower.getValue()))
            {
                goodsIdentifyNoPass(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.LendersReceiveInterest.getValue())) // 出借人收取利息
            {
                goodsIdentifyNoPass(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.BorrowerReturnMoney.getValue())) // 借款人还款
            {
                goodsIdentifyNoPass(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.ReturnGuarantee.getValue())) // 归还担保物
            {
                goodsIdentifyNoPass(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.OverTimeToBorrower.getValue())) // 逾期 (借款人)
            {
                goodsIdentifyNoPass(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.OverTimeToLenders.getValue())) // 逾期 (出借人)
            {
                goodsIdentifyNoPass(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.ReturnBuyOneDay.getValue()))
            {
                goodsIdentifyNoPass(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.ReturnBuySuccess.getValue())) // 赎回成功
            {
                goodsIdentifyNoPass(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.SynchronousConsignmentSell.getValue())) // 同步委托卖出
            {
                goodsIdentifyNoPass(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.ActivityUser.getValue())) // 活动发布 (用户)
            {
                // ActivityUser, GoodsUpdate, SearchKey and SystemMessage share activityUser, which
                // shows a notification with nothing attached to tap.
                activityUser(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.GoodsUpdate.getValue()))
            {
                activityUser(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.SearchKey.getValue()))
            {
                activityUser(message);

            }else if (TextUtils.equals(message.getMsgKey(),PushMessageType.SystemMessage.getValue()))
            {
                activityUser(message);

            }


        } catch (Exception e) {
            // The failure is only logged. No notification is shown and the broadcast is not
            // retried here.
            Logger.L.error("push community_normal_icon process error:", e);
        }
    }

    /**
     * 不带跳转的通知
     * @param message
     */
    private void activityUser(PushMessageProperties message)
    {
        // Uses the two-argument notification call, so no PendingIntent is attached. The title is
        // the fixed escaped string below, not the message title, which appears only in the ticker
        // text.
        String body = message.getContent();
        YuPaiNotificationProperties properties = new YuPaiNotificationProperties();
        properties.setIcon(R.mipmap.appicon);
        properties.setLogo(R.mipmap.appicon);
        // The ticker joins title and body with a full-width colon: title "A" and content "B" give
        // "A：B". A null title or content is formatted as the text "null".
        properties.setTickerText(String.format("%s：%s", message.getTitle(), body));
        properties.setTitle("\u9c7c\u6392");
        properties.setText(body);
        yuPaiNotification.notification(context, properties);
    }

    /**
     * 通知，点击打开投资详情
     * @param message
     */
    private void goodsIdentifyNoPass(PushMessageProperties message)
    {

        String body = message.getContent();
        Bundle bundle = new Bundle();
        // The target activity receives the task id under "id" and a true boolean under "message".
        // Every handler that opens a screen uses these same two extras.
        bundle.putInt("id", message.getTaskId());
        bundle.putBoolean("message", true);
        Intent i = new Intent(context, MyInvestmentdetailsActivity.class);
        i.putExtras(bundle);
        // Request code 0 with FLAG_UPDATE_CURRENT means Android treats intents for the same
        // activity as one PendingIntent, because extras are ignored when matching. A later
        // notification for that activity overwrites the extras, so tapping an older one opens the
        // newest task id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        YuPaiNotificationProperties properties = new YuPaiNotificationProperties();
        properties.setIcon(R.mipmap.appicon);
        properties.setLogo(R.mipmap.appicon);
        properties.setTickerText(String.format("%s：%s", message.getTitle(), body));
        properties.setTitle(message.getTitle());
        properties.setText(body);
        // The three-argument overload attaches the PendingIntent as the notification's click
        // action.
        yuPaiNotification.notification(context,properties,pendingIntent);
    }

    /**
     * 通知，点击打开养护详情
     * @param message
     */
    private void upkeep(PushMessageProperties message)
    {
        String body = message.getContent();
        Bundle bundle = new Bundle();
        bundle.putInt("id", message.getTaskId());
        bundle.putBoolean("message", true);
        // Shared by the Upkeep, PlatformReturn and CommitFinished keys. None of them posts a
        // follow-up flag event.
        Intent i = new Intent(context, MyNurstingDetailActivity.class);
        i.putExtras(bundle);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        YuPaiNotificationProperties properties = new YuPaiNotificationProperties();
        properties.setIcon(R.mipmap.appicon);
        properties.setLogo(R.mipmap.appicon);
        properties.setTickerText(String.format("%s：%s", message.getTitle(), body));
        properties.setTitle(message.getTitle());
        properties.setText(body);
        yuPaiNotification.notification(context,properties,pendingIntent);
    }

    /**
     * 平台付款给卖家
     * @param message
     */
    private void platformPayMoneyToSell(PushMessageProperties message)
    {
        String body = message.getContent();
        Bundle bundle = new Bundle();
        bundle.putInt("id", message.getTaskId());
        bundle.putBoolean("message", true);
        // Opens the sold-consignment details screen. No flag event follows, unlike the two
        // goodsSendOffYuPai handlers that target the same activity.
        Intent i = new Intent(context, MyConsignmentSelledDetailsActivity.class);
        i.putExtras(bundle);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        YuPaiNotificationProperties properties = new YuPaiNotificationProperties();
        properties.setIcon(R.mipmap.appicon);
        properties.setLogo(R.mipmap.appicon);
        properties.setTickerText(String.format("%s：%s", message.getTitle(), body));
        properties.setTitle(message.getTitle());
        properties.setText(body);
        yuPaiNotification.notification(context,properties,pendingIntent);
    }

    /**
     * 鉴定未通过 领取
     * @param message
     */
    private void goodsIdentifyNoPassGet(PushMessageProperties message)
    {
        String body = message.getContent();
        Bundle bundle = new Bundle();
        bundle.putInt("id", message.getTaskId());
        bundle.putBoolean("message", true);
        // Goes to the awaiting-identification screen with the task id. No flag event is posted for
        // this key.
        Intent i = new Intent(context, WaitIdentityDetailsActivity.class);
        i.putExtras(bundle);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        YuPaiNotificationProperties properties = new YuPaiNotificationProperties();
        properties.setIcon(R.mipmap.appicon);
        properties.setLogo(R.mipmap.appicon);
        properties.setTickerText(String.format("%s：%s", message.getTitle(), body));
        properties.setTitle(message.getTitle());
        properties.setText(body);
        yuPaiNotification.notification(context,properties,pendingIntent);
    }

    /**
     * 鉴定未通过 销售
     * @param message
     */
    private void goodsIdentifyNoPassSell(PushMessageProperties message)
    {
        String body = message.getContent();
        Bundle bundle = new Bundle();
        bundle.putInt("id", message.getTaskId());
        bundle.putBoolean("message", true);
        // Built exactly like goodsIdentifyNoPassGet, so both identification-failed keys give the
        // same notification and screen.
        Intent i = new Intent(context, WaitIdentityDetailsActivity.class);
        i.putExtras(bundle);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        YuPaiNotificationProperties properties = new YuPaiNotificationProperties();
        properties.setIcon(R.mipmap.appicon);
        properties.setLogo(R.mipmap.appicon);
        properties.setTickerText(String.format("%s：%s", message.getTitle(), body));
        properties.setTitle(message.getTitle());
        properties.setText(body);
        yuPaiNotification.notification(context,properties,pendingIntent);
    }

    /**
     * 货物已发出鱼拍 领取
     * @param message
     */
    private void goodsSendOffYuPaiGet(PushMessageProperties message)
    {
        String body = message.getContent();
        Bundle bundle = new Bundle();
        bundle.putInt("id", message.getTaskId());
        bundle.putBoolean("message", true);
        Intent i = new Intent(context, MyConsignmentSelledDetailsActivity.class);
        i.putExtras(bundle);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        YuPaiNotificationProperties properties = new YuPaiNotificationProperties();
        properties.setIcon(R.mipmap.appicon);
        properties.setLogo(R.mipmap.appicon);
        properties.setTickerText(String.format("%s：%s", message.getTitle(), body));
        properties.setTitle(message.getTitle());
        properties.setText(body);
        yuPaiNotification.notification(context,properties,pendingIntent);

        // Posted after the notification is handed off, telling the MyBuy page to refresh under the
        // "MyBuyWait" key.
        NoticeFlagEvent eventStatus = new NoticeFlagEvent();
        eventStatus.setPageEnum(PageEnum.MyBuy);
        eventStatus.setKey("MyBuyWait");
        EventBus.getDefault().post(eventStatus);
    }

    /**
     * 货物已发出鱼拍 销售
     * @param message
     */
    private void goodsSendOffYuPaiSell(PushMessageProperties message){
        String body = message.getContent();
        Bundle bundle = new Bundle();
        bundle.putInt("id", message.getTaskId());
        bundle.putBoolean("message", true);
        // Same target activity and extras as goodsSendOffYuPaiGet. Only the event key posted
        // afterwards differs.
        Intent i = new Intent(context, MyConsignmentSelledDetailsActivity.class);
        i.putExtras(bundle);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        YuPaiNotificationProperties properties = new YuPaiNotificationProperties();
        properties.setIcon(R.mipmap.appicon);
        properties.setLogo(R.mipmap.appicon);
        properties.setTickerText(String.format("%s：%s", message.getTitle(), body));
        properties.setTitle(message.getTitle());
        properties.setText(body);
        yuPaiNotification.notification(context,properties,pendingIntent);

        NoticeFlagEvent eventStatus = new NoticeFlagEvent();
        eventStatus.setPageEnum(PageEnum.MyBuy);
        // The sell variant flags "ConsignmentSelled", where the get variant flags "MyBuyWait", so
        // subscribers can tell the two apart.
        eventStatus.setKey("ConsignmentSelled");
        EventBus.getDefault().post(eventStatus);

    }

    /**
     * 货物已到达鱼拍 领取
     * @param message
     */
    private void arrivedYuPaiIdentifyGet(PushMessageProperties message)
    {
        String body = message.getContent();
        Bundle bundle = new Bundle();
        bundle.putInt("id", message.getTaskId());
        bundle.putBoolean("message", true);
        Intent i = new Intent(context, WaitIdentityDetailsActivity.class);
        i.putExtras(bundle);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        YuPaiNotificationProperties properties = new YuPaiNotificationProperties();
        properties.setIcon(R.mipmap.appicon);
        properties.setLogo(R.mipmap.appicon);
        properties.setTickerText(String.format("%s：%s", message.getTitle(), body));
        properties.setTitle(message.getTitle());
        properties.setText(body);
        yuPaiNotification.notification(context,properties,pendingIntent);

        // The arrival-for-pickup case flags "MyBuyWaitIdentify" on the MyBuy page after the
        // notification.
        NoticeFlagEvent eventStatus = new NoticeFlagEvent();
        eventStatus.setPageEnum(PageEnum.MyBuy);
        eventStatus.setKey("MyBuyWaitIdentify");
        EventBus.getDefault().post(eventStatus);
    }


    /**
     * 货物已到达鱼拍 销售
     * @param message
     */
    private void arrivedYuPaiIdentifySell(PushMessageProperties message)
    {
        String body = message.getContent();
        Bundle bundle = new Bundle();
        bundle.putInt("id", message.getTaskId());
        bundle.putBoolean("message", true);
        Intent i = new Intent(context, WaitIdentityDetailsActivity.class);
        i.putExtras(bundle);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        YuPaiNotificationProperties properties = new YuPaiNotificationProperties();
        properties.setIcon(R.mipmap.appicon);
        properties.setLogo(R.mipmap.appicon);
        properties.setTickerText(String.format("%s：%s", message.getTitle(), body));
        properties.setTitle(message.getTitle());
        properties.setText(body);
        yuPaiNotification.notification(context,properties,pendingIntent);

        // The arrival-for-sale case opens the same screen as the pickup case but flags
        // "ConsignmentWaitIdentify" instead.
        NoticeFlagEvent eventStatus = new NoticeFlagEvent();
        eventStatus.setPageEnum(PageEnum.MyBuy);
        eventStatus.setKey("ConsignmentWaitIdentify");
        EventBus.getDefault().post(eventStatus);
    }

    /**
     * 已发货到鱼拍
     * @param message
     */
    private void sendGoodsToYuPai(PushMessageProperties message)
    {
        String body = message.getContent();
        Bundle bundle = new Bundle();
        bundle.putInt("id", message.getTaskId());
        bundle.putBoolean("message", true);
        Intent i = new Intent(context, WaitIdentityDetailsActivity.class);
        i.putExtras(bundle);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        YuPaiNotificationProperties properties = new YuPaiNotificationProperties();
        properties.setIcon(R.mipmap.appicon);
        properties.setLogo(R.mipmap.appicon);
        properties.setTickerText(String.format("%s：%s", message.getTitle(), body));
        properties.setTitle(message.getTitle());
        properties.setText(body);
        yuPaiNotification.notification(context,properties,pendingIntent);

        // Flags "MyBuyWaitSend" on the MyBuy page once the notification has been shown.
        NoticeFlagEvent eventStatus = new NoticeFlagEvent();
        eventStatus.setPageEnum(PageEnum.MyBuy);
        eventStatus.setKey("MyBuyWaitSend");
        EventBus.getDefault().post(eventStatus);
    }


    /**
     * 寄售审核成功
     * @param message
     */
    private void ConsignmentCheckSuccess(PushMessageProperties message)
    {
        String body = message.getContent();
        Bundle bundle = new Bundle();
        bundle.putInt("id", message.getTaskId());
        bundle.putBoolean("message", true);
        // Review success opens the consignment details screen, not a wait or sold screen.
        Intent i = new Intent(context, MyConsignmentDetailsActivity.class);
        i.putExtras(bundle);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        YuPaiNotificationProperties properties = new YuPaiNotificationProperties();
        properties.setIcon(R.mipmap.appicon);
        properties.setLogo(R.mipmap.appicon);
        properties.setTickerText(String.format("%s：%s", message.getTitle(), body));
        properties.setTitle(message.getTitle());
        properties.setText(body);
        yuPaiNotification.notification(context,properties,pendingIntent);

        // Flags "ConsignmentSuccess" on the MyBuy page. The failure handler below posts nothing.
        NoticeFlagEvent eventStatus = new NoticeFlagEvent();
        eventStatus.setPageEnum(PageEnum.MyBuy);
        eventStatus.setKey("ConsignmentSuccess");
        EventBus.getDefault().post(eventStatus);

    }


    /** 寄售审核失败
     * @param message
     */
    private void ConsignmentCheck(PushMessageProperties message)
    {

        String body = message.getContent();
        Bundle bundle = new Bundle();
        bundle.putInt("id", message.getTaskId());
        bundle.putBoolean("message", true);
        // Review failure opens the same consignment details screen as success. Because of the
        // shared request code, a pending success notification's extras are replaced by this one's
        // task id.
        Intent i = new Intent(context, MyConsignmentDetailsActivity.class);
        i.putExtras(bundle);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        YuPaiNotificationProperties properties = new YuPaiNotificationProperties();
        properties.setIcon(R.mipmap.appicon);
        properties.setLogo(R.mipmap.appicon);
        properties.setTickerText(String.format("%s：%s", message.getTitle(), body));
        properties.setTitle(message.getTitle());
        properties.setText(body);
        // No flag event follows, so the MyBuy page only learns of a failure through the general
        // MyMessage event posted in onReceive.
        yuPaiNotification.notification(context,properties,pendingIntent);
    }

    /** 货物未发出
     * @param message
     */
    private void goodsWaitSend(PushMessageProperties message)
    {
        String body = message.getContent();
        Bundle bundle = new Bundle();
        bundle.putInt("id", message.getTaskId());
        bundle.putBoolean("message", true);
        Intent i = new Intent(context, WaitIdentityDetailsActivity.class);
        i.putExtras(bundle);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        YuPaiNotificationProperties properties = new YuPaiNotificationProperties();
        properties.setIcon(R.mipmap.appicon);
        properties.setLogo(R.mipmap.appicon);
        properties.setTickerText(String.format("%s：%s", message.getTitle(), body));
        properties.setTitle(message.getTitle());
        properties.setText(body);
        yuPaiNotification.notification(context,properties,pendingIntent);

        // Flags "ConsignmentWaitSend" on the MyBuy page after the notification for goods not yet
        // sent.
        NoticeFlagEvent eventStatus = new NoticeFlagEvent();
        eventStatus.setPageEnum(PageEnum.MyBuy);
        eventStatus.setKey("ConsignmentWaitSend");
        EventBus.getDefault().post(eventStatus);
    }


    /**
     * 单点登录
     * @param message
     */
    private void ssoProcess(PushMessageProperties message)
    {
        // Shows no notification and ignores the message's title, content and task id. It only
        // posts a Main-page event with the SSO flag set, leaving the response to whatever
        // subscribes on that page.
        NoticeFlagEvent eventStatus = new NoticeFlagEvent();
        eventStatus.setPageEnum(PageEnum.Main);
        eventStatus.setIsSSO(true);
        EventBus.getDefault().post(eventStatus);
    }
}
