package com.brateren.atlantis.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Profiles of the signed-in user (technician and client contact), their updates with a profile
 * image, and feedback.
 */
final class ProfileApi {

    private final State state;
    private final Views views;

    ProfileApi(State state, Views views) {
        this.state = state;
        this.views = views;
    }

    void routes(Router r) {
        r.add("GET", "users/profile", this::userProfile);
        r.add("POST", "users/updateProfile--", this::updateUser);
        r.add("GET", "clients/profile", this::clientProfile);
        r.add("POST", "clients/updateProfile", this::updateClient);
        r.add("POST", "feedback/new--", this::feedback);
    }

    private Reply userProfile(Request req) {
        State.User u = req.user;
        List<State.Classification> classes = State.all(state.classifications, c -> u.classificationIds.contains(c.id));
        return Reply.ok("Profile", Json.obj("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "email", u.email,
                "profile_image", u.profileImage,
                "details", Json.obj("mobile_no", u.mobileNo, "phone_no", u.phoneNo, "address_line_1", u.line1, "address_line_2", u.line2,
                        "city", u.city, "state", views.usState(state.usState(u.stateId)), "country", u.country, "zip", u.zip),
                "classification", Json.arr(classes, c -> Json.obj("id", c.id, "name", c.name, "description", c.description))));
    }

    /** Changes the fields sent; checks names, e-mail, state and classifications first. */
    private Reply updateUser(Request req) {
        State.User u = req.user;
        String email = checkCommon(req, u);
        State.UsState st = null;
        if (req.str("state") != null && (st = state.usState(req.str("state"))) == null) {
            return Reply.fail("The selected state is invalid.");
        }
        List<Integer> classes = new ArrayList<>();
        for (String id : req.list("technician_classification_id")) {
            State.Classification c = State.first(state.classifications, k -> String.valueOf(k.id).equals(id));
            if (c == null) {
                return Reply.fail("The selected technician classification is invalid.");
            }
            classes.add(c.id);
        }
        setCommon(req, u, email);
        u.line1 = req.str("address_line_1", u.line1);
        u.line2 = req.str("address_line_2", u.line2);
        u.city = req.str("city", u.city);
        u.country = req.str("country", u.country);
        u.zip = req.str("zip", u.zip);
        if (st != null) {
            u.stateId = st.id;
        }
        if (!classes.isEmpty()) {
            u.classificationIds = classes;
        }
        return Reply.ok("Profile updated successfully", null);
    }

    private State.Client client(Request req) {
        State.Client c = req.user.clientId == null ? null : State.first(state.clients, x -> x.id == req.user.clientId);
        if (c == null) {
            throw Reply.stop(Reply.error(403, "Only client accounts have a client profile."));
        }
        return c;
    }

    private Reply clientProfile(Request req) {
        State.User u = req.user;
        State.Client c = client(req);
        return Reply.ok("Profile", Json.obj("first_name", u.firstName, "last_name", u.lastName, "email", u.email,
                "job_title", u.jobTitle, "profile_image", u.profileImage, "name", c.name, "client", Json.obj("name", c.name),
                "details", List.of(Json.obj("mobile_no", u.mobileNo, "phone_no", u.phoneNo))));
    }

    private Reply updateClient(Request req) {
        State.Client c = client(req);
        String email = checkCommon(req, req.user);
        setCommon(req, req.user, email);
        req.user.jobTitle = req.str("job_title", req.user.jobTitle);
        c.name = req.str("name", c.name);
        return Reply.ok("Profile updated successfully", null);
    }

    private String checkCommon(Request req, State.User u) {
        if (req.fields.containsKey("first_name") && req.str("first_name") == null || req.fields.containsKey("last_name") && req.str("last_name") == null) {
            throw Reply.stop(Reply.fail("The first and last name are required."));
        }
        String email = req.str("email", u.email);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw Reply.stop(Reply.fail("The email must be a valid email address."));
        }
        State.User other = state.userByEmail(email);
        if (other != null && other != u) {
            throw Reply.stop(Reply.fail("The email has already been taken."));
        }
        return email;
    }

    private void setCommon(Request req, State.User u, String email) {
        u.firstName = req.str("first_name", u.firstName);
        u.lastName = req.str("last_name", u.lastName);
        u.email = email;
        u.mobileNo = req.str("mobile_no", u.mobileNo);
        u.phoneNo = req.str("phone_no", u.phoneNo);
        List<Request.Upload> image = req.uploads("profile_image");
        if (!image.isEmpty()) {
            u.profileImage = state.store(image.get(0)).path;
        }
    }

    private Reply feedback(Request req) {
        String userId = req.str("user_id");
        if (userId != null && !userId.equals(String.valueOf(req.user.id))) {
            return Reply.fail("Feedback can only be sent for your own account.");
        }
        String subject = req.need("subject", "The subject field is required.");
        String description = req.need("description", "The description field is required.");
        state.feedback.add(Json.obj("id", state.newId(), "user_id", req.user.id, "subject", subject, "description", description,
                "at", State.ts(System.currentTimeMillis())));
        return Reply.ok("Thank you for your feedback.", null);
    }
}
