// Stands in for the app's backend server (stubs/server): registering a device for push messages.
package standin;

import com.alibaba.fastjson.JSONObject;

/**
 * registerDevice.do keeps one record per push token (seed list "devices"), bound to the user who
 * registers it; registering the same token again updates that record.
 */
final class PushApi {
    static final String[] FIELDS = {"name", "deviceType", "pushType", "status"};

    final Store store;

    PushApi(StandInServer server) {
        this.store = server.store;
        server.on("/client/mobileuser/", this, "registerDevice");
    }

    /** token (the push client id), name, deviceType, pushType, status. */
    JSONObject registerDevice(Call call) {
        JSONObject user = call.needUser();
        String token = call.need("token");
        JSONObject device = null;
        for (Object o : store.list("devices")) {
            if (((JSONObject) o).getString("token").equals(token)) device = (JSONObject) o;
        }
        if (device == null) {
            device = new JSONObject(true);
            device.put("token", token);
            store.list("devices").add(device);
        }
        for (String field : FIELDS) device.put(field, call.get(field));
        device.put("userId", user.getString("id"));
        return null;
    }
}
