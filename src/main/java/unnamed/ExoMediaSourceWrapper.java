/*
 * Wraps one media2 ExoPlayer MediaSource as a composite with a single child, forwarding period
 * creation and release to it. Each timeline the child reports is stored for getDurationUs and
 * republished as this source's own info.
 */
package unnamed;

import androidx.media2.exoplayer.external.Timeline;
import androidx.media2.exoplayer.external.source.CompositeMediaSource;
import androidx.media2.exoplayer.external.source.MediaPeriod;
import androidx.media2.exoplayer.external.source.MediaSource;
import androidx.media2.exoplayer.external.upstream.Allocator;
import androidx.media2.exoplayer.external.upstream.TransferListener;

import android.annotation.SuppressLint;

@SuppressLint("RestrictedApi")
public class ExoMediaSourceWrapper extends CompositeMediaSource<Void> {

    public final MediaSource mediaSource;
    public Timeline currentTimeline;

    public ExoMediaSourceWrapper(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        mediaSource.releasePeriod(mediaPeriod);
    }

    @Override
    public MediaPeriod createPeriod(MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return mediaSource.createPeriod(id, allocator, startPositionUs);
    }

    @Override
    public void prepareSourceInternal(TransferListener mediaTransferListener) {
        super.prepareSourceInternal(mediaTransferListener);

        // The id is null because the Void type parameter has no other value; the child's timelines
        // arrive in onChildSourceInfoRefreshed.
        prepareChildSource(null, mediaSource);
    }

    /**
     * Duration of the first window of the current timeline, or the unset time value
     * while no timeline has been received.
     */
    public long getDurationUs() {
        if (currentTimeline == null) return -9223372036854775807L;
        // Reads window 0 only, filling a new Window object on each call.
        return currentTimeline.getWindow(0, new Timeline.Window()).getDurationUs();
    }

    @Override
    public void onChildSourceInfoRefreshed(Void id, MediaSource mediaSource, Timeline timeline, Object manifest) {
        // Stored first so getDurationUs already reflects this timeline when the refresh is passed
        // on.
        currentTimeline = timeline;
        super.refreshSourceInfo(timeline, manifest);
    }

}
