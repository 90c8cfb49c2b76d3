/*
 * Checks Cocos2dxDownloader's task queue against a local server that accepts requests but never
 * answers, so downloads stay running. Three tasks are created and only two are in _taskMap at
 * once. Cancelling one cancels its call and moves the waiting task in; cancelAllRequests cancels
 * every running call.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.cocos2dx.javascript.AppTestCase;
import org.junit.Test;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.Call;

public class DownloaderCancelTest extends AppTestCase {

    @Test
    public void cancelOneStartsNextWaitingAndCancelAllCancelsRunning() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // never answers, so the downloads stay running
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/f";
            Cocos2dxDownloader d = new Cocos2dxDownloader();
            for (int id = 1; id <= 3; id++) {
                d.createTask(id, url, new File(System.getProperty("java.io.tmpdir"), "dl" + id).getPath());
            }
            // Only ids 1 and 2 are running, so task 3 waits for a free slot.
            assertEquals(new HashSet<>(Arrays.asList(1, 2)), d._taskMap.keySet());
            Call first = (Call) d._taskMap.get(1);
            d.cancelTask(1);
            assertTrue(first.isCanceled());
            assertEquals(new HashSet<>(Arrays.asList(2, 3)), d._taskMap.keySet());
            // After task 1 is cancelled, task 3 has taken the free slot and its call has been
            // executed.
            assertTrue(((Call) d._taskMap.get(3)).isExecuted());

            d.cancelAllRequests();
            for (Object call : d._taskMap.values()) {
                assertTrue(((Call) call).isCanceled());
            }
        } finally {
            // Stopped in finally, so the port is released even when an assertion fails.
            server.stop(0);
        }
    }
}
