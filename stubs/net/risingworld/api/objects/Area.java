/* Stand-in of the game server's plugin API: only the members that the plugin calls. */
package net.risingworld.api.objects;

import net.risingworld.api.utils.Vector3f;

/** A box between two corners. */
public class Area {

    private final Vector3f start;
    private final Vector3f end;

    public Area(Vector3f start, Vector3f end) {
        this.start = start;
        this.end = end;
    }

    /** True when the point lies inside the box or on its faces. */
    public boolean isPointInArea(Vector3f point) {
        return between(point.x, start.x, end.x) && between(point.y, start.y, end.y) && between(point.z, start.z, end.z);
    }

    private static boolean between(float value, float a, float b) {
        return value >= Math.min(a, b) && value <= Math.max(a, b);
    }
}
