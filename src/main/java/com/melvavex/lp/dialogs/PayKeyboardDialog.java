/*
 * Wraps a BaseUpwardPanel holding a PasswordView: show sets the layout and opens the panel, and
 * onContentView wires its events. When input finishes, the entered password goes to the
 * onPayKeyboard hook and the panel closes; the cancel image closes it without calling the hook.
 */
package com.melvavex.lp.dialogs;

import android.content.Context;
import android.view.View;

import com.melvavex.core.logger.Logger;
import com.melvavex.lp.R;
import com.melvavex.lp.widgets.PasswordView;
import com.melvavex.resources.popuppanel.BaseUpwardPanel;

public class PayKeyboardDialog {
    private Context context;
    PasswordView pwdView;
    private BaseUpwardPanel mupanel = new BaseUpwardPanel() {
        @Override
        protected void onContentView(Context context, View contentView) {
            pwdView = (PasswordView) contentView.findViewById(R.id.pwd_view);
            pwdView.setOnFinishInput(new PasswordView.OnPasswordInputFinish() {
                @Override
                public void inputFinish() {
                    // The password is read and passed on before the panel is dismissed.
                    onPayKeyboard(pwdView.getStrPassword());
                    mupanel.dismiss();
                }
            });

            pwdView.getCancelImageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mupanel.dismiss();
                }
            });

        }
    };

    /**
     * Empty hook, overridden to receive the entered password.
     */
    protected void onPayKeyboard(String pad) {

    }

    /**
     * 显示键盘支付密码视图
     */
    public void show(Context context, View parent){
        try
        {
            this.context = context;
            mupanel.setContentView(R.layout.pay_keyboard_view);
            mupanel.show(context, parent);
        }
        catch(Exception ex)
        {
            // Any exception from setting the layout or showing is logged, not thrown.
            Logger.L.error("show area selector view error:", ex);
        }
    }
}
