package com.brateren.atlantis.server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The outside services the app reaches through the same setting: the map geocoder (a zip code or
 * address text to coordinates, from the seed's zip table) and the cell-location service (a cell
 * tower or a Wi-Fi access point to coordinates, from the seed's tables).
 */
final class GeoApi {

    private final State state;

    GeoApi(State state) {
        this.state = state;
    }

    void routes(Router r) {
        r.add("GET", "maps/api/geocode/json", Router.Auth.NONE, this::geocode);
        for (String prefix : new String[]{"", "cell-location/"}) {
            r.add("GET", prefix + "cell", Router.Auth.NONE, this::cell);
            r.add("GET", prefix + "wifi", Router.Auth.NONE, this::wifi);
            r.add("POST", prefix + "process.php", Router.Auth.NONE, req -> {
                JsonObject entry = req.body().deepCopy();
                entry.addProperty("source", "process.php");
                state.appInfo.add(entry);
                return Reply.json(200, Json.obj("status", Json.status("success", "Network info received")));
            });
        }
    }

    /** Geocoding-style reply: results with geometry.location, or ZERO_RESULTS. */
    private Reply geocode(Request req) {
        String address = req.str("address", "").toLowerCase();
        State.Zip match = State.first(state.zips, z -> address.equals(z.zip) || address.contains(z.zip)
                || address.contains(z.city.toLowerCase()) && address.contains(z.stateCode.toLowerCase()));
        if (match == null) {
            return Reply.json(200, Json.obj("results", List.of(), "status", "ZERO_RESULTS"));
        }
        JsonObject location = Json.obj("lat", match.lat, "lng", match.lng);
        return Reply.json(200, Json.obj("results", List.of(Json.obj("formatted_address", match.city + ", " + match.stateCode + " " + match.zip
                + ", " + match.country, "geometry", Json.obj("location", location))), "status", "OK"));
    }

    /** The tower named by mcc, mnc, lac and cellid; unknown towers answer 404. */
    private Reply cell(Request req) {
        State.Cell c = State.first(state.cells, x -> String.valueOf(x.mcc).equals(req.str("mcc")) && String.valueOf(x.mnc).equals(req.str("mnc"))
                && String.valueOf(x.lac).equals(req.str("lac")) && String.valueOf(x.cellId).equals(req.str("cellid")));
        return c == null ? notFound() : Reply.json(200, Json.obj("lat", c.lat, "lon", c.lon, "accuracy", 1000));
    }

    /** The access point named by bssid (or mac); unknown ones answer 404. */
    private Reply wifi(Request req) {
        String bssid = req.str("bssid", req.str("mac", ""));
        State.WifiPoint w = State.first(state.wifiPoints, x -> x.bssid.equalsIgnoreCase(bssid));
        return w == null ? notFound() : Reply.json(200, Json.obj("lat", w.lat, "lon", w.lon, "accuracy", 50));
    }

    private static Reply notFound() {
        return Reply.json(404, Json.obj("error", "No matches found"));
    }
}
