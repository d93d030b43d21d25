// Stands in for the app's backend server (stubs/server): the shop's admin account, the agent's and the shop's accounts.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's admin account (one per shop, created once, then returned), the agent's account, its
 * commission records and funds flow (/client/agent, /client/commission), and the shop's account
 * and commission records (/client/shop).
 */
final class AccountApi {
    final Store store;

    AccountApi(StandInServer server) {
        this.store = server.store;
        server.on("/client/mobileuser/", this, "createAdminAccount", "getAdminAccount");
        server.on("/client/commission/", this, "listAgentCommRecord", "listShopCommRecord");
        server.on("/client/agent/", this, "accountDetail", "fundsFlows");
        server.on("/client/shop/", new Shop(), "accountDetail");
    }

    /** loginName, pwd: the shop manager's shop gets its admin account; refused when it has one. */
    JSONObject createAdminAccount(Call call) {
        JSONObject user = role(call, 3);
        if (adminAccount(user) != null) throw new Fail(0, "本店已有管理员账号");
        JSONObject account = new JSONObject(true);
        account.put("shopId", user.get("shopId"));
        account.put("loginName", call.need("loginName"));
        account.put("pwd", SettleInApi.md5(call.need("pwd")));
        account.put("shortName", user.getString("shopName"));
        account.put("typeDesc", "门店管理员");
        store.list("adminAccounts").add(account);
        call.message = "管理员账号创建成功";
        return null;
    }

    /** models.content: the shop's admin account (loginName, shortName, typeDesc), "" when none. */
    JSONObject getAdminAccount(Call call) {
        JSONObject account = adminAccount(role(call, 3));
        if (account == null) return Store.models("content", "");
        JSONObject view = new JSONObject(true);
        view.putAll(account);
        view.remove("pwd");
        view.remove("shopId");
        return Store.models("content", view);
    }

    JSONObject listAgentCommRecord(Call call) {
        return Store.models("page", Store.page(mine("agentCommRecords", "userId", role(call, 4).get("id")), call, 20));
    }

    JSONObject listShopCommRecord(Call call) {
        return Store.models("page", Store.page(mine("shopCommRecords", "shopId", role(call, 3).get("shopId")), call, 20));
    }

    /** models.content: the agent's account. */
    JSONObject accountDetail(Call call) {
        return Store.models("content", mine("agentAccounts", "userId", role(call, 4).get("id")).get(0));
    }

    JSONObject fundsFlows(Call call) {
        return Store.models("page", Store.page(mine("fundsFlows", "userId", role(call, 4).get("id")), call, 20));
    }

    /** /client/shop/accountDetail.do, models.shopAccount: the shop's account. */
    final class Shop {
        JSONObject accountDetail(Call call) {
            return Store.models("shopAccount", mine("shopAccounts", "shopId", role(call, 3).get("shopId")).get(0));
        }
    }

    private static JSONObject role(Call call, int powerType) {
        JSONObject user = call.needUser();
        if (user.getIntValue("powerType") != powerType) throw new Fail(0, powerType == 4 ? "仅代理商可查看" : "仅店长可操作");
        return user;
    }

    private JSONObject adminAccount(JSONObject user) {
        List<Object> found = mine("adminAccounts", "shopId", user.get("shopId"));
        return found.isEmpty() ? null : (JSONObject) found.get(0);
    }

    private List<Object> mine(String list, String key, Object owner) {
        List<Object> out = new ArrayList<Object>();
        for (Object o : store.list(list)) {
            if (String.valueOf(owner).equals(((JSONObject) o).getString(key))) out.add(o);
        }
        return out;
    }
}
