package com.melvavex.lp.ui.mine;

import com.melvavex.basicfun.BaseAppCompatActivity;

/*
* 我的寄卖2
* */
public class MyConsignmentDetailTwoActivity extends BaseAppCompatActivity {
}
