/*
 * Three-argument function that keeps the per-connection settings from Scopes. When invoked with a
 * ClientSettings, an Endpoint and a BooleanResult, it combines them with its stored values. The
 * result is a ConnectionPlanner wrapped in a GoogleApi and a PlanningSession, returned as
 * CommonStatusCodes.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ScopesDelegate extends Lambda implements NotificationActionBuilder {
   private BatchResult result;
   private int count;
   private int timeout1;
   private int timeout2;
   private int timeout3;
   private int timeout4;
   private boolean flag1;
   private boolean flag2;
   private SharedState writer;

   @Override
   public final Object invoke(Object settingsObject, Object endpointObject, Object resultObject) {
      // The casts throw ClassCastException if the arguments are not of these types, before the
      // null checks run.
      ClientSettings settings = (ClientSettings)settingsObject;
      Endpoint endpoint = (Endpoint)endpointObject;
      BooleanResult booleanResult = (BooleanResult)resultObject;
      Intrinsics.checkNotNull(settings, "");
      Intrinsics.checkNotNull(endpoint, "");
      Intrinsics.checkNotNull(booleanResult, "");
      // Each call builds a new planner chain, but all chains share the same writer state object.
      return (CommonStatusCodes)(new PlanningSession((PlanProvider)(new GoogleApi(new ConnectionPlanner(this.result, settings, this.count, this.timeout1, this.timeout2, this.timeout3, this.timeout4, this.flag1, this.flag2, endpoint, this.writer, booleanResult))), this.result));
   }

   ScopesDelegate(BatchResult result, int count, int timeout1, int timeout2, int timeout3, int timeout4, boolean flag1, boolean flag2, SharedState writer) {
      // 3 is the function arity passed to Kotlin's Lambda base and matches invoke's three
      // parameters.
      super(3);
      this.result = result;
      this.count = count;
      this.timeout1 = timeout1;
      this.timeout2 = timeout2;
      this.timeout3 = timeout3;
      this.timeout4 = timeout4;
      this.flag1 = flag1;
      this.flag2 = flag2;
      this.writer = writer;
   }
}
