/*
 * Cancels every non-null OkHttp Call held as a value in the downloader's _taskMap, iterating its
 * entries as raw types.
 */
package org.cocos2dx.lib;

import java.util.Map;
import java.util.Set;

import okhttp3.Call;

final class CancelAllTasksRunnable implements Runnable {
   final Cocos2dxDownloader downloader;

   CancelAllTasksRunnable(Cocos2dxDownloader downloader) {
      this.downloader = downloader;
   }

   @Override
   public void run() {
      for(Map.Entry entry : (Set<Map.Entry>) this.downloader._taskMap.entrySet()) {
          Call call = (Call)entry.getValue();
         if(call != null) {
             call.cancel();
         }
      }
   }
}
