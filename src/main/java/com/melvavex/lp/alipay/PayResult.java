/*
 * Holds a payment result's code, message, amount, trade numbers and seller id, all as strings. The
 * constructor sets each to an empty string, and each getter replaces a null left by its setter
 * with an empty string.
 */
package com.melvavex.lp.alipay;

public class PayResult {
	private String code;
	private String msg;
	private String total_amount;
	private String trade_no;
	private String seller_id;
	private String out_trade_no;
	
	public PayResult(){
		code="";
		msg="";
		total_amount="";
		trade_no="";
		seller_id="";
		out_trade_no="";
		
	}

	/**
	 * The replacement is written into the field, so after setCode(null) this and every later call
	 * return an empty string until a new set.
	 */
	public String getCode() {
		if(code==null){
			code="";
		}
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		if(msg==null){
			msg="";
		}
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getTotal_amount() {
		if(total_amount==null){
			total_amount="";
		}
		return total_amount;
	}

	public void setTotal_amount(String total_amount) {
		this.total_amount = total_amount;
	}

	public String getTrade_no() {
		if(trade_no==null){
			trade_no="";
		}
		return trade_no;
	}

	public void setTrade_no(String trade_no) {
		this.trade_no = trade_no;
	}

	public String getSeller_id() {
		if(seller_id==null){
			seller_id="";
		}
		return seller_id;
	}

	public void setSeller_id(String seller_id) {
		this.seller_id = seller_id;
	}

	public String getOut_trade_no() {
		if(out_trade_no==null){
			out_trade_no="";
		}
		return out_trade_no;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}
}
