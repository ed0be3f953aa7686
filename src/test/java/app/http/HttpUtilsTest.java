/*
 * Tests three outcomes of HttpUtils.requestHttpNoCallback. A login the server refuses keeps the
 * server's code 0 and its message. A thrown IOException becomes code -1 with the exception's
 * message. A stopped server gives code -1 with a connect failure message.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.di.FontResources;
import app.network.RetrofitExtensionsKt;
import cc.i8k.www.AppTest;
import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.junit.Test;
import top.evbetix.kk.model.common.BaseResponse;

public class HttpUtilsTest extends AppTest {
  @Test
  public void aFailedRequestBecomesAnErrorResponseAndARefusalPassesThrough() throws Exception {
    BaseResponse<?> refused = request((s, c) -> FontResources.getTvApi().login("nobody", "x", c));
    assertEquals(0, refused.getCode());
    assertEquals("账号或密码错误", refused.getMsg());

    BaseResponse<?> thrown = request((s, c) -> RetrofitExtensionsKt.suspendAndThrow(new IOException("offline"), c));
    assertEquals(-1, thrown.getCode());
    assertEquals("offline", thrown.getMsg());

    // The shared server is started again in finally, so the class's other tests still reach it.
    server.stop();
    try {
      BaseResponse<?> unreachable = request((s, c) -> FontResources.getTvApi().navList(c));
      assertEquals(-1, unreachable.getCode());
      assertTrue(unreachable.getMsg(), unreachable.getMsg().startsWith("Failed to connect"));
    } finally {
      startServer();
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static BaseResponse<?> request(Function2<CoroutineScope, Continuation, Object> block) throws InterruptedException {
    // runBlocking runs the suspend call on the test thread, and the raw casts let a Java lambda
    // stand in for the Kotlin suspend block.
    return (BaseResponse<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> HttpUtils.INSTANCE.requestHttpNoCallback((Function2) block, (Continuation) c));
  }
}
