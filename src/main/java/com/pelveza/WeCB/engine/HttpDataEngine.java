/*
 * Builds and starts every HTTP request the client sends, through one shared object that holds a
 * TransactionEngine and an HttpEngine. Each request method follows the same steps: it builds a
 * server path with buildUrl, packs its parameters into a HashMap or JSONObject, and wraps them in
 * a protocol-specific Transaction built on the two shared engines. It then registers the caller's
 * PtlCallBack with the DispatchMessage singleton, makes that dispatcher the transaction's listener
 * and attaches the caller's user context. Finally it calls beginTransaction and returns the
 * transaction's short id. Callbacks stay registered in the dispatcher until removeCallBack or
 * removeAllCallBack is called, and shutdown stops both engines and clears the singleton.
 */
package com.pelveza.WeCB.engine;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.Transaction;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.protocol.TransBanner;
import com.pelveza.WeCB.protocol.TransCheckList;
import com.pelveza.WeCB.protocol.TransConsultList;
import com.pelveza.WeCB.protocol.TransCreateInventory;
import com.pelveza.WeCB.protocol.TransHotProduct;
import com.pelveza.WeCB.protocol.TransInventoryDetail;
import com.pelveza.WeCB.protocol.TransInventoryFormList;
import com.pelveza.WeCB.protocol.TransLoadingPage;
import com.pelveza.WeCB.protocol.TransNewTeams;
import com.pelveza.WeCB.protocol.TransQueryBrands;
import com.pelveza.WeCB.protocol.TransQueryCategory;
import com.pelveza.WeCB.protocol.TransQueryEmployee;
import com.pelveza.WeCB.protocol.TransQueryProBySeries;
import com.pelveza.WeCB.protocol.TransQueryProductByCate;
import com.pelveza.WeCB.protocol.TransQueryReplys;
import com.pelveza.WeCB.protocol.TransQuerySeries;
import com.pelveza.WeCB.protocol.TransQuerySupply;
import com.pelveza.WeCB.protocol.TransUpdateInfo;
import com.pelveza.WeCB.protocol.TransactionDownload;
import com.pelveza.WeCB.protocol.TransactionImpl;
import com.pelveza.WeCB.protocol.TransactionWithFile;
import com.pelveza.WeCB.protocol.Transaction_AccountDetail;
import com.pelveza.WeCB.protocol.Transaction_AddShopUserRemark;
import com.pelveza.WeCB.protocol.Transaction_AgentBackList;
import com.pelveza.WeCB.protocol.Transaction_AgentDetail;
import com.pelveza.WeCB.protocol.Transaction_AgentFundsFlow;
import com.pelveza.WeCB.protocol.Transaction_CheckCode;
import com.pelveza.WeCB.protocol.Transaction_DataBoard;
import com.pelveza.WeCB.protocol.Transaction_DeleteAlertMsg;
import com.pelveza.WeCB.protocol.Transaction_DeleteShopUserRemark;
import com.pelveza.WeCB.protocol.Transaction_DoWithDraw;
import com.pelveza.WeCB.protocol.Transaction_GetAlertMsgList;
import com.pelveza.WeCB.protocol.Transaction_GetAlertType;
import com.pelveza.WeCB.protocol.Transaction_GetBanners;
import com.pelveza.WeCB.protocol.Transaction_GetContacts;
import com.pelveza.WeCB.protocol.Transaction_GetEntrances;
import com.pelveza.WeCB.protocol.Transaction_GetFxStatus;
import com.pelveza.WeCB.protocol.Transaction_GetMegData;
import com.pelveza.WeCB.protocol.Transaction_GetMobileUserById;
import com.pelveza.WeCB.protocol.Transaction_GetMsgType;
import com.pelveza.WeCB.protocol.Transaction_GetNews;
import com.pelveza.WeCB.protocol.Transaction_GetPowerType;
import com.pelveza.WeCB.protocol.Transaction_GetPrivilege;
import com.pelveza.WeCB.protocol.Transaction_GetRemarkList;
import com.pelveza.WeCB.protocol.Transaction_GetRemarkType;
import com.pelveza.WeCB.protocol.Transaction_GetRemidContends;
import com.pelveza.WeCB.protocol.Transaction_GetSmsAndPhoneConfig;
import com.pelveza.WeCB.protocol.Transaction_GetWithdrawType;
import com.pelveza.WeCB.protocol.Transaction_ListBirthday;
import com.pelveza.WeCB.protocol.Transaction_ListWithDrawRecord;
import com.pelveza.WeCB.protocol.Transaction_Login;
import com.pelveza.WeCB.protocol.Transaction_LoginOut;
import com.pelveza.WeCB.protocol.Transaction_QueryContactRecord;
import com.pelveza.WeCB.protocol.Transaction_QueryDisCommission;
import com.pelveza.WeCB.protocol.Transaction_QueryDisOrder;
import com.pelveza.WeCB.protocol.Transaction_QueryDisTeam;
import com.pelveza.WeCB.protocol.Transaction_QueryIncomeDetail;
import com.pelveza.WeCB.protocol.Transaction_QueryShopUser;
import com.pelveza.WeCB.protocol.Transaction_QueryUserConsume;
import com.pelveza.WeCB.protocol.Transaction_QueryWxMessage;
import com.pelveza.WeCB.protocol.Transaction_RegisterDevice;
import com.pelveza.WeCB.protocol.Transaction_ResetPwd;
import com.pelveza.WeCB.protocol.Transaction_SaveAlertMsg;
import com.pelveza.WeCB.protocol.Transaction_SaveContactRecord;
import com.pelveza.WeCB.protocol.Transaction_SendSmsMsg;
import com.pelveza.WeCB.protocol.Transaction_SendkCode;
import com.pelveza.WeCB.protocol.Transaction_ShopBackList;
import com.pelveza.WeCB.protocol.Transaction_SingleProductPromotion;
import com.pelveza.WeCB.protocol.Transaction_SubmitSuggestion;
import com.pelveza.WeCB.protocol.Transaction_SwitchPowerType;
import com.pelveza.WeCB.protocol.Transaction_UpdateAlertMsg;
import com.pelveza.WeCB.protocol.Transaction_UpdateFxStatus;
import com.pelveza.WeCB.protocol.Transaction_UpdatePwd;
import com.pelveza.WeCB.protocol.Transaction_UpdateShopName;
import com.pelveza.WeCB.protocol.Transaction_UpdateShopUser;
import com.pelveza.WeCB.protocol.Transaction_UpdateUserContact;
import com.pelveza.WeCB.protocol.Transaction_WholeShopPromotion;
import com.pelveza.WeCB.util.Md5;
import com.pelveza.WeCB.util.StringUtil;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Lazily created singleton; every request method uses the same engine pair, so all transactions
 * share one queue and one HTTP client until shutdown replaces them.
 */
public class HttpDataEngine {
	/**
	 * Holds the single instance; it stays null until the first getInstance call and is set back to
	 * null by shutdown.
	 */
	static HttpDataEngine mInstance;
    /**
     * Receives every transaction through beginTransaction; each protocol class is also built with
     * this same engine.
     */
    private TransactionEngine mTransactionEngine;
    /**
     * HTTP client passed to every transaction constructor; its retry limit is set once, in the
     * constructor.
     */
    private HttpEngine mEboxProtocolEngin;
    
    /**
     * Private so that instances come only from getInstance, which keeps the two engines shared by
     * every request.
     */
    private HttpDataEngine()
    {
    	this.mTransactionEngine = new TransactionEngine();
    	this.mEboxProtocolEngin = new HttpEngine();
    	// The retry limit is set to 1 before any transaction runs; every request made through this
    	// object uses this setting.
    	this.mEboxProtocolEngin.setMaxRetryTiems(1);
    }
    
    /**
     * Creates the instance on the first call and returns the same one afterwards; after shutdown
     * the next call builds a fresh instance with new engines.
     */
    public static HttpDataEngine getInstance()
    {
    	if(mInstance == null)
    	{
    		mInstance = new HttpDataEngine();
    	}
    	return mInstance;
    }
    
    /**
     * Joins a base path and an endpoint with one slash; for example ("/a/client/mobileuser",
     * "login.do") gives "/a/client/mobileuser/login.do". Plain string concatenation turns a null
     * argument into the text "null".
     */
    public static String buildUrl(String function,String url)
    {
    	return function+"/"+url;
    }
    
    /**
     * Exposes the shared HttpEngine so that transactions built outside this class can use the same
     * client.
     */
    public HttpEngine getHttpEngine()
    {
        return this.mEboxProtocolEngin;
    }

    /**
     * Exposes the shared TransactionEngine; transactions passed to the public four-argument
     * beginTransaction are expected to be built with it.
     */
    public TransactionEngine getTransactionEngine()
    {
        return this.mTransactionEngine;
    }

    /**
     * Core start step that every request path ends in: it hands the transaction to the engine and
     * returns its id, so callers can match dispatched results to the request.
     */
    public short beginTransaction(Transaction t)
    {
        this.mTransactionEngine.beginTransaction(t);
        // Prints to standard output once for each transaction started.
        System.out.println("beginTransaction");
        // The id is read after the engine has the transaction, and it is the short value every
        // request method returns.
        return t.getId();
    }
    
    /**
     * Adds a listener to the shared dispatcher without starting a request; the request methods do
     * the same thing for their own callback parameter.
     */
    public void addCallBack(PtlCallBack callback)
    {
    	DispatchMessage.Instance().addListener(callback);
    }
    
    /**
     * The only way, besides removeAllCallBack, to take a callback back out of the dispatcher;
     * request methods add callbacks but never remove them.
     */
    public void removeCallBack(PtlCallBack callback)
    {
    	DispatchMessage.Instance().removeListener(callback);
    }
    
    /**
     * Reports how many listeners the shared dispatcher currently holds; the number grows with each
     * request method call until callbacks are removed.
     */
    public int getCallBackSize()
    {
    	return DispatchMessage.Instance().listenerCount();
    }
    
    /**
     * Clears every listener in the dispatcher, including callbacks registered by requests still in
     * flight.
     */
    public void removeAllCallBack()
    {
    	DispatchMessage.Instance().removeAllListener();
    }
    
    
    /**
     * 获取短信验证码
     * @param userContext
     * @param callback
     * @param jsobj
     * @return
     */
    public short doSendCheckCode(Object userContext,PtlCallBack callback,JSONObject jsobj)
    {
    	// The JSONObject goes straight to the transaction, which gets no URL from here, so the
    	// endpoint and encoding are decided inside Transaction_SendkCode.
    	Transaction_SendkCode t_Trans = new Transaction_SendkCode(getTransactionEngine(), getHttpEngine(), jsobj);
    	// The callback is added to the dispatcher, and the dispatcher becomes the transaction's
    	// listener, before the transaction starts, so results flow transaction → DispatchMessage →
    	// callback.
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	// The user context travels with the transaction, so a callback shared by several requests
    	// can tell its results apart.
    	t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    
    /**
     * 验证验证码是否正确
     * @param userContext
     * @param callback
     * @param jsobj
     * @return
     */
    public short doCheckCode(Object userContext,PtlCallBack callback,JSONObject jsobj)
    {
    	// As with doSendCheckCode, the transaction gets only the JSON body and the two shared
    	// engines; the endpoint comes from Transaction_CheckCode itself.
    	Transaction_CheckCode t_Trans = new Transaction_CheckCode(getTransactionEngine(), getHttpEngine(), jsobj);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    /**
     * 重置密码
     * @param userContext
     * @param callback
     * @param jsonObj
     * @return
     */
    public short doRestPwd(Object userContext,PtlCallBack callback,JSONObject jsonObj)
    {
    	// The reset request passes the caller's JSONObject through unchanged; building the fields
    	// is left to the caller.
    	Transaction_ResetPwd t_Trans = new Transaction_ResetPwd(getTransactionEngine(), getHttpEngine(), jsonObj);
    	DispatchMessage.Instance().addListener(callback);
		t_Trans.setListener(DispatchMessage.Instance());
		t_Trans.SetUserContext(userContext);
		return beginTransaction(t_Trans);
    }
    
    /**
     * 首页查询
     * @param userContext
     * @param callback
     * @return
     */
    public short getDataBoard(Object userContext,PtlCallBack callback)
    {
    	// The endpoint here is ".../client/mobileuser/getDataBoard.do".
    	String url = buildUrl("/mobile.beautyshop.example/client/mobileuser", "getDataBoard.do");
    	// No parameter map is sent; the null fourth argument means the request carries only what
    	// the transaction and engine add.
    	Transaction_DataBoard t_Trans = new Transaction_DataBoard(getTransactionEngine(), getHttpEngine(), url,null);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    /**
     * 用户登录
     * @param userContext
     * @param callback
     * @return
     */
    public short doLogin(Object userContext,PtlCallBack callback,String u_mobile,String psd)
    {
    	// The login form carries three fields: the mobile number as given, a hashed password and a
    	// fixed version string.
    	HashMap<String,String> map = new HashMap<String,String>();
    	map.put("bindMobile", u_mobile);
    	// Md5.md5 hashes the password, so the plain text is never put in the map; the server must
    	// compare against the same hash form.
    	map.put("psd",Md5.md5(psd));
    	// The version field is the constant "1.0.2" on every login, whatever the installed build
    	// is.
    	map.put("version", "1.0.2");
    	String url = buildUrl("/mobile.beautyshop.example/client/mobileuser", "login.do");
    	Transaction_Login t_Trans = new Transaction_Login(getTransactionEngine(), getHttpEngine(), url, map);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    /**
     * 获取提醒分类
     * @param userContext
     * @param callback
     * @param json
     * @return
     */
    public short getMsgType(Object userContext,PtlCallBack callback,JSONObject json)
    {
    	// The reminder categories request forwards the JSONObject unchanged to
    	// Transaction_GetMsgType.
    	Transaction_GetMsgType t_Trans = new Transaction_GetMsgType(getTransactionEngine(), getHttpEngine(), json);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    /**
     * 获取提醒信息
     * @param userContext
     * @param callback
     * @param json
     * @return
     */
    public short getMsgData(Object userContext,PtlCallBack callback,JSONObject json)
    {
    	// Reminder data is fetched with the caller's JSON. The Transaction_GetMegData class name
    	// is used here for getMsgData.
    	Transaction_GetMegData t_Trans = new Transaction_GetMegData(getTransactionEngine(), getHttpEngine(), json);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    /**
     * 获取角色
     * @param userContext
     * @param callback
     * @param json
     * @return
     */
    public short getPowerType(Object userContext,PtlCallBack callback,JSONObject json)
    {
    	// Role lookup is a JSON-only request; its endpoint is set inside Transaction_GetPowerType.
    	Transaction_GetPowerType t_Trans = new Transaction_GetPowerType(getTransactionEngine(), getHttpEngine(), json);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    
    /**
     * Sends profile fields as a form, with an optional picture. params and the stream are handed
     * to TransUpdateInfo as given.
     */
    public short updateBaseInfo(Object userContext,PtlCallBack callback,HashMap<String,String> params,InputStream is,String fileName)
    {
    	String url = buildUrl("/mobile.beautyshop.example/client/mobileuser", "updateBaseInfo.do");
    	TransUpdateInfo t_Trans = new TransUpdateInfo(getTransactionEngine(), getHttpEngine(), url, params);
    	// The picture part is added only when a stream is supplied, so a text-only profile update
    	// passes null for is and fileName.
    	if(is != null)
    	{
    		// The multipart field name is always "userPict", and fileName becomes the part's file
    		// name.
    		t_Trans.addFilePart(is,fileName,"userPict");
    	}
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    
    /**
     * 角色选择
     * @param userContext
     * @param callback
     * @param json
     * @return
     */
    public short switchPowerType(Object userContext,PtlCallBack callback,JSONObject json)
    {
    	// Role switching forwards the caller's JSON body; the callback then receives the result
    	// through the dispatcher.
    	Transaction_SwitchPowerType t_Trans = new Transaction_SwitchPowerType(getTransactionEngine(), getHttpEngine(), json);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    /**
     * 获取权限列表
     * @param userContext
     * @param callback
     * @param moduleType
     * @return
     */
    public short getPrivilege(Object userContext,PtlCallBack callback,String moduleType)
    {
    	// Privileges are filtered by module: the single form field "moduleType" is sent to
    	// ".../mobileprivilege/getPrivilege.do".
    	String url = buildUrl("/mobile.beautyshop.example/client/mobileprivilege", "getPrivilege.do");
    	HashMap<String,String> map = new HashMap<String,String>();
    	map.put("moduleType", moduleType);
    	Transaction_GetPrivilege t_Trans = new Transaction_GetPrivilege(getTransactionEngine(), getHttpEngine(), url, map);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    /**
     * 获取联系人列表
     * @param userContext
     * @param callback
     * @param namePhone
     * @param page
     * @return
     */
    public short getContacts(Object userContext,PtlCallBack callback,String namePhone,int page)
    {
    	// Contact paging uses a fixed page size of 20; only page changes from call to call, for
    	// example page 3 asks for rows 41–60 if pages start at 1.
    	HashMap<String,String> map = new HashMap<String,String>();
    	// The name/phone filter is left out of the form when null, so a null argument lists all
    	// contacts instead of searching for the text "null".
    	if(namePhone!=null)
    		map.put("namePhone", namePhone);
		map.put("pageSize", String.valueOf(20));
		map.put("page", String.valueOf(page));
		String url = buildUrl("/mobile.beautyshop.example/client/mobilecontact", "getContactList.do");
		Transaction_GetContacts t_Trans = new Transaction_GetContacts(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		t_Trans.setListener(DispatchMessage.Instance());
		t_Trans.SetUserContext(userContext);
		return beginTransaction(t_Trans);
    }
    
    /**
     * 获取员工列表
     * @param userContext
     * @param callback
     * @param namePhone
     * @param page
     * @return
     */
    public short getEmployeeList(Object userContext,PtlCallBack callback,String namePhone,int page)
    {
    	// Same form layout as getContacts, a search filter plus a fixed 20-row page, but sent to
    	// the employee list endpoint.
    	HashMap<String,String> map = new HashMap<String,String>();
    	if(namePhone!=null)
    		map.put("namePhone", namePhone);
		map.put("pageSize", String.valueOf(20));
		map.put("page", String.valueOf(page));
		String url = buildUrl("/mobile.beautyshop.example/client/mobilecontact", "getEmployeeList.do");
		// TransQueryEmployee handles the employee response. Apart from the endpoint and this
		// class, the request matches getContacts.
		TransQueryEmployee t_Trans = new TransQueryEmployee(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		t_Trans.setListener(DispatchMessage.Instance());
		t_Trans.SetUserContext(userContext);
		return beginTransaction(t_Trans);
    }
    
    /**
     * 获取供货商列表
     * @param userContext
     * @param callback
     * @param namePhone
     * @param page
     * @return
     */
    public short getSupplyList(Object userContext,PtlCallBack callback,String namePhone,int page)
    {
    	// Supplier search uses the same optional namePhone filter and fixed page size of 20.
    	HashMap<String,String> map = new HashMap<String,String>();
    	if(namePhone!=null)
    		map.put("namePhone", namePhone);
		map.put("pageSize", String.valueOf(20));
		map.put("page", String.valueOf(page));
		String url = buildUrl("/mobile.beautyshop.example/client/mobilecontact", "getSupplyList.do");
		TransQuerySupply t = new TransQuerySupply(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		t.setListener(DispatchMessage.Instance());
		t.SetUserContext(userContext);
		return beginTransaction(t);
    }
    
    
    /**
     * 建议与反馈
     * @param userContext
     * @param callback
     * @param json
     * @return
     */
    public short subSuggestionFeedBack(Object userContext,PtlCallBack callback,JSONObject json)
    {
    	// The feedback request forwards the JSON body unchanged to Transaction_SubmitSuggestion.
    	Transaction_SubmitSuggestion t_Trans = new Transaction_SubmitSuggestion(getTransactionEngine(), getHttpEngine(), json);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    
    /**
     * 退出登录
     * @param userContext
     * @param callback
     * @param json
     * @return
     */
    public short doLoginOut(Object userContext,PtlCallBack callback,JSONObject json)
    {
    	// The logout request goes to the server like any other transaction; nothing in this class
    	// changes its own state on logout.
    	Transaction_LoginOut t_Trans = new Transaction_LoginOut(getTransactionEngine(), getHttpEngine(), json);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    
    /**
     * 获取新闻列表
     * @param userContext
     * @param callback
     * @param map
     * @return
     */
    public short getNews(Object userContext,PtlCallBack callback,HashMap<String,String> map)
    {

    	// The news list takes a caller-built map, so paging and filter fields are entirely the
    	// caller's choice.
    	String url = buildUrl("/mobile.beautyshop.example/client/mobileNewsInfo", "getNewsList.do");
    	url = buildUrl("/mobile.beautyshop.example/client/mobileNewsInfo", "getNewsList.do");
    	// The caller's map is passed as is; it may be null or empty, and the transaction receives
    	// it that way.
    	Transaction_GetNews t_Trans = new Transaction_GetNews(getTransactionEngine(), getHttpEngine(), url, map);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    /**
     * 首页_快捷入口
     * @param userContext
     * @param callback
     * @param jobj
     * @return
     */
    public short getShortCut(Object userContext,PtlCallBack callback,JSONObject jobj)
    {
    	// The shortcut endpoint is ".../mobileprivilege/getShortcut.do", and the request is built
    	// with no parameter map.
    	String url = buildUrl("/mobile.beautyshop.example/client/mobileprivilege", "getShortcut.do");
    	Transaction_GetEntrances t_Trans = new Transaction_GetEntrances(getTransactionEngine(), getHttpEngine(), url, null);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    
    /**
     * 首页_banner滚动条
     * @param userContext
     * @param callback
     * @param params
     * @return
     */
    public short getBanners(Object userContext,PtlCallBack callback,HashMap<String,String> params)
    {
    	// The path is written out in full rather than built with buildUrl; it matches
    	// buildUrl(".../mobileNewsInfo", "getBannerList.do").
    	Transaction_GetBanners t_Trans = new Transaction_GetBanners(getTransactionEngine(), getHttpEngine(), "/mobile.beautyshop.example/client/mobileNewsInfo/getBannerList.do", params);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    
    /**
     * 注册设备信息
     * @param userContext
     * @param callback
     * @param jobj
     * @return
     */
    public short registerDevice(Object userContext,PtlCallBack callback,JSONObject jobj)
    {
    	// Device registration forwards a JSON body; the endpoint is fixed inside
    	// Transaction_RegisterDevice.
    	Transaction_RegisterDevice t_Trans = new Transaction_RegisterDevice(getTransactionEngine(), getHttpEngine(), jobj);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    
    /**
     * 修改密码
     * @param userContext
     * @param callback
     * @param jobj
     * @return
     */
    public short updatePwd(Object userContext,PtlCallBack callback,JSONObject jobj)
    {
    	// The password change forwards the JSON body unchanged. Unlike doLogin, nothing here
    	// hashes a password, so the caller decides what the body holds.
    	Transaction_UpdatePwd t_Trans = new Transaction_UpdatePwd(getTransactionEngine(), getHttpEngine(), jobj);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    /**
     *  查询商家申请资金
     */
	public short queryShopAcccount(Object userContext,PtlCallBack callback,JSONObject jobj)
	{
		// Shop fund details use the JSON-only constructor form, like the agent account queries
		// that follow.
		Transaction_AccountDetail mTransaction = new Transaction_AccountDetail(getTransactionEngine(), getHttpEngine(), jobj);
        DispatchMessage.Instance().addListener(callback);
        mTransaction.setListener(DispatchMessage.Instance());
        mTransaction.SetUserContext(userContext);
        return beginTransaction(mTransaction);
	}
	/**
	 *  查询代理申请资金
	 */
	public short queryAgentAccount(Object userContext,PtlCallBack callback,JSONObject jobj)
	{
		// Agent fund details: the same JSON-only pattern as queryShopAcccount, with the
		// Transaction_AgentDetail response handler.
		Transaction_AgentDetail mTransaction = new Transaction_AgentDetail(getTransactionEngine(), getHttpEngine(), jobj);
        DispatchMessage.Instance().addListener(callback);
        mTransaction.setListener(DispatchMessage.Instance());
        mTransaction.SetUserContext(userContext);
        return beginTransaction(mTransaction);
	}
	/**
	 *  查询代理回款列表
	 */
	public short queryAgentBackRecord(Object userContext,PtlCallBack callback,JSONObject jobj)
	{
		// Agent payback list; the JSON body carries any paging or filter fields the caller sets.
		Transaction_AgentBackList mTransaction = new Transaction_AgentBackList(getTransactionEngine(), getHttpEngine(), jobj);
        DispatchMessage.Instance().addListener(callback);
        mTransaction.setListener(DispatchMessage.Instance());
        mTransaction.SetUserContext(userContext);
       return beginTransaction(mTransaction);
	}
	/**
	 *  查询代理打款列表
	 */
	public short queryShopBackRecord(Object userContext,PtlCallBack callback,JSONObject jobj)
	{
		// The Transaction_ShopBackList class is used for the record list this method asks for.
		Transaction_ShopBackList mTransaction = new Transaction_ShopBackList(getTransactionEngine(), getHttpEngine(), jobj);
        DispatchMessage.Instance().addListener(callback);
        mTransaction.setListener(DispatchMessage.Instance());
        mTransaction.SetUserContext(userContext);
       return beginTransaction(mTransaction);
	}
	/**
	 *  查询代理资金流水
	 */
	public short queryAgentFundsFlow(Object userContext,PtlCallBack callback,JSONObject jobj)
	{
		// Agent fund flow; a JSON body only, with the endpoint decided inside
		// Transaction_AgentFundsFlow.
		Transaction_AgentFundsFlow mTransaction = new Transaction_AgentFundsFlow(getTransactionEngine(), getHttpEngine(), jobj);
       DispatchMessage.Instance().addListener(callback);
       mTransaction.setListener(DispatchMessage.Instance());
       mTransaction.SetUserContext(userContext);
      return beginTransaction(mTransaction);
	}
	/**
	 * 查询盘点表
	 */
	public short queryInventoryList(Object userContext,PtlCallBack callback,int page,int pageSize)
	{
		// Unlike the contact lists, the inventory-sheet list takes the page size from the caller,
		// and both values are sent as decimal strings.
		HashMap<String,String> map = new HashMap<String, String>();
		map.put("page", String.valueOf(page));
		map.put("pageSize", String.valueOf(pageSize));
		// The stock check list path is written out in full instead of being built with buildUrl.
		TransInventoryFormList mTransaction = new TransInventoryFormList(getTransactionEngine(), getHttpEngine(), "/mobile.beautyshop.example/client/stockCheck/stockCheckList.do", map);
       DispatchMessage.Instance().addListener(callback);
       mTransaction.setListener(DispatchMessage.Instance());
       mTransaction.SetUserContext(userContext);
      return beginTransaction(mTransaction);
	}
	/**
	 * Fetches one stock-check sheet; the long id is sent as the form field "stockId".
	 */
	public short queryInventoryDetail(Object userContext,PtlCallBack callback,long id)
	{
		HashMap<String,String> map = new HashMap<String, String>();
		map.put("stockId", String.valueOf(id));
		TransInventoryDetail mTransaction = new TransInventoryDetail(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/client/stockCheck", "stockCheckDetail.do"), map);
        DispatchMessage.Instance().addListener(callback);
        mTransaction.setListener(DispatchMessage.Instance());
        mTransaction.SetUserContext(userContext);
       return beginTransaction(mTransaction);
	}
	/**
	 * Removes products from a stock-check sheet. The ids string is sent unchanged, so its
	 * separator format is set by the caller and the server.
	 */
	public short deleteInventoryProducts(Object userContext,PtlCallBack callback,long stockId,String ids)
	{
		HashMap<String,String> map = new HashMap<String, String>();
		map.put("stockId", String.valueOf(stockId));
		map.put("ids", ids);
		// The generic TransactionImpl is used here, so no response class specific to this endpoint
		// is involved.
		TransactionImpl mTransaction = new TransactionImpl(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/client/stockCheck", "batchDelete.do"), map);
        DispatchMessage.Instance().addListener(callback);
        mTransaction.setListener(DispatchMessage.Instance());
        mTransaction.SetUserContext(userContext);
       return beginTransaction(mTransaction);
	}
	/**
	 * Lists brands for stock checks with no parameter map.
	 */
	public short queryBrands(Object userContext,PtlCallBack callback)
	{
		TransQueryBrands mTransaction = new TransQueryBrands(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/client/stockCheck", "listBrands.do"), null);
        DispatchMessage.Instance().addListener(callback);
        mTransaction.setListener(DispatchMessage.Instance());
        mTransaction.SetUserContext(userContext);
       return beginTransaction(mTransaction);
	}
	
	
	 /**
     * 获取系统预设提醒类别
     * @param userContext
     * @param callback
     * @param params
     * @return
     */
    public short getAlertMsgType(Object userContext,PtlCallBack callback,HashMap<String, String> params)
    {
    	// Alert-message endpoints live under ".../api/ApiAlertMsg"; this one lists the preset
    	// alert types using the caller's params.
    	Transaction_GetAlertType t_Trans = new Transaction_GetAlertType(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/api/ApiAlertMsg", "typeList.do"),params);
		DispatchMessage.Instance().addListener(callback);
		t_Trans.setListener(DispatchMessage.Instance());
		t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    /**
     * Saving an alert posts the caller's params to saveAlertMsg.do; the update and delete methods
     * below differ only in endpoint and transaction class.
     */
    public short SaveAlertMsge(Object userContext,PtlCallBack callback,HashMap<String, String> params)
    {
    	Transaction_SaveAlertMsg t_Trans = new Transaction_SaveAlertMsg(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/api/ApiAlertMsg", "saveAlertMsg.do"),params);
		DispatchMessage.Instance().addListener(callback);
		t_Trans.setListener(DispatchMessage.Instance());
		t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    /**
     * Updates an alert through updateAlertMsg.do with the caller's params map.
     */
    public short UpdateAlertMsge(Object userContext,PtlCallBack callback,HashMap<String, String> params)
    {
    	Transaction_UpdateAlertMsg t_Trans = new Transaction_UpdateAlertMsg(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/api/ApiAlertMsg", "updateAlertMsg.do"),params);
		DispatchMessage.Instance().addListener(callback);
		t_Trans.setListener(DispatchMessage.Instance());
		t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    /**
     * Deletes an alert through deleteAlertMsg.do, handled by Transaction_DeleteAlertMsg.
     */
    public short DeleteAlertMsge(Object userContext,PtlCallBack callback,HashMap<String, String> params)
    {
    	Transaction_DeleteAlertMsg t_Trans = new Transaction_DeleteAlertMsg(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/api/ApiAlertMsg", "deleteAlertMsg.do"),params);
		DispatchMessage.Instance().addListener(callback);
		t_Trans.setListener(DispatchMessage.Instance());
		t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    /**
     * Contact records share the ApiAlertMsg path; this one saves a record from the caller's map.
     */
    public short SaveContactRecord(Object userContext,PtlCallBack callback,HashMap<String, String> params)
    {
    	Transaction_SaveContactRecord t_Trans = new Transaction_SaveContactRecord(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/api/ApiAlertMsg", "saveContactRecord.do"),params);
		DispatchMessage.Instance().addListener(callback);
		t_Trans.setListener(DispatchMessage.Instance());
		t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    /**
     * Updates a contact record with the Transaction_UpdateUserContact response class.
     */
    public short UpdateContactRecord(Object userContext,PtlCallBack callback,HashMap<String, String> params)
    {
    	Transaction_UpdateUserContact t_Trans = new Transaction_UpdateUserContact(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/api/ApiAlertMsg", "updateContactRecord.do"),params);
		DispatchMessage.Instance().addListener(callback);
		t_Trans.setListener(DispatchMessage.Instance());
		t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    /**
     * Uses the Transaction_DeleteAlertMsg class with the deleteContactRecord.do endpoint, so
     * results reach callbacks as that class's type.
     */
    public short DeleteContactRecord(Object userContext,PtlCallBack callback,HashMap<String, String> params)
    {
    	Transaction_DeleteAlertMsg t_Trans = new Transaction_DeleteAlertMsg(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/api/ApiAlertMsg", "deleteContactRecord.do"),params);
		DispatchMessage.Instance().addListener(callback);
		t_Trans.setListener(DispatchMessage.Instance());
		t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    /**
     * Lists contact records; paging fields, if any, come from the caller's params.
     */
    public short QueryContactRecord(Object userContext,PtlCallBack callback,HashMap<String, String> params)
    {
    	Transaction_QueryContactRecord t_Trans = new Transaction_QueryContactRecord(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/api/ApiAlertMsg", "contactRecordList.do"),params);
		DispatchMessage.Instance().addListener(callback);
		t_Trans.setListener(DispatchMessage.Instance());
		t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    // 查询会员
    public short QueryShopUser(Object userContext,PtlCallBack callback,HashMap<String, String> params)
    {
    	// Member lookup goes through ".../client/mobileuser/getShopUser.do" with the caller's
    	// params.
    	Transaction_QueryShopUser t_Trans = new Transaction_QueryShopUser(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/client/mobileuser", "getShopUser.do"),params);
		DispatchMessage.Instance().addListener(callback);
		t_Trans.setListener(DispatchMessage.Instance());
		t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    //修改会员信息
    public short UpdateShopUser(Object userContext,PtlCallBack callback,HashMap<String, String> params,InputStream is,String path)
    {
    	// Member updates use the same multipart pattern as updateBaseInfo, but the part name can
    	// come from a file path.
    	Transaction_UpdateShopUser t_Trans = new Transaction_UpdateShopUser(getTransactionEngine(),
    			getHttpEngine(), buildUrl("/mobile.beautyshop.example/client/mobileuser", "updateShopUser.do"),params);
    	File file = null;
		// The path is read only for its file name. For example "/sdcard/pics/head.jpg" gives
		// "head.jpg"; an empty path leaves file null.
		if(!StringUtil.stringIsNull(path))
		{
			try {
				file = new File(path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The picture part is added only when a stream exists. Without a usable path the file name
		// falls back to the literal "userPict", which is also the field name.
		if(is!=null)
		{
			t_Trans.addFilePart(is,file==null?"userPict":file.getName(),"userPict");
		}
		DispatchMessage.Instance().addListener(callback);
		t_Trans.setListener(DispatchMessage.Instance());
		t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    //ListBirthday
    public short ListBirthday(Object userContext,PtlCallBack callback,HashMap<String, String> params)
    {
    	// The birthday list posts the caller's params to listBirth.do.
    	Transaction_ListBirthday t_Trans = new Transaction_ListBirthday(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/client/mobileuser", "listBirth.do"),params);
		DispatchMessage.Instance().addListener(callback);
		t_Trans.setListener(DispatchMessage.Instance());
		t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    //QueryUserConsumes
    public short QueryUserConsumes(Object userContext,PtlCallBack callback,HashMap<String, String> params)
    {
    	// A member's consumption history is fetched through getShopUserConsumes.do.
    	Transaction_QueryUserConsume t_Trans = new Transaction_QueryUserConsume(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/client/mobileuser", "getShopUserConsumes.do"),params);
		DispatchMessage.Instance().addListener(callback);
		t_Trans.setListener(DispatchMessage.Instance());
		t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    // AddUserRemark
    public short AddUserRemark(Object userContext,PtlCallBack callback,HashMap<String, String> params)
    {
    	// Adds a member remark through addRemark.do.
    	Transaction_AddShopUserRemark t_Trans = new Transaction_AddShopUserRemark(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/client/mobileuser", "addRemark.do"),params);
		DispatchMessage.Instance().addListener(callback);
		t_Trans.setListener(DispatchMessage.Instance());
		t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    //修改会员标签
    public short UpdateUserRemark(Object userContext,PtlCallBack callback,HashMap<String, String> params)
    {
    	// The update reuses the Transaction_AddShopUserRemark class and differs from AddUserRemark
    	// only in the updateRemark.do endpoint.
    	Transaction_AddShopUserRemark t_Trans = new Transaction_AddShopUserRemark(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/client/mobileuser", "updateRemark.do"),params);
		DispatchMessage.Instance().addListener(callback);
		t_Trans.setListener(DispatchMessage.Instance());
		t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    //删除会员标签
    public short DeleteUserRemark(Object userContext,PtlCallBack callback,HashMap<String, String> params)
    {
    	// Deletes a member remark through deleteRemark.do with the caller's params.
    	Transaction_DeleteShopUserRemark t_Trans = new Transaction_DeleteShopUserRemark(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/client/mobileuser", "deleteRemark.do"),params);
		DispatchMessage.Instance().addListener(callback);
		t_Trans.setListener(DispatchMessage.Instance());
		t_Trans.SetUserContext(userContext);
    	return beginTransaction(t_Trans);
    }
    
    // 获取提醒标签类型
    public short QueryRemarkType(Object userContext,PtlCallBack callback,HashMap<String, String> params)
    {
    	// Lists the remark types through listRemarkType.do.
    	Transaction_GetRemarkType t_Trans = new Transaction_GetRemarkType(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/client/mobileuser", "listRemarkType.do"),params);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
       return beginTransaction(t_Trans);
    }
    
    //  获取提醒标签列表
    public short QueryRemarkList(Object userContext,PtlCallBack callback,HashMap<String, String> params)
    {
    	// Lists remarks through listRemark.do; the parameters come from the caller's map.
    	Transaction_GetRemarkList t_Trans = new Transaction_GetRemarkList(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/client/mobileuser", "listRemark.do"),params);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
       return beginTransaction(t_Trans);
    	
    }
    
    // 获取提醒列表
    public short GetAlertMsgList(Object userContext,PtlCallBack callback,HashMap<String, String> params)
    {
    	// The alert list endpoint is under ApiAlertMsg, not mobileuser, unlike the remark queries
    	// above.
    	Transaction_GetAlertMsgList t_Trans = new Transaction_GetAlertMsgList(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/api/ApiAlertMsg", "getAlertMsgList.do"),params);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
        return beginTransaction(t_Trans);
    }
    
    public short GetRemindContents(Object userContext,PtlCallBack callback,HashMap<String, String> params)
    {
    	// Fetches remind contents through getRemindContents.do, handled by the
    	// Transaction_GetRemidContends class.
    	Transaction_GetRemidContends t_Trans = new Transaction_GetRemidContends(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/api/ApiAlertMsg", "getRemindContents.do"),params);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
      return beginTransaction(t_Trans);
    }
    
    //发送短息
    public short SendSmsMsg(Object userContext,PtlCallBack callback,HashMap<String, String> params)
    {
    	// The SMS send request posts the caller's map to sendSmsMsg.do; recipients and text must
    	// already be in params.
    	Transaction_SendSmsMsg t_Trans = new Transaction_SendSmsMsg(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/client/mobileuser", "sendSmsMsg.do"),params);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
      return beginTransaction(t_Trans);
    }
    
    public short GetSmsAndPhoneConfig(Object userContext,PtlCallBack callback,HashMap<String, String> params)
    {
    	// Fetches the SMS and phone configuration with the caller's params.
    	Transaction_GetSmsAndPhoneConfig t_Trans = new Transaction_GetSmsAndPhoneConfig(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/client/mobileuser", "getSmsAndPhoneConfig.do"),params);
    	DispatchMessage.Instance().addListener(callback);
    	t_Trans.setListener(DispatchMessage.Instance());
    	t_Trans.SetUserContext(userContext);
      return beginTransaction(t_Trans);
    }
    
    
    /**
     * 创建盘点单
     * @param userContext
     * @param callback
     * @param createTime
     * @param store
     * @param remark
     * @return
     */
    public short createInventory(Object userContext,PtlCallBack callback,String createTime,int store,String remark)
    {
    	// A new stock-check sheet sends three fields; the int store is turned into a decimal
    	// string under "depotType".
    	HashMap<String, String> map = new HashMap<String, String>();
		map.put("stockTime", createTime);
		map.put("depotType", String.valueOf(store));
		// remark is put in the map even when null, so unlike namePhone in the list queries it is
		// never left out.
		map.put("remark", remark);
		TransCreateInventory mTransaction = new TransCreateInventory(getTransactionEngine(), getHttpEngine(), buildUrl("/mobile.beautyshop.example/client/stockCheck","saveStockCheck.do"), map);
	    DispatchMessage.Instance().addListener(callback);
	    mTransaction.setListener(DispatchMessage.Instance());
	    mTransaction.SetUserContext(userContext);
	    return beginTransaction(mTransaction);
    }
    
    /**
     * One method serves two sources. shop=true picks listProduct.do and false picks
     * listSalonProduct.do, both under ".../client/stockCheck".
     */
    public short queryProduct(Object userContext,PtlCallBack callback,boolean shop,HashMap<String, String> map)
    {
    	//商家和中心机构接口不同,但数据一致
		String url = shop?"listProduct.do":"listSalonProduct.do";
    	url = buildUrl("/mobile.beautyshop.example/client/stockCheck", url);
    	
		// The product list reuses the TransCreateInventory class for its response.
		TransCreateInventory mTransaction = new TransCreateInventory(getTransactionEngine(), getHttpEngine(), url, map);
	    DispatchMessage.Instance().addListener(callback);
	    mTransaction.setListener(DispatchMessage.Instance());
	    mTransaction.SetUserContext(userContext);
	    return beginTransaction(mTransaction);
    }
    
    
    public short addInventoryProducts(Object userContext,PtlCallBack callback,HashMap<String, String> map)
    {
    	// Batch save of stock-check products; the caller's map holds everything that is sent.
    	String url = buildUrl("/mobile.beautyshop.example/client/stockCheck","batchSave.do");
		TransactionImpl mTransaction = new TransactionImpl(getTransactionEngine(), getHttpEngine(), url, map);
	    DispatchMessage.Instance().addListener(callback);
	    mTransaction.setListener(DispatchMessage.Instance());
	    mTransaction.SetUserContext(userContext);
	    return beginTransaction(mTransaction);
    }
    
    
    /**
     * 美师上下班打卡接口
     * @param userContext
     * @param callback
     * @param addr
     * @param onAttendance
     * @param is
     * @param fileName
     * @return
     */
	public short makeWorkCheck(Object userContext,PtlCallBack callback,String addr,boolean onAttendance,InputStream is,String fileName)
	{
		// The default is clock-off. onAttendance=true switches to saveOnAttendance.do, and the
		// same flag also picks the address and picture field names below.
		String url = "saveOffAttendance.do";
		if(onAttendance)
		{
			url = "saveOnAttendance.do";
		}
		url = buildUrl("/mobile.beautyshop.example/api/Attendance",url);
		
		HashMap<String, String> map = new HashMap<String, String>();
		// The address field is left out when addr is null; otherwise it is "onAddr" for clock-on
		// and "offAddr" for clock-off.
		if(addr!=null)
			map.put(onAttendance?"onAddr":"offAddr", addr);
		
		TransactionWithFile mTransaction = new TransactionWithFile(getTransactionEngine(), getHttpEngine(), url, map);
		// The picture part is added whatever the stream is, with no null check as in
		// updateBaseInfo, under "onPicturefile" or "offPicturefile" to match the endpoint.
		mTransaction.addFilePart(is,fileName,onAttendance?"onPicturefile":"offPicturefile");
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
		return beginTransaction(mTransaction);
	}
	
	/**
	 * 美师查询考勤记录列表
	 * @param userContext
	 * @param callback
	 * @param map
	 * @return
	 */
	public short queryCheckList(Object userContext,PtlCallBack callback,HashMap<String, String> map)
	{
		// The attendance record list is sent with the caller's paging and filter map.
		String url = buildUrl("/mobile.beautyshop.example/api/Attendance","getAttendanceList.do");
	    TransCheckList mTransaction = new TransCheckList(getTransactionEngine(), getHttpEngine(), url, map);
	    DispatchMessage.Instance().addListener(callback);
	    mTransaction.setListener(DispatchMessage.Instance());
	    mTransaction.SetUserContext(userContext);
	    return beginTransaction(mTransaction);
	}
	
	
	/**
	 * The appeal sends the record id as a decimal string and the text under the capitalised key
	 * "Reasons".
	 */
	public short appealCheckRecord(Object userContext,PtlCallBack callback,long id,String content)
	{
		String url = buildUrl("/mobile.beautyshop.example/api/Attendance","appeal.do");
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("id", String.valueOf(id));
		map.put("Reasons", content);
		TransactionImpl mTransaction = new TransactionImpl(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
	    return beginTransaction(mTransaction);
	}
	
	/**
	 * 美师获取咨询主题列表
	 * @param userContext
	 * @param page
	 * @param pageSize
	 * @param callback
	 * @return
	 */
	public short queryConstultList(Object userContext,int page,int pageSize,PtlCallBack callback)
	{
		// Consultation topics are paged with both values from the caller, sent as decimal strings.
		String url = buildUrl("/mobile.beautyshop.example/api/consultation","getConsultations.do");
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("page", String.valueOf(page));
		map.put("pageSize", String.valueOf(pageSize));
		TransConsultList mTransaction = new TransConsultList(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
	    return beginTransaction(mTransaction);
	}
	
	/**
	 * 获取开屏欢迎页
	 * @param userContext
	 * @param callback
	 * @return
	 */
	public short queryLoadingPage(Object userContext,PtlCallBack callback)
	{
		// The start-page request has no parameters and goes to
		// ".../client/system/getStartPage.do".
		String url = buildUrl("/mobile.beautyshop.example/client/system","getStartPage.do");
		TransLoadingPage mTransaction = new TransLoadingPage(getTransactionEngine(), getHttpEngine(), url, null);
	    DispatchMessage.Instance().addListener(callback);
	    mTransaction.setListener(DispatchMessage.Instance());
	    mTransaction.SetUserContext(userContext);
	    return beginTransaction(mTransaction);
	}
	
	/**
	 * 绑定微信
	 * @param userContext
	 * @param callback
	 * @param map
	 * @return
	 */
	public short BindWx(Object userContext,PtlCallBack callback,HashMap<String, String> map)
	{
		// WeChat binding posts the caller's map to bindUser.do under the distribution path, with
		// the response read by Transaction_QueryWxMessage.
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","bindUser.do");
		Transaction_QueryWxMessage mTransaction = new Transaction_QueryWxMessage(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
	    return beginTransaction(mTransaction);
	}
	
	/**
	 * 获取咨询主题回复列表
	 * @param userContext
	 * @param callback
	 * @param id
	 * @param page
	 * @return
	 */
	public short queryConsultReplys(Object userContext,PtlCallBack callback,String id,int page)
	{
		// Reply paging fixes the page size at the string "20"; themeId is sent as given, even if
		// null.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("themeId", id);
		map.put("page", String.valueOf(page));
		map.put("pageSize", "20");
		String url = buildUrl("/mobile.beautyshop.example/api/consultation","getReplyList.do");
		TransQueryReplys mTransaction = new TransQueryReplys(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
	    return beginTransaction(mTransaction);
	}
	
	/**
	 * 咨询主题回复
	 * @param userContext
	 * @param callback
	 * @param id
	 * @param body
	 * @return
	 */
	public short replyConsultation(Object userContext,PtlCallBack callback,String id,String body)
	{
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("themeId", id);
		map.put("body", body);
		// Posts the theme id and reply body as form fields through the generic TransactionImpl.
		String url = buildUrl("/mobile.beautyshop.example/api/consultation","saveReply.do?");
		TransactionImpl mTransaction = new TransactionImpl(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
	    return beginTransaction(mTransaction);
	}
	
	/**
	 * Looks up a shop user by id through the ApiAlertMsg path; the id must already be in the
	 * caller's map.
	 */
	public short GetMobileUserById(Object userContext, PtlCallBack callback,HashMap<String, String> map) {
		String url = buildUrl("/mobile.beautyshop.example/api/ApiAlertMsg","getShopUserById.do");
		Transaction_GetMobileUserById mTransaction = new Transaction_GetMobileUserById(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
		return beginTransaction(mTransaction);
	}
	/**
	 * 我的分销订单
	 * @param userContext
	 * @param callback
	 * @param map
	 * @return
	 */
	public short Get_DistributionOrder(Object userContext, PtlCallBack callback, HashMap<String, String> map)
	{
		// Distribution endpoints share ".../client/distribution". This one lists the caller's
		// distribution orders.
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","listOrders.do");
		Transaction_QueryDisOrder mTransaction = new Transaction_QueryDisOrder(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
		return beginTransaction(mTransaction);
	}
	/**
	 * 分销我的团队
	 */
	public short Get_DistributionTeam(Object userContext, PtlCallBack callback, HashMap<String, String> map)
	{
		// Fetches the distribution team with the caller's paging map.
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","myTeam.do");
		Transaction_QueryDisTeam mTransaction = new Transaction_QueryDisTeam(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
		return beginTransaction(mTransaction);
	}
	/**
	 * 分销佣金明细
	 */
	public short Get_DistributionCommission(Object userContext, PtlCallBack callback, HashMap<String, String> map)
	{
		// Fetches commission details through commission.do.
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","commission.do");
		Transaction_QueryDisCommission mTransaction = new Transaction_QueryDisCommission(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
		return beginTransaction(mTransaction);
	}
	/**
	 * 个人分销佣金明细
	 */
	public short Get_DistributionIncomeDetail(Object userContext, PtlCallBack callback, HashMap<String, String> map)
	{
		// Fetches personal income details through incomeDetail.do.
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","incomeDetail.do");
		Transaction_QueryIncomeDetail mTransaction = new Transaction_QueryIncomeDetail(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
		return beginTransaction(mTransaction);
	}
	/**
	 * 美店分销管理之整店推广
	 */
	public short Get_DistributionWhole(Object userContext, PtlCallBack callback, HashMap<String, String> map)
	{
		// Whole-shop promotion data comes from wholeShopPromotion.do with the caller's map.
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","wholeShopPromotion.do");
		Transaction_WholeShopPromotion mTransaction = new Transaction_WholeShopPromotion(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
		return beginTransaction(mTransaction);
	}
	/**
	 * 美店分销管理之单品推广-------宝贝列表
	 */
	public short Get_DistributionSingle(Object userContext, PtlCallBack callback, HashMap<String, String> map)
	{
		// The single-product promotion list is fetched from singleProductPromotion.do.
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","singleProductPromotion.do");
		Transaction_SingleProductPromotion mTransaction = new Transaction_SingleProductPromotion(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
		return beginTransaction(mTransaction);
	}
	
	/**
	 * Public helper that does the common register, listen, context and start steps, and also
	 * attaches an item object so that the callback gets it back with the result.
	 */
	public short beginTransaction(Transaction t,Object userContext, PtlCallBack callback,Object item)
	{
		DispatchMessage.Instance().addListener(callback);
    	t.setListener(DispatchMessage.Instance());
    	t.SetUserContext(userContext);
    	// The item is set before the start, like the context, so it is on the transaction before
    	// the engine receives it.
    	t.setItem(item);
		return beginTransaction(t);
	}
	
	/**
	 * Private shortcut for requests with no item; it passes null, so callbacks from these methods
	 * see no item.
	 */
	private short beginTransaction(Transaction t,Object userContext, PtlCallBack callback)
	{
	 return beginTransaction(t,userContext,callback,null);
	}
	/**
	 * 分销提现
	 */
	public short Do_WithDraw(Object userContext, PtlCallBack callback, HashMap<String, String> map)
	{
		// The withdrawal request posts the caller's map to doWithdraw.do and returns the id as
		// usual.
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","doWithdraw.do");
		Transaction_DoWithDraw mTransaction = new Transaction_DoWithDraw(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
		return beginTransaction(mTransaction);
	}
	/**
	 * 查询所有分组
	 * @param userContext
	 * @param callback
	 * @return
	 */
	public short querySeries(Object userContext,PtlCallBack callback)
	{
		// The series methods from here down mostly use the shared helper instead of repeating the
		// dispatcher steps, but behave the same way.
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","listSeries.do");
		TransQuerySeries mTransaction = new TransQuerySeries(getTransactionEngine(), getHttpEngine(), url, null);
		return beginTransaction(mTransaction,userContext,callback);
	}
	/**
	 * 创建分组
	 * @param userContext
	 * @param callback
	 * @param name
	 * @return
	 */
	public short createSeries(Object userContext,PtlCallBack callback,String name)
	{
		HashMap<String,String> map = new HashMap<String,String>();
		// Creating a series sends only its name, under "tagName".
		map.put("tagName", name);
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","addSeries.do");
		TransactionImpl mTransaction = new TransactionImpl(getTransactionEngine(), getHttpEngine(), url, map);
		return beginTransaction(mTransaction,userContext,callback);
	}
	
	/**
	 * 更新分组信息
	 * @param userContext
	 * @param callback
	 * @param id分组id
	 * @param tagname 分组名
	 * @return
	 */
	public short updateSeries(Object userContext,PtlCallBack callback,long id,String tagname)
	{
		HashMap<String,String> map = new HashMap<String,String>();
		// The update sends both the new name and the numeric id; the id is turned into a decimal
		// string.
		map.put("tagName", tagname);
		map.put("id", String.valueOf(id));
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","updateSeries.do");
		TransactionImpl mTransaction = new TransactionImpl(getTransactionEngine(), getHttpEngine(), url, map);
		return beginTransaction(mTransaction,userContext,callback);
	}
	
	/**
	 * 删除分组
	 * @param userContext
	 * @param callback
	 * @param id
	 * @param item
	 * @return
	 */
	public short deleteSeries(Object userContext,PtlCallBack callback,long id,Object item)
	{
		// deleteSeries is the series method that passes an item through; the callback gets the
		// caller's object back, for example the list entry to remove once deletion succeeds.
		HashMap<String,String> map = new HashMap<String,String>();
		map.put("id", String.valueOf(id));
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","deleteSeries.do");
		TransactionImpl mTransaction = new TransactionImpl(getTransactionEngine(), getHttpEngine(), url, map);
		return beginTransaction(mTransaction,userContext,callback,item);
	}
	
	/**
	 * 查询产品分类
	 * @param userContext
	 * @param callback
	 * @return
	 */
	public short queryCategory(Object userContext,PtlCallBack callback)
	{
		// Lists product categories with no parameter map.
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","listCat.do");
		TransQueryCategory mTransaction = new TransQueryCategory(getTransactionEngine(), getHttpEngine(), url, null);
		return beginTransaction(mTransaction,userContext,callback);
	}
	
	/**
	 * 根据分类查询产品
	 * @param userContext
	 * @param callback
	 * @param catId
	 * @param page
	 * @return
	 */
	public short queryProductbyCate(Object userContext,PtlCallBack callback,long catId,int page)
	{
		// Products by category are paged 20 at a time; catId and page are sent as decimal strings.
		HashMap<String,String> map = new HashMap<String,String>();
		map.put("catId", String.valueOf(catId));
		map.put("page", String.valueOf(page));
		map.put("pageSize", "20");
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","listProductsByCat.do");
		TransQueryProductByCate mTransaction = new TransQueryProductByCate(getTransactionEngine(), getHttpEngine(), url, map);
		return beginTransaction(mTransaction,userContext,callback);
	}
	
	/**
	 * 为分组添加商品
	 * @param userContext
	 * @param callback
	 * @param id
	 * @param ids
	 * @return
	 */
	public short addProductToSeries(Object userContext,PtlCallBack callback,long id,String ids)
	{
		// Adds products to a series. The series id goes under "tagId", and the ids string is sent
		// as given under "productIds".
		HashMap<String,String> map = new HashMap<String,String>();
		map.put("tagId", String.valueOf(id));
		map.put("productIds", ids);
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","addProducts.do");
		TransactionImpl mTransaction = new TransactionImpl(getTransactionEngine(), getHttpEngine(), url, map);
		return beginTransaction(mTransaction,userContext,callback);
	}
	
	/**
	 * 获取某个分组下的所有产品
	 * @param userContext
	 * @param callback
	 * @param tagId
	 * @param page
	 * @return
	 */
	public short queryProBySeries(Object userContext, PtlCallBack callback, long tagId,int page)
	{
		// Products in one series, paged 20 at a time under the series' "tagId".
		HashMap<String,String> map = new HashMap<String,String>();
		map.put("tagId", String.valueOf(tagId));
		map.put("pageSize", "20");
		map.put("page", String.valueOf(page));
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","listProductsBySeries.do");
		TransQueryProBySeries mTransaction = new TransQueryProBySeries(getTransactionEngine(), getHttpEngine(), url, map);
		return beginTransaction(mTransaction,userContext,callback);
	}
	
	/**
	 * 删除分组下的宝贝
	 * @param userContext
	 * @param callback
	 * @param ids
	 * @return
	 */
	public short deleteSeriesProducts(Object userContext,PtlCallBack callback,String ids)
	{
		HashMap<String,String> map = new HashMap<String,String>();
		// Deletion is keyed by "tagProductIds", so the ids are sent as given, under a different
		// key from the "productIds" that addProductToSeries uses.
		map.put("tagProductIds", ids);
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","deleteProducts.do");
		TransactionImpl mTransaction = new TransactionImpl(getTransactionEngine(), getHttpEngine(), url, map);
		return beginTransaction(mTransaction,userContext,callback);
	}
	
	/**
	 * 调整商品分组顺序
	 * @param userContext
	 * @param callback
	 * @param sequence
	 * @return
	 */
	public short orderSeries(Object userContext,PtlCallBack callback,String sequence)
	{
		HashMap<String,String> map = new HashMap<String,String>();
		// The new order is a single string under "tagIds". The server reads its order, so the
		// caller must list the series ids in the wanted sequence.
		map.put("tagIds", sequence);
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","orderSeries.do");
		TransactionImpl mTransaction = new TransactionImpl(getTransactionEngine(), getHttpEngine(), url, map);
		return beginTransaction(mTransaction,userContext,callback);
	}
	/**
	 * 分销提现记录
	 */
	public short List_WithDrawRecord(Object userContext, PtlCallBack callback, HashMap<String, String> map)
	{
		// The withdrawal history is fetched from listWithdrawRecord.do with the caller's map.
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","listWithdrawRecord.do");
		Transaction_ListWithDrawRecord mTransaction = new Transaction_ListWithDrawRecord(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
		return beginTransaction(mTransaction);
	}
	/**
	 * 分销提现类型
	 */
	public short Get_WithDrawType(Object userContext, PtlCallBack callback, HashMap<String, String> map)
	{
		// Withdrawal types are read from getConstant.do.
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","getConstant.do");
		Transaction_GetWithdrawType mTransaction = new Transaction_GetWithdrawType(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
		return beginTransaction(mTransaction);
	}
	
	/**
	 * 修改店铺名称
	 * @param userContext
	 * @param callback
	 * @param map
	 * @return
	 */
	public short Update_ShopName(Object userContext, PtlCallBack callback, HashMap<String, String> map)
	{
		// The shop rename posts the caller's map to updateShopName.do.
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","updateShopName.do");
		Transaction_UpdateShopName mTransaction = new Transaction_UpdateShopName(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
		return beginTransaction(mTransaction);
	}
	
	/**
	 * 查询美店新增团队
	 * @param userContext
	 * @param callback
	 * @param count
	 * @return
	 */
	public short queryNewTeams(Object userContext,PtlCallBack callback,int count)
	{
		HashMap<String, String> map = new HashMap<String, String>();
		// The count argument is sent as "pageSize", so it limits how many new team entries the
		// server returns on this single page.
		map.put("pageSize", String.valueOf(count));
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","myTeamIndex.do");
		TransNewTeams mTransaction = new TransNewTeams(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
	    return beginTransaction(mTransaction);
	}
	
	/**
	 * 查询美店热销宝贝
	 * @param userContext
	 * @param callback
	 * @return
	 */
	public short queryHotProduct(Object userContext,PtlCallBack callback)
	{
		HashMap<String, String> map = new HashMap<String, String>();
		// The hot product query always asks for a page of 4.
		map.put("pageSize", "4");
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","hotProducts.do");
		TransHotProduct mTransaction = new TransHotProduct(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
	    return beginTransaction(mTransaction);
	}
	public short UpdateFxStatus(Object userContext,PtlCallBack callback,HashMap<String, String> map)
	{
		// Sends the distribution status change in the caller's map to updateFxStatus.do.
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","updateFxStatus.do");
		Transaction_UpdateFxStatus mTransaction = new Transaction_UpdateFxStatus(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
	    return beginTransaction(mTransaction);
	}
	public short GetFxStatus(Object userContext,PtlCallBack callback,HashMap<String, String> map)
	{
		// Reads the distribution status through getFxStatus.do.
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","getFxStatus.do");
		Transaction_GetFxStatus mTransaction = new Transaction_GetFxStatus(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
	    return beginTransaction(mTransaction);
	}
	
	/**
	 * 美服-首页banner接口
	 * @param userContext
	 * @param callback
	 * @return
	 */
	public short queryMartBanner(Object userContext,PtlCallBack callback)
	{
		// An empty map is sent here instead of null, unlike the other parameterless queries.
		HashMap<String, String> map = new HashMap<String, String>();
		String url = buildUrl("/mobile.beautyshop.example/client/distribution","bannerList.do");
		TransBanner mTransaction = new TransBanner(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
	    return beginTransaction(mTransaction);
	}
	/**
	 * 盘点单结束与盘点开始
	 * @param userContext
	 * @param callback
	 * @param id
	 * @param stockStatus
	 * @return
	 */
	public short checkInventory(Object userContext,PtlCallBack callback,long id,int stockStatus)
	{
		// Starts or ends a stock check. The int stockStatus is sent as a decimal string next to
		// the sheet id.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("id", String.valueOf(id));
		map.put("stockStatus", String.valueOf(stockStatus));
		String url = buildUrl("/mobile.beautyshop.example/client/stockCheck","updateStockCheck.do");
		TransactionImpl mTransaction = new TransactionImpl(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
	    return beginTransaction(mTransaction);
	}
	
	/**
	 * 强制更新
	 * @param userContext
	 * @param callback
	 * @param version  apk版本号
	 * @param type
	 * @return
	 */
	public short queryUpdate(Object userContext,PtlCallBack callback,String version,int type)
	{
		// The type is turned into a decimal string. String.valueOf on a String argument returns it
		// unchanged, but a null version becomes the text "null".
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", String.valueOf(type));
		map.put("version", String.valueOf(version));
		String url = buildUrl("/mobile.beautyshop.example/client/mobileuser","forceUpdate.do");
		TransactionImpl mTransaction = new TransactionImpl(getTransactionEngine(), getHttpEngine(), url, map);
		DispatchMessage.Instance().addListener(callback);
		mTransaction.setListener(DispatchMessage.Instance());
		mTransaction.SetUserContext(userContext);
	    return beginTransaction(mTransaction);
	}
	
	/**
	 * 下载apk
	 * @param userContext
	 * @param callback 
	 * @param url
	 * @param listener
	 * @param item
	 * @return
	 */
	public TransactionDownload downLoadApk(Object userContext,PtlCallBack callback,String url,List<TransactionDownload.DownLoadCallback> listener,Object item)
	{
		// The download callbacks list goes into the transaction, while the PtlCallBack and item go
		// through the four-argument beginTransaction helper.
		TransactionDownload mTransaction = new TransactionDownload(getTransactionEngine(), getHttpEngine(), url, listener);
		beginTransaction(mTransaction, userContext, callback,item);
		// Unlike every other request method, this returns the transaction object and drops the id
		// beginTransaction gives back, so callers can keep working with the download directly.
		return mTransaction;
	}
	
	/**
	 * Clears the singleton first and then stops both engines. A later getInstance builds new
	 * engines, but references held from before still point to the stopped ones.
	 */
	public void shutdown()
    {
		mInstance = null;
        mTransactionEngine.shutdown();
        mEboxProtocolEngin.shutdown();
    }
}
