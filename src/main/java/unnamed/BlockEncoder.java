/*
 * Walks the samples of a track fragment and writes each encrypted sample's leading bytes to a
 * SampleSink. reset clears the iteration counters and part of the shared FragmentState. advance
 * steps blockIndex and, when enabled, tracks the position inside the current run. currentMode and
 * writeBlock read the sample at blockIndex and both rely on findSegment, which never finds a box
 * while enabled is false, so writeBlock then writes nothing and returns 0.
 */
package unnamed;

public final class BlockEncoder {
    public int blockIndex;
    public int runCount;
    public int runIndex;
    public int lastState;
    public boolean enabled;
    public final SampleSink output;
    public SampleTable frame;
    public SampleDefaults config;
    public final TrackFormat options;
    public final FragmentState state;
    public final PacketBuffer scratch;
    public final PacketBuffer headerBuf;
    public final PacketBuffer blockBuf;

    /**
     * Sends options to output as its format, then reset leaves every counter at zero and enabled
     * false.
     */
    public BlockEncoder(SampleSink output, SampleTable frame, SampleDefaults config, TrackFormat options) {
      this.output = output;
      this.frame = frame;
      this.config = config;
      this.options = options;
      this.state = new FragmentState();
      this.scratch = new PacketBuffer();
      this.headerBuf = new PacketBuffer(1);
      this.blockBuf = new PacketBuffer();
      this.frame = frame;
      this.config = config;
      output.setFormat(options);
      this.reset();
    }

   /**
    * With enabled false the flags come from frame.flags; otherwise a set sync flag gives 1 and a
    * clear one gives 0. Bit 0x40000000 is added whenever findSegment finds an encrypted box, so an
    * encrypted sync sample yields 0x40000001.
    */
   public final int currentMode() {
      int var1;
      if (!this.enabled) {
         var1 = this.frame.flags[this.blockIndex];
      } else if (this.state.syncFlags[this.blockIndex]) {
         var1 = 1;
      } else {
         var1 = 0;
      }

      if (this.findSegment() != null) {
         return 0x40000000 | var1;
      }

      return var1;
   }

   /**
    * The fragment's own box wins, and the track box at the header's description index is used only
    * when that is null; an unencrypted box counts as none.
    */
   public final EncryptionBox findSegment() {
      if (this.enabled) {
         FragmentState ss = this.state;
         SampleDefaults defaults = ss.header;
         int descriptionIndex = defaults.descriptionIndex;
         EncryptionBox box = ss.encryptionBox;
         if (box == null) {
            box = this.frame.track.encryptionBoxes[descriptionIndex];
         }
         if (box != null && box.encrypted) {
            return box;
         }
      }

      return null;
   }

   /**
    * Returns true while the sample just passed shares a run with the next one. Example: with
    * runSampleCounts[0] = 2 the first call returns true, and the second returns false, leaving
    * runIndex 1 and runCount 0.
    */
   public final boolean advance() {
      ++this.blockIndex;
      if (!this.enabled) {
         return false;
      }
      int var3 = ++this.runCount;
      int[] var4 = this.state.runSampleCounts;
      int var5 = this.runIndex;
      if (var3 == var4[var5]) {
         this.runIndex = var5 + 1;
         this.runCount = 0;
         return false;
      }

      return true;
   }

    /**
     * Returns the number of bytes handed to output: one header byte, the IV bytes, and an optional
     * subsample block.
     */
    public final int writeBlock(int rounds, int maxZoom) {
      EncryptionBox segment = this.findSegment();
      if (segment == null) {
         return 0;
      }
      int blockSize = segment.ivSize;
      FragmentState ss = this.state;
      PacketBuffer dataSource;
      // A nonzero ivSize means the IV bytes come from encryptionData; otherwise the box's
      // defaultIv is loaded into blockBuf and its length becomes blockSize.
      if (blockSize != 0) {
         dataSource = ss.encryptionData;
      } else {
         byte[] var7 = segment.defaultIv;
         int length = var7.length;
         dataSource = this.blockBuf;
         dataSource.reset(length, var7);
         blockSize = var7.length;
      }

      int var5 = this.blockIndex;
      boolean var151;
      if (ss.hasSubsamples && ss.subsampleFlags[var5]) {
         var151 = true;
      } else {
         var151 = false;
      }

      boolean var9;
      // The header's high bit is set when this sample has subsample data or maxZoom is nonzero,
      // and blockSize fills the low bits.
      if (!var151 && maxZoom == 0) {
         var9 = false;
      } else {
         var9 = true;
      }

      PacketBuffer header = this.headerBuf;
      header.data[0] = (byte)((var9 ? 128 : 0) | blockSize);
      header.setPosition(0);
      SampleSink var12 = this.output;
      var12.writeSample(header, 1, 1);
      var12.writeSample(dataSource, blockSize, 1);
      if (!var9) {
         return blockSize + 1;
      }

      PacketBuffer var13 = this.scratch;
      // Without subsample data, maxZoom is nonzero here, and one 8-byte entry is built: count 1, a
      // 16-bit field holding only maxZoom's low byte, and rounds as a big-endian 32-bit value.
      // Example: maxZoom 5, rounds 100 and an 8-byte IV give 00 01 00 05 00 00 00 64 and a return
      // of 17.
      if (!var151) {
         var13.reset(8);
         byte[] var7 = var13.data;
         var7[0] = 0;
         var7[1] = 1;
         var7[2] = 0;
         var7[3] = (byte)(maxZoom & 0xff);
         var7[4] = (byte)(rounds >> 24 & 0xff);
         var7[5] = (byte)(rounds >> 16 & 0xff);
         var7[6] = (byte)(rounds >> 8 & 0xff);
         var7[7] = (byte)(rounds & 0xff);
         var12.writeSample(var13, 8, 1);
         blockSize += 9;
         return blockSize;
      }

      PacketBuffer subsampleData = ss.encryptionData;
      int subsampleCount = subsampleData.readUnsignedShort();
      // Steps back over the count so that it is written too; length is the 2-byte count plus 6
      // bytes per entry, so 3 entries give 20.
      subsampleData.skip(-2);
      int length = subsampleCount * 6 + 2;
      // A nonzero maxZoom is added to the first entry's 16-bit field in the scratch copy, so a
      // stored 16 with maxZoom 5 is written as 21.
      if (maxZoom != 0) {
         var13.reset(length);
         byte[] var8 = var13.data;
         subsampleData.readBytes(var8, 0, length);
         int clearBytes = ((var8[2] & 0xff) << 8 | var8[3] & 0xff) + maxZoom;
         var8[2] = (byte)(clearBytes >> 8 & 0xff);
         var8[3] = (byte)(clearBytes & 0xff);
      } else {
         var13 = subsampleData;
      }

      var12.writeSample(var13, length, 1);
      return blockSize + 1 + length;
   }

   /**
    * Clears only these FragmentState fields; the run and sample arrays keep their contents.
    */
   public final void reset() {
      FragmentState ss = this.state;
      ss.runCount = 0;
      ss.decodeTime = 0L;
      ss.decodeTimeSet = false;
      ss.hasSubsamples = false;
      ss.encryptionDataPending = false;
      ss.encryptionBox = null;
      this.blockIndex = 0;
      this.runIndex = 0;
      this.runCount = 0;
      this.lastState = 0;
      this.enabled = false;
   }
}
