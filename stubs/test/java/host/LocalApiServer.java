// Stand-in for the watch-faces API server (https://api.example/), which can't be had here: serves
// the JSON files under samplewatchface/ from this machine and points the app's Retrofit at it.
package host;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi.APIClientData;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class LocalApiServer {
    private LocalApiServer() {
    }

    /** Starts a server that answers from the files; the caller shuts it down. */
    public static MockWebServer start() throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try (InputStream file = LocalApiServer.class.getResourceAsStream(request.getPath())) {
                    if (file == null) {
                        return new MockResponse().setResponseCode(404);
                    }
                    return new MockResponse().setHeader("Content-Type", "application/json")
                            .setBody(new Buffer().readFrom(file));
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        pointAppAt(server);
        return server;
    }

    /** The app's Retrofit, as APIClientData builds it, with this machine's server as base. */
    public static void pointAppAt(MockWebServer server) {
        APIClientData.retrofit = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
    }
}
