/*
 * Listener event carrying event info and video dimensions. When invoked, it reports the size
 * change through both forms of onVideoSizeChanged. The first call passes the dimensions object.
 * The second passes its width, height, rotation and pixel ratio as separate values.
 */
package app;

public final class VideoSizeChangedEvent
  implements ListenerList.Event
{
  public final VideoListener.EventInfo eventInfo;
  public final VideoDimensions dimensions;
  
  public VideoSizeChangedEvent(VideoListener.EventInfo eventInfo, VideoDimensions dimensions)
  {
    this.eventInfo = eventInfo;
    this.dimensions = dimensions;
  }
  
  @Override
  public final void invoke(Object listener)
  {
    // The listener must be a VideoListener, or the cast throws ClassCastException before either
    // call runs.
    VideoListener.EventInfo localEventInfo = eventInfo;
    VideoDimensions localDimensions = dimensions;
    ((VideoListener)listener).onVideoSizeChanged(localEventInfo, localDimensions);
    ((VideoListener)listener).onVideoSizeChanged(localEventInfo, localDimensions.width, localDimensions.height, localDimensions.rotationDegrees, localDimensions.pixelRatio);
  }
}
