/* Stand-in of the game server's plugin API: only the members that the plugin calls. */
package net.risingworld.api.events.player;

import net.risingworld.api.objects.Player;

public class PlayerConnectEvent extends PlayerEvent {

    public PlayerConnectEvent(Player player) {
        super(player);
    }
}
