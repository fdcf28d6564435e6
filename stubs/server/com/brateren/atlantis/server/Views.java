/*
 * Turns entities read from the State given to the constructor into the Gson JSON objects the
 * handler classes send back. Larger views are assembled from smaller ones: shift nests project,
 * which nests address, US state and contact person, along with co-worker shifts, reasons, PTO,
 * payroll and the EODR, while payroll in turn nests schedule. Statuses are derived on each call,
 * from the shift's punches and from any day off the State matches to the shift.
 */
package com.brateren.atlantis.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The JSON shapes the app's Gson models read (keys as their @SerializedName say), built from the
 * state. Shared by the handler classes.
 */
final class Views {

    private final State state;

    Views(State state) {
        this.state = state;
    }

    /** Login_Item.User. */
    JsonObject loginUser(State.User u) {
        return Json.obj("id", u.id, "client_id", u.clientId, "first_name", u.firstName, "last_name", u.lastName,
                "email", u.email, "role", u.role, "status", u.status, "profile_image", u.profileImage,
                "technician_classification_id", u.classificationIds.isEmpty() ? null : String.valueOf(u.classificationIds.get(0)));
    }

    /** Shift_Item.Technicians: a person with contact details. */
    JsonObject person(State.User u) {
        if (u == null) {
            return null;
        }
        return Json.obj("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "email", u.email,
                "profile_image", u.profileImage, "detail", Json.obj("mobile_no", u.mobileNo, "phone_no", u.phoneNo));
    }

    JsonObject usState(State.UsState s) {
        return s == null ? null : Json.obj("id", s.id, "state_name", s.stateName, "state_code", s.stateCode);
    }

    /** Shift_Item.Address and ProjectAddressResult alike. */
    JsonObject address(State.Address a) {
        if (a == null) {
            return null;
        }
        return Json.obj("id", a.id, "address_name", a.name, "address_line_1", a.line1, "address_line_2", a.line2,
                "city", a.city, "states", usState(state.usState(a.stateId)), "country", a.country, "zip", a.zip,
                "floor_no", a.floorNo, "room_name", a.roomName, "lat", a.lat, "long", a.lng, "punch_area", a.punchArea);
    }

    /** Shift_Item.Project and ClientProject_Item.ClientProjectItem alike. */
    JsonObject project(State.Project p) {
        long day = 86400000L;
        JsonObject details = Json.obj("id", p.id, "project_id", p.id,
                "start_date", State.day(p.createdAt + p.startDays * day), "end_date", State.day(p.createdAt + p.endDays * day),
                "estimated_hours", p.estimatedHours, "technicians_needed", p.techniciansNeeded, "coi", p.coi, "comment", p.comment);
        return Json.obj("id", p.id, "atlantis_job_no", p.jobNo, "client_id", p.clientId, "name", p.name, "status", p.status,
                "sales_person", p.salesPerson, "contract_value", p.contractValue, "project_image", p.image,
                "created_at", State.ts(p.createdAt), "updated_at", State.ts(p.createdAt),
                "address", address(state.address(p.addressId)),
                "contact_persons", p.contactPersonId == null ? null : person(state.user(p.contactPersonId)),
                "project_details", details);
    }

    JsonObject absentReason(State.Reason r) {
        return r == null ? null : Json.obj("id", r.id, "name", r.name, "icon", r.icon);
    }

    /** Callout_Item.CalloutReasoonsDDData / Shift_Item.CalledOutReasons for a technician. */
    JsonArray reasons(State.User user, boolean hidePaidHoliday, boolean technicianOnly) {
        List<State.Reason> shown = new ArrayList<>();
        for (State.Reason r : state.reasons) {
            if (!(hidePaidHoliday && "paid_holiday".equals(r.kind)) && !(technicianOnly && !r.forTechnicians)) {
                shown.add(r);
            }
        }
        return Json.arr(shown, r -> Json.obj("id", r.id, "name", r.name, "icon", r.icon,
                "remaining_pto", "sick".equals(r.kind) || "vacation".equals(r.kind) ? String.valueOf(state.ptoLeft(user, r.kind)) : null));
    }

    JsonObject pto(State.User user) {
        return Json.obj("sick", String.valueOf(state.ptoLeft(user, "sick")), "vacation", String.valueOf(state.ptoLeft(user, "vacation")));
    }

    String punchStatus(State.Shift s) {
        return s.punches.isEmpty() ? null : s.openPunch() != null ? "punch_in" : "punch_out";
    }

    /** "called_out" once the day off covering the shift is approved, otherwise "final" (published). */
    String shiftStatus(State.Shift s) {
        State.DayOff off = state.callOut(s);
        return off != null && "approved".equals(off.status) ? "called_out" : "final";
    }

    /** WorkHour_Item.Schedule: the shift with its project; absent_reason is a plain name here. */
    JsonObject schedule(State.Shift s) {
        State.DayOff off = state.callOut(s);
        State.Reason reason = off != null && "approved".equals(off.status) ? state.reason(off.reasonId) : null;
        return Json.obj("id", s.id, "day", State.day(s.from), "from", State.ts(s.from), "to", State.ts(s.to),
                "absent_reason", reason == null ? null : reason.name, "project", project(state.project(s.projectId)));
    }

    /** WorkHour_Item.Payroll: the hours worked on a shift and their pay. */
    JsonObject payroll(State.Shift s) {
        State.User tech = state.user(s.technicianId);
        double hours = s.workedMillis() / 3600000.0;
        return Json.obj("day", State.day(s.from), "hours", State.hms(s.workedMillis()),
                "total", String.format(java.util.Locale.US, "%.2f", hours * tech.hourlyRate),
                "status", s.payrollStatus == null ? "unapproved" : s.payrollStatus, "note", s.payrollNote, "schedule", schedule(s));
    }

    /** EODR.EODRData; a task list with no entry goes out as null, which is what the app checks for. */
    JsonObject eodr(State.Eodr e) {
        if (e == null) {
            return null;
        }
        return Json.obj("id", e.id, "shift_id", e.shiftId, "technician_id", e.technicianId, "sent_to_poc", "final".equals(e.status) ? "1" : "0",
                "task_completed_today", e.tasksToday.isEmpty() ? null : e.tasksToday,
                "task_for_tomorrow", e.tasksTomorrow.isEmpty() ? null : e.tasksTomorrow, "issues_and_concerns", e.issues,
                "ap_assets_onsite", e.assets, "ot_hours", e.otHours, "ot_techs_onsite", e.otTechs, "status", e.status,
                "logs", Json.arr(e.logs, t -> Json.obj("updated_at", State.ts(t))),
                "technician", person(state.user(e.technicianId)), "created_at", State.ts(e.createdAt),
                "images", Json.arr(e.images, f -> Json.obj("name", f.stored, "link", f.path)));
    }

    /** The my-shifts badge: "Submitted" once final, "Pending" while a draft or a worked shift has none. */
    static String eodrStatus(State.Eodr e, boolean worked) {
        return e != null && "final".equals(e.status) ? "Submitted" : e != null || worked ? "Pending" : null;
    }

    State.Eodr eodrOf(State.Shift s) {
        return State.first(state.eodrs, e -> e.shiftId == s.id && e.technicianId == s.technicianId);
    }

    /** Shift_Item.ShiftResult: a shift with everything the dashboard and detail screens show. */
    JsonObject shift(State.Shift s) {
        State.User tech = state.user(s.technicianId);
        State.Project p = state.project(s.projectId);
        State.DayOff off = state.callOut(s);
        String status = shiftStatus(s);
        List<JsonObject> coWorkers = new ArrayList<>();
        for (State.Shift other : state.shifts) {
            if (other.projectId == s.projectId && other.technicianId != s.technicianId && other.from < s.to && other.to > s.from) {
                State.DayOff otherOff = state.callOut(other);
                coWorkers.add(Json.obj("id", other.id, "technician_id", other.technicianId, "project_id", other.projectId,
                        "from", State.ts(other.from), "to", State.ts(other.to), "day", State.day(other.from), "status", shiftStatus(other),
                        "absent_reason", otherOff != null && "approved".equals(otherOff.status) ? absentReason(state.reason(otherOff.reasonId)) : null,
                        "technicians", person(state.user(other.technicianId)), "is_lead_technician", other.lead ? "1" : "0"));
            }
        }
        State.Eodr eodr = eodrOf(s);
        boolean worked = !s.punches.isEmpty() && s.openPunch() == null;
        return Json.obj("id", s.id, "p_t_d_id", s.id, "owner", p.contactPersonId, "technician_id", s.technicianId,
                "from", State.ts(s.from), "to", State.ts(s.to), "day", State.day(s.from), "status", status,
                "project_id", s.projectId, "notes", s.notes, "sent", "1",
                "created_at", State.ts(s.createdAt), "updated_at", State.ts(s.createdAt),
                "sow", Json.arr(p.sow, name -> Json.obj("name", name)), "project", project(p),
                "punch_status", punchStatus(s), "co_workers", coWorkers,
                "punch_ins", Json.arr(s.punches, punch -> Json.obj("punch_in", State.ts(punch.in),
                        "punch_out", punch.out == null ? null : State.ts(punch.out),
                        "working_hours", punch.out == null ? null : State.hms(punch.out - punch.in))),
                "payroll", worked ? payroll(s) : null,
                "punch_in_buffer_time", String.valueOf(s.punchInBuffer), "punch_out_buffer_time", String.valueOf(s.punchOutBuffer),
                "absent_reason", "called_out".equals(status) ? absentReason(state.reason(off.reasonId)) : null,
                "called_out_reasons", reasons(tech, true, true),
                "called_out_request", off == null ? null : Json.obj("absent_reason", absentReason(state.reason(off.reasonId)), "status", off.status),
                "remaining_pto_days", pto(tech), "eodr", eodr(eodr), "eodr_status", eodrStatus(eodr, worked),
                "is_lead_technician", s.lead ? "1" : "0", "is_expense_allowed", s.expenseAllowed ? "1" : "0",
                "is_travel_shift", s.travel ? "1" : "0", "is_travel_only_shift", s.travelOnly ? "1" : "0");
    }
}
