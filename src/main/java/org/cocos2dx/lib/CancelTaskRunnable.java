/*
 * Cancels the one download whose key matches taskId, removes that entry from _taskMap and asks the
 * downloader to start a next task if one exists.
 */
package org.cocos2dx.lib;

import java.util.Map;
import java.util.Set;

import okhttp3.Call;

final class CancelTaskRunnable implements Runnable {
   final Cocos2dxDownloader downloader;
   final int taskId;

   CancelTaskRunnable(Cocos2dxDownloader downloader, int taskId) {
      this.downloader = downloader;
      this.taskId = taskId;
   }

   @Override
   public void run() {
      for(Map.Entry entry : (Set<Map.Entry>) this.downloader._taskMap.entrySet()) {
         Object key = entry.getKey();
         Call call = (Call)entry.getValue();
         // Keys are compared by parsing their string form, so key 17 matches taskId 17; a
         // non-numeric key throws NumberFormatException.
         if(call != null && Integer.parseInt(key.toString()) == this.taskId) {
            call.cancel();
            this.downloader._taskMap.remove(this.taskId);
            this.downloader.runNextTaskIfExists();
            break;
         }
      }
   }
}
