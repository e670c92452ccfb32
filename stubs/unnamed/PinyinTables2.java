// Stand-in for the second pinyin code table of the pinyin library that the renamed build carried (not
// served on Maven Central). Its data is not carried here: the tables are empty, and nothing in the app
// calls AppUtils2.lookupCharCode, the only reader.
package unnamed;

public final class PinyinTables2 {
    public static final byte[] ENCODED_TABLE_A = new byte[0];
    public static final byte[] ENCODED_TABLE_B = new byte[0];

    private PinyinTables2() {
    }
}
