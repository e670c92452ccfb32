// Stand-in for libVLC's IMedia: libVLC's native engine cannot load on the JVM, so a media holds
// its URI, its options and the tracks and stats that a caller put on it.
package org.videolan.libvlc.interfaces;

/**
 * Tracks and stats are plain holders: tracks take every field through their constructors, and
 * Stats fields are public and writable. A VideoTrack here has no sample aspect ratio, orientation
 * or projection fields, unlike libVLC's.
 */
public interface IMedia {
    int getTrackCount();

    Track getTrack(int index);

    Stats getStats();

    void addOption(String option);

    void setHWDecoderEnabled(boolean enabled, boolean force);

    void setDefaultMediaPlayerOptions();

    boolean retain();

    void release();

    abstract class Track {
        public static final int TYPE_AUDIO = 0;
        public static final int TYPE_VIDEO = 1;
        public static final int TYPE_TEXT = 2;

        public final int type;
        public final String codec;
        public final String originalCodec;
        public final int id;
        public final int profile;
        public final int level;
        public final int bitrate;
        public final String language;
        public final String description;

        protected Track(int type, String codec, String originalCodec, int id, int profile, int level,
                int bitrate, String language, String description) {
            this.type = type;
            this.codec = codec;
            this.originalCodec = originalCodec;
            this.id = id;
            this.profile = profile;
            this.level = level;
            this.bitrate = bitrate;
            this.language = language;
            this.description = description;
        }
    }

    class AudioTrack extends Track {
        public final int channels;
        public final int rate;

        public AudioTrack(String codec, String originalCodec, int id, int profile, int level, int bitrate,
                String language, String description, int channels, int rate) {
            super(TYPE_AUDIO, codec, originalCodec, id, profile, level, bitrate, language, description);
            this.channels = channels;
            this.rate = rate;
        }
    }

    class VideoTrack extends Track {
        public final int width;
        public final int height;
        public final int frameRateNum;
        public final int frameRateDen;

        public VideoTrack(String codec, String originalCodec, int id, int profile, int level, int bitrate,
                String language, String description, int width, int height, int frameRateNum, int frameRateDen) {
            super(TYPE_VIDEO, codec, originalCodec, id, profile, level, bitrate, language, description);
            this.width = width;
            this.height = height;
            this.frameRateNum = frameRateNum;
            this.frameRateDen = frameRateDen;
        }
    }

    class SubtitleTrack extends Track {
        public final String encoding;

        public SubtitleTrack(String codec, String originalCodec, int id, int profile, int level, int bitrate,
                String language, String description, String encoding) {
            super(TYPE_TEXT, codec, originalCodec, id, profile, level, bitrate, language, description);
            this.encoding = encoding;
        }
    }

    class Stats {
        public int readBytes;
        public float inputBitrate;
        public int demuxReadBytes;
        public float demuxBitrate;
        public int demuxCorrupted;
        public int demuxDiscontinuity;
        public int decodedVideo;
        public int decodedAudio;
        public int displayedPictures;
        public int lostPictures;
        public int playedAbuffers;
        public int lostAbuffers;
    }
}
