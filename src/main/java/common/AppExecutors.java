package common;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The thread on which the activity/ screens start their network work, off the main thread.
 */
public final class AppExecutors {
   public static final Executor executor = Executors.newSingleThreadExecutor();

   private AppExecutors() {
   }
}
