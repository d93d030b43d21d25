// Stands in for the app's backend server (stubs/server): the in-memory data, seeded from one data file.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The seed's lists and objects are the live records: saves change them, later reads return them.
 */
final class Store {
    static final String SEED = "standin-seed.json";

    final JSONObject data;
    /** Files the app uploaded (e.g. avatars), served at their path like the files under www/. */
    final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    private byte[] apk;

    private Store(JSONObject data) {
        this.data = data;
    }

    /** From the class path (test resources), else from stubs/server/data under the working directory. */
    static Store load() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/" + SEED);
        if (in == null) in = new FileInputStream(new File("stubs/server/data", SEED));
        try {
            String text = new String(StandInServer.readAll(in), StandardCharsets.UTF_8);
            return new Store(JSON.parseObject(text, Feature.OrderedField));
        } finally {
            in.close();
        }
    }

    JSONArray list(String key) {
        return data.getJSONArray(key);
    }

    JSONObject config() {
        return data.getJSONObject("config");
    }

    JSONObject userByPhone(String phone) {
        for (Object o : list("users")) {
            if (((JSONObject) o).getString("bindMobile").equals(phone)) return (JSONObject) o;
        }
        return null;
    }

    String roleName(int powerType) {
        return data.getJSONObject("powerTypes").getString(String.valueOf(powerType));
    }

    /** models.mobileUser: the stored user without its password and role list, plus the role's name. */
    JSONObject mobileUser(JSONObject user) {
        JSONObject view = new JSONObject(true);
        view.putAll(user);
        view.remove("psd");
        view.remove("powerTypes");
        view.put("powerTypeDesc", roleName(user.getIntValue("powerType")));
        return view;
    }

    /** The records of a list whose "roles" hold the user's powerType, without that field. */
    List<JSONObject> forRole(String key, JSONObject user) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Object o : list(key)) {
            JSONObject record = (JSONObject) o;
            if (record.getJSONArray("roles").contains(user.getInteger("powerType"))) {
                JSONObject copy = new JSONObject(true);
                copy.putAll(record);
                copy.remove("roles");
                out.add(copy);
            }
        }
        return out;
    }

    /** One more than the highest "id" among the records (1 for none). */
    static long nextId(List<Object> records) {
        long max = 0;
        for (Object o : records) max = Math.max(max, ((JSONObject) o).getLongValue("id"));
        return max + 1;
    }

    /** The record whose "id" is {@code id}; else the call fails with {@code missing}. */
    static JSONObject byId(List<Object> records, String id, String missing) {
        for (Object o : records) {
            if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        }
        throw new Fail(0, missing);
    }

    /** A served file (web page, skin package…) under www/ of the class path or stubs/server/data, or null. */
    static byte[] file(String path) throws IOException {
        if (path.contains("..") || path.endsWith("/")) return null;
        InputStream in = Store.class.getResourceAsStream("/www" + path);
        File local = new File("stubs/server/data/www", path);
        if (in == null && local.isFile()) in = new FileInputStream(local);
        if (in == null) return null;
        try {
            return StandInServer.readAll(in);
        } finally {
            in.close();
        }
    }

    static String contentType(String path) {
        if (path.endsWith(".html") || path.endsWith(".htm") || path.endsWith(".do")
                || path.indexOf('.', path.lastIndexOf('/')) < 0) return "text/html;charset=UTF-8";
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg")) return "image/jpeg";
        return "application/octet-stream";
    }

    /** The file served at config.url: made once, the same bytes every time. */
    byte[] apk() {
        if (apk == null) {
            apk = new byte[64 * 1024];
            byte[] stamp = ("stand-in package " + config().getString("version") + "\n").getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < apk.length; i++) apk[i] = stamp[i % stamp.length];
        }
        return apk;
    }

    /**
     * One page of records, 1-based "page" and "pageSize" from the call, in the superset of the
     * page shapes the app reads.
     */
    static JSONObject page(List<?> all, Call call, int defaultSize) {
        int size = Math.max(1, call.getInt("pageSize", defaultSize));
        int total = all.size();
        int pages = Math.max(1, (total + size - 1) / size);
        int number = Math.max(1, call.getInt("page", 1));
        int from = (number - 1) * size;
        JSONArray items = new JSONArray(new ArrayList<Object>(all.subList(Math.min(from, total), Math.min(from + size, total))));
        JSONObject page = new JSONObject(true);
        page.put("result", items);
        page.put("list", items);
        page.put("totalCount", total);
        page.put("pageSize", size);
        page.put("number", number);
        page.put("page", number);
        page.put("firstPage", number == 1);
        page.put("lastPage", number >= pages);
        page.put("lastPageNumber", pages);
        page.put("totalPage", pages);
        page.put("totalPages", pages);
        page.put("nextPageNumber", Math.min(number + 1, pages));
        page.put("previousPageNumber", Math.max(number - 1, 1));
        page.put("firstResult", from);
        page.put("thisPageFirstElementNumber", items.isEmpty() ? 0 : from + 1);
        page.put("thisPageLastElementNumber", from + items.size());
        return page;
    }

    /** A models object from key, value pairs. */
    static JSONObject models(Object... pairs) {
        JSONObject models = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) models.put((String) pairs[i], pairs[i + 1]);
        return models;
    }
}
