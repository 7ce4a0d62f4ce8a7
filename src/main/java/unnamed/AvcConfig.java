/*
 * Parses an AVC decoder configuration record into its parameter-set NAL units, the NAL
 * length-field size, and the video size and pixel ratio taken from the first sequence parameter
 * set. parse calls readNalUnit once per set, so the reader must start at the record, and it ends
 * just past the last picture set.
 */
package unnamed;

import androidx.media2.exoplayer.external.ParserException;
import androidx.media2.exoplayer.external.util.CodecSpecificDataUtil;
import androidx.media2.exoplayer.external.util.NalUnitUtil;
import androidx.media2.exoplayer.external.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.List;

public final class AvcConfig {

  /**
   * Reads a 16-bit length, builds the unit from the bytes that follow and skips them; a length of
   * 16 consumes 18 bytes in all.
   */
  public static byte[] readNalUnit(ParsableByteArray data) {
    int length = data.readUnsignedShort();
    int offset = data.getPosition();
    data.skipBytes(length);
    return CodecSpecificDataUtil.buildNalUnit(data.data, offset, length);
  }

  public static AvcConfig parse(ParsableByteArray data) throws ParserException {
    try {
      data.skipBytes(4);
      // The low two bits plus one, so 0xFF gives 4; a result of 3 throws IllegalStateException,
      // which the catch below does not wrap.
      int nalUnitLengthFieldLength = (data.readUnsignedByte() & 0x3) + 1;
      if (nalUnitLengthFieldLength == 3) {
        throw new IllegalStateException();
      }
      List<byte[]> initializationData = new ArrayList<>();
      // Only the low five bits count, so 0xE1 means one SPS; sequence sets are stored before
      // picture sets, which keeps the first SPS at index 0.
      int numSequenceParameterSets = data.readUnsignedByte() & 0x1F;
      for (int j = 0; j < numSequenceParameterSets; j++) {
        initializationData.add(readNalUnit(data));
      }
      int numPictureParameterSets = data.readUnsignedByte();
      for (int j = 0; j < numPictureParameterSets; j++) {
        initializationData.add(readNalUnit(data));
      }
      int width = -1;
      int height = -1;
      float pixelWidthHeightRatio = 1;
      // With no SPS, width and height stay -1 and the ratio stays 1.
      if (numSequenceParameterSets > 0) {
        byte[] sps = initializationData.get(0);
        NalUnitUtil.SpsData spsData = NalUnitUtil.parseSpsNalUnit(initializationData.get(0), nalUnitLengthFieldLength, sps.length);
        width = spsData.width;
        height = spsData.height;
        pixelWidthHeightRatio = spsData.pixelWidthAspectRatio;
      }

      return new AvcConfig(
          initializationData, nalUnitLengthFieldLength, width, height, pixelWidthHeightRatio);
    } catch (ArrayIndexOutOfBoundsException e) {
      throw new ParserException("Error parsing AVC config", e);
    }
  }

  /**
   * Initialization data read from the NAL units.
   */
  public final List<byte[]> initializationData;
  /**
   * Length, in bytes, which the NAL unit length field occupies.
   */
  public final int nalUnitLengthFieldSize;
  /**
   * The width of the video in pixels, or -1 if unknown.
   */
  public final int width;
  /**
   * The height of the video in pixels, or -1 if unknown.
   */
  public final int height;
  /**
   * The pixel width to height ratio.
   */
  public final float pixelWidthHeightRatio;

  public AvcConfig(List<byte[]> initializationData, int nalUnitLengthFieldSize, int width,
                    int height, float pixelWidthHeightRatio) {
    this.initializationData = initializationData;
    this.nalUnitLengthFieldSize = nalUnitLengthFieldSize;
    this.width = width;
    this.height = height;
    this.pixelWidthHeightRatio = pixelWidthHeightRatio;
  }

}
