/*
 * Answers only POST to a path whose last three parts are owner, repo and releases, under any
 * prefix, while GitHub also serves GET there to list releases.
 */
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * A stand-in for GitHub's REST API, for the one endpoint that gitHubPublishRelease calls:
 * POST .../{owner}/{repo}/releases. It checks the bearer token, keeps each release in memory,
 * refuses a second release for a tag, and answers as the API does. Run it by ./start PORT TOKEN.
 */
public class ReleaseApi
{
  private final String token;
  private final int port;
  private final Map<String, Set<String>> tags = new HashMap<>();
  private long lastId;

  ReleaseApi(String token, int port)
  {
    this.token = token;
    this.port = port;
  }

  /** Arguments: PORT TOKEN KEYSTORE PASSWORD, the keystore a PKCS12 file with the server's key. */
  public static void main(String[] args)
      throws Exception
  {
    int port = Integer.parseInt(args[0]);
    char[] password = args[3].toCharArray();
    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(args[2])) {
      keys.load(in, password);
    }
    KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keyManagers.init(keys, password);
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(keyManagers.getKeyManagers(), null, null);
    HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(ssl));
    ReleaseApi api = new ReleaseApi(args[1], port);
    server.createContext("/", api::handle);
    server.start();
    System.out.println("Listening on https://localhost:" + port);
  }

  void handle(HttpExchange exchange)
      throws IOException
  {
    String[] path = exchange.getRequestURI().getPath().split("/");
    if (!exchange.getRequestMethod().equals("POST") || path.length < 3
        || !path[path.length - 1].equals("releases")) {
      answer(exchange, 404, "{\"message\":\"Not Found\"}");
      return;
    }
    // Only the Bearer scheme is accepted here, while GitHub also takes the token scheme.
    if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
      answer(exchange, 401, "{\"message\":\"Bad credentials\"}");
      return;
    }
    Map<String, String> release;
    try {
      release = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    } catch (RuntimeException e) {
      answer(exchange, 400, "{\"message\":\"Problems parsing JSON\"}");
      return;
    }
    String repo = path[path.length - 3] + "/" + path[path.length - 2];
    String tag = release.get("tag_name");
    // The tag is only recorded; GitHub creates a missing tag from target_commitish or the default
    // branch, but no git tag is made here.
    if (tag == null || !tag.startsWith("\"") || !tags.computeIfAbsent(repo, r -> new HashSet<>()).add(tag)) {
      answer(exchange, 422, "{\"message\":\"Validation Failed\"}");
      return;
    }
    // The reply echoes only the members that were sent, plus id and html_url, far fewer fields
    // than GitHub returns.
    StringBuilder json = new StringBuilder("{\"id\":").append(++lastId);
    release.forEach((name, value) -> json.append(",\"").append(name).append("\":").append(value));
    json.append(",\"html_url\":\"https://localhost:").append(port).append('/').append(repo)
        .append("/releases/tag/").append(tag, 1, tag.length() - 1).append("\"}");
    System.out.println("Created release at " + exchange.getRequestURI().getPath() + ": " + json);
    answer(exchange, 201, json.toString());
  }

  static void answer(HttpExchange exchange, int status, String json)
      throws IOException
  {
    byte[] body = json.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  /**
   * Reads a flat JSON object, as the releases endpoint takes it: each member's name, and its value
   * as the JSON text that was sent (a string, a number, true, false or null).
   */
  static Map<String, String> parse(String json)
  {
    Map<String, String> members = new LinkedHashMap<>();
    int[] at = {skip(json, 0)};
    expect(json, at, '{');
    while (json.charAt(at[0]) != '}') {
      String name = string(json, at);
      expect(json, at, ':');
      int start = at[0];
      if (json.charAt(start) == '"') {
        string(json, at);
      } else {
        while (at[0] < json.length() && ",} \t\r\n".indexOf(json.charAt(at[0])) < 0) {
          at[0]++;
        }
      }
      String value = json.substring(start, at[0]).trim();
      if (!value.matches("\".*\"|true|false|null|-?[0-9.eE+-]+")) {
        throw new IllegalArgumentException(value);
      }
      members.put(name.substring(1, name.length() - 1), value);
      at[0] = skip(json, at[0]);
      if (json.charAt(at[0]) == ',') {
        at[0] = skip(json, at[0] + 1);
      } else if (json.charAt(at[0]) != '}') {
        throw new IllegalArgumentException(json);
      }
    }
    return members;
  }

  /** The JSON string at at[0], quotes and escapes as they were sent; at[0] moves past it. */
  static String string(String json, int[] at)
  {
    int start = at[0];
    if (json.charAt(start) != '"') {
      throw new IllegalArgumentException(json);
    }
    int end = start + 1;
    while (json.charAt(end) != '"') {
      end += json.charAt(end) == '\\' ? 2 : 1;
    }
    at[0] = skip(json, end + 1);
    return json.substring(start, end + 1);
  }

  static void expect(String json, int[] at, char c)
  {
    if (json.charAt(at[0]) != c) {
      throw new IllegalArgumentException(json);
    }
    at[0] = skip(json, at[0] + 1);
  }

  static int skip(String json, int at)
  {
    while (at < json.length() && Character.isWhitespace(json.charAt(at))) {
      at++;
    }
    return at;
  }
}
