/*
 * Exposes a TransferListener, a bitrate estimate and registration of EventListeners whose
 * bandwidth samples arrive on a given Handler.
 */
package unnamed;

import androidx.media2.exoplayer.external.upstream.TransferListener;

import android.os.Handler;

public interface BandwidthMeter {
    TransferListener getTransferListener();

    void addEventListener(Handler eventHandler, BandwidthMeter.EventListener eventListener);

    void removeEventListener(BandwidthMeter.EventListener eventListener);

    long getBitrateEstimate();

    public interface EventListener { void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate); }
}
