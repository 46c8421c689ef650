/*
 * Handles transporter platform placement from the player's UI. PlaceTransPortersExecute opens the
 * world database into the inherited connection field, while PlayerMenuClick works from per-player
 * attributes. PlayerMenuClick switches between the menu and its background panel for the open and
 * exit buttons. For the platform button it compares the player's placed count with their stored
 * allowance. When placing is allowed it spawns a platform prefab at the player, sends it to each
 * online player, registers it and a trigger box in the inherited lists, and inserts a TransPorter
 * row.
 */
package transporter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.risingworld.api.Plugin;
import net.risingworld.api.Server;
import net.risingworld.api.World;
import net.risingworld.api.assets.AssetBundle;
import net.risingworld.api.assets.PrefabAsset;
import net.risingworld.api.database.Database;
import net.risingworld.api.events.player.ui.PlayerUIElementClickEvent;
import net.risingworld.api.objects.Area;
import net.risingworld.api.objects.Player;
import net.risingworld.api.ui.UIElement;
import net.risingworld.api.utils.Vector3f;
import net.risingworld.api.worldelements.Area3D;
import net.risingworld.api.worldelements.Prefab;

public class PlaceTransPorters extends TransPorter {
    
    public PlaceTransPorters (Plugin plugin) {
        this.plugin = plugin;
    }
    
    /**
     * Opens a connection to database.db in the current world's folder under the plugin path.
     */
    public void PlaceTransPortersExecute(){
        String WorldName = World.getName();
        transPorterDatabase = getSQLiteConnection(plugin.getPath() + "/" + WorldName + "/database.db");
    }
    
     public void PlayerMenuClick(PlayerUIElementClickEvent event) throws SQLException {
               
                // Click events that carry no UI element are ignored.
                if (event.getUIElement() == null) {
                    return;
                }
                
                
                
                     Player player = event.getPlayer();

            // These locals shadow the inherited connection fields. Each attribute read here must
            // already be set on the player, and the int casts unbox the stored ID values.
            Database transPorterDatabase = (Database) player.getAttribute("transPorterDatabase");
            Database transPorterDatabaseSET = (Database) player.getAttribute("transPorterDatabaseSET");
            UIElement TransPorterBackGroundUI = (UIElement) player.getAttribute("TransPorterBackGroundUI");
            UIElement TransPorterMenu = (UIElement) player.getAttribute("TransPorterMenu");
            int OpenTransPorterMenuID = (int) player.getAttribute("OpenTransPorterMenuID");
            int ExitTransPorterMainMenuID = (int) player.getAttribute("ExitTransPorterMainMenuID");
            int TransPorterPlatform1ID = (int) player.getAttribute("TransPorterPlatform1ID");
                     
            
                    // The three ID checks are independent ifs, so each click is compared against
                    // all three stored button IDs.
                    if (event.getUIElement().getID() == OpenTransPorterMenuID) {

                    		TransPorterBackGroundUI.setVisible(true);
                    		TransPorterMenu.setVisible(false);
                    		
                    }
                    if (event.getUIElement().getID() == ExitTransPorterMainMenuID) {

                        		TransPorterBackGroundUI.setVisible(false);
                        		TransPorterMenu.setVisible(true);

                                }
                    // Closes the menu, hides the cursor and the crafting window, then decides
                    // whether the player may place another platform.
                    if (event.getUIElement().getID() == TransPorterPlatform1ID) {


                        		TransPorterBackGroundUI.setVisible(false);
                        		TransPorterMenu.setVisible(true);
			            		player.setMouseCursorVisible(false);
			            		player.hideCrafting();
                        try (ResultSet Result = transPorterDatabaseSET.executeQuery("SELECT count(*) FROM `TransPorter` WHERE TransPorterOwnerID = '" + player.getUID() + "'")) {

                            int db_count = Result.getInt(1);
                            // Cached on the player so the allowance check below can read it. It
                            // counts every TransPorter row owned by this UID.
                            player.setAttribute("AllowanceCount", db_count);
                            
                        } catch (SQLException e) {
                        }
               	
			            try (ResultSet result = transPorterDatabaseSET.executeQuery("SELECT * FROM `PlayersTransPorterSettings` WHERE TransPorterOwnerID = '" + player.getUID() + "'")) {
          
			            	 
			                // Without a settings row for this UID the flag is left unchanged, so a
			                // player whose flag was never set to true cannot place.
			                if (result.next()) {
			                	
			                	int Allowance = result.getInt("TransPorterAllowance");
			                	
			                	int AllowanceCount = (int) player.getAttribute("AllowanceCount");
			                	

				                // The comparison is strictly less than: with an allowance of 3,
				                // owning 2 allows a new platform and owning 3 does not.
				                if (AllowanceCount < Allowance) {			
				                		player.setAttribute("PlaceTransporterAllowed", true);
				                	} else {
			                		player.setAttribute("PlaceTransporterAllowed", false);
				                	}
                                }
                        } catch (SQLException ex) {
                            Logger.getLogger(CreateDatabase.class.getName()).log(Level.SEVERE, null, ex);
                        }
			            	            		                    
                        if (Boolean.TRUE.equals(player.getAttribute("PlaceTransporterAllowed"))) { 
                            AssetBundle bundle = AssetBundle.loadFromFile(plugin.getPath() + "/Assets/transport.bundle");
                            PrefabAsset asset = PrefabAsset.loadFromAssetBundle(bundle, "PlatForm.prefab");
                            Prefab prefab = new Prefab(asset);
                            prefab.setLayer(15); 
                            prefab.setLocalPosition(player.getPosition());
                            // Yaw is turned half a circle from the player's facing, with no pitch
                            // or roll.
                            prefab.setLocalRotation(0, player.getRotation().getYaw() + 180, 0);
                            // Only players online at this moment receive the prefab here.
                            for (Player AllPlayers : Server.getAllPlayers()) {
                                    AllPlayers.addGameObject(prefab);  
                                      }
                            TransPort.add(prefab);

                            Vector3f getPosition = prefab.getLocalPosition();
                            float getPositionX = getPosition.getX();
                            float getPositionY = getPosition.getY();
                            float getPositionZ = getPosition.getZ();

                            // This is the same box as at startup: 1.5 either side in X and Z, one
                            // unit below and four above the platform base.
                            Vector3f EndPosition = new Vector3f(getPositionX + 1.5f, getPositionY + 4, getPositionZ + 1.5f);
                            Vector3f StartPosition = new Vector3f(getPositionX - 1.5f, getPositionY - 1, getPositionZ - 1.5f);
                            Area area = new Area(StartPosition, EndPosition);
                            Area3D SettransPorter3DArea = new Area3D(area);
                            TriggerTransPortMenu.add(SettransPorter3DArea);

                            // Escape quotes so player names cannot break the SQL statement
                            String safeName = String.valueOf(player.getName()).replace("'", "''");
                            // The row stores the name as the player name plus " Home", the type
                            // PlatForm, public flag 0 and the rotation in its string form. It also
                            // stores the new prefab and trigger IDs, which lookups by
                            // TriggerTransPortID rely on.
                            transPorterDatabase.executeUpdate("INSERT INTO `TransPorter` (TransPorterName, TransPorterType, TransPorterX, TransPorterY, TransPorterZ, TransPorterRotation, TransPorterOwnerID, TransPorterPublic, TransPorterID, TriggerTransPortID, OwnerName) VALUES ('" + safeName + " Home','PlatForm','" + prefab.getLocalPosition().x +  "','"  + prefab.getLocalPosition().y +  "','"  + prefab.getLocalPosition().z + "','" + prefab.getLocalRotation() + "','" + player.getUID() +  "','0','" + prefab.getID() +  "','" + SettransPorter3DArea.getID() +  "','" + safeName + "');");
			                player.sendTextMessage("platform placed");
                                } else {
						// This branch is also reached when the player has no settings row and the
						// flag was never set to true.
						player.sendYellMessage("You Have Reached your Transporter Limit, Ask Admins to incress it!!!", 5, true);
                                }
                }          
   }
}
