/*
 * Stand-in server for the web APIs the app calls, which can't be had here: the copywriting API, the QQ info API,
 * hitokoto and the QQ avatar server. It answers their paths from data.properties and avatar.png, directly (the
 * app's rxhttp.host) or as an HTTP proxy (http.proxyHost/http.proxyPort). Run from the project's root:
 *   java stubs/server/StubServer.java [port]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.Random;

public class StubServer {
  static final Path DIR = Path.of("stubs", "server");
  static final Properties DATA = new Properties();
  static final Random RANDOM = new Random();

  public static void main(String[] args) throws IOException {
    DATA.load(Files.newBufferedReader(DIR.resolve("data.properties"), StandardCharsets.UTF_8));
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", StubServer::answer);
    server.start();
    System.out.println("stub server on http://127.0.0.1:" + port);
  }

  static void answer(HttpExchange exchange) throws IOException {
    String query = exchange.getRequestURI().getQuery();
    String text = null;
    byte[] body = null;
    switch (exchange.getRequestURI().getPath()) {
      case "/api/Copywriting.php": // ?type=du or pyq: a random text of that type
        text = pick("type." + param(query, "type"));
        break;
      case "/qq/Info/qqinfo.php": // ?qq=N: the name for that QQ number
        String qq = param(query, "qq");
        String name = DATA.getProperty("qq." + qq, "QQ" + qq).replace("\"", "\\\"");
        text = "{\"code\":1,\"data\":{\"qq\":\"" + qq + "\",\"name\":\"" + name + "\"}}";
        break;
      case "/g": // the avatar of ?nk=N
        body = Files.readAllBytes(DIR.resolve("avatar.png"));
        break;
      case "/": // hitokoto: a random quote
        text = pick("quote");
        break;
    }
    if (text != null) {
      body = text.getBytes(StandardCharsets.UTF_8);
    }
    exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
    if (body != null) {
      exchange.getResponseBody().write(body);
    }
    exchange.close();
  }

  /** A random one of the texts, split by |, under key; null where there is none. */
  static String pick(String key) {
    String texts = DATA.getProperty(key);
    String[] choices = texts == null ? null : texts.split("\\|");
    return choices == null ? null : choices[RANDOM.nextInt(choices.length)];
  }

  static String param(String query, String name) {
    for (String pair : query == null ? new String[0] : query.split("&")) {
      if (pair.startsWith(name + "=")) {
        return pair.substring(name.length() + 1);
      }
    }
    return "";
  }
}
