/*
 * Lets a player delete a transporter by pressing Delete while looking at it. A raycast against
 * layer 15 returns the global ID of the object that was hit. That ID is matched against the
 * prefabs in the shared TransPort list, and the linked trigger-area ID is read from the
 * TransPorter table. If the player is an admin, or owns the database row, the prefab is hidden
 * from every connected player. Its row is then deleted and it is dropped from the list. Any Area3D
 * in TriggerTransPortMenu whose ID equals the trigger ID is removed the same way.
 */
package transporter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.risingworld.api.Plugin;
import net.risingworld.api.Server;
import net.risingworld.api.database.Database;
import net.risingworld.api.events.player.PlayerKeyEvent;
import net.risingworld.api.objects.Player;
import net.risingworld.api.utils.Key;
import net.risingworld.api.utils.Layer;
import net.risingworld.api.utils.RaycastResult;
import net.risingworld.api.worldelements.Area3D;
import net.risingworld.api.worldelements.Prefab;

/**
 * Extends TransPorter only to reach its static lists and plugin field, so every removal here
 * changes the lists the whole plugin shares.
 */
public class PlayerDeleteTransporter extends TransPorter {

    /**
     * Static, so it is shared by every instance; each deletion overwrites it with the trigger-area
     * ID, which both removal branches below then compare against.
     */
    protected static int TriggerTransPortID = 0;

    public PlayerDeleteTransporter(Plugin plugin) {
        // Writes the inherited static field, and TransPorter builds a new instance for each key
        // event.
        PlayerDeleteTransporter.plugin = plugin;
    }

    public void DeleteTransporter(PlayerKeyEvent event) throws SQLException {

        Player player = event.getPlayer();

        // TransPorter forwards every key event here, so this test is what limits the work to a
        // Delete key press; releases and other keys do nothing.
        if (event.isPressed() && event.getKey() == Key.Delete) {
            // The bitmask covers only layer 15, so objects on other layers are ignored by the
            // raycast.
            int layerMask = Layer.getBitmask(new int[]{15});

            // The raycast reports through this callback, so all the deletion work runs inside the
            // lambda; a null result means nothing on the layer was hit.
            player.raycast(layerMask, hit -> {
                RaycastResult result = (RaycastResult) hit;
                if (result != null) {
                    // The hit object's global ID is what gets compared with Prefab.getID() and
                    // used as TransPorterID in the SQL.
                    long getObjectID = result.getObjectGlobalID();

                    // Both handles come from player attributes set in onPlayerConnect.
                    Database transPorterDatabase = (Database) player.getAttribute("transPorterDatabase");
                    Database transPorterDatabaseDelete = (Database) player.getAttribute("transPorterDatabaseDelete");

                    for (Prefab TransPorts : TransPort) {
                        long GetTransPortID = TransPorts.getID();
                        if (getObjectID == GetTransPortID) {
                            
                                                        // The trigger ID is read before the permission check
                                                        // so that both branches can use it; an SQL error is
                                                        // only logged, and the method carries on.
                                                        try (ResultSet TransPortresult = transPorterDatabase.executeQuery("SELECT * FROM `TransPorter` WHERE `TransPorterID` = '" + getObjectID + "'")) {

                                if (TransPortresult.next()) {
                                    TriggerTransPortID = TransPortresult.getInt("TriggerTransPortID");
                                    
                                }
                            } catch (SQLException ex) {
                                Logger.getLogger(TransPorter.class.getName()).log(Level.SEVERE, null, ex);
                            }
                            

                            // Admins may remove any transporter, with no ownership lookup.
                            if (player.isAdmin()) {

                                // Uses an explicit iterator so that remove() can drop entries
                                // during the scan; the for-each over the same list is ended by the
                                // break below.
                                Iterator<Prefab> RemoveTransPorts = TransPort.iterator();
                                Prefab TransPorts1;

                                while (RemoveTransPorts.hasNext()) {
                                    TransPorts1 = RemoveTransPorts.next();
                                    if (TransPorts1.getID() == getObjectID) {
                                        // Each connected player is told to remove the object
                                        // before it leaves the list, so no client keeps showing
                                        // it.
                                        for (Player AllPlayers : Server.getAllPlayers()) {
                                            AllPlayers.removeGameObject(TransPorts1);
                                        }
                                        // The row is deleted inside the loop, once for each list
                                        // entry with this ID.
                                        transPorterDatabaseDelete.executeUpdate("DELETE FROM `TransPorter` WHERE `TransPorterID` = '" + getObjectID + "'");
                                        RemoveTransPorts.remove();
                                    }
                                }
                                
                                // A second pass removes the trigger area, matched by the ID read
                                // earlier rather than by the prefab's ID.
                                Iterator<Area3D> RemoveAreaTransPorts = TriggerTransPortMenu.iterator();
                                Area3D AreaTransPorts;

                                while (RemoveAreaTransPorts.hasNext()) {
                                    AreaTransPorts = RemoveAreaTransPorts.next();
                                    if (AreaTransPorts.getID() == TriggerTransPortID) {
                                        for (Player AllPlayers : Server.getAllPlayers()) {
                                            AllPlayers.removeGameObject(AreaTransPorts);
                                        }
                                        RemoveAreaTransPorts.remove();
                                    }
                                }
                                
                                
                                
                                player.sendYellMessage("TransPorter Removed", 3f, true);
                            } else {
                                // Non-admins need a row that matches both the object ID and their
                                // own UID, so a transporter owned by someone else returns no row.
                                try (ResultSet TransPortresult = transPorterDatabase.executeQuery("SELECT * FROM `TransPorter` WHERE `TransPorterID` = '" + getObjectID + "' AND `TransPorterOwnerID` = '" + player.getUID() + "'")) {

                                    if (TransPortresult.next()) {
                                        Iterator<Prefab> RemoveTransPorts = TransPort.iterator();
                                        Prefab TransPorts1;

                                        while (RemoveTransPorts.hasNext()) {
                                            TransPorts1 = RemoveTransPorts.next();
                                            if (TransPorts1.getID() == getObjectID) {
                                                for (Player AllPlayers : Server.getAllPlayers()) {
                                                    AllPlayers.removeGameObject(TransPorts1);
                                                }
                                                transPorterDatabaseDelete.executeUpdate("DELETE FROM `TransPorter` WHERE `TransPorterID` = '" + getObjectID + "'");
                                                RemoveTransPorts.remove();
                                            }
                                        }
                                        
                                         // Same area removal as in the admin branch, run only
                                         // after the ownership check has passed.
                                         Iterator<Area3D> RemoveAreaTransPorts = TriggerTransPortMenu.iterator();
                                Area3D AreaTransPorts;

                                while (RemoveAreaTransPorts.hasNext()) {
                                    AreaTransPorts = RemoveAreaTransPorts.next();
                                    if (AreaTransPorts.getID() == TriggerTransPortID) {
                                        for (Player AllPlayers : Server.getAllPlayers()) {
                                            AllPlayers.removeGameObject(AreaTransPorts);
                                        }
                                        RemoveAreaTransPorts.remove();
                                    }
                                }
                                        player.sendYellMessage("TransPorter Removed", 3f, true);

                                    } else {

                                        // Reached when the player neither is an admin nor owns the
                                        // row.
                                        player.sendYellMessage("This TransPorter Cannot Be Removed!!!", 3f, true);

                                    }

                                } catch (SQLException ex) {
                                    Logger.getLogger(TransPorter.class.getName()).log(Level.SEVERE, null, ex);
                                }

                            }

                            // the list may have been modified above, so stop iterating it
                            break;

                        }

                    }

                }

            });

        }
    }

}
