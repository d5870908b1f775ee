/*
 * Builds the asset information dialog's content from a packshot source, an optional guide-details
 * object and display settings passed to the constructor. The base class calls one of the two View
 * overrides: write fills in the packshot from its channel and asks for channel data, while read
 * fills the title and strapline from the guide details. Both end in initLayout, which shows the
 * packshot, hides its footer and hands the row container to reportSubtitlesLanguage.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class onAdInitiated extends reportAdError {
    TextView titleView;
    TextView straplineView;
    private checkForNotReady packshotView;

    public onAdInitiated(InstrumentedHttpsURLConnectionImplgetServerCertificates1 tdsGuideDetails, checkForNotReady packshotImageView,
                         String isDolbyVision, int selectedEpisodeIndex, accessgetComposeNavigationEnabledcp channelInfo, InstrumentedInputStreamavailable2 clio, getStateFuture.AudioAttributesCompatParcelizer screen, Runnable onClosed) {
        this.MediaBrowserCompatCustomActionResultReceiver = packshotImageView;
        this.MediaBrowserCompatItemReceiver = isDolbyVision;
        this.AudioAttributesImplApi21Parcelizer = selectedEpisodeIndex;
        this.AudioAttributesImplBaseParcelizer = screen;
        // Guide details given by the caller win; otherwise they are taken from the packshot source
        // when it has them, and if neither is available the field is left as it was.
        if (tdsGuideDetails != null) {
            this.RemoteActionCompatParcelizer = tdsGuideDetails;
        } else if (this.MediaBrowserCompatCustomActionResultReceiver != null && this.MediaBrowserCompatCustomActionResultReceiver.AudioAttributesImplApi26Parcelizer() != null) {
            this.RemoteActionCompatParcelizer = this.MediaBrowserCompatCustomActionResultReceiver.AudioAttributesImplApi26Parcelizer();
        }
        this.write = channelInfo;
        this.AudioAttributesImplApi26Parcelizer = clio;
        this.read = onClosed;
    }

    @Override
    protected final int read() {
        return 2131558670;
    }

    @Override
    protected final void write(View view) {
        this.titleView = (TextView) view.findViewById(2131362858);
        this.straplineView = (TextView) view.findViewById(2131362857);
        this.packshotView = (checkForNotReady) view.findViewById(2131362090);
        // The channel is read from the packshot source, so this path expects
        // MediaBrowserCompatCustomActionResultReceiver to be a non-null ConvivaAnalytics11.
        accessgetComposeNavigationEnabledcp channelInfo = ((ConvivaAnalytics11) this.MediaBrowserCompatCustomActionResultReceiver).write;
        ((ConvivaAnalytics11) this.packshotView).setChannel(channelInfo);
        ((ConvivaAnalytics11) this.packshotView).setLinkType(HTTPTask.ASSET_DIALOG_INFO_CTA);
        ((ConvivaAnalytics11) this.packshotView).setOnPackshotClickListener(new reportAdErrorInternal(this));
        // Requests data for the channel number under the "AssetInformationDialog" key, with
        // reportAdEndedInternal receiving the result for this dialog.
        new getJSON_KEY_CRED_PROPScredentials_play_services_auth_release(requireActivity()).RemoteActionCompatParcelizer(Client21MyCallable.class).RemoteActionCompatParcelizer(channelInfo.channelNumber, "AssetInformationDialog").RemoteActionCompatParcelizer(this, new reportAdEndedInternal(this));
        initLayout(view);
    }

    @Override
    protected final void read(View view) {
        this.titleView = (TextView) view.findViewById(2131362858);
        this.straplineView = (TextView) view.findViewById(2131362857);
        // The packshot view is looked up under one of two ids, depending on whether the packshot
        // source is a ConvivaExperienceAnalytics3.
        if (this.MediaBrowserCompatCustomActionResultReceiver instanceof ConvivaExperienceAnalytics3) {
            this.packshotView = (checkForNotReady) view.findViewById(2131362950);
        } else {
            this.packshotView = (checkForNotReady) view.findViewById(2131362844);
        }
        // Expects RemoteActionCompatParcelizer to have been set in the constructor, from the
        // caller or from the packshot source.
        InstrumentedHttpsURLConnectionImplgetServerCertificates1 tdsGuideDetails = this.RemoteActionCompatParcelizer;
        this.packshotView.setPackshot(tdsGuideDetails, this.MediaBrowserCompatItemReceiver);
        this.titleView.setText(tdsGuideDetails.K_());
        this.straplineView.setText(tdsGuideDetails.I_());
        initLayout(view);
    }

    private void initLayout(View view) {
        LinearLayout rowContainer = (LinearLayout) view.findViewById(2131362823);
        // Shows the packshot whichever path found it, and always hides its footer.
        this.packshotView.setVisibility(View.VISIBLE);
        // Rows are built from the packshot source when there is one, otherwise from the guide
        // details, with the same display settings either way.
        this.packshotView.setFooterVisibility(View.GONE);
        (this.MediaBrowserCompatCustomActionResultReceiver != null
                ? new reportSubtitlesLanguage(this, rowContainer, this.MediaBrowserCompatCustomActionResultReceiver, this.MediaBrowserCompatItemReceiver, this.AudioAttributesImplApi21Parcelizer, this.AudioAttributesImplBaseParcelizer)
                : new reportSubtitlesLanguage(this, rowContainer, this.RemoteActionCompatParcelizer, this.MediaBrowserCompatItemReceiver, this.AudioAttributesImplApi21Parcelizer, this.AudioAttributesImplBaseParcelizer)).write();
    }
}
