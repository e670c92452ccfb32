/*
 * Wraps one LinkedHashMap whose contents depend on which method fills it. addIndex keys ChunkIndex
 * objects by their first time, addMigration keys TreeMaps of migrations by start version, and
 * countDroppedPackets keys MPEG transport-stream continuity counters by PID. Values are cast on
 * read, so one instance has to be fed by only one of these methods. The int constructor picks the
 * map's ordering, and the Parameters constructor starts from a copy of the given entries.
 */
package unnamed;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.TreeMap;

public final class PidCounter {
    public final LinkedHashMap counters;

    public PidCounter(int variant) {
        switch (variant) {
            case 1:
                // Uses access order, so reading an entry moves it to the end; every other variant
                // gets a plain insertion-ordered map.
                this.counters = new LinkedHashMap(0, 0.75F, true);
                break;
            case 2:
                this.counters = new LinkedHashMap();
                break;
            case 4:
                this.counters = new LinkedHashMap();
                break;
            case 5:
                this.counters = new LinkedHashMap();
                break;
            default:
                this.counters = new LinkedHashMap();
        }
    }

    public PidCounter(Parameters params) {
        this.counters = MapsKt.toLinkedMap(params.entries);
    }

    public void addIndex(ChunkIndex chunkIndex) {
        // An index with no times is ignored. When two indices share a first time, the earlier one
        // is kept.
        if (chunkIndex.timesUs.length > 0) {
            long firstTime = chunkIndex.timesUs[0];
            if (!this.counters.containsKey(firstTime)) {
                this.counters.put(chunkIndex.timesUs[0], chunkIndex);
            }
        }
    }

    public void addMigration(Step migration) {
        migration.getClass();
        Integer startVersion = migration.startVersion;
        int endVersion = migration.endVersion;
        // Builds a map from startVersion to (endVersion to migration); the TreeMap keeps end
        // versions sorted. A later migration for the same pair replaces the earlier one after a
        // warning is logged.
        LinkedHashMap map = counters;
        Object existing = map.get(startVersion);
        Object targets = existing;
        if (existing == null) {
            targets = new TreeMap();
            map.put(startVersion, targets);
        }

        TreeMap targetMap = (TreeMap) targets;
        if (targetMap.containsKey(endVersion)) {
            String tag = "ROOM";
            StringBuilder sb = new StringBuilder();
            sb.append("Overriding migration ");
            sb.append(targetMap.get(endVersion));
            sb.append(" with ");
            sb.append(migration);
            Log.w(tag, sb.toString());
        }

        targetMap.put(endVersion, migration);
    }

    public int countDroppedPackets(int limit, byte[] transportStream) {
        // Only whole 188-byte packets that end at or before the limit are scanned; a trailing
        // partial packet is ignored.
        limit = DebugLog.clamp(limit, 0, transportStream.length);

        int droppedPackets = 0;
        int offset = 0;

        while (offset + 188 <= limit) {
            // A packet that does not start with the sync byte is skipped as a whole 188-byte
            // block, with no byte-by-byte resync.
            if ((transportStream[offset] & 0xFF) == 71) {  // SYNC_BYTE = 0x47
                int header1 = transportStream[offset + 3] & 0xFF;
                // Bits 4-5 of the fourth header byte: 1 means payload only, 2 adaptation field
                // only, 3 both. 0 is reserved, and such packets are skipped.
                int adaptationFieldControl = (header1 >>> 4) & 3;

                if (adaptationFieldControl == 0) {
                    offset += 188;
                    continue;
                }

                // The PID is the low 5 bits of byte 1 followed by all 8 bits of byte 2, giving 13
                // bits.
                int pid = ((transportStream[offset + 1] & 31) << 8) | (transportStream[offset + 2] & 0xFF);
                int continuityCounter = header1 & 15;

                // The continuity counter advances only on packets that carry payload, so
                // adaptation-only packets are not checked for gaps.
                boolean shouldCountContinuity = (adaptationFieldControl == 1 || adaptationFieldControl == 3);

                boolean packetHasDiscontinuityIndicator = false;
                // Byte 4 is the adaptation field length. When it is positive, the top bit of byte
                // 5 is the discontinuity indicator.
                if ((adaptationFieldControl == 2 || adaptationFieldControl == 3)
                        && (transportStream[offset + 4] & 0xFF) > 0
                        && offset + 5 < transportStream.length) {

                    int adaptationField = transportStream[offset + 5] & 0xFF;
                    packetHasDiscontinuityIndicator = (adaptationField & 128) != 0;
                }

                if (shouldCountContinuity) {
                    Integer previousContinuityCounter = (Integer) this.counters.get(pid);
                    if (previousContinuityCounter != null && !packetHasDiscontinuityIndicator) {
                        // The counter wraps at 16. For example, previous 14 and current 1 give
                        // (1-14+16)%16 = 3, so 2 packets count as dropped. A gap of 0 (a repeat)
                        // or 1 counts nothing.
                        int gap = (continuityCounter - previousContinuityCounter.intValue() + 16) % 16;
                        if (gap > 1) {
                            droppedPackets += gap - 1;
                        }
                    }
                    this.counters.put(pid, continuityCounter);
                } else if (packetHasDiscontinuityIndicator) {
                    this.counters.remove(pid);
                }
            }
            offset += 188;
        }

        return droppedPackets;
    }
}
