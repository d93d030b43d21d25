/*
 * Handles the responses MicroMartFragment requests and writes them into that fragment and its
 * MartFragment view. Income (236) fills the earnings figures and update time, teams (234) and hot
 * products (235) fill the product areas, and banners (237) refill the pager. 72 stores the
 * distribution flag in preferences, and 580 keeps the shop promotion on the fragment for sharing.
 * Most branches also hide progress or end loading; an error shows the result's tag and ends
 * loading.
 */
package com.pelveza.WeCB.fragment;

import android.app.Activity;

import com.pelveza.WeCB.Manager.StartPageCache;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.InComeDetail;
import com.pelveza.WeCB.bean.TransShopPromotion;
import com.pelveza.WeCB.activity.ui.MartFragment;
import com.pelveza.WeCB.util.DateUtils;
import com.pelveza.WeCB.util.JsonParser;

import java.util.List;

import org.json.JSONObject;

class MicroMartCallback extends ResponseDispatcher {

  final MicroMartFragment fragment;

  MicroMartCallback(MicroMartFragment fragment, Activity activity) {
    super(activity);
    this.fragment = fragment;
  }

  @Override
  public void
  onResultItem(int id, TaskResult result, Integer requestId, Object o) {
    List data;
    switch (requestId) {
      case 236:
        // The update time below is stamped from the device clock even when there is no payload, so
        // a failed parse still shows when the last attempt ran.
        if (result != null && result.getData() != null) {
          // The JSON payload is serialised back to text and parsed into InComeDetail; each total
          // is converted to double for setData.
          InComeDetail income = JsonParser.parse(((JSONObject) result.getData()).toString(), InComeDetail.class);
          if (income != null) {
            ((MartFragment) fragment.getPresenter()).setData(income.getTotalFeeDay().doubleValue(),
                income.getTotalFeeWeek().doubleValue(), income.getTotalFeeMonth().doubleValue(),
                income.getRealFee().doubleValue());
          }
        }
        ((MartFragment) fragment.getPresenter()).setUpdateTime(DateUtils.formatTimestamp(System.currentTimeMillis(), "MM-dd HH:mm:ss"));
        fragment.finishLoading();
        break;
      case 234:
        data = (List) result.getData();
        if (data != null)
          ((MartFragment) fragment.getPresenter()).setTeams(data);
        fragment.hideProgress();
        fragment.finishLoading();
        break;
      case 235:
        data = (List) result.getData();
        if (data != null) {
          // Clearing before addAll makes each response replace the hot products rather than add to
          // them; this is the same list ProductListAdapter shows.
          fragment.products.clear();
          fragment.products.addAll(data);
          fragment.notifyAdapterChanged();
        }
        fragment.hideProgress();
        fragment.finishLoading();
        break;
      case 237:
        data = (List) result.getData();
        if (data != null) {
          // Same replace-then-refresh order for banners; the banner count is then taken from the
          // refilled list.
          fragment.dataList.clear();
          fragment.dataList.addAll(data);
          fragment.itemAdapter.refresh();
          ((MartFragment) fragment.getPresenter()).setBannerCount(fragment.dataList.size());
        }
        ((MartFragment) fragment.getPresenter()).scheduleRefresh(300L);
        break;
        /* 获取分销商信息 */
      case 72:
        JSONObject json = (JSONObject) result.getData();
        if (json == null) break;
        // optInt gives 0 when fxStatus is missing, so only a value of 1 stores true under
        // open_distribution.
        int flag = json.optInt("fxStatus");
        StartPageCache.savePreference(fragment.getActivity(), "open_distribution", flag == 1);
        break;
        /* 获取整个小店的促销信息 */
      case 580:
        fragment.hideProgress();
        if (result.getData() != null) {
          // A null payload keeps whatever promotion was loaded before.
          fragment.promotion = (TransShopPromotion)result.getData();
        }
        break;
    }
  }

  @Override
  public void
  onErrorItem(int id, Integer requestId, TaskResult result, Object o) {
    // Only the promotion request hides progress on error; the others rely on finishLoading.
    if (requestId == 580) fragment.hideProgress();
    fragment.showMessage(result.getTag());
    fragment.finishLoading();
  }

}
