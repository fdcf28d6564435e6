package com.brateren.atlantis.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * End-of-day reports: one per technician and shift, saved as "draft" until submitted as "final",
 * with images; a final report can't change. Previous final reports of a project can be copied.
 * A task list holding only the app's "." placeholder counts as empty.
 */
final class EodrApi {

    private final State state;
    private final Views views;

    EodrApi(State state, Views views) {
        this.state = state;
        this.views = views;
    }

    void routes(Router r) {
        r.add("POST", "eodr/get", this::get);
        r.add("POST", "eodr/new--", this::create);
        r.add("POST", "eodr/update/{eodr_id}--", this::update);
        r.add("GET", "eodr/copy-list/{project_id}--", this::copyList);
    }

    private State.Eodr own(Request req, String id) {
        State.Eodr e = State.first(state.eodrs, x -> String.valueOf(x.id).equals(id));
        if (e == null || e.technicianId != req.user.id) {
            throw Reply.stop(Reply.notFound("EODR not found!"));
        }
        return e;
    }

    /** By eodr_id, the caller's report of shift_id, or the newest submitted report of project_id. */
    private Reply get(Request req) {
        State.Eodr e;
        if (req.str("eodr_id") != null) {
            e = own(req, req.str("eodr_id"));
        } else if (req.str("shift_id") != null) {
            String shiftId = req.str("shift_id");
            e = State.first(state.eodrs, x -> String.valueOf(x.shiftId).equals(shiftId) && x.technicianId == req.user.id);
        } else {
            List<State.Eodr> list = submitted(req.need("project_id", "The EODR id, shift id or project id is required."));
            e = list.isEmpty() ? null : list.get(0);
        }
        return e == null ? Reply.notFound("EODR not found!") : Reply.ok("EODR detail", views.eodr(e));
    }

    private Reply create(Request req) {
        State.Shift shift = state.shift(State.id(req.need("shift_id", "The shift id is required."), "Shift not found."));
        if (shift == null || shift.technicianId != req.user.id) {
            return Reply.notFound("Shift not found.");
        }
        if (shift.punches.isEmpty()) {
            return Reply.fail("Please punch in before writing the EODR.");
        }
        if (views.eodrOf(shift) != null) {
            return Reply.fail("An EODR for this shift already exists.");
        }
        State.Eodr e = new State.Eodr();
        e.id = state.newId();
        e.shiftId = shift.id;
        e.technicianId = req.user.id;
        e.createdAt = System.currentTimeMillis();
        e.status = "draft";
        apply(req, e);
        state.eodrs.add(e);
        return Reply.ok("final".equals(e.status) ? "EODR submitted successfully." : "EODR created successfully.", views.eodr(e));
    }

    private Reply update(Request req) {
        State.Eodr e = own(req, req.str("eodr_id"));
        if ("final".equals(e.status)) {
            return Reply.fail("This EODR has already been submitted.");
        }
        apply(req, e);
        return Reply.ok("final".equals(e.status) ? "EODR submitted successfully." : "EODR updated successfully.", views.eodr(e));
    }

    /** Takes the fields sent (absent ones stay), drops delete_images, adds images; checks a submit. */
    private void apply(Request req, State.Eodr e) {
        String status = req.str("status", e.status);
        if (!status.equals("draft") && !status.equals("final")) {
            throw Reply.stop(Reply.fail("The status must be draft or final."));
        }
        List<String> today = req.list("task_completed_today"), tomorrow = req.list("task_for_tomorrow");
        String assets = req.str("ap_assets_onsite", e.assets);
        List<String> newToday = today.isEmpty() ? e.tasksToday : today, newTomorrow = tomorrow.isEmpty() ? e.tasksTomorrow : tomorrow;
        if (status.equals("final")) {
            if (assets == null || assets.length() < 5) {
                throw Reply.stop(Reply.fail("AP Assets Onsite must be at least 5 characters."));
            }
            if (empty(newToday)) {
                throw Reply.stop(Reply.fail("Task completed today should not be empty."));
            }
            if (empty(newTomorrow)) {
                throw Reply.stop(Reply.fail("Task for tomorrow should not be empty."));
            }
        }
        List<String> delete = req.list("delete_images");
        e.images.removeIf(f -> delete.contains(f.stored) || delete.contains(String.valueOf(f.id)));
        e.images.addAll(state.storeAll(req.uploads("images")));
        e.tasksToday = new ArrayList<>(newToday);
        e.tasksTomorrow = new ArrayList<>(newTomorrow);
        e.assets = assets;
        e.issues = req.str("issues_and_concerns", e.issues);
        e.otHours = req.str("ot_hours", e.otHours);
        e.otTechs = req.str("ot_techs_onsite", e.otTechs);
        e.status = status;
        e.logs.add(System.currentTimeMillis());
    }

    private static boolean empty(List<String> tasks) {
        return tasks.stream().allMatch(t -> t.trim().isEmpty() || t.trim().equals("."));
    }

    /** The project's submitted reports, newest first. */
    private List<State.Eodr> submitted(String projectId) {
        List<State.Eodr> list = State.all(state.eodrs, e -> "final".equals(e.status)
                && String.valueOf(state.shift(e.shiftId).projectId).equals(projectId));
        list.sort(Comparator.comparingLong((State.Eodr e) -> e.createdAt).reversed());
        return list;
    }

    /** The project's submitted reports, to copy tasks from. */
    private Reply copyList(Request req) {
        List<State.Eodr> list = submitted(req.str("project_id"));
        return Reply.ok(list.isEmpty() ? "No EODR to copy." : "EODR list", Json.arr(list, views::eodr));
    }
}
