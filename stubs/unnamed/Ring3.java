// Stand-in for Media3's Util CRC-8 table (polynomial 0x07), as the renamed build calls it.
package unnamed;

public final class Ring3 {
    public static final int[] CRC8_TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
            CRC8_TABLE[i] = crc;
        }
    }

    private Ring3() {
    }
}
