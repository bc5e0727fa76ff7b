/*
 * Builds and shows an AlertDialog from fields set beforehand: title, message, a target string, and
 * whether the title and the close icon appear. show creates a new dialog on every call and stores
 * it for dismiss. It then puts its own listeners on the buttons, which forward each click to
 * onItemClickListener for a subclass to handle. extraData is always null from these buttons.
 */
package com.melvavex.resources.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvavex.core.enums.DialogButtonsEnum;
import com.melvavex.resources.R;
import com.melvavex.resources.ResourcesUtils;
import com.melvavex.resources.enums.MsgBoxClickButtonEnum;

/**
 * Message box with a Confirm, or Confirm and Cancel, button. Clicks reach onItemClickListener
 * with the button and the target set before show. Confirm leaves the box open (the handler calls
 * dismiss); Cancel and the close icon close it first. Without the close icon the box cannot be
 * closed by the back key or an outside touch either.
 */
public class BaseMessageBox {

    private String title = "提示";
    private String content = "";
    private String target = "";
    private boolean showTitle = true;
    private boolean showClose = true;
    /**
     * Replaced by each show, so dismiss only closes the most recent dialog.
     */
    private AlertDialog dialog = null;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 对话框的目标标识, passed back to onItemClickListener.
     */
    public void setTarget(String target) {
        this.target = target;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    /**
     * 监听对话框按钮的点击事件
     *
     * @param mcbenum   点击按钮的枚举
     * @param target    对话框的目标标识
     * @param extraData 点击按钮携带的额外数据
     */
    public void onItemClickListener(View view, MsgBoxClickButtonEnum mcbenum, String target, Object extraData) {
    }

    public void show(Activity activity, DialogButtonsEnum buttons) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // If both the title and the close icon are hidden, the dialog gets no title area at all.
        if (showTitle || showClose) {
            builder.setCustomTitle(buildTitleView(activity));
        }
        builder.setMessage(content);
        // The null listener only makes the button exist; getButton returns it after show.
        builder.setPositiveButton(R.string.confirm_text, null);
        if (buttons == DialogButtonsEnum.ConfirmCancel) {
            builder.setNegativeButton(R.string.cancel_text, null);
        }
        // The back key and outside touches follow showClose, so a box without the close icon stays
        // open until a button closes it, and Confirm never closes it by itself.
        builder.setCancelable(showClose);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(showClose);
        dialog.show();
        // Set after show, so that a click does not close the box by itself.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener(v, MsgBoxClickButtonEnum.Confirm, target, null);
            }
        });
        if (buttons == DialogButtonsEnum.ConfirmCancel) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(cancelClickListener);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Because the box is dismissed before the callback, the handler runs with the box
            // already closed and may show another one.
            dismiss();
            onItemClickListener(v, MsgBoxClickButtonEnum.Cancel, target, null);
        }
    };

    private View buildTitleView(Activity activity) {
        int padding = ResourcesUtils.dip2px(activity, 16);
        LinearLayout titleLayout = new LinearLayout(activity);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The row has no bottom padding, so the message follows close under the title row.
        titleLayout.setPadding(padding, padding, padding, 0);

        TextView titleTv = new TextView(activity);
        titleTv.setText(title);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTv.setTextColor(activity.getResources().getColor(R.color.color_333333));
        // INVISIBLE rather than GONE keeps the text's weighted slot and the row's height, so the
        // close icon stays at the right edge.
        titleTv.setVisibility(showTitle ? View.VISIBLE : View.INVISIBLE);
        titleLayout.addView(titleTv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        if (showClose) {
            int closeSize = ResourcesUtils.dip2px(activity, 20);
            ImageView closeIv = new ImageView(activity);
            closeIv.setImageResource(R.drawable.close_icon_normal);
            // The close icon shares the Cancel listener, so tapping it reports Cancel even when
            // the box has only a Confirm button.
            closeIv.setOnClickListener(cancelClickListener);
            titleLayout.addView(closeIv, new LinearLayout.LayoutParams(closeSize, closeSize));
        }
        return titleLayout;
    }
}
