/*
 * Declares an activity that adds nothing to AppCompatActivity.
 */
package com.melvavex.lp.ui;

import android.support.v7.app.AppCompatActivity;

public class PayResultActivity extends AppCompatActivity {
}
