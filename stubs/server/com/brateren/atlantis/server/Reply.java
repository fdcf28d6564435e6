package com.brateren.atlantis.server;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;

/**
 * One HTTP answer: status code, content type and body. Errors carry the app's error body
 * {"status":{"response":"error","message":...}}, which ErrorUtils.parseError reads.
 */
final class Reply {

    final int code;
    final String type;
    final byte[] body;

    Reply(int code, String type, byte[] body) {
        this.code = code;
        this.type = type;
        this.body = body;
    }

    static Reply json(int code, JsonElement json) {
        return new Reply(code, "application/json; charset=utf-8", Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static Reply ok(String message, Object data) {
        return json(200, Json.ok(message, data));
    }

    /** 422: the request was understood but breaks a rule; the message is shown to the user. */
    static Reply fail(String message) {
        return error(422, message);
    }

    static Reply notFound(String message) {
        return error(404, message);
    }

    static Reply error(int code, String message) {
        return json(code, Json.error(message));
    }

    static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Thrown by handlers to answer at once with an error. */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final transient Reply reply;

        Failure(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    static Failure stop(Reply reply) {
        return new Failure(reply);
    }
}
