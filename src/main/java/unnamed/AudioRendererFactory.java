package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import androidx.media2.exoplayer.external.audio.AudioSink;

@SuppressLint("RestrictedApi")
public final class AudioRendererFactory implements RendererFactory
{
    public final Context context;
    public final AudioSink audioSink;
    public final ExtraRenderer extraRenderer;

    public AudioRendererFactory(Context context, AudioSink audioSink, ExtraRenderer extraRenderer)
    {
        this.context = context;
        this.audioSink = audioSink;
        this.extraRenderer = extraRenderer;
    }

    public Renderer[] createRenderers(Handler handler,
            VideoEventListener videoEventListener,
            TextOutput textOutput,
            AudioEventListener audioEventListener,
            MetadataOutput metadataOutput,
            DrmSessionManager<CryptoType> drmSessionManager)
    {
        // The order of this array fixes each renderer's index: video, audio, extra, then metadata.
        VideoCodecRenderer videoCodecRenderer = new VideoCodecRenderer(
                context,
                CodecSelectors.DEFAULT,
                5000L,
                drmSessionManager,
                false,
                handler,
                videoEventListener,
                50);

        AudioCodecRenderer audioCodecRenderer = new AudioCodecRenderer(
                context,
                CodecSelectors.DEFAULT,
                drmSessionManager,
                false,
                handler,
                textOutput,
                audioSink);

        // handler must be non-null here, since its looper is read.
        MetadataRenderer metadataRenderer = new MetadataRenderer(metadataOutput, handler.getLooper(), new MetadataDecoderFactory());

        return new Renderer[]{videoCodecRenderer, audioCodecRenderer, extraRenderer, metadataRenderer};
    }
}
