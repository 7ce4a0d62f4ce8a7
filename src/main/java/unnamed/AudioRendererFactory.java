/*
 * Builds the renderer list for a media2 ExoPlayer: a MediaCodec video renderer, a MediaCodec audio
 * renderer that writes to the supplied AudioSink, the caller's extra renderer, and a metadata
 * renderer, in that order. The codec renderers share the handler and DrmSessionManager passed to
 * createRenderers. The context, sink and extra renderer are fixed at construction, and the same
 * extra renderer instance is returned on every call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import androidx.media2.exoplayer.external.Renderer;
import androidx.media2.exoplayer.external.RenderersFactory;
import androidx.media2.exoplayer.external.audio.AudioRendererEventListener;
import androidx.media2.exoplayer.external.audio.AudioSink;
import androidx.media2.exoplayer.external.audio.MediaCodecAudioRenderer;
import androidx.media2.exoplayer.external.drm.DrmSessionManager;
import androidx.media2.exoplayer.external.drm.FrameworkMediaCrypto;
import androidx.media2.exoplayer.external.mediacodec.MediaCodecSelector;
import androidx.media2.exoplayer.external.metadata.MetadataDecoderFactory;
import androidx.media2.exoplayer.external.metadata.MetadataOutput;
import androidx.media2.exoplayer.external.metadata.MetadataRenderer;
import androidx.media2.exoplayer.external.text.TextOutput;
import androidx.media2.exoplayer.external.video.MediaCodecVideoRenderer;
import androidx.media2.exoplayer.external.video.VideoRendererEventListener;

/**
 * Silences lint's RestrictedApi check for the media2 exoplayer calls below; it has no effect at
 * run time.
 */
@SuppressLint("RestrictedApi")
public final class AudioRendererFactory implements RenderersFactory
{
    public final Context context;
    public final AudioSink audioSink;
    public final Renderer extraRenderer;

    public AudioRendererFactory(Context context, AudioSink audioSink, Renderer extraRenderer)
    {
        this.context = context;
        this.audioSink = audioSink;
        this.extraRenderer = extraRenderer;
    }

    @Override
    public Renderer[] createRenderers(Handler handler,
            VideoRendererEventListener videoEventListener,
            AudioRendererEventListener audioEventListener,
            TextOutput textOutput,
            MetadataOutput metadataOutput,
            DrmSessionManager<FrameworkMediaCrypto> drmSessionManager)
    {
        // 5000L is the allowed joining time in milliseconds, false is playClearSamplesWithoutKeys,
        // and 50 is the number of dropped frames at which the video event listener is notified.
        MediaCodecVideoRenderer videoCodecRenderer = new MediaCodecVideoRenderer(
                context,
                MediaCodecSelector.DEFAULT,
                5000L,
                drmSessionManager,
                false,
                handler,
                videoEventListener,
                50);

        // false is again playClearSamplesWithoutKeys; decoded audio goes to the audioSink given to
        // the constructor.
        MediaCodecAudioRenderer audioCodecRenderer = new MediaCodecAudioRenderer(
                context,
                MediaCodecSelector.DEFAULT,
                drmSessionManager,
                false,
                handler,
                audioEventListener,
                audioSink);

        // Calls handler.getLooper(), so handler must be non-null here, and metadata output is
        // delivered on that looper's thread.
        MetadataRenderer metadataRenderer = new MetadataRenderer(metadataOutput, handler.getLooper(), MetadataDecoderFactory.DEFAULT);

        // The player indexes renderers by their position in this array, so video is at 0, audio at
        // 1, the extra renderer at 2 and metadata at 3.
        return new Renderer[]{videoCodecRenderer, audioCodecRenderer, extraRenderer, metadataRenderer};
    }
}
