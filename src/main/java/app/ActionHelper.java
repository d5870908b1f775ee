/*
 * Binds a content item to a call-to-action button found inside rootView, and forwards the product,
 * context, name and optional related item to it. rootView must be set before setProduct is called.
 * The chosen button stays in callToActionButton until release clears it, so later setProduct calls
 * reuse it. release unbinds the button and drops its play runnable.
 */
package app;

import android.view.View;
import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import com.bt.tve.otg.login.LoginRepository;
import com.bt.tve.otg.TVEApplication;
import model.ContentItem;
import o.CallToActionButton;
import o.HTTPTask;

public final class ActionHelper {
  public CallToActionButton callToActionButton;
  
  public HTTPTask productContext;
  
  public View rootView;
  
  private String productName;
  
  /**
   * Looks up a button only while none is held, so whichever button is chosen first is reused until
   * release, even if a later product would choose the other one.
   */
  private void initAnalytics(ContentItem product) {
    if (this.callToActionButton == null) {
      this.callToActionButton = (CallToActionButton)this.rootView.findViewById(R.id.call_to_action_btn);
      LoginRepository loginRepository = LoginRepository.INSTANCE;
      // Switch to the alternative button when the product has no VOD action and the resource flag is off
      if (LoginRepository.isLoggedIn() && product.getVodAction() == null && !TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone))
        this.callToActionButton = (CallToActionButton)this.rootView.findViewById(R.id.call_to_action_alt_btn); 
    } 
  }
  
  public final void release() {
    CallToActionButton button = this.callToActionButton;
    if (button != null) {
      // Sends the last stored context and name with a null product, so the button is unbound
      // before the reference is dropped.
      button.setProduct(null, this.productContext, this.productName, null);
      this.callToActionButton.setPlayRunnable(null);
      this.callToActionButton = null;
    } 
  }
  
  public final void setProduct(ContentItem product, HTTPTask productContext, String productName) {
    setProduct(product, productContext, productName, null);
  }
  
  public final void setProduct(ContentItem product, HTTPTask productContext, String productName, ContentItem relatedProduct) {
    // A null product returns early, leaving the stored button, context and name unchanged.
    if (product == null) {
      Log.e("", "Base Product empty");
      return;
    } 
    this.productContext = productContext;
    this.productName = productName;
    initAnalytics(product);
    if (TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
      this.callToActionButton.setProduct(product, this.productContext, this.productName, relatedProduct);
      return;
    } 
    this.callToActionButton.setProduct(product, this.productContext, this.productName, relatedProduct);
  }
  
  /**
   * Needs a button already chosen by setProduct; after release the field is null.
   */
  public final void setPlayRunnable(Runnable runnable) {
    this.callToActionButton.setPlayRunnable(runnable);
  }
}
