/* Stand-in of the game server's plugin API: only the members that the plugin calls. */
package net.risingworld.api.ui;

import java.util.function.Consumer;

import net.risingworld.api.objects.Player;

/** A field the player types into; its text is what the player typed last. */
public class UITextField extends UILabel {

    private int maxCharacters = Integer.MAX_VALUE;

    public void setMaxCharacters(int max) {
        maxCharacters = max;
    }

    /** For the host: the player types this text into the field. */
    public void type(String text) {
        setText(text.substring(0, Math.min(text.length(), maxCharacters)));
    }

    /** Hands the field's current text to the callback. */
    public void getCurrentText(Player player, Consumer<String> callback) {
        callback.accept(getText());
    }
}
