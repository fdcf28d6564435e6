package com.brateren.atlantis.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One API call as the handlers see it: method, path under the API root, path parameters, query,
 * and the body parsed from JSON, form-urlencoded or multipart form data (text fields and uploads).
 * Values are looked up by name across the path, JSON body, form fields and query alike.
 */
final class Request {

    /** One uploaded file part, kept in memory until a handler stores it. */
    static final class Upload {
        final String field, fileName, mime;
        final byte[] bytes;

        Upload(String field, String fileName, String mime, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.mime = mime;
            this.bytes = bytes;
        }
    }

    private static final Pattern INDEXED = Pattern.compile("(.+)\\[(\\d*)]");

    final String method, path;
    final Map<String, String> query;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, List<String>> fields = new LinkedHashMap<>();
    final List<Upload> uploads = new ArrayList<>();
    final String authorization;
    JsonElement json;
    State.User user;
    String token;

    Request(String method, String path, String rawQuery, String authorization, String contentType, byte[] body) {
        this.method = method;
        this.path = path;
        this.authorization = authorization;
        this.query = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : parseForm(rawQuery).entrySet()) {
            query.put(e.getKey(), e.getValue().get(0));
        }
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (body.length == 0) {
            return;
        }
        if (type.startsWith("multipart/")) {
            parseMultipart(contentType, body);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        } else {
            try {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw Reply.stop(Reply.error(400, "The request body is not valid JSON."));
            }
        }
    }

    /** The first value named so, or null; JSON nulls and empty texts count as absent. */
    String str(String name) {
        String v = params.get(name);
        if (v == null && json != null && json.isJsonObject()) {
            JsonElement e = json.getAsJsonObject().get(name);
            if (e != null && e.isJsonPrimitive()) {
                v = e.getAsString();
            }
        }
        if (v == null && fields.containsKey(name)) {
            v = fields.get(name).get(0);
        }
        if (v == null) {
            v = query.get(name);
        }
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    String str(String name, String fallback) {
        String v = str(name);
        return v == null ? fallback : v;
    }

    /** Like str, but a missing value answers 422 with the given message. */
    String need(String name, String message) {
        String v = str(name);
        if (v == null) {
            throw Reply.stop(Reply.fail(message));
        }
        return v;
    }

    /** A whole number, or null when absent or not a number. */
    Integer num(String name) {
        try {
            String v = str(name);
            return v == null ? null : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    boolean has(String name) {
        return str(name) != null || json != null && json.isJsonObject() && json.getAsJsonObject().has(name);
    }

    /** A list sent as a JSON array, as fields name[0], name[1]... (in index order) or as name[]. */
    List<String> list(String name) {
        List<String> out = new ArrayList<>();
        if (json != null && json.isJsonObject() && json.getAsJsonObject().get(name) instanceof JsonArray) {
            for (JsonElement e : json.getAsJsonObject().getAsJsonArray(name)) {
                if (e.isJsonPrimitive()) {
                    out.add(e.getAsString());
                }
            }
            return out;
        }
        TreeMap<Integer, String> indexed = new TreeMap<>();
        for (Map.Entry<String, List<String>> e : fields.entrySet()) {
            Matcher m = INDEXED.matcher(e.getKey());
            if (m.matches() && m.group(1).equals(name)) {
                for (String v : e.getValue()) {
                    indexed.put(m.group(2).isEmpty() ? 100000 + indexed.size() : Integer.parseInt(m.group(2)), v);
                }
            }
        }
        out.addAll(indexed.values());
        return out;
    }

    JsonObject body() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    List<Upload> uploads(String field) {
        List<Upload> out = new ArrayList<>();
        for (Upload u : uploads) {
            if (field == null || u.field.equals(field) || u.field.startsWith(field + "[")) {
                out.add(u);
            }
        }
        return out;
    }

    static Map<String, List<String>> parseForm(String text) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return out;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return out;
    }

    /** RFC 7578 form data: parts split at the boundary, each with its own headers. */
    private void parseMultipart(String contentType, byte[] body) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) {
            throw Reply.stop(Reply.error(400, "The multipart body has no boundary."));
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            Matcher type = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(headers);
            String mime = type.find() ? type.group(1) : null;
            if (fileName != null) {
                uploads.add(new Upload(name, fileName, mime, content));
            } else if (name != null) {
                fields.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String param) {
        Matcher m = Pattern.compile("(?i)[; ]" + param + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
