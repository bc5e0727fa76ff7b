/*
 * Data holder for the trade response, its signature and the signature type; the getters never
 * return null, because each replaces a missing value with an empty default and keeps it.
 */
package com.melvavex.lp.alipay;

/**
 * The result string of an Alipay app payment: the trade response, its signature and the signature
 * type, named as the response names them.
 */
public class AlipayTradeResponse {
	private PayResult alipay_trade_app_pay_response;
	private String sign;
	private String sign_type;

	public PayResult getAlipay_trade_app_pay_response() {
		// The empty PayResult is stored, so repeated calls return the same instance and callers
		// can chain into it without a null check.
		if(alipay_trade_app_pay_response==null){
			alipay_trade_app_pay_response=new PayResult();
		}
		return alipay_trade_app_pay_response;
	}

	public void setAlipay_trade_app_pay_response(PayResult alipay_trade_app_pay_response) {
		this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
	}

	public String getSign() {
		// A missing signature reads as an empty string, which callers cannot tell apart from a
		// signature sent empty.
		if(sign==null){
			sign="";
		}
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getSign_type() {
		if(sign_type==null){
			sign_type="";
		}
		return sign_type;
	}

	public void setSign_type(String sign_type) {
		this.sign_type = sign_type;
	}
}
