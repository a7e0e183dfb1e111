// Stand-in for the game's server: one loopback HTTP server for the app's Retrofit APIs (game, classic
// mode, DSP login, fan and guest), answering from an in-memory world seeded from seed.json.
package fantasyserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import fantasyserver.JsonStore.HttpError;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    private static final long ACCESS_SECONDS = 3600;
    private static final long REFRESH_SECONDS = 7776000;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

    private record Token(String uid, long expiresOn, boolean refresh) {}

    private record Req(String method, String path, String rawQuery, Map<String, String> query, byte[] body, String uid) {
        JsonElement json() {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            return s.isEmpty() ? null : JsonParser.parseString(s);
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final JsonStore store;
    private final JsonArray users;
    private final JsonObject settings;
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private Matcher m;

    private StandInServer(HttpServer http, JsonObject seed) {
        this.http = http;
        this.users = seed.getAsJsonArray("users");
        this.settings = seed.getAsJsonObject("settings");
        this.store = new JsonStore(seed.getAsJsonObject("data"), seed.getAsJsonObject("userScoped"));
    }

    public static StandInServer start(int port, Path seedFileOrNull) throws IOException {
        String text;
        if (seedFileOrNull != null) {
            text = Files.readString(seedFileOrNull);
        } else {
            try (InputStream in = StandInServer.class.getResourceAsStream("/fantasyserver/seed.json")) {
                if (in == null) throw new IOException("seed.json not found on the class path");
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer server = new StandInServer(http, JsonParser.parseString(text).getAsJsonObject());
        http.createContext("/", server::handle);
        http.setExecutor(server.pool);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer server = start(port, args.length > 1 ? Path.of(args[1]) : null);
        System.out.println(server.baseUrl());
    }

    // ---- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String path = ex.getRequestURI().getRawPath();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            synchronized (this) {
                Req r = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), query, body, userOf(auth));
                byte[] image = r.method.equals("GET") && path.startsWith("/avatars/") ? avatars.get(path.substring(9)) : null;
                if (image != null) {
                    type = "image/png";
                    out = image;
                } else {
                    JsonElement reply = route(r);
                    if (reply == null) throw new HttpError(404, "not found: " + path);
                    out = reply.toString().getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (HttpError e) {
            status = e.status;
            out = error(e.getMessage(), e.code);
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            status = 400;
            out = error("bad request: " + e.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            out = error(String.valueOf(e), null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] error(String message, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        if (code != null) o.addProperty("errorCode", code);
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private boolean is(Req r, String method, String regex) {
        m = Pattern.compile(regex).matcher(r.path);
        return r.method.equals(method) && m.matches();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(long secondsFromNow) {
        return OffsetDateTime.now(ZoneOffset.UTC).plusSeconds(secondsFromNow).withNano(0).format(TIME);
    }

    /** Starting balance of a classic-mode team. */
    private static final long CLASSIC_BUDGET = 100_000_000L;

    private static JsonArray ints(int... values) {
        JsonArray a = new JsonArray();
        for (int v : values) a.add(v);
        return a;
    }

    private static JsonObject ok() {
        return new JsonObject();
    }

    private static String str(JsonElement o, String field) {
        JsonElement e = o instanceof JsonObject j ? j.get(field) : null;
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- tokens and users

    private String userOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        Token t = tokens.get(authorization.substring(7).trim());
        return t == null || t.refresh || t.expiresOn <= now() ? null : t.uid;
    }

    private static String uid(Req r) {
        if (r.uid == null) throw new HttpError(401, "sign-in required");
        return r.uid;
    }

    private JsonObject userByEmail(String email) {
        for (JsonElement u : users) {
            if (email != null && email.equalsIgnoreCase(str(u, "email"))) return u.getAsJsonObject();
        }
        return null;
    }

    private JsonObject userById(String id) {
        for (JsonElement u : users) {
            if (id != null && id.equals(str(u, "id"))) return u.getAsJsonObject();
        }
        return null;
    }

    private JsonObject issue(String uid) {
        // Shaped as the app reads an access token (header.payload.signature, Base64URL, "sub" = user id); unsigned.
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        String access = b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"sub\":\"" + uid + "\",\"jti\":\"" + UUID.randomUUID() + "\"}").getBytes(StandardCharsets.UTF_8)) + ".";
        String refresh = UUID.randomUUID().toString();
        tokens.put(access, new Token(uid, now() + ACCESS_SECONDS, false));
        tokens.put(refresh, new Token(uid, now() + REFRESH_SECONDS, true));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("id_token", access);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", ACCESS_SECONDS);
        o.addProperty("expires_on", now() + ACCESS_SECONDS);
        o.addProperty("refresh_token", refresh);
        o.addProperty("refresh_token_expires_in", REFRESH_SECONDS);
        o.addProperty("refresh_token_expires_on", now() + REFRESH_SECONDS);
        return o;
    }

    /** The OAuth token endpoint: password, refresh_token and authorization_code grants. */
    private JsonElement token(Req r) {
        Map<String, String> f = form(new String(r.body, StandardCharsets.UTF_8));
        String grant = String.valueOf(f.get("grant_type"));
        JsonObject user = null;
        switch (grant) {
            case "password" -> {
                user = userByEmail(f.get("username"));
                if (user != null && !String.valueOf(f.get("password")).equals(str(user, "password"))) user = null;
            }
            case "refresh_token" -> {
                Token t = tokens.get(String.valueOf(f.get("refresh_token")));
                if (t != null && t.refresh && t.expiresOn > now()) {
                    user = userById(t.uid);
                    tokens.remove(f.get("refresh_token"));
                }
            }
            case "authorization_code" -> {
                for (JsonElement u : users) {
                    if (f.get("code") != null && f.get("code").equals(str(u, "authCode"))) user = u.getAsJsonObject();
                }
            }
            default -> throw new HttpError(400, "unsupported_grant_type");
        }
        if (user == null) throw new HttpError(400, "invalid_grant");
        return issue(str(user, "id"));
    }

    private JsonObject profile(String uid) {
        return store.object("/api/v1/fan/me", uid);
    }

    /** The user whose DSP profile has this alias, or null. */
    private String aliasOwner(String alias) {
        for (JsonElement u : users) {
            String id = str(u, "id");
            JsonElement p = store.get("/api/v1/fan/me", id);
            if (alias != null && alias.equalsIgnoreCase(str(p, "Alias"))) return id;
        }
        return null;
    }

    // ---- routing

    private JsonElement route(Req r) {
        // DSP login
        if (is(r, "POST", "/[^/]+/oauth2/v2\\.0/token")) return token(r);
        if (is(r, "GET", "/[^/]+/oauth2/v2\\.0/logout")) return ok();
        if (is(r, "GET", "/dsp/v3/token")) {
            String guest = UUID.randomUUID().toString();
            tokens.put(guest, new Token(null, now() + ACCESS_SECONDS, false));
            JsonObject o = new JsonObject();
            o.addProperty("token_type", "Bearer");
            o.addProperty("expires_in", ACCESS_SECONDS);
            o.addProperty("ext_expires_in", ACCESS_SECONDS);
            o.addProperty("expires_on", now() + ACCESS_SECONDS);
            o.addProperty("not_before", now());
            o.addProperty("resource", "guest");
            o.addProperty("access_token", guest);
            return o;
        }
        if (is(r, "GET", "/api/v3/time")) {
            JsonObject o = new JsonObject();
            o.addProperty("dateTime", time(0));
            return o;
        }

        // DSP accounts
        if (is(r, "POST", "/api/v2/fan/me")) {
            JsonElement b = r.json();
            String email = str(b, "ContactEmail");
            if (email == null || str(b, "Password") == null) throw new HttpError(400, "e-mail and password required");
            if (userByEmail(email) != null) throw new HttpError(409, "already registered");
            String id = "u" + store.newId();
            JsonObject u = new JsonObject();
            u.addProperty("id", id);
            u.addProperty("email", email);
            u.addProperty("password", str(b, "Password"));
            users.add(u);
            JsonObject p = profile(id);
            p.addProperty("IdUser", id);
            p.addProperty("ContactEmail", email);
            p.addProperty("Language", str(b, "Language"));
            p.addProperty("HasAvatar", false);
            p.add("ExtendedProperties", new JsonArray());
            return ok();
        }
        if (is(r, "POST", "/api/v2/fan/me/passreset")) {
            JsonElement b = r.json();
            if (b instanceof JsonObject o) {
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    if (e.getValue().isJsonPrimitive() && userByEmail(e.getValue().getAsString()) != null) return ok();
                }
            }
            throw new HttpError(404, "unknown e-mail");
        }
        if (is(r, "GET", "/api/v1/fan/CheckAlias")) {
            String alias = r.query.get("alias");
            if (alias == null) throw new HttpError(400, "alias required");
            String owner = aliasOwner(URLDecoder.decode(alias, StandardCharsets.UTF_8));
            return new JsonPrimitive(owner == null || owner.equals(r.uid));
        }
        if (is(r, "PUT", "/api/v1/fan/me/updatealias")) {
            String alias = str(r.json(), "Alias");
            String owner = aliasOwner(alias);
            if (alias == null || alias.isBlank() || (owner != null && !owner.equals(uid(r)))) throw new HttpError(400, "alias not available");
            profile(uid(r)).addProperty("Alias", alias);
            return ok();
        }
        if (is(r, "PUT", "/api/v1/fan/me/Avatar")) {
            String file = uid(r) + ".png";
            avatars.put(file, r.body);
            JsonObject p = profile(r.uid);
            p.addProperty("HasAvatar", true);
            p.addProperty("AvatarUrl", baseUrl() + "avatars/" + file + "?v=" + store.newId());
            return ok();
        }
        if (is(r, "PUT", "/api/v1/fan/me/anonymize")) {
            String id = uid(r);
            users.remove(userById(id));
            store.data.keySet().removeIf(k -> k.startsWith("@" + id + "/"));
            tokens.values().removeIf(t -> id.equals(t.uid));
            return ok();
        }

        // DSP legal conditions and consents
        if (is(r, "GET", "/api/v1/fan/me/policies")) {
            String client = String.valueOf(r.query.get("clientId"));
            JsonElement accepted = store.object("/api/v1/fan/me/policies", uid(r)).get(client);
            String version = accepted == null ? null : str(accepted, "MajorVersionAccepted") + "." + str(accepted, "MinorVersionAccepted");
            JsonElement latest = store.get("/api/v2/policies/" + client, r.uid);
            if (latest == null) latest = store.get("/api/v1/resources/" + client, r.uid);
            String latestVersion = latest == null ? null : str(latest, "Major") + "." + str(latest, "Minor");
            JsonObject o = new JsonObject();
            o.addProperty("VersionAccepted", version);
            o.addProperty("IsActualVersion", version != null && (latestVersion == null || latestVersion.equals(version)));
            return o;
        }
        if (is(r, "POST", "/api/v1/fan/me/policies")) {
            JsonObject b = r.json().getAsJsonObject().deepCopy();
            b.addProperty("PolicyName", r.query.get("policyName"));
            store.object("/api/v1/fan/me/policies", uid(r)).add(String.valueOf(r.query.get("clientId")), b);
            return ok();
        }
        if (is(r, "GET", "/api/v1/consents")) return byClient(store.list("/api/v1/consents", r.uid), r.query.get("clientId"), true);
        if (is(r, "GET", "/api/v1/fan/me/consents")) return byClient(store.list(r.path, uid(r)), r.query.get("clientId"), false);
        if (is(r, "POST", "/api/v1/fan/me/consents")) {
            JsonArray mine = store.list(r.path, uid(r));
            JsonArray all = store.list("/api/v1/consents", r.uid);
            for (JsonElement status : r.json().getAsJsonArray()) {
                String id = str(status, "idConsent");
                int at = id == null ? -1 : JsonStore.indexOf(all, id);
                if (at < 0) throw new HttpError(400, "unknown consent " + id);
                JsonObject c = all.get(at).deepCopy().getAsJsonObject();
                c.addProperty("Consent", "true".equals(str(status, "Consent")));
                c.addProperty("LastModificationDate", time(0));
                int old = JsonStore.indexOf(mine, id);
                if (old < 0) mine.add(c); else mine.set(old, c);
            }
            return ok();
        }

        // DSP guests
        if (is(r, "POST", "/api/v2/guests")) {
            String id = r.query.get("idGuest");
            if (id == null || id.isEmpty()) id = UUID.randomUUID().toString();
            JsonElement b = r.json();
            JsonObject guest = store.object("/api/v1/guests/" + id, r.uid);
            JsonElement data = b instanceof JsonObject o ? o.get("Guest") : null;
            if (data instanceof JsonObject d) JsonStore.merge(guest, d);
            if (b instanceof JsonObject o && o.has("Consents")) guest.add("Consents", o.get("Consents"));
            guest.addProperty("IdGuest", id);
            if (!guest.has("ConvertedToFan")) guest.addProperty("ConvertedToFan", false);
            return new JsonPrimitive(id);
        }
        if (is(r, "PUT", "/api/v1/fan/me/ConvertGuest")) {
            JsonElement guest = store.get("/api/v1/guests/" + r.query.get("idGuest"), uid(r));
            if (!(guest instanceof JsonObject g)) throw new HttpError(404, "unknown guest");
            g.addProperty("ConvertedToFan", true);
            g.addProperty("ConvertedToFanDate", time(0));
            g.addProperty("Email", str(userById(r.uid), "email"));
            return ok();
        }
        if (is(r, "POST", "/api/v1/fan/me/Preferences/Teams/All/(\\w+)")) {
            JsonArray clubs = new JsonArray();
            JsonElement master = store.get("/api/v3/teams-master/teams", r.uid);
            for (JsonElement req : r.json().getAsJsonArray()) {
                JsonObject c = new JsonObject();
                String team = str(req, "TeamId");
                c.addProperty("TeamId", team);
                if (master instanceof JsonArray a) {
                    for (JsonElement club : a) if (team != null && team.equals(str(club, "dspId"))) c.addProperty("TeamName", str(club, "name"));
                }
                c.addProperty("Order", str(req, "Order") == null ? null : Integer.valueOf(str(req, "Order")));
                c.addProperty("Sport", m.group(1));
                clubs.add(c);
            }
            store.locate("/api/v1/fan/me/Preferences/Teams", uid(r), true).set(clubs);
            return ok();
        }

        // Game user
        if (is(r, "POST", "/api/v3/user/prepare")) {
            JsonObject fantasy = store.object("/api/v3/user/me", uid(r));
            if (!fantasy.has("id")) {
                JsonObject p = profile(r.uid);
                fantasy.addProperty("id", r.uid);
                fantasy.addProperty("managerName", str(p, "Alias"));
                fantasy.addProperty("avatar", str(p, "AvatarUrl"));
            }
            return ok();
        }
        if (is(r, "PUT", "/api/v3/user/region/(\\d+)") || is(r, "POST", "/api/v3/user/region-by-country")) {
            JsonArray regions = store.list("/api/v3/regions", r.uid);
            JsonElement region = null;
            if (m.groupCount() == 1) {
                int at = JsonStore.indexOf(regions, m.group(1));
                region = at < 0 ? null : regions.get(at);
            } else {
                String body = r.json().toString();
                for (JsonElement g : regions) {
                    JsonElement cs = g.getAsJsonObject().get("countries");
                    if (cs instanceof JsonArray a) for (JsonElement c : a) for (Map.Entry<String, JsonElement> f : c.getAsJsonObject().entrySet()) {
                        if (region == null && body.contains("\"" + f.getValue().getAsString() + "\"")) region = g;
                    }
                }
            }
            if (region == null) throw new HttpError(400, "invalid region", "0100.03.05");
            JsonElement fantasy = store.get("/api/v3/user/me", uid(r));
            if (!(fantasy instanceof JsonObject f)) throw new HttpError(404, "user not prepared");
            f.add("region", region.deepCopy());
            return ok();
        }

        // Leagues
        if (is(r, "POST", "/api/v4/leagues")) {
            JsonObject league = r.json().getAsJsonObject().deepCopy();
            // the league type named by the request's "sponsor" id, as the server returns it
            for (JsonElement type : store.list("/api/v4/leagues-types", r.uid))
                if (java.util.Objects.equals(str(type, "id"), str(league, "sponsor"))) league.add("type", type.deepCopy());
            league.addProperty("id", store.newId());
            league.addProperty("token", UUID.randomUUID().toString().substring(0, 8).toUpperCase());
            league.addProperty("managersNumber", 0);
            return join(uid(r), league, true);
        }
        if (is(r, "PUT", "/api/v4/leagues/([^/]+)/users/me")) return join(uid(r), anyLeague(m.group(1)), false);
        if (is(r, "GET", "/api/v4/league-type/token/([^/]+)")) return anyLeague(m.group(1)).get("type");
        if (is(r, "POST", "/api/v4/leagues-public/([^/]+)/me")) {
            JsonElement league = store.get("/api/v4/leagues-public/" + m.group(1), uid(r));
            if (!(league instanceof JsonObject l)) throw new HttpError(404, "no public league for sponsor");
            int mine = JsonStore.indexOf(store.list("/api/v4/leagues", r.uid), str(l, "id"));
            return mine >= 0 ? store.list("/api/v4/leagues", r.uid).get(mine) : join(r.uid, l, false);
        }
        if (is(r, "DELETE", "/api/v\\d+/leagues/([^/]+)/me")) {
            if (store.delete("/api/v4/leagues/" + m.group(1), uid(r)) == null) throw new HttpError(404, "not in league");
            JsonElement teams = store.get("/api/v4/leagues/" + m.group(1) + "/teams", r.uid);
            if (teams instanceof JsonArray a) a.asList().removeIf(t -> r.uid.equals(str(t.getAsJsonObject().get("manager"), "id")));
            return ok();
        }
        if (is(r, "POST", "/api/v\\d+/leagues/([^/]+)/duplicate")) {
            JsonElement old = store.get("/api/v4/leagues/" + m.group(1), uid(r));
            if (!(old instanceof JsonObject o)) throw new HttpError(404, "not in league");
            JsonObject copy = o.deepCopy();
            copy.remove("team");
            copy.addProperty("id", store.newId());
            copy.addProperty("token", UUID.randomUUID().toString().substring(0, 8).toUpperCase());
            copy.addProperty("isSecondRound", true);
            copy.addProperty("managersNumber", 0);
            o.addProperty("isDuplicated", true);
            join(r.uid, copy, true);
            return new JsonPrimitive(true);
        }
        if (is(r, "POST", "/api/v4/leagues/([^/]+)/(keep|archive)")) {
            JsonElement old = store.delete("/api/v4/leagues/last-season/" + m.group(1), uid(r));
            if (!(old instanceof JsonObject o)) throw new HttpError(404, "no such last-season league");
            if (m.group(2).equals("keep")) {
                JsonElement b = r.json();
                if (b instanceof JsonObject bo) JsonStore.merge(o, bo);
                store.list("/api/v4/leagues", r.uid).add(o);
            }
            return ok();
        }

        // Market: putting a player of my team on sale
        if (is(r, "POST", "/api/v\\d+/league/([^/]+)/market/sell")) {
            String league = m.group(1);
            JsonElement b = r.json();
            JsonObject team = myTeam(league, uid(r));
            JsonElement player = null;
            JsonElement players = team.get("players");
            if (players instanceof JsonArray a) for (JsonElement p : a) {
                String id = str(b, "playerId");
                if (id != null && (id.equals(str(p, "playerTeamId")) || id.equals(str(p.getAsJsonObject().get("torreMex"), "id")))) player = p;
            }
            if (player == null) throw new HttpError(400, "player is not in your team", "030.01.26");
            JsonObject sale = new JsonObject();
            sale.addProperty("id", store.newId());
            sale.addProperty("discr", "marketPlayerTeam");
            sale.add("torreMex", player.getAsJsonObject().get("torreMex"));
            sale.add("playerTeam", player);
            sale.add("salePrice", b.getAsJsonObject().get("salePrice"));
            sale.addProperty("numberOfBids", 0);
            sale.addProperty("numberOfOffers", 0);
            sale.addProperty("expirationDate", time(86400));
            JsonObject seller = new JsonObject();
            seller.add("id", team.get("id"));
            seller.add("manager", team.get("manager"));
            sale.add("sellerTeam", seller);
            store.list("/api/v3/league/" + league + "/market", r.uid).add(sale);
            return sale;
        }
        // Lineup: the saved lineup is built from the player team ids sent and the team's players
        if (is(r, "PUT", "/api/v\\d+/teams/([^/]+)/lineup")) {
            JsonElement team = store.get("/api/v3/teams/" + m.group(1), uid(r));
            JsonObject b = r.json().getAsJsonObject();
            JsonObject formation = new JsonObject();
            for (String line : new String[]{"goalkeeper", "defender", "midfield", "striker"}) {
                JsonArray out = new JsonArray();
                JsonElement ids = b.get(line);
                JsonArray idList = ids instanceof JsonArray a ? a : new JsonArray();
                if (ids != null && ids.isJsonPrimitive()) idList.add(ids);
                for (JsonElement id : idList) {
                    JsonObject slot = new JsonObject();
                    slot.add("playerTeamId", id);
                    if (team instanceof JsonObject t && t.get("players") instanceof JsonArray players)
                        for (JsonElement p : players) if (id.getAsString().equals(str(p, "playerTeamId"))) slot = p.getAsJsonObject();
                    out.add(slot);
                }
                formation.add(line, out);
            }
            formation.add("tacticalFormation", b.get("tactical_formation"));
            formation.add("captain", b.get("captain"));
            JsonObject lineup = new JsonObject();
            lineup.addProperty("id", "L" + m.group(1));
            lineup.add("formation", formation);
            lineup.addProperty("updatedAt", time(0));
            store.write("PUT", "/api/v3/teams/" + m.group(1) + "/lineup", r.uid, lineup);
            return lineup;
        }
        if (is(r, "POST", "/api/v\\d+/teams/[^/]+/favourite-players")) {
            JsonArray list = store.list(r.path, r.uid);
            String player = str(r.json(), "player");
            list.asList().removeIf(e -> e.getAsString().equals(player));
            if ("true".equals(str(r.json(), "favourite"))) list.add(player);
            return ok();
        }

        // Reports on a league team, kept under its /report: a report needs a message; the admin resolves it for or against
        if (is(r, "POST", "/api/v\\d+/teams/([^/]+)/report/(new|resolve)")) {
            String msg = str(r.json(), "msg");
            boolean resolve = m.group(2).equals("resolve");
            if (!resolve && (msg == null || msg.isBlank())) throw new HttpError(400, "a report needs a message");
            JsonObject report = new JsonObject();
            report.addProperty("id", "report-" + m.group(1));
            report.addProperty("msg", msg);
            report.addProperty("status", resolve ? str(r.json(), "side") : "pending");
            JsonObject reported = new JsonObject();
            reported.addProperty("id", m.group(1));
            report.add("reported", reported);
            store.list("/api/v3/teams/" + m.group(1) + "/report", r.uid).add(report);
            return report;
        }

        // Market: a bid must reach the sale price; a direct offer joins the offers for that player team
        if (is(r, "POST", "/api/v\\d+/league/([^/]+)/market/(\\d+)/bid")) {
            JsonElement sale = store.get("/api/v3/league/" + m.group(1) + "/market/" + m.group(2), uid(r));
            if (!(sale instanceof JsonObject s)) throw new HttpError(404, "player is no longer on the market", "030.01.08");
            JsonElement money = r.json().getAsJsonObject().get("money");
            if (money == null || money.isJsonNull() || money.getAsLong() < s.get("salePrice").getAsLong()) {
                throw new HttpError(400, "the bid is below the sale price", "030.01.01");
            }
            JsonObject bid = pending(money);
            s.add("bid", bid);
            s.addProperty("numberOfBids", 1);
            return bid;
        }
        if (is(r, "POST", "/api/v\\d+/league/([^/]+)/market/(\\d+)/offer")) {
            JsonElement sale = store.get("/api/v3/league/" + m.group(1) + "/market/" + m.group(2), uid(r));
            if (!(sale instanceof JsonObject s)) throw new HttpError(404, "player is no longer on the market", "030.01.08");
            JsonObject offer = offer(r.json().getAsJsonObject().get("money"));
            s.add("offer", offer);
            s.addProperty("numberOfOffers", 1);
            return offer;
        }
        // A loan offer joins the league's loans and shows on the player's listing (one object: edits show on both)
        if (is(r, "POST", "/api/v\\d+/league/([^/]+)/loan")) {
            JsonObject b = r.json().getAsJsonObject(), offer = offer(b.get("money"));
            store.list("/api/v4/league/" + m.group(1) + "/loan", uid(r)).add(offer);
            for (JsonElement sale : store.list("/api/v3/league/" + m.group(1) + "/market", r.uid)) {
                if (sale.getAsJsonObject().get("playerTeam") instanceof JsonObject t && str(b, "playerTeamId").equals(str(t, "playerTeamId"))) sale.getAsJsonObject().add("loanOffer", offer);
            }
            return offer;
        }
        if (is(r, "DELETE", "/api/v\\d+/league/([^/]+)/loan/([^/]+)/cancel")) {
            JsonElement offer = store.delete("/api/v4/league/" + m.group(1) + "/loan/" + m.group(2), uid(r));
            for (JsonElement sale : store.list("/api/v3/league/" + m.group(1) + "/market", r.uid)) {
                if (offer != null && offer.equals(sale.getAsJsonObject().get("loanOffer"))) sale.getAsJsonObject().remove("loanOffer");
            }
            return offer;
        }
        if (is(r, "POST", "/api/v\\d+/league/([^/]+)/market/immediate-sale")) {
            JsonObject team = myTeam(m.group(1), uid(r));
            String id = str(r.json(), "playerId");
            for (JsonElement p : team.getAsJsonArray("players")) {
                if (id == null || !id.equals(str(p, "playerTeamId"))) continue;
                team.getAsJsonArray("players").remove(p);
                JsonElement value = p.getAsJsonObject().getAsJsonObject("torreMex").get("marketValue");
                team.addProperty("teamMoney", team.get("teamMoney").getAsLong() + value.getAsLong());
                JsonObject sold = new JsonObject();
                sold.addProperty("id", store.newId());
                sold.addProperty("discr", "marketPlayerTeam");
                sold.add("torreMex", p.getAsJsonObject().get("torreMex"));
                sold.add("playerTeam", p);
                sold.add("salePrice", value);
                sold.addProperty("status", "sold");
                return sold;
            }
            throw new HttpError(400, "player is not in your team", "030.01.26");
        }
        if (is(r, "POST", "/api/v\\d+/league/([^/]+)/market/direct-offer")) {
            JsonObject b = r.json().getAsJsonObject();
            JsonObject offer = offer(b.get("money"));
            offer.add("buyerTeam", myTeam(m.group(1), uid(r)).deepCopy());
            offer.getAsJsonObject("buyerTeam").remove("players");
            offer.addProperty("isBarter", b.has("barterPlayerTeam") && !b.get("barterPlayerTeam").isJsonNull());
            store.list("/api/v4/league/" + m.group(1) + "/playerTeam/" + str(b, "playerId") + "/offer", r.uid).add(offer);
            return offer;
        }
        if (is(r, r.method, "/api/v\\d+/league/[^/]+/.*(offer|loan)/([^/]+)/(accept|reject)") && !r.method.equals("GET")) {
            JsonObject offer = offerById(m.group(2));
            if (offer == null) throw new HttpError(404, "no such offer", "030.01.50");
            offer.addProperty("status", m.group(3).equals("accept") ? "accepted" : "rejected");
            return offer;
        }
        if (is(r, "POST", "/api/v\\d+/league/([^/]+)/playerTeam/([^/]+)/reject-all-offers")) {
            for (String kind : new String[] {"offer", "loan"}) {
                for (JsonElement o : store.list("/api/v4/league/" + m.group(1) + "/playerTeam/" + m.group(2) + "/" + kind, r.uid)) {
                    o.getAsJsonObject().addProperty("status", "rejected");
                }
            }
            return ok();
        }

        // Push SDK: registrations and events are kept in order under their path and accepted
        if (is(r, "POST", "/(subscriber/register|event|event/delete|notification/event)")) {
            JsonObject event = r.json().getAsJsonObject().deepCopy();
            event.addProperty("eventId", store.newId());
            store.list(r.path, null).add(event);
            JsonObject o = new JsonObject();
            o.addProperty("message", "accepted");
            o.add("eventId", event.get("eventId"));
            return o;
        }

        // Classic mode: joining a sponsored league makes a team of its definition with an empty
        // 1-4-4-2 lineup and the starting balance; buying and selling move players in and out of it.
        if (is(r, "POST", "/classic/v1/teams")) {
            String fenveRel = str(r.json(), "fenveRelId");
            if (!(store.get("/classic/v1/sponsored-leagues/" + fenveRel, uid(r)) instanceof JsonObject league)) {
                throw new HttpError(404, "no such sponsored league");
            }
            JsonObject lineup = new JsonObject();
            lineup.addProperty("balance", CLASSIC_BUDGET);
            lineup.add("alignedPlayers", new JsonArray());
            lineup.add("tacticalFormation", ints(1, 4, 4, 2));
            JsonObject formation = new JsonObject();
            formation.add("goalkeeper", ints(-1));
            formation.add("defender", ints(-1, -1, -1, -1));
            formation.add("midfield", ints(-1, -1, -1, -1));
            formation.add("striker", ints(-1, -1));
            lineup.add("formationPlayers", formation);
            JsonObject recover = new JsonObject();
            recover.addProperty("canRecover", false);
            lineup.add("recover", recover);
            JsonObject team = new JsonObject();
            team.addProperty("id", Long.parseLong(store.newId()));
            team.add("leagueId", league.get("leagueDefinitionId"));
            team.addProperty("fenveRelId", Integer.parseInt(fenveRel));
            team.addProperty("firstJoin", true);
            team.add("lineUp", lineup);
            team.add("lineup", lineup);
            team.add("favourite-players", new JsonArray());
            team.add("ranking", new JsonArray());
            JsonObject activity = new JsonObject();
            activity.add("items", new JsonArray());
            team.add("activity", activity);
            lineup.add("teamId", team.get("id"));
            store.list("/classic/v1/teams", r.uid).add(team);
            return team;
        }
        if (is(r, "PUT", "/classic/v1/teams/([^/]+)/tactical-formation")) {
            if (!(store.get("/classic/v1/teams/" + m.group(1) + "/lineup", uid(r)) instanceof JsonObject lineup)) {
                throw new HttpError(404, "no such team");
            }
            JsonArray counts = r.json().getAsJsonObject().getAsJsonArray("tacticalFormation");
            String[] lines = {"goalkeeper", "defender", "midfield", "striker"};
            JsonObject formation = lineup.getAsJsonObject("formationPlayers");
            JsonObject resized = new JsonObject();
            for (int i = 0; i < lines.length; i++) {
                JsonArray line = new JsonArray();
                for (JsonElement p : formation.getAsJsonArray(lines[i])) if (p.getAsInt() != -1) line.add(p);
                if (line.size() > counts.get(i).getAsInt()) throw new HttpError(400, "more players than places in the " + lines[i] + " line");
                while (line.size() < counts.get(i).getAsInt()) line.add(-1);
                resized.add(lines[i], line);
            }
            lineup.add("formationPlayers", resized);
            lineup.add("tacticalFormation", counts);
            return lineup;
        }
        // Recovering puts back the lineup the team kept from last week (recover.lineup), once.
        if (is(r, "PUT", "/classic/v1/teams/([^/]+)/lineup/recover")) {
            if (!(store.get("/classic/v1/teams/" + m.group(1) + "/lineup", uid(r)) instanceof JsonObject lineup)) {
                throw new HttpError(404, "no such team");
            }
            JsonObject recover = lineup.getAsJsonObject("recover"), result = new JsonObject();
            boolean can = recover != null && recover.has("lineup") && recover.get("canRecover").getAsBoolean();
            if (can) {
                JsonStore.merge(lineup, recover.getAsJsonObject("lineup"));
                recover.addProperty("canRecover", false);
            }
            result.addProperty("success", can);
            return result;
        }
        if (is(r, "PUT", "/classic/v1/teams/([^/]+)/(buy|sell)")) {
            boolean buy = m.group(2).equals("buy");
            if (!(store.get("/classic/v1/teams/" + m.group(1) + "/lineup", uid(r)) instanceof JsonObject lineup)) {
                throw new HttpError(404, "no such team");
            }
            String playerId = str(r.json(), "torreMexId");
            if (!(store.get("/api/v3/players/" + playerId, r.uid) instanceof JsonObject player)) throw new HttpError(404, "no such player");
            JsonPrimitive id = new JsonPrimitive(Integer.parseInt(playerId));
            JsonArray aligned = lineup.getAsJsonArray("alignedPlayers");
            JsonArray line = lineup.getAsJsonObject("formationPlayers").getAsJsonArray(switch (player.get("positionId").getAsInt()) {
                case 1 -> "goalkeeper";
                case 2 -> "defender";
                case 3 -> "midfield";
                default -> "striker";
            });
            int slot = -1;
            for (int i = 0; i < line.size() && slot < 0; i++) if (line.get(i).getAsInt() == (buy ? -1 : id.getAsInt())) slot = i;
            if (buy == aligned.contains(id)) throw new HttpError(400, buy ? "player already in your team" : "player is not in your team");
            if (slot < 0) throw new HttpError(400, "no free place for this position");
            long value = player.get("marketValue").getAsLong();
            long balance = lineup.get("balance").getAsLong();
            if (buy && balance < value) throw new HttpError(400, "not enough money");
            line.set(slot, buy ? id : new JsonPrimitive(-1));
            if (buy) aligned.add(id); else aligned.remove(id);
            lineup.addProperty("balance", buy ? balance - value : balance + value);
            // The team's activity feed records the operation.
            if (store.get("/classic/v1/teams/" + m.group(1) + "/activity", uid(r)) instanceof JsonObject activity) {
                JsonObject log = new JsonObject(), data = new JsonObject();
                log.addProperty("id", Long.parseLong(store.newId()));
                log.addProperty("teamId", Long.parseLong(m.group(1)));
                log.addProperty("type", buy ? "buy" : "sale");
                log.addProperty("createdAt", time(0));
                data.addProperty("torreMexId", playerId);
                data.addProperty("operationValue", value);
                log.add("data", data);
                activity.getAsJsonArray("items").add(log);
            }
            return lineup;
        }

        // League importer: an imported league starts with its owner as admin manager; other managers
        // join with their invitation code.
        if (is(r, "POST", "/importer/v1/leagues")) {
            JsonObject league = r.json().getAsJsonObject().deepCopy();
            league.addProperty("id", Long.parseLong(store.newId()));
            league.addProperty("ownerId", numericId(uid(r)));
            league.addProperty("status", "pending");
            if (!league.has("belroLixId") || league.get("belroLixId").isJsonNull()) league.addProperty("belroLixId", 0);
            league.addProperty("createdAt", time(0));
            league.addProperty("updatedAt", time(0));
            store.list("/importer/v1/leagues", null).add(league);
            JsonObject fantasy = store.get("/api/v3/user/me", uid(r)) instanceof JsonObject f ? f : new JsonObject();
            JsonObject admin = importedManager(league, str(fantasy, "managerName"), null);
            admin.addProperty("userId", numericId(r.uid));
            return league;
        }
        if (is(r, "GET", "/importer/v1/leagues")) {
            JsonArray mine = new JsonArray();
            for (JsonElement l : store.list("/importer/v1/leagues", null)) {
                for (JsonElement man : store.list("/importer/v1/leagues/" + str(l, "id") + "/managers", null)) {
                    if (str(man, "userId").equals(Long.toString(numericId(uid(r))))) { mine.add(l); break; }
                }
            }
            return mine;
        }
        if (is(r, "PUT", "/importer/v1/leagues/(\\d+)")) {
            JsonObject league = importedLeague(m.group(1));
            r.json().getAsJsonObject().entrySet().forEach(e -> { if (!e.getValue().isJsonNull()) league.add(e.getKey(), e.getValue()); });
            league.addProperty("updatedAt", time(0));
            return league;
        }
        if (is(r, "POST", "/importer/v1/leagues/(\\d+)/managers")) {
            JsonObject b = r.json().getAsJsonObject();
            return importedManager(importedLeague(m.group(1)), str(b, "nickname"), str(b, "email"));
        }
        if (is(r, "PUT", "/importer/v1/leagues/managers/code/([^/]+)")) {
            for (JsonElement l : store.list("/importer/v1/leagues", null)) {
                for (JsonElement man : store.list("/importer/v1/leagues/" + str(l, "id") + "/managers", null)) {
                    if (m.group(1).equals(str(man, "invitationCode"))) {
                        man.getAsJsonObject().addProperty("userId", numericId(uid(r)));
                        return l;
                    }
                }
            }
            throw new HttpError(404, "unknown invitation code");
        }
        if (is(r, "POST", "/importer/v1/leagues/(\\d+)/(invitations|import)")) {
            importedLeague(m.group(1)).addProperty("status", m.group(2).equals("import") ? "started" : "invited");
            return ok();
        }

        // Notification preferences: one notification of the user's families switched on or off
        if (is(r, "POST", "/api/v3/notifications/(subscribe|unsubscribe)")) {
            String key = str(r.json(), "notificationsType");
            for (JsonElement family : store.list("/api/v3/notifications/subscriptions", uid(r))) {
                for (JsonElement n : family.getAsJsonObject().getAsJsonArray("notifications")) {
                    if (key != null && key.equals(str(n, "key"))) {
                        n.getAsJsonObject().addProperty("subscribed", m.group(1).equals("subscribe"));
                        return ok();
                    }
                }
            }
            throw new HttpError(404, "unknown notification");
        }

        // Rewards: collecting a type marks its pending rewards collected and answers their total
        if (is(r, "PUT", "/api/v4/team/([^/]+)/rewards/collect-all")) {
            String type = r.query.get("rewardType");
            long total = 0;
            for (JsonElement reward : store.list("/api/v4/team/" + m.group(1) + "/rewards", r.uid)) {
                if (java.util.Objects.equals(type, str(reward, "type")) && "pending".equals(str(reward, "status"))) {
                    total += reward.getAsJsonObject().get("amount").getAsLong();
                    reward.getAsJsonObject().addProperty("status", "collected");
                }
            }
            JsonObject collected = new JsonObject();
            collected.addProperty("totalRewarded", total);
            return collected;
        }

        // Everything else: the generic store
        switch (r.method) {
            case "GET" -> {
                JsonElement v = r.rawQuery == null ? null : store.get(r.path + "?" + r.rawQuery, r.uid);
                return v != null ? v : store.get(r.path, r.uid);
            }
            case "POST", "PUT", "PATCH" -> {
                return store.write(r.method, r.path, r.uid, r.json());
            }
            case "DELETE" -> {
                return store.delete(r.path, r.uid);
            }
            default -> throw new HttpError(405, "method not allowed");
        }
    }

    /** Consents of one client (clientId given) or, for the catalogue without clientId, the global ones. */
    private static JsonArray byClient(JsonArray consents, String client, boolean catalogue) {
        if (client == null && !catalogue) return consents;
        JsonArray out = new JsonArray();
        for (JsonElement c : consents) {
            String group = str(c, "ClientGroupId");
            if (client == null ? group == null : client.equals(group)) out.add(c);
        }
        return out;
    }

    /** A new pending bid or offer of this money. */
    private JsonObject pending(JsonElement money) {
        JsonObject o = new JsonObject();
        o.addProperty("id", store.newId());
        o.add("money", money);
        o.addProperty("status", "pending");
        o.addProperty("createdAt", time(0));
        return o;
    }

    /** A new pending offer of this money, open for a day. */
    private JsonObject offer(JsonElement money) {
        JsonObject o = pending(money);
        o.addProperty("expirationDate", time(86400));
        return o;
    }

    /** A buy or loan offer by id: in a player team's offers or loans, a league's loans or a market entry. */
    private JsonObject offerById(String id) {
        for (Map.Entry<String, JsonElement> e : store.data.entrySet()) {
            if (!(e.getValue() instanceof JsonArray a)) continue;
            if (e.getKey().matches(".*/(offer|loan)")) {
                int at = JsonStore.indexOf(a, id);
                if (at >= 0) return a.get(at).getAsJsonObject();
            } else if (e.getKey().endsWith("/market")) {
                for (JsonElement sale : a) {
                    JsonElement o = sale.getAsJsonObject().get("offer");
                    if (o instanceof JsonObject offer && id.equals(str(offer, "id"))) return offer;
                }
            }
        }
        return null;
    }

    /** A league any user is in, by token or id. */
    private JsonObject anyLeague(String tokenOrId) {
        for (String key : store.data.keySet()) {
            if (!key.endsWith("/leagues") || !(store.data.get(key) instanceof JsonArray a)) continue;
            for (JsonElement l : a) {
                if (tokenOrId.equals(str(l, "token")) || tokenOrId.equals(str(l, "id"))) return l.getAsJsonObject();
            }
        }
        throw new HttpError(404, "no league with this code");
    }

    private JsonObject myTeam(String league, String uid) {
        JsonElement teams = store.get("/api/v4/leagues/" + league + "/teams", uid);
        if (teams instanceof JsonArray a) for (JsonElement t : a) {
            if (uid.equals(str(t.getAsJsonObject().get("manager"), "id"))) return t.getAsJsonObject();
        }
        throw new HttpError(400, "you have no team in this league", "030.01.24");
    }

    /** The digits of a user id ("u1" gives 1): the importer's ids are numbers. */
    private static long numericId(String uid) {
        String digits = uid.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private JsonObject importedLeague(String id) {
        JsonArray all = store.list("/importer/v1/leagues", null);
        int at = JsonStore.indexOf(all, id);
        if (at < 0) throw new HttpError(404, "imported league not found");
        return all.get(at).getAsJsonObject();
    }

    /** A new manager of an imported league, with an empty team and an invitation code. */
    private JsonObject importedManager(JsonObject league, String nickname, String email) {
        JsonObject manager = new JsonObject();
        manager.addProperty("id", Long.parseLong(store.newId()));
        manager.addProperty("nickname", nickname);
        manager.addProperty("email", email);
        String code = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        manager.addProperty("invitationCode", code);
        manager.addProperty("invitationCodeUrl", baseUrl() + "importer/join/" + code);
        manager.add("leagueId", league.get("id"));
        manager.addProperty("userId", 0);
        manager.addProperty("teamId", Long.parseLong(store.newId()));
        store.list("/importer/v1/leagues/" + str(league, "id") + "/managers", null).add(manager);
        return manager;
    }

    /** Adds a team for uid to the league and the league (with that team) to uid's leagues. */
    private JsonObject join(String uid, JsonObject league, boolean admin) {
        JsonArray mine = store.list("/api/v4/leagues", uid);
        if (JsonStore.indexOf(mine, str(league, "id")) >= 0) throw new HttpError(409, "league already joined", "0105.01.01");
        JsonObject fantasy = store.get("/api/v3/user/me", uid) instanceof JsonObject f ? f : new JsonObject();
        JsonObject manager = new JsonObject();
        manager.addProperty("id", uid);
        manager.addProperty("managerName", str(fantasy, "managerName") != null ? str(fantasy, "managerName") : str(profile(uid), "Alias"));
        manager.addProperty("avatar", str(fantasy, "avatar"));
        JsonObject team = new JsonObject();
        team.addProperty("id", store.newId());
        team.addProperty("isAdmin", admin);
        team.add("manager", manager);
        team.add("teamMoney", settings.get("initialTeamMoney"));
        team.addProperty("teamPoints", 0);
        team.addProperty("teamValue", 0);
        team.add("players", new JsonArray());
        JsonArray teams = store.list("/api/v4/leagues/" + str(league, "id") + "/teams", uid);
        teams.add(team);
        JsonObject copy = league.deepCopy();
        copy.add("team", team);
        copy.addProperty("managersNumber", teams.size());
        mine.add(copy);
        return copy;
    }
}
