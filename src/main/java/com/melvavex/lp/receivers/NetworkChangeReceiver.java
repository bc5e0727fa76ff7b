/*
 * Reacts to the system's connectivity-change broadcast and ignores other actions. It forwards the
 * network state through CommonUtils each time. When the device is connected, it also sends a
 * broadcast whose extras carry CONNECTED_NETWORK_FLAG_KEY set to true.
 */
package com.melvavex.lp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.NetworkUtils;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.RedirectUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(final Context context, Intent intent) {
		// Any exception is logged rather than thrown out of onReceive.
		try {
			String action = "android.net.conn.CONNECTIVITY_CHANGE";
			if (TextUtils.equals(action, intent.getAction())) {
				CommonUtils.sendNetworkStateBroadcast(context);
				// 如果网络已连接
                if (NetworkUtils.isConnected(context)) {
                    Bundle options = new Bundle();
                    options.putBoolean("CONNECTED_NETWORK_FLAG_KEY", true);
                    RedirectUtils.sendBroadcast(context, options);
                }
			}
		} catch (Exception ex) {
			Logger.L.error("receive network status process error:", ex);
		}
	}
}
