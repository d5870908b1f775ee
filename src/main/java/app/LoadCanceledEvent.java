/*
 * Captures a listener context, load info and load data at construction and replays them as one
 * load-canceled notification whenever sendTo is called.
 */
package app;

public final class LoadCanceledEvent implements ListenerNotifier.Event {
    public final PlaybackEventListener.EventContext listener;
    public final LoadInfo color;
    public final LoadData scheme;

    public LoadCanceledEvent(PlaybackEventListener.EventContext eventContext, LoadInfo loadInfo, LoadData loadData) {
        this.listener = eventContext;
        this.color = loadInfo;
        this.scheme = loadData;
    }

    @Override // app.ListenerNotifier.Event
    public final void sendTo(Object obj) {
        // The stored fields are read unchanged on each call, so one event object can go to several
        // listeners and each sees identical values; a receiver of any other type fails the cast.
        PlaybackEventListener.EventContext eventContext = this.listener;
        LoadInfo loadInfo = this.color;
        LoadData loadData = this.scheme;
        PlaybackEventListener.EventContext context = eventContext;
        ((PlaybackEventListener) obj).onLoadCanceled(context, loadInfo, loadData);
    }
}
