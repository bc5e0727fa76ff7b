/*
 * Shows the maintenance layout and adds no behaviour beyond setting the content view.
 */
package com.melvavex.lp.ui;

import android.os.Bundle;

import com.melvavex.basicfun.BaseActivity;
import com.melvavex.lp.R;

/**
 * 维护界面
 */
public class MaintenanceActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maintenance_view);
	}


}
