/* Stand-in of the game server's plugin API: only the members that the plugin calls. */
package net.risingworld.api.worldelements;

/** Something placed in the world, with an ID unique among all of them. */
public class WorldElement {

    private static long lastID;

    private final long id = ++lastID;

    public long getID() {
        return id;
    }
}
