/* Stand-in of the game server's plugin API: only the members that the plugin calls. */
package net.risingworld.api;

public class World {

    public static String getName() {
        return "World";
    }
}
