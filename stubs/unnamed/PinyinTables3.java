// Stand-in for the third pinyin code table of the pinyin library that the renamed build carried (not
// served on Maven Central). Its data is not carried here: the tables are empty, and nothing in the app
// calls AppUtils2.lookupCharCode, the only reader.
package unnamed;

public final class PinyinTables3 {
    public static final byte[] FLAGS = new byte[0];
    public static final byte[] VALUES = new byte[0];

    private PinyinTables3() {
    }
}
