package com.brateren.atlantis.server;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * A technician's expenses on a shift, with receipt images: list (with the category and payment
 * dropdowns), add, update (dropping deleted_files), delete. Mileage is paid per mile when no amount
 * is given; an expense is "New" until reviewed, and an "Approved" one can't change.
 */
final class ExpenseApi {

    private final State state;

    ExpenseApi(State state) {
        this.state = state;
    }

    void routes(Router r) {
        r.add("GET", "shift/{shiftId}/expenses--", this::list);
        r.add("POST", "shift/{shiftId}/expenses--", req -> save(req, null));
        r.add("POST", "shift/{shiftId}/expenses/{expensesId}/update--", req -> save(req, own(req)));
        r.add("DELETE", "shift/{shiftId}/expenses/{expensesId}", this::delete);
    }

    private State.Shift shift(Request req) {
        State.Shift shift = state.shift(State.id(req.str("shiftId"), "Shift not found."));
        if (shift == null || shift.technicianId != req.user.id) {
            throw Reply.stop(Reply.notFound("Shift not found."));
        }
        return shift;
    }

    private State.Expense own(Request req) {
        State.Shift shift = shift(req);
        State.Expense e = State.first(state.expenses, x -> String.valueOf(x.id).equals(req.str("expensesId")) && x.shiftId == shift.id);
        if (e == null) {
            throw Reply.stop(Reply.notFound("Expense not found."));
        }
        if ("Approved".equalsIgnoreCase(e.status)) {
            throw Reply.stop(Reply.fail("An approved expense can't be changed."));
        }
        return e;
    }

    JsonObject view(State.Expense e) {
        return Json.obj("id", e.id, "description", e.description, "category", e.category, "amount", e.amount,
                "payment_method", e.paymentMethod, "jobsite_miles", e.jobsiteMiles, "home_miles", e.homeMiles, "status", e.status,
                "expense_files", Json.arr(e.files, f -> Json.obj("id", f.id, "image_path", f.path)));
    }

    private Reply list(Request req) {
        State.Shift shift = shift(req);
        return Reply.ok("Expenses", Json.obj("expenses", Json.arr(State.all(state.expenses, e -> e.shiftId == shift.id), this::view),
                "category_dd", state.expenseCategories, "payment_method_dd", state.paymentMethods));
    }

    private Reply save(Request req, State.Expense existing) {
        State.Shift shift = shift(req);
        if (!shift.expenseAllowed) {
            return Reply.fail("Expenses are not allowed on this shift.");
        }
        State.Expense e = existing != null ? existing : new State.Expense();
        String category = req.str("category", e.category);
        String payment = req.str("payment_method", e.paymentMethod);
        if (category == null || !state.expenseCategories.containsKey(category)) {
            return Reply.fail("Please choose a valid category.");
        }
        if (payment == null || !state.paymentMethods.containsKey(payment)) {
            return Reply.fail("Please choose a valid payment method.");
        }
        String amount = req.str("amount", e.amount);
        String jobsite = null, home = null;
        if (category.equals("mileage")) {
            jobsite = req.str("jobsite_miles", e.jobsiteMiles);
            home = req.str("home_miles", e.homeMiles);
            if (amount == null) {
                amount = String.valueOf(number(jobsite, "jobsite miles") * state.mileageRate + number(home, "home miles") * state.mileageRate);
            }
        }
        double value = number(amount, "amount");
        if (value <= 0) {
            return Reply.fail("The amount must be more than 0.");
        }
        if (existing == null) {
            e.id = state.newId();
            e.shiftId = shift.id;
            e.userId = req.user.id;
            state.expenses.add(e);
        }
        String deleted = req.str("deleted_files", "");
        List<String> drop = Arrays.asList(deleted.split("\\s*,\\s*"));
        e.files.removeIf(f -> drop.contains(String.valueOf(f.id)));
        e.files.addAll(state.storeAll(req.uploads("expense_image")));
        e.category = category;
        e.paymentMethod = payment;
        e.amount = String.format(Locale.US, "%.2f", value);
        e.jobsiteMiles = jobsite;
        e.homeMiles = home;
        e.description = req.str("description", e.description);
        return Reply.ok(existing == null ? "Expense added successfully" : "Expense updated successfully", view(e));
    }

    private static double number(String text, String name) {
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw Reply.stop(Reply.fail("The " + name + " must be a number."));
        }
    }

    private Reply delete(Request req) {
        State.Expense e = own(req);
        state.expenses.remove(e);
        return Reply.ok("Expense deleted successfully.", null);
    }
}
