/*
 * Handles clicks on the transporter menu and its settings page for one player, routing each click
 * by comparing the clicked element's ID with IDs the menu builder stored as player attributes. The
 * UI elements, the two database handles, the current queries, the page number and the list of
 * shown transporter labels all live in player attributes, so those must be set before any click
 * arrives. Filter buttons and the search box store a count query and a FROM/WHERE tail in the
 * Search and SearchRsult attributes. The search, next and back branches then rebuild a page of up
 * to eight clickable labels from those attributes, and record each label's ID next to its database
 * row ID. A later click on one of those labels is matched against that record and moves the player
 * to the stored coordinates, subject to the private flag.
 */
package transporter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.risingworld.api.Plugin;
import net.risingworld.api.database.Database;
import net.risingworld.api.events.player.ui.PlayerUIElementClickEvent;
import net.risingworld.api.objects.Player;
import net.risingworld.api.ui.UILabel;
import net.risingworld.api.ui.UITextField;
import net.risingworld.api.ui.style.TextAnchor;
import net.risingworld.api.utils.Quaternion;

/**
 * Click router for the transporter UI; it works on the shared state its parent TransPorter and the
 * player attributes provide, and holds no per-player state of its own.
 */
class TransPorterMenuControl extends TransPorter{
   
public TransPorterMenuControl(Plugin plugin) {

     // Keeps the plugin in the inherited field so OpenSearchedTransporters, which is given this
     // object, can reach it.
     this.plugin = plugin;
} 

 

/**
 * Every branch below is a separate if rather than an else-if, so one click runs whichever branches
 * have a matching ID. Only the teleport lookup can throw SQLException out of this method, because
 * the other queries catch their own exceptions.
 */
public void MenuControl(PlayerUIElementClickEvent event)throws SQLException {
 // Stays 0 when the event carries no UI element, but all the work sits inside the null check
 // below, so such an event does nothing.
 int eventID = 0;
 Player  player = event.getPlayer();
 String PlayerUID = player.getUID();
    
  if (event.getUIElement() != null) {
     
    eventID = event.getUIElement().getID();
    // Reads in the privacy, settings and teleport branches go through transPorterDatabase, while
    // updates and the page listing queries go through transPorterDatabaseSET.
    Database transPorterDatabase = (Database)player.getAttribute("transPorterDatabase");
    Database transPorterDatabaseSET = (Database)player.getAttribute("transPorterDatabaseSET");
    UILabel TransPorterTextField = (UILabel)player.getAttribute("TransPorterTextField");
    UILabel TransPorterSettingsPage = (UILabel)player.getAttribute("TransPorterSettingsPage");
    UILabel DisplayTransPorterAllowance = (UILabel)player.getAttribute("DisplayTransPorterAllowance");
    UILabel SetNewAllowance = (UILabel)player.getAttribute("SetNewAllowance");
    UILabel MyTransPorters = (UILabel)player.getAttribute("MyTransPorters");
    UILabel ServerTransPorters = (UILabel)player.getAttribute("ServerTransPorters");
    UILabel AllTransPorters = (UILabel)player.getAttribute("AllTransPorters");
    UILabel SetServerTransporter = (UILabel)player.getAttribute("SetServerTransporter");
    // Each int attribute is unboxed from an Object, so a player whose menu was never built has
    // null here and the cast throws NullPointerException before any branch runs.
    int TransPorterExitButtonID = (int)player.getAttribute("TransPorterExitButtonID");
    int TransPorterExitSettingsPageID = (int)player.getAttribute("TransPorterExitSettingsPageID");
    int TransPorterSettingsButtonID = (int)player.getAttribute("TransPorterSettingsButtonID");
    int TransPorterReNameButtonID = (int)player.getAttribute("TransPorterReNameButtonID");
    int SetNewAllowanceID = (int)player.getAttribute("SetNewAllowanceID");
    int MyTransPortersID = (int)player.getAttribute("MyTransPortersID");
    int ServerTransPortersID = (int)player.getAttribute("ServerTransPortersID");
    int AllTransPortersID = (int)player.getAttribute("AllTransPortersID");
    int SetServerTransporterID = (int)player.getAttribute("SetServerTransporterID");
    ArrayList<UILabel> TransPorterSelectBottons = (ArrayList<UILabel>)player.getAttribute("TransPorterSelectBottons");
    ArrayList<String> TransPorterSelected = (ArrayList<String>)player.getAttribute("TransPorterSelected");
    // The removal loops below iterate this copy while clearing TransPorterSelectBottons itself;
    // clearing the list they iterate would throw ConcurrentModificationException.
    ArrayList<UILabel> CopyTransPorterSelected = new ArrayList(TransPorterSelectBottons);//Make a Copy for removable
    UITextField TransPorterSearchField = (UITextField)player.getAttribute("TransPorterSearchField");
    UITextField SettingsPageText = (UITextField)player.getAttribute("SettingsPageText");
    UILabel TransPorterSetPrivate = (UILabel)player.getAttribute("TransPorterSetPrivate");
    int TransPorterSetPrivateID = (int)player.getAttribute("TransPorterSetPrivateID");
      
      
        // Privacy toggle for the transporter the player is standing at, identified by
        // TransPorterLocationID.
        if (event.getUIElement().getID() == TransPorterSetPrivateID) { 
           int TransPorterLocationID = (int)player.getAttribute("TransPorterLocationID");
              // The owner filter means only the owner gets a row here; everyone else, admins
              // included, falls through to the refusal message.
              try (ResultSet result = transPorterDatabase.executeQuery("SELECT * FROM `TransPorter` WHERE TriggerTransPortID = '"+TransPorterLocationID+"' AND TransPorterOwnerID = '"+PlayerUID+"'")) {
                  if (result.next()){
                      boolean TransPorterPublicSetting = result.getBoolean("TransPorterPublic");
                      // A TransPorterPublic value of 1 is what this code treats as private:
                      // setting it yells Private On, and the teleport branch then admits only the
                      // owner or an admin.
                      if (TransPorterPublicSetting == false){ 
                         transPorterDatabaseSET.executeUpdate("UPDATE TransPorter SET TransPorterPublic = '1' WHERE TriggerTransPortID = '"+TransPorterLocationID+"'");
                          TransPorterSetPrivate.setText("<b> >Turn Private Off< </b>");
                          TransPorterSetPrivate.setFontColor(1f, 0f, 0f, 1f);
                          player.sendYellMessage("Private On", 3f, true); 
                      }
                      
                       else if (TransPorterPublicSetting){

                         transPorterDatabaseSET.executeUpdate("UPDATE TransPorter SET TransPorterPublic = '0' WHERE TriggerTransPortID = '"+TransPorterLocationID+"'");
                          // The label always offers the opposite action: green "Turn Private On"
                          // while the flag is 0, red "Turn Private Off" while it is 1, matching
                          // the settings branch.
                          TransPorterSetPrivate.setText("<b> >Turn Private On< </b>");
                          TransPorterSetPrivate.setFontColor(0f, 1f, 0f, 1f);
                          player.sendYellMessage("Private Off", 3f, true);
                      }
                  }
                  else{
                         
                        player.sendYellMessage("You Cannot Set this transporters privacy", 3f, true);
                  }
                  
              } catch (SQLException ex) {
              // Failures are only logged, under the CreateDatabase logger name, so the label and
              // the stored flag stay as they were.
              Logger.getLogger(CreateDatabase.class.getName()).log(Level.SEVERE, null, ex);
              }
                
           
          
        }
        
        // Filters the list to the clicking player's own transporters. The count query and the row
        // source are stored first so that the paging branches below can reuse them.
        if (event.getUIElement().getID() == MyTransPortersID) {
 
          TransPorterTextField.setVisible(false);
          ServerTransPorters.setVisible(true);
          MyTransPorters.setVisible(false);
          AllTransPorters.setVisible(true);  
          AllTransPorters.setPosition(24.5f, 550f, false);
          
          player.setAttribute("Search", "SELECT count(*) FROM `TransPorter` WHERE `TransPorterOwnerID` = '"+player.getUID()+"'");
          // SearchRsult holds only the text after "SELECT * FROM ", so it must stay a table name
          // with an optional WHERE clause; the paging branches append ORDER BY and LIMIT to it.
          player.setAttribute("SearchRsult", "TransPorter WHERE TransPorterOwnerID ='"+player.getUID()+"'");
          new OpenSearchedTransporters(this).OpenMenu(player);
         
        }
        
        // Server transporters are those whose owner ID is the literal '0', the value the
        // SetServerTransporter branch writes.
        if (event.getUIElement().getID() == ServerTransPortersID) {
  
          TransPorterTextField.setVisible(false);
          MyTransPorters.setVisible(true);
          ServerTransPorters.setVisible(false);
          AllTransPorters.setVisible(true);
          // The All button is moved to a different y position here than in the own-transporters
          // filter, because the button it replaces differs.
          AllTransPorters.setPosition(24.5f, 581f, false);
          
           player.setAttribute("Search", "SELECT count(*) FROM `TransPorter` WHERE `TransPorterOwnerID` = '0'");
           player.setAttribute("SearchRsult", "TransPorter WHERE TransPorterOwnerID ='0'");
          new OpenSearchedTransporters(this).OpenMenu(player);
          
        }
        
        // Drops the WHERE clause so both queries cover every transporter row.
        if (event.getUIElement().getID() == AllTransPortersID) {
  
          AllTransPorters.setVisible(false);
          ServerTransPorters.setVisible(true);
          MyTransPorters.setVisible(true);
          
           player.setAttribute("Search", "SELECT count(*) FROM `TransPorter`");
           player.setAttribute("SearchRsult", "TransPorter");
          new OpenSearchedTransporters(this).OpenMenu(player);
          
        }
        
        // Closes the list view. OnTransporter is cleared so that whatever reads it sees the player
        // as no longer using a transporter.
        if (event.getUIElement().getID() == TransPorterExitButtonID) {
          player.setAttribute("OnTransporter", false);
          TransPorterTextField.setVisible(false);
          player.setMouseCursorVisible(false);
          AllTransPorters.setVisible(false);
          ServerTransPorters.setVisible(false);
          MyTransPorters.setVisible(false);
         
        }
        
         // Same teardown as the exit button, but hides the settings page instead of the list.
         if (event.getUIElement().getID() == TransPorterExitSettingsPageID) {
          player.setAttribute("OnTransporter", false);
          TransPorterSettingsPage.setVisible(false);
          player.setMouseCursorVisible(false);
          AllTransPorters.setVisible(false);
          ServerTransPorters.setVisible(false);
          MyTransPorters.setVisible(false);
         
        }
        
        // Opens the settings page for the transporter in TransPorterLocationID. The page shows the
        // name, the privacy toggle and the owner's allowance, and the allowance and server buttons
        // appear only for admins.
        if (event.getUIElement().getID() == TransPorterSettingsButtonID) {
            
          TransPorterSettingsPage.setVisible(true);
          TransPorterTextField.setVisible(false); 
          AllTransPorters.setVisible(false);
          ServerTransPorters.setVisible(false);
          MyTransPorters.setVisible(false);
          if (player.isAdmin()) {
          SetNewAllowance.setVisible(true);
          SetServerTransporter.setVisible(true);
          }
          else{
              
          SetNewAllowance.setVisible(false);
          SetServerTransporter.setVisible(false);
          }
          int TransPorterLocationID = (int)player.getAttribute("TransPorterLocationID");
          // The callback only stores the field's current text; it does not touch the database.
          SettingsPageText.getCurrentText(player, TransPorterSettingsText -> {
          player.setAttribute("TransPorterSettingsText", TransPorterSettingsText);});
           
         // This lookup fills TransportOwnerUID, which the two queries below and the
         // SetNewAllowance branch rely on. If no row matches, the attribute keeps any value an
         // earlier click stored.
         try (ResultSet result = transPorterDatabase.executeQuery("SELECT * FROM `TransPorter` WHERE TriggerTransPortID = '"+TransPorterLocationID+"'")) {
                if (result.next()){
                 String TransportOwnerUID = result.getString("TransPorterOwnerID");
                 player.setAttribute("TransportOwnerUID", TransportOwnerUID);
                 String TransPorterName = result.getString("TransPorterName");
                 // Replaces whatever the player had typed with the stored name, so the rename
                 // button starts from the current name.
                 SettingsPageText.setText(TransPorterName);
                 boolean TransPorterPublicSetting = result.getBoolean("TransPorterPublic");
                 

                   if (TransPorterPublicSetting == true){    
                         TransPorterSetPrivate.setText("<b> >Turn Private Off< </b>");
                          TransPorterSetPrivate.setFontColor(1f, 0f, 0f, 1f);
                            
                      }
                      
                       else if (TransPorterPublicSetting == false){

                         TransPorterSetPrivate.setText("<b> >Turn Private On< </b>");
                          TransPorterSetPrivate.setFontColor(0f, 1f, 0f, 1f);
                           
                      }
                   
                }
              } catch (SQLException ex) {
              Logger.getLogger(CreateDatabase.class.getName()).log(Level.SEVERE, null, ex);
              }
       
           // Counts every transporter of that owner. Exceptions are swallowed here, leaving
           // AllowanceCount at its earlier value.
           try (ResultSet Result = transPorterDatabase.executeQuery("SELECT count(*) FROM `TransPorter` WHERE TransPorterOwnerID = '"+player.getAttribute("TransportOwnerUID")+"'")) {
               int db_count = Result.getInt(1);
               player.setAttribute("AllowanceCount", db_count);
            } catch (SQLException e) {
            }
           
          
           try (ResultSet result = transPorterDatabaseSET.executeQuery("SELECT * FROM `PlayersTransPorterSettings` WHERE TransPorterOwnerID = '"+player.getAttribute("TransportOwnerUID")+"'")) {
                if (result.next()){
                 
                 // Shows used against allowed. An owner with 3 transporters and an allowance of 5
                 // sees "Transporter Allowance=3/5".
                 DisplayTransPorterAllowance.setText("<b> Transporter Allowance="+player.getAttribute("AllowanceCount")+"/"+result.getInt("TransPorterAllowance")+" </b>");

                }
               
                else{
                // Appears when the owner has no row in PlayersTransPorterSettings, for example
                // server transporters owned by '0' unless such a row exists.
                DisplayTransPorterAllowance.setText("<b> No Info </b>");
                }
                
              } catch (SQLException ex) {
              Logger.getLogger(CreateDatabase.class.getName()).log(Level.SEVERE, null, ex);
              }
          
           
           
        }
         
         // Renames the transporter in TransPorterLocationID to the settings field text. The whole
         // check and update run inside the getCurrentText callback so that they use the text the
         // field returns.
         if (event.getUIElement().getID() == TransPorterReNameButtonID) {
         
            SettingsPageText.getCurrentText(player, TransPorterSettingsText -> {
            player.setAttribute("TransPorterSettingsText", TransPorterSettingsText);
                   
          int TransPorterLocationID = (int)player.getAttribute("TransPorterLocationID");
           
         // The owner check comes first. A non-owner admin reaches the same update through the
         // second branch, and anyone else only gets the refusal.
         try (ResultSet result = transPorterDatabase.executeQuery("SELECT * FROM `TransPorter` WHERE TriggerTransPortID = '"+TransPorterLocationID+"' AND TransPorterOwnerID = '"+PlayerUID+"'")) {
                if (result.next()){
               
                  // The rename targets only TriggerTransPortID; the owner condition above just
                  // decides whether the update runs.
                  transPorterDatabaseSET.executeUpdate("UPDATE TransPorter SET TransPorterName = '"+escapeSql(TransPorterSettingsText)+"' WHERE TriggerTransPortID = '"+TransPorterLocationID+"'");
                  player.sendYellMessage("Transporter Renamed to "+TransPorterSettingsText, 3f, true);
               
                }
                else if (player.isAdmin()) {
                  transPorterDatabaseSET.executeUpdate("UPDATE TransPorter SET TransPorterName = '"+escapeSql(TransPorterSettingsText)+"' WHERE TriggerTransPortID = '"+TransPorterLocationID+"'");
                  player.sendYellMessage("Transporter Renamed to "+TransPorterSettingsText, 3f, true);
               
                }
                 else {
               // A non-owner admin never reaches this message, because the admin branch above
               // handles that case.
               player.sendYellMessage("You Can Only ReName your Own Transporters", 3f, true);
               }
              } catch (SQLException ex) {
              Logger.getLogger(CreateDatabase.class.getName()).log(Level.SEVERE, null, ex);
              }
          
         });
       }
         
          // Sets the allowance of the owner whose settings page was last opened, since it reads
          // TransportOwnerUID rather than looking the owner up again. The settings branch
          // therefore has to run before this button is useful.
          if (event.getUIElement().getID() == SetNewAllowanceID) {
         
            SettingsPageText.getCurrentText(player, TransPorterSettingsText -> {
            player.setAttribute("TransPorterSettingsText", TransPorterSettingsText);
                   
         

                // The typed text is written as a quoted value. Whatever the column accepts decides
                // what non-numeric input becomes, and this update's exception is not caught inside
                // the callback.
                transPorterDatabaseSET.executeUpdate("UPDATE PlayersTransPorterSettings SET TransPorterAllowance = '"+escapeSql(TransPorterSettingsText)+"' WHERE TransPorterOwnerID = '"+player.getAttribute("TransportOwnerUID")+"'");
            
            
            
            
           // Recounts the owner's transporters so the refreshed label uses a fresh count.
           try (ResultSet Result = transPorterDatabase.executeQuery("SELECT count(*) FROM `TransPorter` WHERE TransPorterOwnerID = '"+player.getAttribute("TransportOwnerUID")+"'")) {
               int db_count = Result.getInt(1);
              
               player.setAttribute("AllowanceCount", db_count);
            } catch (SQLException e) {
            }
           
          
           try (ResultSet result = transPorterDatabaseSET.executeQuery("SELECT * FROM `PlayersTransPorterSettings` WHERE TransPorterOwnerID = '"+player.getAttribute("TransportOwnerUID")+"'")) {
                // Unlike the settings branch, there is no "No Info" fallback here, so without a
                // settings row the label keeps its previous text.
                if (result.next()){
                 
                 DisplayTransPorterAllowance.setText("<b> Transporter Allowance="+player.getAttribute("AllowanceCount")+"/"+result.getInt("TransPorterAllowance")+" </b>");

                }
               
               
              } catch (SQLException ex) {
              Logger.getLogger(CreateDatabase.class.getName()).log(Level.SEVERE, null, ex);
              }
          
         });
       }
        // Hands the transporter to the server by writing owner '0' and a fixed owner name. After
        // that it appears under the server filter and leaves the former owner's own list and
        // count. The button is made visible only for admins in the settings branch.
        if (event.getUIElement().getID() == SetServerTransporterID) {
            
          int TransPorterLocationID = (int)player.getAttribute("TransPorterLocationID");   
          transPorterDatabaseSET.executeUpdate("UPDATE TransPorter SET TransPorterOwnerID = '0', OwnerName = 'Server TransPorter' WHERE TriggerTransPortID = '"+TransPorterLocationID+"'");
          player.sendYellMessage("TransPorter Set To Server TransPorter", 3f, true);
               
         
         
        }    
        
        // Read after the branches above, so this attribute, like the other button IDs, must exist
        // even when another button was clicked.
        int TransPorterSearchButtonID = (int)player.getAttribute("TransPorterSearchButtonID");
        if (eventID == TransPorterSearchButtonID){     
            // Clears the list, then detaches every label from the previous page before building
            // the first page of results.
            TransPorterTextField.setText("");
             player.sendTextMessage("searched");
           for (UILabel TransPortersSeleted : CopyTransPorterSelected) { 
              if (TransPortersSeleted != null) {  
              
                // Clearing inside the loop runs once per old label; after the first pass both
                // lists are already empty and stay so until new labels are added.
                TransPorterSelectBottons.clear();
                TransPorterSelected.clear();
                TransPortersSeleted.setText("");
                TransPortersSeleted.setVisible(false);    
                TransPortersSeleted.removeFromParent();
              }
            
           }
            TransPorterSearchField.getCurrentText(player, TransPorterSearchText -> {
            player.setAttribute("TransPorterSearchText", TransPorterSearchText); 
            String SafeSearchText = escapeSql(TransPorterSearchText);
            // Matches rows whose transporter name or owner name starts with, ends with or contains
            // the text. Both queries are stored so that next and back page through the same
            // results.
            player.setAttribute("Search", "SELECT count(*) FROM `TransPorter` WHERE TransPorterName LIKE '"+SafeSearchText+"%'"+" OR TransPorterName LIKE '%"+SafeSearchText+"'"+" OR TransPorterName LIKE '%"+SafeSearchText+"%'"+" OR OwnerName LIKE '"+SafeSearchText+"%'"+" OR OwnerName LIKE '%"+SafeSearchText+"'"+" OR OwnerName LIKE '%"+SafeSearchText+"%'");
            player.setAttribute("SearchRsult", "TransPorter WHERE TransPorterName LIKE '"+SafeSearchText+"%'"+" OR TransPorterName LIKE '%"+SafeSearchText+"'"+" OR TransPorterName LIKE '%"+SafeSearchText+"%'"+" OR OwnerName LIKE '"+SafeSearchText+"%'"+" OR OwnerName LIKE '%"+SafeSearchText+"'"+" OR OwnerName LIKE '%"+SafeSearchText+"%'");
            // A new search always starts at page 1.
            int PageNumber = 1;
            player.setAttribute("TransPorterPageNumber", PageNumber);
            TransPorterTextField.setText("");
            player.setMouseCursorVisible(true);
            int setRowPosition = 0;
            int Row = 0;
            int limit = 8;
          
            String Search = (String) player.getAttribute("Search");
            String SearchRsult = (String) player.getAttribute("SearchRsult");
            try (ResultSet Result = transPorterDatabase.executeQuery(Search)) {
          
                TransPorterTextField.setVisible(true);
                int db_count = Result.getInt(1);
                // Ceiling division: 17 matches with 8 per page give (17 + 7) / 8 = 3 pages, and 16
                // give 2.
                int page_max = (db_count + limit - 1) / limit;
                int page_now = PageNumber;
               
                // With no matches page_max is 0, so page 1 fails this test and the list stays
                // empty without a page header.
                if (page_now <= page_max) {
                    // Zero-based row offset: page 2 starts at (2 - 1) * 8 = 8.
                    int start = (page_now - 1) * limit;
                
                    // The field was just cleared, so this leaves only the page header.
                    TransPorterTextField.setText("  Page " + Integer.toString(page_now) + " / " + Integer.toString(page_max) + "\n" + TransPorterTextField.getText());
              
   
                  // Newest rows first by descending ID. "LIMIT start, limit" is the offset, count
                  // form, so page 2 reads rows 9 to 16.
                  ResultSet Result2 = transPorterDatabaseSET.executeQuery("SELECT * FROM "+SearchRsult+" ORDER BY ID DESC LIMIT " + Integer.toString(start) + ", " + Integer.toString(limit));

                  while (Result2.next()) {
                      Row++;
                      // Rows are spaced 52 units apart for 50-unit labels: row 1 sits at 130 and
                      // row 8 at 494.
                      setRowPosition = (Row * 52) + 78;

                      int Private = Result2.getInt("TransPorterPublic");
                      UILabel TransPorterSelect = new UILabel();
                      TransPorterSelect.style.textAlign.set(TextAnchor.MiddleCenter);
                      TransPorterSelect.setFontColor(9f, 9f, 9f, 1f);
                      TransPorterSelect.setFontSize(12f);
                      TransPorterSelect.setBorder(2);
                      TransPorterSelect.setBorderColor(999);
                      TransPorterSelect.style.borderBottomColor.set(0f, 0f, 0.2f, 0.9f); // blue
                      TransPorterSelect.setBorderEdgeRadius(5f, false);
                      TransPorterSelect.setSize(250, 50, false);
                     
                      // Public rows get a grey background and private ones a red-tinted
                      // background, so hover turns both grey.
                      if (Private == 0) {
                           TransPorterSelect.setBackgroundColor(0.2f, 0.2f, 0.2f, 0.9f);
                          
                      } else {
                          TransPorterSelect.setBackgroundColor(0.5f, 0.1f, 0.1f, 0.9f);
                      }
                      TransPorterSelect.setPosition(24.5f, setRowPosition, false);
                      TransPorterSelect.style.borderBottomWidth.set(5f);
                      TransPorterSelect.hoverStyle.backgroundColor.set(0.2f, 0.2f, 0.2f, 0.9f); // gray hover
                      TransPorterSelect.hoverStyle.borderBottomWidth.set(5f);
                      TransPorterSelect.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);  // blue hover
                      
                      TransPorterSelect.setClickable(true);
                      TransPorterSelect.setText("<b>" + Result2.getString("TransPorterName") + "</b>" + "\n" + Result2.getString("OwnerName"));
                      TransPorterTextField.addChild(TransPorterSelect);
                      TransPorterSelectBottons.add(TransPorterSelect);
                      // Each entry is "labelID,rowID"; the teleport loop below splits it to map a
                      // clicked label back to its database row.
                      TransPorterSelected.add(TransPorterSelect.getID()+","+Result2.getInt("ID"));
         
                  }
                  // Closed by hand because this ResultSet is not in the try-with-resources header.
                  Result2.close();
                
                }
            } catch (SQLException e){ Logger.getLogger(CreateDatabase.class.getName()).log(Level.SEVERE, null, e); }
          
        });
        }
        
        // Same rebuild as the search branch, but one page further on with the stored queries.
        int TransPorterNextButtonID = (int)player.getAttribute("TransPorterNextButtonID");
        if (eventID == TransPorterNextButtonID){
           
           TransPorterTextField.setText("");
           
           for (UILabel TransPortersSeleted : CopyTransPorterSelected) { 
              if (TransPortersSeleted != null) {  
              
                TransPorterSelectBottons.clear();
                TransPorterSelected.clear();
                TransPortersSeleted.setText("");
                TransPortersSeleted.setVisible(false);    
                TransPortersSeleted.removeFromParent();
              }
            
           }
              // Increments first and clamps after counting: on page 3 of 3, next gives 4, which is
              // then set back to 3 and stored.
              int PageNumber = ((int)player.getAttribute("TransPorterPageNumber") + 1);
              player.setAttribute("TransPorterPageNumber", PageNumber);
              
              TransPorterTextField.setText("");
              player.setMouseCursorVisible(true);
              int setRowPosition = 0;
              int Row = 0;
              int limit = 8;
          
              String Search = (String) player.getAttribute("Search");
              String SearchRsult = (String) player.getAttribute("SearchRsult");
              try (ResultSet Result = transPorterDatabase.executeQuery(Search)) {
          
              TransPorterTextField.setVisible(true);
              int db_count = Result.getInt(1);
              int page_max = (db_count + limit - 1) / limit;
              if (PageNumber > page_max) {
                  // Math.max keeps the page at 1 when there are no results, so a later back or
                  // next never works from page 0.
                  PageNumber = Math.max(page_max, 1);
                  player.setAttribute("TransPorterPageNumber", PageNumber);
              }
              int page_now = PageNumber;
              
              // With no results page_max is 0, so page 1 lists nothing.
              if (page_now <= page_max) {
                 int start = (page_now - 1) * limit;
                
                 TransPorterTextField.setText("  Page " + Integer.toString(page_now) + " / " + Integer.toString(page_max) + "\n" + TransPorterTextField.getText());
              
   
                  ResultSet Result2 = transPorterDatabaseSET.executeQuery("SELECT * FROM "+SearchRsult+" ORDER BY ID DESC LIMIT " + Integer.toString(start) + ", " + Integer.toString(limit));

                  while (Result2.next()) {
                      Row++;
                      setRowPosition = (Row * 52) + 78;

                      int Private = Result2.getInt("TransPorterPublic");
                      UILabel TransPorterSelect = new UILabel();
                      TransPorterSelect.style.textAlign.set(TextAnchor.MiddleCenter);
                      TransPorterSelect.setFontColor(9f, 9f, 9f, 1f);
                      TransPorterSelect.setFontSize(12f);
                      TransPorterSelect.setBorder(2);
                      TransPorterSelect.setBorderColor(999);
                      TransPorterSelect.style.borderBottomColor.set(0f, 0f, 0.2f, 0.9f); // blue
                      TransPorterSelect.setBorderEdgeRadius(5f, false);
                      TransPorterSelect.setSize(250, 50, false);
                     
                      if (Private == 0) {
                           TransPorterSelect.setBackgroundColor(0.2f, 0.2f, 0.2f, 0.9f);
                          
                      } else {
                          TransPorterSelect.setBackgroundColor(0.5f, 0.1f, 0.1f, 0.9f);
                      }
                      TransPorterSelect.setPosition(24.5f, setRowPosition, false);
                      TransPorterSelect.style.borderBottomWidth.set(5f);
                      TransPorterSelect.hoverStyle.backgroundColor.set(0.2f, 0.2f, 0.2f, 0.9f); // gray hover
                      TransPorterSelect.hoverStyle.borderBottomWidth.set(5f);
                      TransPorterSelect.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);  // blue hover
                      
                      TransPorterSelect.setClickable(true);
                      TransPorterSelect.setText("<b>" + Result2.getString("TransPorterName") + "</b>" + "\n" + Result2.getString("OwnerName"));
                      TransPorterTextField.addChild(TransPorterSelect);
                      TransPorterSelectBottons.add(TransPorterSelect);
                      TransPorterSelected.add(TransPorterSelect.getID()+","+Result2.getInt("ID"));
         
                  }
                  Result2.close();
                
                }
            } catch (SQLException e){ Logger.getLogger(CreateDatabase.class.getName()).log(Level.SEVERE, null, e); }
          
            
        }
        
        int TransPorterBackButtonID = (int)player.getAttribute("TransPorterBackButtonID");
        // Same rebuild one page back. It needs no count to clamp, because the lower bound is fixed
        // at 1.
        if (eventID == TransPorterBackButtonID) {
  
           TransPorterTextField.setText("");
          
             
           for (UILabel TransPortersSeleted : CopyTransPorterSelected) { 
              if (TransPortersSeleted != null) {  
              
                TransPorterSelectBottons.clear();
                TransPorterSelected.clear();
                TransPortersSeleted.setText("");
                TransPortersSeleted.setVisible(false);    
                TransPortersSeleted.removeFromParent();
              }
            
           }
              int PageNumber = ((int)player.getAttribute("TransPorterPageNumber") - 1);
              // On page 1, back gives 0, which is raised to 1, so the first page is simply
              // redrawn.
              if (PageNumber <= 1 ){
                  PageNumber = 1;
              }
              player.setAttribute("TransPorterPageNumber", PageNumber);
              
              TransPorterTextField.setText("");
              player.setMouseCursorVisible(true);
              int setRowPosition = 0;
              int Row = 0;
              int limit = 8;
          
              String Search = (String) player.getAttribute("Search");
              String SearchRsult = (String) player.getAttribute("SearchRsult");
              try (ResultSet Result = transPorterDatabase.executeQuery(Search)) {
          
              TransPorterTextField.setVisible(true);
              int db_count = Result.getInt(1);
              int page_max = (db_count + limit - 1) / limit;
              int page_now = PageNumber;
              
              // A stored page above page_max cannot happen here, since next clamps and back only
              // decreases, but an empty result still lists nothing.
              if (page_now <= page_max) {
                 int start = (page_now - 1) * limit;
                
                 TransPorterTextField.setText("  Page " + Integer.toString(page_now) + " / " + Integer.toString(page_max) + "\n" + TransPorterTextField.getText());
              
   
                  ResultSet Result2 = transPorterDatabaseSET.executeQuery("SELECT * FROM "+SearchRsult+" ORDER BY ID DESC LIMIT " + Integer.toString(start) + ", " + Integer.toString(limit));

                  while (Result2.next()) {
                      Row++;
                      setRowPosition = (Row * 52) + 78;

                      int Private = Result2.getInt("TransPorterPublic");
                      UILabel TransPorterSelect = new UILabel();
                      TransPorterSelect.style.textAlign.set(TextAnchor.MiddleCenter);
                      TransPorterSelect.setFontColor(9f, 9f, 9f, 1f);
                      TransPorterSelect.setFontSize(12f);
                      TransPorterSelect.setBorder(2);
                      TransPorterSelect.setBorderColor(999);
                      TransPorterSelect.style.borderBottomColor.set(0f, 0f, 0.2f, 0.9f); // blue
                      TransPorterSelect.setBorderEdgeRadius(5f, false);
                      TransPorterSelect.setSize(250, 50, false);
                     
                      if (Private == 0) {
                           TransPorterSelect.setBackgroundColor(0.2f, 0.2f, 0.2f, 0.9f);
                          
                      } else {
                          TransPorterSelect.setBackgroundColor(0.5f, 0.1f, 0.1f, 0.9f);
                      }
                      TransPorterSelect.setPosition(24.5f, setRowPosition, false);
                      TransPorterSelect.style.borderBottomWidth.set(5f);
                      TransPorterSelect.hoverStyle.backgroundColor.set(0.2f, 0.2f, 0.2f, 0.9f); // gray hover
                      TransPorterSelect.hoverStyle.borderBottomWidth.set(5f);
                      TransPorterSelect.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);  // blue hover
                      
                      TransPorterSelect.setClickable(true);
                      TransPorterSelect.setText("<b>" + Result2.getString("TransPorterName") + "</b>" + "\n" + Result2.getString("OwnerName"));
                      TransPorterTextField.addChild(TransPorterSelect);
                      TransPorterSelectBottons.add(TransPorterSelect);
                      TransPorterSelected.add(TransPorterSelect.getID()+","+Result2.getInt("ID"));
         
                  }
                  Result2.close();
                
                }
            } catch (SQLException e){ Logger.getLogger(CreateDatabase.class.getName()).log(Level.SEVERE, null, e); }
            
        }

   
        //Teleport To TransPorters 
        for (String TransPorterSeleted : TransPorterSelected) {
          
          if (TransPorterSeleted != null) {
            
              // split(",")[0] is the label ID and [1] the row ID. Each array holds one element, so
              // the nested loops below run exactly once per entry.
              String[] spliting = {TransPorterSeleted.split(",")[0]};
              String[] second = {TransPorterSeleted.split(",")[1]};
              for (String aSplit : spliting) {
                 
                 for (String asecondSplit : second) {
                   
                    int number = Integer.parseInt(aSplit);
                    // Only the entry whose label ID equals the clicked element's ID triggers a
                    // lookup; the other entries are skipped.
                    if (eventID == number) {
                      
                      // This try has no catch, so a failing lookup leaves the method as
                      // SQLException and skips the teardown below.
                      try (ResultSet Result = transPorterDatabase.executeQuery("SELECT * FROM `TransPorter` WHERE ID = '" +asecondSplit+"'")) {
                        if (Result.next()){
                        Float TransPorterX = Result.getFloat("TransPorterX");
                        Float TransPorterY = Result.getFloat("TransPorterY");
                        Float TransPorterZ = Result.getFloat("TransPorterZ");
                        String TransPorterRotation = Result.getString("TransPorterRotation");
                        // The stored rotation is parsed, but the rotation applied below comes from
                        // fromAngles(0f, 180f, 0f), so the facing is the same for every
                        // destination.
                        Quaternion Rotation = new Quaternion().fromString(TransPorterRotation);
                       
                        boolean TransPorterPublicSetting = Result.getBoolean("TransPorterPublic");
                        String TransPorterOwnerID = Result.getString("TransPorterOwnerID");
                      
                        // Access order: any player may use a non-private transporter, then the
                        // owner may use their own, then an admin may use any; everyone else is
                        // refused.
                        if (TransPorterPublicSetting == false) {
                           player.setPosition(TransPorterX, TransPorterY, TransPorterZ);
                           player.setRotation(Rotation.fromAngles(0f, 180f, 0f));
                           player.sendTextMessage("Transported");
                      
                        }
                        else if (TransPorterOwnerID.equals(player.getUID())) {
                          player.setPosition(TransPorterX, TransPorterY, TransPorterZ);
                          player.setRotation(Rotation.fromAngles(0f, 180f, 0f));
                          player.sendTextMessage("Transported");
                      
                        }
                        else if (player.isAdmin()) {
                          player.setPosition(TransPorterX, TransPorterY, TransPorterZ);
                          player.setRotation(Rotation.fromAngles(0f, 180f, 0f));
                          player.sendTextMessage("Transported");
                      
                        }
                        else{
                        player.sendYellMessage("That transport location is set to private", 3f, true);
                       
                        }
                      }
                    }
                  // The teardown runs on any matched click, even a refused one. It detaches every
                  // listed label and closes the menu, so reopening the menu builds a fresh page.
                  for (UILabel TransPortersSeleted : CopyTransPorterSelected) { 
                      if (TransPortersSeleted != null) {  
                            TransPortersSeleted.removeFromParent();    
                      }  
                   }
                  TransPorterTextField.setVisible(false);
                  player.setMouseCursorVisible(false);
                  AllTransPorters.setVisible(false);
                  ServerTransPorters.setVisible(false);
                  MyTransPorters.setVisible(false);
                  player.setAttribute("OnTransporter", false);
                }

              }
            }      
          } 
        
        }
      
      
        
         // The settings page's back button hides the page and reopens the list with the stored
         // Search and SearchRsult, which still hold whatever filter or search was last chosen.
         int SettingsBackID = (int)player.getAttribute("SettingsBackID");
          if (event.getUIElement().getID() == SettingsBackID) {
          
          TransPorterSettingsPage.setVisible(false);
          ServerTransPorters.setVisible(true);
          MyTransPorters.setVisible(true);
          new OpenSearchedTransporters(this).OpenMenu(player);
          
          
          
        } 
  }
}

// Doubles single quotes so player text stays inside its SQL string literal
private static String escapeSql(String value) {
    // Null comes back as null, which string concatenation in the callers turns into the word null
    // inside the SQL text.
    return value == null ? null : value.replace("'", "''");
}
}
