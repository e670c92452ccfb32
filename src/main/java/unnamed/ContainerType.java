/*
 * Other code reads these constants by ordinal, so adding or reordering them changes which player
 * path a stream takes.
 */
package unnamed;

/**
 * How a channel's stream is carried, which decides the player path. Media3 plays PROGRESSIVE,
 * HLS, DASH, RTSP, RTP and UDP; RTMP and MMS are left to libVLC. The order is relied on by
 * ordinal (AppUtils.createMediaSource, VlcPlayerWrapper.load).
 */
public enum ContainerType {
    PROGRESSIVE,
    HLS,
    DASH,
    RTSP,
    RTMP,
    RTP,
    UDP,
    MMS
}
