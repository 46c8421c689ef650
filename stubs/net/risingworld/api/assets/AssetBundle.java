/* Stand-in of the game server's plugin API: only the members that the plugin calls. */
package net.risingworld.api.assets;

import java.io.File;

public class AssetBundle {

    final String path;

    private AssetBundle(String path) {
        this.path = path;
    }

    /** The bundle in that file, or null when there is no such file. */
    public static AssetBundle loadFromFile(String path) {
        return new File(path).isFile() ? new AssetBundle(path) : null;
    }
}
