/*
 * Drives the main screen's four-tab footer and its pop-up function menu. initFooter hooks one
 * listener onto all four radio buttons. Checking a button makes switchContent show that tab's
 * fragment, creating it on first use, and instanceTabs repaints every button's icon and checked
 * state. Fragments are found by a tag made from their button's id, so tabs, normalIcons,
 * pressIcons and the cases in getFragment must keep the same order. currTabIndex and isfirst carry
 * the shown tab between calls, and tab clicks only take effect after setCurrFragmentActivity.
 */
package com.melvavex.lp;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.melvavex.core.logger.Logger;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.fragments.BuyFragment;
import com.melvavex.lp.fragments.HomeFragment;
import com.melvavex.lp.fragments.MessageFragment;
import com.melvavex.lp.fragments.MineFragment;
import com.melvavex.lp.ui.ConsignActivity;
import com.melvavex.lp.ui.LoginActivity;
import com.melvavex.lp.ui.home.BorrowActivity;
import com.melvavex.lp.ui.home.PreProfitActivity;
import com.melvavex.resources.RedirectUtils;

public class MainBLL {
   /**
    * Index into tabs of the tab whose fragment is shown. It starts at 0.
    */
   private int currTabIndex = 0;
    /**
     * Makes switchContent run even when the index is unchanged. instanceTabs keeps it true only
     * while tab 0 is selected.
     */
    private boolean isfirst = true;

    /**
     * Footer radio-button ids in tab order. Each id's decimal string is also the tag of that tab's
     * fragment.
     */
    private int[] tabs = new int[] { R.id.footer_main_tab1,
            R.id.footer_main_tab2, R.id.footer_main_tab3, R.id.footer_main_tab4 };

    /**
     * Icon for an unselected tab, indexed like tabs.
     */
    private int[] normalIcons = new int[] { R.drawable.home_normal_icon,
            R.drawable.buy_normal_icon, R.drawable.message_normal_icon,
            R.drawable.mine_normal_icon };

    /**
     * Icon for the selected tab, indexed like tabs.
     */
    private int[] pressIcons = new int[] { R.drawable.home_press_icon,
            R.drawable.buy_press_icon, R.drawable.message_press_icon,
            R.drawable.mine_press_icon };

    private int[] funItemIcons = new int[]{R.drawable.sell,R.drawable.getmoney,R.drawable.preparingget};
    private int[] funItemTexts = new int[]{R.string.consignment_online,R.string.presell_withdrawals,R.string.purchase_profit};

    /**
     * Activity whose fragment manager the listener uses. While it is null, tab clicks do nothing.
     */
    private FragmentActivity currFragmentActivity = null;

    public void setCurrFragmentActivity(FragmentActivity fragmentActivity) {
        currFragmentActivity = fragmentActivity;
    }

    private CompoundButton.OnCheckedChangeListener mcclistener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            // Only the button being checked acts. The buttons that instanceTabs unchecks also fire
            // this listener, but with isChecked false.
            if (isChecked && currFragmentActivity != null) {
                int tabIndex = 0, itemID = buttonView.getId();
                // An id that is not one of the four tabs is ignored.
                if (itemID == R.id.footer_main_tab1) {
                    tabIndex = 0;
                    switchContent(tabIndex, currFragmentActivity);
                    instanceTabs(currFragmentActivity, tabIndex);
                } else if (itemID == R.id.footer_main_tab2) {
                    tabIndex = 1;
                    switchContent(tabIndex, currFragmentActivity);
                    instanceTabs(currFragmentActivity, tabIndex);

                } else if (itemID == R.id.footer_main_tab3) {
                    tabIndex = 2;
                    switchContent(tabIndex, currFragmentActivity);
                    instanceTabs(currFragmentActivity, tabIndex);
                } else if (itemID == R.id.footer_main_tab4) {
                    tabIndex = 3;
                    switchContent(tabIndex, currFragmentActivity);
                    instanceTabs(currFragmentActivity, tabIndex);
                }

            }
        }
    };

    public void switchContent(int tabIndex, FragmentActivity fact) {
        try {
            // Reselecting the shown tab does nothing unless isfirst is set. In that case the same
            // fragment is hidden and shown again in one transaction.
            if (tabIndex != currTabIndex || isfirst) {
                FragmentManager fm = fact.getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // getFragment may add a new fragment in this same transaction, so the add, hide
                // and show are committed together.
                Fragment f = getFragment(fm, ft, tabIndex);

                // The outgoing fragment is found by currTabIndex's tag. It is null if that tab was
                // never added.
                Fragment cf = fm.findFragmentByTag(String.valueOf(tabs[currTabIndex]));
                if (cf != null) {
                    ft.hide(cf);
                }
                ft.show(f);
                // commitAllowingStateLoss lets the switch go through even after the activity has
                // saved its state, though the change may then be lost when that state is restored.
                ft.commitAllowingStateLoss();

                // Set only after the commit is queued, so an exception earlier leaves the old
                // index.
                currTabIndex = tabIndex;
            }

        } catch (Exception e) {
            Logger.L.error("switch tab item error:", e);
        }
    }

    /**
     * Returns the tab's existing fragment, or creates one and queues its add to the content
     * container under the tab's tag. The caller must commit ft.
     */
    private Fragment getFragment(FragmentManager fm, FragmentTransaction ft,
                                 int tabIndex) {
        Fragment f = fm.findFragmentByTag(String.valueOf(tabs[tabIndex]));
        if (f == null) {
            switch (tabIndex) {
                case 0:
                    f = HomeFragment.newInstance();
                    break;
                case 1:
                    f = BuyFragment.newInstance();
                    break;
                case 2:
                    f = MessageFragment.newInstance();
                    break;
                case 3 :
                    f = MineFragment.newInstance();
                default:
                    break;
            }
            ft.add(R.id.id_main_content, f, String.valueOf(tabs[tabIndex]));
        }
        return f;
    }

    /**
     * Marks the given tab checked with its pressed icon and every other tab unchecked with its
     * normal icon. tabIndex must be 0 to 3, or tabs throws.
     */
    public void instanceTabs(Activity activity, int tabIndex) {
        for (int i = 0; i < tabs.length; i++) {
            RadioButton rb = (RadioButton) activity.findViewById(tabs[i]);

            if (i == tabIndex) {
                // Example: selecting tab 2 sets isfirst to false. Selecting tab 0 sets it to true,
                // so a later switchContent(0) still runs.
                isfirst = i == 0;
                // Checking a button that is already checked raises no change event, so this does
                // not loop back into the listener.
                rb.setChecked(true);
                Drawable drawable = activity.getResources().getDrawable(
                        pressIcons[i]);
                rb.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null,
                        null);

            } else {
                Drawable drawable = activity.getResources().getDrawable(
                        normalIcons[i]);
                rb.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null,
                        null);
                // Unchecking fires the listener with false, which it ignores.
                rb.setChecked(false);
            }
        }
    }

    /*
    * 下面 点买都在此方法
    * */
    public void initBuy(final Context context,ImageView functionAddImg,RelativeLayout arcMarkRl){
        // context must be an Activity, since each menu item casts it to one to start the next
        // screen.
        functionAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new menu view and popup are built on every click. Nothing is reused between
                // openings.
                View contentview = LayoutInflater.from(context).inflate(R.layout.menu_layout,null);
                // Focus on the content view, together with a focusable popup, lets the back key
                // reach the key listener below.
                contentview.setFocusable(true);
                contentview.setFocusableInTouchMode(true);
                // -1 and -2 are the layout constants for a match-parent width and a wrap-content
                // height.
                final PopupWindow popupWindow = new  PopupWindow(contentview, -1, -2);
                popupWindow.setFocusable(true);
                // Touches outside do not close the menu. Only a click on rel_menu, an item, or the
                // back key does.
                popupWindow.setOutsideTouchable(false);
                RelativeLayout rel_menu = (RelativeLayout) contentview.findViewById(R.id.rel_menu);
                ImageView sell_img = (ImageView) contentview.findViewById(R.id.sell_img);
                ImageView getMoney_img = (ImageView) contentview.findViewById(R.id.getMoney_img);
                ImageView preparingGet_img = (ImageView) contentview.findViewById(R.id.preparingGet_img);
                rel_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                // The token is read once when the menu opens. If it is empty, each item sends the
                // user to the login screen instead of its own screen.
                final String token = UserDataCache.getCacheUserInfo().getToken();
                sell_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(token)) {
                            RedirectUtils.startActivity((Activity)context, LoginActivity.class);
                        }else{
                            RedirectUtils.startActivity((Activity)context, ConsignActivity.class);
                        }
                        popupWindow.dismiss();
                    }
                });
                getMoney_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(token)) {
                            RedirectUtils.startActivity((Activity)context, LoginActivity.class);
                        }else{
                            RedirectUtils.startActivity((Activity)context, BorrowActivity.class);
                        }
                        popupWindow.dismiss();
                    }
                });
                preparingGet_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(token)) {
                            RedirectUtils.startActivity((Activity)context, LoginActivity.class);
                        }else{
                            RedirectUtils.startActivity((Activity)context, PreProfitActivity.class);
                        }
                        popupWindow.dismiss();
                    }
                });
                contentview.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Back closes the menu and consumes the event. Other keys pass on.
                        if(keyCode==KeyEvent.KEYCODE_BACK){
                            popupWindow.dismiss();
                            return true;
                        }
                        return false;
                    }
                });

                // The menu is shown at the bottom of the window that holds arcMarkRl.
                popupWindow.showAtLocation(arcMarkRl, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /**
     * Must run before tabs can react. The listener also needs setCurrFragmentActivity.
     */
    public void initFooter(FragmentActivity activity) {
        for (int i = 0; i < tabs.length; i++) {
            RadioButton rb = (RadioButton) activity.findViewById(tabs[i]);
            rb.setOnCheckedChangeListener(mcclistener);
        }
    }

    /**
     * Checking the button starts the switch through the listener. If the button is already
     * checked, no event fires and nothing changes.
     */
    public void switchToTab(FragmentActivity activity, int tabIndex) {
        (((RadioButton) activity.findViewById(tabs[tabIndex]))).setChecked(true);
    }
}
