/*
 * Stateless singleton that builds a new Session from a source and options on each create call; all
 * SessionFactory instances compare equal and share one hash code.
 */
package unnamed;

public final class SessionFactory {
   public static final SessionFactory instance = new SessionFactory();

   public final Session create(SessionSource source, SessionOptions options) {
      return new Session(source, options);
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof SessionFactory;
   }

   @Override
   public final int hashCode() {
      return SessionFactory.class.hashCode();
   }
}
