/*
 * Creates the plugin's SQLite tables for the current world and seeds a schema version row. It
 * opens the file made of the plugin path, the world name and database.db into the inherited
 * transPorterDatabase field. It then runs CREATE TABLE IF NOT EXISTS for the transporter table,
 * the per-owner allowance table and the version table. The connection is closed at the end, so any
 * later user must open its own.
 */
package transporter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.risingworld.api.Plugin;
import net.risingworld.api.World;

public class CreateDatabase extends TransPorter {
    
    public CreateDatabase (Plugin plugin) {
        this.plugin = plugin;
    }
    
             
    public void createDatabaseStructure () {
                    System.out.println("-- TransPorter Database Loaded --");
                             
                    String WorldName = World.getName();
                    transPorterDatabase = getSQLiteConnection(plugin.getPath() + "/" + WorldName + "/database.db");
                                

     transPorterDatabase.execute("CREATE TABLE IF NOT EXISTS `TransPorter` ("
             + "`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
             + "`TransPorterName` VARCHAR(64),"
             + "`TransPorterType` VARCHAR(64),"
             + "`TransPorterX` INTEGER,"
             + "`TransPorterY` INTEGER,"
             + "`TransPorterZ` INTEGER,"
             + "`TransPorterRotation` INTEGER,"
             + "`TransPorterOwnerID` INTEGER,"
             + "`TransPorterPublic` INTEGER,"
             + "`TransPorterID` INTEGER, "
             + "`TriggerTransPortID` INTEGER,"
             + "`OwnerName` VARCHAR(64)"
             + ");");
     
     transPorterDatabase.execute("CREATE TABLE IF NOT EXISTS `PlayersTransPorterSettings`"
             + " (`ID` INTEGER PRIMARY KEY"
             + " AUTOINCREMENT NOT NULL, "
             + "`TransPorterOwnerID` INTEGER, "
             + "`TransPorterAllowance` INTEGER"
             + ");");
     
     transPorterDatabase.execute("CREATE TABLE IF NOT EXISTS `DataBaseVersion` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Version` INTEGER);");

     // Only the row with ID 1 is checked. An empty table gets one row with Version 0, and because
     // ID autoincrements, that first insert takes ID 1, so reruns add no duplicate.
     try (ResultSet result = transPorterDatabase.executeQuery("SELECT * FROM `DataBaseVersion` WHERE ID = '1'")) {
               
                if (!result.next()) {
                    transPorterDatabase.executeUpdate("INSERT INTO `DataBaseVersion` (Version) VALUES ('0');");
                                   
                }
                } catch (SQLException ex) {
                    Logger.getLogger(CreateDatabase.class.getName()).log(Level.SEVERE, null, ex);
                }   
     // This runs after the version check even when that check raised a SQLException, since the
     // exception is caught above.
     transPorterDatabase.close();
        }
}
