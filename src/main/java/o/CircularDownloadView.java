package o;

import app.DownloadItem;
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
import android.widget.RelativeLayout;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.login.LoginRepository;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.lang.reflect.Method;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CircularDownloadView extends RelativeLayout implements View.OnClickListener {
   private static final byte[] NAME_BYTES = {};
   private static final int NAME_SEED;
   private final Paint backgroundPaint = new Paint();
   private int circleColorRes = 2131100547;
   private DeleteListener deleteListener;
   private DownloadItem downloadItem;
   private final ActionImageView actionImage;
   private final float sizeRatio;
   private String sessionId;
   private int currentMargin;
   public DownloadStatus status;
   private boolean useAltStyle;
   private boolean pressed;
   private boolean pendingStalled;
   private boolean requesting;
   private final Paint strokePaint;
   private String errorCode;
   private final ProgressBar progressBar;
   private final View.OnTouchListener touchListener;
   private DownloadController downloadController;
   private DownloadCertificates certificates;
   private final View errorView;
   private final ViewTreeObserver.OnPreDrawListener preDrawListener;
   private final int marginNormal;
   private final int marginSmall;
   private final int marginLarge;
   private final int marginMedium;
   private final ProgressCallback progressCallback;

   static {
      NAME_SEED = 194;
   }

   public CircularDownloadView(Context context) {
      this(context, null, 6, (byte)0);
      Intrinsics.checkNotNullParameter(context, "");
   }

   public CircularDownloadView(Context context, AttributeSet attrs) {
      this(context, attrs, 4, (byte)0);
      Intrinsics.checkNotNullParameter(context, "");
   }

   private CircularDownloadView(Context context, AttributeSet attrs, int defaultsMask, byte marker) {
      this(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
   }

   public CircularDownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "");
      CircularDownloadView self = this;
      // Keeps the view square once its size is known.
      this.preDrawListener = () -> {
         Intrinsics.checkNotNullParameter(self, "");
         self.getViewTreeObserver().removeOnPreDrawListener(self.preDrawListener);
         if (self.getWidth() == self.getHeight()) {
            return true;
         } else {
            int size = Math.min(self.getWidth(), self.getHeight());
            self.getLayoutParams().width = size;
            self.getLayoutParams().height = size;
            self.requestLayout();
            return false;
         }
      };

      this.sizeRatio = 18.0F;
      this.strokePaint = new Paint();
      this.marginNormal = this.getResources().getDimensionPixelSize(2131166178);
      this.marginSmall = this.getResources().getDimensionPixelSize(2131166179);
      this.marginLarge = this.getResources().getDimensionPixelSize(2131166176);
      this.marginMedium = this.getResources().getDimensionPixelSize(2131166177);
      this.currentMargin = this.marginNormal;
      this.progressCallback = new ProgressCallback() {
         @Override
         public final void onProgress(String downloadId, ExoDownloadTracker.ExoDownload download, float progress) {
            Intrinsics.checkNotNullParameter((Object)downloadId, "");
            Intrinsics.checkNotNullParameter(download, "");
            DownloadItem item = CircularDownloadView.getDownloadItem(self);
            if (Intrinsics.areEqual((Object)downloadId, item != null ? (Object)item.getId() : (Object)null)) {
               Log.d(CircularDownloadView.getTag(self), "Exo download progress: " + download);
               CircularDownloadView target = self;
               DownloadStatus newStatus = DownloadStatus.fromExoState(download);
               Intrinsics.checkNotNullExpressionValue(newStatus, "");
               CircularDownloadView.updateProgress(target, newStatus, (int)progress);
            } else {
               Log.d(CircularDownloadView.getTag(self), "Ignoring event from different download (" + downloadId + ')');
            }

         }
      };
      this.touchListener = new CircularDownloadViewTouchListener(this);
      View root = LayoutInflater.from(context).inflate(2131558489, (ViewGroup)this);
      View progressView = root.findViewById(2131362951);
      Intrinsics.checkNotNullExpressionValue(progressView, "");
      this.progressBar = (ProgressBar)progressView;
      View imageView = root.findViewById(2131362245);
      Intrinsics.checkNotNullExpressionValue(imageView, "");
      this.actionImage = (ActionImageView)imageView;
      View errorIcon = root.findViewById(2131362238);
      Intrinsics.checkNotNullExpressionValue(errorIcon, "");
      this.errorView = errorIcon;
      Drawable progressDrawable = this.progressBar.getProgressDrawable();
      int progressColor = ContextCompat.getColor(context, 2131099849);
      PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
      progressDrawable.setColorFilter((ColorFilter)(new PorterDuffColorFilter(progressColor, mode)));
      this.progressBar.setMax(100);
      this.setOnClickListener((View.OnClickListener)this);
      this.backgroundPaint.setAntiAlias(true);
      this.strokePaint.setAntiAlias(true);
      this.strokePaint.setColor(ContextCompat.getColor(context, 2131100585));
      PathEffect dashEffect = (PathEffect)(new DashPathEffect(new float[]{10.0F, 5.0F}, 0.0F));
      this.strokePaint.setPathEffect(dashEffect);
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
      this.setWillNotDraw(false);
      DownloadController.Builder builder = DownloadController.BUILDER;
      this.downloadController = DownloadController.Builder.create((View)this);
   }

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

   public static final DeleteListener getDeleteListener(CircularDownloadView view) {
      return view.deleteListener;
   }

   public static final DownloadItem getDownloadItem(CircularDownloadView view) {
      return view.downloadItem;
   }

   public static final DownloadController getDownloadController(CircularDownloadView view) {
      return view.downloadController;
   }

   public static final void updateStatus(CircularDownloadView view, DownloadStatus newStatus) {
      view.updateStatus(newStatus);
   }

   public final void setDownloadable(DownloadItem item, DownloadCertificates certificates, String sessionId) {
      Intrinsics.checkNotNullParameter(item, "");
      this.setDownloadable(item, certificates, false, sessionId);
   }

   public final void setDownloadable(DownloadItem item, DownloadCertificates certificates, boolean altStyle, String sessionId) {
      Intrinsics.checkNotNullParameter(item, "");
      DownloadItem previous = this.downloadItem;
      String noId = null;
      if (!Intrinsics.areEqual(previous != null ? (Object)previous.getId() : (Object)null, (Object)item.getId())) {
         this.unregisterProgress();
      }

      if (!item.isVisible()) {
         this.setVisibility(8);
         return;
      }

      this.setVisibility(0);
      this.downloadItem = item;
      this.sessionId = sessionId;
      this.errorCode = item != null ? item.getTitle() : noId;
      this.useAltStyle = altStyle;
      this.certificates = certificates;
      if (altStyle) {
         this.setOnTouchListener(this.touchListener);
      }

      Subscription owner = ViewLifecycle.find((View)this);
      if (owner != null) {
         DownloadController controller = this.downloadController;
         if (controller != null) {
            final class DownloadObserver extends Lambda implements Function1 {
               private CircularDownloadView view;

               @Override
               public final Object invoke(Object value) {
                  DownloadInfo info = (DownloadInfo)((DownloadResult)value).data;
                  String missingId = null;
                  Unit handled;
                  if (info != null) {
                     CircularDownloadView target = this.view;
                     CircularDownloadView.setErrorCode(target, info.errorCode);
                     DownloadStatus infoStatus = DownloadStatus.fromValue(info.status);
                     Intrinsics.checkNotNullExpressionValue(infoStatus, "");
                     NetworkDialogs dialogs = NetworkDialogs.INSTANCE;
                     CircularDownloadView.updateProgress(target, infoStatus, NetworkDialogs.parseProgress(info.contentUrl));
                     handled = Unit.INSTANCE;
                  } else {
                     handled = null;
                  }

                  if (handled == null) {
                     CircularDownloadView.updateProgress(this.view, DownloadStatus.DOWNLOAD, 0);
                  }

                  DownloadRegistry registry = DownloadRegistry.INSTANCE;
                  DownloadItem current = CircularDownloadView.getDownloadItem(this.view);
                  DownloadRegistry.register(current != null ? current.getId() : missingId, CircularDownloadView.getProgressCallback(this.view));
                  return Unit.INSTANCE;
               }

               DownloadObserver(CircularDownloadView view) {
                  super(1);
                  this.view = view;
               }
            }
            controller.getDownload(item.getId()).observe(owner, (Observer)(new CircularDownloadView$FunctionWrapper((Function1)(new DownloadObserver(this)))));
         }

         if (item.isDownloadable()) {
            DownloadController progressController = this.downloadController;
            if (progressController != null) {
               String itemId = item.getId();
               Intrinsics.checkNotNull(itemId);
               Intrinsics.checkNotNullParameter((Object)itemId, "");
               if (!progressController.progressSubjects.containsKey(itemId)) {
                  progressController.progressSubjects.put(itemId, new Subject<>());
               }

               Object stored = progressController.progressSubjects.get(itemId);
               Intrinsics.checkNotNull(stored);
               ObservableValue progressValue = (ObservableValue)stored;
               if (progressValue != null) {
                  final class ProgressObserver extends Lambda implements Function1 {
                     private CircularDownloadView view;

                     @Override
                     public final Object invoke(Object value) {
                        DownloadController.Progress progress = (DownloadController.Progress)value;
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
                  progressValue.observe(owner, (Observer)(new CircularDownloadView$FunctionWrapper((Function1)(new ProgressObserver(this)))));
               }
            }
         }
      }
   }

   @Override
   public final void setVisibility(int visibility) {
      super.setVisibility(visibility);
      if (visibility == 8) {
         this.unregisterProgress();
         this.downloadItem = null;
      }

   }

   public final void setDeleteListener(DeleteListener listener) {
      this.deleteListener = listener;
   }

   private final void unregisterProgress() {
      DownloadRegistry registry = DownloadRegistry.INSTANCE;
      DownloadItem item = this.downloadItem;
      String itemId;
      if (item != null) {
         itemId = item.getId();
      } else {
         itemId = null;
      }

      DownloadRegistry.unregister(itemId, this.progressCallback);
   }

   @Override
   protected final void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "");
      super.onDraw(canvas);
      float strokeWidth = (float)this.getWidth() / this.sizeRatio;
      float radius = (float)Math.min(this.getWidth(), this.getHeight()) / 2.0F;
      if (this.useAltStyle && this.status == DownloadStatus.DOWNLOAD) {
         if (this.pressed) {
            this.circleColorRes = 2131099681;
         } else {
            this.circleColorRes = 2131099682;
         }
      }

      this.backgroundPaint.setColor(ContextCompat.getColor(this.getContext(), this.circleColorRes));
      canvas.drawCircle(radius, radius, radius, this.backgroundPaint);
      if (this.status == DownloadStatus.QUEUED || this.requesting) {
         this.requesting = false;
         this.strokePaint.setStrokeWidth(strokeWidth);
         canvas.drawCircle(radius, radius, radius - strokeWidth, this.strokePaint);
      }

   }

   @Override
   protected final void onAttachedToWindow() {
      super.onAttachedToWindow();
      DownloadItem item = this.downloadItem;
      if (item != null) {
         this.setDownloadable(item, this.certificates, this.useAltStyle, this.sessionId);
      }

   }

   @Override
   protected final void onDetachedFromWindow() {
      if (this.downloadItem != null) {
         this.unregisterProgress();
      }

      super.onDetachedFromWindow();
   }

   private final void updateStatus(DownloadStatus newStatus) {
      DownloadRegistry registry;
      if (newStatus == DownloadStatus.DOWNLOADING) {
         registry = DownloadRegistry.INSTANCE;
         if (DownloadRegistry.isOffline() || this.errorCode != null) {
            this.setUiStalled();
            this.pendingStalled = true;
            this.status = newStatus;
            return;
         }
      }

      if (newStatus != this.status || this.pendingStalled) {
         Log.v(this.logTag(), "Updating status to " + newStatus.name());
         this.pendingStalled = false;
         this.status = newStatus;
         int margin;
         if (this.useAltStyle) {
            margin = this.marginLarge;
         } else {
            margin = this.marginNormal;
         }

         this.currentMargin = margin;
         switch (newStatus) {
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

         this.invalidate();
      } else {
         Log.v(this.logTag(), "Ignoring repeat request to update status to " + newStatus.name());
      }

   }

   private final void setUiDownload() {
      Log.d(this.logTag(), "Setting UI download");
      this.progressBar.setVisibility(4);
      this.errorView.setVisibility(4);
      this.actionImage.setVisibility(0);
      int margin;
      if (this.useAltStyle) {
         margin = this.marginMedium;
      } else {
         margin = 0;
      }

      this.currentMargin = margin;
      this.applyMargins(false, true);
      this.actionImage.setImageResource(2131231116);
   }

   private final void setUiDownloaded() {
      Log.d(this.logTag(), "Setting UI downloaded");
      this.progressBar.setVisibility(4);
      this.errorView.setVisibility(4);
      this.actionImage.setVisibility(0);
      this.applyMargins(false, false);
      this.actionImage.setImageResource(2131231118);
   }

   private final void setUiDownloading() {
      Log.d(this.logTag(), "Setting UI downloading");
      this.progressBar.setVisibility(0);
      this.errorView.setVisibility(4);
      this.actionImage.setVisibility(0);
      this.applyMargins(true, true);
      this.actionImage.setImageResource(2131231117);
   }

   private final void setUiQueued() {
      Log.d(this.logTag(), "Setting UI queued");
      this.progressBar.setVisibility(4);
      this.errorView.setVisibility(4);
      this.actionImage.setVisibility(0);
      this.applyMargins(true, true);
      this.actionImage.setImageResource(2131231117);
   }

   private final void setUiFailed() {
      Log.d(this.logTag(), "Setting UI failed");
      this.progressBar.setVisibility(4);
      this.errorView.setVisibility(0);
      this.actionImage.setVisibility(4);
   }

   private final void setUiStalled() {
      Log.d(this.logTag(), "Setting UI stalled");
      this.progressBar.setVisibility(0);
      this.errorView.setVisibility(4);
      this.actionImage.setVisibility(0);
      int margin;
      if (this.useAltStyle) {
         margin = this.marginMedium;
      } else {
         margin = this.marginSmall;
      }

      this.currentMargin = margin;
      this.applyMargins(true, true);
      this.actionImage.setImageResource(2131231119);
   }

   private final void applyMargins(boolean withMargin, boolean altAllowed) {
      ViewGroup.LayoutParams layoutParams = this.actionImage.getLayoutParams();
      Intrinsics.checkNotNull(layoutParams, "");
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
      boolean isHost = context instanceof DownloadHost;
      String noId = null;
      DownloadHost host;
      if (isHost) {
         host = (DownloadHost)context;
      } else {
         host = null;
      }

      if (host != null) {
         DownloadController controller = this.downloadController;
         if (controller != null) {
            DownloadItem item = this.downloadItem;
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
                     CircularDownloadView.setErrorCode(this.view, ((DownloadInfo)result.data).errorCode);
                     CircularDownloadView.handleClick(this.view, (DownloadInfo)result.data);
                  }

                  return Unit.INSTANCE;
               }

               ClickObserver(CircularDownloadView view) {
                  super(1);
                  this.view = view;
               }
            }
            controller.getDownload(item != null ? item.getId() : noId).observe((Subscription)host, (Observer)(new CircularDownloadView$FunctionWrapper((Function1)(new ClickObserver(this)))));
         }
      }

   }

   static void requestDownload(CircularDownloadView view) {
      view.requestDownload(false);
   }

   public static void downloadConfirmed(CircularDownloadView view) {
      Intrinsics.checkNotNullParameter(view, "");
      view.requestDownload(true);
   }

   private final void requestDownload(boolean confirmed) {
      try {
         DownloadItem item = this.downloadItem;
         if (item != null) {
            DownloadController controller = this.downloadController;
            if (controller != null) {
               controller.trackEvent(AnalyticsEvent.DOWNLOAD_VOD, this.sessionId, item);
            }

            NetworkState networkState = NetworkState.INSTANCE;
            if (!NetworkState.isNetworkCheckDisabled()) {
               if (ConnectionState.INSTANCE.isRestricted()) {
                  NetworkDialogs dialogs = NetworkDialogs.INSTANCE;
                  Context context = this.getContext();
                  Intrinsics.checkNotNullExpressionValue(context, "");
                  NetworkDialogs.showRestrictedDialog(context);
                  return;
               }

               int connectionType = ConnectionState.INSTANCE.getConnectionType();
               if (connectionType != 0 && connectionType != 2 && connectionType != 3) {
                  NetworkDialogs dialogs = NetworkDialogs.INSTANCE;
                  Context context = this.getContext();
                  Intrinsics.checkNotNullExpressionValue(context, "");
                  NetworkDialogs.showConnectionTypeDialog(context);
                  return;
               }
            }

            if (LoginRepository.promptLoginIfNeeded(LoginRepository.INSTANCE)) {
               return;
            }

            // Looks up a class and a no-argument boolean method by reflection; a true result ends the request.
            int classIndex = 8 - TextUtils.indexOf("", "");
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            DownloadHost host = null;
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
               Throwable cause = error.getCause();
               if (cause != null) {
                  throw cause;
               }

               throw error;
            }

            if (blocked) {
               return;
            }

            if (!confirmed && !FeatureFlags.isEnabled(64)) {
               AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
               AlertController.AlertParams titleParams = builder.P;
               titleParams.mTitle = titleParams.mContext.getText(2131951820);
               AlertController.AlertParams messageParams = builder.P;
               messageParams.mMessage = messageParams.mContext.getText(2131951821);
               AlertDialog.Builder configured = builder.setPositiveButton(2131951937, new DownloadConfirmListener(this)).setNegativeButton(2131951684, null);
               configured.P.mCancelable = true;
               configured.create().show();
               return;
            }

            if (!item.isDownloadable()) {
               Request.INSTANCE.handleNotDownloadable(item, this.certificates);
               return;
            }

            Log.v(this.logTag(), "Requesting download");
            Subscription owner = ViewLifecycle.find((View)this);
            Context context = this.getContext();
            if (context instanceof DownloadHost) {
               host = (DownloadHost)context;
            }

            if (owner != null && host != null) {
               DownloadGate.active = false;
               DownloadController requestController = this.downloadController;
               if (requestController != null) {
                  final class RequestObserver extends Lambda implements Function1 {
                     private CircularDownloadView view;

                     @Override
                     public final Object invoke(Object value) {
                        DownloadResult result = (DownloadResult)value;
                        if (!result.loading) {
                           CircularDownloadView.clearRequesting(this.view);
                           if (result.error != null) {
                              ErrorDialogs.show(result.error, DialogListener.NO_OP, false);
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
         throw sneakyThrow(thrown);
      }

   }

   private final void confirmDelete(DownloadInfo info) {
      if (DownloadTracker.isPlaying(info.downloadId)) {
         ErrorDialogModel playingError = ErrorDialogModel.create("", "Can't delete (click) - download is playing", "Download ID: " + info, null);
         ErrorDialogs.show(playingError, DialogListener.NO_OP, false);
      } else {
         AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
         AlertController.AlertParams titleParams = builder.P;
         titleParams.mTitle = titleParams.mContext.getText(2131951775);
         AlertController.AlertParams messageParams = builder.P;
         messageParams.mMessage = messageParams.mContext.getText(2131951774);
         AlertDialog.Builder configured = builder.setPositiveButton(2131952335, new DeleteConfirmListener(this, info)).setNegativeButton(2131952334, null);
         configured.P.mCancelable = true;
         configured.create().show();
      }

   }

   private final String logTag() {
      StringBuilder builder = new StringBuilder("CircularDownloadView-");
      DownloadItem item = this.downloadItem;
      String itemId;
      if (item != null) {
         itemId = item.getId();
      } else {
         itemId = null;
      }

      return builder.append(itemId).toString();
   }

   public static final void redownload(CircularDownloadView view, String downloadId) {
      if (!LoginRepository.promptLoginIfNeeded(LoginRepository.INSTANCE)) {
         Context context = view.getContext();
         DownloadHost host = null;
         if (context instanceof DownloadHost) {
            host = (DownloadHost)context;
         }

         if (host != null) {
            DownloadController controller = view.downloadController;
            if (controller != null) {
               Intrinsics.checkNotNullParameter((Object)downloadId, "");
               Subject result = new Subject<>();
               DownloadController.setStatus(controller, downloadId, DownloadStatus.REQUESTING);
               CoroutineLauncher.launch(ViewModelScopes.scopeOf((BaseViewModel)controller), null, null, (SuspendBlock)(new DownloadController$StartRequest(result, downloadId, controller, null)), 3);
               ((ObservableValue)result).observe((Subscription)host, (Observer)(new CircularDownloadView$FunctionWrapper((Function1)CircularDownloadView$ErrorIgnorer.INSTANCE)));
            }
         }
      }

   }

   public static final void retryDownload(CircularDownloadView view, String downloadId) {
      if (!LoginRepository.promptLoginIfNeeded(LoginRepository.INSTANCE)) {
         Context context = view.getContext();
         DownloadHost host = null;
         if (context instanceof DownloadHost) {
            host = (DownloadHost)context;
         }

         if (host != null) {
            DownloadController controller = view.downloadController;
            if (controller != null) {
               controller.retryDownload(downloadId).observe((Subscription)host, (Observer)(new CircularDownloadView$FunctionWrapper((Function1)CircularDownloadView$ErrorDismisser.INSTANCE)));
            }
         }
      }

   }

   public static final void handleClick(CircularDownloadView view, DownloadInfo info) {
      String tag = view.logTag();
      StringBuilder message = new StringBuilder("Handling click on download in status ");
      DownloadStatus clickedStatus = DownloadStatus.fromValue(info.status);
      Intrinsics.checkNotNullExpressionValue(clickedStatus, "");
      Log.d(tag, message.append(clickedStatus).toString());
      DownloadStatus currentStatus = DownloadStatus.fromValue(info.status);
      Intrinsics.checkNotNullExpressionValue(currentStatus, "");
      switch (currentStatus) {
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
         case QUEUED:
            view.confirmDelete(info);
            return;
         case DOWNLOADING: {
            DownloadRegistry registry = DownloadRegistry.INSTANCE;
            if (!DownloadRegistry.isOffline() && view.errorCode == null) {
               view.confirmDelete(info);
               return;
            }

            String code = view.errorCode;
            if (ConnectionState.INSTANCE.isOnline()) {
               NetworkState networkState = NetworkState.INSTANCE;
               if (!NetworkState.isNetworkCheckDisabled()) {
                  if (ConnectionState.INSTANCE.isRestricted()) {
                     NetworkDialogs dialogs = NetworkDialogs.INSTANCE;
                     Context context = view.getContext();
                     Intrinsics.checkNotNullExpressionValue(context, "");
                     NetworkDialogs.showRestrictedDialog(context);
                     return;
                  }

                  int connectionType = ConnectionState.INSTANCE.getConnectionType();
                  if (connectionType != 0 && connectionType != 2 && connectionType != 3) {
                     NetworkDialogs dialogs = NetworkDialogs.INSTANCE;
                     Context context = view.getContext();
                     Intrinsics.checkNotNullExpressionValue(context, "");
                     NetworkDialogs.showConnectionTypeDialog(context);
                     return;
                  }
               }

               DownloadRegistry offlineRegistry = DownloadRegistry.INSTANCE;
               if (!DownloadRegistry.isOffline()) {
                  CharSequence codeText = (CharSequence)code;
                  if (codeText != null && codeText.length() != 0) {
                     if (view.status != DownloadStatus.FAILED && view.status != DownloadStatus.DOWNLOADING) {
                        DownloadRegistry statusRegistry = DownloadRegistry.INSTANCE;
                        if (!DownloadRegistry.isOffline()) {
                           return;
                        }
                     }

                     DownloadGate.active = false;
                     ErrorDialogs.show(ErrorDialogModel.create(code), (DialogListener)(new CircularDownloadView$ResumeHandler(view, info)), false);
                     return;
                  }

                  Log.e(view.logTag(), "Attempt to show error dialog with no error code");
                  return;
               }

               if (view.downloadController != null) {
                  DownloadController.resumeAll((Function0)DownloadController$ResumeAction.INSTANCE, (Function1)DownloadController$ResumeCallback.INSTANCE, null);
                  return;
               }
            } else {
               ErrorDialogs.show(ErrorDialogModel.create("", "Offline when trying to resume stalled download", "", null), DialogListener.NO_OP, false);
            }

            return;
         }
         case FAILED: {
            String downloadId = info.downloadId;
            Intrinsics.checkNotNull(downloadId);
            String code;
            String dialogCode = code = view.errorCode;
            CharSequence codeText = (CharSequence)code;
            if (codeText != null && codeText.length() != 0) {
               ErrorDialogs.show(ErrorDialogModel.create(dialogCode), (DialogListener)(new CircularDownloadView$FailedHandler(view, downloadId)), false);
               return;
            }

            Log.e(view.logTag(), "Attempt to show error dialog with no error code");
            return;
         }
         case EXPIRED: {
            String downloadId = info.downloadId;
            Intrinsics.checkNotNull(downloadId);
            ErrorDialogs.show(ErrorDialogModel.create("", "The downloaded asset is expired", downloadId, null), (DialogListener)(new CircularDownloadView$ExpiredHandler(view, downloadId)), false);
            return;
         }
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
      return false;
   }

   public static void deleteDownload(CircularDownloadView view, DownloadInfo info) {
      Intrinsics.checkNotNullParameter(view, "");
      Intrinsics.checkNotNullParameter(info, "");
      Context context = view.getContext();
      DownloadHost host = null;
      if (context instanceof DownloadHost) {
         host = (DownloadHost)context;
      }

      if (host != null) {
         DownloadController controller = view.downloadController;
         if (controller != null) {
            controller.trackEvent(AnalyticsEvent.DOWNLOAD_DELETE, view.sessionId, (DownloadItem)(new DownloadInfo.DownloadItemAdapter(info)));
         }

         if (!LoginRepository.promptLoginIfNeeded(LoginRepository.INSTANCE)) {
            DownloadController deleteController = view.downloadController;
            if (deleteController != null) {
               String downloadId = info.downloadId;
               if (downloadId == null) {
                  downloadId = info.assetGuid;
               }

               Intrinsics.checkNotNullParameter((Object)downloadId, "");
               Subject result = new Subject<>();
               CoroutineLauncher.launch(ViewModelScopes.scopeOf((BaseViewModel)deleteController), null, null, (SuspendBlock)(new DownloadController$DeleteRequest(downloadId, result, null)), 3);
               ((ObservableValue)result).observe((Subscription)host, (Observer)(new CircularDownloadView$FunctionWrapper((Function1)(new CircularDownloadView$DeleteCallback(view, info)))));
            }
         }
      }

   }

   public static final void updateProgress(CircularDownloadView view, DownloadStatus newStatus, int progress) {
      view.updateStatus(newStatus);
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
      throw (T)thrown;
   }
}
