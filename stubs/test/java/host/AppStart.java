// The start: Robolectric stands in for the phone. It starts the app from its launcher (or the
// activity that -Dstart.activity names), with the stand-ins of this folder and one watch connected,
// lets each screen run, follows each screen that the app opens, taps a guide's button that goes on
// (as the user would) when a screen opens none by itself, and writes a PNG of each screen to
// target/screens/.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {
    private static final String[] GO_ON = {"applyButton", "btn_next", "continueButton"};

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowWearable.reset();
        ShadowWearable.connect("watch-1", "Stand-in Watch");
        radios(true, true);
        MockWebServer api = LocalApiServer.start();

        String named = System.getProperty("start.activity", "");
        Intent intent = named.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, named);
        File screens = new File("target/screens");
        screens.mkdirs();
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Advances Robolectric's paused main-looper clock by 1.5 seconds and runs what falls
            // due, with no wall-clock wait as on a phone.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            String name = screen + "-" + activity.getClass().getSimpleName();
            save(activity, new File(screens, name + ".png"));
            System.out.println("screen " + name);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Robolectric only records an activity that the app starts, so the loop builds the
            // next screen itself from this intent.
            intent = shadowOf(activity).getNextStartedActivity();
            for (int i = 0; intent == null && i < GO_ON.length; i++) {
                View button = activity.findViewById(activity.getResources().getIdentifier(GO_ON[i], "id", app.getPackageName()));
                if (button != null && button.getVisibility() == View.VISIBLE) {
                    button.performClick();
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    intent = shadowOf(activity).getNextStartedActivity();
                }
            }
        }
        api.shutdown();
    }

    /** The phone's Bluetooth and a validated Wi-Fi connection, each on or off. */
    public static void radios(boolean bluetooth, boolean internet) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (internet) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // 1080 by 1920 pixels is the @Config screen: 360 by 640 dp at xxhdpi's factor of 3.
        int width = 1080;
        int height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
