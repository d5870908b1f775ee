package o;

import com.bt.tve.otg.TVEApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class onTracksChanged$AudioAttributesCompatParcelizer extends Lambda implements Function1 {
    public static final onTracksChanged$AudioAttributesCompatParcelizer INSTANCE = new onTracksChanged$AudioAttributesCompatParcelizer();

    onTracksChanged$AudioAttributesCompatParcelizer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a getCookie.write, or the cast throws.
        getCookie.write result = (getCookie.write) obj;
        int total = result.total;
        // Only a positive total triggers the session call. Zero or a negative total goes straight
        // to the restart request.
        if (total > 0) {
            createHintedGlobalSession session = createHintedGlobalSession.RemoteActionCompatParcelizer_3;

            createHintedGlobalSession.AudioAttributesImplApi21Parcelizer();
        }
        TVEApplication.getInstance().restartApp(TVEApplication.RestartReason.RESTART_DEBUGONLY);
        return Unit.INSTANCE;
    }
}
