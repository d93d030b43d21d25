/*
 * Collects the integer result codes of the HTTP layer as compile-time constants, with no behaviour
 * of its own. Codes below a few thousand follow values carried in server responses and come in
 * blocks: 4xx/5xx, 550–557, 600–611, 700–704, 800 and 1000–1005. The client-side codes are built
 * from 1024 * 1024, so they lie above every one of those blocks. Several names in different groups
 * share one value, such as 201, 401, 500 and 503, so a code alone does not tell which group it
 * came from.
 */
package com.sylerix.netEngine.framework.http;

/**
 * Every field is static final with a constant initializer, so its value is inlined wherever it is
 * used, and changing one means recompiling the code that reads it.
 */
public class codeDef
{
	/**
	 * This nested class is not static, but it can still hold these fields because each is a
	 * constant. They are read as codeDef.LoginErrorCodes.NAME without an instance.
	 */
	public class LoginErrorCodes
	{
		public static final int LOGIN_PROTOCOL_ACCOUNT_NOT_EXIST_ERROR_CODE = 460;
		public static final int LOGIN_PROTOCOL_PASSWD_ERROR_CODE = 420;
		public static final int LOGIN_PROTOCOL_LOGIN_TIMES_EXCEED_SIX_ERROR_CODE = 412;
		public static final int LOGIN_PROTOCOL_LOGIN_ACCOUNT_LOCKED_ERROR_CODE = 422;
	}
	
	/**
	 * A two-valued transaction outcome, kept separate from the HTTP-style codes below.
	 */
	public static final int TRANSACTION_SUCCESS = 1;
	public static final int TRANSACTION_ERROR = 2;
	
	/**
	 * 服务层面的错误代码
	 */
	public static final int SERVICE_ERR_CODE = 1024 * 1024;				//	1048576
	
	/**
	 * One above SERVICE_ERR_CODE, that is 2^20 + 1, so it stays below SERVICE_HTTP_CODE (2^21).
	 */
	public static final int ERR_GZIP_EXCEPTION = 1024 * 1024 + 1;		//	1048577
	
	/**
	 * IO错误，包中带的是HTTP错误码
	 * 
	 * 当返回的包不能解析，或者返回的errorCode不是200
	 */
	public static final int SERVICE_HTTP_CODE = 1024 * 1024 * 2;		// 2097152

	/**
	 * ---------------------------<br>
	 * 网络错误码
	 * ---------------------------
	 */
	
	/**
	 * 参数校验失败：null 或者 无效参数
	 * 网络安全错误
	 * 1、安全性错误。
	 */
	public static final int ERR_NETWORK_SECURITY = 1024 * 1024 * 2 + 1;	// 2097153
	
	/**
	 * 1、网络连接错误,
	 * 2、请求超时、网络连接错误、读取返回数据失败。
	 * 服务器连接不上。
	 */
	public static final int ERR_NETWORK_DONT_CONNECT = 1024 * 1024 * 2 + 2;	// 2097154
	
	/**
	 * 其他类型错误
	 */
	public static final int ERR_NETWORK_OTHER = 1024 * 1024 * 2 + 3;	// 2097155
	
	/**
	 * 1、取消请求错误
	 */
	public static final int ERR_NETWORK_CANCEL = 1024 * 1024 * 2 + 4;	// 2097156

	/**
	 * These values follow HTTP status numbers. 201 equals REGISTER_OK_BUT_MOBILE_BIND_ERROR_CODE,
	 * and 401, 500 and 503 equal registration codes further down, so such a pair cannot be two
	 * case labels in one switch.
	 */
	public static final int PROTOCOL_COMMON_PARTIAL_ERROR_CODE = 201;	// 获取部分数据
	public static final int PROTOCOL_COMMON_BAD_REQUEST_ERROR_CODE = 400;
	public static final int PROTOCOL_COMMON_CERT_ERROR_ERROR_CODE = 401;
	public static final int PROTOCOL_COMMON_OPERATION_FORBIDDEN_ERROR_CODE = 403;
	public static final int PROTOCOL_COMMON_REQUEST_TIMEOUT_ERROR_CODE = 408;// 请求超时
	public static final int PROTOCOL_COMMON_SERVICE_UNAVAILABLE_ERROR_CODE = 503;	// 服务器维护中
	public static final int PROTOCOL_COMMON_INTERNAL_SERVER_ERROR_CODE = 500;// 服务内部异常, 0x1F4
	public static final int PROTOCOL_COMMON_NOT_IMPLEMENTED_ERROR_CODE = 501;// 服务内部异常
	
	/**
	 * Document and data checks use the 1000–1005 block, above every HTTP-style code and far below
	 * 2^20.
	 */
	public static final int PROTOCOL_DOC_NOT_FOUND_ERROR_CODE = 1000;
	public static final int PROTOCOL_DOC_CHECKSUM_ERROR_ERROR_CODE = 1001;
	public static final int PROTOCOL_DATA_DESCRIPTOR_INVALID_ERROR_CODE = 1002;// 参数错误
	public static final int PROTOCOL_DATA_DESCRIPTOR_CHECKSUM_FAILED_ERROR_CODE = 1003;// 服务端校验失败
	public static final int PROTOCOL_DATA_INVALID_ERROR_CODE = 1004;// 上传文档范围错误
	public static final int PROTOCOL_DATA_CHECKSUM_FAILED_ERROR_CODE = 1005;// 上传文档checksum错误
	
	/**
	 * The file lookup codes span 550–557 but are declared out of numeric order, so check the whole
	 * block before picking a new value.
	 */
	public static final int PROTOCOL_FILE_USER_TYPE_NOT_FOUND_ERROR_CODE = 552;
	public static final int PROTOCOL_FILE_USER_NOT_FOUND_ERROR_CODE = 553;
	public static final int PROTOCOL_FILE_FILE_VER_NOT_FOUND_ERROR_CODE = 556;
	public static final int PROTOCOL_FILE_DOC_NOT_FOUND_ERROR_CODE = 557;
	public static final int PROTOCOL_FILE_USER_ORG_NOT_FOUND_ERROR_CODE = 551;
	public static final int PROTOCOL_FILE_PRODUCT_NOT_FOUND_ERROR_CODE = 550;
	public static final int PROTOCOL_FILE_DOMAIN_NOT_FOUND_ERROR_CODE = 554;
	public static final int PROTOCOL_FILE_FILE_NOT_FOUND_ERROR_CODE = 555;
	
	/**
	 * File state codes run contiguously from 600 to 611.
	 */
	public static final int PROTOCOL_FILE_FILE_SIZE_LIMIT_EXCEED_ERROR_CODE = 600;
	public static final int PROTOCOL_FILE_FILE_NOT_COMPLETE_ERROR_CODE = 601;
	public static final int PROTOCOL_FILE_FILE_NOT_SHARED_ERROR_CODE = 602;
	public static final int PROTOCOL_FILE_FILE_EXPIRED_ERROR_CODE = 603;
	public static final int PROTOCOL_FILE_FILE_URL_ILLEGAL_ERROR_CODE = 604;
	public static final int PROTOCOL_FILE_FILE_UD_CONTEXT_ILLEGAL_ERROR_CODE = 605;
	public static final int PROTOCOL_FILE_FILE_DD_CONTEXT_ILLEGAL_ERROR_CODE = 606;
	public static final int PROTOCOL_FILE_FILE_SHARE_KEY_INVALID_ERROR_CODE = 607;
	public static final int PROTOCOL_FILE_FILE_RENEW_USEDUP_ERROR_CODE = 608;
	public static final int PROTOCOL_FILE_FILE_DD_COUNT_USEDUP_ERROR_CODE = 609;
	public static final int PROTOCOL_FILE_FILE_VER_CONFLICT_ERROR_CODE = 610;
	public static final int PROTOCOL_FILE_FILE_NAME_CONFLICT_ERROR_CODE = 611;
	
	public static final int PROTOCOL_FILE_DIR_PATH_ILLEGAL_ERROR_CODE = 700;
	public static final int PROTOCOL_FILE_DIR_RECURSIVE_ACT_DENID_ERROR_CODE = 701;
	public static final int PROTOCOL_FILE_DIR_NOT_EMPTY_ERROR_CODE = 702;
	public static final int PROTOCOL_FILE_DIR_NAME_CONFLICT_ERROR_CODE = 703;
	public static final int PROTOCOL_FILE_DIR_NOT_EXIST_ERROR_CODE = 704;
	
	public static final int PROTOCOL_FILE_USER_CAPACITY_EXCEED_ERROR_CODE = 800;
	
	/**
	 * Plain HTTP 200, the success value among the protocol codes.
	 */
	public static final int PROTOCOL_BODY_HTTP_SOK = 200;
	
	/**
	 ************************************************************<br>
	 * 注册相关的错误代码定义
	 ************************************************************<br>
	 */
	public static final int USER_IS_RESERVED_OR_NOT_ALLOWED = 106;
	
	/**
	 * 正常但是手机未绑定
	 */
	public static final int REGISTER_OK_BUT_MOBILE_BIND_ERROR_CODE = 201;
	
	/**
	 * 注册成功但需要激活
	 */
	public static final int REGISTER_OK_BUT_NEED_TO_ACTIVATE_ERROR_CODE = 202;
	
	/*	start of 格式校验使用错误码	*/
	public static final int FORMAT_PARAMETER_CHECK_NAME_ERROR_CODE = 401;
	public static final int USER_ALREADY_EXSIT_ERROR_CODE = 421;
	public static final int USER_NAME_NOT_EXSIT_CHECK_NAME_ERROR_CODE = 104;
	/**
	 * Same value as USER_IS_RESERVED_OR_NOT_ALLOWED (106), so a received code cannot tell these
	 * two names apart.
	 */
	public static final int NOT_ALLOW_REGISTER_CHECK_NAME_ERROR_CODE = 106;
	public static final int ILLEGAL_IP_ERROR_CODE = 410;
	public static final int IP_ACCESS_TOO_MUCH_ERROR_CODE = 504;
	public static final int IP_REGISTER_TOO_MUCH_ERROR_CODE = 507;
	/* end of 格式校验使用错误码	*/
	
	/* start of 服务器异常*/
	public static final int SERVER_CHECK_NAME_ERROR_CODE = 500;
	/* end of 服务器异常*/
	
	/* start of 服务器维护错误	*/
	public static final int SERVER_MAINTAINING_ERROR_CODE = 503;	//服务器维护错误
	/* end of 服务器维护错误	*/
	
	public static final int CID_EXPIRE_ERROR_CODE = 413;	//cid失效错误
}
