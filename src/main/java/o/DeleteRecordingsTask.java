/*
 * Deletes a list of recordings one at a time through native calls, then tells a deletion listener
 * how it went. The constructor fixes the type, the listener and an array copy of the list.
 * doInBackground runs the deletions and stores any parsed error. onPostExecute hands that error to
 * the listener, so it relies on doInBackground having run first.
 */
package o;

import java.util.List;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;

import app.Recording;

public final class DeleteRecordingsTask extends TrackerEvent {
   private static String TAG = "YVRecordingsDeleteAsync";
   private ConnectivityProvider error;
   private RecordingCallbacks.DeletionListener callback;
   private Recording[] conns;
   private Type type;

   protected final Object doInBackground(Object[] params) {
      Void[] voids = (Void[])params;
      Recording[] conns = this.conns;
      int count = conns.length;
      int index = 0;

      int result = -1;
      while (index < count) {
         Recording conn = conns[index];
         StringBuilder response = new StringBuilder();
         // SCHEDULED uses the scheduled-series call for every item, while RECORDED picks the
         // series or episode call from mIsSeries. Each call writes its text reply into response.
         switch(this.type) {
         case SCHEDULED:
            this.getTracker();
            result = Jni.bttv_yv_delete_scheduled_series(conn.getRecordingId(), response);
            break;
         case RECORDED:
            if (conn.mIsSeries) {
               this.getTracker();
               result = Jni.bttv_yv_delete_series(conn.getRecordingId(), response);
               break;
            }

            this.getTracker();
            result = Jni.bttv_yv_delete_episode(conn.getRecordingId(), response);
            break;
         default:
            result = -1;
         }

         // Any non-zero code counts as failure. error is overwritten on each failure, so only the
         // last parsed error survives, and it stays null when nothing fails.
         if (result != 0) {
            Log.e(TAG, (new StringBuilder("Recording Deletion failed for ")).append(conn).append(" with response: ").append(response).toString());
            this.error = this.parseError(response);
         }

         ++index;
      }

      // Only the last recording's code is returned, and an empty array skips the loop and returns
      // -1.
      return result;
   }

   protected final void onPostExecute(Object result) {
      super.onPostExecute((Integer)result);
      this.callback.onDeletionFinished(this.error);
   }

   public DeleteRecordingsTask(Type type, List<Recording> recordings, RecordingCallbacks.DeletionListener callback) {
      super(TAG);
      this.type = type;
      this.conns = recordings.toArray(new Recording[0]);
      this.callback = callback;
   }

   public enum Type {
      RECORDED,
      SCHEDULED;
   }
}
