// Stands in for the app's backend server (stubs/server): the shop's address book.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Contacts, employees and suppliers, each paged, narrowed by namePhone (part of a name or a phone). */
final class ContactApi {
    final Store store;

    ContactApi(StandInServer server) {
        this.store = server.store;
        server.on("/client/mobilecontact/", this, "getContactList", "getEmployeeList", "getSupplyList");
    }

    JSONObject getContactList(Call call) {
        return Store.models("contact", Store.page(find("contacts", call), call, 20));
    }

    JSONObject getEmployeeList(Call call) {
        return Store.models("employee", Store.page(find("employees", call), call, 20));
    }

    JSONObject getSupplyList(Call call) {
        return Store.models("supply", Store.page(find("suppliers", call), call, 20));
    }

    private List<Object> find(String key, Call call) {
        call.needUser();
        String text = call.get("namePhone");
        List<Object> found = new ArrayList<Object>();
        for (Object o : store.list(key)) {
            JSONObject c = (JSONObject) o;
            if (text == null || text.isEmpty() || c.getString("realName").contains(text)
                    || c.getString("nickName").contains(text) || c.getString("bindMobile").contains(text)) {
                found.add(c);
            }
        }
        return found;
    }
}
