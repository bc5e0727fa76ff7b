/*
 * Plain holder pairing a LinearLayout with an ImageView through getters and setters; both fields
 * start null, so a caller must set them before reading them.
 */
package com.melvavex.lp.viewbeans;

import android.widget.ImageView;
import android.widget.LinearLayout;

public class HomeListItemViewHolder {
	private LinearLayout cusViewLl = null;
	private ImageView activeIv = null;
	
	public LinearLayout getCusViewLl() {
		return cusViewLl;
	}
	public void setCusViewLl(LinearLayout cusViewLl) {
		this.cusViewLl = cusViewLl;
	}
	public ImageView getActiveIv() {
		return activeIv;
	}
	public void setActiveIv(ImageView activeIv) {
		this.activeIv = activeIv;
	}
	
}
