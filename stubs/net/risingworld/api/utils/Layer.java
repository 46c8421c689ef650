/* Stand-in of the game server's plugin API: only the members that the plugin calls. */
package net.risingworld.api.utils;

public class Layer {

    /** The mask with one bit set for each layer index. */
    public static int getBitmask(int... layers) {
        int mask = 0;
        for (int layer : layers) {
            mask |= 1 << layer;
        }
        return mask;
    }
}
