// Stands in for the app's backend server (stubs/server): /client/mobileuser card records of a customer.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in customer's member cards ("userCards"), treatments ("treatOrders"), treatment cards
 * ("treatCards") and the items of one treatment card.
 */
final class CardApi {
    final Store store;

    CardApi(StandInServer server) {
        this.store = server.store;
        server.on("/client/mobileuser/", this, "listCardinfo", "listTreat", "pageTreatCard", "listTreatProuctInfo");
    }

    /** page, pageSize: the member cards. */
    JSONObject listCardinfo(Call call) {
        return Store.models("cardinfo", Store.page(own(call, "userCards"), call, 20));
    }

    /** page, pageSize: the treatments bought. */
    JSONObject listTreat(Call call) {
        return Store.models("treatInfo", Store.page(own(call, "treatOrders"), call, 20));
    }

    /** page, pageSize: the treatment cards, without their items. */
    JSONObject pageTreatCard(Call call) {
        List<JSONObject> cards = new ArrayList<JSONObject>();
        for (JSONObject card : own(call, "treatCards")) {
            JSONObject copy = (JSONObject) card.clone();
            copy.remove("items");
            cards.add(copy);
        }
        return Store.models("treatCardInfo", Store.page(cards, call, 20));
    }

    /** treatCardId: the items of one of the customer's treatment cards. */
    JSONObject listTreatProuctInfo(Call call) {
        String id = call.need("treatCardId");
        for (JSONObject card : own(call, "treatCards")) {
            if (card.getString("id").equals(id)) return Store.models("treatCardDetail", card.getJSONArray("items"));
        }
        throw new Fail(0, "疗程卡不存在");
    }

    private List<JSONObject> own(Call call, String key) {
        String userId = call.needUser().getString("id");
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Object o : store.list(key)) {
            if (userId.equals(((JSONObject) o).getString("userId"))) out.add((JSONObject) o);
        }
        return out;
    }
}
