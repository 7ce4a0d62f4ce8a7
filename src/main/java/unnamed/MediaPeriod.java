/*
 * Declares the operations on one media period: preparation reported through
 * PeriodCallback.onPrepared, reading track groups, track selection that fills sample stream
 * arrays, seeking with or without SeekParameters, reading discontinuities and discarding buffered
 * data. It also re-declares the SequenceableLoader loading and buffering methods.
 */
package unnamed;

import androidx.media2.exoplayer.external.SeekParameters;
import androidx.media2.exoplayer.external.source.SampleStream;
import androidx.media2.exoplayer.external.source.SequenceableLoader;
import androidx.media2.exoplayer.external.trackselection.TrackSelection;

import androidx.media2.exoplayer.external.source.TrackGroupArray;

import java.io.IOException;

public interface MediaPeriod extends SequenceableLoader
{
    /**
     * A callback notified when the period has been prepared.
     */
    interface PeriodCallback extends SequenceableLoader.Callback<MediaPeriod>
    {
        void onPrepared(MediaPeriod mediaPeriod);
    }

    void prepare(PeriodCallback callback, long positionUs);

    void maybeThrowPrepareError() throws IOException;

    TrackGroupArray getTrackGroups();

    /**
     * Takes parallel arrays that the implementation reads and updates in place; the only value
     * returned is a position in microseconds.
     */
    long selectTracks(TrackSelection[] selections,
            boolean[] mayRetainStreamFlags,
            SampleStream[] streams,
            boolean[] streamResetFlags,
            long positionUs);

    long readDiscontinuity();

    long seekToUs(long positionUs);

    @Override
    long getBufferedPositionUs();

    long seekToUsWithParams(long positionUs, SeekParameters seekParameters);

    @Override
    boolean continueLoading(long positionUs);

    @Override
    long getNextLoadPositionUs();

    @Override
    void reevaluateBuffer(long positionUs);

    void discardBufferUntil(long time, boolean toKeyframe);

}
