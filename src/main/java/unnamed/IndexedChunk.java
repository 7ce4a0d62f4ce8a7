package unnamed;

import androidx.media2.exoplayer.external.source.chunk.Chunk;
import androidx.media2.exoplayer.external.upstream.DataSource;
import androidx.media2.exoplayer.external.upstream.DataSpec;
import androidx.media2.exoplayer.external.util.Assertions;

import androidx.media2.exoplayer.external.Format;

/**
 * A media chunk that carries its own chunk index.
 */
public abstract class IndexedChunk extends Chunk
{
    public final long chunkIndex;

    /**
     * Construct the indexed chunk
     *
     * @param chunkIndex the index of this chunk, or -1 if unset
     */
    public IndexedChunk(
            DataSource dataSource,
            DataSpec dataSpec,
            Format trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long startTimeUs,
            long endTimeUs,
            long chunkIndex)
    {
        super(
                dataSource,
                dataSpec,
                1,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                startTimeUs,
                endTimeUs);
        // This check runs after super has already received trackFormat.
        Assertions.checkNotNull(trackFormat);
        this.chunkIndex = chunkIndex;
    }

    /**
     * Returns the index of the next chunk, or -1 if this chunk's index is unset.
     */
    public long getNextChunkIndex()
    {
        // -1 stays -1, so an unset index never turns into 0.
        if (chunkIndex == -1L)
        {
            return -1L;
        }
        else
        {
            return chunkIndex + 1L;
        }
    }

}
