/*
 * Runnable that, when run, tells the stored scheduler service that the job for the stored
 * parameters is done, passing false so the job is not rescheduled.
 */
package o;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class JobFinisher implements Runnable {
   private JobInfoSchedulerService service;
   private JobParameters params;

   @Override
   public final void run() {
      this.service.jobFinished(this.params, false);
   }

   public JobFinisher(JobInfoSchedulerService service, JobParameters params) {
      this.service = service;
      this.params = params;
   }
}
