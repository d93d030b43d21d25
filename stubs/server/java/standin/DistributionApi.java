// Stands in for the app's backend server (stubs/server): distribution orders, team, commission and withdrawals.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The distribution centre (orders, the three-level team, the commission balance and its
 * withdrawals) and the promotion commission (list, withdraw to Alipay, history).
 */
final class DistributionApi {
    final Store store;

    DistributionApi(StandInServer server) {
        this.store = server.store;
        server.on("/client/distribution/", this, "listOrders", "myTeam", "commission", "doWithdraw",
                "listWithdrawRecord", "getConstant");
        server.on("/client/commission/", this, "list", "withdraw", "listWithdraw");
    }

    JSONObject listOrders(Call call) {
        call.needUser();
        return Store.models("orders", Store.page(store.list("distributionOrders"), call, 20));
    }

    /** level: "level1", "level2" or "level3". */
    JSONObject myTeam(Call call) {
        call.needUser();
        String level = call.need("level").replace("level", "");
        List<Object> out = new ArrayList<Object>();
        for (Object o : store.list("distributionTeam")) {
            if (((JSONObject) o).getString("level").equals(level)) out.add(o);
        }
        return Store.models("myTeam", Store.page(out, call, 20));
    }

    JSONObject commission(Call call) {
        call.needUser();
        return Store.models("commission", store.data.getJSONObject("distribution").getDoubleValue("commission"));
    }

    JSONObject getConstant(Call call) {
        JSONObject constant = new JSONObject(true);
        constant.put("openBank", store.data.getJSONObject("distribution").getJSONArray("openBank"));
        return Store.models("constant", constant);
    }

    /** Takes the amount off the commission balance; more than the balance is refused. */
    JSONObject doWithdraw(Call call) {
        JSONObject user = call.needUser();
        JSONObject account = store.data.getJSONObject("distribution");
        double amount = amount(call.need("amount"));
        double balance = account.getDoubleValue("commission");
        if (amount > balance) throw new Fail(0, "提现金额超过可提现佣金");
        JSONObject record = new JSONObject(true);
        JSONArray records = store.list("distributionWithdraws");
        record.put("id", records.size() + 1);
        record.put("amount", amount);
        record.put("account", call.need("account"));
        record.put("openBank", call.need("openBank"));
        record.put("openName", call.need("openName"));
        record.put("linkPhone", call.get("linkPhone") == null ? user.getString("bindMobile") : call.get("linkPhone"));
        record.put("status", 0);
        record.put("remainAmount", balance - amount);
        record.put("createTime", System.currentTimeMillis());
        records.add(0, record);
        account.put("commission", balance - amount);
        return Store.models();
    }

    JSONObject listWithdrawRecord(Call call) {
        call.needUser();
        return Store.models("withdrawRecord", Store.page(store.list("distributionWithdraws"), call, 20));
    }

    /** The promoted shops' commissions, with the account's sums. */
    JSONObject list(Call call) {
        call.needUser();
        return Store.models("popularizeCommissions", Store.page(store.list("popularizeCommissions"), call, 20),
                "accountInfo", store.data.getJSONObject("popularize"));
    }

    /** Withdraws to an Alipay account: amount, bankAccount, openBankName (the account holder). */
    JSONObject withdraw(Call call) {
        call.needUser();
        JSONObject info = store.data.getJSONObject("popularize");
        double amount = amount(call.need("amount"));
        if (amount > info.getDoubleValue("enableWithDrawSum")) throw new Fail(0, "提现金额超过可提现金额");
        JSONObject record = new JSONObject(true);
        JSONArray records = store.list("popularizeWithdraws");
        record.put("id", records.size() + 1);
        record.put("amount", amount);
        record.put("bankAccount", call.need("bankAccount"));
        record.put("bankName", "支付宝");
        record.put("openBankName", call.need("openBankName"));
        record.put("status", 0);
        record.put("statusString", "处理中");
        record.put("createTime", System.currentTimeMillis());
        records.add(0, record);
        info.put("enableWithDrawSum", info.getDoubleValue("enableWithDrawSum") - amount);
        info.put("hisWithDrawSum", info.getDoubleValue("hisWithDrawSum") + amount);
        return listWithdraw(call);
    }

    JSONObject listWithdraw(Call call) {
        call.needUser();
        return Store.models("withdrawlist", Store.page(store.list("popularizeWithdraws"), call, 20),
                "accountInfo", store.data.getJSONObject("popularize"));
    }

    private static double amount(String text) {
        try {
            double amount = Double.parseDouble(text);
            if (amount > 0) return amount;
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Fail(0, "提现金额无效");
    }
}
