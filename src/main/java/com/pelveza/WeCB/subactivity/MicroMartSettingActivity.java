/*
 * Settings screen for the user's shop, laid out by MicroMartSettingVu, with this activity
 * listening to its rows and switches. Toggling the distribution switch sends fxStatus to the
 * server as request 71, and a successful reply stores the returned status in the preferences. The
 * single-product promotion switch is only saved locally. initData registers the request code, the
 * EventBus subscription and the listeners, and onDestroy unregisters from EventBus and removes
 * callBackImpl from the engine.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.pelveza.WeCB.Manager.PrefManager;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.activity.SeriesManageActivity;
import com.pelveza.WeCB.activity.SeriesProductActivity;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.vu.MicroMartSettingVu;
import com.pelveza.WeCB.util.ToolBarUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONObject;

public class MicroMartSettingActivity extends
		BasePresentActivity<MicroMartSettingVu> implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	/**
	 * True until the distribution switch changes once. setMartSetting clears it when the switch
	 * already starts checked.
	 */
	boolean isFirst = true;
	private IWXAPI api;

	BasePtlCallBack callBackImpl = new BasePtlCallBack() {
		@Override
		public void onHttpSuccess(int transID, TaskResult taskResult,
				Integer code, Object itemID) {
			switch (code) {
			case 71:
				// An fxStatus of 1 saves true under "open_distribution". Any other value, or a
				// missing field, saves false.
				int status = ((JSONObject) taskResult.getResultValue())
						.optInt("fxStatus");
				PrefManager
						.saveMartSetting(MicroMartSettingActivity.this,
								"open_distribution", status == 1 ? true : false);
				break;
			default:
				break;
			}
		}
		@Override
		public void onError(int transID, Object message, Object usercontext,
				Object items) {
			// The progress dialog is closed before the base class handles the failure.
			MicroMartSettingActivity.this.dismissDialog();
			super.onError(transID, message, usercontext, items);
		};
		@Override
		public void onHttpError(int transId, Integer code, TaskResult result,
				Object itemID) {
			MicroMartSettingActivity.this.showToast(result.getMessage());
		}
	};

	@Override
	public void onVuCreated() {
		super.onVuCreated();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);// 去掉默认title显示

		ToolBarUtil.addToolbarTitle(getToolBar(), "设置");
	}

	@Override
	protected void initData() {
		// 71 is the code that UpdateStatus sends and onHttpSuccess handles.
		callBackImpl.addRequestCode(71);

		EventBus.getDefault().register(this);
		getVuInstance().setOnButtonSelectListener(this); // 添加监听器
		setMartSetting(); // 设置store控件状态
		setMartName(); // 设置店铺名称

	}

	private void setMartSetting() {
		getVuInstance().setMart_setting();
		if (getVuInstance().getOpen_distribution().isChecked()) {
			isFirst = false;
		}
	}

	/**
	 * 设置店铺名称
	 */
	public void setMartName() {
		if (getAppUser() != null) {
			getVuInstance().setMart_name(getAppUser().getKmshopname());
		}
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_micro_setting;
	}

	@Override
	public void onEventMainThread(Object event) {
		// Event -1 tells this screen to reload the shop name.
		if (event == Integer.valueOf(-1)) {
			setMartName();
		}
	}

	public void UpdateStatus() {
		HashMap<String, String> map = new HashMap<String, String>();
		// Sends the switch's current state: "1" when checked, "0" otherwise.
		map.put("fxStatus",
				getVuInstance().getOpen_distribution().isChecked() ? "1" : "0");
		HttpDataEngine.getInstance().UpdateFxStatus(
				71, callBackImpl, map);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		switch (buttonView.getId()) {
		case R.id.open_distribution:
			// While isFirst is true, an unchecked change sends nothing. A checked change, or any
			// change after the first, calls UpdateStatus. Example: with the switch starting
			// unchecked, a first event with isChecked false is ignored, while checking the switch
			// sends fxStatus 1.
			if (isFirst && !isChecked) {

			} else {
				UpdateStatus();
			}
			isFirst = false;
			break;
		case R.id.open_single_promote:

			// This switch is kept only in the preferences, with no server request.
			PrefManager.saveMartSetting(this, "open_single_promotion",
					isChecked);

			break;
		default:
			break;
		}

	}

	@Override
	public Class<MicroMartSettingVu> getVuClass() {
		return MicroMartSettingVu.class;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mart_layout_updateName://更新店铺名称
			Intent intent = new Intent(MicroMartSettingActivity.this,
					MicroMartUpdateNameActivity.class);
			startActivity(intent);
			break;
		case R.id.mart_layout_allPromote://支持小店分销
			// The shop promotion page opens only while distribution is on. Otherwise the
			// open_distribution string is shown as a toast.
			if (getVuInstance().getOpen_distribution().isChecked()) {
				Intent intent1 = new Intent(MicroMartSettingActivity.this,DistributionShopPromotionActivity.class);
				startActivity(intent1);
			} else {
				showToast(R.string.open_distribution);
			}

			break;
		case R.id.mart_layout_seriesmanager:
			//品牌总代
			Intent intent2 = new Intent(MicroMartSettingActivity.this,
					SeriesManageActivity.class);
			startActivity(intent2);
			break;
		case R.id.mart_layout_product://品牌设置
			Intent intent3 = new Intent(MicroMartSettingActivity.this,
					SeriesProductActivity.class);
			startActivity(intent3);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the register call in initData. The callback is also removed from the engine.
		EventBus.getDefault().unregister(this);
		HttpDataEngine.getInstance().removeCallBack(callBackImpl);
		super.onDestroy();
	};
}
