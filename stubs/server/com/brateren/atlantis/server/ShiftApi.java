package com.brateren.atlantis.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * A technician's shifts: the dashboard lists, punching in and out (time window and site radius
 * checked), shift detail, calling out of one shift, the shift lists by day, worked hours, and the
 * location log the app uploads while punched in.
 */
final class ShiftApi {

    private final State state;
    private final Views views;

    ShiftApi(State state, Views views) {
        this.state = state;
        this.views = views;
    }

    void routes(Router r) {
        r.add("GET", "shift/current", this::current);
        r.add("POST", "shift/punch-in", this::punchIn);
        r.add("POST", "shift/punch-out", this::punchOut);
        r.add("GET", "shift/detail/{shiftId}--", req -> Reply.ok("Shift detail", views.shift(own(req, req.str("shiftId")))));
        r.add("POST", "shift/{shiftId}/request-called-out--", this::callOut);
        r.add("POST", "called-out-reasons-dd", req -> Reply.ok("Call out reasons", Json.obj("remaining_pto_days", views.pto(req.user),
                "reasons", views.reasons(req.user, flag(req.str("hide_atlantis_paid_holiday")), flag(req.str("show_technician_reasons"))))));
        r.add("GET", "shift/all--", this::all);
        r.add("GET", "shift/work-list", this::workList);
        r.add("POST", "users/user-app-info", this::appInfo);
    }

    private static boolean flag(String value) {
        return value != null && (value.equals("1") || value.equalsIgnoreCase("true"));
    }

    /** The caller's own shift, or 404. */
    State.Shift own(Request req, String id) {
        State.Shift shift = state.shift(State.id(id == null ? "" : id, "Shift not found."));
        if (shift == null || shift.technicianId != req.user.id) {
            throw Reply.stop(Reply.notFound("Shift not found."));
        }
        return shift;
    }

    private List<State.Shift> mine(State.User user) {
        List<State.Shift> list = State.all(state.shifts, s -> s.technicianId == user.id);
        list.sort(Comparator.comparingLong(s -> s.from));
        return list;
    }

    /**
     * Around the given moment (seconds or millis; now if absent): "current" holds the shifts of
     * that day and any shift still punched in, "future" the later ones, "past" the last week's.
     * With neither current nor future shifts the technician is benched.
     */
    private Reply current(Request req) {
        long time = System.currentTimeMillis();
        if (req.str("time") != null) {
            long t = (long) Double.parseDouble(req.str("time"));
            time = t > 100000000000L ? t : t * 1000;
        }
        ZoneId zone = ZoneId.systemDefault();
        LocalDate day = Instant.ofEpochMilli(time).atZone(zone).toLocalDate();
        long dayStart = day.atStartOfDay(zone).toInstant().toEpochMilli();
        long dayEnd = day.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
        List<JsonObject> current = new ArrayList<>(), future = new ArrayList<>(), past = new ArrayList<>();
        for (State.Shift s : mine(req.user)) {
            if (s.from < dayEnd && s.to > dayStart || s.openPunch() != null) {
                current.add(views.shift(s));
            } else if (s.from >= dayEnd) {
                future.add(views.shift(s));
            } else if (s.to > dayStart - 7 * 86400000L) {
                past.add(views.shift(s));
            }
        }
        boolean benched = current.isEmpty() && future.isEmpty();
        return Reply.ok(benched ? "No shift is scheduled: you are benched." : "Shifts",
                Json.obj("current", current, "future", future, "past", past, "benched", benched));
    }

    private Reply punchIn(Request req) {
        State.Shift shift = own(req, req.need("shift_id", "The shift id is required."));
        long now = System.currentTimeMillis();
        if ("called_out".equals(views.shiftStatus(shift))) {
            return Reply.fail("You are called out of this shift.");
        }
        if (shift.openPunch() != null) {
            return Reply.fail("You are already punched in for this shift.");
        }
        if (State.first(state.shifts, s -> s.technicianId == req.user.id && s.openPunch() != null) != null) {
            return Reply.fail("You are still punched in on another shift. Please punch out of it first.");
        }
        if (now < shift.from - shift.punchInBuffer * 60000L || now > shift.to) {
            return Reply.fail("You can punch in from " + shift.punchInBuffer + " minutes before the shift starts until it ends.");
        }
        Double lat = coordinate(req, "latitude"), lng = coordinate(req, "longitude");
        if (!shift.travel && !shift.travelOnly) {
            State.Address site = state.address(state.project(shift.projectId).addressId);
            if (lat == null || lng == null || meters(lat, lng, site.lat, site.lng) > site.punchArea) {
                return Reply.fail("You are out of the site area.");
            }
        }
        State.Punch punch = new State.Punch();
        punch.in = now;
        punch.lat = lat;
        punch.lng = lng;
        punch.deviceTime = req.str("date_time");
        punch.device = req.body();
        shift.punches.add(punch);
        return Reply.ok("Punched in successfully", null);
    }

    private Reply punchOut(Request req) {
        State.Shift shift = own(req, req.need("shift_id", "The shift id is required."));
        State.Punch punch = shift.openPunch();
        if (punch == null) {
            return Reply.fail("Please Do Punch In before Punch Out!");
        }
        punch.out = Math.max(System.currentTimeMillis(), punch.in);
        punch.outLat = coordinate(req, "latitude");
        punch.outLng = coordinate(req, "longitude");
        punch.auto = flag(req.str("auto_punchout"));
        punch.reason = req.str("auto_punchout_reason");
        return Reply.ok(punch.auto ? "You were punched out automatically" : "Punched out successfully", null);
    }

    private static Double coordinate(Request req, String name) {
        try {
            String v = req.str(name);
            double d = v == null ? 0 : Double.parseDouble(v);
            return d == 0 ? null : d;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Calls out of one shift that has not started being worked; sick and vacation use PTO. */
    private Reply callOut(Request req) {
        State.Shift shift = own(req, req.str("shiftId"));
        State.Reason reason = state.reason(req.num("reason_id"));
        if (reason == null || !reason.forTechnicians) {
            return Reply.fail("Please choose a valid reason.");
        }
        if (!shift.punches.isEmpty()) {
            return Reply.fail("You have already punched in for this shift.");
        }
        if (shift.to < System.currentTimeMillis()) {
            return Reply.fail("This shift is already over.");
        }
        if (state.callOut(shift) != null) {
            return Reply.fail("A call out request for this shift already exists.");
        }
        if (("sick".equals(reason.kind) || "vacation".equals(reason.kind)) && state.ptoLeft(req.user, reason.kind) < 1) {
            return Reply.fail("You have no " + reason.kind + " days left.");
        }
        State.DayOff off = new State.DayOff();
        off.id = state.newId();
        off.userId = req.user.id;
        off.reasonId = reason.id;
        off.shiftId = shift.id;
        off.date = State.day(shift.from);
        off.status = "pending";
        off.createdAt = System.currentTimeMillis();
        state.dayOffs.add(off);
        return Reply.ok("Called out requested successfully.", null);
    }

    /** The shifts of one day ("yyyy-MM-dd", "MM/dd/yyyy" or a date-time), or all with "0". */
    private Reply all(Request req) {
        String date = req.str("date", "0");
        List<State.Shift> list = mine(req.user);
        if (!date.equals("0")) {
            LocalDate day = State.date(date);
            if (day == null) {
                return Reply.fail("The date is not valid.");
            }
            list = State.all(list, s -> State.day(s.from).equals(day.toString()));
        }
        return Reply.ok(list.isEmpty() ? "No shift found." : "Shifts", Json.arr(list, views::shift));
    }

    /** Hours worked (and days called out) between two dates, newest first, with their sums. */
    private Reply workList(Request req) {
        LocalDate end = State.date(req.str("end_date"));
        LocalDate start = State.date(req.str("start_date"));
        end = end == null ? LocalDate.now() : end;
        start = start == null ? end.minusDays(15) : start;
        if (start.isAfter(end)) {
            return Reply.fail("The start date must not be after the end date.");
        }
        long from = State.startOf(start), to = State.startOf(end.plusDays(1));
        List<JsonObject> payroll = new ArrayList<>();
        long millis = 0;
        double amount = 0;
        List<State.Shift> list = mine(req.user);
        list.sort(Comparator.comparingLong((State.Shift s) -> s.from).reversed());
        for (State.Shift s : list) {
            boolean calledOut = "called_out".equals(views.shiftStatus(s));
            if (s.from >= from && s.from < to && (s.workedMillis() > 0 || calledOut)) {
                JsonObject p = views.payroll(s);
                payroll.add(p);
                millis += s.workedMillis();
                amount += Double.parseDouble(p.get("total").getAsString());
            }
        }
        return Reply.ok("Work hours", Json.obj("sum", Json.obj("total_amount", String.format(Locale.US, "%.2f", amount),
                "total_hours", State.hms(millis)), "payroll", payroll));
    }

    /** The location and device log sent while punched in: one entry or a list, kept with its shift. */
    private Reply appInfo(Request req) {
        if (req.json == null) {
            return Reply.fail("No user info was sent.");
        }
        Iterable<JsonElement> entries = req.json.isJsonArray() ? req.json.getAsJsonArray() : List.of(req.json);
        // Stored per shift: the one the user is punched in on, else the one punched last.
        State.Shift shift = State.first(state.shifts, s -> s.technicianId == req.user.id && s.openPunch() != null);
        for (State.Shift s : shift == null ? mine(req.user) : List.<State.Shift>of()) {
            if (!s.punches.isEmpty() && (shift == null || lastIn(s) > lastIn(shift))) {
                shift = s;
            }
        }
        int count = 0;
        for (JsonElement e : entries) {
            if (e.isJsonObject()) {
                JsonObject entry = e.getAsJsonObject().deepCopy();
                entry.addProperty("user_id", req.user.id);
                entry.addProperty("shift_id", shift == null ? null : shift.id);
                state.appInfo.add(entry);
                count++;
            }
        }
        return Reply.ok(count + " user info entries saved", null);
    }

    private static long lastIn(State.Shift shift) {
        return shift.punches.get(shift.punches.size() - 1).in;
    }
}
