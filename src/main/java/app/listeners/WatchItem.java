package app.listeners;

/**
 * A connected watch in the home's spinner, which shows it by name.
 */
public final class WatchItem {
   public final String id;
   public final String name;

   public WatchItem(String id, String name) {
      this.id = id;
      this.name = name;
   }

   @Override
   public String toString() {
      return name;
   }
}
