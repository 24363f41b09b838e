// Stand-in for the phone's runtime, for Retrofit: Retrofit picks its Android platform only on a VM
// named Dalvik, so under Robolectric it would call back on OkHttp's thread. This shadow gives it
// the Android platform's callback executor, the main thread, as on a phone.
package host;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {
    @Implementation
    protected Executor defaultCallbackExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
