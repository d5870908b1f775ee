/*
 * Runs as a coroutine body that asks the native layer for cast playback data for the asset in a
 * PlayAction and hands the parsed response to the cast manager to load, or turns a failure into an
 * error dialog. VOD assets go through bt_cast_vod_caf with a PlaybackRequest built from the
 * action, and linear channels go through bt_cast_linear_caf with the channel's stream info. The
 * native call fills a StringBuilder with the response and returns a code that picks either the
 * success path or a ConnectivityProvider error. Errors built from a result code end in an
 * AppException that is caught in the same method, which posts the error handling to the cast
 * manager's handler.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.cast.CastManager;
import com.bt.tve.otg.coroutine.AppException;
import com.bt.tve.otg.model.ImageSource;

import app.PlayAction;
import app.PlaybackRequest;

import model.ContentItem;

import java.security.InvalidParameterException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class NotificationCenterFunctionalObserver$CastPlaybackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    private int label;
    /**
     * The action to cast; set by the constructor and copied into each instance that create makes.
     */
    private PlayAction observer;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NotificationCenterFunctionalObserver$CastPlaybackCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (resumeResult instanceof kotlin.Result.Failure) {
            throw sneakyThrow(((kotlin.Result.Failure) resumeResult).exception);
        }
        try {
            ResponseParser serialize = new ResponseParser(CastManager.TAG);
            PlayAction observer = this.observer;
            Intrinsics.checkNotNullParameter(observer, "");
            // The native call writes its response into this buffer; it is parsed on success and
            // used as error detail on failure.
            StringBuilder sb = new StringBuilder();
            Playable.ContentType type = observer.asset.getContentType();
            ImageSource noImage = null;
            int result;
            PlaybackRequest okHttp3Instrumentation;
            // Only VOD and LINEAR produce a result code; OFFLINE throws InvalidParameterException,
            // which the AppException catch below does not handle, so it leaves invokeSuspend.
            switch (type) {
                case VOD:
                    okHttp3Instrumentation = new PlaybackRequest(observer);
                    Log.v(CastManager.TAG, "Requesting cast of vod " + okHttp3Instrumentation.productId);
                    // Returns a result code; the response body goes into sb.
                    result = Jni.bt_cast_vod_caf(okHttp3Instrumentation.productId, okHttp3Instrumentation.playTrailer, observer.userDrmKey, sb);
                    break;
                case LINEAR: {
                    Playable playable = observer.asset;
                    Intrinsics.checkNotNull(playable, "");
                    // This cast needs every LINEAR asset to be a Channel; checkNotNull only
                    // rejects null.
                    Channel channel = (Channel) playable;
                    Log.v(CastManager.TAG, "Requesting cast of channel " + channel);
                    result = Jni.bt_cast_linear_caf(channel.getStreamInfo(), observer.userDrmKey, sb);
                    // Only VOD results carry the PlaybackRequest; a linear response gets
                    // null in that field.
                    okHttp3Instrumentation = null;
                    break;
                }
                case OFFLINE:
                    throw new InvalidParameterException("Offline playback not supported on Chromecast");
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Result codes: 0 success, -1 error response, -2 channel offline.
            ConnectivityProvider provider;
            // Trace: result 0 with a body that parses returns early; result 0 with a null parse
            // gives O013; result 5 gives O014 with the text Unknown error 5; -1 lets the parser
            // build the error from sb; -2 parses a ChannelEvent to get the channel title.
            if (result != -2) {
                if (result != -1) {
                    if (result == 0) {
                        // A null parse falls through to the O013 error, with the raw response as
                        // its detail.
                        final PlaybackData responsebody = serialize.parse(sb, PlaybackData.class);
                        if (responsebody != null) {
                            // Stored on the response before the post, so the load on the handler
                            // thread sees it.
                            responsebody.instrumentation = okHttp3Instrumentation;
                            Log.v(CastManager.TAG, "onPlaybackReady");
                            Handler handler = CastManager.getHandler();
                            final PlayAction requestObserver = this.observer;
                            handler.post(new Runnable() {
                                @Override
                                public final void run() {
                                    // mediaInfo combines the response with the request; its result
                                    // and the response's correlation id go to load, all on the
                                    // handler thread.
                                    CastManager.INSTANCE.load(CastManager.INSTANCE.mediaInfo(responsebody, requestObserver), responsebody.mCorrelationId);
                                }
                            });
                            // Success returns here and skips the error section; the load itself
                            // runs later on the handler.
                            return Unit.INSTANCE;
                        }
                        provider = ConnectivityProvider.create("O013", "Null CastAuth returned", sb.toString(), null);
                        Intrinsics.checkNotNullExpressionValue(provider, "");
                    } else {
                        provider = ConnectivityProvider.create("O014", "Unknown error " + result, null, null);
                        Intrinsics.checkNotNullExpressionValue(provider, "");
                    }
                } else {
                    // The error comes from parseError on the raw response in sb, with O014, a
                    // message and the response text as further arguments.
                    provider = serialize.parseError(sb, "O014", "CastAuth returned null error response", sb.toString());
                }
            } else {
                ChannelEvent channelOfflineResponse = serialize.parse(sb, ChannelEvent.class);
                // The channel title is only a detail string; if the body does not parse, the
                // detail reads Channel: null.
                provider = ConnectivityProvider.create("P124", "Channel offline for casting", "Channel: " + (channelOfflineResponse != null ? channelOfflineResponse.channelTitle : null), null);
                Intrinsics.checkNotNullExpressionValue(provider, "");
            }
            ContentItem playable = observer.asset;
            // Only errors that ask for a content image get one, chosen by the asset's type; other
            // types leave contentImage as it is.
            if (provider != null && provider.needsContentImage()) {
                switch (playable.getContentType()) {
                    case VOD: {
                        Intrinsics.checkNotNull(playable, "");
                        VodPlayable catalogueItem = (VodPlayable) playable;
                        ImageSource.Source source = ImageSource.Source.CATALOGUE;
                        ImageSource mImages = catalogueItem.getArtwork();
                        // Missing artwork still produces a catalogue ImageSource, but with a null
                        // URL.
                        provider.contentImage = ImageSource.create(source, mImages != null ? mImages.url : null, null, false);
                        break;
                    }
                    case LINEAR: {
                        Intrinsics.checkNotNull(playable, "");
                        ImageSource channelImages = ((Channel) playable).getLogo();
                        // noImage is always null, so a channel with no logo leaves contentImage
                        // null.
                        provider.contentImage = channelImages != null ? channelImages : noImage;
                        break;
                    }
                    default:
                        break;
                }
            }
            // Every path that gets here is a failure; the exception carries the error to the catch
            // just below, not out of the method.
            throw new AppException(provider);
        } catch (final AppException e) {
            Log.v(CastManager.TAG, "onPlaybackError");
            // On the handler it calls onPlay, shows the error dialog with a handler that clears
            // loading, then sets playback to IDLE; returning Unit afterwards means the coroutine
            // ends normally after an error.
            CastManager.getHandler().post(new Runnable() {
                @Override
                public final void run() {
                    CastManager unused = CastManager.INSTANCE;
                    CastManager.INSTANCE.onPlay();
                    ErrorDialogs.show(e.error, new NotificationCenterFunctionalObserver$PlaybackErrorHandler(), false);
                    CastManager unused2 = CastManager.INSTANCE;
                    CastManager.setPlaybackState(CastManager.PlaybackState.IDLE);
                }
            });
            return Unit.INSTANCE;
        }
    }

    public NotificationCenterFunctionalObserver$CastPlaybackCoroutine(PlayAction observer, Continuation<? super NotificationCenterFunctionalObserver$CastPlaybackCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.observer = observer;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // Only the action is carried over; the scope argument is not stored.
        return (Continuation) new NotificationCenterFunctionalObserver$CastPlaybackCoroutine(this.observer, (Continuation) continuation);
    }

    // Rethrows a throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
