/*
 * Runs DbInitTask against a fresh stub server in each test and compares the local Room tables with
 * the server's rows by counting both sides. setUp resets the app's statics and starts the server,
 * and tearDown closes the database and stops the server. Room calls go through onWorker because
 * Room rejects the main thread. sync() drives the main looper until the task reports its result.
 */
package app.task;

import static com.ixtavio.distribution.AppFlow.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixtavio.distribution.AppFlow;
import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Czryjbqk;
import com.ixtavio.distribution.db.entity.Ycljbxx;

import app.config.ServerConfig;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login's sync: master data from the server into Room. */
@RunWith(RobolectricTestRunner.class)
public class DbInitTaskTest {

    @Before
    public void setUp() {
        AppFlow.startServer();
    }

    @After
    public void tearDown() {
        AppFlow.stopServer();
    }

    private Boolean sync() {
        // Stays null until DbInitTask calls back, so the wait below can tell a task that is still
        // running from one that reported false.
        AtomicReference<Boolean> result = new AtomicReference<>();
        // Syncs for login user 1001; the callback gets true when the sync finished and false when
        // it failed.
        new DbInitTask("1001", result::set).start();
        AppFlow.waitFor("the sync", () -> result.get() != null);
        return result.get();
    }

    private long serverCount(String sql) {
        // Read through Number, so the count fits a long whatever numeric type the query returns.
        return ((Number) AppFlow.value(sql)).longValue();
    }

    @Test
    public void syncFillsRoomWithTheServersMasterData() {
        assertTrue(sync());
        AppDatabase db = AppDatabase.getDatabase();
        List<Czryjbqk> users = onWorker(() -> db.getCzryjbqkDao().loadAll());
        assertEquals(serverCount("SELECT COUNT(*) FROM CZRYJBQK"), users.size());
        // get() throws if user 1001 is missing, which fails the test at this line.
        Czryjbqk user = users.stream().filter(u -> "1001".equals(u.getDlbh())).findFirst().get();
        assertEquals("123", user.getDlmm());
        assertEquals("1", user.getBy73());
        // Distribution centres, and the stores (leaves that are franchised or may sell).
        assertEquals(serverCount("SELECT COUNT(*) FROM JGSZ WHERE sfpszx = '1'"), (long) onWorker(() -> db.getJgszDao().getAll().size()));
        // A store is a leaf, meaning no department names it in fbmbh; among leaves, only those
        // with sfjm or sfxz set to '1' are counted.
        assertEquals(serverCount("SELECT COUNT(*) FROM JGSZ j WHERE NOT EXISTS (SELECT 1 FROM JGSZ c WHERE c.fbmbh = j.bmbh)"
                + " AND (sfjm = '1' OR sfxz = '1')"), (long) onWorker(() -> db.getJgszDao().loadAll().size()));
        assertEquals(serverCount("SELECT COUNT(*) FROM YHBMQXSZ"), (long) onWorker(() -> db.getYhbmqxszDao().loadAll().size()));
        assertEquals(serverCount("SELECT COUNT(*) FROM GYSJBXX"), (long) onWorker(() -> db.getGysjbxxDao().getAll().size()));
        assertEquals(serverCount("SELECT COUNT(*) FROM KHJBXX"), (long) onWorker(() -> db.getKhjbxxDao().getAll().size()));
        // Only the distributable materials (by2 = '1') come down.
        List<Ycljbxx> materials = onWorker(() -> db.getYcljbxxDao().findAll());
        assertEquals(serverCount("SELECT COUNT(*) FROM YCLJBXX WHERE by2 = '1'"), materials.size());
        assertEquals(serverCount("SELECT COUNT(*) FROM YHBMQXSZ WHERE yhbh = '1001'"),
                (long) onWorker(() -> db.getYhbmqxszDao().findBmbhByYhbh("1001").size()));
    }

    @Test
    public void syncReplacesTheLocalRows() {
        assertTrue(sync());
        // After one supplier is removed on the server, a second sync must shrink the local table
        // to the server's count, which shows the rows are replaced rather than added to.
        AppFlow.server.update("DELETE FROM GYSJBXX WHERE gysbh = 'G002'");
        assertTrue(sync());
        assertEquals(serverCount("SELECT COUNT(*) FROM GYSJBXX"),
                (long) onWorker(() -> AppDatabase.getDatabase().getGysjbxxDao().getAll().size()));
    }

    @Test
    public void unreachableServerReportsFailureAndKeepsRows() {
        assertTrue(sync());
        long users = onWorker(() -> (long) AppDatabase.getDatabase().getCzryjbqkDao().loadAll().size());
        AppFlow.server.stop();
        // With the server stopped the task must report false, and the user count taken before the
        // stop must still hold afterwards.
        assertFalse(sync());
        assertEquals(users, (long) onWorker(() -> (long) AppDatabase.getDatabase().getCzryjbqkDao().loadAll().size()));
        ServerConfig.loginUser = null;
    }
}
