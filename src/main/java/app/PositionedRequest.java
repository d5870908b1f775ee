/*
 * Request that adds a position and a duration to BaseRequest, along with a path name and an int
 * array.
 */
package app;

public abstract class PositionedRequest extends BaseRequest {

  PathName pathName;

  public final long position;

  public final long duration;

  public PositionedRequest(RequestType type, RequestSubType subType, RequestCallback callback, int future_position, Object data, long request_id, long future_success, long future_requested, long future_offset, long future_parent) {
    super(type, subType, callback, future_position, data, request_id, future_success, future_parent);
    // future_requested and future_offset become position and duration, while future_position goes
    // to the superclass.
    this.position = future_requested;
    this.duration = future_offset;
  }
  public int[] values;
}
