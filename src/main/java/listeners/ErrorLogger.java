package listeners;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Logs a device load that failed; the list then stays empty.
 */
public final class ErrorLogger implements Consumer<Throwable> {
   public final int mode;

   public ErrorLogger(int mode) {
      this.mode = mode;
   }

   @Override
   public void accept(Throwable error) {
      Log.e("Devices", "Loading the devices failed", error);
   }
}
