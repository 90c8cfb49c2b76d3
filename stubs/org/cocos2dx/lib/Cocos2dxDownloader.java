package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the Cocos2d-x engine's downloader: queues downloads and runs at most two at once
 * through OkHttp, writing each body to its file. A finished or failed download leaves _taskMap on
 * the main thread, and the next waiting one starts.
 */
public class Cocos2dxDownloader {
    private static final String TAG = "Cocos2dxDownloader";
    private static final int MAX_RUNNING = 2;

    /**
     * Task id to the Call of each running download.
     */
    public final HashMap _taskMap = new HashMap();
    final LinkedList<Download> waiting = new LinkedList<Download>();
    final OkHttpClient client = new OkHttpClient();
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void createTask(int id, String url, String path) {
        waiting.add(new Download(id, url, path));
        runNextTaskIfExists();
    }

    public void runNextTaskIfExists() {
        while (_taskMap.size() < MAX_RUNNING && !waiting.isEmpty()) {
            final Download download = waiting.removeFirst();
            Call call = client.newCall(new Request.Builder().url(download.url).build());
            _taskMap.put(download.id, call);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e(TAG, "download " + download.id + " failed: " + e);
                    finish(download.id);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful()) {
                            Log.e(TAG, "download " + download.id + " failed: HTTP " + response.code());
                            return;
                        }
                        InputStream in = body.byteStream();
                        try (OutputStream out = new FileOutputStream(download.path)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        }
                    } catch (IOException e) {
                        Log.e(TAG, "download " + download.id + " failed: " + e);
                    } finally {
                        finish(download.id);
                    }
                }
            });
        }
    }

    public void cancelTask(int id) {
        new CancelTaskRunnable(this, id).run();
    }

    public void cancelAllRequests() {
        new CancelAllTasksRunnable(this).run();
    }

    /**
     * Finishing only frees the slot: no result goes back, unlike the Cocos2d-x downloader, which
     * reports each outcome to the engine through its native finish callback.
     */
    void finish(final int id) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                _taskMap.remove(id);
                runNextTaskIfExists();
            }
        });
    }

    static final class Download {
        final int id;
        final String url;
        final String path;

        Download(int id, String url, String path) {
            this.id = id;
            this.url = url;
            this.path = path;
        }
    }
}
