/*
 * Posts each dispatched task's execute call to that task's own handler.
 */
package o;

public final class ViewModelRunner implements TaskDispatcher.Listener {
    @Override
    public final void onTask(TaskHolder buildService) {
        HandlerPoster.post(buildService.getTask().handler, buildService.getTask()::execute);
    }
}
