/*
 * Drives the user's profile tab. It shows the avatar and a display name from the user cache,
 * requests purchase orders and consignments, and turns taps on its rows into navigation, most of
 * it gated on a login token. ButterKnife fills the fields in onCreateView and clears them in
 * onDestroyView, and the fragment is registered on the default EventBus for the same span. Two
 * main-thread subscribers react to events: a UserCacheInfo event redraws the header, and a
 * NoticeFlagEvent shows a status badge that the matching row's click later hides. The wallet row
 * fetches the balance first and opens the wallet screen from the service callback.
 */
package com.melvavex.lp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseFragment;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.NoticeFlagEvent;
import com.melvavex.lp.beans.mine.MyBalanceBean;
import com.melvavex.lp.caches.UserCacheInfo;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.dialogs.ClientServerTelMenuBox;
import com.melvavex.lp.enums.PageEnum;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.ui.LoginActivity;
import com.melvavex.lp.ui.mine.AttentionActivity;
import com.melvavex.lp.ui.mine.FavoriteActivity;
import com.melvavex.lp.ui.mine.MineSetUpActivity;
import com.melvavex.lp.ui.mine.MyAllOrderActivity;
import com.melvavex.lp.ui.mine.MyConsignmentActivity;
import com.melvavex.lp.ui.mine.MyNursingActivity;
import com.melvavex.lp.ui.mine.PlatformProcess;
import com.melvavex.lp.ui.mine.PortraitActivity;
import com.melvavex.lp.ui.mine.WalletActivity;
import com.melvavex.lp.ui.mine.WalletVoucherActivity;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.CircleImageView;
import com.melvavex.resources.GlideProcess;
import com.melvavex.resources.RedirectUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Arrays;

public class MineFragment extends BaseFragment {

    @Bind(R.id.user_portrait)
    CircleImageView user_portrait;
    @Bind(R.id.user_nick)
    TextView user_nick;
    @Bind(R.id.user_money)
    TextView userMoney;
    @Bind(R.id.user_voucher)
    TextView userVoucher;
    @Bind(R.id.user_like)
    TextView userLike;
    @Bind(R.id.user_follow)
    TextView userFollow;
    @Bind(R.id.user_purchase_order)
    TextView userPurchaseOrder;
    @Bind(R.id.user_purchase_payment)
    TextView userPurchasePayment;
    /**
     * The tv_ fields are badges. This class only toggles their visibility and never sets their
     * text.
     */
    @Bind(R.id.tv_daifukuan)
    TextView tvDaifukuan;
    @Bind(R.id.user_purchase_deliver_goods)
    TextView userPurchaseDeliverGoods;
    @Bind(R.id.tv_wait_send)
    TextView tvWaitSend;
    @Bind(R.id.user_purchase_appraisal)
    TextView userPurchaseAppraisal;
    @Bind(R.id.tv_wait_identify)
    TextView tvWaitIdentify;
    @Bind(R.id.user_purchase_goods_receipt)
    TextView userPurchaseGoodsReceipt;
    @Bind(R.id.tv_wait_get_goods)
    TextView tvWaitGetGoods;
    @Bind(R.id.user_sell_out_order)
    TextView userSellOutOrder;
    @Bind(R.id.user_sell_out_consignment)
    TextView userSellOutConsignment;
    @Bind(R.id.tv_consignmenting)
    TextView tvConsignmenting;
    @Bind(R.id.user_sell_out_payment)
    TextView userSellOutPayment;
    @Bind(R.id.tv_consignment_wait_send)
    TextView tvConsignmentWaitSend;
    @Bind(R.id.user_sell_out_appraisal)
    TextView userSellOutAppraisal;
    @Bind(R.id.tv_consignment_wait_identify)
    TextView tvConsignmentWaitIdentify;
    @Bind(R.id.user_sell_out_already_sold)
    TextView userSellOutAlreadySold;
    @Bind(R.id.tv_consignment_selled)
    TextView tvConsignmentSelled;
    @Bind(R.id.user_curing_layout)
    RelativeLayout userCuringLayout;
    @Bind(R.id.user_invitation_layout)
    RelativeLayout userInvitationLayout;
    @Bind(R.id.user_set_up_layout)
    RelativeLayout userSetUpLayout;
    @Bind(R.id.user_customer_service_layout)
    RelativeLayout userCustomerServiceLayout;

    /**
     * Used only by the invitation row to start the share flow. One instance is created per
     * fragment.
     */
    private PlatformProcess platformProcess = new PlatformProcess();

    /**
     * Resolves to a newInstance overload from a superclass, passing a fresh fragment. Unlike the
     * int overload, it sets no arguments bundle.
     */
    public static MineFragment newInstance() {
        return newInstance(new MineFragment());
    }

    /**
     * The index is kept in the arguments bundle under "index", which the framework restores when
     * it re-creates the fragment.
     */
    public static MineFragment newInstance(int index) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Registration happens before init and is undone in onDestroyView, so each view creation
     * registers exactly once. EventBus throws if the same subscriber is registered twice without
     * unregistering.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        init();
    }

    /**
     * Fills the header from UserDataCache and requests the first page of orders and consignments.
     * Name priority is the nickname, then the masked account when account equals username,
     * otherwise the username, and "注册/登录" when there is no user name (logged out). Once the
     * nickname is empty, getAccount() must not be null, since equals is called on it.
     */
    public void init() {
        // The cached litpic value is formatted into the image URL and loaded into the round
        // avatar, with def_bg passed as the default drawable.
        String url = CommonUtils.getRawImgUrlFormat(UserDataCache.getCacheUserInfo().getLitpic());
        GlideProcess.load(getContext(), ImgRuleType.None, url, R.drawable.def_bg, 0, 0, 0, user_portrait);
        if (!TextUtils.isEmpty(UserDataCache.getCacheUserInfo().getNickname())) {
            user_nick.setText(UserDataCache.getCacheUserInfo().getNickname());
        } else {
            if (!TextUtils.isEmpty(UserDataCache.getCacheUserInfo().getUsername())
                    && UserDataCache.getCacheUserInfo().getAccount().equals(UserDataCache.getCacheUserInfo().getUsername())) {
                // Show the account with characters 3..6 masked
                StringBuilder builder = new StringBuilder();
                // The account is re-read from the cache on every pass. Worked example:
                // "abcdefghij" becomes "abc****hij", "abcde" becomes "abc**", and an account of
                // three characters or fewer is shown unchanged.
                for (int i = 0; i < UserDataCache.getCacheUserInfo().getAccount().length(); i++) {
                    char c = UserDataCache.getCacheUserInfo().getAccount().charAt(i);
                    if (i >= 3 && i <= 6) {
                        builder.append('*');
                        continue;
                    }
                    builder.append(c);
                }
                user_nick.setText(builder);
            } else if (!TextUtils.isEmpty(UserDataCache.getCacheUserInfo().getUsername())) {
                // Reached when the username is non-empty but differs from the account, so it is
                // shown in full without masking.
                user_nick.setText(UserDataCache.getCacheUserInfo().getUsername());
            } else
                user_nick.setText("注册/登录");
        }
        // Both lists are requested with the same "0", currPageIndex, 10 and "" arguments.
        // mineService overrides only the balance callback, so the replies to these two calls go to
        // MineService's own handlers, not to this fragment.
        mineService.requestMyOrderList(getActivity(), "0", currPageIndex, 10, "");
        mineService.requestConsignmentList(getActivity(), "0", currPageIndex, 10, "");
    }

    /**
     * Runs on the main thread because it touches views. The avatar and nickname come from the
     * event, but the username and account fallbacks are read from UserDataCache, so the two
     * sources must agree for the shown name to match the event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMonthed(UserCacheInfo userCacheInfo) {
        String url = CommonUtils.getRawImgUrlFormat(userCacheInfo.getLitpic());
        GlideProcess.load(getContext(), ImgRuleType.None, url, R.drawable.def_bg, 0, 0, 0, user_portrait);
        if (!TextUtils.isEmpty(userCacheInfo.getNickname())) {
            user_nick.setText(userCacheInfo.getNickname());
        } else {
            // TextUtils.equals accepts a null account. A match still means the account is
            // non-null, because the username was checked non-empty first, so the loop below can
            // call length() on it.
            if (!TextUtils.isEmpty(UserDataCache.getCacheUserInfo().getUsername())
                    && TextUtils.equals(UserDataCache.getCacheUserInfo().getAccount(), UserDataCache.getCacheUserInfo().getUsername())) {
                // Show the account with characters 3..6 masked
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < UserDataCache.getCacheUserInfo().getAccount().length(); i++) {
                    char c = UserDataCache.getCacheUserInfo().getAccount().charAt(i);
                    if (i >= 3 && i <= 6) {
                        builder.append('*');
                        continue;
                    }
                    builder.append(c);
                }
                user_nick.setText(builder);
            } else if (!TextUtils.isEmpty(UserDataCache.getCacheUserInfo().getUsername())) {
                user_nick.setText(UserDataCache.getCacheUserInfo().getUsername());
            } else
                user_nick.setText("注册/登录");
        }
    }

    /**
     * EventBus and ButterKnife teardown happen in onDestroyView, not here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles only events whose page list contains PageEnum.MyBuy, showing one badge per key. Keys
     * that match no branch are ignored, and a badge that is already visible stays visible. For
     * example, "waitePay" shows tvDaifukuan, which the purchase payment row clears, and
     * "ConsignmentSuccess" shows tvConsignmenting, which the consignment row clears.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMonthed(NoticeFlagEvent noticeFlagEvent){
        if(Arrays.asList(noticeFlagEvent.getPageEnum()).contains(PageEnum.MyBuy)) {
            // A null key throws at this first comparison, so the null-safe TextUtils.equals checks
            // further down never see a null key.
            if(noticeFlagEvent.getKey().equals("waitePay")) {
                tvDaifukuan.setVisibility(View.VISIBLE);
            }else if(noticeFlagEvent.getKey().equals("MyBuyWaitSend")){
                tvWaitSend.setVisibility(View.VISIBLE);
            }else if(noticeFlagEvent.getKey().equals("ConsignmentSuccess")){
                tvConsignmenting.setVisibility(View.VISIBLE);
            }else if(TextUtils.equals(noticeFlagEvent.getKey(), "ConsignmentWaitSend")){
                tvConsignmentWaitSend.setVisibility(View.VISIBLE);
            }else if(TextUtils.equals(noticeFlagEvent.getKey(), "ConsignmentWaitIdentify")){
                tvConsignmentWaitIdentify.setVisibility(View.VISIBLE);
            }else if(TextUtils.equals(noticeFlagEvent.getKey(), "MyBuyWaitIdentify")){
                tvWaitIdentify.setVisibility(View.VISIBLE);
            }else if(TextUtils.equals(noticeFlagEvent.getKey(), "ConsignmentSelled")){
                tvConsignmentSelled.setVisibility(View.VISIBLE);
            }else if(TextUtils.equals(noticeFlagEvent.getKey(), "MyBuyWait")){
                tvWaitGetGoods.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Created with the fragment, so it exists before init issues the list requests. After the base
     * handling, the balance override packs the balance as a double and couponCount as an int, then
     * opens WalletActivity. The wallet screen therefore appears only once the balance request from
     * the money row succeeds.
     */
    MineService mineService = new MineService() {
        @Override
        protected void onRequestMyBalanceSuccessful(MyBalanceBean myBalanceBean) {
            super.onRequestMyBalanceSuccessful(myBalanceBean);
            Bundle bundle = new Bundle();
            bundle.putDouble("balance",myBalanceBean.getBalance());
            bundle.putInt("couponCount",myBalanceBean.getCouponCount());
            RedirectUtils.startActivity(MineFragment.this.getActivity(), WalletActivity.class,bundle);
        }
    };

    @OnClick({R.id.user_portrait, R.id.user_nick, R.id.user_money, R.id.user_voucher, R.id.user_like, R.id.user_follow,
            R.id.user_purchase_order, R.id.user_purchase_payment, R.id.user_purchase_deliver_goods,
            R.id.user_purchase_appraisal, R.id.user_purchase_goods_receipt, R.id.user_sell_out_order,
            R.id.user_sell_out_consignment, R.id.user_sell_out_payment, R.id.user_sell_out_appraisal,
            R.id.user_sell_out_already_sold, R.id.user_curing_layout, R.id.user_invitation_layout,
            R.id.user_set_up_layout, R.id.user_customer_service_layout})
    public void onClick(View view) {
        // The token is read from the cache on every click. When it is null or empty, most rows
        // open LoginActivity instead of their screen, and the customer service row ignores the
        // token. When logged in, tapping the nickname does nothing.
        String token = UserDataCache.getCacheUserInfo().getToken();
        switch (view.getId()) {
            case R.id.user_portrait:
                if (TextUtils.isEmpty(token)) {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    // The avatar screen is started for a result with code 222. The settings row
                    // uses code 333 for its login, so the two codes must stay distinct.
                    RedirectUtils.startActivityForResult(getActivity(), PortraitActivity.class,222);
                }
                break;
            case R.id.user_nick:
                if (TextUtils.isEmpty(token)) {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.user_money:
                if (TextUtils.isEmpty(token)) {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                }else {
                    // Does not open the wallet directly. It fetches the balance, and mineService's
                    // override opens WalletActivity once the balance arrives.
                    mineService.getMyBalance(getActivity());
                }
                break;
            case R.id.user_voucher:
                if (TextUtils.isEmpty(token)) {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    RedirectUtils.startActivity(getActivity(), WalletVoucherActivity.class);
                }
                break;
            case R.id.user_like:
                if (TextUtils.isEmpty(token)) {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    RedirectUtils.startActivity(getActivity(), FavoriteActivity.class);
                }
                break;
            case R.id.user_follow:
                if (TextUtils.isEmpty(token)) {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    RedirectUtils.startActivity(getActivity(), AttentionActivity.class);
                }
                break;
            case R.id.user_purchase_order:
                if (TextUtils.isEmpty(token)) {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    RedirectUtils.startActivity(getActivity(), MyAllOrderActivity.class);
                }
                break;
            case R.id.user_purchase_payment:
                if (TextUtils.isEmpty(token)) {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    // The badge is cleared before navigating and stays hidden until the next
                    // matching NoticeFlagEvent. TAB_INDEX picks the order screen's tab: 1 here and
                    // 2, 3 and 4 for the next three purchase rows. The plain order row passes no
                    // index.
                    tvDaifukuan.setVisibility(View.GONE);
                    Bundle bundle=new Bundle();
                    bundle.putInt("TAB_INDEX",1);
                    RedirectUtils.startActivity(getActivity(), MyAllOrderActivity.class,bundle);
                }
                break;
            case R.id.user_purchase_deliver_goods:
                if (TextUtils.isEmpty(token)) {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    tvWaitSend.setVisibility(View.GONE);
                    Bundle bundle=new Bundle();
                    bundle.putInt("TAB_INDEX",2);
                    RedirectUtils.startActivity(getActivity(), MyAllOrderActivity.class, bundle);
                }
                break;
            case R.id.user_purchase_appraisal:
                if (TextUtils.isEmpty(token)) {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    tvWaitIdentify.setVisibility(View.GONE);
                    Bundle bundle=new Bundle();
                    bundle.putInt("TAB_INDEX",3);
                    RedirectUtils.startActivity(getActivity(), MyAllOrderActivity.class, bundle);
                }
                break;
            case R.id.user_purchase_goods_receipt:
                if (TextUtils.isEmpty(token)) {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    tvWaitGetGoods.setVisibility(View.GONE);
                    Bundle bundle=new Bundle();
                    bundle.putInt("TAB_INDEX",4);
                    RedirectUtils.startActivity(getActivity(), MyAllOrderActivity.class, bundle);
                }
                break;
            case R.id.user_sell_out_order:
                if (TextUtils.isEmpty(token)) {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    RedirectUtils.startActivity(getActivity(), MyConsignmentActivity.class);
                }
                break;
            case R.id.user_sell_out_consignment:
                if (TextUtils.isEmpty(token)) {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    // The consignment rows mirror the purchase rows: each clears its own badge and
                    // opens MyConsignmentActivity with TAB_INDEX 1 to 4. user_sell_out_order opens
                    // the same screen with no index.
                    tvConsignmenting.setVisibility(View.GONE);
                    Bundle bundle=new Bundle();
                    bundle.putInt("TAB_INDEX",1);
                    RedirectUtils.startActivity(getActivity(), MyConsignmentActivity.class, bundle);
                }
                break;
            case R.id.user_sell_out_payment:
                if (TextUtils.isEmpty(token)) {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    tvConsignmentWaitSend.setVisibility(View.GONE);
                    Bundle bundle=new Bundle();
                    bundle.putInt("TAB_INDEX",2);
                    RedirectUtils.startActivity(getActivity(), MyConsignmentActivity.class, bundle);
                }
                break;
            case R.id.user_sell_out_appraisal:
                if (TextUtils.isEmpty(token)) {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    tvConsignmentWaitIdentify.setVisibility(View.GONE);
                    Bundle bundle=new Bundle();
                    bundle.putInt("TAB_INDEX",3);
                    RedirectUtils.startActivity(getActivity(), MyConsignmentActivity.class, bundle);
                }
                break;
            case R.id.user_sell_out_already_sold:
                if (TextUtils.isEmpty(token)) {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    tvConsignmentSelled.setVisibility(View.GONE);
                    Bundle bundle=new Bundle();
                    bundle.putInt("TAB_INDEX",4);
                    RedirectUtils.startActivity(getActivity(), MyConsignmentActivity.class, bundle);
                }
                break;
            case R.id.user_curing_layout:
                if (TextUtils.isEmpty(token)) {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    RedirectUtils.startActivity(getActivity(), MyNursingActivity.class);
                }
                break;
            case R.id.user_invitation_layout:
                if (TextUtils.isEmpty(token)) {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    platformProcess.shareProcess(getActivity());
                }
                break;
            case R.id.user_set_up_layout:
                if (TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("flag", true);
                    // When logged out, the settings row opens login for a result with code 333 and
                    // a "flag" extra set to true, unlike the plain login launches of the other
                    // rows.
                    RedirectUtils.startActivityForResult(getActivity(), LoginActivity.class,bundle, 333);
                } else {
                    RedirectUtils.startActivity(getActivity(), MineSetUpActivity.class);
                }
                break;
            case R.id.user_customer_service_layout:
                // A new menu box is built on every tap, given a fixed call label and shown
                // anchored to the tapped row.
                ClientServerTelMenuBox box = new ClientServerTelMenuBox();
                box.setClientServerTel("呼叫4001234567");
                box.show(getContext(), view);
                break;
            default:
                break;
        }
    }

    /**
     * Unregistering here matters because both subscribers dereference bound fields, which unbind
     * then sets to null. The next view creation registers again in onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

        ButterKnife.unbind(this);
    }
}
