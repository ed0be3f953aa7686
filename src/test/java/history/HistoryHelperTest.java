/*
 * Checks HistoryHelper's history rows against the login state: rows saved offline, their upload to
 * a logged-in account, listing and removal that switch between the local store and the server, and
 * the resume point chosen from a video's lines and sections. Each test drives the suspend calls
 * through TestSupport.call and reads the server's per-user history map to see what arrived there.
 * Logging out before and after every test keeps one test's token from changing where the next
 * test's calls go.
 */
package history;

import static org.junit.Assert.assertEquals;

import cc.i8k.www.AppTest;

import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubserver.ContentServer;

import top.evbetix.kk.model.common.BaseResponse;
import top.evbetix.kk.model.history.HistoryEntity;
import top.evbetix.kk.model.videodetail.LastHistoryInfoModel;
import top.evbetix.kk.model.videodetailnormal.SectionSource;
import top.evbetix.kk.model.videodetailnormal.VodInfo;
import top.evbetix.kk.model.videodetailnormal.VodUrlWithPlayer;

public class HistoryHelperTest extends AppTest {
  private static final HistoryHelper H = HistoryHelper.INSTANCE;

  /**
   * Running both before and after means each test starts logged out and leaves no token behind for
   * whatever runs next.
   */
  @Before
  @After
  public void loggedOut() {
    TestSupport.logout();
  }

  @Test
  public void offlineRowsAreUploadedOnceAfterLogin() throws Exception {
    save(1, "line1", "正片", 0, 1000);
    // The login comes after the save, so video 1 is an offline row; the token selects the server's
    // record of this user.
    ContentServer.User user = server.tokens.get(TestSupport.login("sync"));

    TestSupport.call(AppTest::await, H::syncOfflineHistory);
    assertEquals(Set.of(1), user.history.keySet());

    // Only rows played after the last upload go up: video 1, gone from the server, is not sent again.
    user.history.clear();
    // The pause puts video 2's save at a later clock reading than the first sync, so it counts as
    // played after the last upload.
    Thread.sleep(5);
    save(2, "line1", "正片", 0, 2000);
    TestSupport.call(AppTest::await, H::syncOfflineHistory);
    assertEquals(Set.of(2), user.history.keySet());
  }

  @Test
  public void listAndRemoveUseTheLocalRowsLoggedOutAndTheServerLoggedIn() throws Exception {
    save(1, "line1", "正片", 0, 1000);
    Thread.sleep(5);
    save(2, "line1", "正片", 0, 2000);
    // Logged out, rows come from the local store newest first; video 2 was saved last, which gives
    // [2, 1].
    assertEquals(List.of(2, 1), listed());

    ContentServer.User user = server.tokens.get(TestSupport.login("lister"));
    // Logged in, the list comes from the server, which holds nothing for this user until the sync.
    assertEquals(List.of(), listed());
    TestSupport.call(AppTest::await, H::syncOfflineHistory);
    TestSupport.call(AppTest::await, c -> H.removeById(1, c));
    // After both rows are synced and video 1 is removed while logged in, the server lists only
    // video 2.
    assertEquals(List.of(2), listed());

    TestSupport.logout();
    // The logged-in removal left the local rows alone, so logging out shows both again.
    assertEquals(List.of(2, 1), listed());
    TestSupport.call(AppTest::await, c -> H.removeById(1, c));
    assertEquals(List.of(2), listed());
    // The logged-out removal changed only the local rows; the server's history is the same as
    // before it.
    assertEquals(Set.of(2), user.history.keySet());
  }

  @Test
  public void resumeFindsTheLineByCodeAndTheSectionByNameThenIndex() throws Exception {
    // The saved row names line code line2, section 第2集 at index 1, and time 5000.
    save(5, "line2", "第2集", 1, 5000);
    VodUrlWithPlayer line1 = new VodUrlWithPlayer("line1", 0, List.of(new SectionSource("第1集", 0)));
    List<SectionSource> ordered = List.of(new SectionSource("第1集", 0), new SectionSource("第2集", 1));
    List<SectionSource> reordered = List.of(new SectionSource("第2集", 0), new SectionSource("第1集", 1));
    List<SectionSource> renamed = List.of(new SectionSource("一", 0), new SectionSource("二", 1));

    // line2 is at position 1 among the lines and 第2集 at position 1 of its sections, which gives
    // (1, 1, 5000).
    assertEquals(new LastHistoryInfoModel(1, 1, 5000), resume(List.of(line1, new VodUrlWithPlayer("line2", 1, ordered)), null));
    // With the sections reordered, the name wins over the saved index: 第2集 is now at position 0.
    assertEquals(new LastHistoryInfoModel(1, 0, 5000), resume(List.of(line1, new VodUrlWithPlayer("line2", 1, reordered)), null));
    // No section name matches, so the saved index 1 is used.
    assertEquals(new LastHistoryInfoModel(1, 1, 5000), resume(List.of(line1, new VodUrlWithPlayer("line2", 1, renamed)), null));
    // Without a line whose code is line2, every field is zero, including the saved time.
    assertEquals(new LastHistoryInfoModel(0, 0, 0), resume(List.of(line1), null));

    // Logged in, the history the caller got from the server is used and the local row is not read.
    TestSupport.login("resumer");
    HistoryEntity fromServer = new HistoryEntity(5, "v5", 1, 700, 9000, "", "第1集", 0, "line1");
    // The server row names line1 and 第1集, so both positions are 0 and its 700 is the time, even
    // though the local row for video 5 says otherwise.
    assertEquals(new LastHistoryInfoModel(0, 0, 700), resume(List.of(line1, new VodUrlWithPlayer("line2", 1, ordered)), fromServer));
    // With no server row, the local row is not used either, and the default model comes back.
    assertEquals(new LastHistoryInfoModel(), resume(List.of(line1, new VodUrlWithPlayer("line2", 1, ordered)), null));
  }

  /**
   * Always asks for video 5, the id the resume test saved.
   */
  private LastHistoryInfoModel resume(List<VodUrlWithPlayer> lines, HistoryEntity history) throws Exception {
    return TestSupport.call(AppTest::await, c -> H.initLastHistoryInfo(lines, history, 5, c));
  }

  /**
   * The line carries the given code with index 0 and an empty section list; the section name and
   * index go as separate arguments.
   */
  private void save(int id, String code, String section, int sectionIndex, long watchTime) throws Exception {
    TestSupport.call(AppTest::await, c -> H.saveHistoryOffline(new VodInfo(id, "v" + id, ""), sectionIndex, watchTime, 9000,
        new VodUrlWithPlayer(code, 0, List.of()), section, c));
  }

  /**
   * Returns the vod ids from H.list(1, ...) in the order the response gives them, which the tests
   * compare as newest first.
   */
  private static List<Integer> listed() throws Exception {
    BaseResponse<List<HistoryEntity>> response = TestSupport.call(AppTest::await, c -> H.list(1, c));
    return response.getData().stream().map(HistoryEntity::getVod_id).toList();
  }
}
