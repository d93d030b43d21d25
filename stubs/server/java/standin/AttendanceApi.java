// Stands in for the app's backend server (stubs/server): /api/Attendance, the employees' check-ins.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One record a day per employee (attendance, newest first): check-in time, address and photo, the
 * same for the check-out, a status (0 missing, 1 normal, 2 appealing, 3 checked in, 4 irregular) and
 * an appeal's reasons. Uploaded photos are kept with the uploads and served at upload/ + the picture.
 */
final class AttendanceApi {
    final Store store;

    AttendanceApi(StandInServer server) {
        this.store = server.store;
        server.on("/api/Attendance/", this, "getAttendanceList", "saveOnAttendance", "saveOffAttendance", "appeal");
    }

    /** type 0 the days checked in, 1 the days checked out; status (optional); page, pageSize. */
    JSONObject getAttendanceList(Call call) {
        JSONObject user = call.needUser();
        String time = call.getInt("type", 0) == 0 ? "startTime" : "endTime";
        List<Object> found = new ArrayList<Object>();
        for (Object o : store.list("attendance")) {
            JSONObject r = (JSONObject) o;
            if (!r.getString("empId").equals(user.getString("id")) || r.getLongValue(time) == 0) continue;
            if (call.get("status") != null && !call.get("status").equals(r.getString("status"))) continue;
            found.add(r);
        }
        return Store.models("attendancelist", Store.page(found, call, 20));
    }

    /** onPicturefile, onAddr: starts today's record. */
    JSONObject saveOnAttendance(Call call) {
        JSONObject today = today(call, true);
        if (today.getLongValue("startTime") != 0) throw new Fail(0, "今天已签到");
        check(call, today, "on", "startTime");
        today.put("status", 3);
        call.message = "签到成功";
        return null;
    }

    /** offPicturefile, offAddr: ends today's record; without a check-in it stays irregular. */
    JSONObject saveOffAttendance(Call call) {
        JSONObject today = today(call, false);
        if (today.getLongValue("endTime") != 0) throw new Fail(0, "今天已签退");
        check(call, today, "off", "endTime");
        today.put("status", today.getLongValue("startTime") == 0 ? 4 : 1);
        call.message = "签退成功";
        return null;
    }

    /** id, Reasons: the record goes under appeal. */
    JSONObject appeal(Call call) {
        JSONObject user = call.needUser();
        String reasons = call.need("Reasons");
        for (Object o : store.list("attendance")) {
            JSONObject r = (JSONObject) o;
            if (r.getString("id").equals(call.need("id")) && r.getString("empId").equals(user.getString("id"))) {
                r.put("status", 2);
                r.put("reasons", reasons);
                return null;
            }
        }
        throw new Fail(0, "考勤记录不存在");
    }

    private void check(Call call, JSONObject record, String side, String time) {
        byte[] photo = call.files.get(side + "Picturefile");
        if (photo == null || photo.length == 0) throw new Fail(0, "请拍摄打卡照片");
        long now = System.currentTimeMillis();
        String path = "attendance/" + record.getString("id") + "_" + side + ".jpg";
        store.uploads.put("/upload/" + path, photo);
        record.put(side + "Picture", path);
        record.put(side + "Addr", call.get(side + "Addr"));
        record.put(time, now);
        if (!store.list("attendance").contains(record)) store.list("attendance").add(0, record);
    }

    /** The user's record of today, or a new one (added when the check goes through). */
    private JSONObject today(Call call, boolean checkIn) {
        JSONObject user = call.needUser();
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (Object o : store.list("attendance")) {
            JSONObject r = (JSONObject) o;
            if (r.getString("empId").equals(user.getString("id")) && day.equals(r.getString("theDateString"))) return r;
        }
        JSONObject r = new JSONObject(true);
        r.put("id", Store.nextId(store.list("attendance")));
        r.put("empId", user.getString("id"));
        r.put("empName", user.getString("realName"));
        r.put("shopId", user.get("shopId"));
        r.put("status", 0);
        r.put("startTime", 0);
        r.put("endTime", 0);
        try {
            r.put("theDate", new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime());
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        r.put("theDateString", day);
        return r;
    }
}
