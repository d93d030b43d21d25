/*
 * Integer constants that label request kinds across login, contacts, alerts, remarks,
 * distribution, inventory, series and updates. Most values sit in 1–72 and 201–240. The login ids
 * -1, 0 and 1000, the offset reset ids above 10000, and 580 lie outside those ranges. Many list
 * ids have a separate *_RESET id beside them.
 */
package com.pelveza.WeCB.protocol;

/**
 * Declares only constants, so a class implementing it can use every id without qualifying it.
 */
public interface TransactionUsrContext {

	/**
	 * Interface fields are implicitly public static final; as compile-time constants they are
	 * inlined into the classes that use them, so changing a value means recompiling those classes.
	 */
	public final static int LOGIN_TEMP = 1000;
	/**
	 * AUTOMATIC_LOGIN -1, LOGIN 0 and LOGIN_TEMP 1000 lie outside the numbered requests that start
	 * at REQUEST_SEND_CHECKCODE 1.
	 */
	public final static int AUTOMATIC_LOGIN = -1;
	public final static int LOGIN = 0;

	public final static int REQUEST_SEND_CHECKCODE = 1;
	public final static int DO_CHECKCODE = 2;
	public final static int RESET_PWD = 3;
	public final static int DATA_BOARD = 4;
	public final static int MSG_TYPE = 5;
	public final static int MSG_LIST = 6;
	/**
	 * Values don't follow declaration order: GET_REPORTS 21 sits between 6 and 7, and 15–22 appear
	 * scattered below.
	 */
	public final static int GET_REPORTS = 21;// 报表
	public final static int GET_POWER_TYPE = 7;
	public final static int UPDATE_BASEINFO = 8;
	public final static int GET_PRIVILEGE = 9;
	public final static int SWITCH_POWERTYPE = 10;
	public final static int GET_CONTACT_LIST = 11;
	/**
	 * Reset ids here use an offset: 10011 is 10000 plus GET_CONTACT_LIST 11, and GET_NEWS_RESET
	 * 10016 follows GET_NEWS 16 the same way.
	 */
	public final static int GET_CONTACT_LIST_RESET = 10011; // 重置刷新基本信息
	public final static int SUB_SUGGESTION_FEEDBACK = 12; // 意见反馈
	public final static int SEARCH_CONTACT = 13; // 查找供应商员工
	/**
	 * This family uses 100000 instead: 100013, 100014 and 100019 pair with 13, 14 and 19.
	 */
	public final static int SEARCH_CONTACT_RESET = 100013;
	public final static int GET_SUPPLY_CONTACTS = 14;
	public final static int GET_SUPPLY_CONTACTS_RESET = 100014; // 重置刷新基本信息
	public final static int REGISTER_DEVICE = 20;
	public final static int EMPLOYEE_LIST = 19;
	public final static int EMPLOYEE_LIST_RESET = 100019; // 重置刷新基本信息
	public final static int GET_BANNERS = 18;
	public final static int GET_ENTRANCE = 17; // 获取主界面常用开关
	public final static int GET_NEWS = 16; // 获取市场快讯
	public final static int GET_NEWS_RESET = 10016; // 获取市场快讯,重置刷新基本信息
	public final static int GET_LAST_NEWS = 22; // 获取市场快讯的最后N条
	public final static int GET_LAST_MSG = 23;
	public final static int UPDATE_PASSWORD = 24;
	public final static int LOGIN_OUT = 15;
	public final static int GET_NEWS_PAGES = 25;
	public final static int GET_MESSAGE_PAGES = 26;
	public final static int QUERY_SHOP_DETAIL = 27;
	public final static int QUERY_AGENT_DETAIL = 28;
	public final static int QUERY_SHOP_BACK_LIST = 30;
	public final static int QUERY_AGENT_BACK_LIST = 29;
	public final static int QUERY_AGENT_FUNDSFLOW = 31;
	public final static int GET_ALERT_TYPE = 32; // 提醒类型
	public final static int SAVE_ALERT_MSG = 33; // 添加提醒事件
	public final static int SAVE_CONTACT_RECORD = 34; // 添加联系记录
	public final static int QUERY_CONTACT_RECORD = 35; // 获取联系记录列表
	/**
	 * Other reset ids are not offsets: QUERY_CONTACT_RECORD 35 pairs with 68 and LIST_REMARK 38
	 * with 67, while ALERT_LIST 65 pairs with 66.
	 */
	public final static int QUERY_CONTACT_RECORD_RESET = 68;
	public final static int QUERY_SHOP_USER = 36; // 查询店主姓名
	public final static int UPDATE_SHOP_USER = 37; // 更新店主姓名
	public final static int LIST_REMARK = 38; // 获取标签列表
	public final static int LIST_REMARK_RESET = 67;
	public final static int LIST_REMARK_TYPE = 39; // 获取标签所属类型列表
	public final static int ADD_REMARK = 40; // 添加标签
	public final static int UPDATE_REMARK = 41; // 修改标签
	public final static int DELETE_REMARK = 42; // 删除标签
	public final static int GET_USER_CONSUMES = 43; // 获取用户消费记录
	public final static int LIST_BIRTHDAY = 44;
	public final static int GET_ALERT_TYPE_NEXT = 45;
	public final static int QUERY_SHOP_USER_SERACH = 46;
	public final static int GET_ALERTMSG_LIST = 47;
	public final static int LIST_BIRTHDAY_PRE = 48;
	public final static int GET_ALERTMSG_LIST_PRE = 49;
	public final static int GET_REMIND_CONTENTS = 50;
	public final static int SEND_SMSMSG = 51;
	public final static int GET_SMSANDPHONE_CONFIG = 51;
	public final static int BIND_WX = 52;
	public final static int GET_MOBILE_DETAIL = 53;
	public final static int DISTRIBUTION_ORDER = 54;
	public final static int DISTRIBUTION_TEAM = 55;
	public final static int DISTRIBUTION_COMMISSION = 56;
	public final static int DISTRIBUTION_INCOMEDETAIL = 57;
	public final static int DISTRIBUTION_WHOLESHOP_PROMOTION = 58; // 批发店推广
	public final static int DISTRIBUTION_SINGLE_PROMOTION = 59; // 单个零售店激活
	public final static int DISTRIBUTION_LISTWITHDRAWRECORD = 60; // 提现历史记录
	/**
	 * 60 pairs with 63, and WITHDRAW_TYPE 62 is declared before DO_WITHDRAW 61.
	 */
	public final static int DISTRIBUTION_LISTWITHDRAWRECORD_RESET = 63;
	public final static int WITHDRAW_TYPE = 62;
	public final static int DO_WITHDRAW = 61;
	public final static int UPDATE_SHOPNAME = 64;
	public final static int ALERT_LIST = 65;
	public final static int ALERT_LIST_RESET = 66;
	public final static int DELETE_ALERT_MSG = 71;
	public final static int DELETE_CONTACT_RECORD = 72;
	public final static int UPDATE_CONTACT_RECORD = 70;

	public final static int UPDATE_ALERT_MSG = 69;

	public final static int UPDATE_FX_STATUS = 71;

	public final static int GET_FX_STATUS = 72;

	// 添加商品
	public final static int ADD_PRODUCTS = 210;

	/**
	 * MAKE_CHECK 211 sits between ADD_PRODUCTS 210 and the check-list ids 212–215.
	 */
	public final static int MAKE_CHECK = 211;

	// 查询企业经销或代理的品牌(商品)
	public final static int QUERY_PRODUCT = 208;
	/**
	 * From 201 upward each reset id is its base plus one: 201/202, 208/209, 212/213, 216/217,
	 * 219/220, 227/228 and 230/231.
	 */
	public final static int QUERY_PRODUCT_RESET = 209;

	// 查询我的库存列表
	public final static int INVENTORY_LIST = 201;
	public final static int INVENTORY_LIST_RESET = 202;

	// 查询指定品牌(商品)的详情
	public final static int INVENTORY_DETAIL = 203;

	// 删除我的库存
	public final static int DELETE_PRODUCT = 204;

	// 查询企业经销或代理的品牌(商品)
	public final static int QUERY_BRANDS1 = 205;

	// 进货/站柜/退货,创建库存信息
	public final static int CREATE_INVENTORY = 207;

	// 查询巡查记录列表
	public final static int QUERY_CHECK_LIST = 212;

	// 查询巡查记录列表
	public final static int QUERY_CHECK_LIST_RESET = 213;

	// 查询指定周的巡查记录列表
	public final static int QUERY_CHECK_LIST_WEEKLY = 214;

	// 打开巡查对应的页面验证是否应被反馈
	public final static int APPEAL_CHECK = 215;

	// 查询经销商总部回复列表的每条消息的详情
	public final static int CONSULT_LIST = 216;
	public final static int CONSULT_LIST_RESET = 217;

	// 客户端点击经销商总部回复时加载颜色修改
	public final static int LOADING_PAGE = 218;

	// 经销商总部回复回答
	public final static int CONSULT_REPLY = 219;
	public final static int CONSULT_REPLY_RESET = 220;

	public final static int REPLY_CONSULTATION = 221;

	// 查询系列
	public final static int QUERY_SERIES = 222;

	// 创建系列
	public final static int CREATE_SERIES = 223;

	// 删除系列
	public final static int DELETE_SERIES = 224;

	// 更新系列
	public final static int UPDATE_SERIES = 225;

	// 获取分类
	public final static int QUERY_CATEGORY = 226;

	// 查询商品品牌信息
	public final static int QUERY_PRODUCT_STORE = 227;
	public final static int QUERY_PRODUCT_STORE_RESET = 228;

	// 保存系列信息
	public final static int ADD_PRODUCT_TO_SERIES = 229;

	// 查询某系列下产品
	public final static int PRO_BY_SERIES = 230;
	// 查询某系列下产品_重置
	public final static int PRO_BY_SERIES_RESET = 231;

	// 删除某系列产品
	public final static int DELETE_SERIES_PRO = 232;

	// 保存系列排序
	public final static int ORDER_SERIES = 233;

	// 升级代理
	public final static int INCREASE_TEAM = 234;

	// 热销单品
	public final static int HOT_PRODUCT = 235;

	// Mart data
	public final static int MART_DATA = 236;

	// Mart Banner
	public final static int MART_BANNER = 237;

	// 检查库存
	public final static int CHECK_INVENTORY = 238;
	// 查询最新版本
	public final static int QUERY_UPDATE = 239;

	// 更新apk
	public final static int DOWNLOAD_APK = 240;

	// 代理零售店推广
	public final static int DISTRIBUTION_WHOLESHOP_PROMOTION2 = 580; // 零售店代理推广
}
