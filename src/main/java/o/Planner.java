/*
 * Declares a connection planner that can report readiness, match an address or route, and hand out
 * plans one by one or as a source. ConnectResult bundles the plan that was tried with an optional
 * follow-up plan and an optional failure, and it compares by all three. Plan lets a caller
 * connect, try the next attempt, retry, cancel or read the route it targets.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public interface Planner {
    boolean isConnectionFor(Route route);

    boolean isReady();

    boolean matches(Address address);

    Connect connect();

    Plan next() throws Throwable;

    PlanSource<Plan> plans();

    public static final class ConnectResult {

        final Plan plan;


        final Plan nextPlan;


        final Throwable throwable;

        /**
         * plan is checked for null; nextPlan and throwable may be null.
         */
        public ConnectResult(Plan plan, Plan nextPlan, Throwable throwable) {
            Intrinsics.checkNotNullParameter(plan, "");
            this.plan = plan;
            this.nextPlan = nextPlan;
            this.throwable = throwable;
        }

        /**
         * Bit 2 of the mask forces nextPlan to null and bit 4 forces throwable to null, so a mask
         * of 6 keeps only plan. Bit 1 is never read.
         */
        public ConnectResult(Plan plan, Plan nextPlan, Throwable throwable, int i) {
            this(plan, (i & 2) != 0 ? null : nextPlan, (i & 4) != 0 ? null : throwable);
        }

        public final String toString() {
            return "ConnectResult(plan=" + this.plan + ", nextPlan=" + this.nextPlan + ", throwable=" + this.throwable + ')';
        }

        /**
         * Uses the usual factor-31 combination, with each null part counting as 0. It agrees with
         * equals, which compares the same three fields.
         */
        public final int hashCode() {
            int hashCode = this.plan.hashCode();
            Plan plan = this.nextPlan;
            int nextHashCode = plan == null ? 0 : plan.hashCode();
            Throwable throwable = this.throwable;
            return (((hashCode * 31) + nextHashCode) * 31) + (throwable != null ? throwable.hashCode() : 0);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConnectResult)) {
                return false;
            }
            ConnectResult connectResult = (ConnectResult) obj;
            if (!Intrinsics.areEqual(this.plan, connectResult.plan)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.nextPlan, connectResult.nextPlan)) {
                return false;
            }
            return Intrinsics.areEqual(this.throwable, connectResult.throwable);
        }
    }

    interface Plan {
        void cancel();

        ConnectResult connect() throws Throwable;

        boolean isReady();

        ConnectResult connectNext() throws Throwable;

        Route route();

        Plan retry();
    }
}
