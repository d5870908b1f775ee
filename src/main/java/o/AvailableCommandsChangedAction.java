/*
 * Holds a callback and a commands value, and when read is given a target, casts it to
 * onFragmentViewCreated and calls its onAvailableCommandsChanged with both stored values.
 */
package o;

public final class AvailableCommandsChangedAction implements requireDialog.IconCompatParcelizer {

  public final onFragmentViewCreated.RemoteActionCompatParcelizer callback;

  public final CredentialProviderGetSignInIntentControllerhandleResponse3ExternalSyntheticLambda0.write commands;

  @Override
  public final void read(Object o) {
    onFragmentViewCreated.RemoteActionCompatParcelizer callback = this.callback;
    CredentialProviderGetSignInIntentControllerhandleResponse3ExternalSyntheticLambda0.write commands = this.commands;
    ((onFragmentViewCreated) o).onAvailableCommandsChanged(callback, commands);
  }

  public AvailableCommandsChangedAction(onFragmentViewCreated.RemoteActionCompatParcelizer callback, CredentialProviderGetSignInIntentControllerhandleResponse3ExternalSyntheticLambda0.write commands) {
    this.callback = callback;
    this.commands = commands;
  }
}
