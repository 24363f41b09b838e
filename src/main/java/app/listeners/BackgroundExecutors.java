package app.listeners;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The thread on which the main screens start their network work, off the main thread.
 */
public final class BackgroundExecutors {
   public static final Executor executor = Executors.newSingleThreadExecutor();

   private BackgroundExecutors() {
   }
}
