package common;

/**
 * Ad settings shared by the activity/ screens: the ad state and mode that each ad load reads.
 */
public final class AdConfig {
   public static int adState = 0;
   public static int mode = 0;

   private AdConfig() {
   }
}
