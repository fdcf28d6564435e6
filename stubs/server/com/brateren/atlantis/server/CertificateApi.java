package com.brateren.atlantis.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;

/**
 * A technician's certificates: category and vendor lists, the filtered list, add, read and update
 * with the certificate file. The app sends vendor and category ids (or custom names) and dates as
 * MM/dd/yyyy; replies give the names and yyyy-MM-dd dates, which is how the app reads them back.
 */
final class CertificateApi {

    private final State state;

    CertificateApi(State state) {
        this.state = state;
    }

    void routes(Router r) {
        r.add("GET", "certificate/categories", req -> Reply.ok("Categories", named(state.certificateCategories)));
        r.add("GET", "certificate/vendors", req -> Reply.ok("Vendors", named(state.certificateVendors)));
        r.add("POST", "certificates--", this::list);
        r.add("POST", "certificate/new--", req -> save(req, null));
        r.add("GET", "certificate/get/{cer_id}--", req -> Reply.ok("Certificate", view(own(req))));
        r.add("POST", "certificate/update/{cer_id}", req -> save(req, own(req)));
    }

    private Object named(List<State.Named> list) {
        return Json.arr(list, n -> Json.obj("id", n.id, "name", n.name, "created_at", State.ts(state.startedAt)));
    }

    private State.Certificate own(Request req) {
        State.Certificate c = State.first(state.certificates, x -> String.valueOf(x.id).equals(req.str("cer_id")));
        if (c == null || c.userId != req.user.id) {
            throw Reply.stop(Reply.notFound("Certificate not found."));
        }
        return c;
    }

    private static String name(List<State.Named> list, Integer id) {
        State.Named n = id == null ? null : State.first(list, x -> x.id == id);
        return n == null ? null : n.name;
    }

    /** list/get/add CertificateData alike (never the "certificate_file" key, a File in the app). */
    JsonObject view(State.Certificate c) {
        return Json.obj("id", c.id, "name", c.name, "certificate_name", c.name,
                "vendor", name(state.certificateVendors, c.vendorId), "custom_vendor", c.customVendor,
                "category", name(state.certificateCategories, c.categoryId), "custom_category", c.customCategory,
                "received_date", c.receivedDate, "expiration_date", c.expirationDate,
                "certificate", c.file == null ? null : c.file.path);
    }

    /** Filters: category and vendor (id or name), received_date and expiration_date [from, to]. */
    private Reply list(Request req) {
        JsonObject f = req.body();
        String category = req.str("category"), vendor = req.str("vendor");
        List<String> received = req.list("received_date"), expires = req.list("expiration_date");
        List<State.Certificate> list = State.all(state.certificates, c -> c.userId == req.user.id
                && matches(category, c.categoryId, state.certificateCategories, c.customCategory)
                && matches(vendor, c.vendorId, state.certificateVendors, c.customVendor)
                && within(c.receivedDate, received) && within(c.expirationDate, expires));
        list.sort(Comparator.comparing((State.Certificate c) -> c.expirationDate == null ? "9999" : c.expirationDate));
        return Reply.ok(f.size() > 0 && list.isEmpty() ? "No certificate matches the filter." : "Certificates",
                Json.obj("certificates", Json.arr(list, this::view)));
    }

    private static boolean matches(String wanted, Integer id, List<State.Named> names, String custom) {
        return wanted == null || wanted.equals(String.valueOf(id)) || wanted.equalsIgnoreCase(name(names, id)) || wanted.equalsIgnoreCase(custom);
    }

    private static boolean within(String date, List<String> range) {
        LocalDate from = range.isEmpty() ? null : State.date(range.get(0));
        LocalDate to = range.size() < 2 ? null : State.date(range.get(1));
        if (from == null && to == null) {
            return true;
        }
        LocalDate d = State.date(date);
        return d != null && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    private Reply save(Request req, State.Certificate existing) {
        State.Certificate c = existing != null ? existing : new State.Certificate();
        String name = req.str("name", c.name);
        if (name == null) {
            return Reply.fail("The certificate name is required.");
        }
        Integer vendorId = pick(req, "vendor", state.certificateVendors, c.vendorId);
        String customVendor = req.str("custom_vendor", vendorId == null ? c.customVendor : null);
        Integer categoryId = pick(req, "category", state.certificateCategories, c.categoryId);
        String customCategory = req.str("custom_category", categoryId == null ? c.customCategory : null);
        if (vendorId == null && customVendor == null) {
            return Reply.fail("Please choose a vendor or type its name.");
        }
        if (categoryId == null && customCategory == null) {
            return Reply.fail("Please choose a category or type its name.");
        }
        LocalDate received = req.has("received_date") ? State.date(req.str("received_date")) : State.date(c.receivedDate);
        LocalDate expires = req.has("expiration_date") ? State.date(req.str("expiration_date")) : State.date(c.expirationDate);
        if (received == null) {
            return Reply.fail("The received date is required.");
        }
        if (expires != null && !expires.isAfter(received)) {
            return Reply.fail("The expiration date must be after the received date.");
        }
        List<Request.Upload> files = req.uploads(null);
        if (existing == null) {
            c.id = state.newId();
            c.userId = req.user.id;
            state.certificates.add(c);
        }
        if (!files.isEmpty()) {
            c.file = state.store(files.get(0));
        }
        c.name = name;
        c.vendorId = vendorId;
        c.customVendor = vendorId == null ? customVendor : null;
        c.categoryId = categoryId;
        c.customCategory = categoryId == null ? customCategory : null;
        c.receivedDate = received.toString();
        c.expirationDate = expires == null ? null : expires.toString();
        return Reply.ok(existing == null ? "Certificate added successfully" : "Certificate updated successfully", view(c));
    }

    /**
     * A vendor or category sent by id (or name); an unknown one answers 422. Absent, it stays as
     * it was unless a custom name replaces it.
     */
    private static Integer pick(Request req, String field, List<State.Named> list, Integer current) {
        if (!req.has(field)) {
            return req.str("custom_" + field) != null ? null : current;
        }
        String v = req.str(field);
        if (v == null) {
            return null;
        }
        State.Named n = State.first(list, x -> String.valueOf(x.id).equals(v) || x.name.equalsIgnoreCase(v));
        if (n == null) {
            throw Reply.stop(Reply.fail("The selected " + field + " is invalid."));
        }
        return n.id;
    }
}
