/* Stand-in of the game server's plugin API: only the members that the plugin calls. */
package net.risingworld.api.events.player.ui;

import net.risingworld.api.events.player.PlayerEvent;
import net.risingworld.api.objects.Player;
import net.risingworld.api.ui.UIElement;

public class PlayerUIElementClickEvent extends PlayerEvent {

    private final UIElement element;

    public PlayerUIElementClickEvent(Player player, UIElement element) {
        super(player);
        this.element = element;
    }

    public UIElement getUIElement() {
        return element;
    }
}
