/*
 * Declares the contract for a media source: methods to prepare and release it with a
 * SourceInfoListener, to create and release periods keyed by MediaPeriodId, and to add or remove
 * event listeners. The nested callback receives a refreshed Timeline and manifest. MediaPeriodId
 * is an immutable key whose five final fields all take part in equality, and -1 marks its ad and
 * next-ad-group fields as unset.
 */
package unnamed;

import androidx.media2.exoplayer.external.Timeline;
import androidx.media2.exoplayer.external.source.MediaSourceEventListener;
import androidx.media2.exoplayer.external.upstream.Allocator;
import androidx.media2.exoplayer.external.upstream.TransferListener;

import android.os.Handler;

import java.io.IOException;

public interface MediaSource {
    MediaPeriod createPeriod(MediaPeriodId periodId, Allocator allocator, long startPositionUs);

    void addEventListener(Handler handler, MediaSourceEventListener eventListener);

    Object getTag();

    void prepareSource(SourceInfoListener listener, TransferListener mediaTransferListener);

    void maybeThrowSourceInfoRefreshError() throws IOException;

    void releasePeriod(MediaPeriod mediaPeriod);

    void releaseSource(SourceInfoListener listener);

    void removeEventListener(MediaSourceEventListener eventListener);

    interface SourceInfoListener {
        void onSourceInfoRefreshed(MediaSource source, Timeline timeline, Object manifest);
    }

    final class MediaPeriodId {
        public final Object periodUid;
        public final int adGroupIndex;
        public final int adIndexInAdGroup;
        public final long windowSequenceNumber;
        public final int nextAdGroupIndex;

        public MediaPeriodId(Object periodUid) {
            // Delegates with -1 as the window sequence number; the next constructor passes that
            // on, with -1 for both ad indices and for the next ad group.
            this(periodUid, -1L);
        }

        public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
            this(periodUid, -1, -1, windowSequenceNumber, -1);
        }

        public MediaPeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
            this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
        }

        public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
            this(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, -1);
        }

        public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
            this.periodUid = periodUid;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
            this.windowSequenceNumber = windowSequenceNumber;
            this.nextAdGroupIndex = nextAdGroupIndex;
        }

        /**
         * Calls equals on periodUid, so a null periodUid throws NullPointerException here. When
         * the new uid is equal, this same instance is returned instead of a copy; otherwise a new
         * id carries the other four fields over unchanged.
         */
        public MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
            return periodUid.equals(newPeriodUid)
                    ? this
                    : new MediaPeriodId(newPeriodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, nextAdGroupIndex);
        }

        /**
         * Only adGroupIndex is checked. Ids built by the first three constructors are never ads,
         * while the four- and five-argument forms are ads whenever the given group index isn't -1.
         */
        public boolean isAd() {
            return adGroupIndex != -1;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            MediaPeriodId other = (MediaPeriodId) o;
            return periodUid.equals(other.periodUid)
                    && adGroupIndex == other.adGroupIndex
                    && adIndexInAdGroup == other.adIndexInAdGroup
                    && windowSequenceNumber == other.windowSequenceNumber
                    && nextAdGroupIndex == other.nextAdGroupIndex;
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + periodUid.hashCode();
            result = 31 * result + adGroupIndex;
            result = 31 * result + adIndexInAdGroup;
            // The cast keeps only the low 32 bits, so window sequence numbers that differ by a
            // multiple of 2^32, such as 1 and 4294967297, hash alike while equals still tells them
            // apart.
            result = 31 * result + (int) windowSequenceNumber;
            result = 31 * result + nextAdGroupIndex;
            return result;
        }
    }
}
