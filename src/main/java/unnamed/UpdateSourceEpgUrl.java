/*
 * Holds a single epgUrl string as a SourceSpec, with equality, hash code and text form all derived
 * from that one field.
 */
package unnamed;

public final class UpdateSourceEpgUrl implements SourceSpec {
   public final String epgUrl;

   public UpdateSourceEpgUrl(String epgUrl) {
      this.epgUrl = epgUrl;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateSourceEpgUrl)) {
         return false;
      } else {
         UpdateSourceEpgUrl that = (UpdateSourceEpgUrl) other;
         return ObjectsUtil.areEqual(this.epgUrl, that.epgUrl);
      }
   }

   @Override
   public int hashCode() {
      // Equal objects hash equally because both use epgUrl, and a null epgUrl makes this call
      // throw NullPointerException.
      return this.epgUrl.hashCode();
   }

   @Override
   public String toString() {
      return StringConcat.concat("UpdateSourceEpgUrl(epgUrl=", this.epgUrl, ")");
   }
}
