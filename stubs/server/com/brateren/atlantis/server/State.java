package com.brateren.atlantis.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Everything the server replacement holds, in memory: read from seed.json at start (times in the
 * seed are offsets from the moment of start), then changed by the calls. Tests read it through
 * AtlantisServer.state(). Times are epoch milliseconds; the app gets them as UTC
 * "yyyy-MM-dd HH:mm:ss" texts, which is how its DateTime_Parser reads server times.
 */
public final class State {

    public static final class Client {
        public int id;
        public String name;
    }

    public static final class User {
        public int id;
        public Integer clientId;
        public String email, password, firstName, lastName, role, status, profileImage, jobTitle;
        public String mobileNo, phoneNo, line1, line2, city, country, zip;
        public Integer stateId;
        public List<Integer> classificationIds = new ArrayList<>();
        public double hourlyRate;
        public int sickDays, vacationDays;
        public String fcmToken;
        public JsonObject device;

        public String fullName() {
            return firstName + " " + lastName;
        }
    }

    public static final class Classification {
        public int id;
        public String name, description;
    }

    public static final class UsState {
        public int id;
        public String stateName, stateCode;
    }

    public static final class Address {
        public int id, clientId;
        public String name, line1, line2, city, country, zip, floorNo, roomName;
        public Integer stateId;
        public double lat, lng;
        /** The punch radius in meters, as the app draws and checks it. */
        public double punchArea;
    }

    public static final class Project {
        public int id, clientId;
        public Integer addressId, contactPersonId;
        public String jobNo, name, status, salesPerson, contractValue, image, comment;
        public String techniciansNeeded, estimatedHours, estimatedDuration, coi;
        public List<String> sow = new ArrayList<>();
        public int startDays, endDays, ago;
        public long createdAt;
    }

    public static final class Punch {
        public long in;
        public Long out;
        public Integer inMin, outMin;
        public Double lat, lng, outLat, outLng;
        public String deviceTime, reason;
        public boolean auto;
        public JsonObject device;
    }

    public static final class Shift {
        public int id, technicianId, projectId, dayOffset;
        /** Seed only: "now-60" (minutes from start, today) or "09:00" on the offset day. */
        public String start;
        public double hours;
        public long from, to, createdAt;
        public String notes, payrollStatus, payrollNote;
        public boolean lead, expenseAllowed = true, travel, travelOnly;
        public int punchInBuffer = 15, punchOutBuffer = 15;
        public List<Punch> punches = new ArrayList<>();

        public Punch openPunch() {
            return punches.isEmpty() || punches.get(punches.size() - 1).out != null ? null : punches.get(punches.size() - 1);
        }

        public long workedMillis() {
            long sum = 0;
            for (Punch p : punches) {
                if (p.out != null) {
                    sum += p.out - p.in;
                }
            }
            return sum;
        }
    }

    public static final class Reason {
        public int id;
        public String name, icon;
        /** sick, vacation, paid_holiday or other: sick and vacation days count against PTO. */
        public String kind;
        public boolean forTechnicians = true;
    }

    /** A day-off (call-out) request; shiftId links it to the shift of that day, if any. */
    public static final class DayOff {
        public int id, userId, reasonId, dayOffset;
        public Integer shiftId;
        public String date, status, ip;
        public long createdAt;
    }

    public static final class StoredFile {
        public int id;
        public String name, stored, path, mime;
    }

    public static final class Eodr {
        public int id, shiftId, technicianId;
        public List<String> tasksToday = new ArrayList<>(), tasksTomorrow = new ArrayList<>();
        public String issues, assets, otHours, otTechs, status;
        public List<StoredFile> images = new ArrayList<>();
        public List<Long> logs = new ArrayList<>();
        public long createdAt;
    }

    public static final class Expense {
        public int id, shiftId, userId;
        public String description, category, amount, paymentMethod, jobsiteMiles, homeMiles, status = "New";
        public List<StoredFile> files = new ArrayList<>();
    }

    public static final class Named {
        public int id;
        public String name;
    }

    public static final class Certificate {
        public int id, userId;
        public Integer vendorId, categoryId, receivedDays, expiresDays;
        public String name, customVendor, customCategory, receivedDate, expirationDate;
        public StoredFile file;
    }

    public static final class Comment {
        public int userId, ago;
        public String comment;
        public long createdAt;
        public List<StoredFile> files = new ArrayList<>();
    }

    public static final class Ticket {
        public int id, projectId, createdBy, ago;
        public String category, priority, status = "open", subject, description;
        public long createdAt, updatedAt;
        public List<StoredFile> files = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
    }

    public static final class Zip {
        public String zip, city, stateCode, country;
        public double lat, lng;
    }

    public static final class Cell {
        public int mcc, mnc, lac, cellId;
        public double lat, lon;
    }

    /** A Wi-Fi access point the cell-location service knows, by its BSSID. */
    public static final class WifiPoint {
        public String bssid;
        public double lat, lon;
    }

    public List<Client> clients = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Classification> classifications = new ArrayList<>();
    public List<UsState> states = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<Project> projects = new ArrayList<>();
    public List<Shift> shifts = new ArrayList<>();
    public List<Reason> reasons = new ArrayList<>();
    public List<DayOff> dayOffs = new ArrayList<>();
    public List<Eodr> eodrs = new ArrayList<>();
    public List<Expense> expenses = new ArrayList<>();
    public List<Named> certificateCategories = new ArrayList<>(), certificateVendors = new ArrayList<>();
    public List<Certificate> certificates = new ArrayList<>();
    public List<Ticket> tickets = new ArrayList<>();
    public List<Zip> zips = new ArrayList<>();
    public List<Cell> cells = new ArrayList<>();
    public List<WifiPoint> wifiPoints = new ArrayList<>();
    public Map<String, String> expenseCategories = new LinkedHashMap<>(), paymentMethods = new LinkedHashMap<>();
    public Map<String, String> ticketCategories = new LinkedHashMap<>(), ticketPriorities = new LinkedHashMap<>();
    public Map<String, String> pages = new LinkedHashMap<>();
    /** Seed only: image files drawn at start (name to colour). */
    public Map<String, String> drawnImages = new LinkedHashMap<>();
    public List<String> dashboardImages = new ArrayList<>(), projectImages = new ArrayList<>();
    public double mileageRate;

    /** Live sessions: bearer token to user id. */
    public transient Map<String, Integer> sessions = new ConcurrentHashMap<>();
    /** What the app sent that has no screen of its own: feedback, location logs, inquiries, resets. */
    public transient List<JsonObject> feedback = new ArrayList<>(), appInfo = new ArrayList<>();
    public transient List<JsonObject> inquiries = new ArrayList<>(), passwordResets = new ArrayList<>();
    public transient Path storage;
    public transient long startedAt;
    private transient int nextId = 1000;

    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC);

    static State load(Reader seed, Path storage) throws IOException {
        State s = Json.SEED.fromJson(seed, State.class);
        s.sessions = new ConcurrentHashMap<>();
        s.feedback = new ArrayList<>();
        s.appInfo = new ArrayList<>();
        s.inquiries = new ArrayList<>();
        s.passwordResets = new ArrayList<>();
        s.storage = storage;
        s.startedAt = System.currentTimeMillis();
        s.nextId = 1000;
        s.settle();
        s.drawImages();
        return s;
    }

    /** Turns the seed's offsets into times around the moment of start. */
    private void settle() {
        long now = startedAt;
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone);
        for (Shift s : shifts) {
            LocalDate day = today.plusDays(s.dayOffset);
            if (s.start.startsWith("now")) {
                // A shift running now stays inside today (00:31 to 23:58), where the app's
                // time checks accept it.
                long dayStart = today.atStartOfDay(zone).toInstant().toEpochMilli();
                long from = now + Long.parseLong(s.start.substring(3)) * 60000L;
                s.from = Math.max(dayStart + 31 * 60000L, from / 60000L * 60000L);
                s.to = Math.min(dayStart + (23 * 60 + 58) * 60000L, s.from + (long) (s.hours * 3600000L));
            } else {
                s.from = day.atTime(LocalTime.parse(s.start)).atZone(zone).toInstant().toEpochMilli();
                s.to = s.from + (long) (s.hours * 3600000L);
            }
            s.createdAt = s.from - 7 * 86400000L;
            for (Punch p : s.punches) {
                p.in = s.from + p.inMin * 60000L;
                p.out = p.outMin == null ? null : s.from + p.outMin * 60000L;
            }
        }
        for (Project p : projects) {
            p.createdAt = now - p.ago * 60000L;
        }
        for (DayOff d : dayOffs) {
            Shift shift = d.shiftId == null ? null : shift(d.shiftId);
            d.date = shift != null ? DAY.format(Instant.ofEpochMilli(shift.from)) : today.plusDays(d.dayOffset).toString();
            d.createdAt = now - 3 * 86400000L;
        }
        for (Eodr e : eodrs) {
            Shift shift = shift(e.shiftId);
            e.createdAt = shift.to;
            e.logs.add(shift.to);
        }
        for (Certificate c : certificates) {
            c.receivedDate = today.plusDays(c.receivedDays).toString();
            c.expirationDate = c.expiresDays == null ? null : today.plusDays(c.expiresDays).toString();
        }
        for (Ticket t : tickets) {
            t.createdAt = now - t.ago * 60000L;
            t.updatedAt = t.createdAt;
            for (Comment c : t.comments) {
                c.createdAt = now - c.ago * 60000L;
                t.updatedAt = Math.max(t.updatedAt, c.createdAt);
            }
        }
    }

    private void drawImages() throws IOException {
        for (Map.Entry<String, String> e : drawnImages.entrySet()) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.decode(e.getValue()));
            g.fillRect(0, 0, 64, 64);
            g.setColor(Color.WHITE);
            g.fillOval(16, 16, 32, 32);
            g.dispose();
            ImageIO.write(image, "png", storage.resolve(e.getKey()).toFile());
        }
    }

    public synchronized int newId() {
        return nextId++;
    }

    /** Keeps an uploaded file in the storage folder; it is served back at its path. */
    StoredFile store(Request.Upload upload) {
        StoredFile f = new StoredFile();
        f.id = newId();
        f.name = upload.fileName == null || upload.fileName.isEmpty() ? "file" + f.id : Path.of(upload.fileName).getFileName().toString();
        f.stored = f.id + "-" + f.name.replaceAll("[^A-Za-z0-9._-]", "_");
        f.path = "/storage/" + f.stored;
        f.mime = upload.mime != null && !upload.mime.startsWith("multipart/") ? upload.mime : java.net.URLConnection.guessContentTypeFromName(f.name);
        try {
            Files.write(storage.resolve(f.stored), upload.bytes);
        } catch (IOException e) {
            throw Reply.stop(Reply.error(500, "The file could not be stored."));
        }
        return f;
    }

    List<StoredFile> storeAll(List<Request.Upload> uploads) {
        List<StoredFile> out = new ArrayList<>();
        for (Request.Upload u : uploads) {
            out.add(store(u));
        }
        return out;
    }

    static String ts(long millis) {
        return TS.format(Instant.ofEpochMilli(millis));
    }

    static String day(long millis) {
        return DAY.format(Instant.ofEpochMilli(millis));
    }

    /** A date the app sends: yyyy-MM-dd, MM/dd/yyyy, either with a time, or epoch seconds/millis. */
    static LocalDate date(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String t = text.trim();
        try {
            if (t.matches("\\d{9,}")) {
                long n = Long.parseLong(t);
                return Instant.ofEpochMilli(n > 100000000000L ? n : n * 1000).atZone(ZoneOffset.UTC).toLocalDate();
            }
            if (t.matches("\\d{2}/\\d{2}/\\d{4}.*")) {
                return LocalDate.of(Integer.parseInt(t.substring(6, 10)), Integer.parseInt(t.substring(0, 2)), Integer.parseInt(t.substring(3, 5)));
            }
            return LocalDate.parse(t.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static long startOf(LocalDate date) {
        return date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    /** "HH:mm:ss" of a duration, as the app sums worked hours. */
    static String hms(long millis) {
        long s = millis / 1000;
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    static <T> T first(List<T> list, Predicate<T> test) {
        for (T item : list) {
            if (test.test(item)) {
                return item;
            }
        }
        return null;
    }

    static <T> List<T> all(List<T> list, Predicate<T> test) {
        List<T> out = new ArrayList<>();
        for (T item : list) {
            if (test.test(item)) {
                out.add(item);
            }
        }
        return out;
    }

    public User user(int id) {
        return first(users, u -> u.id == id);
    }

    public User userByEmail(String email) {
        return email == null ? null : first(users, u -> u.email.equalsIgnoreCase(email.trim()));
    }

    public Shift shift(int id) {
        return first(shifts, s -> s.id == id);
    }

    public Project project(int id) {
        return first(projects, p -> p.id == id);
    }

    public Address address(Integer id) {
        return id == null ? null : first(addresses, a -> a.id == id);
    }

    public UsState usState(Integer id) {
        return id == null ? null : first(states, s -> s.id == id);
    }

    /** A state given by id, code or name. */
    UsState usState(String text) {
        if (text == null) {
            return null;
        }
        return first(states, s -> String.valueOf(s.id).equals(text) || s.stateCode.equalsIgnoreCase(text) || s.stateName.equalsIgnoreCase(text));
    }

    public Reason reason(Integer id) {
        return id == null ? null : first(reasons, r -> r.id == id);
    }

    /** The day-off request that covers a shift, if any (not counting rejected ones). */
    public DayOff callOut(Shift shift) {
        return first(dayOffs, d -> d.shiftId != null && d.shiftId == shift.id && !"unapproved".equals(d.status));
    }

    /** PTO days left of a kind: the yearly allowance less the requests not turned down. */
    int ptoLeft(User user, String kind) {
        int used = 0;
        for (DayOff d : dayOffs) {
            Reason r = reason(d.reasonId);
            if (d.userId == user.id && r != null && kind.equals(r.kind) && !"unapproved".equals(d.status)) {
                used++;
            }
        }
        return ("sick".equals(kind) ? user.sickDays : user.vacationDays) - used;
    }

    /** A whole-number path or field value; anything else answers 404 with the message. */
    static int id(String text, String message) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            throw Reply.stop(Reply.notFound(message));
        }
    }

    static <T> T found(T item, String message) {
        if (item == null) {
            throw Reply.stop(Reply.notFound(message));
        }
        return item;
    }
}
