/*
 * Shows a programme's next event for recording: its title, its time, and either a record button or
 * a status row, plus a loading indicator, a message and a channel image. Every child view is
 * looked up lazily by id on first use, so lookups only succeed once the constructor has inflated
 * the layout into this view. Callers store a programme with setNextEventItem, then call
 * updateVisibility to fill and show or hide the container, and setStatus to swap the record button
 * for a status label and icon. Static getters let other classes, such as the loading callback,
 * reach private child views.
 */
package app;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bt.tve.otg.R;
import o.DateUtil;
import o.IconTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class NextEventRecordingView extends ConstraintLayout {
  /**
   * Each holder runs findViewById on its first getValue and caches the result, so a read before
   * inflation would cache null for good.
   */
  public final Lazy actionButton$delegate;
  private final Lazy messageView$delegate;
  public final Lazy loadingView$delegate;
  private final Lazy container$delegate;
  private final Lazy titleView$delegate;
  private final Lazy timeView$delegate;
  private final Lazy statusContainer$delegate;
  private final Lazy statusIcon$delegate;
  private final Lazy statusText$delegate;
  /** The channel's picture */
  public final Lazy channelImage;
  /**
   * The programme that updateVisibility displays; while it is null, a visible request hides the
   * container instead.
   */
  public Programme recordingInfo;
  
  public NextEventRecordingView(Context paramContext) {
    this(paramContext, null);
  }
  
  public NextEventRecordingView(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
    actionButton$delegate = LazyKt.lazy(new Function0() {
          @Override
          public final Object invoke() {
            return (Button)findViewById(R.id.next_event_record);
          }
        });
    messageView$delegate = LazyKt.lazy(new Function0() {
          @Override
          public final Object invoke() {
            return (TextView)findViewById(R.id.next_event_message);
          }
        });
    loadingView$delegate = LazyKt.lazy(new Function0() {
          @Override
          public final Object invoke() {
            return (LoadingView)findViewById(R.id.next_event_loading);
          }
        });
    container$delegate = LazyKt.lazy(new Function0() {
          @Override
          public final Object invoke() {
            return (ConstraintLayout)findViewById(R.id.next_event_container);
          }
        });
    titleView$delegate = LazyKt.lazy(new Function0() {
          @Override
          public final Object invoke() {
            return (TextView)findViewById(R.id.next_event_title);
          }
        });
    timeView$delegate = LazyKt.lazy(new Function0() {
          @Override
          public final Object invoke() {
            return (TextView)findViewById(R.id.next_event_time);
          }
        });
    statusContainer$delegate = LazyKt.lazy(new Function0() {
          @Override
          public final Object invoke() {
            return (LinearLayout)findViewById(R.id.next_event_status);
          }
        });
    statusIcon$delegate = LazyKt.lazy(new Function0() {
          @Override
          public final Object invoke() {
            return (IconTextView)findViewById(R.id.next_event_status_icon);
          }
        });
    statusText$delegate = LazyKt.lazy(new Function0() {
          @Override
          public final Object invoke() {
            return (TextView)findViewById(R.id.next_event_status_text);
          }
        });
    channelImage = LazyKt.lazy(new Function0() {
          @Override
          public final Object invoke() {
            return findViewById(R.id.next_event_channel_image);
          }
        });
    // Inflation runs after every lazy holder is created but before any is read, and attaches the
    // layout with this view as parent.
    View.inflate(paramContext, R.layout.next_event_recording, (ViewGroup)this);
  }
  
  /** A recording may be asked for only while it is enabled */
  public final void setRecordingEnabled(boolean enabled) {
    ((Button)actionButton$delegate.getValue()).setEnabled(enabled);
  }

  public final void setNextEventItem(Programme paramProgramme) {
    // Only stores the programme; nothing on screen changes until updateVisibility is called.
    recordingInfo = paramProgramme;
  }
  
  /**
   * With visible true and a programme set, this fills the title and time and shows the container;
   * in every other case the container is gone.
   */
  public final void updateVisibility(final boolean visible) {
    if (visible) {
      // Copying the field into a local keeps the null check and the reads on the same programme.
      final Programme recording = recordingInfo;
      // The time shown is formatted from the start alone, but only when both start and end are
      // present; otherwise it is blank.
      if (recording != null) {
        ((TextView)titleView$delegate.getValue()).setText((CharSequence)recording.mTitle);
        ((TextView)timeView$delegate.getValue()).setText((CharSequence)(recording.mStart != null && recording.mEnd != null
            ? DateUtil.formatTime(recording.mStart, DateUtil.DateFormat.FRIENDLY_DATE_TIME_V3) : ""));
        ((ConstraintLayout)container$delegate.getValue()).setVisibility(View.VISIBLE);
      } else {
        // The function is built and invoked at once, and only hides the container through the
        // static getter.
        new Function0() {
          @Override
          public final Object invoke() {
            NextEventRecordingView.getContainer(NextEventRecordingView.this).setVisibility(View.GONE);
            return Unit.INSTANCE;
          }
        }.invoke();
      } 
    } else {
      ((ConstraintLayout)container$delegate.getValue()).setVisibility(View.GONE);
    } 
  }
  
  /**
   * UNDEFINED shows the record button and hides the status row. Any other status hides the button
   * and shows the row, with a label and an optional icon.
   */
  public final void setStatus(Recording.Status paramRecordingStatus) {
    if (paramRecordingStatus == Recording.Status.UNDEFINED) {
      ((Button)actionButton$delegate.getValue()).setVisibility(View.VISIBLE);
      ((LinearLayout)statusContainer$delegate.getValue()).setVisibility(View.GONE);
    } else {
      // The label is picked by the status's ordinal, so the array's order must match the
      // declaration order of the Status constants; for example, the third constant takes the third
      // entry.
      String label = getResources().getStringArray(R.array.recording_statuses)[paramRecordingStatus.ordinal()];
      // The default text colour is set first, and REQUESTED_SINGLE then overrides it with the
      // highlight colour.
      Integer integer = Integer.valueOf(ContextCompat.getColor(getContext(), R.color.next_event_status_text));
      ((TextView)statusText$delegate.getValue()).setTextColor(integer.intValue());
      IconTextView.Icon icon = null;
      // REQUESTED_SINGLE, and any status without a case, leave icon null, so the icon view is
      // hidden.
      switch (paramRecordingStatus) {
        case PARTIAL:
          icon = IconTextView.Icon.RECORD_PARTIALLY;
          break;
        case COMPLETE:
          icon = IconTextView.Icon.RECORD_COMPLETE;
          break;
        case IN_PROGRESS:
          icon = IconTextView.Icon.RECORD_INPROGRESS;
          break;
        // NOT_STARTED_SERIES and REQUESTED_SINGLE replace the array label with fixed text.
        case NOT_STARTED_SERIES:
          icon = IconTextView.Icon.RECORD;
          getResources();
          label = "Recording scheduled";
          break;
        case REQUESTED_SINGLE:
          getResources();
          ((TextView)statusText$delegate.getValue()).setTextColor(ContextCompat.getColor(getContext(), R.color.channel_filter_highlight));
          label = "Recording requested";
          break;
        default:
          break;
      } 
      ((Button)actionButton$delegate.getValue()).setVisibility(View.GONE);
      ((LinearLayout)statusContainer$delegate.getValue()).setVisibility(View.VISIBLE);
      // Each call either sets a new icon or hides the icon view, so an icon from an earlier status
      // never stays visible.
      if (icon != null) {
        IconTextView statusIconView = (IconTextView)statusIcon$delegate.getValue();
        statusIconView.setIcon(icon);
        statusIconView.setVisibility(View.VISIBLE);
      } else {
        ((IconTextView)statusIcon$delegate.getValue()).setVisibility(View.GONE);
      } 
      ((TextView)statusText$delegate.getValue()).setText((CharSequence)label);
    } 
  }
  
  /**
   * These static accessors expose private lazy views to other classes, such as the loading
   * callback.
   */
  public static final LoadingView getLoadingView(NextEventRecordingView paramView) {
    return (LoadingView)paramView.loadingView$delegate.getValue();
  }
  
  public static final TextView getMessageView(NextEventRecordingView paramView) {
    return (TextView)paramView.messageView$delegate.getValue();
  }
  
  public static final ConstraintLayout getContainer(NextEventRecordingView paramView) {
    return (ConstraintLayout)paramView.container$delegate.getValue();
  }
}
