// Stand-in for Media3's Format.Builder under its short field names, as the renamed WAV reader sets
// them: m container MIME type, n sample MIME type, h average and i peak bitrate, o max input size,
// F channel count, G sample rate, H PCM encoding.
package unnamed;

public final class rc0 {
    public String m;
    public String n;
    public int h = -1;
    public int i = -1;
    public int o = -1;
    public int F = -1;
    public int G = -1;
    public int H = -1;
}
