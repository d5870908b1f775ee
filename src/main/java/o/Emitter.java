/*
 * Mirrors volume settings onto a MediaRouter user route tied to a RemoteControlClient and routes
 * volume requests from that route back to a VolumeCallback. A caller gets an instance from create,
 * may set a callback, and then pushes VolumeInfo through update. The first update also attaches
 * the route's volume callback and the remote control client. Route events reach the callback only
 * through a weakly held adapter.
 */
package o;

import android.content.Context;
import android.media.MediaRouter;
import android.media.RemoteControlClient;

import java.lang.ref.WeakReference;

abstract class Emitter {
  protected final Context context;
  
  protected final RemoteControlClient remoteControlClient;
  
  /**
   * May stay null; the adapter then drops incoming volume events.
   */
  protected VolumeCallback callback;
  
  protected Emitter(Context context, RemoteControlClient remoteControlClient) {
    this.context = context;
    this.remoteControlClient = remoteControlClient;
  }
  
  /**
   * Always returns Impl, so the empty base update is never the one used through this factory.
   */
  public static Emitter create(Context context, RemoteControlClient remoteControlClient) {
    return new Impl(context, remoteControlClient);
  }
  
  public RemoteControlClient getRemoteControlClient() {
    return this.remoteControlClient;
  }
  
  public void setCallback(VolumeCallback callback) {
    this.callback = callback;
  }
  
  /**
   * The base version ignores the info; Impl overrides it.
   */
  public void update(VolumeInfo volumeInfo) {}
  
  static class Impl extends Emitter {
    private final MediaRouter.UserRouteInfo userRoute;
    
    private final MediaRouter mediaRouter;
    
    private final MediaRouter.RouteCategory routeCategory;
    
    private boolean callbackRegistered;
    
    Impl(Context context, RemoteControlClient remoteControlClient) {
      super(context, remoteControlClient);
      // The user route exists from construction onward, but it gets no volume callback or control
      // client until the first update.
      this.mediaRouter = (MediaRouter)context.getSystemService("media_router");
      // The category is created as non-groupable.
      this.routeCategory = this.mediaRouter.createRouteCategory("", false);
      this.userRoute = this.mediaRouter.createUserRoute(this.routeCategory);
    }
    
    @Override
    public void update(VolumeInfo volumeInfo) {
      // Every update copies all five values onto the route, so fields left unset in VolumeInfo
      // reset the route to their defaults.
      this.userRoute.setVolume(volumeInfo.volume);
      this.userRoute.setVolumeMax(volumeInfo.volumeMax);
      this.userRoute.setVolumeHandling(volumeInfo.volumeHandling);
      this.userRoute.setPlaybackStream(volumeInfo.playbackStream);
      this.userRoute.setPlaybackType(volumeInfo.playbackType);
      // The volume callback and the remote control client are attached only once.
      if (!this.callbackRegistered) {
        this.callbackRegistered = true;
        MediaRouter.UserRouteInfo userRouteInfo = this.userRoute;
        // The adapter keeps the emitter only weakly, so the route callback does not keep this
        // emitter reachable.
        VolumeCallbackAdapter volumeCallbackAdapter = new VolumeCallbackAdapter(this);
        userRouteInfo.setVolumeCallback(new Parameters.RouteVolumeCallbackWrapper<>(volumeCallbackAdapter));
        this.userRoute.setRemoteControlClient(this.remoteControlClient);
      } 
    }
    
    static final class VolumeCallbackAdapter implements Parameters.RouteVolumeCallback {
      private final WeakReference<Emitter.Impl> emitterRef;
      
      public VolumeCallbackAdapter(Emitter.Impl impl) {
        this.emitterRef = new WeakReference<Emitter.Impl>(impl);
      }
      
      @Override
      public final void onVolumeSet(MediaRouter.RouteInfo route, int volume) {
        // A cleared reference or a null callback makes the event a no-op.
        Emitter.Impl impl = this.emitterRef.get();
        if (impl != null && impl.callback != null)
          impl.callback.onVolumeSet(volume); 
      }
      
      @Override
      public final void onVolumeUpdate(MediaRouter.RouteInfo route, int direction) {
        Emitter.Impl impl = this.emitterRef.get();
        if (impl != null && impl.callback != null)
          impl.callback.onVolumeUpdate(direction); 
      }
    }
  }
  
  /**
   * Holds the values pushed to the route; volume and volumeMax start at 0 unless the caller sets
   * them.
   */
  public static final class VolumeInfo {
    public String name;
    
    public int volume;
    
    public int volumeMax;
    
    /**
     * These defaults are applied on every update that leaves them unchanged.
     */
    public int volumeHandling = 0;
    
    public int playbackStream = 3;
    
    public int playbackType = 1;
  }
  
  public static interface VolumeCallback {
    void onVolumeSet(int volume);
    
    void onVolumeUpdate(int direction);
  }
}
