/* Stand-in of the game server's plugin API: only the members that the plugin calls. */
package net.risingworld.api;

import java.util.ArrayList;
import java.util.List;

import net.risingworld.api.objects.Player;

public class Server {

    private static final List<Player> players = new ArrayList<>();

    /** The connected players; the host adds and removes them here. */
    public static List<Player> getAllPlayers() {
        return players;
    }
}
