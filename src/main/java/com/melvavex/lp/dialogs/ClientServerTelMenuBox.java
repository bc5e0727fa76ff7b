/*
 * Builds a bottom menu in code each time show runs: a dimmed full-screen layout holding a call
 * item and a cancel item, wrapped in a focusable PopupWindow. The call item's text comes from
 * setClientServerTel, and tapping it first closes the menu, then strips every non-digit from that
 * text and opens the dialer. The text must be set before show, because the item copies it when it
 * is built. Any tap, on an item or on the dimmed area, ends in dismiss, which only acts while the
 * current popup is showing.
 */
package com.melvavex.lp.dialogs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvavex.core.logger.Logger;

/**
 * Customer service menu that slides up at the bottom of the screen: one item with the text set
 * by setClientServerTel (for example "呼叫4001234567") that opens the dialer with the number's
 * digits, and "取消". The views are built in code.
 */
public class ClientServerTelMenuBox {

    /**
     * Starts as "" so the menu shows an empty item, and dials "tel:", if the text is never set.
     */
    private String clientServerTel = "";
    /**
     * Replaced on every show call; dismiss always acts on the most recent popup.
     */
    private PopupWindow popupWindow;

    /**
     * The item's text; the number dialed is the digits in it.
     */
    public void setClientServerTel(String clientServerTel) {
        this.clientServerTel = clientServerTel;
    }

    /**
     * Converts dp to pixels with the screen density and truncates; at density 2.0, dp(context, 50)
     * gives 100.
     */
    private int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Shows the menu over the window of the given view.
     */
    public void show(final Context context, View parent) {
        try {
            LinearLayout contentView = new LinearLayout(context);
            contentView.setOrientation(LinearLayout.VERTICAL);
            // Half-transparent black behind the items; it fills the whole screen because the popup
            // is MATCH_PARENT in both directions.
            contentView.setBackgroundColor(Color.parseColor("#80000000"));
            // Pushes both items to the bottom of the full-screen layout.
            contentView.setGravity(Gravity.BOTTOM);
            contentView.setPadding(dp(context, 10), 0, dp(context, 10), dp(context, 10));
            // A tap on the dimmed area closes the menu.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Receives the stored text as it is now; a later setClientServerTel does not change an
            // open menu.
            TextView telItem = buildItem(context, clientServerTel, Color.parseColor("#ff503d"));
            telItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the menu before the dialer starts, so it is not still open when the
                    // user comes back.
                    dismiss();
                    dial(context);
                }
            });
            contentView.addView(telItem, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50)));

            TextView cancelItem = buildItem(context, "取消", Color.parseColor("#333333"));
            cancelItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50));
            // Separates the cancel item from the call item by 8dp.
            cancelParams.topMargin = dp(context, 8);
            contentView.addView(cancelItem, cancelParams);

            // The last argument makes the popup focusable, so it takes key events such as back.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            // A background drawable is set so outside touches and back can close the popup;
            // transparent, so the layout's dim colour shows.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            // The layout already fills the screen, so the offsets stay 0 and the gravity only
            // anchors it to the window of parent.
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            // A failure while building or showing is logged and the menu simply does not appear.
            Logger.L.error("show client server tel menu error:", e);
        }
    }

    private TextView buildItem(Context context, String text, int textColor) {
        TextView item = new TextView(context);
        item.setGravity(Gravity.CENTER);
        item.setText(text);
        item.setTextColor(textColor);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        item.setBackgroundColor(Color.WHITE);
        return item;
    }

    /**
     * Opens the dialer with the number filled in; the user still presses call.
     */
    private void dial(Context context) {
        // Keeps only the digits: "呼叫4001234567" becomes "4001234567"; null or text with no digits
        // gives "tel:" with an empty number.
        String number = clientServerTel == null ? "" : clientServerTel.replaceAll("[^0-9]", "");
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        context.startActivity(intent);
    }

    private void dismiss() {
        // Guards both the case where show never ran or failed before the popup was made, and the
        // case where it is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
