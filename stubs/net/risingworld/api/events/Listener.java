/* Stand-in of the game server's plugin API: only the members that the plugin calls. */
package net.risingworld.api.events;

public interface Listener {
}
