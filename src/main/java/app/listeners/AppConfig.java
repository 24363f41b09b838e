package app.listeners;

/**
 * Ad settings shared by the main screens: the ad mode that each banner load reads, and a counter.
 */
public final class AppConfig {
   public static int adMode = 0;
   public static int counter = 0;

   private AppConfig() {
   }
}
