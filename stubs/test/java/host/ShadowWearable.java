// Stand-in for the watch, which the app reaches through Google Play services (not on these
// machines: real calls fail with ApiException 17). As a Robolectric shadow of Wearable it hands the
// app node and message clients that answer from an in-memory list of connected watches (none until
// a test or the start connects one) and record each message sent to a watch.
package host;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeClient;
import com.google.android.gms.wearable.Wearable;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Wearable.class)
public class ShadowWearable {
    /** Wearable's status code for a message to a watch that is not connected. */
    public static final int TARGET_NODE_NOT_CONNECTED = 4000;
    public static final List<Node> connected = new ArrayList<>();
    /** Each message sent, as "nodeId path payload". */
    public static final List<String> sent = new ArrayList<>();

    public static void reset() {
        connected.clear();
        sent.clear();
    }

    public static void connect(String id, String name) {
        connected.add(new Watch(id, name));
    }

    @Implementation
    protected static NodeClient getNodeClient(Context context) {
        return new Nodes(context);
    }

    @Implementation
    protected static NodeClient getNodeClient(Activity activity) {
        return new Nodes(activity);
    }

    /**
     * The options are ignored here, unlike Wearable, which applies them (such as a looper) to the
     * client; the same holds for the message client below.
     */
    @Implementation
    protected static NodeClient getNodeClient(Context context, Wearable.WearableOptions options) {
        return new Nodes(context);
    }

    @Implementation
    protected static NodeClient getNodeClient(Activity activity, Wearable.WearableOptions options) {
        return new Nodes(activity);
    }

    @Implementation
    protected static MessageClient getMessageClient(Context context) {
        return new Messages(context);
    }

    @Implementation
    protected static MessageClient getMessageClient(Activity activity) {
        return new Messages(activity);
    }

    @Implementation
    protected static MessageClient getMessageClient(Context context, Wearable.WearableOptions options) {
        return new Messages(context);
    }

    @Implementation
    protected static MessageClient getMessageClient(Activity activity, Wearable.WearableOptions options) {
        return new Messages(activity);
    }

    private static final class Watch implements Node {
        private final String id;
        private final String name;

        Watch(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getDisplayName() {
            return name;
        }

        @Override
        public boolean isNearby() {
            // Always true here, where Wearable reports whether the node is directly connected to
            // this device.
            return true;
        }
    }

    private static final class Nodes extends NodeClient {
        Nodes(Context context) {
            super(context, GoogleApi.Settings.DEFAULT_SETTINGS);
        }

        @Override
        public Task<List<Node>> getConnectedNodes() {
            synchronized (connected) {
                return Tasks.forResult(new ArrayList<>(connected));
            }
        }

        @Override
        public Task<Node> getLocalNode() {
            // A new node with the fixed id "phone" here, where Wearable gives this device's own
            // node.
            return Tasks.forResult(new Watch("phone", "Phone"));
        }

        @Override
        public Task<String> getCompanionPackageForNode(String nodeId) {
            // Throws here, as do the other calls below that the shadow does not answer, where
            // Wearable returns a task.
            throw new UnsupportedOperationException();
        }

        @Override
        public Task<String> getNodeId(String address) {
            throw new UnsupportedOperationException();
        }
    }

    private static final class Messages extends MessageClient {
        Messages(Context context) {
            super(context, GoogleApi.Settings.DEFAULT_SETTINGS);
        }

        @Override
        public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
            synchronized (connected) {
                for (Node node : connected) {
                    if (node.getId().equals(nodeId)) {
                        sent.add(nodeId + " " + path + " " + new String(data));
                        // The count of messages recorded so far here, 1 for the first and 2 for
                        // the second, where Wearable's result is a request id for the message.
                        return Tasks.forResult(sent.size());
                    }
                }
            }
            return Tasks.forException(new ApiException(new Status(TARGET_NODE_NOT_CONNECTED)));
        }

        @Override
        public Task<Void> addListener(OnMessageReceivedListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Task<Void> addListener(OnMessageReceivedListener listener, android.net.Uri uri, int filter) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Task<Void> addRpcService(RpcService service, String path) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Task<Void> addRpcService(RpcService service, String path, String nodeId) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Task<Boolean> removeListener(OnMessageReceivedListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Task<Boolean> removeRpcService(RpcService service) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Task<byte[]> sendRequest(String nodeId, String path, byte[] data) {
            throw new UnsupportedOperationException();
        }
    }
}
