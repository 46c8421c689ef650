/* Stand-in of the game server's plugin API: only the members that the plugin calls. */
package net.risingworld.api.events.player;

import net.risingworld.api.objects.Player;

public class PlayerEvent {

    private final Player player;

    public PlayerEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
