package unnamed;

import android.net.Uri;

import androidx.media2.exoplayer.external.Format;
import androidx.media2.exoplayer.external.drm.DrmInitData;
import androidx.media2.exoplayer.external.offline.StreamKey;
import androidx.media2.exoplayer.external.source.hls.playlist.HlsPlaylist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Represents an HLS master playlist.
 */
public final class HlsMasterPlaylist extends HlsPlaylist {

  /**
   * An empty master playlist.
   */
  public static final HlsMasterPlaylist EMPTY =
      new HlsMasterPlaylist(
          /* baseUri= */ "",
          Collections.emptyList(),
          Collections.emptyList(),
          Collections.emptyList(),
          Collections.emptyList(),
          Collections.emptyList(),
          Collections.emptyList(),
          /* muxedAudioFormat= */ null,
          Collections.emptyList(),
          /* hasIndependentSegments= */ false,
          Collections.emptyMap(),
          Collections.emptyList());

  /**
   * Returns an HlsMasterPlaylist representing a simple HLS url.
   *
   * @param uri The url of the HLS stream.
   * @return An HlsMasterPlaylist representing this Url.
   */
  public static HlsMasterPlaylist fromUrl(String uri) {
    // The given URL becomes the only variant, so urls holds exactly that one entry.
    List<Variant> variantUrls = Collections.singletonList(Variant.fromUri(Uri.parse(uri)));
    // muxedCaptionFormats is null here, while EMPTY uses an empty list. Readers must handle both.
    return new HlsMasterPlaylist(
        /* baseUri= */ null,
        /* tags= */ Collections.emptyList(),
        variantUrls,
        /* videos= */ Collections.emptyList(),
        /* audios= */ Collections.emptyList(),
        /* subtitles= */ Collections.emptyList(),
        /* closedCaptions= */ Collections.emptyList(),
        /* muxedAudioFormat= */ null,
        /* muxedCaptionFormats= */ null,
        /* hasIndependentSegments= */ false,
        /* sessionData= */ Collections.emptyMap(),
        /* drmInitData= */ Collections.emptyList());
  }

  /**
   * A variant in the master playlist.
   */
  public static final class Variant {

    /**
     * The variant's url.
     */
    public final Uri url;
    /**
     * The format of the variant.
     */
    public final Format format;
    /**
     * The video rendition group referenced by this variant, or {@code null}.
     */
    public final String videoGroupId;
    /**
     * The audio rendition group referenced by this variant, or {@code null}.
     */
    public final String audioGroupId;
    /**
     * The subtitle rendition group referenced by this variant, or {@code null}.
     */
    public final String subtitleGroupId;
    /**
     * The caption rendition group referenced by this variant, or {@code null}.
     */
    public final String closedCaptionGroupId;

    /**
     * Creates a variant with the given url and format.
     */
    public static Variant fromUri(Uri url) {
      Format format = Format.createContainerFormat("0", null, "application/x-mpegURL", null, /* codecs= */ null, -1, 0, 0, null);
      return new Variant(url, format, /* videoGroupId= */ null, /* audioGroupId= */ null, /* subtitleGroupId= */ null, /* captionGroupId= */ null);
    }

    /**
     * Any group id may be null when the variant references no rendition group of that kind.
     */
    public Variant(
        Uri url,
        Format format,
        String videoGroupId,
        String audioGroupId,
        String subtitleGroupId,
        String closedCaptionGroupId) {
      this.url = url;
      this.format = format;
      this.videoGroupId = videoGroupId;
      this.audioGroupId = audioGroupId;
      this.subtitleGroupId = subtitleGroupId;
      this.closedCaptionGroupId = closedCaptionGroupId;
    }

    /**
     * Returns a copy of this instance with the given {@link Format}.
     */
    public Variant withFormat(Format format) {
      // Keeps the url and all group ids. This instance is left unchanged.
      return new Variant(url, format, videoGroupId, audioGroupId, subtitleGroupId, closedCaptionGroupId);
    }

  }

  /**
   * A rendition in the master playlist.
   */
  public static final class Rendition {

    /**
     * The rendition's url, or null.
     */
    public final Uri url;
    /**
     * The format of the rendition.
     */
    public final Format format;
    /**
     * The group to which the rendition belongs.
     */
    public final String groupId;

    public Rendition(Uri url, Format format, String name, String groupId) {
      this.url = url;
      this.format = format;
      this.groupId = groupId;
    }

  }

  public final Format muxedAudioFormat;
  /**
   * May be null, because a null argument is stored as null rather than as an empty list.
   */
  public final List<Format> muxedCaptionFormats;
  /**
   * The variants in the master playlist.
   */
  public final List<Variant> variants;
  /**
   * The audio renditions in the master playlist.
   */
  public final List<Rendition> audioRenditions;
  /**
   * The subtitle renditions in the master playlist.
   */
  public final List<Rendition> subtitleRenditions;
  /**
   * The unmodifiable session data.
   */
  public final Map<String, String> sessionData;
  /**
   * DRM initialization data of the playlist.
   */
  public final List<DrmInitData> drmInitData;
  /**
   * Distinct URLs in first-seen order: variants first, then video, audio, subtitle and
   * closed-caption renditions.
   */
  public final List<Uri> urls;

  public HlsMasterPlaylist(
      String baseUri,
      List<String> tags,
      List<Variant> variants,
      List<Rendition> videos,
      List<Rendition> audios,
      List<Rendition> subtitles,
      List<Rendition> closedCaptions,
      Format muxedAudioFormat,
      List<Format> muxedCaptionFormats,
      boolean hasIndependentSegments,
      Map<String, String> sessionData,
      List<DrmInitData> drmInitData) {
    super(baseUri, tags, hasIndependentSegments);
    // Computed once from the lists as passed. The fields below are unmodifiable views rather than
    // copies, so later changes by the caller show through them but not through urls.
    this.urls = Collections.unmodifiableList(collectUrls(variants, videos, audios, subtitles, closedCaptions));
    this.variants = Collections.unmodifiableList(variants);
    Collections.unmodifiableList(videos);
    this.audioRenditions = Collections.unmodifiableList(audios);
    this.subtitleRenditions = Collections.unmodifiableList(subtitles);
    Collections.unmodifiableList(closedCaptions);

    this.muxedAudioFormat = muxedAudioFormat;
    this.muxedCaptionFormats = muxedCaptionFormats != null ? Collections.unmodifiableList(muxedCaptionFormats) : null;
    this.sessionData = Collections.unmodifiableMap(sessionData);
    this.drmInitData = Collections.unmodifiableList(drmInitData);
  }

  /**
   * Duplicates are dropped by equals(). Null rendition URLs are skipped, but variant URLs are not
   * null-checked. Example: variants [a, b, a] and audios [null, b, c] give [a, b, c]. Each
   * contains() scans the list, so cost grows with the square of the URL count.
   */
  public static List<Uri> collectUrls(
      List<Variant> variants,
      List<Rendition> videos,
      List<Rendition> audios,
      List<Rendition> subtitles,
      List<Rendition> closedCaptions) {
    ArrayList<Uri> urls = new ArrayList<>();
    for (int i = 0; i < variants.size(); i++) {
      Uri uri = variants.get(i).url;
      if (!urls.contains(uri)) {
        urls.add(uri);
      }
    }
    addRenditionUrls(videos, urls);
    addRenditionUrls(audios, urls);
    addRenditionUrls(subtitles, urls);
    addRenditionUrls(closedCaptions, urls);
    return urls;
  }

  public static void addRenditionUrls(List<Rendition> renditions, List<Uri> urls) {
    for (int i = 0; i < renditions.size(); i++) {
      Uri renditionUrl = renditions.get(i).url;
      if (renditionUrl != null && !urls.contains(renditionUrl)) {
        urls.add(renditionUrl);
      }
    }
  }

  /**
   * Variants use group 0, audio 1 and subtitles 2. Video and closed-caption renditions are always
   * dropped, so their URLs also leave urls. Key positions refer to indices in this playlist's
   * lists.
   */
  @Override
  public HlsMasterPlaylist copy(List<StreamKey> streamKeys) {
    return new HlsMasterPlaylist(
        baseUri,
        tags,
        filterByStreamKeys(variants, /* streamKeyGroupIndex= */ 0, streamKeys),
        Collections.emptyList(),
        filterByStreamKeys(audioRenditions, /* streamKeyGroupIndex= */ 1, streamKeys),
        filterByStreamKeys(subtitleRenditions, /* streamKeyGroupIndex= */ 2, streamKeys),
        Collections.emptyList(),
        muxedAudioFormat,
        muxedCaptionFormats,
        hasIndependentSegments,
        sessionData,
        drmInitData);
  }

  /**
   * Keeps item i when some key has groupIndex equal to streamKeyGroupIndex and trackIndex equal to i. Item order is
   * preserved, and duplicate keys add an item only once because of the break. Empty filters give
   * an empty list.
   */
  public static <T> List<T> filterByStreamKeys(
      List<T> items, int streamKeyGroupIndex, List<StreamKey> filters) {
    List<T> copy = new ArrayList<>(filters.size());
    for (int i = 0; i < items.size(); i++) {
      T item = items.get(i);
      for (int j = 0; j < filters.size(); j++) {
        StreamKey streamKey = filters.get(j);
        if (streamKey.groupIndex == streamKeyGroupIndex && streamKey.trackIndex == i) {
          copy.add(item);
          break;
        }
      }
    }
    return copy;
  }
}
