/*
 * Background thread that refreshes six local tables from the server. For each entity it fetches
 * every row through NetUtils.fetchList, then empties the matching DAO table and inserts the
 * fetched rows. The result is posted back through a Handler: true after all six tables finish,
 * false on an IOException. Start it with start() rather than run(), so the blocking network calls
 * stay off the main thread.
 */
package app.task;

import android.os.Handler;
import android.util.Log;

import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Czryjbqk;
import com.ixtavio.distribution.db.entity.Gysjbxx;
import com.ixtavio.distribution.db.entity.Jgsz;
import com.ixtavio.distribution.db.entity.Khjbxx;
import com.ixtavio.distribution.db.entity.Ycljbxx;
import com.ixtavio.distribution.db.entity.Yhbmqxsz;

import app.callback.ValueCallback;
import app.util.NetUtils;

import java.io.IOException;
import java.util.List;

public class DbInitTask extends Thread {

    public ValueCallback<Boolean> callback;

    /**
     * Created by the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that builds the task; construct on the main thread so the callback runs there, since a
     * thread without a Looper makes the constructor throw.
     */
    public Handler handler;

    public DbInitTask(String context, ValueCallback<Boolean> callback) {
        handler = new Handler();
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Each table is fetched before it is cleared, so a failed fetch leaves that table and
            // all later ones untouched, while tables already replaced stay replaced.
            AppDatabase appDatabase = AppDatabase.getDatabase();
            // fetchList returns an empty list when the reply contains ERROR or fails to parse, so
            // the table is then emptied and the task still reports true.
            List<Czryjbqk> czryjbqkList = NetUtils.fetchList(Czryjbqk.queryAllSql(), Czryjbqk.class);
            appDatabase.getCzryjbqkDao().deleteAll();
            appDatabase.getCzryjbqkDao().insertAll(czryjbqkList);

            List<Jgsz> jgszList = NetUtils.fetchList(Jgsz.queryAllSql(), Jgsz.class);
            appDatabase.getJgszDao().deleteAll();
            appDatabase.getJgszDao().insertAll(jgszList);

            List<Yhbmqxsz> yhbmqxszList = NetUtils.fetchList(Yhbmqxsz.queryAllSql(), Yhbmqxsz.class);
            appDatabase.getYhbmqxszDao().deleteAll();
            appDatabase.getYhbmqxszDao().insertAll(yhbmqxszList);

            List<Ycljbxx> ycljbxxList = NetUtils.fetchList(Ycljbxx.queryAllSql(), Ycljbxx.class);
            appDatabase.getYcljbxxDao().deleteAll();
            appDatabase.getYcljbxxDao().insertAll(ycljbxxList);

            List<Gysjbxx> gysjbxxList = NetUtils.fetchList(Gysjbxx.queryAllSql(), Gysjbxx.class);
            appDatabase.getGysjbxxDao().deleteAll();
            appDatabase.getGysjbxxDao().insertAll(gysjbxxList);

            List<Khjbxx> khjbxxList = NetUtils.fetchList(Khjbxx.queryAllSql(), Khjbxx.class);
            appDatabase.getKhjbxxDao().deleteAll();
            appDatabase.getKhjbxxDao().insertAll(khjbxxList);

            // Reached only after all six tables are rewritten; the null check lets the task run
            // without a listener.
            handler.post(() -> {
                if (callback != null)
                    callback.accept(true);
            });
        } catch (IOException e) {
            // Only IOException is caught, so any other exception ends the thread without invoking
            // the callback.
            Log.e("DownloadInitDbTask", "run: ", e);
            handler.post(() -> {
                if (callback != null)
                    callback.accept(false);
            });
        }
    }
}
