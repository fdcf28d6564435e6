/*
 * Checks that ErrorUtils.parseError takes the message either from a nested status object or from a
 * top-level message field, and falls back to DEFAULT_MESSAGE for a non-JSON body. The test
 * registers itself on the default EventBus to confirm that none of these errors posts an
 * InvalidUserEvent.
 */
package com.brateren.atlantis.webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brateren.atlantis.UI.Event.InvalidUserEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class ErrorUtilsTest {

    /**
     * Set by onInvalidUser; it stays null unless an InvalidUserEvent is posted while registered.
     */
    private InvalidUserEvent received;

    @Subscribe
    public void onInvalidUser(InvalidUserEvent event) {
        received = event;
    }

    @Before
    public void register() {
        // Registration is what lets the @Subscribe method receive events; it is undone after each
        // test.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private static Response<Object> error(int code, String body) {
        return Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body));
    }

    @Test
    public void readsTheMessageOfTheErrorBodyInEitherShape() {
        assertEquals("Invalid email or password",
                ErrorUtils.parseError(error(422, "{\"status\":{\"response\":\"error\",\"message\":\"Invalid email or password\"}}")));
        assertEquals("Not found", ErrorUtils.parseError(error(404, "{\"message\":\"Not found\"}")));
        assertEquals(ErrorUtils.DEFAULT_MESSAGE, ErrorUtils.parseError(error(500, "<html>oops</html>")));
        // Neither 422 nor 404, nor the 500, posted an InvalidUserEvent.
        assertNull(received);
    }
}
