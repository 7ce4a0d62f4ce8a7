/*
 * Runs under Robolectric against media2's ExoPlayer types. It checks AvcConfig on an avcC record
 * built by hand, whose SPS is written bit by bit with a small Exp-Golomb writer. It checks
 * HlsMasterPlaylist.copy, which filters variants by stream key. It checks NalUnitTargetBuffer
 * collecting a single NAL unit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.media2.exoplayer.external.offline.StreamKey;
import androidx.media2.exoplayer.external.util.ParsableByteArray;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media player's fragments, over the media2 library's types. */
@RunWith(RobolectricTestRunner.class)
public class MediaFragmentsTest {
    /** Writes bits and Exp-Golomb codes, as an H.264 encoder writes an SPS. */
    private static final class Bits {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        /**
         * current holds the pending bits and count says how many there are; at 8 they are flushed
         * as one byte.
         */
        int current, count;

        Bits bit(int b) {
            // Each new bit enters at the low end, so bits come out most significant first.
            current = (current << 1) | b;
            if (++count == 8) {
                out.write(current);
                current = count = 0;
            }
            return this;
        }

        Bits bits(int value, int n) {
            // Writes the low n bits of value, highest first; for example bits(5, 3) writes 1, 0,
            // 1.
            for (int i = n - 1; i >= 0; i--) bit((value >> i) & 1);
            return this;
        }

        Bits ue(int value) {
            // n is the bit length of value + 1, and the code is n - 1 zeros followed by value + 1
            // in n bits. So ue(0) is "1", ue(1) is "010", and ue(39) is five zeros followed by
            // 101000.
            int n = 32 - Integer.numberOfLeadingZeros(value + 1);
            bits(0, n - 1);
            return bits(value + 1, n);
        }

        byte[] done() {
            // Writes the stop bit, then zero bits up to the next byte boundary.
            bit(1);
            while (count != 0) bit(0);
            return out.toByteArray();
        }
    }

    @Test
    public void avcConfigReadsTheParameterSetsAndThePictureSize() throws Exception {
        // NAL header 0x67 (type 7), then baseline profile 66 with no chroma fields, then ids and
        // counts of 0 and one reference frame. Width in macroblocks is 39 + 1 and height is 29 +
        // 1, and frame_mbs_only is 1. That gives 40 × 16 = 640 by 30 × 16 = 480, with no cropping
        // and no VUI.
        Bits sps = new Bits().bits(0x67, 8).bits(66, 8).bits(0xC0, 8).bits(30, 8)
                .ue(0).ue(0).ue(0).ue(0).ue(1).bit(0).ue(39).ue(29).bit(1).bit(1).bit(0).bit(0);
        byte[] spsBytes = sps.done();
        byte[] pps = {0x68, (byte) 0xCE, 0x3C, (byte) 0x80};
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        // The record starts with version 1 and the SPS's profile, compatibility and level. In 0xFF
        // the low two bits are 3, so the length field is 3 + 1 = 4 bytes. In 0xE1 the low five
        // bits give one SPS. Then comes the 16-bit SPS length.
        record.write(new byte[]{1, 66, (byte) 0xC0, 30, (byte) 0xFF, (byte) 0xE1, 0, (byte) spsBytes.length});
        record.write(spsBytes);
        // One PPS, preceded by its 16-bit length.
        record.write(new byte[]{1, 0, (byte) pps.length});
        record.write(pps);

        AvcConfig config = AvcConfig.parse(new ParsableByteArray(record.toByteArray()));
        assertEquals(4, config.nalUnitLengthFieldSize);
        // One initialization entry is expected per parameter set.
        assertEquals(2, config.initializationData.size());
        assertEquals(640, config.width);
        assertEquals(480, config.height);
        // With no VUI in the SPS, the pixel aspect ratio is expected to default to 1.
        assertEquals(1f, config.pixelWidthHeightRatio, 0f);
    }

    @Test
    public void masterPlaylistCopyKeepsOnlyTheVariantsOfItsStreamKeys() {
        // fromUrl is expected to give a playlist holding one variant.
        HlsMasterPlaylist playlist = HlsMasterPlaylist.fromUrl("https://example.com/stream.m3u8");
        assertEquals(1, playlist.variants.size());
        HlsMasterPlaylist kept = playlist.copy(Collections.singletonList(new StreamKey(0, 0)));
        assertEquals(1, kept.variants.size());
        // Neither key names the only variant at (0, 0), so the copy is expected to keep nothing.
        HlsMasterPlaylist dropped = playlist.copy(Arrays.asList(new StreamKey(1, 0), new StreamKey(0, 3)));
        assertTrue(dropped.variants.isEmpty());
    }

    @Test
    public void nalUnitTargetBufferCollectsOneUnit() {
        // The buffer targets NAL unit type 7.
        NalUnitTargetBuffer buffer = new NalUnitTargetBuffer(7, 8);
        buffer.startNalUnit(7);
        buffer.appendToNalUnit(new byte[]{1, 2, 3, 4}, 0, 4);
        // Expected to report true because the unit was started with the target type.
        assertTrue(buffer.endNalUnit(0));
        assertTrue(buffer.isCompleted());
        // The four appended bytes plus three that the buffer already holds once a unit starts.
        assertEquals(7, buffer.bytesWritten);
    }
}
