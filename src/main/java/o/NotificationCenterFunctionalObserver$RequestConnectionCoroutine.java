/*
 * Runs as a coroutine body that connects to a chosen cast device. It logs the device's identity
 * and capabilities, records a breadcrumb, passes the device fields to the native connect call,
 * then posts the cast state CONNECTED to the cast manager's handler. The HEVC and HDR flags
 * default to false when the device has no details. The native call gets only the HEVC flag; HDR
 * appears only in the log text. No result of the native call is read before the state post.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.cast.CastManager;

import app.PlayerAnalytics;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.coroutines.CoroutineScope;

public final class NotificationCenterFunctionalObserver$RequestConnectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    private int label;
    /**
     * The device to connect to; set by the constructor and copied into each instance that create
     * makes.
     */
    private CastDeviceInfo device;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NotificationCenterFunctionalObserver$RequestConnectionCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (resumeResult instanceof kotlin.Result.Failure) {
            throw sneakyThrow(((kotlin.Result.Failure) resumeResult).exception);
        }
        ResponseParser serialize = new ResponseParser(CastManager.TAG);
        CastDeviceInfo device = this.device;
        Intrinsics.checkNotNullParameter(device, "");
        CastDeviceInfo.Details capabilities = device.details;
        // Null details leave both flags false, so such a device logs HEVC support: false and HDR
        // support: false.
        boolean hevcSupported = capabilities != null && capabilities.isHevcSupported;
        CastDeviceInfo.Details capabilities2 = device.details;
        boolean hdrSupported = capabilities2 != null && capabilities2.isHdrSupported;
        StringCompanionObject formatter = StringCompanionObject.INSTANCE;
        // Arrays.copyOf with length 6 keeps all six arguments, which match the six placeholders in
        // order: id, type, version, model, HEVC, HDR.
        String format = String.format("Requesting cast connection with: \tguid: %s\ttype: %s\tversion: %s\tmodel: %s\tHEVC support: %b\tHDR support: %b", Arrays.copyOf(new Object[]{device.deviceId, device.type, device.deviceVersion, device.modelName, Boolean.valueOf(hevcSupported), Boolean.valueOf(hdrSupported)}, 6));
        Intrinsics.checkNotNullExpressionValue(format, "");
        String tag = serialize.tag;
        StringCompanionObject formatter2 = StringCompanionObject.INSTANCE;
        // The friendly name is added only to the verbose log line. The message passed to
        // the breadcrumb uses the shorter text.
        String format2 = format + "\tdevice friendly name: " + device.friendlyName;
        Intrinsics.checkNotNullExpressionValue(format2, "");
        Log.v(tag, format2);
        // The breadcrumb prefixes the same formatted text without the friendly name.
        PlayerAnalytics.logBreadcrumb("Chromecast", "Contacting c-shim and " + format);
        // The friendly name goes to the native layer here even though the breadcrumb leaves it
        // out; the HDR flag is not passed.
        Jni.bt_connect_cast_device(device.deviceId, device.type, device.deviceVersion, device.modelName, device.friendlyName, hevcSupported);
        // Posted only after the native call returns; if that call throws, the state is never set.
        CastManager.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                CastManager castManager = CastManager.INSTANCE;
                CastManager.setState(CastManager.CastState.CONNECTED);
            }
        });
        return Unit.INSTANCE;
    }

    public NotificationCenterFunctionalObserver$RequestConnectionCoroutine(CastDeviceInfo device, Continuation<? super NotificationCenterFunctionalObserver$RequestConnectionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.device = device;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // The device is carried over; the scope argument is not stored.
        return (Continuation) new NotificationCenterFunctionalObserver$RequestConnectionCoroutine(this.device, (Continuation) continuation);
    }

    // Rethrows a throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
