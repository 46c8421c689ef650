/* Stand-in of the game server's plugin API: only the members that the plugin calls. */
package net.risingworld.api.events.player;

import net.risingworld.api.objects.Player;

public class PlayerMouseButtonEvent extends PlayerEvent {

    public PlayerMouseButtonEvent(Player player) {
        super(player);
    }
}
