package history;

import app.user.UserManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import security.PasswordEncoder;

import stubserver.ContentServer;

/** Logs a user in as the login code does, and runs the app's suspend calls off the main thread. */
public final class TestSupport {
  /**
   * Lets the caller keep the main looper running while it waits; the tests pass AppTest::await.
   */
  public interface Waiter { void await(BooleanSupplier condition) throws InterruptedException; }

  /** Registers the account (once), logs in on the server, and keeps the token and user info. */
  public static String login(String account) throws Exception {
    // The reply is not read, so an account that already exists goes straight on to the login.
    post("api/user/register", "account=" + account + "&password=pw");
    // Only the login sends the password through PasswordEncoder; the register call sends it plain.
    JsonObject info = JsonParser.parseString(post("api/user/login", "account=" + account + "&password=" + PasswordEncoder.encode("pw")))
        .getAsJsonObject().getAsJsonObject("data");
    String token = info.get("token").getAsString();
    UserManager.instance().saveUserInfo(info.toString());
    UserManager.instance().saveToken(token);
    // Kept under this key as well, which the tests read back and logout blanks.
    MMKV.defaultMMKV().putString("last_login_token", token);
    return token;
  }

  public static void logout() {
    UserManager.instance().saveToken("");
    MMKV.defaultMMKV().putString("last_login_token", "");
  }

  /** Runs a suspend call on a worker thread while the main looper runs (Retrofit answers on it). */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <T> T call(Waiter waiter, Function1<Continuation, Object> block) throws Exception {
    // Blocking the test thread here would stall the main looper that Retrofit answers on, so the
    // call never returns.
    CompletableFuture<T> result = CompletableFuture.supplyAsync(() -> {
      try {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> block.invoke(c));
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    });
    // result.get() below no longer blocks; a failure in the block is rethrown wrapped in an
    // ExecutionException.
    waiter.await(result::isDone);
    return result.get();
  }

  private static String post(String path, String form) throws Exception {
    HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + ContentServer.PORT + "/" + path))
        .header("Content-Type", "application/x-www-form-urlencoded")
        .POST(HttpRequest.BodyPublishers.ofString(form)).build();
    return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
  }
}
