package com.brateren.atlantis.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Accounts and sessions: login, logout, registration, password reset and change, the push token,
 * and the lists shown before login (classifications, states, dashboard images).
 */
final class AccountApi {

    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    private final State state;
    private final Views views;

    AccountApi(State state, Views views) {
        this.state = state;
        this.views = views;
    }

    void routes(Router r) {
        r.add("POST", "users/login", Router.Auth.NONE, this::login);
        r.add("POST", "forgotPassword", Router.Auth.NONE, this::forgotPassword);
        r.add("POST", "users/new", Router.Auth.NONE, this::register);
        r.add("GET", "users/logout", this::logout);
        r.add("POST", "changePassword", this::changePassword);
        r.add("PUT", "user/fcm-token", this::fcmToken);
        r.add("GET", "tech-class", Router.Auth.NONE, req -> Reply.ok("Technician classifications",
                Json.arr(state.classifications, c -> Json.obj("id", c.id, "name", c.name, "description", c.description))));
        r.add("GET", "states", Router.Auth.NONE, req -> Reply.ok("States", Json.arr(state.states, views::usState)));
        r.add("GET", "imageArray", Router.Auth.NONE, req -> Reply.ok("Dashboard images", state.dashboardImages));
        r.add("GET", "new-project-images", Router.Auth.NONE, req -> Reply.ok("Project images", state.projectImages));
    }

    /** Checks e-mail and password (and the role, when the app asks for one) and opens a session. */
    private Reply login(Request req) {
        String email = req.need("email", "The email field is required.");
        String password = req.need("password", "The password field is required.");
        State.User user = state.userByEmail(email);
        if (user == null || !user.password.equals(password)) {
            return Reply.fail("These credentials do not match our records.");
        }
        String role = req.str("role");
        if (role != null && !role.equalsIgnoreCase(user.role)) {
            return Reply.fail("This account can't sign in here.");
        }
        if (!"active".equalsIgnoreCase(user.status)) {
            return Reply.fail("Your account is not active yet. Please wait until it is verified.");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        state.sessions.put(token, user.id);
        return Reply.ok("Login successful", Json.obj("token", token, "user", views.loginUser(user)));
    }

    private Reply forgotPassword(Request req) {
        String email = req.need("email", "The email field is required.");
        State.User user = state.userByEmail(email);
        if (user == null) {
            return Reply.fail("We can't find a user with that e-mail address.");
        }
        state.passwordResets.add(Json.obj("user_id", user.id, "email", user.email, "at", State.ts(System.currentTimeMillis())));
        return Reply.ok("We have e-mailed your password reset link!", null);
    }

    /** A new technician account; it can log in at once. */
    private Reply register(Request req) {
        String first = req.need("first_name", "The first name field is required.");
        String last = req.need("last_name", "The last name field is required.");
        String email = req.need("email", "The email field is required.");
        String password = req.need("password", "The password field is required.");
        if (!email.matches(EMAIL)) {
            return Reply.fail("The email must be a valid email address.");
        }
        if (state.userByEmail(email) != null) {
            return Reply.fail("The email has already been taken.");
        }
        checkNewPassword(password, req.str("password_confirmation"));
        List<Integer> classes = new ArrayList<>();
        List<String> ids = req.list("technician_classification_id");
        if (ids.isEmpty() && req.str("technician_classification_id") != null) {
            ids = List.of(req.str("technician_classification_id"));
        }
        for (String id : ids) {
            State.Classification c = State.first(state.classifications, k -> String.valueOf(k.id).equals(id));
            if (c == null) {
                return Reply.fail("The selected technician classification is invalid.");
            }
            classes.add(c.id);
        }
        if (classes.isEmpty()) {
            return Reply.fail("The technician classification field is required.");
        }
        State.User user = new State.User();
        user.id = state.newId();
        user.firstName = first;
        user.lastName = last;
        user.email = email;
        user.password = password;
        user.role = "technician";
        user.status = "active";
        user.classificationIds = classes;
        user.sickDays = 5;
        user.vacationDays = 10;
        user.hourlyRate = 25;
        state.users.add(user);
        return Reply.ok("Your account has been created. You can log in now.", Json.obj("user_id", user.id));
    }

    private Reply logout(Request req) {
        state.sessions.remove(req.token);
        return Reply.ok("Logged out successfully", null);
    }

    private Reply changePassword(Request req) {
        String email = req.str("email");
        if (email != null && !email.equalsIgnoreCase(req.user.email)) {
            return Reply.fail("The email does not match your account.");
        }
        String old = req.need("old_password", "The old password field is required.");
        String password = req.need("password", "The password field is required.");
        if (!old.equals(req.user.password)) {
            return Reply.fail("The old password is incorrect.");
        }
        checkNewPassword(password, req.str("password_confirmation"));
        if (password.equals(old)) {
            return Reply.fail("The new password must be different from the old one.");
        }
        req.user.password = password;
        return Reply.ok("Password changed successfully", null);
    }

    private void checkNewPassword(String password, String confirmation) {
        if (password.length() < 6) {
            throw Reply.stop(Reply.fail("The password must be at least 6 characters."));
        }
        if (!password.equals(confirmation)) {
            throw Reply.stop(Reply.fail("The password confirmation does not match."));
        }
    }

    /** Keeps the push token and the device it belongs to on the user. */
    private Reply fcmToken(Request req) {
        JsonObject body = req.body();
        req.user.fcmToken = req.str("fcm_token");
        req.user.device = Json.obj("device_id", req.str("device_id"), "imei", req.str("imei"),
                "device_type", req.str("device_type"), "device_version", req.str("device_version"));
        return Reply.ok(body.has("fcm_token") && req.user.fcmToken != null ? "FCM token updated" : "FCM token cleared", null);
    }
}
