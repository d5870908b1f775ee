package o;

public final class ForegroundIndexCallback implements requireDialog.IconCompatParcelizer {

  public final foregroundIndex source;

  /**
   * obj must be the callback type cast below, or ClassCastException is thrown. It receives the
   * source's value as it is at call time.
   */
  @Override
  public final void read(Object obj) {
    foregroundIndex index = this.source;
    ((CredentialProviderGetSignInIntentControllerhandleResponse3ExternalSyntheticLambda0.IconCompatParcelizer) obj).onDeviceInfoChanged(index.MediaBrowserCompatItemReceiver);
  }

  public ForegroundIndexCallback(foregroundIndex index) {
    this.source = index;
  }
}
