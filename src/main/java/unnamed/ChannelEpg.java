/*
 * Holds a channel's programme list plus optional indices of the current and next programme, and
 * resolves each index to that programme's title. Both title lookups go through
 * ListUtils.getOrNull, so a null index, an index for which that lookup gives null, or a programme
 * without a title all yield null. Equality, hashing and the string form cover the list and both
 * indices. The string form also prints two fallback titles, always as null.
 */
package unnamed;

import java.util.List;

public final class ChannelEpg {
    /**
     * Elements are cast to GuideProgramme when read. The list must be non-null because equals and
     * hashCode call methods on it directly.
     */
    public final List programmes;
    public final Integer currentProgramIndex;
    public final Integer nextProgramIndex;

    public ChannelEpg(List programmes, Integer currentProgramIndex, Integer nextProgramIndex) {
        this.programmes = programmes;
        this.currentProgramIndex = currentProgramIndex;
        this.nextProgramIndex = nextProgramIndex;
    }

    /**
     * Returns the title at currentProgramIndex, or null when the index is null, no programme is
     * found there, or its title is null. The labelled block exits early only with a non-null
     * title.
     */
    public final String getCurrentTitle() {
        String title;
        found: {
            title = null;
            GuideProgramme programme;
            if (this.currentProgramIndex != null) {
                programme = (GuideProgramme) ListUtils.getOrNull(this.currentProgramIndex.intValue(), this.programmes);
            } else {
                programme = null;
            }

            if (programme != null) {
                String programmeTitle = programme.title;
                if (programmeTitle != null) {
                    title = programmeTitle;
                    break found;
                }
            }

            title = null;
        }

        return title;
    }

    /**
     * Same lookup as getCurrentTitle, driven by nextProgramIndex instead.
     */
    public final String getNextTitle() {
        String title;
        found: {
            title = null;
            GuideProgramme programme;
            if (this.nextProgramIndex != null) {
                programme = (GuideProgramme) ListUtils.getOrNull(this.nextProgramIndex.intValue(), this.programmes);
            } else {
                programme = null;
            }

            if (programme != null) {
                String programmeTitle = programme.title;
                if (programmeTitle != null) {
                    title = programmeTitle;
                    break found;
                }
            }

            title = null;
        }

        return title;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChannelEpg) {
                ChannelEpg other = (ChannelEpg) o;
                // The indices go through a null-tolerant helper because either may be null.
                if (this.programmes.equals(other.programmes) && ObjectsUtil.areEqual(this.currentProgramIndex, other.currentProgramIndex) && ObjectsUtil.areEqual(this.nextProgramIndex, other.nextProgramIndex)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Each null index adds 0. For example, list hash 5, current 2 and next null give
        // ((5*31+2)*31+0)*961 = 4867*961 = 4677187.
        int programmesHash = this.programmes.hashCode();
        Integer current = this.currentProgramIndex;
        int nextHash = 0;
        int currentHash;
        if (current == null) {
            currentHash = 0;
        } else {
            currentHash = current.hashCode();
        }

        Integer next = this.nextProgramIndex;
        if (next != null) {
            nextHash = next.hashCode();
        }

        // the two trailing factors account for the always-null fallback titles
        return ((programmesHash * 31 + currentHash) * 31 + nextHash) * 31 * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChannelEpg(programmes=");
        sb.append(this.programmes);
        sb.append(", currentProgramIndex=");
        sb.append(this.currentProgramIndex);
        sb.append(", nextProgramIndex=");
        sb.append(this.nextProgramIndex);
        sb.append(", fallbackCurrentTitle=");
        // Appending a null String writes the literal text null, so both fallback titles always
        // print that way.
        sb.append((String) null);
        sb.append(", fallbackNextTitle=");
        sb.append((String) null);
        sb.append(')');
        return sb.toString();
    }
}
