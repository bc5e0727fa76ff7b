package com.melvavex.lp.beans.mine;

import android.support.v7.app.AppCompatActivity;

/**
 * 待出售商品详情
 */

public class MyPreSellDetailsActivity extends AppCompatActivity {

}
