/*
 * Holds the payment status code and the raw result string, each read back as an empty string when
 * it was never set.
 */
package com.melvavex.lp.alipay;

/**
 * The map returned by PayTask.payV2, as JSON: resultStatus ("9000" paid, "8000" being confirmed,
 * anything else failed) and result (the trade response JSON, see AlipayTradeResponse).
 */
public class BaseAliPay {
	private String resultStatus;
	private String result;

	public String getResultStatus() {
		// Returning "" keeps comparisons such as "9000".equals(status) safe; a missing status
		// matches no code and so counts as failed.
		if(resultStatus==null){
			resultStatus="";
		}
		return resultStatus;
	}

	public void setResultStatus(String resultStatus) {
		this.resultStatus = resultStatus;
	}

	public String getResult() {
		if(result==null){
			result="";
		}
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
