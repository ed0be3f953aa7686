// A small working replacement for the app's content API server: a plain JDK HTTP server
// (com.sun.net.httpserver) on 127.0.0.1, for runs and tests. Its data comes from the classpath
// resource stubserver/data.json; accounts, tokens and per-user state live in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public final class ContentServer {
  public static final int PORT = 8899;

  /** Answers one request: returns the "data" of a success answer, or throws Fail. */
  public interface Handler { Object handle(Request r); }

  /** A failure answer: {"code":0,"msg":message,"data":null}. */
  public static final class Fail extends RuntimeException {
    public Fail(String msg) { super(msg); }
  }

  public final class Request {
    public final String method, path, body;
    public final Map<String, String> params = new HashMap<>(); // query string and form fields
    public final String token;

    Request(HttpExchange x) throws IOException {
      method = x.getRequestMethod();
      path = x.getRequestURI().getPath();
      body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      token = x.getRequestHeaders().getFirst("token");
      parse(x.getRequestURI().getRawQuery());
      String type = x.getRequestHeaders().getFirst("Content-Type");
      if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body);
    }

    private void parse(String s) {
      if (s == null || s.isEmpty()) return;
      for (String pair : s.split("&")) {
        int eq = pair.indexOf('=');
        String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
        params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
      }
    }

    public String param(String name) {
      String v = params.get(name);
      return v == null ? "" : v.trim();
    }

    public int intParam(String name, int def) {
      try { return Integer.parseInt(param(name)); } catch (NumberFormatException e) { return def; }
    }

    public JsonObject json() { return JsonParser.parseString(body).getAsJsonObject(); }

    /** The user of the request's token header, or null. */
    public User user() { return token == null ? null : tokens.get(token); }

    public User needUser() {
      User u = user();
      if (u == null) throw new Fail("请先登录");
      return u;
    }
  }

  public static final class User {
    public final int id;
    public final String account, password, activeCode;
    /** Per-user state for later endpoints, keyed by video id. */
    public final Map<Integer, JsonObject> history = new LinkedHashMap<>(), favourites = new LinkedHashMap<>();

    User(int id, String account, String password, String activeCode) {
      this.id = id; this.account = account; this.password = password; this.activeCode = activeCode;
    }

    public JsonObject info() {
      JsonObject o = new JsonObject();
      o.addProperty("user_id", id);
      o.addProperty("user_name", account);
      o.addProperty("user_nick_name", account);
      o.addProperty("user_email", "");
      o.addProperty("user_portrait_origin", "");
      o.addProperty("user_portrait", "");
      o.addProperty("user_points", 0);
      o.addProperty("user_end_time", 0);
      o.addProperty("user_type", 1);
      o.addProperty("invite_code", "I" + (10000 + id));
      return o;
    }
  }

  public final JsonObject data;
  public final Map<String, Handler> routes = new ConcurrentHashMap<>();
  public final Map<String, User> accounts = new ConcurrentHashMap<>();
  public final Map<String, User> tokens = new ConcurrentHashMap<>();
  private final Gson gson = new GsonBuilder().serializeNulls().create();
  private final HttpServer http;

  private ContentServer(int port) throws IOException {
    try (InputStreamReader in = new InputStreamReader(
        ContentServer.class.getResourceAsStream("/stubserver/data.json"), StandardCharsets.UTF_8)) {
      data = JsonParser.parseReader(in).getAsJsonObject();
    }
    routes.put("/api/nav/list", r -> data.get("navs"));
    routes.put("/api/user/register", this::register);
    routes.put("/api/user/login", this::login);
    routes.put("/api/history/list", r -> newestFirst(r.needUser().history, "play_time", r));
    routes.put("/api/history/remove", r -> {
      r.needUser().history.remove(r.intParam("id", 0));
      return null;
    });
    routes.put("/api/history/sync_offline", this::syncOfflineHistory);
    routes.put("/api/collect/list", r -> newestFirst(r.needUser().favourites, "collect_time", r));
    routes.put("/api/collect/add", this::collect);
    routes.put("/api/collect/cancel", r -> {
      if (r.needUser().favourites.remove(r.intParam("vod_id", 0)) == null) throw new Fail("未收藏");
      return null;
    });
    routes.put("/api/user/info", r -> r.needUser().info());
    routes.put("/api/config", r -> data.get("config"));
    routes.put("/api/version", r -> data.get("version"));
    routes.put("/api/notice/list", r -> data.get("notices"));
    routes.put("/jike.php/v2/notice_detail_view", r -> noticePage(r.intParam("id", 0)));
    routes.put("/api/search/hot", r -> Map.of("keys", String.join(",", strings(data.getAsJsonArray("hot_keywords")))));
    routes.put("/api/search", r -> page(search(r.param("keyword")), r.intParam("pg", 1), r.intParam("limit", 12)));
    routes.put("/api/recommend/index", r -> recommendIndex(r.intParam("nav_id", 0)));
    routes.put("/api/recommend/list", r -> page(typeVideos(r.intParam("type_id", 0)), r.intParam("pg", 1), RECOMMEND_PAGE));
    routes.put("/jike.php/v2/advert_detail_view", r -> advertPage(r.intParam("id", 0)));
    routes.put("/api/video/detail", this::videoDetail);
    routes.put("/api/video/play_url", this::playUrl);
    routes.put("/api/video/recommend", this::recommend);
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    http.createContext("/", this::serve);
    http.createContext("/apk/", this::apk);
    http.createContext("/media/", this::media);
    http.createContext("/pic/", this::pic);
  }

  public static ContentServer start(int port) throws IOException {
    ContentServer s = new ContentServer(port);
    s.http.start();
    return s;
  }

  public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

  public void stop() { http.stop(0); }

  private synchronized Object register(Request r) {
    String account = r.param("account"), password = r.param("password");
    if (account.isEmpty() || password.isEmpty()) throw new Fail("账号和密码不能为空");
    User u = new User(accounts.size() + 1, account, password, r.param("active_code"));
    if (accounts.putIfAbsent(account, u) != null) throw new Fail("账号已存在");
    return u.info();
  }

  private Object login(Request r) {
    User u = accounts.get(r.param("account"));
    // Register sends the password as typed, login sends its MD5 (hex).
    if (u == null || !md5(u.password).equals(r.param("password"))) throw new Fail("账号或密码错误");
    String token = UUID.randomUUID().toString().replace("-", "");
    tokens.put(token, u);
    JsonObject info = u.info();
    info.addProperty("token", token);
    return info;
  }

  /** Page "pg" (limit "limit", 20 by default) of a user's rows, the largest timeField first. */
  private static List<JsonObject> newestFirst(Map<Integer, JsonObject> rows, String timeField, Request r) {
    List<JsonObject> all = new ArrayList<>(rows.values());
    all.sort((a, b) -> Long.compare(b.get(timeField).getAsLong(), a.get(timeField).getAsLong()));
    return page(all, r.intParam("pg", 1), r.intParam("limit", 20));
  }

  /** Merges the uploaded rows into the user's history; per video the row played last wins. */
  private Object syncOfflineHistory(Request r) {
    User u = r.needUser();
    for (JsonElement e : r.json().getAsJsonArray("list")) {
      JsonObject row = e.getAsJsonObject();
      JsonObject old = u.history.get(row.get("vod_id").getAsInt());
      if (old == null || old.get("play_time").getAsLong() < row.get("play_time").getAsLong()) {
        u.history.put(row.get("vod_id").getAsInt(), row);
      }
    }
    return null;
  }

  private Object collect(Request r) {
    User u = r.needUser();
    JsonObject video = video(r.intParam("vod_id", 0));
    if (video == null) throw new Fail("视频不存在");
    JsonObject row = new JsonObject();
    for (String k : new String[] {"vod_id", "vod_name", "vod_pic"}) row.add(k, video.get(k));
    row.addProperty("collect_time", System.currentTimeMillis());
    u.favourites.put(video.get("vod_id").getAsInt(), row);
    return null;
  }

  /** The video with this id, or null. */
  public JsonObject video(int id) {
    for (JsonElement v : data.getAsJsonArray("videos")) {
      if (v.getAsJsonObject().get("vod_id").getAsInt() == id) return v.getAsJsonObject();
    }
    return null;
  }

  static String md5(String s) {
    try {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  /** A picture that data.json names: a small JPEG of one colour, made from its path. */
  private void pic(HttpExchange x) throws IOException {
    String path = x.getRequestURI().getPath();
    if (!data.toString().contains(path + "\"")) {
      x.sendResponseHeaders(404, -1);
      x.close();
      return;
    }
    BufferedImage image = new BufferedImage(120, 166, BufferedImage.TYPE_INT_RGB);
    for (int i = 0; i < 120 * 166; i++) image.setRGB(i % 120, i / 120, path.hashCode());
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ImageIO.write(image, "jpg", bytes);
    x.getResponseHeaders().set("Content-Type", "image/jpeg");
    x.sendResponseHeaders(200, bytes.size());
    try (OutputStream out = x.getResponseBody()) { bytes.writeTo(out); }
  }

  /** The version's upgrade package: a small zip made here, with a manifest entry and filler. */
  private void apk(HttpExchange x) throws IOException {
    if (!data.getAsJsonObject("version").get("download_url").getAsString().endsWith(x.getRequestURI().getPath())) {
      x.sendResponseHeaders(404, -1);
      x.close();
      return;
    }
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
      zip.setLevel(0);
      zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
      zip.write("<manifest package=\"cc.i8k.www\"/>".getBytes(StandardCharsets.UTF_8));
      zip.putNextEntry(new ZipEntry("classes.dex"));
      byte[] filler = new byte[256 * 1024];
      new Random(x.getRequestURI().getPath().hashCode()).nextBytes(filler);
      zip.write(filler);
    }
    x.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
    x.sendResponseHeaders(200, bytes.size());
    try (OutputStream out = x.getResponseBody()) { bytes.writeTo(out); }
  }

  private JsonObject needVideo(int id) {
    JsonObject video = video(id);
    if (video == null) throw new Fail("视频不存在");
    return video;
  }

  /**
   * A video's detail: its info, its lines (players) with their sections, whether the user collected
   * it, what playing it needs (a video with "trial_time" needs a login: without one it plays that
   * many seconds) and the user's history entry of it.
   */
  private Object videoDetail(Request r) {
    JsonObject video = needVideo(r.intParam("id", 0)), info = new JsonObject();
    for (String k : video.keySet()) if (k.startsWith("vod_") && !k.equals("vod_play")) info.add(k, video.get(k));
    JsonArray lines = new JsonArray();
    for (JsonElement p : video.getAsJsonArray("vod_play")) {
      JsonObject line = new JsonObject(), play = p.getAsJsonObject();
      line.add("code", play.get("player_code"));
      line.add("name", play.get("player_name"));
      line.addProperty("index", lines.size());
      JsonArray sections = new JsonArray();
      for (JsonElement u : play.getAsJsonArray("urls")) {
        JsonObject section = new JsonObject();
        section.add("name", u.getAsJsonObject().get("name"));
        section.addProperty("index", sections.size());
        sections.add(section);
      }
      line.add("source", sections);
      lines.add(line);
    }
    User u = r.user();
    int vodId = video.get("vod_id").getAsInt(), trial = video.has("trial_time") ? video.get("trial_time").getAsInt() : 0;
    JsonObject detail = new JsonObject(), collect = new JsonObject(), permission = new JsonObject();
    collect.addProperty("is_collect", u != null && u.favourites.containsKey(vodId) ? 1 : 0);
    permission.addProperty("play_need_permission", "登录");
    permission.addProperty("is_trial", trial > 0 && u == null ? 1 : 0);
    permission.addProperty("trial_duration", trial * 1000L);
    detail.add("vod_info", info);
    detail.add("vod_url_with_player", lines);
    detail.add("collect_info", collect);
    detail.add("permission_info", permission);
    detail.add("history", u == null ? null : u.history.get(vodId));
    return detail;
  }

  /** The play URLs (parses) of a section of a line, to be tried in order: its url, then its backup_url. */
  private Object playUrl(Request r) {
    for (JsonElement p : needVideo(r.intParam("vod_id", 0)).getAsJsonArray("vod_play")) {
      JsonObject play = p.getAsJsonObject();
      JsonArray urls = play.getAsJsonArray("urls");
      int index = r.intParam("index", -1);
      if (!play.get("player_code").getAsString().equals(r.param("player_code"))) continue;
      if (index < 0 || index >= urls.size()) break;
      JsonObject section = urls.get(index).getAsJsonObject();
      List<String> parses = new ArrayList<>();
      parses.add(section.get("url").getAsString());
      if (section.has("backup_url")) parses.add(section.get("backup_url").getAsString());
      return parses;
    }
    throw new Fail("没有这个播放地址");
  }

  /** Other videos of the same type as the video "id". */
  private Object recommend(Request r) {
    JsonObject video = needVideo(r.intParam("id", 0));
    List<JsonObject> out = typeVideos(video.get("type_id").getAsInt());
    out.remove(video);
    return out;
  }

  /**
   * The media of a play URL that data.json holds: an HLS playlist of ten-second segments, ten minutes
   * long. Any other path under /media/ is not found.
   */
  private void media(HttpExchange x) throws IOException {
    boolean found = false;
    for (JsonElement v : data.getAsJsonArray("videos")) {
      for (JsonElement p : v.getAsJsonObject().getAsJsonArray("vod_play")) {
        for (JsonElement u : p.getAsJsonObject().getAsJsonArray("urls")) {
          for (String k : new String[] {"url", "backup_url"}) {
            JsonElement url = u.getAsJsonObject().get(k);
            found |= url != null && URI.create(url.getAsString()).getPath().equals(x.getRequestURI().getPath());
          }
        }
      }
    }
    StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:10\n");
    for (int i = 0; i < 60; i++) playlist.append("#EXTINF:10.0,\nseg").append(i).append(".ts\n");
    byte[] bytes = (found ? playlist.append("#EXT-X-ENDLIST\n").toString() : "not found").getBytes(StandardCharsets.UTF_8);
    x.getResponseHeaders().set("Content-Type", found ? "application/vnd.apple.mpegurl" : "text/plain");
    x.sendResponseHeaders(found ? 200 : 404, bytes.length);
    try (OutputStream out = x.getResponseBody()) { out.write(bytes); }
  }

  /**
   * Videos whose name contains the keyword, or whose pinyin (data.json "pinyin", by vod_id) or its
   * first letters contain it, in any case (all videos for an empty keyword).
   */
  public List<JsonObject> search(String keyword) {
    List<JsonObject> out = new ArrayList<>();
    String letters = keyword.toLowerCase();
    for (JsonElement v : data.getAsJsonArray("videos")) {
      JsonObject o = v.getAsJsonObject();
      JsonElement py = data.getAsJsonObject("pinyin").get(o.get("vod_id").getAsString());
      String[] syllables = py == null ? new String[0] : py.getAsString().split(" ");
      StringBuilder initials = new StringBuilder();
      for (String syllable : syllables) initials.append(syllable.charAt(0));
      if (o.get("vod_name").getAsString().contains(keyword) || String.join("", syllables).contains(letters)
          || initials.toString().contains(letters)) out.add(o);
    }
    return out;
  }

  private static List<String> strings(Iterable<JsonElement> array) {
    List<String> out = new ArrayList<>();
    for (JsonElement e : array) out.add(e.getAsString());
    return out;
  }

  /** Videos per page of a recommend row; small, to fit the small data file. */
  public static final int RECOMMEND_PAGE = 2;

  /** The videos of a type (a nav's id is its type's id). */
  public List<JsonObject> typeVideos(int typeId) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement v : data.getAsJsonArray("videos")) {
      if (v.getAsJsonObject().get("type_id").getAsInt() == typeId) out.add(v.getAsJsonObject());
    }
    return out;
  }

  /**
   * A nav's recommend page: a nav that is a type has the row of that type; the other (the 推荐 nav)
   * has a row for every type, and the adverts.
   */
  private Object recommendIndex(int navId) {
    boolean all = typeVideos(navId).isEmpty();
    JsonArray list = new JsonArray();
    for (JsonElement n : data.getAsJsonArray("navs")) {
      int type = n.getAsJsonObject().get("id").getAsInt();
      if (typeVideos(type).isEmpty() || (!all && type != navId)) continue;
      JsonObject row = new JsonObject();
      row.addProperty("type_id", type);
      row.addProperty("type_name", n.getAsJsonObject().get("name").getAsString());
      row.add("vod_list", gson.toJsonTree(page(typeVideos(type), 1, RECOMMEND_PAGE)));
      list.add(row);
    }
    JsonObject page = new JsonObject();
    page.add("advert", all ? data.get("adverts") : new JsonArray());
    page.add("list", list);
    return page;
  }

  /** An HTML answer, sent as it is instead of the JSON envelope. */
  public static final class Html {
    public final String body;
    public Html(String body) { this.body = body; }
  }

  /** The detail page of a notice (its "detail" button opens it in the web view). */
  private Html noticePage(int id) {
    for (JsonElement n : data.getAsJsonArray("notices")) {
      JsonObject o = n.getAsJsonObject();
      if (o.get("id").getAsInt() == id && o.get("content_empty").getAsInt() == 0) {
        return new Html("<html><body><h1>" + o.get("title").getAsString() + "</h1><p>" + o.get("content").getAsString() + "</p></body></html>");
      }
    }
    throw new Fail("公告不存在");
  }

  /** The detail page of an advert (type 4 opens it in the web view). */
  private Html advertPage(int id) {
    for (JsonElement a : data.getAsJsonArray("adverts")) {
      JsonObject o = a.getAsJsonObject();
      if (o.get("id").getAsInt() == id) {
        return new Html("<html><body><h1>" + o.get("name").getAsString() + "</h1><img src=\"" + o.get("content").getAsString() + "\"><p>" + o.get("req_content").getAsString() + "</p></body></html>");
      }
    }
    throw new Fail("广告不存在");
  }

  /** Page pg (from 1) of limit items. */
  public static <T> List<T> page(List<T> all, int pg, int limit) {
    int from = Math.max(0, (pg - 1) * limit);
    return from >= all.size() || limit <= 0 ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + limit));
  }

  private void serve(HttpExchange x) throws IOException {
    Map<String, Object> answer = new LinkedHashMap<>();
    int status = 200;
    try {
      Handler h = routes.get(x.getRequestURI().getPath());
      if (h == null) {
        status = 404;
        throw new Fail("not found: " + x.getRequestURI().getPath());
      }
      Object result = h.handle(new Request(x));
      if (result instanceof Html) {
        byte[] page = ((Html) result).body.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        x.sendResponseHeaders(200, page.length);
        try (OutputStream out = x.getResponseBody()) { out.write(page); }
        return;
      }
      answer.put("code", 1);
      answer.put("msg", "");
      answer.put("data", result);
    } catch (Fail e) {
      answer.put("code", 0);
      answer.put("msg", e.getMessage());
      answer.put("data", null);
    } catch (RuntimeException e) {
      status = 500;
      answer.put("code", 0);
      answer.put("msg", e.toString());
      answer.put("data", null);
    }
    byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
    x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    x.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = x.getResponseBody()) { out.write(bytes); }
  }

  public static void main(String[] args) throws IOException {
    ContentServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
    System.out.println("content server at " + s.baseUrl());
  }
}
