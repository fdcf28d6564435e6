package com.brateren.atlantis.server;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Maps a method and a path as RestInterface writes it ("shift/detail/{shiftId}--") to its handler,
 * filling the path parameters, and checks the bearer token of the calls that need one.
 */
final class Router {

    enum Auth { NONE, OPTIONAL, REQUIRED }

    interface Handler {
        Reply handle(Request request);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Auth auth;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Auth auth, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final State state;

    Router(State state) {
        this.state = state;
    }

    /** A call that needs the token login issued. */
    void add(String method, String path, Handler handler) {
        add(method, path, Auth.REQUIRED, handler);
    }

    void add(String method, String path, Auth auth, Handler handler) {
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+?)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, auth, handler));
    }

    Reply dispatch(Request request) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(request.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(request.method)) {
                continue;
            }
            for (int i = 0; i < route.names.size(); i++) {
                request.params.put(route.names.get(i), m.group(i + 1));
            }
            if (route.auth != Auth.NONE && !authenticate(request) && route.auth == Auth.REQUIRED) {
                return Reply.error(401, "Unauthenticated.");
            }
            try {
                return route.handler.handle(request);
            } catch (Reply.Failure failure) {
                return failure.reply;
            }
        }
        return pathKnown ? Reply.error(405, "Method not allowed.") : Reply.notFound("Not found.");
    }

    /** True when the Authorization header is "Bearer <token>" of a live session. */
    private boolean authenticate(Request request) {
        String header = request.authorization;
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return false;
        }
        String token = header.substring(7).trim();
        Integer userId = state.sessions.get(token);
        State.User user = userId == null ? null : state.user(userId);
        if (user == null) {
            return false;
        }
        request.user = user;
        request.token = token;
        return true;
    }
}
