/*
 * Stores up to ten int slots, with a bit mask that records which slots have been set.
 */
package unnamed;

public final class SlotBitmap
{
    public final int[] slots = new int[10];
    public int mask;
    
    public final int getOverride() {
        // Bit 7 of the mask marks slot 7 as set; until setSlot(7, x) runs, the method returns
        // 65535.
        if ((this.mask & 0x80) != 0x0) {
            return this.slots[7];
        }
        return 65535;
    }
    
    public final void setSlot(final int n, final int n2) {
        // Indices outside 0 to 9 are ignored. For example, setSlot(7, 30) sets mask bit 0x80, so
        // getOverride then returns 30.
        if (n >= 0 && n < this.slots.length) {
            this.mask |= 1 << n;
            this.slots[n] = n2;
        }
    }
}
