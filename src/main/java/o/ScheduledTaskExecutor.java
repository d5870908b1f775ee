/*
 * Merges ScheduledExecutorService and ProxyRequest into one type, adding no members.
 */
package o;

import java.util.concurrent.ScheduledExecutorService;

public interface ScheduledTaskExecutor extends ScheduledExecutorService, ProxyRequest {
}
