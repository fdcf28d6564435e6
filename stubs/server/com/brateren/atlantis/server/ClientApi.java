package com.brateren.atlantis.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * The client side: projects (list, info page, site address), tickets with their comment threads,
 * site addresses, client sign-up, new projects, the zip lookup and Build-a-Crew inquiries.
 */
final class ClientApi {

    private final State state;
    private final Views views;

    ClientApi(State state, Views views) {
        this.state = state;
        this.views = views;
    }

    void routes(Router r) {
        r.add("GET", "projects", this::projects);
        r.add("GET", "projects/{project_id}", req -> Reply.ok("Project info", info(project(req))));
        r.add("GET", "projects/{project_id}/address", req -> Reply.ok("Project address", views.address(state.address(project(req).addressId))));
        r.add("GET", "projects/{project_id}/tickets", req -> {
            State.Project p = project(req);
            return Reply.ok("Project tickets", Json.arr(sorted(State.all(state.tickets, t -> t.projectId == p.id)), this::ticket));
        });
        r.add("POST", "projects/new", Router.Auth.OPTIONAL, this::newProject);
        r.add("GET", "tickets/dropdowns", req -> Reply.ok("Ticket dropdowns", Json.obj(
                "category_keys", state.ticketCategories.keySet(), "category_dd", state.ticketCategories,
                "priority_keys", state.ticketPriorities.keySet(), "priority_dd", state.ticketPriorities)));
        r.add("GET", "tickets", req -> Reply.ok("Tickets", List.of(Json.obj("client_tickets",
                Json.arr(sorted(State.all(state.tickets, t -> visible(req.user, state.project(t.projectId)))), this::ticket)))));
        r.add("POST", "tickets", this::newTicket);
        r.add("GET", "tickets/{ticket_id}", req -> Reply.ok("Ticket", ticket(ticket(req, req.str("ticket_id")))));
        r.add("POST", "tickets/comment/new", this::comment);
        r.add("GET", "clients/get-addresses/{client_id}", this::addresses);
        r.add("POST", "clients/new-address", this::newAddress);
        r.add("POST", "clients/new--", Router.Auth.NONE, this::register);
        r.add("GET", "clients/get-address-by-zip/{pincode}", Router.Auth.NONE, req -> {
            State.Zip z = State.found(zip(req.str("pincode")), "No address found for this zip code.");
            State.UsState st = state.usState(z.stateCode);
            return Reply.ok("Address", Json.obj("city", z.city, "state", st == null ? z.stateCode : st.stateName, "country", z.country));
        });
        r.add("POST", "build-crew--", Router.Auth.OPTIONAL, this::buildCrew);
    }

    /** A client contact sees the client's projects, a technician those with a shift of theirs. */
    private boolean visible(State.User user, State.Project p) {
        return p != null && (user.clientId != null && p.clientId == user.clientId
                || State.first(state.shifts, s -> s.projectId == p.id && s.technicianId == user.id) != null);
    }

    private State.Project project(Request req) {
        State.Project p = state.project(State.id(req.str("project_id"), "Project not found."));
        if (!visible(req.user, p)) {
            throw Reply.stop(Reply.notFound("Project not found."));
        }
        return p;
    }

    State.Zip zip(String code) {
        return code == null ? null : State.first(state.zips, z -> z.zip.equals(code.trim()));
    }

    /** Sorted by date=asc|desc or name=asc|desc; newest first by default. */
    private Reply projects(Request req) {
        List<State.Project> list = State.all(state.projects, p -> visible(req.user, p));
        String byName = req.str("name"), byDate = req.str("date");
        Comparator<State.Project> order = byName != null ? Comparator.comparing((State.Project p) -> p.name.toLowerCase())
                : Comparator.comparingLong((State.Project p) -> p.createdAt);
        boolean descending = byName != null ? "desc".equalsIgnoreCase(byName) : !"asc".equalsIgnoreCase(byDate);
        list.sort(descending ? order.reversed() : order);
        return Reply.ok(list.isEmpty() ? "No project found." : "Projects", Json.arr(list, views::project));
    }

    /** The project's info page, as HTML. */
    private String info(State.Project p) {
        State.Address a = state.address(p.addressId);
        JsonObject d = views.project(p).getAsJsonObject("project_details");
        StringBuilder html = new StringBuilder("<h3>").append(esc(p.name)).append("</h3><p>");
        String[][] rows = {{"Job No", p.jobNo}, {"Status", p.status}, {"Sales person", p.salesPerson}, {"Contract value", p.contractValue},
                {"Start date", d.get("start_date").getAsString()}, {"End date", d.get("end_date").getAsString()},
                {"Technicians needed", p.techniciansNeeded}, {"Estimated hours", p.estimatedHours},
                {"Site", a == null ? null : a.name + ", " + a.line1 + ", " + a.city + " " + a.zip}};
        for (String[] row : rows) {
            if (row[1] != null) {
                html.append("<b>").append(row[0]).append(":</b> ").append(esc(row[1])).append("<br/>");
            }
        }
        html.append("</p>");
        if (!p.sow.isEmpty()) {
            html.append("<h4>Scope of work</h4><ul>");
            p.sow.forEach(s -> html.append("<li>").append(esc(s)).append("</li>"));
            html.append("</ul>");
        }
        if (p.comment != null) {
            html.append("<p>").append(esc(p.comment)).append("</p>");
        }
        return html.toString();
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private List<State.Ticket> sorted(List<State.Ticket> list) {
        list.sort(Comparator.comparingLong((State.Ticket t) -> t.updatedAt).reversed());
        return list;
    }

    private JsonObject author(int userId) {
        State.User u = state.user(userId);
        return Json.obj("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "profile_image", u.profileImage);
    }

    private Object files(List<State.StoredFile> files) {
        return Json.arr(files, f -> Json.obj("id", f.id, "name", f.name, "path", f.path, "mime_type", f.mime));
    }

    /** ClientTicket_Item.TicketItem with its comments, oldest first. */
    private JsonObject ticket(State.Ticket t) {
        return Json.obj("id", t.id, "subject", t.subject, "description", t.description, "category", t.category,
                "priority", t.priority, "status", t.status, "project", views.project(state.project(t.projectId)),
                "created_by", author(t.createdBy), "created_at", State.ts(t.createdAt), "updated_at", State.ts(t.updatedAt),
                "files", files(t.files), "comments", Json.arr(t.comments, c -> Json.obj("comment", c.comment, "user", author(c.userId),
                        "files", files(c.files), "created_at", State.ts(c.createdAt), "updated_at", State.ts(c.createdAt))));
    }

    private State.Ticket ticket(Request req, String id) {
        State.Ticket t = State.first(state.tickets, x -> String.valueOf(x.id).equals(id));
        if (t == null || !visible(req.user, state.project(t.projectId))) {
            throw Reply.stop(Reply.notFound("Ticket not found."));
        }
        return t;
    }

    private Reply newTicket(Request req) {
        State.Project p = state.project(State.id(req.need("project_id", "Please choose a project."), "Project not found."));
        if (!visible(req.user, p)) {
            return Reply.notFound("Project not found.");
        }
        String category = req.str("category"), priority = req.str("priority");
        if (category == null || !state.ticketCategories.containsKey(category)) {
            return Reply.fail("Please choose a valid category.");
        }
        if (priority == null || !state.ticketPriorities.containsKey(priority)) {
            return Reply.fail("Please choose a valid priority.");
        }
        State.Ticket t = new State.Ticket();
        t.subject = req.need("subject", "The subject field is required.");
        t.description = req.need("description", "The description field is required.");
        t.id = state.newId();
        t.projectId = p.id;
        t.createdBy = req.user.id;
        t.category = category;
        t.priority = priority;
        t.createdAt = t.updatedAt = System.currentTimeMillis();
        t.files = state.storeAll(req.uploads("attachment"));
        state.tickets.add(t);
        return Reply.ok("Ticket created successfully", Json.obj("ticket_id", t.id));
    }

    private Reply comment(Request req) {
        State.Ticket t = ticket(req, req.need("reply_to", "The ticket to reply to is required."));
        String text = req.str("comment");
        List<Request.Upload> uploads = req.uploads("attachment");
        if (text == null && uploads.isEmpty()) {
            return Reply.fail("Please write a comment or attach a file.");
        }
        State.Comment c = new State.Comment();
        c.userId = req.user.id;
        c.comment = text;
        c.createdAt = System.currentTimeMillis();
        c.files = state.storeAll(uploads);
        t.comments.add(c);
        t.updatedAt = c.createdAt;
        return Reply.ok("Comment added", null);
    }

    private Reply addresses(Request req) {
        String clientId = req.str("client_id");
        if (req.user.clientId == null || !clientId.equals(String.valueOf(req.user.clientId))) {
            return Reply.error(403, "These addresses belong to another client.");
        }
        return Reply.ok("Addresses", Json.arr(State.all(state.addresses, a -> a.clientId == req.user.clientId), views::address));
    }

    private Reply newAddress(Request req) {
        if (req.user.clientId == null) {
            return Reply.error(403, "Only client accounts can add addresses.");
        }
        State.Address a = address(req, req.user.clientId, "");
        return Reply.ok("Address added successfully", Json.obj("address_id", a.id));
    }

    /** A site address from fields (prefix "" or "address."); no coordinates: those of the zip. */
    private State.Address address(Request req, int clientId, String prefix) {
        State.Address a = new State.Address();
        a.name = req.need(prefix + "address_name", "The address name is required.");
        a.line1 = req.need(prefix + "address_line_1", "The address line 1 is required.");
        a.line2 = req.str(prefix + "address_line_2");
        a.city = req.need(prefix + "city", "The city is required.");
        a.zip = req.need(prefix + "zip", "The zip code is required.");
        a.country = req.str(prefix + "country", "USA");
        State.UsState st = state.usState(req.str(prefix + "state"));
        if (req.str(prefix + "state") != null && st == null) {
            throw Reply.stop(Reply.fail("The selected state is invalid."));
        }
        a.stateId = st == null ? null : st.id;
        a.lat = number(req.str(prefix + "latitude", req.str(prefix + "lat")));
        a.lng = number(req.str(prefix + "longitude", req.str(prefix + "long")));
        State.Zip z = zip(a.zip);
        if (a.lat == 0 && a.lng == 0 && z != null) {
            a.lat = z.lat;
            a.lng = z.lng;
        }
        if (a.lat == 0 && a.lng == 0) {
            throw Reply.stop(Reply.fail("The location of this address could not be found."));
        }
        a.punchArea = number(req.str(prefix + "punch_area"));
        a.punchArea = a.punchArea > 0 ? a.punchArea : 200;
        a.id = state.newId();
        a.clientId = clientId;
        state.addresses.add(a);
        return a;
    }

    private static double number(String text) {
        try {
            return text == null || text.equals("null") ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw Reply.stop(Reply.fail(text + " is not a number."));
        }
    }

    /** A new client with its contact person (to be verified before logging in) and first address. */
    private Reply register(Request req) {
        String email = req.need("email", "The email field is required.");
        if (state.userByEmail(email) != null) {
            return Reply.fail("The email has already been taken.");
        }
        String password = req.need("password", "The password field is required.");
        if (password.length() < 6 || !password.equals(req.str("password_confirmation"))) {
            return Reply.fail("The password must be at least 6 characters and match its confirmation.");
        }
        State.Client c = new State.Client();
        c.id = state.newId();
        c.name = req.need("name", "The company name is required.");
        State.User u = new State.User();
        u.firstName = req.need("first_name", "The first name field is required.");
        u.lastName = req.need("last_name", "The last name field is required.");
        State.Address a = address(req, c.id, "");
        u.id = state.newId();
        u.clientId = c.id;
        u.email = email;
        u.password = password;
        u.role = "contact_person";
        u.status = "pending";
        u.jobTitle = req.str("job_title");
        u.mobileNo = req.str("mobile_no");
        u.phoneNo = req.str("phone_no");
        state.clients.add(c);
        state.users.add(u);
        return Reply.ok("Your account has been registered. You can log in once it is verified.",
                Json.obj("contact_person_id", u.id, "address_id", a.id));
    }

    /** A project request of a client: of the signed-in contact, or of the client_id sent. */
    private Reply newProject(Request req) {
        Integer clientId = req.user != null ? req.user.clientId : req.num("client_id");
        State.Client c = clientId == null ? null : State.first(state.clients, x -> x.id == clientId);
        if (c == null) {
            return Reply.fail("Please log in as a client to create a project.");
        }
        String name = req.need("name", "The project name is required.");
        State.Address a = state.address(req.num("address_id"));
        if (a != null && a.clientId != c.id) {
            return Reply.fail("The selected address is invalid.");
        }
        if (a == null) {
            req.json = req.body().has("address") ? req.body().getAsJsonObject("address") : req.json;
            a = address(req, c.id, "");
        }
        State.Project p = new State.Project();
        p.id = state.newId();
        p.clientId = c.id;
        p.addressId = a.id;
        p.contactPersonId = req.user != null ? Integer.valueOf(req.user.id) : req.num("contact_person_id");
        p.name = name;
        p.status = "pending";
        p.jobNo = "AT-" + p.id;
        p.techniciansNeeded = req.str("technicians_needed");
        p.estimatedDuration = req.str("estimate_duration");
        p.coi = req.str("coi");
        p.sow = req.list("sow");
        p.createdAt = System.currentTimeMillis();
        state.projects.add(p);
        return Reply.ok("Project created successfully", Json.obj("project_id", p.id, "project_name", p.name, "project_image", p.image, "status", p.status));
    }

    /** A Build-a-Crew inquiry, from a guest or a signed-in user. */
    private Reply buildCrew(Request req) {
        String name = req.need("name", "The project name is required.");
        String contact = req.need("contact_name", "The contact name is required.");
        String number = req.need("contact_number", "The contact number is required.");
        String email = req.need("email_id", "The email field is required.");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fail("The email must be a valid email address.");
        }
        Integer technicians = req.num("technicians_needed");
        if (technicians == null || technicians < 1) {
            return Reply.fail("At least one technician is needed.");
        }
        state.inquiries.add(Json.obj("id", state.newId(), "user_id", req.user == null ? null : req.user.id, "name", name,
                "zip", req.str("zip"), "city_state", req.str("city_state"), "country", req.str("country"), "contact_name", contact,
                "contact_number", number, "email_id", email, "technicians_needed", technicians,
                "estimated_duration", req.str("estimated_duration"), "sow", req.list("sow")));
        return Reply.ok("Thank you! Your Build a Crew inquiry has been submitted.", null);
    }
}
