// The attribute reader of a zip entry's NTFS extra field (Okio's ZipFiles): attribute 1 holds the
// modified, accessed and created times (Windows file times), once, in 24 bytes.
package unnamed;

import java.io.IOException;

public final class NtfsTimesReader extends Lambda implements Function2 {
    public final Cell modifiedTime;
    public final ZipDataInput input;
    public final Cell accessedTime;
    public final Cell createdTime;

    public NtfsTimesReader(Cell modifiedTime, ZipDataInput input, Cell accessedTime, Cell createdTime) {
        super(2);
        this.modifiedTime = modifiedTime;
        this.input = input;
        this.accessedTime = accessedTime;
        this.createdTime = createdTime;
    }

    @Override
    public Object invoke(Object attributeIdArg, Object attributeSizeArg) {
        int attributeId = ((Number) attributeIdArg).intValue();
        long attributeSize = ((Number) attributeSizeArg).longValue();
        if (attributeId == 1) {
            if (modifiedTime.value != null) {
                throw ExtractorInputImpl.sneaky(new IOException("bad zip: NTFS extra attribute tag 0x0001 repeated"));
            }
            if (attributeSize != 24L) {
                throw ExtractorInputImpl.sneaky(new IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24"));
            }
            modifiedTime.value = input.readLong();
            accessedTime.value = input.readLong();
            createdTime.value = input.readLong();
        }
        return UnitValue.INSTANCE;
    }
}
