import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import stubserver.ContentServer;

/** Starts the content server and the app under Robolectric, prints its screens (see StartScreen). */
public final class Start {
  public static void main(String[] args) throws Exception {
    // Robolectric then instruments the Android jars itself at run time.
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    // The arguments are joined with ';' into the commands StartScreen splits, so no single command
    // can hold a ';'.
    if (args.length > 0) System.setProperty("start.commands", String.join(";", args));
    ContentServer server = ContentServer.start(ContentServer.PORT);
    System.out.println("content server: " + server.baseUrl());
    Result r = new JUnitCore().run(StartScreen.class);
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    // Robolectric leaves non-daemon threads behind; exec:java would wait for them forever.
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
