package com.melvavex.ypresources;

public enum ReceiverActions {
	/**
	 * 预拍接收器，系统内新创建的数据采用此action
	 */
	YUPAI_RECEIVE_ACTION("208148512"),
	/**
	 * 版本更新接收器
	 */
	VERSION_UPDATE_ACTION("com.melvavex.yupai.update.VERSION"),
	/**
	 * 网络状态变化接收器标识
	 */
	NETWORK_CHANGE("589877701"),
	/**
	 * 后台服务action
	 */
	YuPai_SERVICE_ACTION("com.melvavex.yupai.receivers.YPService");

	/**
	 * action 值
	 */
	private String value = "";

	/**
	 * Each constant keeps its action string; values must stay unique, since Android matches
	 * receivers on the exact action text.
	 */
	private ReceiverActions(String value) {
		this.value = value;
	}
	/**
	 * 获取 action 值
	 *
	 * @return value action 值
	 */
	public String getValue() {
		return value;
	}
}
