/*
 * Collects the bytes of one NAL unit of a chosen type from a stream. startNalUnit starts filling
 * only when the type matches, appendToNalUnit copies bytes only while filling, and endNalUnit
 * trims padding and marks the unit complete until reset or the next matching start.
 */
package unnamed;

import androidx.media2.exoplayer.external.util.Assertions;

import java.util.Arrays;

public final class NalUnitTargetBuffer
{
    public final int targetType;
    public byte[] nalData;
    public boolean isFilling;
    public boolean isCompleted;
    public int bytesWritten;

    public NalUnitTargetBuffer(int targetType, int initialCapacity)
    {
        super();
        this.targetType = targetType;
        // Three extra bytes hold a 00 00 01 start code at the front; indexes 0 and 1 are already
        // zero, so only index 2 is set, and each payload begins at index 3.
        this.nalData = new byte[initialCapacity + 3];
        this.nalData[2] = 1;
    }

    public void appendToNalUnit(byte[] bytes, int offset, int limit)
    {
        if (!isFilling)
        {
            return;
        }
        int readLength = limit - offset;
        if (nalData.length < bytesWritten + readLength)
        {
            // Growth doubles the needed length: with 10 bytes written and 20 arriving, 30 are
            // needed, so the array becomes 60.
            nalData = Arrays.copyOf(nalData, (bytesWritten + readLength) * 2);
        }
        System.arraycopy(bytes, offset, nalData, bytesWritten, readLength);
        bytesWritten += readLength;
    }

    public boolean endNalUnit(int discardPadding)
    {
        if (!isFilling)
        {
            return false;
        }
        // discardPadding counts trailing bytes already appended that are not part of the unit.
        bytesWritten -= discardPadding;
        isFilling = false;
        isCompleted = true;
        return true;
    }

    public boolean isCompleted()
    {
        return isCompleted;
    }

    public void reset()
    {
        isFilling = false;
        // Neither bytesWritten nor the data is cleared; the next matching startNalUnit resets
        // bytesWritten.
        isCompleted = false;
    }

    public void startNalUnit(int nalUnitType)
    {
        // Calling start again before endNalUnit fails this check.
        Assertions.checkState(!isFilling);
        isFilling = (nalUnitType == targetType);
        if (isFilling)
        {
            // Restarting at 3 keeps the start code and overwrites the previous unit's payload.
            bytesWritten = 3;
            isCompleted = false;
        }
    }

}
