/*
 * Stand-in for the ad platforms' SDKs (gdt, tt, ks, noah, ssp, smb), an ad service that is not
 * rebuilt here. A unit serves only once the caller's own code has stocked it; every other load
 * answers no fill. Answers come at once, on the calling thread.
 */
package adnetwork;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AdNetwork {
    /** The one error a platform gives here: the unit has no ad to serve. */
    public static final int NO_FILL = 204;

    private static final Set<String> stocked = ConcurrentHashMap.newKeySet();

    private AdNetwork() {
    }

    public interface Listener {
        void onFill();

        void onError(int code, String message);
    }

    /** Gives the platform's unit an ad to serve. */
    public static void stock(String platform, String unitId) {
        stocked.add(platform + "/" + unitId);
    }

    /** Takes every stocked ad away. */
    public static void clear() {
        stocked.clear();
    }

    public static void load(String platform, String unitId, Listener listener) {
        if (stocked.contains(platform + "/" + unitId)) {
            listener.onFill();
        } else {
            listener.onError(NO_FILL, "no fill");
        }
    }
}
