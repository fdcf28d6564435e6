package com.brateren.atlantis.webapi;

import com.brateren.atlantis.UI.Event.InvalidUserEvent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Reads the message of a non-2xx reply from its error body ({"status":{"response":"error","message":"…"}}
 * or {"message":"…"}). A 401 means the session's token is no longer valid: it posts InvalidUserEvent,
 * which BaseActivity turns into the session-expired alert.
 */
public class ErrorUtils {

    public static final String DEFAULT_MESSAGE = "Something went wrong. Please try again";

    public static String parseError(Response<?> response) {
        if (response.code() == 401) {
            EventBus.getDefault().post(new InvalidUserEvent());
        }
        try {
            JsonObject body = JsonParser.parseString(response.errorBody().string()).getAsJsonObject();
            JsonElement status = body.get("status");
            if (status != null && status.isJsonObject() && status.getAsJsonObject().has("message")) {
                return status.getAsJsonObject().get("message").getAsString();
            }
            if (body.has("message")) {
                return body.get("message").getAsString();
            }
        } catch (Exception e) {
            // not JSON, or no body: the default message below
        }
        return DEFAULT_MESSAGE;
    }
}
