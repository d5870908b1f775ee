package app;

import android.os.Parcel;

import o.EpgOverlayDialogFragment;
import o.BoxRecording;

/** What a recordings row does with a recording that is not a series: the programme overlay shows it. */
final class RecordingActions {
    private RecordingActions() {
    }

    /** Opens o/EpgOverlayDialogFragment on the box recording that the overlay reads (o/BoxRecording, by its parcel). */
    static void openRecording(Recording recording) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(recording.mRecordingStatus);
        parcel.writeString(recording.mPackshot);
        parcel.writeString(null);
        parcel.writeString(recording.mFormattedDuration);
        parcel.writeByte((byte) 0);
        parcel.writeString(recording.getDescription());
        parcel.writeString(recording.mTitle);
        parcel.writeByte(recording.mSubtitles ? (byte) 1 : (byte) 0);
        parcel.writeByte(recording.mAd ? (byte) 1 : (byte) 0);
        parcel.writeInt(0);
        parcel.writeString(recording.getId());
        parcel.writeString(null);
        parcel.writeInt(recording.mEpisodesCount);
        parcel.writeByte(recording.mIsSeries ? (byte) 1 : (byte) 0);
        parcel.writeString(recording.mSeriesCrid);
        parcel.writeString(null);
        parcel.writeString(recording.mProgrammeId);
        parcel.writeLong(recording.mRecordingTime != null ? recording.mRecordingTime.getTime() : 0L);
        parcel.setDataPosition(0);
        BoxRecording boxRecording = BoxRecording.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        EpgOverlayDialogFragment.newInstance(boxRecording);
    }
}
