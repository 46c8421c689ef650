/*
 * Plugin entry point and event listener for the transporter feature, holding the database handles
 * and object lists that the other classes share as statics. On enable it sets up the database
 * structure, runs EnablePlugin and registers itself for events. On connect it prepares each
 * player's keys and attributes, builds the menu and sends the placed prefabs. It also refreshes
 * the owner name stored in the player's rows and creates a default settings row if the player has
 * none. Clicks and key presses are handed off to other classes, and on disable the database
 * handles are closed.
 */
package transporter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import net.risingworld.api.Plugin;
import net.risingworld.api.database.Database;
import net.risingworld.api.events.EventMethod;
import net.risingworld.api.events.Listener;
import net.risingworld.api.events.player.PlayerConnectEvent;
import net.risingworld.api.events.player.PlayerKeyEvent;
import net.risingworld.api.events.player.PlayerMouseButtonEvent;
import net.risingworld.api.events.player.ui.PlayerUIElementClickEvent;
import net.risingworld.api.objects.Player;
import net.risingworld.api.ui.UILabel;
import net.risingworld.api.utils.Key;
import net.risingworld.api.worldelements.Area3D;
import net.risingworld.api.worldelements.Prefab;

public class TransPorter extends Plugin implements Listener {

    /**
     * Shared by all plugin classes; in the code shown, updates and inserts go through the SET
     * handle and DELETEs through the Delete handle.
     */
    protected static Database transPorterDatabase;
    protected static Database transPorterDatabaseSET;
    protected static Database transPorterDatabaseDelete;
    /**
     * Placed prefabs and their trigger areas; PlayerDeleteTransporter removes entries from both
     * lists.
     */
    protected static ArrayList<Prefab> TransPort = new ArrayList<>();
    protected static ArrayList<Area3D> TriggerTransPortMenu = new ArrayList<>();

    protected static Plugin plugin;

    @Override
    public void onEnable() {

        // Create the database structure if there is need to
        new CreateDatabase(this).createDatabaseStructure();

        // Runs after the structure step, so the tables have been created by the time it runs.
        new EnablePlugin(this).onEnabled();

        // register events from this class
        this.registerEventListener(this);

    }

    @EventMethod
    public void onPlayerConnect(PlayerConnectEvent event) throws SQLException {

        Player player = event.getPlayer();

        // Delete and F are registered here because the key handler below reacts to those two keys.
        player.registerKeys(Key.Delete, Key.F);
        //enable listening for that specific key event
        player.setListenForKeyInput(true);

        //enable listening for that specific mouse event
        player.setListenForMouseInput(true);
        
        // Starting as false lets F open the menu in onPlayerKeyInputEvent.
        player.setAttribute("OnTransporter", false);

        // Each player keeps, as attributes, the three handles to the world database file that
        // onEnable opened.
        player.setAttribute("transPorterDatabase", transPorterDatabase);

        player.setAttribute("transPorterDatabaseSET", transPorterDatabaseSET);

        player.setAttribute("transPorterDatabaseDelete", transPorterDatabaseDelete);

        // Each player gets their own lists, so menu buttons and selections are not shared between
        // players.
        ArrayList<UILabel> TransPorterSelectBottons = new ArrayList<>();
        ArrayList<String> TransPorterSelected = new ArrayList<>();

        player.setAttribute("TransPorterSelectBottons", TransPorterSelectBottons);
        player.setAttribute("TransPorterSelected", TransPorterSelected);

        //CreateMenu
        new CreateMenu(this).Menu(event);

        // A joining player is sent every placed prefab; null entries are skipped.
        for (Prefab TransPorts : TransPort) {
            if (TransPorts != null) {
                player.addGameObject(TransPorts);
            }
        }

        try (ResultSet result = transPorterDatabase.executeQuery("SELECT * FROM `TransPorter` " + "WHERE TransPorterOwnerID = '" + player.getUID() + "'")) {

            while (result.next()) {

                // Doubling quotes keeps the name a valid SQL literal, for example a'b becomes
                // a''b, and every row owned by this UID gets the current name.
                transPorterDatabaseSET.executeUpdate("UPDATE TransPorter SET OwnerName = '" + player.getName().replace("'", "''") + "' WHERE TransPorterOwnerID = '" + player.getUID() + "'");

            }

            result.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try (ResultSet result = transPorterDatabaseSET.executeQuery("SELECT * FROM `PlayersTransPorterSettings` WHERE TransPorterOwnerID = '" + player.getUID() + "'")) {

            if (!result.next()) {

                // The first connect inserts a settings row with an allowance of 2; later connects
                // find the row and leave it alone.
                transPorterDatabaseSET.executeUpdate("INSERT INTO "
                        + "`PlayersTransPorterSettings` (TransPorterAllowance, TransPorterOwnerID) "
                        + "VALUES "
                        + "('2',"
                        + "'" + player.getUID() + "');");

            }

            result.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @EventMethod
    public void onPlayerUIEClick(PlayerUIElementClickEvent event) throws SQLException {

        // Every UI click goes to both handlers in this order, and each one decides whether the
        // click is meant for it.
        new PlaceTransPorters(this).PlayerMenuClick(event);

        new TransPorterMenuControl(this).MenuControl(event);

    }

    @EventMethod
    public void onPlayerKeyInputEvent(PlayerKeyEvent event) throws SQLException {

        Player player = event.getPlayer();

        // Boolean.FALSE.equals returns false when the attribute is missing, so a null attribute
        // blocks the menu instead of throwing.
        if (Boolean.FALSE.equals(player.getAttribute("OnTransporter")) && event.isPressed() && event.getKey() == Key.F) {
            
            

            // These attributes tell OpenTransPortMenu which count query to run and which table to
            // list.
            player.setAttribute("Search", "SELECT count(*) FROM `TransPorter`");
            player.setAttribute("SearchRsult", "TransPorter");

            new OpenTransPortMenu(this).OpenMenu(player);

        }

        // Runs for every key event, including F presses; the delete handler does its own
        // Delete-key filtering.
        new PlayerDeleteTransporter(this).DeleteTransporter(event);

    }

    @EventMethod
    public void onPlayerMouseButtonEvent(PlayerMouseButtonEvent event) throws SQLException {

    }

    public void onDisable() {
        System.out.println("-- PLUGIN DISABLED --");
        // The handles are closed only if the main one was set.
        if (transPorterDatabase != null) {
            transPorterDatabase.close();
            transPorterDatabaseSET.close();
            transPorterDatabaseDelete.close();
        }
    }
}
