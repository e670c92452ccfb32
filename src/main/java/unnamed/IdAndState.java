/*
 * Value object pairing a string id with an int state. equals and hashCode both use the two fields,
 * and toString shows the state through SharedUtils.stateName.
 */
package unnamed;

public final class IdAndState {
   
   public String id;
   public int state;
   
   
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("IdAndState(id=");
      builder.append(this.id);
      builder.append(", state=");
      builder.append(SharedUtils.stateName(this.state));
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof IdAndState) {
         IdAndState that = (IdAndState)other;
         return ObjectsUtil.areEqual(this.id, that.id) && this.state == that.state;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The id hash is multiplied by 31 and added to StringFormat.enumHash of the state. id is
      // dereferenced directly, so a null id throws here.
      int result = this.id.hashCode() * 31;
      return result + StringFormat.enumHash(this.state);
   }
}
