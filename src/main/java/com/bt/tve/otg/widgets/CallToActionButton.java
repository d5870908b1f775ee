/*
 * Button whose label, click action and visibility are all decided by setCarousel or setProduct
 * from the login state and the given content. Visibility changes only through super.setVisibility
 * inside those methods, because the public setVisibility throws. Until one of them runs, a click
 * only reports an error through ErrorReporter.
 */
package com.bt.tve.otg.widgets;

import android.view.View.OnClickListener;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.bt.tve.otg.R;
import com.bt.tve.otg.login.LoginManager;
import com.bt.tve.otg.model.AnchoredVodItem;
import com.bt.tve.otg.model.Asset;
import com.bt.tve.otg.model.BundleProduct;
import com.bt.tve.otg.model.Offer;
import com.bt.tve.otg.model.Promotion.PromotionItem;
import com.bt.tve.otg.navigation.ContentNavigator;
import com.bt.tve.otg.playback.PlaybackLauncher;
import com.bt.tve.otg.reporting.ErrorReporter;
import o.ConnectivityProvider;
import com.bt.tv.common.reporting.Log;

import java.util.ArrayList;

public class CallToActionButton extends androidx.appcompat.widget.g {

    /**
     * Posted on click for an asset with no promotion item, so setPlayRunnable has to be called
     * before that click.
     */
    private Runnable playRunnable;

    public CallToActionButton(Context context) {
        super(context);
        init();
    }

    public CallToActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CallToActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //Centered text
        setGravity(Gravity.CENTER);

        //Placeholder click handler until setProduct/setCarousel is called
        setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(final View view) {
                ErrorReporter.report(ConnectivityProvider.create(ConnectivityProvider.CLIENT_ERROR, "No action set yet",
                    "setProduct/setCarousel not called on C2A button", null));
            }
        });
    }

    public final void setCarousel(final String source, final ArrayList<Offer> offers) {
        // A null or empty list hides the button and leaves the previous label and click action in
        // place.
        if (offers == null || offers.size() == 0) {
            super.setVisibility(GONE);
            return;
        }

        super.setVisibility(VISIBLE);
        if (!LoginManager.isLoggedIn()) {
            setText(R.string.log_in_to_watch);
        } else {
            // Only the first offer is used, both for the label and for navigation. The listener
            // keeps a reference to the list and reads it again on each click.
            setText(offers.get(0).mCallToAction);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.isLoggedIn()) {
                    LoginManager.startLogin();
                    LoginManager.promptLogin();
                } else {
                    ContentNavigator.openContent(offers.get(0), source);
                }
            }
        });
    }

    public void setPlayRunnable(Runnable playRunnable) {
        this.playRunnable = playRunnable;
    }

    public void setProduct(final Asset asset) {
        // When logged out, the button is shown with a login label whatever the asset, even null,
        // unless the type check at the end hides it.
        if (!LoginManager.isLoggedIn()) {
            super.setVisibility(VISIBLE);
            setText(R.string.log_in_to_watch);
            setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    LoginManager.startLogin();
                    LoginManager.loginWithMessage(R.string.login_play_video);
                }
            });
        } else if (asset != null) {
            super.setVisibility(VISIBLE);
            if (asset.getPromotionItem() == null) {
                setText(asset.mCallToAction);
                setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(final View view) {
                        post(playRunnable);
                    }
                });
            } else {
                setText(asset.getPromotionItem().mText);
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlaybackLauncher.launch(asset);
                    }
                });
            }
            // An asset whose call-to-action or promotion text is empty hides the button, though
            // its click action is still set.
            if (getText().length() == 0) {
                Log.w(getClass().getSimpleName(), "Missing text on CallToActionButton:" + asset.toString());
                super.setVisibility(GONE);
            }
        } else {
            super.setVisibility(GONE);
        }

        // This runs after every branch, so these three types are always hidden, even when logged
        // out. Null matches none of them.
        if (asset instanceof PromotionItem || asset instanceof BundleProduct || asset instanceof AnchoredVodItem) {
            super.setVisibility(GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        throw new UnsupportedOperationException("Don't directly control visibility - use setProduct");
    }
}
