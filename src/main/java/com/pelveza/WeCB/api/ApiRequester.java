/*
 * Builds the app's server requests and starts them through one lazily created singleton that owns
 * a single TransactionEngine and HttpEngine. Most request methods fill a HashMap of String values,
 * or take a prepared JSONObject, and join an ApiUrls base with a ".do" name through buildUrl. They
 * wrap the result in a task class chosen per endpoint, register the caller's TransactionCallback
 * with the TaskManager singleton, make TaskManager the task's listener, attach the opaque
 * userContext and pass the task to submitTransaction. The short id that comes back is what
 * cancelRequest expects. removeListener and getPendingCount work only on TaskManager, and
 * cancelRequest works only on the engine, so stopping a request and stopping its notifications are
 * separate calls.
 */
package com.pelveza.WeCB.api;

import android.content.Context;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.Transaction;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.db.message.MessageEntity;
import com.pelveza.WeCB.transaction.WithdrawListTransaction;
import com.pelveza.WeCB.transaction.DownloadTransaction;
import com.pelveza.WeCB.transaction.ContextDownloadTransaction;
import com.pelveza.WeCB.transaction.EmployeeTypeTransaction;
import com.pelveza.WeCB.transaction.PostTransaction;
import com.pelveza.WeCB.transaction.UploadFile;
import com.pelveza.WeCB.transaction.MessageTransaction;
import com.pelveza.WeCB.transaction.DefaultPostTransaction;
import com.pelveza.WeCB.transaction.ShopAccountDetailTransaction;
import com.pelveza.WeCB.transaction.ShopUserRemarkTransaction;
import com.pelveza.WeCB.transaction.AgentCommissionTransaction;
import com.pelveza.WeCB.transaction.AgentAccountDetailTransaction;
import com.pelveza.WeCB.transaction.AgentFundsFlowTransaction;
import com.pelveza.WeCB.transaction.RawJsonTask;
import com.pelveza.WeCB.transaction.DataBoardTask;
import com.pelveza.WeCB.transaction.PassThroughTask;
import com.pelveza.WeCB.transaction.JsonEchoTask;
import com.pelveza.WeCB.transaction.RawResponseTask;
import com.pelveza.WeCB.transaction.ContentTask;
import com.pelveza.WeCB.transaction.MsgListTask;
import com.pelveza.WeCB.transaction.ContactRecordTypeTask;
import com.pelveza.WeCB.transaction.AttendanceListTask;
import com.pelveza.WeCB.transaction.BannerListTask;
import com.pelveza.WeCB.transaction.ContactListTask;
import com.pelveza.WeCB.transaction.PrivilegeListTask;
import com.pelveza.WeCB.transaction.ModelsTask;
import com.pelveza.WeCB.transaction.MsgPageTask;
import com.pelveza.WeCB.transaction.ShopUserTask;
import com.pelveza.WeCB.transaction.NewsListTask;
import com.pelveza.WeCB.transaction.PrivilegeListWithDefaultTask;
import com.pelveza.WeCB.transaction.ShopUserRemarkListTask;
import com.pelveza.WeCB.transaction.UserRemarkTypeListTask;
import com.pelveza.WeCB.transaction.RemindListTask;
import com.pelveza.WeCB.transaction.SystemConfigListTask;
import com.pelveza.WeCB.transaction.OpenBankListTask;
import com.pelveza.WeCB.transaction.UserBirthTask;
import com.pelveza.WeCB.transaction.CardInfoTask;
import com.pelveza.WeCB.transaction.CouponListTask;
import com.pelveza.WeCB.transaction.MyCouponTask;
import com.pelveza.WeCB.transaction.TreatInfoTask;
import com.pelveza.WeCB.transaction.TreatCardDetailTask;
import com.pelveza.WeCB.transaction.WithdrawRecordTask;
import com.pelveza.WeCB.transaction.LoginTask;
import com.pelveza.WeCB.transaction.TreatCardInfoTask;
import com.pelveza.WeCB.transaction.ContactRecordTask;
import com.pelveza.WeCB.transaction.CommissionTask;
import com.pelveza.WeCB.transaction.OrdersTask;
import com.pelveza.WeCB.transaction.MyTeamTask;
import com.pelveza.WeCB.transaction.IncomeDetailTask;
import com.pelveza.WeCB.transaction.ShopUserListTask;
import com.pelveza.WeCB.transaction.UserOrderListTask;
import com.pelveza.WeCB.transaction.MobileUserTask;
import com.pelveza.WeCB.transaction.SetPasswordTask;
import com.pelveza.WeCB.transaction.RawResponseTask2;
import com.pelveza.WeCB.transaction.RawJsonTask2;
import com.pelveza.WeCB.transaction.PlainResponseTask;
import com.pelveza.WeCB.transaction.ShopCommRecordRequest;
import com.pelveza.WeCB.transaction.ProductPromotionParser;
import com.pelveza.WeCB.transaction.FeedbackRequest;
import com.pelveza.WeCB.transaction.MemberParser;
import com.pelveza.WeCB.transaction.ShopPromotionParser;
import com.pelveza.WeCB.transaction.ApiUrls;
import com.pelveza.WeCB.transaction.InventoryFormParser;
import com.pelveza.WeCB.transaction.InventoryProductParser;
import com.pelveza.WeCB.transaction.StartPageParser;
import com.pelveza.WeCB.transaction.TeamMemberParser;
import com.pelveza.WeCB.transaction.AlertMessageParser;
import com.pelveza.WeCB.transaction.CategoryParser;
import com.pelveza.WeCB.transaction.ProductCategoryParser;
import com.pelveza.WeCB.transaction.EmployeePagerTask;
import com.pelveza.WeCB.transaction.ChatLogTask;
import com.pelveza.WeCB.transaction.PowerTypeListTask;
import com.pelveza.WeCB.transaction.ProductPageTask;
import com.pelveza.WeCB.transaction.ProductPage2Task;
import com.pelveza.WeCB.transaction.ReplyListTask;
import com.pelveza.WeCB.transaction.SeriesListTask;
import com.pelveza.WeCB.transaction.SupplyPagerTask;
import com.pelveza.WeCB.transaction.MobileUserTask2;
import com.pelveza.WeCB.transaction.BannerTransaction;
import com.pelveza.WeCB.transaction.ConsultationPagerParser;
import com.pelveza.WeCB.transaction.CouponParser;
import com.pelveza.WeCB.transaction.RawResponseParser;
import com.pelveza.WeCB.transaction.ResultPassthroughParser;
import com.pelveza.WeCB.transaction.RawDataParser;
import com.pelveza.WeCB.transaction.EmployeePagerParser;
import com.pelveza.WeCB.transaction.HotProductParser;
import com.pelveza.WeCB.transaction.MsgTypeListTask;
import com.pelveza.WeCB.transaction.RegisterDeviceTask;
import com.pelveza.WeCB.transaction.PayInfoParser;
import com.pelveza.WeCB.transaction.PopularizeCommissionTask;
import com.pelveza.WeCB.transaction.ProductListParser;
import com.pelveza.WeCB.transaction.ProductPagerParser;
import com.pelveza.WeCB.transaction.PasswordCheckCodeTask;
import com.pelveza.WeCB.transaction.UserOrderTask;
import com.pelveza.WeCB.transaction.UserOrderPageTask;
import com.pelveza.WeCB.transaction.PasswordRecoveryTask;
import com.pelveza.WeCB.transaction.ModelsParser;
import com.pelveza.WeCB.transaction.LogoutTask;
import com.pelveza.WeCB.transaction.ResetPasswordRequest;
import com.pelveza.WeCB.task.parse.DimensionPageTask;
import com.pelveza.WeCB.task.parse.HealthDimensionTask;
import com.pelveza.WeCB.task.parse.HealthWeightTask;
import com.pelveza.WeCB.task.parse.PassthroughJsonTask;
import com.pelveza.WeCB.task.parse.WeightPageTask;
import com.pelveza.WeCB.util.Md5Utils;
import com.pelveza.WeCB.util.TextChecks;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Obtained only through getInstance because the constructor is private. Instances keep no
 * per-request state: everything a request needs is packed into its task object, and results reach
 * callers through TaskManager rather than through fields here.
 */
public class ApiRequester {

	/**
	 * Stays null until the first getInstance call and is reused after that. The field is static
	 * with package visibility, so other code in the same package can read it directly.
	 */
	static ApiRequester instance;
	/**
	 * Created once and handed to every task. Both beginTransaction and cancelTransaction go
	 * through this one engine, so the ids returned by submitTransaction are the ones cancelRequest
	 * can act on.
	 */
	private TransactionEngine transactionEngine;
	/**
	 * Shared HTTP layer passed into every task constructor, so the retry setting applied in the
	 * constructor reaches every request made through this class.
	 */
	private HttpEngine httpEngine;

	private ApiRequester() {
		transactionEngine = new TransactionEngine();
		httpEngine = new HttpEngine();
		// The retry limit is set on the shared engine before any task exists, so no request
		// escapes it. What a count of 1 means in practice is decided inside HttpEngine.
		httpEngine.setMaxRetryTiems(1);
	}

	public static ApiRequester getInstance() {
		// Created lazily with a plain null check and no locking. Every later call returns the same
		// object, so both engines and their settings last as long as the static field holds it.
		if (instance == null) {
			instance = new ApiRequester();
		}
		return instance;
	}

	/**
	 * Inserts exactly one slash and does no other normalising. A base of "a/api" with "login.do"
	 * gives "a/api/login.do", and a base that already ends in "/" gives "a/api//login.do".
	 * StringBuilder appends a null base as the text "null".
	 */
	public static String buildUrl(String baseUrl, String api) {
		StringBuilder sb = new StringBuilder();
		sb.append(baseUrl).append("/").append(api);
		return sb.toString();
	}

	/**
	 * Shorthand for requests with nothing to attach. It passes an explicit null, so the task's
	 * item is set to null instead of being left as the constructor made it.
	 */
	private short startTransaction(Transaction t, Object userContext,
			TransactionCallback cb) {
		return startTransactionWithItem(t, userContext, cb, null);
	}

	/**
	 * Order matters: the callback is registered and TaskManager becomes the listener before
	 * submitTransaction starts the task, so anything the engine reports already has a listener to
	 * go to. The item is an extra object that travels with the task next to userContext;
	 * saveChatLog, for example, uses it to carry the MessageEntity.
	 */
	private short startTransactionWithItem(Transaction t, Object userContext,
			TransactionCallback cb, Object item) {
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		t.setItem(item);
		return submitTransaction(t);
	}

	/**
	 * 获取客户分销商品的订单列表
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short listOrders(Object userContext, TransactionCallback cb,
			HashMap paramsMap) {
		// Like most request methods, this repeats the steps of startTransactionWithItem inline but
		// never calls setItem, so the task keeps whatever item its constructor gave it. paramsMap
		// is passed on unchanged, so paging and any filters are entirely the caller's job.
		String url = buildUrl(ApiUrls.distributionApiUrl, "listOrders.do");
		OrdersTask t = new OrdersTask(transactionEngine, httpEngine, url,
				paramsMap);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取面板数据
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short getDataBoard(Object userContext, TransactionCallback cb) {

		// No parameters are sent, and the task gets a null map rather than an empty one. The shown
		// methods use both forms: getBannerListAll, for example, passes an empty HashMap.
		String url = buildUrl(ApiUrls.userApiUrl, "getDataBoard.do");
		DataBoardTask t = new DataBoardTask(transactionEngine, httpEngine, url,
				null);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取我的团队
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short getMyTeam(Object userContext, TransactionCallback cb,
			HashMap paramsMap) {
		// All query fields come from the caller. getMyTeamIndex reaches a related endpoint,
		// myTeamIndex.do, sends only a pageSize and reads the reply with TeamMemberParser instead
		// of MyTeamTask.
		String url = buildUrl(ApiUrls.distributionApiUrl, "myTeam.do");
		MyTeamTask t = new MyTeamTask(transactionEngine, httpEngine, url,
				paramsMap);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取佣金
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short getCommission(Object userContext, TransactionCallback cb,
			HashMap paramsMap) {
		// Uses the distribution base, not commissionApiUrl, which withdraw, listWithdraw and
		// listProducts use. CommissionTask turns the reply into what the callback receives.
		String url = buildUrl(ApiUrls.distributionApiUrl, "commission.do");
		CommissionTask t = new CommissionTask(transactionEngine, httpEngine,
				url, paramsMap);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取收入明细
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short getIncomeDetail(Object userContext, TransactionCallback cb,
			HashMap paramsMap) {
		// A pure pass-through: the map reaches IncomeDetailTask exactly as given, and a null map
		// is forwarded rather than replaced.
		String url = buildUrl(ApiUrls.distributionApiUrl, "incomeDetail.do");
		IncomeDetailTask t = new IncomeDetailTask(transactionEngine,
				httpEngine, url, paramsMap);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取全单返利
	 * 
	 * @param userContext
	 * @param cb
	 * @param paramsMap
	 * @return
	 */
	public short getWholeShopPromotion(Object userContext,
			TransactionCallback cb, HashMap paramsMap) {
		// Shares the distribution base with getSingleProductPromotion. The two differ only in the
		// endpoint name and in the parser class that reads the reply.
		String url = buildUrl(ApiUrls.distributionApiUrl,
				"wholeShopPromotion.do");
		ShopPromotionParser t = new ShopPromotionParser(transactionEngine,
				httpEngine, url, paramsMap);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取单品返利
	 * 
	 * @param userContext
	 * @param cb
	 * @param paramsMap
	 * @return
	 */
	public short getSingleProductPromotion(Object userContext,
			TransactionCallback cb, HashMap paramsMap) {
		// Mirrors getWholeShopPromotion, with ProductPromotionParser reading the
		// singleProductPromotion.do reply.
		String url = buildUrl(ApiUrls.distributionApiUrl,
				"singleProductPromotion.do");
		ProductPromotionParser t = new ProductPromotionParser(transactionEngine,
				httpEngine, url, paramsMap);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 提现提交
	 * 
	 * @param userContext
	 * @param cb
	 * @param paramsMap
	 * @return
	 */
	public short doWithdraw(Object userContext, TransactionCallback cb,
			HashMap paramsMap) {
		// Unlike withdraw, which builds amount, bankAccount and openBankName itself and posts to
		// commissionApiUrl, this method forwards the caller's map to the distribution base and
		// parses the reply with RawDataParser.
		String url = buildUrl(ApiUrls.distributionApiUrl, "doWithdraw.do");
		RawDataParser t = new RawDataParser(transactionEngine, httpEngine,
				url, paramsMap);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 提现历史记录
	 * 
	 * @param userContext
	 * @param cb
	 * @param paramsMap
	 * @return
	 */
	public short listWithdrawRecord(Object userContext, TransactionCallback cb,
			HashMap paramsMap) {
		// No paging fields are added here, so they must already be in paramsMap. listWithdraw, by
		// contrast, fixes pageSize at 20.
		String url = buildUrl(ApiUrls.distributionApiUrl,
				"listWithdrawRecord.do");
		WithdrawRecordTask t = new WithdrawRecordTask(transactionEngine,
				httpEngine, url, paramsMap);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取常量
	 * 
	 * @param userContext
	 * @param cb
	 * @param paramsMap
	 * @return
	 */
	public short getConstant(Object userContext, TransactionCallback cb,
			HashMap paramsMap) {
		// The constants reply is parsed by OpenBankListTask, so the callback gets whatever that
		// task extracts from getConstant.do.
		String url = buildUrl(ApiUrls.distributionApiUrl, "getConstant.do");
		OpenBankListTask t = new OpenBankListTask(transactionEngine, httpEngine,
				url, paramsMap);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 设置店名称
	 * 
	 * @param userContext
	 * @param cb
	 * @param paramsMap
	 * @return
	 */
	public short updateShopName(Object userContext, TransactionCallback cb,
			HashMap paramsMap) {
		// A write call whose reply goes through RawDataParser, the same parser that doWithdraw and
		// sendSmsMsg use.
		String url = buildUrl(ApiUrls.distributionApiUrl, "updateShopName.do");
		RawDataParser t = new RawDataParser(transactionEngine,
				httpEngine, url, paramsMap);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 设置分销开关
	 * 
	 * @param userContext
	 * @param cb
	 * @param paramsMap
	 * @return
	 */
	public short updateFxStatus(Object userContext, TransactionCallback cb,
			HashMap paramsMap) {
		// Setter paired with getFxStatus. The two read their replies with different classes:
		// ModelsParser here and ModelsTask there.
		String url = buildUrl(ApiUrls.distributionApiUrl, "updateFxStatus.do");
		ModelsParser t = new ModelsParser(transactionEngine,
				httpEngine, url, paramsMap);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取分销状态
	 * 
	 * @param userContext
	 * @param cb
	 * @param paramsMap
	 * @return
	 */
	public short getFxStatus(Object userContext, TransactionCallback cb,
			HashMap paramsMap) {
		// Read side of the switch set by updateFxStatus. The caller's map is forwarded as it is.
		String url = buildUrl(ApiUrls.distributionApiUrl, "getFxStatus.do");
		ModelsTask t = new ModelsTask(transactionEngine, httpEngine, url,
				paramsMap);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 体重记录列表
	 * 
	 * @param userContext
	 * @param cb
	 * @param paramsMap
	 * @return
	 */
	public short listWeight(Object userContext, TransactionCallback cb,
			HashMap paramsMap) {
		// All health endpoints use healthApiUrl. This listing is parsed by WeightPageTask, and any
		// page or size fields must come from paramsMap.
		String url = buildUrl(ApiUrls.healthApiUrl, "listWeight.do");
		WeightPageTask t = new WeightPageTask(transactionEngine, httpEngine,
				url, paramsMap);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 删除记录
	 * 
	 * @param userContext
	 * @param cb
	 * @param paramsMap
	 * @return
	 */
	public short deleteWeight(Object userContext, TransactionCallback cb,
			HashMap paramsMap) {
		// Deletions on the health base (this method, deleteWeightPic and deleteDimension) all use
		// PassthroughJsonTask, so their callbacks see the reply in the same form.
		String url = buildUrl(ApiUrls.healthApiUrl, "deleteWeight.do");
		PassthroughJsonTask t = new PassthroughJsonTask(transactionEngine,
				httpEngine, url, paramsMap);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 删除图片
	 * 
	 * @param userContext
	 * @param cb
	 * @param paramsMap
	 * @return
	 */
	public short deleteWeightPic(Object userContext, TransactionCallback cb,
			HashMap paramsMap) {
		// Removes only a weight record's picture. Which record and picture are meant is carried
		// entirely by paramsMap.
		String url = buildUrl(ApiUrls.healthApiUrl, "deleteWeightPic.do");
		PassthroughJsonTask t = new PassthroughJsonTask(transactionEngine,
				httpEngine, url, paramsMap);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 三围
	 * 
	 * @param userContext
	 * @param cb
	 * @param paramsMap
	 * @return
	 */
	public short listDimension(Object userContext, TransactionCallback cb,
			HashMap paramsMap) {
		// Body-measurement listing parsed by DimensionPageTask, whereas listWeight on the same
		// base uses WeightPageTask.
		String url = buildUrl(ApiUrls.healthApiUrl, "listDimension.do");
		DimensionPageTask t = new DimensionPageTask(transactionEngine,
				httpEngine, url, paramsMap);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 保存或修改三围
	 * 
	 * @param userContext
	 * @param cb
	 * @param paramsMap
	 * @return
	 */
	public short saveOrUpdateDimension(Object userContext,
			TransactionCallback cb, HashMap paramsMap) {
		// One endpoint handles both create and edit, so whether the server inserts or updates
		// depends on what paramsMap carries. No file is attached here, unlike saveOrUpdateWeight.
		String url = buildUrl(ApiUrls.healthApiUrl, "saveOrUpdateDimension.do");
		HealthDimensionTask t = new HealthDimensionTask(transactionEngine,
				httpEngine, url, paramsMap);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}
	/**
	 * 移除三围
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short deleteDimension(Object userContext, TransactionCallback cb,HashMap params){
		// The map argument is called params here rather than paramsMap, but it is forwarded the
		// same way.
		String url = buildUrl(ApiUrls.healthApiUrl, "deleteDimension.do");
		PassthroughJsonTask t = new PassthroughJsonTask(transactionEngine, httpEngine, url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	} 
	
	/**
	 * 获取客户消费情况
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short listShopUserConsume(Object userContext, TransactionCallback cb, HashMap params) {
		// Paged consumption list parsed by UserOrderPageTask. getShopUserConsumeDetail reads one
		// entry with UserOrderTask, and getShopUserConsumes uses UserOrderListTask; all three are
		// on userApiUrl.
		String url = buildUrl(ApiUrls.userApiUrl, "listShopUserConsume.do");
		UserOrderPageTask t = new UserOrderPageTask(transactionEngine, httpEngine, url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}
	
	/**
	 * 查询客户消费详情
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short getShopUserConsumeDetail(Object userContext, TransactionCallback cb, HashMap params) {
		// Detail counterpart of listShopUserConsume. The map must identify the record, since
		// nothing is added to it here.
		String url = buildUrl(ApiUrls.userApiUrl, "getShopUserConsumeDetail.do");
		UserOrderTask t = new UserOrderTask(transactionEngine, httpEngine, url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}
	
	/**
	 * 创建管理员账号
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short createAdminAccount(Object userContext, TransactionCallback cb, HashMap params) {
		// The reply is read by RawResponseParser, the same parser updateContactRecord uses.
		String url = buildUrl(ApiUrls.userApiUrl, "createAdminAccount.do");
		RawResponseParser t = new RawResponseParser(transactionEngine, httpEngine, url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}
	
	/**
	 * 
	 * @param userContext
	 * @param cb
	 * @param url
	 * @param files
	 * @param item
	 * @return
	 */
	public DownloadTransaction uploadFilesWithContext(Context context,
			Object userContext, TransactionCallback cb, String url,
			List files, Object item) {
		// Same as uploadFiles except that the task also receives an Android Context. The
		// transaction object is returned instead of the short id; the id produced by
		// startTransactionWithItem is dropped here but can still be read from the object through
		// getId.
		ContextDownloadTransaction dt = new ContextDownloadTransaction(context,
				transactionEngine, httpEngine, url, files);
		startTransactionWithItem(dt, userContext, cb, item);
		return dt;
	}

	/**
	 * The url is used as given, not built with buildUrl. item is attached to the task so the
	 * callback can link the result back to the caller's object.
	 */
	public DownloadTransaction uploadFiles(Object userContext,
			TransactionCallback cb, String url, List files,
			Object item) {
		DownloadTransaction dt = new DownloadTransaction(transactionEngine,
				httpEngine, url, files);
		startTransactionWithItem(dt, userContext, cb, item);
		return dt;
	}

	/**
	 * Public so a caller can submit a task it configured itself. It registers no callback, so such
	 * a task needs its listener set beforehand. The id is read after beginTransaction and is the
	 * value cancelRequest expects. Each call also prints a line to standard output.
	 */
	public short submitTransaction(Transaction t) {
		transactionEngine.beginTransaction(t);
		System.out.println("beginTransaction");
		return t.getId();
	}

	/**
	 * 获取咨询分页列表
	 * 
	 * @param userContext
	 * @param page
	 * @param pageSize
	 * @param cb
	 * @return
	 */
	public short getConsultations(Object userContext, int page, int pageSize,
			TransactionCallback cb) {
		// Page and size are turned into decimal strings, so page 2 with pageSize 20 goes out as
		// "2" and "20". Every value these methods put in a map is a String.
		String url = buildUrl(ApiUrls.consultationApiUrl, "getConsultations.do");
		HashMap params = new HashMap();
		params.put("page", String.valueOf(page));
		params.put("pageSize", String.valueOf(pageSize));

		ConsultationPagerParser t = new ConsultationPagerParser(
				transactionEngine, httpEngine, url, params);

		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 发起提现
	 * 
	 * @param userContext
	 * @param cb
	 * @param amount
	 * @param bankAccount
	 * @param bankName
	 * @return
	 */
	public short withdraw(Object userContext, TransactionCallback cb,
			double amount, String bankAccount, String bankName) {
		// The amount is formatted with String.valueOf(double), so 100 is sent as "100.0" and 99.5
		// as "99.5". bankName goes out under the key openBankName.
		HashMap params = new HashMap();
		params.put("amount", String.valueOf(amount));
		params.put("bankAccount", bankAccount);
		params.put("openBankName", bankName);
		String url = buildUrl(ApiUrls.commissionApiUrl, "withdraw.do");
		WithdrawListTransaction t = new WithdrawListTransaction(
				this.transactionEngine, this.httpEngine, url, params);
		// Started through startTransaction, so the task's item is set to null.
		return startTransaction(t, userContext, cb);
	}

	/**
	 * Only pageSize is sent; no page field is added by this method.
	 */
	public short getMyTeamIndex(Object userContext, TransactionCallback cb,
			int pageSize) {
		HashMap params = new HashMap();
		params.put("pageSize", String.valueOf(pageSize));
		String url = buildUrl(ApiUrls.distributionApiUrl, "myTeamIndex.do");
		TeamMemberParser t = new TeamMemberParser(transactionEngine,
				httpEngine, url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * Both page and pageSize come from the caller here, unlike most list methods in this class,
	 * which fix pageSize at "20".
	 */
	public short getStockCheckList(Object userContext, TransactionCallback cb,
			int page, int pageSize) {
		HashMap params = new HashMap();
		params.put("page", String.valueOf(page));
		params.put("pageSize", String.valueOf(pageSize));
		String url = buildUrl(ApiUrls.stockCheckApiUrl, "stockCheckList.do");
		InventoryFormParser t = new InventoryFormParser(transactionEngine,
				httpEngine, url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * typeId is optional: null leaves the filter out entirely, while 0 is sent as "0". pageSize is
	 * always 20, whatever the caller wants.
	 */
	public short getBeauticianList(Object userContext, TransactionCallback cb,
			int page, Integer typeId) {
		HashMap params = new HashMap();
		params.put("page", String.valueOf(page));
		if (typeId != null) {
			params.put("typeId", typeId.toString());
		}
		params.put("pageSize", "20");
		String url = buildUrl(ApiUrls.chatLogApiUrl, "getBeauticianList.do");

		return startTransaction(new EmployeePagerParser(transactionEngine,
				httpEngine, url, params), userContext, cb);

	}

	/**
	 * 查询已购疗程产品列表
	 * 
	 * @param userContext
	 * @param cb
	 * @param page
	 * @param shopUserTreatCardId
	 * @return
	 */
	public short listTreatProductInfo(Object userContext,
			TransactionCallback cb, int page, String shopUserTreatCardId) {
		// The argument is sent under the key treatCardId. A null value is still put in the map;
		// how it is encoded is up to the task.
		HashMap params = new HashMap();
		params.put("treatCardId", shopUserTreatCardId);
		params.put("pageSize", "20");
		params.put("page", String.valueOf(page));
		// The endpoint name listTreatProuctInfo.do is used exactly as written here, and any change
		// to its spelling changes the URL requested.
		String url = buildUrl(ApiUrls.userApiUrl, "listTreatProuctInfo.do");
		TreatCardDetailTask t = new TreatCardDetailTask(transactionEngine,
				httpEngine, url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * Argument and key names differ: payStatus goes out as result and outOrderNo as orderNo.
	 * payType is turned from int to text, so 2 becomes "2".
	 */
	public short payCallBack(Object userContext, TransactionCallback cb,
			int payType, String outOrderNo, String payStatus) {
		HashMap params = new HashMap();
		params.put("payType", String.valueOf(payType));
		params.put("result", payStatus);
		params.put("orderNo", outOrderNo);
		String url = buildUrl(ApiUrls.payApiUrl, "payCallBack.do");
		return startTransaction(new PostTransaction(transactionEngine,
				httpEngine, url, params), userContext, cb);
	}

	/**
	 * 查询盘货单详
	 * 
	 * @param userContext
	 * @param cb
	 * @param stockId
	 * @return
	 */
	public short getStockCheckDetail(Object userContext, TransactionCallback cb,
			long stockId) {
		// stockId is a long and is sent in full, so 12345678901 goes out as "12345678901".
		HashMap params = new HashMap();
		params.put("stockId", String.valueOf(stockId));

		InventoryProductParser t = new InventoryProductParser(transactionEngine, httpEngine,
				buildUrl(ApiUrls.stockCheckApiUrl, "stockCheckDetail.do"),
				params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);

	}

	/**
	 * 查询某个品牌(系列)里所添加的商品信息
	 * 
	 * @param userContext
	 * @param cb
	 * @param catId
	 * @return
	 */
	public short listProductsByCat(Object userContext, TransactionCallback cb,
			long catId, int page) {
		// catId, page and a fixed pageSize of 20 are the only fields. The reply is read by
		// ProductPage2Task, and the item is explicitly null.
		HashMap paramsMap = new HashMap();
		paramsMap.put("catId", String.valueOf(catId));
		paramsMap.put("page", String.valueOf(page));
		paramsMap.put("pageSize", "20");

		String url = buildUrl(ApiUrls.distributionApiUrl, "listProductsByCat.do");

		ProductPage2Task t = new ProductPage2Task(transactionEngine, httpEngine,
				url, paramsMap);
		return startTransactionWithItem(t, userContext, cb, null);
	}

	/**
	 * seriesId is sent under the key id. The caller's item is attached so the callback can tell
	 * which series the result belongs to.
	 */
	public short deleteSeries(Object userContext, TransactionCallback cb,
			long seriesId, Object item) {

		HashMap paramsMap = new HashMap();
		paramsMap.put("id", String.valueOf(seriesId));

		String url = buildUrl(ApiUrls.distributionApiUrl, "deleteSeries.do");
		PostTransaction t = new PostTransaction(transactionEngine, httpEngine,
				url, paramsMap);
		return startTransactionWithItem(t, userContext, cb, item);
	}

	/**
	 * 批量删除盘货单明细
	 * 
	 * @param userContext
	 * @param cb
	 * @param stockId
	 * @param posIds
	 * @return
	 */
	public short batchDeleteStockCheck(Object userContext,
			TransactionCallback cb, long stockId, String posIds) {
		// posIds is sent as one string under ids, so any separator between ids must already be in
		// it; nothing is split or joined here.
		HashMap params = new HashMap();
		params.put("stockId", String.valueOf(stockId));
		params.put("ids", posIds);
		PostTransaction t = new PostTransaction(transactionEngine, httpEngine,
				buildUrl(ApiUrls.stockCheckApiUrl, "batchDelete.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * getMessageType().toString() is called without a null check, so the entity must have a
	 * message type. The receiver id is passed through String.valueOf, and content is left out when
	 * it is null.
	 */
	public short saveChatLog(Object userContext, TransactionCallback cb,
			MessageEntity entity, UploadFile uploadFile,
			boolean isBeauticianAccount) {
		HashMap params = new HashMap();
		params.put("receiverId", String.valueOf(entity.getReceiverId()));
		params.put("receiverName", entity.getReceiverName());
		params.put("msgType", entity.getMessageType().toString());
		if (entity.getContent() != null) {
			params.put("content", entity.getContent());
		}

		// Beautician accounts post to saveChatLogByEmp.do and all others to saveChatLog.do; the
		// fields sent are the same for both.
		String url = buildUrl(ApiUrls.chatLogApiUrl, isBeauticianAccount ? "saveChatLogByEmp.do"
				: "saveChatLog.do");
		MessageTransaction t = new MessageTransaction(transactionEngine,
				httpEngine, url, params);
		// The upload is attached before submission so it is part of the task when the engine
		// starts it. The entity becomes the item, so the callback can match the reply to the
		// message it sent.
		t.addFile(uploadFile);
		return startTransactionWithItem(t, userContext, cb, entity);

	}

	/**
	 * 更新管理员权限类型
	 * 
	 * @param userContext
	 * @param cb
	 * @param powerType
	 * @return
	 */
	public short updatePowerType(Object userContext, TransactionCallback cb,
			Integer powerType) {
		// A null powerType still sends the request, with an empty map.
		String url = buildUrl(ApiUrls.userApiUrl, "updatePowerType.do");
		HashMap params = new HashMap();
		if (powerType != null) {
			params.put("powerType", String.valueOf(powerType));
		}
		PostTransaction t = new PostTransaction(transactionEngine, httpEngine,
				url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	public short getChatLogById(Object userContext, TransactionCallback cb,
			Long chatLogId) {
		// chatLogId.toString() is called without a null check, so callers must pass a non-null id.
		HashMap params = new HashMap();
		params.put("chatLogId", chatLogId.toString());
		String url = buildUrl(ApiUrls.chatLogApiUrl, "getChatLogById.do");
		return startTransaction(new ChatLogTask(transactionEngine, httpEngine,
				url, params), userContext, cb);
	}

	public short getPrivilege(Object userContext, TransactionCallback cb,
			String moduleType) {
		// moduleType is put in the map even when it is null. PrivilegeListWithDefaultTask reads
		// the reply, while getShortcut on the same base uses PrivilegeListTask.
		String url = buildUrl(ApiUrls.privilegeApiUrl, "getPrivilege.do");
		HashMap params = new HashMap();
		params.put("moduleType", moduleType);
		PrivilegeListWithDefaultTask t = new PrivilegeListWithDefaultTask(
				transactionEngine, httpEngine, url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 可传入null
	 * 
	 * @param namePhone
	 * @return
	 */
	public short getContactList(Object userContext, TransactionCallback cb,
			String namePhone, int page) {
		// Only null namePhone drops the search filter: an empty string is still sent as a filter
		// value. The int 20 becomes "20" for pageSize, and the same rules apply in getEmployeeList
		// and getSupplyList.
		HashMap params = new HashMap();
		if (namePhone != null) {
			params.put("namePhone", namePhone);
		}
		params.put("pageSize", String.valueOf(20));
		params.put("page", String.valueOf(page));
		String url = buildUrl(ApiUrls.contactApiUrl, "getContactList.do");
		ContactListTask t = new ContactListTask(transactionEngine, httpEngine,
				url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 
	 * @param stockTime
	 * @param depotType
	 * @param remark
	 * @return
	 */
	public short saveStockCheck(Object userContext, TransactionCallback cb,
			String stockTime, int depotType, String remark) {
		// depotType is turned into text, so 1 becomes "1". stockTime and remark are sent as given,
		// null included. The reply goes through ProductPagerParser, the parser getProductList also
		// uses.
		HashMap params = new HashMap();
		params.put("stockTime", stockTime);
		params.put("depotType", String.valueOf(depotType));
		params.put("remark", remark);
		String url = buildUrl(ApiUrls.stockCheckApiUrl, "saveStockCheck.do");
		ProductPagerParser t = new ProductPagerParser(transactionEngine,
				httpEngine, url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 
	 * @param productIds
	 *            商品id
	 * @param couponId
	 *            优惠券id，大于0时才提交
	 * @param orderType
	 *            订单类型
	 * @param payType
	 *            支付方式
	 * @param userCouponId
	 * @param remark
	 *            订单描述
	 * @return
	 */
	public short createPay(Object userContext, TransactionCallback cb,
			String productIds, long couponId, int orderType, int payType,
			String userCouponId, String remark) {
		// productIds goes through String.valueOf(Object), so a null would be sent as the text
		// "null". couponId is sent only when positive, so 0 or -1 leave it out, and remark is
		// dropped when null.
		HashMap params = new HashMap();
		params.put("productId", String.valueOf(productIds));
		if (couponId > 0) {
			params.put("couponId", String.valueOf(couponId));
		}
		params.put("orderType", String.valueOf(orderType));
		params.put("payType", String.valueOf(payType));
		if (remark != null) {
			params.put("remark", remark);
		}
		String url = buildUrl(ApiUrls.payApiUrl, "createPay.do");
		return startTransaction(new PayInfoParser(transactionEngine,
				httpEngine, url, params), userContext, cb);
	}

	/**
	 * 回复主贴
	 * 
	 * @param userContext
	 * @param cb
	 * @param themeId
	 * @param body
	 * @return
	 */
	public short saveReply(Object userContext, TransactionCallback cb,
			String themeId, String body) {
		// themeId and body are sent unchanged, nulls included, and the generic PostTransaction
		// handles the reply.
		HashMap params = new HashMap();
		params.put("themeId", themeId);
		params.put("body", body);
		String url = buildUrl(ApiUrls.consultationApiUrl, "saveReply.do");
		PostTransaction t = new PostTransaction(transactionEngine, httpEngine,
				url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 
	 * @param bindMobile
	 * @param psd
	 *            未加密密码
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short login(Object userContext, TransactionCallback cb,
			String bindMobile, String psd, Integer customerSource) {
		// The password is not sent as typed: psd carries Md5Utils.md5(psd). The fixed text "1.0.6"
		// is sent as version on every login, and channel is added only when customerSource is
		// non-null, as its toString form.
		HashMap params = new HashMap();
		params.put("bindMobile", bindMobile);
		params.put("psd", Md5Utils.md5(psd));
		params.put("version", "1.0.6");
		if (customerSource != null) {
			params.put("channel", customerSource.toString());
		}
		String url = buildUrl(ApiUrls.userApiUrl, "login.do");
		LoginTask t = new LoginTask(transactionEngine, httpEngine, url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * Unlike login, psd is put in the map exactly as received, with no Md5Utils call. All five
	 * fields are sent even when null, and the task is started with a null item.
	 */
	public short shopApply(Object userContext, TransactionCallback cb,
			String bindMobile, String checkCode, String psd, String supplyName,
			String realName) {
		HashMap params = new HashMap();
		params.put("bindMobile", bindMobile);
		params.put("checkCode", checkCode);
		params.put("psd", psd);
		params.put("supplyName", supplyName);
		params.put("realName", realName);
		String url = buildUrl(ApiUrls.userApiUrl, "shopApply.do");
		return startTransaction(new PostTransaction(transactionEngine,
				httpEngine, url, params), userContext, cb);

	}

	/**
	 * 
	 * @param userContext
	 * @param cb
	 * @param location
	 *            onAddr||offAddr
	 * @param isOnWork
	 * @param is
	 *            onPicturefile||offPicturefile
	 * @param fileNameWithExt
	 * @return
	 */
	public short saveAttendance(Object userContext, TransactionCallback cb,
			String location, boolean isOnWork, InputStream is,
			String fileNameWithExt) {
		// isOnWork selects three things together: the endpoint (saveOnAttendance.do or
		// saveOffAttendance.do), the address key (onAddr or offAddr) and the file field
		// (onPicturefile or offPicturefile). A request therefore never mixes clock-in and
		// clock-out names.
		String url = buildUrl(ApiUrls.attendanceApiUrl,
				isOnWork ? "saveOnAttendance.do" : "saveOffAttendance.do");
		HashMap params = new HashMap();
		if (location != null) {
			params.put(isOnWork ? "onAddr" : "offAddr", location);
		}
		DefaultPostTransaction t = new DefaultPostTransaction(transactionEngine,
				httpEngine, url, params);
		// A null location only drops the address key. The stream is attached with no null check,
		// unlike updateBaseInfo, and its upload name is fileNameWithExt as passed.
		t.addStream(is, fileNameWithExt, isOnWork ? "onPicturefile"
				: "offPicturefile");
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * The caller's map goes unchanged to NewsListTask on newsApiUrl. getBannerList uses the same
	 * base with BannerListTask.
	 */
	public short getNewsList(Object userContext, TransactionCallback cb,
			HashMap params) {
		buildUrl(ApiUrls.newsApiUrl, "getNewsList.do");
		NewsListTask t = new NewsListTask(transactionEngine, httpEngine,
				buildUrl(ApiUrls.newsApiUrl, "getNewsList.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 修改个人信息
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @param is
	 * @param fileNameWithExt
	 * @return
	 */
	public short updateBaseInfo(Object userContext, TransactionCallback cb,
			HashMap params, InputStream is, String fileNameWithExt) {

		// The photo is attached under the field userPict only when a stream is given.
		// fileNameWithExt is used as the upload name exactly as passed, without the path trimming
		// that updateShopUser does.
		String url = buildUrl(ApiUrls.userApiUrl, "updateBaseInfo.do");
		MobileUserTask2 t = new MobileUserTask2(transactionEngine, httpEngine,
				url, params);
		if (is != null) {
			t.addStream(is, fileNameWithExt, "userPict");
		}
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 找回密码: 发送短信验证码 (bindMobile)
	 */
	public short sendCheckCode(Object userContext, TransactionCallback cb,
			JSONObject json) {
		// No URL is built or passed here: the task is constructed from the two engines and the
		// JSON alone. verifyCheckCode and setPassword use the same JSON-only form.
		PasswordCheckCodeTask t = new PasswordCheckCodeTask(transactionEngine, httpEngine, json);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取商品列表
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short getProductList(Object userContext, TransactionCallback cb,
			boolean fromSale, HashMap params) {
		// fromSale true selects listProduct.do and false selects listSalonProduct.do. Both are on
		// stockCheckApiUrl and both are parsed by ProductPagerParser.
		String url = buildUrl(ApiUrls.stockCheckApiUrl, fromSale ? "listProduct.do"
				: "listSalonProduct.do");
		ProductPagerParser t = new ProductPagerParser(this.transactionEngine,
				this.httpEngine, url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * Only unregisters the callback from TaskManager and leaves running tasks alone, so pair it
	 * with cancelRequest when the request itself should stop too.
	 */
	public void removeListener(TransactionCallback cb) {
		TaskManager tm = TaskManager.getInstance();
		tm.removeCallback(cb);
	}

	/**
	 * Takes an id returned by a request method or by submitTransaction and forwards it to the
	 * engine. TaskManager's callbacks are left untouched.
	 */
	public void cancelRequest(short reuestId) {
		transactionEngine.cancelTransaction(reuestId);
	}

	/**
	 * Returns TaskManager.size(), so the number means whatever TaskManager counts; this class
	 * keeps no count of its own.
	 */
	public int getPendingCount() {
		TaskManager tm = TaskManager.getInstance();
		return tm.size();
	}

	/**
	 * 获取管理员权限类型列表
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short getPowerTypeList(Object userContext, TransactionCallback cb) {
		// Sends a null map and reads the list with PowerTypeListTask.
		String url = buildUrl(ApiUrls.userApiUrl, "getPowerTypeList.do");
		PowerTypeListTask t = new PowerTypeListTask(transactionEngine,
				httpEngine, url, null);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取优惠券列表
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short listCoupon(Object userContext, TransactionCallback cb,
			int page) {
		// Fixed page size with the caller's page number, so page 3 goes out as "3" next to
		// pageSize "20".
		String url = buildUrl(ApiUrls.couponApiUrl, "listCoupon.do");
		HashMap params = new HashMap();
		params.put("pageSize", "20");
		params.put("page", String.valueOf(page));
		CouponListTask t = new CouponListTask(transactionEngine, httpEngine,
				url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 领取优惠券
	 * 
	 * @param userContext
	 * @param cb
	 * @param couponId
	 * @return
	 */
	public short receiveCoupon(Object userContext, TransactionCallback cb,
			long couponId) {
		// couponId is a long sent as its decimal text, and the reply is handled by the generic
		// PostTransaction.
		HashMap params = new HashMap();
		params.put("couponId", String.valueOf(couponId));
		String url = buildUrl(ApiUrls.couponApiUrl, "receiveCoupon.do");
		PostTransaction t = new PostTransaction(transactionEngine, httpEngine,
				url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 查询某个系列(或标签)里所添加的商品信息
	 * 
	 * @param userContext
	 * @param cb
	 * @param tagId
	 * @return
	 */
	public short listProductsBySeries(Object userContext,
			TransactionCallback cb, long tagId, int page) {
		// The series is identified by tagId, as in updateSeries, addProducts and orderSeries. The
		// reply is parsed by ProductPageTask, while listProductsByCat uses ProductPage2Task.
		HashMap paramsMap = new HashMap();
		paramsMap.put("tagId", String.valueOf(tagId));
		paramsMap.put("pageSize", "20");
		paramsMap.put("page", String.valueOf(page));

		String url = buildUrl(ApiUrls.distributionApiUrl,
				"listProductsBySeries.do");
		return startTransactionWithItem(new ProductPageTask(transactionEngine,
				httpEngine, url, paramsMap), userContext, cb, null);
	}

	/**
	 * 提交补卡申请
	 * 
	 * @param userContext
	 * @param cb
	 * @param id
	 * @param reason
	 * @return
	 */
	public short appealOrder(Object userContext, TransactionCallback cb,
			long id, String reason) {
		// The reason goes out under "Reasons", with a capital R, and the record under "id".
		// HashMap keys are case-sensitive, so the exact spelling is what gets sent.
		String url = buildUrl(ApiUrls.attendanceApiUrl, "appeal.do");
		HashMap params = new HashMap();
		params.put("id", String.valueOf(id));
		params.put("Reasons", reason);
		PostTransaction t = new PostTransaction(transactionEngine, httpEngine,
				url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 新增系列
	 * 
	 * @param userContext
	 * @param cb
	 * @param seriesName
	 * @return
	 */
	public short addSeries(Object userContext, TransactionCallback cb,
			String seriesName) {

		// The new name is sent as tagName and no id is sent, unlike updateSeries, which sends
		// both. The item is null.
		HashMap paramsMap = new HashMap();
		paramsMap.put("tagName", seriesName);

		String url = buildUrl(ApiUrls.distributionApiUrl, "addSeries.do");
		PostTransaction t = new PostTransaction(transactionEngine, httpEngine,
				url, paramsMap);
		return startTransactionWithItem(t, userContext, cb, null);
	}

	/**
	 * 可传入null
	 * 
	 * @param namePhone
	 * @return
	 */
	public short getEmployeeList(Object userContext, TransactionCallback cb,
			String namePhone, int page) {
		// Same filter and paging rules as getContactList, on the same contactApiUrl base, but with
		// getEmployeeList.do and EmployeePagerTask as the parser.
		HashMap params = new HashMap();
		if (namePhone != null) {
			params.put("namePhone", namePhone);
		}
		params.put("pageSize", String.valueOf(20));
		params.put("page", String.valueOf(page));
		String url = buildUrl(ApiUrls.contactApiUrl, "getEmployeeList.do");
		EmployeePagerTask t = new EmployeePagerTask(transactionEngine,
				httpEngine, url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * Banners from the news base. getBannerListAll fetches from distributionApiUrl with
	 * BannerTransaction instead.
	 */
	public short getBannerList(Object userContext, TransactionCallback cb,
			HashMap params) {
		BannerListTask t = new BannerListTask(transactionEngine, httpEngine,
				buildUrl(ApiUrls.newsApiUrl, "getBannerList.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 修改客户信息
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @param is
	 *            可传null
	 * @param fileNameWithExt
	 *            可传null
	 * @return
	 */
	public short updateShopUser(Object userContext, TransactionCallback cb,
			HashMap params, InputStream is, String fileNameWithExt) {

		// The upload name comes from fileNameWithExt through File.getName, so "dir/photo.jpg"
		// becomes "photo.jpg", and a name that TextChecks.isEmpty rejects falls back to
		// "userPict". The form field is always userPict, and without a stream only the map is
		// sent.
		PassThroughTask t = new PassThroughTask(transactionEngine, httpEngine,
				buildUrl(ApiUrls.userApiUrl, "updateShopUser.do"), params);
		File f = null;
		if (!TextChecks.isEmpty(fileNameWithExt)) {
			// The catch only prints the stack trace: if building the File fails, f stays null and
			// the fallback name "userPict" is used.
			try {
				f = new File(fileNameWithExt);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (is != null) {
			t.addStream(is, f == null ? "userPict" : f.getName(), "userPict");
		}
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 找回密码: 校验短信验证码 (bindMobile, checkNumber), 返回 psdId
	 */
	public short verifyCheckCode(Object userContext, TransactionCallback cb,
			JSONObject json) {
		// Built only from the engines and the JSON, like sendCheckCode. The callback receives
		// whatever PasswordRecoveryTask extracts from the reply.
		PasswordRecoveryTask t = new PasswordRecoveryTask(transactionEngine, httpEngine, json);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取快捷列表
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short getShortcut(Object userContext, TransactionCallback cb) {
		// Same privilege base as getPrivilege, but it sends no moduleType, passes a null map and
		// parses with PrivilegeListTask.
		String url = buildUrl(ApiUrls.privilegeApiUrl, "getShortcut.do");
		PrivilegeListTask t = new PrivilegeListTask(transactionEngine,
				httpEngine, url, null);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取类型列表
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short getTypeList(Object userContext, TransactionCallback cb,
			HashMap params) {
		// Reads from the alert-message base through ContentTask, the class getAdminAccount also
		// uses on userApiUrl.
		ContentTask t = new ContentTask(transactionEngine, httpEngine,
				buildUrl(ApiUrls.alertMsgApiUrl, "typeList.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 新增\修改体重记录
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @param is
	 * @param fileNameWithExt
	 * @return
	 */
	public short saveOrUpdateWeight(Object userContext, TransactionCallback cb,
			HashMap params, InputStream is, String fileNameWithExt) {
		// Follows updateShopUser's rule for the upload name, so "dir/w.png" becomes "w.png" and a
		// missing name still falls back to "userPict"; the form field here is weight_pic.
		String url = buildUrl(ApiUrls.healthApiUrl, "saveOrUpdateWeight.do");
		HealthWeightTask t = new HealthWeightTask(transactionEngine, httpEngine,
				url, params);
		File f = null;
		if (!TextChecks.isEmpty(fileNameWithExt)) {
			try {
				f = new File(fileNameWithExt);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (is != null) {
			t.addStream(is, f == null ? "userPict" : f.getName(), "weight_pic");
		}
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	public short setPassword(Object userContext, TransactionCallback cb,
			JSONObject json) {
		// Built from the JSON only. postJsonRequest9 builds the same SetPasswordTask with the same
		// arguments, so the two methods differ only in name.
		SetPasswordTask t = new SetPasswordTask(transactionEngine,
				httpEngine, json);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 删除某个系列(或标签)下的多个商品
	 * 
	 * @param userContext
	 * @param cb
	 * @param tagProductIds
	 * @return
	 */
	public short deleteProducts(Object userContext, TransactionCallback cb,
			String tagProductIds) {

		// tagProductIds is sent as one caller-built string, and the item is explicitly null.
		HashMap paramsMap = new HashMap();
		paramsMap.put("tagProductIds", tagProductIds);

		String url = buildUrl(ApiUrls.distributionApiUrl, "deleteProducts.do");
		PostTransaction t = new PostTransaction(transactionEngine, httpEngine,
				url, paramsMap);
		return startTransactionWithItem(t, userContext, cb, null);
	}

	/**
	 * 可传入null
	 * 
	 * @param namePhone
	 * @return
	 */
	public short getSupplyList(Object userContext, TransactionCallback cb,
			String namePhone, int page) {
		// Same namePhone and paging handling as getContactList, sent to getSupplyList.do and
		// parsed by SupplyPagerTask.
		HashMap params = new HashMap();
		if (namePhone != null) {
			params.put("namePhone", namePhone);
		}
		params.put("pageSize", String.valueOf(20));
		params.put("page", String.valueOf(page));
		String url = buildUrl(ApiUrls.contactApiUrl, "getSupplyList.do");
		SupplyPagerTask t = new SupplyPagerTask(transactionEngine, httpEngine,
				url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 查询我的优惠券
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short getMyCoupon(Object userContext, TransactionCallback cb, int page) {
		// Paged like listCoupon, with pageSize "20" and the caller's page, but sent to myCoupon.do
		// and parsed by MyCouponTask.
		HashMap params = new HashMap();
		params.put("pageSize", "20");
		params.put("page", String.valueOf(page));
		String url = buildUrl(ApiUrls.couponApiUrl, "myCoupon.do");
		MyCouponTask t = new MyCouponTask(transactionEngine, httpEngine, url,
				params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 更新盘货单状态
	 * 
	 * @param userContext
	 * @param cb
	 * @param stockId
	 * @param stockStatus
	 * @return
	 */
	public short updateStockCheck(Object userContext, TransactionCallback cb,
			long stockId, int stockStatus) {
		// stockId goes out as "id" here, while getStockCheckDetail and batchDeleteStockCheck send
		// it as "stockId". stockStatus is turned into text, so 2 becomes "2".
		HashMap params = new HashMap();
		params.put("id", String.valueOf(stockId));
		params.put("stockStatus", String.valueOf(stockStatus));
		String url = buildUrl(ApiUrls.stockCheckApiUrl, "updateStockCheck.do");
		PostTransaction t = new PostTransaction(transactionEngine, httpEngine,
				url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);

	}

	/**
	 * 修改系列
	 * 
	 * @param userContext
	 * @param cb
	 * @param tagId
	 * @param newName
	 * @return
	 */
	public short updateSeries(Object userContext, TransactionCallback cb,
			long tagId, String newName) {

		// tagId is sent as id and the new name as tagName, the key addSeries uses for a new name.
		// The item is null.
		HashMap paramsMap = new HashMap();
		paramsMap.put("tagName", newName);
		paramsMap.put("id", String.valueOf(tagId));

		String url = buildUrl(ApiUrls.distributionApiUrl, "updateSeries.do");
		PostTransaction t = new PostTransaction(transactionEngine, httpEngine,
				url, paramsMap);
		return startTransactionWithItem(t, userContext, cb, null);

	}

	/**
	 * 查询品牌列表
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short listBrands(Object userContext, TransactionCallback cb) {
		// Brand list from the stock-check base, with a null map and CategoryParser reading the
		// reply.
		String url = buildUrl(ApiUrls.stockCheckApiUrl, "listBrands.do");
		CategoryParser t = new CategoryParser(transactionEngine, httpEngine,
				url, null);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 卡信息列表
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short listCardInfo(Object userContext, TransactionCallback cb, int page) {
		// The endpoint listCardinfo.do is used with a lower-case i, and pageSize is fixed at 20.
		HashMap params = new HashMap();
		params.put("pageSize", "20");
		params.put("page", String.valueOf(page));
		CardInfoTask t = new CardInfoTask(transactionEngine, httpEngine,
				buildUrl(ApiUrls.userApiUrl, "listCardinfo.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 添加商品
	 * 
	 * @param userContext
	 * @param cb
	 * @param tagId
	 * @param productIds
	 * @return
	 */
	public short addProducts(Object userContext, TransactionCallback cb,
			long tagId, String productIds) {

		// The target series is tagId. productIds is one caller-built string sent under the same
		// key.
		HashMap paramsMap = new HashMap();
		paramsMap.put("tagId", String.valueOf(tagId));
		paramsMap.put("productIds", productIds);

		String url = buildUrl(ApiUrls.distributionApiUrl, "addProducts.do");
		PostTransaction t = new PostTransaction(transactionEngine, httpEngine,
				url, paramsMap);
		return startTransactionWithItem(t, userContext, cb, null);

	}

	/**
	 * 标签排序
	 * 
	 * @param userContext
	 * @param cb
	 * @param tagIds
	 * @return
	 */
	public short orderSeries(Object userContext, TransactionCallback cb,
			String tagIds) {

		// tagIds is sent as one string, so the order the server receives is whatever order the
		// caller wrote into it; nothing is sorted here.
		HashMap paramsMap = new HashMap();
		paramsMap.put("tagIds", tagIds);

		String url = buildUrl(ApiUrls.distributionApiUrl, "orderSeries.do");
		PostTransaction t = new PostTransaction(transactionEngine, httpEngine,
				url, paramsMap);
		return startTransactionWithItem(t, userContext, cb, null);

	}

	/**
	 * 获取回复列表
	 * 
	 * @param userContext
	 * @param cb
	 * @param themeId
	 * @param page
	 * @return
	 */
	public short getReplyList(Object userContext, TransactionCallback cb,
			String themeId, int page) {
		// Asks for the replies to one themeId, the key saveReply also uses, with pageSize fixed at
		// 20.
		HashMap params = new HashMap();
		params.put("themeId", themeId);
		params.put("page", String.valueOf(page));
		params.put("pageSize", "20");
		String url = buildUrl(ApiUrls.consultationApiUrl, "getReplyList.do");
		ReplyListTask t = new ReplyListTask(transactionEngine, httpEngine, url,
				params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 新增提醒
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short saveAlertMsg(Object userContext, TransactionCallback cb,
			HashMap params) {
		// Saved alerts are read back with RawResponseTask2. On the same alertMsgApiUrl base,
		// updateAlertMsg uses RawResponseTask and deleteAlertMsg uses ResultPassthroughParser.
		RawResponseTask2 t = new RawResponseTask2(transactionEngine,
				httpEngine, buildUrl(ApiUrls.alertMsgApiUrl, "saveAlertMsg.do"),
				params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * A JSON-only task like sendCheckCode: no URL is built here.
	 */
	public short getMsgTypeList(Object userContext, TransactionCallback cb,
			JSONObject json) {
		MsgTypeListTask t = new MsgTypeListTask(transactionEngine, httpEngine, json);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取启始页
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short getStartPage(Object userContext, TransactionCallback cb) {
		// The only request on systemApiUrl. It sends a null map and reads the reply with
		// StartPageParser.
		String url = buildUrl(ApiUrls.systemApiUrl, "getStartPage.do");
		StartPageParser t = new StartPageParser(transactionEngine, httpEngine,
				url, null);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 疗程列表
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short listTreat(Object userContext, TransactionCallback cb, int page) {
		// pageSize is fixed at 20. pageTreatCard uses the same paging on pageTreatCard.do with
		// TreatCardInfoTask.
		HashMap params = new HashMap();
		params.put("pageSize", "20");
		params.put("page", String.valueOf(page));
		TreatInfoTask t = new TreatInfoTask(transactionEngine, httpEngine,
				buildUrl(ApiUrls.userApiUrl, "listTreat.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 校验手机账号是否存在
	 * 
	 * @param userContext
	 * @param cb
	 * @param bindMobile
	 * @return
	 */
	public short checkLogin(Object userContext, TransactionCallback cb,
			String bindMobile) {

		// Only bindMobile is sent, and the task is started with a null item through
		// startTransactionWithItem.
		HashMap paramsMap = new HashMap();
		paramsMap.put("bindMobile", bindMobile);

		String url = buildUrl(ApiUrls.userApiUrl, "checkLogin.do");
		PostTransaction t = new PostTransaction(transactionEngine, httpEngine,
				url, paramsMap);
		return startTransactionWithItem(t, userContext, cb, null);
	}

	/**
	 * 强制更新
	 * 
	 * @param userContext
	 * @param cb
	 * @param appVerion
	 * @param accountType
	 * @return
	 */
	public short forceUpdate(Object userContext, TransactionCallback cb,
			String appVerion, int accountType) {

		// appVerion goes through String.valueOf, so a null version becomes the text "null".
		// accountType goes out under "type", so 1 is sent as "1".
		HashMap paramsMap = new HashMap();
		paramsMap.put("type", String.valueOf(accountType));
		paramsMap.put("version", String.valueOf(appVerion));

		String url = buildUrl(ApiUrls.userApiUrl, "forceUpdate.do");
		PostTransaction t = new PostTransaction(transactionEngine, httpEngine,
				url, paramsMap);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 更改系统提醒状态
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short updateAlertMsg(Object userContext, TransactionCallback cb,
			HashMap params) {
		// The caller's map must identify the alert and its new state, since nothing is added here.
		RawResponseTask t = new RawResponseTask(transactionEngine,
				httpEngine, buildUrl(ApiUrls.alertMsgApiUrl,
						"updateAlertMsg.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * JSON-only request with MsgPageTask. postJsonRequest7 builds the same task the same way.
	 */
	public short pageMsgInfo(Object userContext, TransactionCallback cb,
			JSONObject json) {
		MsgPageTask t = new MsgPageTask(transactionEngine, httpEngine,
				json);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取系列（或标签）分页列表
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short listSeries(Object userContext, TransactionCallback cb) {
		// Null map and null item; SeriesListTask reads the series list.
		String url = buildUrl(ApiUrls.distributionApiUrl, "listSeries.do");
		SeriesListTask t = new SeriesListTask(transactionEngine, httpEngine,
				url, null);
		return startTransactionWithItem(t, userContext, cb, null);
	}

	/**
	 * 疗程卡列表
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short pageTreatCard(Object userContext, TransactionCallback cb,
			int page) {
		// Page 1 goes out as "1" next to pageSize "20", and TreatCardInfoTask reads the reply.
		HashMap params = new HashMap();
		params.put("pageSize", "20");
		params.put("page", String.valueOf(page));
		TreatCardInfoTask t = new TreatCardInfoTask(transactionEngine,
				httpEngine, buildUrl(ApiUrls.userApiUrl, "pageTreatCard.do"),
				params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取验证码
	 * 
	 * @param userContext
	 * @param cb
	 * @param phone
	 * @param _type
	 * @return
	 */
	public short genCheckCode(Object userContext, TransactionCallback cb,
			String phone, int _type) {

		// The number goes under "phone", not "bindMobile" as in checkLogin and login. _type is
		// sent as "type", so 0 becomes "0".
		HashMap paramsMap = new HashMap();
		paramsMap.put("phone", phone);
		paramsMap.put("type", String.valueOf(_type));

		String url = buildUrl(ApiUrls.userApiUrl, "genCheckCode.do");
		PostTransaction t = new PostTransaction(transactionEngine, httpEngine,
				url, paramsMap);
		return startTransactionWithItem(t, userContext, cb, null);
	}

	/**
	 * The reply is handled by ResultPassthroughParser, as in deleteContactRecord and deleteRemark.
	 */
	public short deleteAlertMsg(Object userContext, TransactionCallback cb,
			HashMap params) {
		ResultPassthroughParser t = new ResultPassthroughParser(transactionEngine,
				httpEngine, buildUrl(ApiUrls.alertMsgApiUrl,
						"deleteAlertMsg.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 
	 * @param userContext
	 * @param cb
	 * @param json
	 * @return
	 */
	public short addFeedback(Object userContext, TransactionCallback cb,
			JSONObject json) {
		// JSON-only request through FeedbackRequest; the feedback content must already be in json.
		FeedbackRequest t = new FeedbackRequest(transactionEngine, httpEngine,
				json);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取分类列表
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short listCat(Object userContext, TransactionCallback cb) {
		// Category list with a null map and a null item, read by ProductCategoryParser.
		String url = buildUrl(ApiUrls.distributionApiUrl, "listCat.do");

		return startTransactionWithItem(new ProductCategoryParser(
				transactionEngine, httpEngine, url, null), userContext, cb,
				null);
	}

	/**
	 * 分销商品列表
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short listProducts(Object userContext, TransactionCallback cb,
			int page) {
		// Goes to list.do on commissionApiUrl and is parsed by PopularizeCommissionTask, with
		// pageSize fixed at 20 and a null item.
		HashMap params = new HashMap();
		params.put("pageSize", "20");
		params.put("page", String.valueOf(page));
		String url = buildUrl(ApiUrls.commissionApiUrl, "list.do");

		return startTransactionWithItem(new PopularizeCommissionTask(
				transactionEngine, httpEngine, url, params), userContext, cb,
				null);
	}

	/**
	 * 添加联系人
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short saveContactRecord(Object userContext, TransactionCallback cb,
			HashMap params) {
		// Contact records are on alertMsgApiUrl, not contactApiUrl. Saving uses ContactRecordTask,
		// while updateContactRecord uses RawResponseParser.
		ContactRecordTask t = new ContactRecordTask(transactionEngine,
				httpEngine, buildUrl(ApiUrls.alertMsgApiUrl,
						"saveContactRecord.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * Built exactly like pageMsgInfo; the two methods differ only in name.
	 */
	public short postJsonRequest7(Object userContext, TransactionCallback cb,
			JSONObject json) {
		MsgPageTask t = new MsgPageTask(transactionEngine, httpEngine, json);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取热销商品
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short getHotProducts(Object userContext, TransactionCallback cb) {
		// pageSize is fixed at "4" and no page is sent.
		HashMap params = new HashMap();
		params.put("pageSize", "4");
		String url = buildUrl(ApiUrls.distributionApiUrl, "hotProducts.do");
		HotProductParser t = new HotProductParser(transactionEngine,
				httpEngine, url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 提现列表
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short listWithdraw(Object userContext, TransactionCallback cb,
			int page) {
		// Uses the same WithdrawListTransaction class as withdraw, on listWithdraw.do with
		// pageSize fixed at 20, and starts it with a null item.
		HashMap params = new HashMap();
		params.put("pageSize", "20");
		params.put("page", String.valueOf(page));
		String url = buildUrl(ApiUrls.commissionApiUrl, "listWithdraw.do");
		return startTransaction(new WithdrawListTransaction(transactionEngine,
				httpEngine, url, params), userContext, cb);
	}

	/**
	 * 修改联系人
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short updateContactRecord(Object userContext, TransactionCallback cb,
			HashMap params) {
		// The caller's map goes to updateContactRecord.do unchanged, and RawResponseParser reads
		// the reply.
		RawResponseParser t = new RawResponseParser(
				transactionEngine, httpEngine, buildUrl(ApiUrls.alertMsgApiUrl,
						"updateContactRecord.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * JSON-only task; the device details must already be in json.
	 */
	public short registerDevice(Object userContext, TransactionCallback cb,
			JSONObject json) {
		RegisterDeviceTask t = new RegisterDeviceTask(transactionEngine,
				httpEngine, json);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 分销商的分销banner列表
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short getBannerListAll(Object userContext, TransactionCallback cb) {
		// Sends an empty map rather than null.
		HashMap params = new HashMap();
		String url = buildUrl(ApiUrls.distributionApiUrl, "bannerList.do");
		BannerTransaction t = new BannerTransaction(transactionEngine,
				httpEngine, url, params);

		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 删除联系人
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short deleteContactRecord(Object userContext, TransactionCallback cb,
			HashMap params) {
		// Same parser as deleteAlertMsg, on deleteContactRecord.do.
		ResultPassthroughParser t = new ResultPassthroughParser(transactionEngine,
				httpEngine, buildUrl(ApiUrls.alertMsgApiUrl,
						"deleteContactRecord.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * Same as setPassword: identical task class and arguments.
	 */
	public short postJsonRequest9(Object userContext, TransactionCallback cb,
			JSONObject json) {
		SetPasswordTask t = new SetPasswordTask(transactionEngine, httpEngine,
				json);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * pageSize is "99" with no page field, and the item is null.
	 */
	public short getEmployeeType(Object userContext, TransactionCallback cb) {

		HashMap params = new HashMap();
		params.put("pageSize", "99");

		String url = buildUrl(ApiUrls.chatLogApiUrl, "getEmployeeType.do");

		return startTransactionWithItem(new EmployeeTypeTransaction(
				transactionEngine, httpEngine, url, params), userContext, cb,
				null);
	}

	/**
	 * 获取联系人信息
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short getContactRecordList(Object userContext, TransactionCallback cb,
			HashMap params) {
		// Parsed by ContactRecordTypeTask on contactRecordList.do, with the caller's map
		// unchanged.
		ContactRecordTypeTask t = new ContactRecordTypeTask(transactionEngine,
				httpEngine, buildUrl(ApiUrls.alertMsgApiUrl,
						"contactRecordList.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * JSON-only, like getAgentAccountDetail, listAgentCommRecord, getAgentFundsFlows and
	 * listShopCommRecord; each of these gets a task built from the engines and json.
	 */
	public short getShopAccountDetail(Object userContext, TransactionCallback cb,
			JSONObject json) {
		ShopAccountDetailTransaction t = new ShopAccountDetailTransaction(
				transactionEngine, httpEngine, json);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 领取通知
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short receiveNotice(Object userContext, TransactionCallback cb) {
		// Posts with a null map through PostTransaction and starts it with a null item.
		String url = buildUrl(ApiUrls.couponApiUrl, "receiveNotice.do");
		return startTransactionWithItem(new PostTransaction(transactionEngine,
				httpEngine, url, null), userContext, cb, null);
	}

	/**
	 * ShopUserListTask on userApiUrl, whereas getShopUserById uses alertMsgApiUrl with
	 * ShopUserTask.
	 */
	public short getShopUser(Object userContext, TransactionCallback cb,
			HashMap params) {
		ShopUserListTask t = new ShopUserListTask(transactionEngine,
				httpEngine, buildUrl(ApiUrls.userApiUrl, "getShopUser.do"),
				params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * The account details requested must be described by json; no fields are added here.
	 */
	public short getAgentAccountDetail(Object userContext, TransactionCallback cb,
			JSONObject json) {
		AgentAccountDetailTransaction t = new AgentAccountDetailTransaction(
				transactionEngine, httpEngine, json);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 查询管理员账号
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short getAdminAccount(Object userContext, TransactionCallback cb) {

		// Sends an empty map through ContentTask.
		HashMap params = new HashMap();
		ContentTask t = new ContentTask(transactionEngine,
				httpEngine, buildUrl(ApiUrls.userApiUrl, "getAdminAccount.do"),
				params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 生日通知
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short listBirth(Object userContext, TransactionCallback cb,
			HashMap params) {
		// The caller supplies every field, and UserBirthTask reads the reply.
		UserBirthTask t = new UserBirthTask(transactionEngine, httpEngine,
				buildUrl(ApiUrls.userApiUrl, "listBirth.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	public short listAgentCommRecord(Object userContext, TransactionCallback cb,
			JSONObject json) {
		AgentCommissionTransaction t = new AgentCommissionTransaction(
				transactionEngine, httpEngine, json);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * The task receives a null map and a null item on payApiUrl's productList.do, read by
	 * ProductListParser.
	 */
	public short getProductList2(Object userContext, TransactionCallback cb) {
		HashMap params = new HashMap();

		String url = buildUrl(ApiUrls.payApiUrl, "productList.do");
		return startTransactionWithItem(new ProductListParser(transactionEngine,
				httpEngine, url, null), userContext, cb, null);
	}

	/**
	 * 查询客户消费记录
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short getShopUserConsumes(Object userContext, TransactionCallback cb,
			HashMap params) {
		// UserOrderListTask on getShopUserConsumes.do; see listShopUserConsume for the related
		// consumption calls.
		UserOrderListTask t = new UserOrderListTask(transactionEngine,
				httpEngine, buildUrl(ApiUrls.userApiUrl, "getShopUserConsumes.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * JSON-only request through ShopCommRecordRequest.
	 */
	public short listShopCommRecord(Object userContext, TransactionCallback cb,
			JSONObject json) {
		ShopCommRecordRequest t = new ShopCommRecordRequest(transactionEngine,
				httpEngine, json);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取管理员的优惠券列表
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short getSystemCoupon(Object userContext, TransactionCallback cb) {
		// Null map to mySystemCoupon.do on payApiUrl, with CouponParser reading the reply and a
		// null item.
		HashMap params = new HashMap();

		String url = buildUrl(ApiUrls.payApiUrl, "mySystemCoupon.do");
		return startTransactionWithItem(new CouponParser(transactionEngine,
				httpEngine, url, null), userContext, cb, null);
	}

	/**
	 * 新增导购客户标签
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short addRemark(Object userContext, TransactionCallback cb,
			HashMap params) {
		// Adding and updating a remark share ShopUserRemarkTransaction and differ only in
		// endpoint; deleting uses ResultPassthroughParser.
		ShopUserRemarkTransaction t = new ShopUserRemarkTransaction(
				transactionEngine, httpEngine, buildUrl(ApiUrls.userApiUrl,
						"addRemark.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * JSON-only request through AgentFundsFlowTransaction.
	 */
	public short getAgentFundsFlows(Object userContext, TransactionCallback cb,
			JSONObject json) {
		AgentFundsFlowTransaction t = new AgentFundsFlowTransaction(
				transactionEngine, httpEngine, json);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取弹窗提醒信息
	 * 
	 * @param userContext
	 * @param cb
	 * @return
	 */
	public short getDialog(Object userContext, TransactionCallback cb) {
		// Null map and null item on payApiUrl's getDialog.do, parsed by AlertMessageParser.
		String url = buildUrl(ApiUrls.payApiUrl, "getDialog.do");
		return startTransactionWithItem(new AlertMessageParser(
				transactionEngine, httpEngine, url, null), userContext, cb,
				null);
	}

	/**
	 * 修改导购客户标签
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short updateRemark(Object userContext, TransactionCallback cb,
			HashMap params) {
		// Same task class as addRemark, on updateRemark.do.
		ShopUserRemarkTransaction t = new ShopUserRemarkTransaction(
				transactionEngine, httpEngine, buildUrl(ApiUrls.userApiUrl,
						"updateRemark.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 删除导购客户标签
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short deleteRemark(Object userContext, TransactionCallback cb,
			HashMap params) {
		// The caller's map must identify the remark, and ResultPassthroughParser handles the
		// reply.
		ResultPassthroughParser t = new ResultPassthroughParser(transactionEngine, httpEngine,
				buildUrl(ApiUrls.userApiUrl, "deleteRemark.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 导购客户标签列表
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short listRemarkType(Object userContext, TransactionCallback cb,
			HashMap params) {
		// UserRemarkTypeListTask reads the list of remark types from userApiUrl.
		UserRemarkTypeListTask t = new UserRemarkTypeListTask(
				transactionEngine, httpEngine, buildUrl(ApiUrls.userApiUrl,
						"listRemarkType.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 用户标签列表
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short listRemark(Object userContext, TransactionCallback cb,
			HashMap params) {
		// ShopUserRemarkListTask reads the remarks, with the caller's map unchanged.
		ShopUserRemarkListTask t = new ShopUserRemarkListTask(transactionEngine,
				httpEngine, buildUrl(ApiUrls.userApiUrl, "listRemark.do"),
				params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取提醒消息列表
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short getAlertMsgList(Object userContext, TransactionCallback cb,
			HashMap params) {
		// Alert list from alertMsgApiUrl, parsed by MsgListTask.
		MsgListTask t = new MsgListTask(transactionEngine, httpEngine,
				buildUrl(ApiUrls.alertMsgApiUrl, "getAlertMsgList.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取提醒内容
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short getRemindContents(Object userContext, TransactionCallback cb,
			HashMap params) {
		// RemindListTask reads the reply from getRemindContents.do.
		RemindListTask t = new RemindListTask(transactionEngine, httpEngine,
				buildUrl(ApiUrls.alertMsgApiUrl, "getRemindContents.do"),
				params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 发送短信提醒
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short sendSmsMsg(Object userContext, TransactionCallback cb,
			HashMap params) {

		// The reply is read by RawDataParser, the same parser doWithdraw and updateShopName use.
		RawDataParser t = new RawDataParser(transactionEngine, httpEngine,
				buildUrl(ApiUrls.userApiUrl, "sendSmsMsg.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}
	/**
	 * 查询默认短信发送次数和号码
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short getSmsAndPhoneConfig(Object userContext,
			TransactionCallback cb, HashMap params) {
		// The configuration reply is parsed by SystemConfigListTask on userApiUrl.
		SystemConfigListTask t = new SystemConfigListTask(transactionEngine,
				httpEngine, buildUrl(ApiUrls.userApiUrl,
						"getSmsAndPhoneConfig.do"), params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 新增/修改保存
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short batchSave(Object userContext, TransactionCallback cb,
			HashMap params) {
		// Generic PostTransaction on the stock-check base; the entries being saved must already be
		// in params.
		String url = buildUrl(ApiUrls.stockCheckApiUrl, "batchSave.do");
		PostTransaction t = new PostTransaction(transactionEngine, httpEngine,
				url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 获取考勤记录表
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short getAttendanceList(Object userContext, TransactionCallback cb,
			HashMap params) {
		// AttendanceListTask reads records from attendanceApiUrl, the base saveAttendance and
		// appealOrder also post to.
		String url = buildUrl(ApiUrls.attendanceApiUrl, "getAttendanceList.do");
		AttendanceListTask t = new AttendanceListTask(transactionEngine,
				httpEngine, url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 绑定客户登录
	 * 
	 * @param userContext
	 * @param cb
	 * @param params
	 * @return
	 */
	public short bindUser(Object userContext, TransactionCallback cb,
			HashMap params) {
		// Distribution base with MobileUserTask, while updateBaseInfo uses MobileUserTask2 on
		// userApiUrl.
		String url = buildUrl(ApiUrls.distributionApiUrl, "bindUser.do");
		MobileUserTask t = new MobileUserTask(transactionEngine, httpEngine,
				url, params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * Looks up a shop user on alertMsgApiUrl and parses the reply with ShopUserTask.
	 */
	public short getShopUserById(Object userContext, TransactionCallback cb,
			HashMap params) {
		String url = buildUrl(ApiUrls.alertMsgApiUrl, "getShopUserById.do");
		ShopUserTask t = new ShopUserTask(transactionEngine, httpEngine, url,
				params);
		TaskManager tm = TaskManager.getInstance();
		tm.addCallback(cb);
		t.setListener(tm);
		t.SetUserContext(userContext);
		return submitTransaction(t);
	}

	/**
	 * 退出登录
	 */
	public short requestLogout(Object userContext, TransactionCallback cb,
			JSONObject json) {
		// Started through startTransaction, so its item is null, and the JSON is the only input.
		LogoutTask t = new LogoutTask(transactionEngine, httpEngine, json);
		return startTransaction(t, userContext, cb);
	}

	/**
	 * 修改密码 (psd, newPsd)
	 */
	public short updatePassword(Object userContext, TransactionCallback cb,
			JSONObject json) {
		// The old and new passwords must already be in json; this method does not hash them,
		// unlike login.
		ResetPasswordRequest t = new ResetPasswordRequest(transactionEngine,
				httpEngine, json);
		return startTransaction(t, userContext, cb);
	}
}
