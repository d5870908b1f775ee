/*
 * A round download button for a locally stored asset, which shows the download state and acts on
 * taps. setDownloadable binds an AssetDetails, observes the download record and per-id state in
 * DownloadsViewModel, and registers a progress callback with DownloadController. All of these
 * feeds end in updateStatus, which picks one of the setUi* layouts and an image margin, while
 * onDraw paints the filled circle and a dashed ring for queued or requesting states. A tap
 * re-reads the download record: with no record requestDownload runs its checks and starts a
 * download, otherwise handleClick chooses a delete, error or retry dialog from the stored status.
 * Attaching binds again, while detaching or hiding unregisters the callback and observers, so each
 * bind is matched by a teardown.
 */
package o;

import app.AssetDetails;
import app.DownloadItem;
import app.DownloadItemDetails;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.FeatureFlags;
import com.bt.tve.otg.PlayerActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.login.LoginRepository;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import model.ContentItem;

public final class CircularDownloadView extends RelativeLayout implements View.OnClickListener {
   private static final byte[] NAME_BYTES = {};
   private static final int NAME_SEED;
   private final Paint backgroundPaint = new Paint();
   /**
    * Colour resource for the filled circle. onDraw switches it between the two alt colours only
    * while the alt style shows DOWNLOAD; in every other case it keeps whatever value it last had.
    */
   private int circleColorRes = R.color.settings_help_toolbar;
   private DownloadRowListener deleteListener;
   private AssetDetails downloadItem;
   private final ImageView actionImage;
   /**
    * Divisor of the width that gives the dashed ring's stroke width; at 18 a 90 px wide view draws
    * a 5 px stroke.
    */
   private final float sizeRatio;
   private String sessionId;
   /**
    * Pixel margin that applyMargins may put on all four sides of the action image. updateStatus
    * and the setUi* methods choose it from the four dimension values before applying it.
    */
   private int currentMargin;
   /**
    * Last status applied by updateStatus. It is null until the first update, so the first status
    * always passes the repeat check.
    */
   public DownloadStatus status;
   private boolean useAltStyle;
   /**
    * True while a press is down, as set by handlePressEvent; only onDraw reads it, and only in the
    * alt style.
    */
   private boolean pressed;
   /**
    * Set when updateStatus showed the stalled UI for DOWNLOADING. It forces the next update
    * through even when the status is unchanged, so a later DOWNLOADING with the network back
    * replaces the stalled look.
    */
   private boolean pendingStalled;
   /**
    * Set for REQUESTING so that onDraw draws the dashed ring. onDraw clears it after one frame,
    * and a failed start clears it through clearRequesting.
    */
   private boolean requesting;
   private final Paint strokePaint;
   /**
    * Error code of the bound download, taken from the item, the state observer or a tapped record.
    * A non-null value makes DOWNLOADING show as stalled, and it decides which dialog a tap on a
    * stalled download opens.
    */
   private String errorCode;
   private final ProgressBar progressBar;
   private final View.OnTouchListener touchListener;
   /**
    * Taken from the view in the constructor and held as nullable; every use below checks it and
    * does nothing without it.
    */
   private DownloadsViewModel downloadController;
   /**
    * Passed on to handleNotDownloadable, and kept so that onAttachedToWindow can bind again with
    * the same arguments.
    */
   private ContentItem certificates;
   private final View errorView;
   private final ViewTreeObserver.OnPreDrawListener preDrawListener;
   /**
    * Pixel margins read once from dimension resources. updateStatus picks large or normal,
    * setUiDownload picks medium or zero, and setUiStalled picks medium or small.
    */
   private final int marginNormal;
   private final int marginSmall;
   private final int marginLarge;
   private final int marginMedium;
   /**
    * Registered with DownloadController under the bound id; each matching event becomes a
    * DownloadStatus and a whole-number percentage.
    */
   private final ProgressCallback progressCallback;
   /** The observers the last bind added, with what they observe */
   private final Map<LiveData, Observer> observers = new HashMap<>();

   static {
      NAME_SEED = 194;
   }

   public CircularDownloadView(Context context) {
      // Mask 6 has bit 2 set, so the private constructor passes null attributes; defStyleAttr ends
      // up 0.
      this(context, null, 6, (byte)0);
      Intrinsics.checkNotNullParameter(context, "");
   }

   public CircularDownloadView(Context context, AttributeSet attrs) {
      // Mask 4 leaves bit 2 clear, so attrs is kept and defStyleAttr ends up 0.
      this(context, attrs, 4, (byte)0);
      Intrinsics.checkNotNullParameter(context, "");
   }

   private CircularDownloadView(Context context, AttributeSet attrs, int defaultsMask, byte marker) {
      // Only bit 2 of the mask is read: when it is set, attrs is replaced by null; the marker byte
      // is not read.
      this(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
   }

   public CircularDownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "");
      CircularDownloadView self = this;
      // Keeps the view square once its size is known.
      this.preDrawListener = () -> {
         Intrinsics.checkNotNullParameter(self, "");
         // The listener removes itself before checking, so squaring happens on a single pre-draw
         // pass only, and later size changes are not squared again.
         self.getViewTreeObserver().removeOnPreDrawListener(self.preDrawListener);
         if (self.getWidth() == self.getHeight()) {
            return true;
         } else {
            // Uses the shorter side: a 120 by 80 view becomes 80 by 80. Returning false cancels
            // this frame so that the next layout draws at the new size.
            int size = Math.min(self.getWidth(), self.getHeight());
            self.getLayoutParams().width = size;
            self.getLayoutParams().height = size;
            self.requestLayout();
            return false;
         }
      };

      this.sizeRatio = 18.0F;
      this.strokePaint = new Paint();
      this.marginNormal = this.getResources().getDimensionPixelSize(R.dimen.circular_download_margin_normal);
      this.marginSmall = this.getResources().getDimensionPixelSize(R.dimen.circular_download_margin_small);
      this.marginLarge = this.getResources().getDimensionPixelSize(R.dimen.circular_download_margin_large);
      this.marginMedium = this.getResources().getDimensionPixelSize(R.dimen.circular_download_margin_medium);
      // Starts at the normal margin until the first status update chooses one.
      this.currentMargin = this.marginNormal;
      this.progressCallback = new ProgressCallback() {
         @Override
         public final void onProgress(String downloadId, DownloadStatus.State download, float progress) {
            Intrinsics.checkNotNullParameter((Object)downloadId, "");
            Intrinsics.checkNotNullParameter(download, "");
            AssetDetails item = CircularDownloadView.getDownloadItem(self);
            // Only events whose id matches the bound item are applied. When nothing is bound, the
            // id is compared with null, so the event is only logged.
            if (Intrinsics.areEqual((Object)downloadId, item != null ? (Object)item.getDownloadId() : (Object)null)) {
               Log.d(CircularDownloadView.getTag(self), "Exo download progress: " + download);
               CircularDownloadView target = self;
               DownloadStatus newStatus = DownloadStatus.fromExoState(download);
               Intrinsics.checkNotNullExpressionValue(newStatus, "");
               // The float progress is truncated, so 99.9 becomes 99; updateProgress raises it to
               // 100 only for DOWNLOADED.
               CircularDownloadView.updateProgress(target, newStatus, (int)progress);
            } else {
               Log.d(CircularDownloadView.getTag(self), "Ignoring event from different download (" + downloadId + ')');
            }

         }
      };
      // Installed by setDownloadable only for the alt style.
      this.touchListener = new PressTouchListener(this);
      // Inflates the child layout into this view. The three children looked up next must exist in
      // it, or the null checks throw.
      View root = LayoutInflater.from(context).inflate(R.layout.circular_download_view, (ViewGroup)this);
      View progressView = root.findViewById(R.id.circular_download_progress);
      Intrinsics.checkNotNullExpressionValue(progressView, "");
      this.progressBar = (ProgressBar)progressView;
      View imageView = root.findViewById(R.id.circular_download_image);
      Intrinsics.checkNotNullExpressionValue(imageView, "");
      this.actionImage = (ImageView)imageView;
      View errorIcon = root.findViewById(R.id.circular_download_error);
      Intrinsics.checkNotNullExpressionValue(errorIcon, "");
      this.errorView = errorIcon;
      Drawable progressDrawable = this.progressBar.getProgressDrawable();
      int progressColor = ContextCompat.getColor(context, R.color.circular_download_progress);
      PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
      // MULTIPLY tints the progress drawable with the progress colour.
      progressDrawable.setColorFilter((ColorFilter)(new PorterDuffColorFilter(progressColor, mode)));
      // Progress values are percentages from 0 to 100, matching the clamp to 100 in
      // updateProgress.
      this.progressBar.setMax(100);
      this.setOnClickListener((View.OnClickListener)this);
      this.backgroundPaint.setAntiAlias(true);
      this.strokePaint.setAntiAlias(true);
      this.strokePaint.setColor(ContextCompat.getColor(context, R.color.guide_label_text));
      // Dashes of 10 px with 5 px gaps, used by the ring that onDraw draws for queued or
      // requesting states.
      PathEffect dashEffect = (PathEffect)(new DashPathEffect(new float[]{10.0F, 5.0F}, 0.0F));
      this.strokePaint.setPathEffect(dashEffect);
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
      // A RelativeLayout skips onDraw by default, so without this the circle and ring would never
      // be painted.
      this.setWillNotDraw(false);
      DownloadsViewModel.Companion builder = DownloadsViewModel.Companion;
      this.downloadController = DownloadsViewModel.Companion.from((View)this);
   }

   /**
    * Static accessors that let the callback classes and local observers reach private state.
    */
   public static final DownloadStatus getStatus(CircularDownloadView view) {
      return view.status;
   }

   public static final void setErrorCode(CircularDownloadView view, String code) {
      view.errorCode = code;
   }

   public static final String getTag(CircularDownloadView view) {
      return view.logTag();
   }

   public static final void clearRequesting(CircularDownloadView view) {
      view.requesting = false;
   }

   public static final ProgressCallback getProgressCallback(CircularDownloadView view) {
      return view.progressCallback;
   }

   public static final DownloadRowListener getDeleteListener(CircularDownloadView view) {
      return view.deleteListener;
   }

   public static final AssetDetails getDownloadItem(CircularDownloadView view) {
      return view.downloadItem;
   }

   public static final DownloadsViewModel getDownloadController(CircularDownloadView view) {
      return view.downloadController;
   }

   public static final void updateStatus(CircularDownloadView view, DownloadStatus newStatus) {
      view.updateStatus(newStatus);
   }

   public final void setDownloadable(AssetDetails item, ContentItem certificates, String sessionId) {
      Intrinsics.checkNotNullParameter(item, "");
      // Binds in the default, non-alt style.
      this.setDownloadable(item, certificates, false, sessionId);
   }

   public final void setDownloadable(AssetDetails item, ContentItem certificates, boolean altStyle, String sessionId) {
      Intrinsics.checkNotNullParameter(item, "");
      AssetDetails previous = this.downloadItem;
      String noId = null;
      // Only a change of download id drops the progress callback. Binding the same id again keeps
      // the callback registered and only replaces the observers.
      if (!Intrinsics.areEqual(previous != null ? (Object)previous.getDownloadId() : (Object)null, (Object)item.getDownloadId())) {
         this.unregisterProgress();
      }
      // Cleared on every bind, so repeated binds, such as the one in onAttachedToWindow, do not
      // stack observers on the same LiveData.
      this.removeObservers();

      // Items that are not stored locally hide the view. The overridden setVisibility with GONE
      // also unregisters the callback and clears downloadItem, so the view is left unbound.
      if (!item.isStoredLocally()) {
         this.setVisibility(View.GONE);
         return;
      }

      // Goes through the overridden setVisibility, which only tears down for GONE.
      this.setVisibility(View.VISIBLE);
      this.downloadItem = item;
      this.sessionId = sessionId;
      // Seeds the error code from the item; the observers below may replace it with newer values.
      this.errorCode = item != null ? item.getErrorCode() : noId;
      this.useAltStyle = altStyle;
      this.certificates = certificates;
      if (altStyle) {
         // Press tracking is only needed by the alt style, whose circle colour changes while
         // pressed.
         this.setOnTouchListener(this.touchListener);
      }

      // Without a lifecycle owner in the view tree no observers are added, and the view keeps its
      // current state until onAttachedToWindow binds again.
      LifecycleOwner owner = ViewTreeLifecycleOwner.get((View)this);
      if (owner != null) {
         DownloadsViewModel controller = this.downloadController;
         if (controller != null) {
            // Handles the download record for the item. A record updates the error code and
            // progress from its stored status and content URL, and no record shows the plain
            // download state at 0 percent. In either case the progress callback is then registered
            // for the id bound at that moment.
            final class DownloadObserver extends Lambda implements Function1 {
               private CircularDownloadView view;

               @Override
               public final Object invoke(Object value) {
                  DownloadItem info = (DownloadItem)((DownloadResult)value).data;
                  String missingId = null;
                  Unit handled;
                  if (info != null) {
                     CircularDownloadView target = this.view;
                     CircularDownloadView.setErrorCode(target, info.errorCode);
                     DownloadStatus infoStatus = DownloadStatus.fromValue(info.status);
                     Intrinsics.checkNotNullExpressionValue(infoStatus, "");
                     EventBroadcasterCallback dialogs = EventBroadcasterCallback.INSTANCE;
                     // The percentage is computed by EventBroadcasterCallback from the record's
                     // content URL, not read from the record.
                     CircularDownloadView.updateProgress(target, infoStatus, EventBroadcasterCallback.getPercentDownloaded(info.contentUrl));
                     handled = Unit.INSTANCE;
                  } else {
                     handled = null;
                  }

                  // handled stays null only when there was no record.
                  if (handled == null) {
                     CircularDownloadView.updateProgress(this.view, DownloadStatus.DOWNLOAD, 0);
                  }

                  DownloadController registry = DownloadController.INSTANCE;
                  AssetDetails current = CircularDownloadView.getDownloadItem(this.view);
                  // Registers under the id bound when the record arrives, which may differ from
                  // the id the observer was created for if the view was bound again.
                  DownloadController.register(current != null ? current.getDownloadId() : missingId, CircularDownloadView.getProgressCallback(this.view));
                  return Unit.INSTANCE;
               }

               DownloadObserver(CircularDownloadView view) {
                  super(1);
                  this.view = view;
               }
            }
            // observe records the LiveData and observer pair so that removeObservers can detach it
            // on the next bind or teardown.
            this.observe(controller.getDownload(item.getDownloadId()), owner, (Observer)(new CircularDownloadView$FunctionWrapper((Function1)(new DownloadObserver(this)))));
         }

         // A second feed, only for items that are available offline, watches the view model's
         // per-id state map.
         if (item.isOfflineAvailable()) {
            DownloadsViewModel progressController = this.downloadController;
            if (progressController != null) {
               String itemId = item.getDownloadId();
               Intrinsics.checkNotNull(itemId);
               Intrinsics.checkNotNullParameter((Object)itemId, "");
               // Creates the entry on first use, so the view can observe it before any state has
               // been posted for this id.
               if (!progressController.downloadStates.containsKey(itemId)) {
                  progressController.downloadStates.put(itemId, new MutableLiveData<>());
               }

               Object stored = progressController.downloadStates.get(itemId);
               Intrinsics.checkNotNull(stored);
               LiveData progressValue = (LiveData)stored;
               if (progressValue != null) {
                  // Applies each posted state, setting the error code before the status because
                  // updateStatus reads errorCode to decide whether DOWNLOADING shows as stalled.
                  final class ProgressObserver extends Lambda implements Function1 {
                     private CircularDownloadView view;

                     @Override
                     public final Object invoke(Object value) {
                        DownloadsViewModel.DownloadInfo progress = (DownloadsViewModel.DownloadInfo)value;
                        Log.d(CircularDownloadView.getTag(this.view), "DB download progress: " + progress);
                        CircularDownloadView.setErrorCode(this.view, progress.errorCode);
                        CircularDownloadView.updateStatus(this.view, progress.status);
                        return Unit.INSTANCE;
                     }

                     ProgressObserver(CircularDownloadView view) {
                        super(1);
                        this.view = view;
                     }
                  }
                  this.observe(progressValue, owner, (Observer)(new CircularDownloadView$FunctionWrapper((Function1)(new ProgressObserver(this)))));
               }
            }
         }
      }
   }

   @Override
   public final void setVisibility(int visibility) {
      super.setVisibility(visibility);
      // 8 is View.GONE: hiding the view fully unbinds it, while INVISIBLE keeps the binding.
      if (visibility == 8) {
         this.unregisterProgress();
         this.downloadItem = null;
      }

   }

   public final void setDeleteListener(DownloadRowListener listener) {
      this.deleteListener = listener;
   }

   private final void unregisterProgress() {
      DownloadController registry = DownloadController.INSTANCE;
      AssetDetails item = this.downloadItem;
      String itemId;
      // With no bound item, the callback is unregistered under a null id.
      if (item != null) {
         itemId = item.getDownloadId();
      } else {
         itemId = null;
      }

      DownloadController.unregister(itemId, this.progressCallback);
      // Also removes the LiveData observers, so the view receives no further updates until
      // setDownloadable runs again.
      this.removeObservers();
   }

   // Kept until the next bind, or a detach or hide, removes them; onAttachedToWindow binds again.
   private final void observe(LiveData data, LifecycleOwner owner, Observer observer) {
      // The map is keyed by LiveData, so a second observer on the same LiveData replaces the
      // entry, and only the last one is detached later.
      this.observers.put(data, observer);
      data.observe(owner, observer);
   }

   private final void removeObservers() {
      for (Map.Entry<LiveData, Observer> entry : this.observers.entrySet()) {
         // Removal works because the stored FunctionWrapper is the same object that was passed to
         // observe.
         entry.getKey().removeObserver(entry.getValue());
      }
      this.observers.clear();
   }

   @Override
   protected final void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "");
      super.onDraw(canvas);
      float strokeWidth = (float)this.getWidth() / this.sizeRatio;
      // Centre and radius are both half the shorter side, so the circle touches the top and left
      // edges; after the pre-draw squaring both sides match.
      float radius = (float)Math.min(this.getWidth(), this.getHeight()) / 2.0F;
      // Only the alt style in DOWNLOAD state changes colour with presses; otherwise the colour
      // from the previous frame stays.
      if (this.useAltStyle && this.status == DownloadStatus.DOWNLOAD) {
         if (this.pressed) {
            this.circleColorRes = R.color.circular_download_alt_pressed;
         } else {
            this.circleColorRes = R.color.circular_download_alt;
         }
      }

      this.backgroundPaint.setColor(ContextCompat.getColor(this.getContext(), this.circleColorRes));
      canvas.drawCircle(radius, radius, radius, this.backgroundPaint);
      // The dashed ring sits one stroke width inside the edge. For REQUESTING it is drawn on one
      // frame only, because requesting is cleared here, whereas QUEUED draws it on every frame.
      if (this.status == DownloadStatus.QUEUED || this.requesting) {
         this.requesting = false;
         this.strokePaint.setStrokeWidth(strokeWidth);
         canvas.drawCircle(radius, radius, radius - strokeWidth, this.strokePaint);
      }

   }

   @Override
   protected final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Binds the last item again with its stored arguments, since a detach removed the callback
      // and observers.
      AssetDetails item = this.downloadItem;
      if (item != null) {
         this.setDownloadable(item, this.certificates, this.useAltStyle, this.sessionId);
      }

   }

   @Override
   protected final void onDetachedFromWindow() {
      // downloadItem is not cleared here, so the next attach can bind again.
      if (this.downloadItem != null) {
         this.unregisterProgress();
      }

      super.onDetachedFromWindow();
   }

   private final void updateStatus(DownloadStatus newStatus) {
      DownloadController registry;
      // DOWNLOADING while offline or with an error code shows the stalled UI and marks it pending.
      // This path skips the repeat check, the margin choice and the switch below.
      if (newStatus == DownloadStatus.DOWNLOADING) {
         registry = DownloadController.INSTANCE;
         if (DownloadController.isOffline() || this.errorCode != null) {
            this.setUiStalled();
            this.pendingStalled = true;
            this.status = newStatus;
            return;
         }
      }

      // A repeated status is ignored unless the stalled UI is showing. For example, DOWNLOADING,
      // then DOWNLOADING while offline, then DOWNLOADING back online: the first call shows
      // downloading, the second shows stalled, and the third passes despite the equal status and
      // shows downloading again.
      if (newStatus != this.status || this.pendingStalled) {
         Log.v(this.logTag(), "Updating status to " + newStatus.name());
         this.pendingStalled = false;
         this.status = newStatus;
         int margin;
         // Queued and downloading use this value as their margin. Downloaded forces 0, and
         // download picks its own.
         if (this.useAltStyle) {
            margin = this.marginLarge;
         } else {
            margin = this.marginNormal;
         }

         this.currentMargin = margin;
         switch (newStatus) {
            // REQUESTING looks like QUEUED but also sets requesting, so onDraw adds the dashed
            // ring for one frame.
            case REQUESTING:
               this.requesting = true;
               this.setUiQueued();
               break;
            case QUEUED:
               this.setUiQueued();
               break;
            case DOWNLOADING:
               this.setUiDownloading();
               break;
            case DOWNLOADED:
               this.setUiDownloaded();
               break;
            case FAILED:
            case EXPIRED:
               this.setUiFailed();
               break;
            case PAUSED:
            case DOWNLOAD:
               this.setUiDownload();
               break;
            default:
               break;
         }

         // Redraws so that onDraw picks up the new status for the circle colour and ring.
         this.invalidate();
      } else {
         Log.v(this.logTag(), "Ignoring repeat request to update status to " + newStatus.name());
      }

   }

   private final void setUiDownload() {
      Log.d(this.logTag(), "Setting UI download");
      this.progressBar.setVisibility(View.INVISIBLE);
      this.errorView.setVisibility(View.INVISIBLE);
      this.actionImage.setVisibility(View.VISIBLE);
      int margin;
      if (this.useAltStyle) {
         margin = this.marginMedium;
      } else {
         // applyMargins(false, true) uses this value only in the alt style, so the default style
         // ends up with 0 either way.
         margin = 0;
      }

      this.currentMargin = margin;
      this.applyMargins(false, true);
      this.actionImage.setImageResource(R.drawable.circular_download_download);
   }

   private final void setUiDownloaded() {
      Log.d(this.logTag(), "Setting UI downloaded");
      this.progressBar.setVisibility(View.INVISIBLE);
      this.errorView.setVisibility(View.INVISIBLE);
      this.actionImage.setVisibility(View.VISIBLE);
      // With both flags false the margin is always 0, in either style.
      this.applyMargins(false, false);
      this.actionImage.setImageResource(R.drawable.circular_download_downloaded);
   }

   private final void setUiDownloading() {
      Log.d(this.logTag(), "Setting UI downloading");
      this.progressBar.setVisibility(View.VISIBLE);
      this.errorView.setVisibility(View.INVISIBLE);
      this.actionImage.setVisibility(View.VISIBLE);
      // With both flags true the margin is currentMargin as updateStatus set it: large in the alt
      // style, normal otherwise.
      this.applyMargins(true, true);
      this.actionImage.setImageResource(R.drawable.circular_download_downloading);
   }

   private final void setUiQueued() {
      Log.d(this.logTag(), "Setting UI queued");
      this.progressBar.setVisibility(View.INVISIBLE);
      this.errorView.setVisibility(View.INVISIBLE);
      this.actionImage.setVisibility(View.VISIBLE);
      // Uses the same image as downloading; only the hidden progress bar and the ring from onDraw
      // tell the two apart.
      this.applyMargins(true, true);
      this.actionImage.setImageResource(R.drawable.circular_download_downloading);
   }

   private final void setUiFailed() {
      Log.d(this.logTag(), "Setting UI failed");
      this.progressBar.setVisibility(View.INVISIBLE);
      this.errorView.setVisibility(View.VISIBLE);
      // Margins and image are left as they were, since the image is hidden.
      this.actionImage.setVisibility(View.INVISIBLE);
   }

   private final void setUiStalled() {
      Log.d(this.logTag(), "Setting UI stalled");
      // Keeps the progress bar visible, so the last percentage stays on screen beside the stalled
      // image.
      this.progressBar.setVisibility(View.VISIBLE);
      this.errorView.setVisibility(View.INVISIBLE);
      this.actionImage.setVisibility(View.VISIBLE);
      int margin;
      if (this.useAltStyle) {
         margin = this.marginMedium;
      } else {
         margin = this.marginSmall;
      }

      // Runs from updateStatus before its own margin step, which that path skips, so this margin
      // is not overwritten.
      this.currentMargin = margin;
      this.applyMargins(true, true);
      this.actionImage.setImageResource(R.drawable.circular_download_stalled);
   }

   /**
    * Computes one margin for all four sides. In the alt style with altAllowed it is always
    * currentMargin; otherwise withMargin chooses between currentMargin and 0. For example, in the
    * default style with currentMargin 12, (true, true) gives 12 and (false, true) gives 0.
    */
   private final void applyMargins(boolean withMargin, boolean altAllowed) {
      ViewGroup.LayoutParams layoutParams = this.actionImage.getLayoutParams();
      Intrinsics.checkNotNull(layoutParams, "");
      // The cast throws unless the image's parent gives it RelativeLayout parameters.
      ViewGroup.MarginLayoutParams marginParams = (RelativeLayout.LayoutParams)layoutParams;
      int margin;
      if (!this.useAltStyle || !altAllowed) {
         if (withMargin) {
            margin = this.currentMargin;
         } else {
            margin = 0;
         }
      } else {
         margin = this.currentMargin;
      }

      marginParams.setMargins(margin, margin, margin, margin);
      this.actionImage.setLayoutParams((ViewGroup.LayoutParams)marginParams);
   }

   @Override
   public final void onClick(View clicked) {
      ViewInstrumentation.onClick(clicked);
      Intrinsics.checkNotNullParameter(clicked, "");
      Context context = this.getContext();
      // Without a FragmentActivity context the tap does nothing, because the observer below needs
      // the activity as its lifecycle owner.
      boolean isHost = context instanceof FragmentActivity;
      String noId = null;
      FragmentActivity host;
      if (isHost) {
         host = (FragmentActivity)context;
      } else {
         host = null;
      }

      if (host != null) {
         DownloadsViewModel controller = this.downloadController;
         if (controller != null) {
            AssetDetails item = this.downloadItem;
            // Decides from the current download record. With no record, a request is started
            // unless one is already in progress. With a record, the record's error code is stored
            // first and the record then goes to handleClick.
            final class ClickObserver extends Lambda implements Function1 {
               private CircularDownloadView view;

               @Override
               public final Object invoke(Object value) {
                  DownloadResult result = (DownloadResult)value;
                  Intrinsics.checkNotNullParameter(result, "");
                  if (result.data == null) {
                     if (CircularDownloadView.getStatus(this.view) != DownloadStatus.REQUESTING) {
                        CircularDownloadView.requestDownload(this.view);
                     } else {
                        Log.d(CircularDownloadView.getTag(this.view), "Ignoring request to download - already requesting");
                     }
                  } else {
                     CircularDownloadView.setErrorCode(this.view, ((DownloadItem)result.data).errorCode);
                     CircularDownloadView.handleClick(this.view, (DownloadItem)result.data);
                  }

                  return Unit.INSTANCE;
               }

               ClickObserver(CircularDownloadView view) {
                  super(1);
                  this.view = view;
               }
            }
            // Observed with the activity as owner instead of through observe, so removeObservers
            // never detaches it. When nothing is bound, the lookup is made with a null id.
            controller.getDownload(item != null ? item.getDownloadId() : noId).observe((LifecycleOwner)host, (Observer)(new CircularDownloadView$FunctionWrapper((Function1)(new ClickObserver(this)))));
         }
      }

   }

   static void requestDownload(CircularDownloadView view) {
      view.requestDownload(false);
   }

   /**
    * Requests with confirmed set to true, which skips the confirmation dialog.
    */
   public static void downloadConfirmed(CircularDownloadView view) {
      Intrinsics.checkNotNullParameter(view, "");
      view.requestDownload(true);
   }

   private final void requestDownload(boolean confirmed) {
      // The checks below run in order, and any of them can end the request before startDownload is
      // reached.
      try {
         AssetDetails item = this.downloadItem;
         if (item != null) {
            DownloadsViewModel controller = this.downloadController;
            if (controller != null) {
               // The event is tracked before any check, so it is sent even when a dialog below
               // stops the request.
               controller.trackEvent(AnalyticsEvent.DOWNLOAD_VOD, this.sessionId, item);
            }

            DownloadSettings networkState = DownloadSettings.INSTANCE;
            // When mobile data is not allowed, a metered network shows the first dialog; otherwise
            // any network type other than 0, 2 or 3 shows the second dialog.
            if (!DownloadSettings.isMobileDataAllowed()) {
               if (StateFuture.instance.isMetered()) {
                  EventBroadcasterCallback dialogs = EventBroadcasterCallback.INSTANCE;
                  Context context = this.getContext();
                  Intrinsics.checkNotNullExpressionValue(context, "");
                  EventBroadcasterCallback.showFirstDialog(context);
                  return;
               }

               int connectionType = StateFuture.instance.getNetworkType();
               if (connectionType != 0 && connectionType != 2 && connectionType != 3) {
                  EventBroadcasterCallback dialogs = EventBroadcasterCallback.INSTANCE;
                  Context context = this.getContext();
                  Intrinsics.checkNotNullExpressionValue(context, "");
                  EventBroadcasterCallback.showSecondDialog(context);
                  return;
               }
            }

            // A login prompt ends the request, and nothing here resumes it afterwards.
            if (LoginRepository.promptLoginIfNeeded((Activity) null)) {
               return;
            }

            // Looks up a class and a no-argument boolean method by reflection; a true result ends the request.
            int classIndex = 8 - TextUtils.indexOf("", "");
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            FragmentActivity host = null;
            Object target = ((Class)ClassResolver.resolve(classIndex, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1478, (char)Gravity.getAbsoluteGravity(0, 0))).getField("read").get(null);
            boolean blocked;
            try {
               Object cached = ClassResolver.methodCache.get(1010017463);
               if (cached == null) {
                  Class resolved = (Class)ClassResolver.resolve(13 - View.MeasureSpec.getSize(0), 1505 - (ViewConfiguration.getTouchSlop() >> 8), (char)(Color.green(0) + 5756));
                  byte seed = (byte)0;
                  byte seedCopy = (byte)seed;
                  Object[] nameHolder = new Object[1];
                  decodeString(seed, seedCopy, (byte)seedCopy, nameHolder);
                  cached = resolved.getMethod((String)nameHolder[0], null);
                  ClassResolver.methodCache.put(1010017463, cached);
               }

               blocked = (Boolean)((Method)cached).invoke(target, null);
            } catch (Throwable error) {
               // Failures from the reflective call are unwrapped: the cause is rethrown when there
               // is one, and the outer catch passes it on unchecked.
               Throwable cause = error.getCause();
               if (cause != null) {
                  throw cause;
               }

               throw error;
            }

            if (blocked) {
               return;
            }

            // An unconfirmed request shows the confirmation dialog and returns, unless
            // FeatureFlags.isEnabled(64) is true; the positive button's listener receives this
            // view.
            if (!confirmed && !FeatureFlags.isEnabled(64)) {
               AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
               builder.setTitle(R.string.download_confirm_title);
               builder.setMessage(R.string.download_confirm_message);
               AlertDialog.Builder configured = builder.setPositiveButton(R.string.hw_accel_disable, new AnalyticsClickListener(this)).setNegativeButton(R.string.button_cancel_hw_accel, null);
               configured.setCancelable(true);
               configured.create().show();
               return;
            }

            // Items that are not available offline go to handleNotDownloadable instead of being
            // started.
            if (!item.isOfflineAvailable()) {
               Request.INSTANCE.handleNotDownloadable(item, this.certificates);
               return;
            }

            Log.v(this.logTag(), "Requesting download");
            LifecycleOwner owner = ViewTreeLifecycleOwner.get((View)this);
            Context context = this.getContext();
            if (context instanceof FragmentActivity) {
               host = (FragmentActivity)context;
            }

            // Without both a lifecycle owner and an activity, the request stops after the checks
            // with no message.
            if (owner != null && host != null) {
               ErrorHandler.active = false;
               DownloadsViewModel requestController = this.downloadController;
               if (requestController != null) {
                  // Only failures are handled: requesting is cleared so the dashed ring is not
                  // drawn again, and any error is shown. Success needs no action here, because the
                  // record and state observers report the new status.
                  final class RequestObserver extends Lambda implements Function1 {
                     private CircularDownloadView view;

                     @Override
                     public final Object invoke(Object value) {
                        DownloadResult result = (DownloadResult)value;
                        if (!result.success) {
                           CircularDownloadView.clearRequesting(this.view);
                           if (result.error != null) {
                              ErrorDialogs.show(result.error, ProcessLaunchProvider.NO_OP, false);
                           }
                        }

                        return Unit.INSTANCE;
                     }

                     RequestObserver(CircularDownloadView view) {
                        super(1);
                        this.view = view;
                     }
                  }
                  requestController.startDownload((Activity)host, item).observe(owner, (Observer)(new CircularDownloadView$FunctionWrapper((Function1)(new RequestObserver(this)))));
               }
            }
         }
      } catch (Throwable thrown) {
         // Checked exceptions from the reflective calls leave this method unchanged and without a
         // throws clause.
         throw sneakyThrow(thrown);
      }

   }

   private final void confirmDelete(DownloadItem info) {
      // A download that is being played offline cannot be deleted, so an error dialog is shown
      // instead of the confirmation.
      if (PlayerActivity.isOfflineContentPlaying(info.downloadId)) {
         ConnectivityProvider playingError = ConnectivityProvider.create("", "Can't delete (click) - download is playing", "Download ID: " + info, null);
         ErrorDialogs.show(playingError, ProcessLaunchProvider.NO_OP, false);
      } else {
         AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
         builder.setTitle(R.string.delete_downloads_title);
         builder.setMessage(R.string.delete_download_message);
         AlertDialog.Builder configured = builder.setPositiveButton(R.string.delete_downloads_confirm, new MarkClickListener(this, info)).setNegativeButton(R.string.delete_downloads_cancel, null);
         configured.setCancelable(true);
         configured.create().show();
      }

   }

   /**
    * The tag includes the bound id, or the text null when nothing is bound, for example
    * CircularDownloadView-null.
    */
   private final String logTag() {
      StringBuilder builder = new StringBuilder("CircularDownloadView-");
      AssetDetails item = this.downloadItem;
      String itemId;
      if (item != null) {
         itemId = item.getDownloadId();
      } else {
         itemId = null;
      }

      return builder.append(itemId).toString();
   }

   /**
    * Starts a fresh request for the id. The view model's status is set to REQUESTING first, then a
    * coroutine in the view model's scope posts its outcome to a new LiveData that is watched only
    * for errors.
    */
   public static final void redownload(CircularDownloadView view, String downloadId) {
      if (!LoginRepository.promptLoginIfNeeded((Activity) null)) {
         Context context = view.getContext();
         FragmentActivity host = null;
         if (context instanceof FragmentActivity) {
            host = (FragmentActivity)context;
         }

         if (host != null) {
            DownloadsViewModel controller = view.downloadController;
            if (controller != null) {
               Intrinsics.checkNotNullParameter((Object)downloadId, "");
               MutableLiveData result = new MutableLiveData<>();
               DownloadsViewModel.setStatus(controller, downloadId, DownloadStatus.REQUESTING);
               // The coroutine runs in the view model's scope rather than the view's, and its
               // result LiveData is observed with the activity as owner.
               BuildersKt.launch(ViewModelKt.getViewModelScope((ViewModel)controller), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2)(new DownloadsViewModel$StartRequest(result, downloadId, controller, null)));
               ((LiveData)result).observe((LifecycleOwner)host, (Observer)(new CircularDownloadView$FunctionWrapper((Function1)CircularDownloadView$ErrorIgnorer.INSTANCE)));
            }
         }
      }

   }

   /**
    * Asks the view model to retry the existing download and shows any error the result carries; a
    * login prompt or a missing activity stops it first.
    */
   public static final void retryDownload(CircularDownloadView view, String downloadId) {
      if (!LoginRepository.promptLoginIfNeeded((Activity) null)) {
         Context context = view.getContext();
         FragmentActivity host = null;
         if (context instanceof FragmentActivity) {
            host = (FragmentActivity)context;
         }

         if (host != null) {
            DownloadsViewModel controller = view.downloadController;
            if (controller != null) {
               controller.retryDownload(downloadId).observe((LifecycleOwner)host, (Observer)(new CircularDownloadView$FunctionWrapper((Function1)CircularDownloadView$ErrorDismisser.INSTANCE)));
            }
         }
      }

   }

   public static final void handleClick(CircularDownloadView view, DownloadItem info) {
      String tag = view.logTag();
      StringBuilder message = new StringBuilder("Handling click on download in status ");
      DownloadStatus clickedStatus = DownloadStatus.fromValue(info.status);
      Intrinsics.checkNotNullExpressionValue(clickedStatus, "");
      Log.d(tag, message.append(clickedStatus).toString());
      DownloadStatus currentStatus = DownloadStatus.fromValue(info.status);
      Intrinsics.checkNotNullExpressionValue(currentStatus, "");
      // The branch comes from the record's stored status, not from the view's own status field.
      switch (currentStatus) {
         // Taps on requesting, downloaded or paused downloads are only logged.
         case REQUESTING:
         case DOWNLOADED:
         case PAUSED: {
            String ignoreTag = view.logTag();
            StringBuilder ignoreMessage = new StringBuilder("Nothing to do with this click in state ");
            DownloadStatus ignoredStatus = DownloadStatus.fromValue(info.status);
            Intrinsics.checkNotNullExpressionValue(ignoredStatus, "");
            Log.v(ignoreTag, ignoreMessage.append(ignoredStatus).toString());
            return;
         }
         // Queued downloads can only be deleted, after confirmation.
         case QUEUED:
            view.confirmDelete(info);
            return;
         case DOWNLOADING: {
            DownloadController registry = DownloadController.INSTANCE;
            // DOWNLOADING while online with no error code matches the normal downloading UI, so a
            // tap offers deletion; anything else is handled as stalled below.
            if (!DownloadController.isOffline() && view.errorCode == null) {
               view.confirmDelete(info);
               return;
            }

            String code = view.errorCode;
            // Stalled while connected: the same mobile-data checks as in requestDownload run
            // first.
            if (StateFuture.instance.isConnected()) {
               DownloadSettings networkState = DownloadSettings.INSTANCE;
               if (!DownloadSettings.isMobileDataAllowed()) {
                  if (StateFuture.instance.isMetered()) {
                     EventBroadcasterCallback dialogs = EventBroadcasterCallback.INSTANCE;
                     Context context = view.getContext();
                     Intrinsics.checkNotNullExpressionValue(context, "");
                     EventBroadcasterCallback.showFirstDialog(context);
                     return;
                  }

                  int connectionType = StateFuture.instance.getNetworkType();
                  if (connectionType != 0 && connectionType != 2 && connectionType != 3) {
                     EventBroadcasterCallback dialogs = EventBroadcasterCallback.INSTANCE;
                     Context context = view.getContext();
                     Intrinsics.checkNotNullExpressionValue(context, "");
                     EventBroadcasterCallback.showSecondDialog(context);
                     return;
                  }
               }

               DownloadController offlineRegistry = DownloadController.INSTANCE;
               // With DownloadController not offline, an error code is required. The dialog only
               // appears when the view's own status is FAILED or DOWNLOADING; other statuses
               // return with no message.
               if (!DownloadController.isOffline()) {
                  CharSequence codeText = (CharSequence)code;
                  if (codeText != null && codeText.length() != 0) {
                     if (view.status != DownloadStatus.FAILED && view.status != DownloadStatus.DOWNLOADING) {
                        DownloadController statusRegistry = DownloadController.INSTANCE;
                        if (!DownloadController.isOffline()) {
                           return;
                        }
                     }

                     ErrorHandler.active = false;
                     // The dialog's retry goes through ResumeHandler, which asks the view model to
                     // retry the download after the login check.
                     ErrorDialogs.show(ConnectivityProvider.createDisplayOnly(code), (ProcessLaunchProvider)(new CircularDownloadView$ResumeHandler(view, info)), false);
                     return;
                  }

                  Log.e(view.logTag(), "Attempt to show error dialog with no error code");
                  return;
               }

               // DownloadController reports offline while the device is connected, so a redownload
               // is requested through the view model's static helper.
               if (view.downloadController != null) {
                  DownloadsViewModel.requestRedownload((Function0)DownloadsViewModel$ResumeAction.INSTANCE, (Function1)DownloadsViewModel$ResumeCallback.INSTANCE, null);
                  return;
               }
            } else {
               // Not connected at all: an error dialog with the no-op handler reports it.
               ErrorDialogs.show(ConnectivityProvider.create("", "Offline when trying to resume stalled download", "", null), ProcessLaunchProvider.NO_OP, false);
            }

            return;
         }
         // Shows the stored error code with a FailedHandler whose retry calls retryDownload; a
         // null or empty code is only logged.
         case FAILED: {
            String downloadId = info.downloadId;
            Intrinsics.checkNotNull(downloadId);
            String code;
            String dialogCode = code = view.errorCode;
            CharSequence codeText = (CharSequence)code;
            if (codeText != null && codeText.length() != 0) {
               ErrorDialogs.show(ConnectivityProvider.createDisplayOnly(dialogCode), (ProcessLaunchProvider)(new CircularDownloadView$FailedHandler(view, downloadId)), false);
               return;
            }

            Log.e(view.logTag(), "Attempt to show error dialog with no error code");
            return;
         }
         // Always offers a retry through ExpiredHandler, which starts a fresh request through
         // redownload.
         case EXPIRED: {
            String downloadId = info.downloadId;
            Intrinsics.checkNotNull(downloadId);
            ErrorDialogs.show(ConnectivityProvider.create("", "The downloaded asset is expired", downloadId, null), (ProcessLaunchProvider)(new CircularDownloadView$ExpiredHandler(view, downloadId)), false);
            return;
         }
         // A record in DOWNLOAD state is only logged as an error.
         case DOWNLOAD:
            Log.e(view.logTag(), "Download exists with a status of DOWNLOAD");
            return;
         default:
            return;
      }
   }

   public static boolean handlePressEvent(CircularDownloadView view, MotionEvent event) {
      Intrinsics.checkNotNullParameter(view, "");
      Intrinsics.checkNotNullParameter(event, "");
      // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Other actions, such as
      // moves, leave pressed unchanged but still redraw.
      int action = event.getAction();
      if (action != 0) {
         if (action == 1 || action == 3) {
            Log.d(view.logTag(), "Pressed = false");
            view.pressed = false;
         }
      } else {
         Log.d(view.logTag(), "Pressed = true");
         view.pressed = true;
      }

      view.invalidate();
      // Returning false leaves the event unconsumed.
      return false;
   }

   public static void deleteDownload(CircularDownloadView view, DownloadItem info) {
      Intrinsics.checkNotNullParameter(view, "");
      Intrinsics.checkNotNullParameter(info, "");
      Context context = view.getContext();
      FragmentActivity host = null;
      if (context instanceof FragmentActivity) {
         host = (FragmentActivity)context;
      }

      if (host != null) {
         DownloadsViewModel controller = view.downloadController;
         if (controller != null) {
            // The delete is tracked before the login check, so the event is sent even when a login
            // prompt stops the delete.
            controller.trackEvent(AnalyticsEvent.DOWNLOAD_DELETE, view.sessionId, (AssetDetails)(new DownloadItemDetails(info)));
         }

         if (!LoginRepository.promptLoginIfNeeded((Activity) null)) {
            DownloadsViewModel deleteController = view.downloadController;
            if (deleteController != null) {
               String downloadId = info.downloadId;
               // Falls back to the asset GUID when the record has no download id.
               if (downloadId == null) {
                  downloadId = info.assetGuid;
               }

               Intrinsics.checkNotNullParameter((Object)downloadId, "");
               MutableLiveData result = new MutableLiveData<>();
               // The coroutine posts to result. DeleteCallback then tells the delete listener,
               // passing the record's own downloadId field rather than the fallback.
               BuildersKt.launch(ViewModelKt.getViewModelScope((ViewModel)deleteController), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2)(new DownloadsViewModel$DeleteRequest(downloadId, result, null)));
               ((LiveData)result).observe((LifecycleOwner)host, (Observer)(new CircularDownloadView$FunctionWrapper((Function1)(new CircularDownloadView$DeleteCallback(view, info)))));
            }
         }
      }

   }

   public static final void updateProgress(CircularDownloadView view, DownloadStatus newStatus, int progress) {
      view.updateStatus(newStatus);
      // The status is applied before the bar. DOWNLOADED always fills the bar: (DOWNLOADED, 40)
      // shows 100, while (DOWNLOADING, 40) shows 40.
      view.progressBar.setProgress(newStatus == DownloadStatus.DOWNLOADED ? 100 : progress);
      view.invalidate();
   }

   // Builds a method name from NAME_BYTES and stores it in out[0].
   private static void decodeString(byte base, int offset, short length, Object[] out) {
      int size = length * 2 + 5;
      int value = 119 - base * 3;
      int index = 3 - offset * 4;
      byte[] source = NAME_BYTES;
      byte[] result = new byte[size];
      int position;
      if (source == null) {
         position = 0;
         value = index + -size - 2;
      } else {
         position = 0;
      }

      while (true) {
         int next = position + 1;
         result[position] = (byte)value;
         if (next == size) {
            out[0] = new String(result, 0);
            return;
         }

         index++;
         byte delta = source[index];
         position = next;
         value = value + -delta - 2;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T lets a checked throwable leave without a throws clause; the return
      // type only lets callers write throw in front of the call.
      throw (T)thrown;
   }
}
