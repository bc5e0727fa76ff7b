/*
 * Enumerates push message kinds, each pairing a Chinese display label with a short code string;
 * only the code is exposed, through getValue, so matching an incoming push to a constant means
 * comparing codes.
 */
package com.melvavex.lp.widgets;

public enum PushMessageType {
	ConsignmentCheckSuccesss("发布寄卖商品审核成功/失败【卖家】","JMT1"),
	ConsignmentCheckFail("发布寄卖商品审核失败【卖家】","JMT2"),
	GoodsWaitSend("商品被购买待发货【卖家】","JMT3"),
	SendGoodsToYuPai("卖家发货至鱼排【买家】","JMT4"),
	ArrivedYuPaiIdentifySell("商品到达鱼排鉴定【卖家】","JMT5"),
	ArrivedYuPaiIdentifyGet("商品到达鱼排鉴定【买家】","JMT6"),
	GoodsSendOffYuPaiSell("商品寄出鱼排【卖家】","JMT7"),
	GoodsSendOffYuPaiGet("商品寄出鱼排【买家】","JMT8"),
	GoodsIdentifyNoPassSell("商品鉴定不通过【卖家】","JMT9"),
	GoodsIdentifyNoPassGet("商品鉴定不通过【买家】","JMT10"),
	PlatformPayMoneyToSell("平台打款至卖家（交易完成）【卖家】","JMT11"),
	
	Upkeep("平台确认收货开始保养（护理中）【买家】","HLT1"),
	PlatformReturn("平台回寄（鱼排已发货）【买家】","HLT2"),
	CommitFinished("交易完成【买家】","HLT3"),


	BorrowingThree("申请预借3天后未发货","YJT1"),
	SSO("单点登录","M0302"),
	Register("注册","DLT1"),
	ForgetPwd("忘记密码","DLT2"),
	BorrowingCashSuccess("申请预借现金成功【借款人】","YJT2"),
	GoodsIdentifyNoPass("商品鉴定不通过【借款人】","YJT3"),
	InviteFriendsToRegister("邀请好友注册","DLT3"),
	PreBuyToBorrower("有人预购打款至借款人（待回购）【借款人】","YJT5"),
	LendersReceiveInterest("出借人收到利息【出借人】","YJT6"),
	BorrowerReturnMoney("借款人还款（已回购）【出借人】","YJT7"),
	ReturnGuarantee("正常还款平台回寄抵押物【借款人】","YJT8"),
	OverTimeToBorrower("逾期平台寄出抵押物至出借人【借款人】","YJT9"),
	OverTimeToLenders("逾期平台寄出抵押物至出借人【出借人】","YJT10"),
	ReturnBuyOneDay("回购到期日前1天【借款人】","YJT11"),
	ReturnBuySuccess("回购成功然后寄卖售出【借款人】","YJT12"),
	SynchronousConsignmentSell("同步寄卖寄卖售出【借款人】","YJT13"),
	SystemSendVoucher("系统发放红包抵用券【用户】","DYT1"),
	VoucherOverTwoDay("抵用券过期前2天【用户】","DYT2"),
	TopUPToAccount("充值到账【用户】","ZJT1"),
	WithdrawalToAccount("提现到账【用户】","ZJT2"),
	ActivityUser("活动【用户】","QTT1"),
	GoodsUpdate("商品上新（推荐商品）【用户】","QTT2"),
	SearchKey("区别个人推送（根据历史搜索关键字）【用户】","QTT3"),
	SystemMessage("系统推送","X0001"),
	BorrowProjectPublish("借款项目发布【借款人】","YJT4");

	/**
	 * The empty defaults are always overwritten, since the sole constructor assigns both fields.
	 */
	private String value="";
	private String text="";
	/**
	 * Arguments run label first and code second, the reverse of the field declaration order, so a
	 * new constant must list its label before its code.
	 */
	PushMessageType(String text,String value){
		this.value=value;
		this.text=text;
	}

	/**
	 * Returns the code, e.g. "JMT3" for GoodsWaitSend; the codes are distinct across the constants
	 * here, but no lookup from a code back to its constant is provided.
	 */
	public String getValue() {
		return value;
	}
}
