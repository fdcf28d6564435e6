package com.brateren.atlantis.server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Day-off (call-out) requests: the list, filtered by date range and reasons, and new requests for
 * one or more weekdays. A request on a day with a shift covers that shift; sick and vacation days
 * count against the technician's PTO.
 */
final class CalloutApi {

    private final State state;
    private final Views views;

    CalloutApi(State state, Views views) {
        this.state = state;
        this.views = views;
    }

    void routes(Router r) {
        r.add("POST", "call-out-requests", this::list);
        r.add("POST", "request-called-out--", this::request);
    }

    private Reply list(Request req) {
        LocalDate from = State.date(req.str("from_date")), to = State.date(req.str("to_date"));
        List<String> reasons = req.list("reason");
        List<State.DayOff> list = State.all(state.dayOffs, d -> d.userId == req.user.id
                && (from == null || !LocalDate.parse(d.date).isBefore(from)) && (to == null || !LocalDate.parse(d.date).isAfter(to))
                && (reasons.isEmpty() || reasons.contains(String.valueOf(d.reasonId))));
        list.sort(Comparator.comparing((State.DayOff d) -> d.date).reversed());
        if (list.isEmpty()) {
            // An error whose message starts with "No": the list screen shows it as its empty state.
            return Reply.notFound("No request found.");
        }
        return Reply.ok("Call out requests", Json.arr(list, d -> {
            State.Shift shift = d.shiftId == null ? null : state.shift(d.shiftId);
            return Json.obj("id", d.id, "date", d.date, "status", d.status,
                    "absent_reason", views.absentReason(state.reason(d.reasonId)), "schedule", shift == null ? null : views.schedule(shift));
        }));
    }

    private Reply request(Request req) {
        State.Reason reason = state.reason(req.num("reason_id"));
        if (reason == null || !reason.forTechnicians) {
            return Reply.fail("Please choose a valid reason.");
        }
        List<LocalDate> dates = new ArrayList<>();
        for (String text : req.list("dates")) {
            LocalDate date = State.date(text);
            if (date == null) {
                return Reply.fail("The date " + text + " is not valid.");
            }
            if (date.isBefore(LocalDate.now())) {
                return Reply.fail("The date " + date + " is in the past.");
            }
            if (date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY) {
                return Reply.fail("The date " + date + " is not a weekday.");
            }
            if (State.first(state.dayOffs, d -> d.userId == req.user.id && d.date.equals(date.toString()) && !"unapproved".equals(d.status)) != null) {
                return Reply.fail("You already have a request for " + date + ".");
            }
            if (!dates.contains(date)) {
                dates.add(date);
            }
        }
        if (dates.isEmpty()) {
            return Reply.fail("Please choose at least one date.");
        }
        if (("sick".equals(reason.kind) || "vacation".equals(reason.kind)) && state.ptoLeft(req.user, reason.kind) < dates.size()) {
            return Reply.fail("You have only " + state.ptoLeft(req.user, reason.kind) + " " + reason.kind + " days left.");
        }
        for (LocalDate date : dates) {
            State.DayOff off = new State.DayOff();
            off.id = state.newId();
            off.userId = req.user.id;
            off.reasonId = reason.id;
            off.date = date.toString();
            off.status = "pending";
            off.ip = req.str("ip_address");
            off.createdAt = System.currentTimeMillis();
            State.Shift shift = State.first(state.shifts, s -> s.technicianId == req.user.id && State.day(s.from).equals(off.date));
            off.shiftId = shift == null ? null : shift.id;
            state.dayOffs.add(off);
        }
        return Reply.ok("Your day off request has been sent.", null);
    }
}
