package com.melvavex.lp.ui.mine;

import android.support.v7.app.AppCompatActivity;

/**
 * This extends AppCompatActivity directly, unlike the BaseAppCompatActivity screens around it.
 */
public class MyConsignmentDetailsActivity extends AppCompatActivity {
}
