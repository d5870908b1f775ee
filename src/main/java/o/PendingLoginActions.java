package o;

import com.bt.tve.otg.login.LoginRepository;

import com.bt.tve.otg.navigation.actions.ChannelNavigator;

/**
 * What to do once the user has logged in: the channel whose packshot was tapped while logged out plays then
 * (o/PackshotView.setupPendingLoginTaskForChannel).
 */
public final class PendingLoginActions {
    private static Channel pendingChannel;
    private static boolean following;

    private PendingLoginActions() {
    }

    public static void addChannelAction(Channel channel) {
        pendingChannel = channel;
        if (following) {
            return;
        }
        following = true;
        LoginRepository.loginType.observeForever(type -> {
            Channel channelToPlay = pendingChannel;
            if (type != LoginRepository.LoginType.NOT_LOGGED_IN && channelToPlay != null) {
                pendingChannel = null;
                ChannelNavigator.openChannel(channelToPlay, "pending-login");
            }
        });
    }
}
