/* Stand-in of the game server's plugin API: only the members that the plugin calls. */
package net.risingworld.api.assets;

public class PrefabAsset {

    private final String path;

    private PrefabAsset(String path) {
        this.path = path;
    }

    public static PrefabAsset loadFromAssetBundle(AssetBundle bundle, String name) {
        if (bundle == null) {
            throw new IllegalArgumentException("no asset bundle to load " + name + " from");
        }
        return new PrefabAsset(bundle.path + "/" + name);
    }
}
