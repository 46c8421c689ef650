/*
 * Rebuilds every stored transporter platform when the plugin starts. For each TransPorter row it
 * places a platform prefab at the saved position and rotation and adds it to the inherited
 * TransPort list. It also builds a trigger box around the prefab for the inherited
 * TriggerTransPortMenu list, then writes the new prefab and area IDs back into the row. Three
 * connections to the same world database file are opened into inherited fields, and the menu
 * classes query through transPorterDatabase and transPorterDatabaseSET.
 */
package transporter;

import java.sql.ResultSet;

import net.risingworld.api.Plugin;
import net.risingworld.api.World;
import net.risingworld.api.assets.AssetBundle;
import net.risingworld.api.assets.PrefabAsset;
import net.risingworld.api.objects.Area;
import net.risingworld.api.utils.Quaternion;
import net.risingworld.api.utils.Vector3f;
import net.risingworld.api.worldelements.Area3D;
import net.risingworld.api.worldelements.Prefab;

public class EnablePlugin extends TransPorter {
    
    public EnablePlugin (Plugin plugin) {
        this.plugin = plugin;

    }
    
    public void onEnabled() {

          System.out.println("onEnablePlugin: Plugin-specific initialization logic loaded.");  
                                      String WorldName = World.getName();
                                      
                                      transPorterDatabase = getSQLiteConnection(plugin.getPath() + "/" + WorldName + "/database.db");
                                      transPorterDatabaseSET = getSQLiteConnection(plugin.getPath() + "/" + WorldName + "/database.db");
                                      transPorterDatabaseDelete = getSQLiteConnection(plugin.getPath() + "/" + WorldName + "/database.db");
			   
                                 
		try (ResultSet result = transPorterDatabase.executeQuery("SELECT * FROM `TransPorter`")) {
                
			 while (result.next()) {

                      

	                	  // Coordinates are read back as floats because placement writes the
	                	  // prefab's float position into these columns.
	                	  Float TransPorterX = result.getFloat("TransPorterX");
	                	  Float TransPorterY = result.getFloat("TransPorterY");
	                	  Float TransPorterZ = result.getFloat("TransPorterZ");
                          String TransPorterRotation = result.getString("TransPorterRotation");
                      
                          Vector3f Position = new Vector3f(TransPorterX, TransPorterY, TransPorterZ);
                          // Placement saves the rotation as the quaternion's string form, so it is
                          // parsed back here rather than read as a number.
                          Quaternion Rotation = new Quaternion().fromString(TransPorterRotation);

                                                        
                        AssetBundle bundle = AssetBundle.loadFromFile(plugin.getPath() + "/Assets/transport.bundle");
                		PrefabAsset asset = PrefabAsset.loadFromAssetBundle(bundle, "PlatForm.prefab");
                        Prefab prefab = new Prefab(asset);
                        prefab.setLayer(15); 
                        prefab.setLocalPosition(Position);
                        prefab.setLocalRotation(Rotation);
                        TransPort.add(prefab);
                      
                        
                        Vector3f getPosition = prefab.getLocalPosition();
                        float getPositionX = getPosition.getX();
                        float getPositionY = getPosition.getY();
                        float getPositionZ = getPosition.getZ(); 
                      
						// The trigger is a 3 by 5 by 3 box around the platform. For a platform at
						// (10, 20, 30) it spans (8.5, 19, 28.5) to (11.5, 24, 31.5), reaching one
						// unit below and four above.
						Vector3f EndPosition = new Vector3f(getPositionX + 1.5f, getPositionY + 4, getPositionZ + 1.5f);
						Vector3f StartPosition = new Vector3f(getPositionX - 1.5f, getPositionY - 1, getPositionZ - 1.5f);
						Area area = new Area(StartPosition, EndPosition);
                        Area3D SettransPorter3DArea = new Area3D(area);
                        TriggerTransPortMenu.add(SettransPorter3DArea);
                      
                        // Prefab and area IDs are new on each start, so the row is refreshed to
                        // let menu lookups by TriggerTransPortID find it. Rows are matched by
                        // coordinates, so rows sharing a position all get the same IDs. The update
                        // goes through the second connection while the first still holds the open
                        // result set.
                        transPorterDatabaseSET.executeUpdate("UPDATE TransPorter SET TransPorterID = '" + prefab.getID() +  "', TriggerTransPortID = '" + SettransPorter3DArea.getID() +  "' WHERE TransPorterX = '" + TransPorterX + "' AND TransPorterY = '" + TransPorterY + "' AND TransPorterZ = '" + TransPorterZ + "'");	                               	
                }
			result.close();
		} catch (Exception e) {
			e.printStackTrace();
                }

        }   

}
