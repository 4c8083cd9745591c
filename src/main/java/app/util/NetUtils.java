/*
 * Talks to the server at ServerConfig.serverUrl through one shared OkHttp client, sending each
 * request as a form POST of a State code plus Base64-encoded SQL. State 6 requests return JSON
 * arrays that fetchList and fetchListAsync turn into typed lists using Gson with a DateTime
 * adapter, while State 7 requests count as successful only when the reply contains richado.
 * initClient must be called before any request method, because they all use the static client.
 * Asynchronous results are posted through mainHandler, so callbacks run on that handler's thread
 * rather than OkHttp's worker thread.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtavio.distribution.app.App;
import com.ixtavio.distribution.gson.DateTimeDeserializer;

import app.config.ServerConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTime;

public class NetUtils {

    /**
     * Stays null until initClient runs; every request method dereferences it.
     */
    public static OkHttpClient client;

    /**
     * Built with the no-argument Handler constructor when the class loads, so it posts to the
     * Looper of whichever thread first touches NetUtils; that should be the main thread.
     */
    public static Handler mainHandler = new Handler();

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) App.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, which is treated as
        // unavailable.
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Blocking call, so it must not run on the main thread; transport failures propagate as
     * IOException.
     */
    public static <T> List<T> fetchList(String sql, Class<T> clazz) throws IOException {
        Response response = postSql("6", sql);
        // string() reads the whole body into memory and closes the response.
        String json = response.body().string();
        // A reply containing ERROR anywhere, a bare "]" and a JsonParseException all return an
        // empty list, so callers cannot tell a failure from a query with no rows.
        if (json.contains("ERROR"))
            return Collections.emptyList();
        if (json.equals("]"))
            return Collections.emptyList();
        try {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(DateTime.class, new DateTimeDeserializer())
                    .create();
            // T is erased at runtime, so TypeToken.getParameterized builds the ArrayList-of-clazz
            // type that Gson needs to create elements of the right class.
            return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        } catch (JsonParseException e) {
            return Collections.emptyList();
        }
    }

    /**
     * Non-blocking form of fetchList; every outcome is delivered through the main handler, and
     * callback may be null.
     */
    public static <T> void fetchListAsync(String sql, Class<T> clazz, ListCallback<T> callback) {
        postSqlAsync("6", sql, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getMainHandler().post(() -> {
                    if (callback != null)
                        callback.onError(e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on OkHttp's worker thread before posting, because the body cannot be read
                // after the response is closed.
                String json = response.body().string();
                // Unlike fetchList, an ERROR reply is reported through onError rather than as an
                // empty list.
                if (json.contains("ERROR")) {
                    getMainHandler().post(() -> {
                        if (callback != null) callback.onError(new Exception("暂无订单信息"));
                    });
                    return;
                }
                getMainHandler().post(() -> {
                    if (callback != null) {
                        // A bare "]" is treated as an empty result instead of being passed to
                        // Gson.
                        if (json.equals("]")) {
                            callback.onSuccess(Collections.emptyList());
                        } else {
                            // JsonSyntaxException and JsonIOException are subclasses of
                            // JsonParseException, so they must be caught before it or the later
                            // catch would take them.
                            try {
                                Gson gson = new GsonBuilder()
                                        .registerTypeAdapter(DateTime.class, new DateTimeDeserializer())
                                        .create();
                                callback.onSuccess(gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType()));
                            } catch (JsonSyntaxException e) {
                                Log.e("NetUtils", "JsonSyntaxException: ", e); //解析错误
                                callback.onError(e);
                            } catch (JsonIOException | IllegalStateException e) {
                                //服务器返回错误信息导致gson解析错误
                                callback.onError(e);
                            } catch (JsonParseException e) {
                                // Any other JsonParseException is only logged, and the callback
                                // then receives neither onSuccess nor onError.
                                Log.e("NetUtils", "JsonSyntaxException: ", e); //解析错误
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Uses a plain Gson without the DateTime adapter, so Joda DateTime fields in type are not
     * handled the way fetchList handles them.
     */
    public static <T> T fetchObject(String url, Class<T> type) throws IOException {
        Response response = executeGet(url);
        String json = response.body().string();
        return new Gson().fromJson(json, type);
    }

    public static Response executeGet(String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        return client.newCall(request).execute();
    }

    /**
     * Builds the same State and Ssql form as postSql; enqueue runs callback on an OkHttp worker
     * thread, not the caller's.
     */
    public static void postSqlAsync(String state, String sql, Callback callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("State", state)
                .add("Ssql", encodeBase64(sql))
                .build();

        Request request = new Request.Builder()
                .url(ServerConfig.serverUrl)
                .post(requestBody)
                .build();

        client.newCall(request).enqueue(callback);
    }

    /**
     * Blocking counterpart of postSqlAsync; the caller must consume or close the returned
     * Response.
     */
    public static Response postSql(String state, String sql) throws IOException {
        FormBody requestBody = new FormBody.Builder()
                .add("State", state)
                .add("Ssql", encodeBase64(sql))
                .build();

        Request request = new Request.Builder()
                .url(ServerConfig.serverUrl)
                .post(requestBody)
                .build();

        return client.newCall(request).execute();
    }

    public static void getAsync(String url, Callback callback) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * Builds the client only once, with 5-second connect and read timeouts; repeated calls keep
     * the first client.
     */
    public static void initClient() {
        if (client == null)
            client = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .build();
    }

    /**
     * Sends url as the Ssql field under State 7; a reply without richado is thrown as an
     * IOException whose message is the server's reply text.
     */
    public static boolean verifyServer(String url) throws IOException {
        Response response = postSql("7", url);
        String content = response.body().string();
        if (content.contains("richado"))
            return true;
        else
            throw new IOException(content);
    }

    /**
     * Asynchronous form of verifyServer: onSuccess when the reply contains richado, otherwise
     * onError, always on the main handler.
     */
    public static void checkServer(String code, SimpleCallback callback) {
        postSqlAsync("7", code, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getMainHandler().post(() -> {
                    if (callback != null)
                        callback.onError(e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String message = response.body().string();
                getMainHandler().post(() -> {
                    if (message.contains("richado")) {
                        if (callback != null)
                            callback.onSuccess();
                    } else {
                        if (callback != null)
                            callback.onError(new Exception("网络请求结果没有包含richado"));
                    }
                });
            }
        });
    }

    /**
     * Base64编码成字符串，自动过滤换行符
     *
     * @param sql sql语句
     * @return sql语句经过Base64编码后的字符串
     */
    public static String encodeBase64(String sql) {
        // Line breaks are removed without adding a space, so words on adjacent SQL lines need
        // surrounding whitespace to stay separate.
        return Base64.encodeToString(sql.replaceAll("\n", "").getBytes(), Base64.DEFAULT);
    }
}
