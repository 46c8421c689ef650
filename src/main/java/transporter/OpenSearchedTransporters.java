/*
 * Opens the transporter list for a player standing on a platform and shows the first page of a
 * search the player has stored. It finds the trigger box that holds the player's position, then
 * records its ID and the platform's name as player attributes. It removes the buttons from any
 * earlier listing. It then runs the stored Search query to count matches and reads up to eight
 * rows from the stored SearchRsult source. Each row becomes a clickable label under
 * TransPorterTextField, kept in the player's button list and paired with its database ID in
 * TransPorterSelected.
 */
package transporter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.risingworld.api.Plugin;
import net.risingworld.api.objects.Player;
import net.risingworld.api.ui.UILabel;
import net.risingworld.api.ui.style.TextAnchor;
import net.risingworld.api.utils.Vector3f;
import net.risingworld.api.worldelements.Area3D;

public class OpenSearchedTransporters extends TransPorter {
    
    public OpenSearchedTransporters (Plugin plugin) {
        this.plugin = plugin;

    }
    
    /**
     * Expects the player attributes TransPorterTextField, TransPorterSelectBottons,
     * TransPorterSelected, Search and SearchRsult to be set already. Search must return the match
     * count in its first column, and SearchRsult is placed directly after FROM.
     */
    public void OpenMenu(Player player){           
	
       UILabel TransPorterTextField = (UILabel) player.getAttribute("TransPorterTextField");
       UILabel MyTransPorters = (UILabel) player.getAttribute("MyTransPorters");
       UILabel ServerTransPorters = (UILabel) player.getAttribute("ServerTransPorters");
       Vector3f playerPosition = player.getPosition();
       ArrayList<UILabel> TransPorterSelectBottons = (ArrayList<UILabel>) player.getAttribute("TransPorterSelectBottons");
       ArrayList<String> TransPorterSelected = (ArrayList<String>) player.getAttribute("TransPorterSelected");
       // Iterating this copy lets the player's lists be cleared inside the loop below without
       // disturbing the iteration.
       ArrayList<UILabel> CopyTransPorterSelected = new ArrayList<UILabel>(TransPorterSelectBottons);
          
       for (Area3D Triggers : TriggerTransPortMenu) {
                if (Triggers != null) {

                	if(Triggers.getArea().isPointInArea(playerPosition)) {
                		

						player.setMouseCursorVisible(true);
						player.setAttribute("OnTransporter", true);
						TransPorterTextField.setVisible(true);
						
                		player.setAttribute("TransPorterLocationID",(int) Triggers.getID());

						try (ResultSet result = transPorterDatabase.executeQuery("SELECT * FROM `TransPorter` WHERE TriggerTransPortID = '" + Triggers.getID() + "'")) {
							if (result.next()) {
	                			player.setAttribute("TransPorterName",result.getString("TransPorterName"));
							}
						} catch (SQLException ex) {
							Logger.getLogger(CreateDatabase.class.getName()).log(Level.SEVERE, null, ex);
						}				
						
						 for (UILabel TransPortersSeleted : CopyTransPorterSelected) {
							  if (TransPortersSeleted != null) {
								// Clearing both lists drops the old button references and their
								// label-to-row pairs, and removeFromParent detaches each old label
								// from the text field.
								TransPorterSelectBottons.clear();
								TransPorterSelected.clear();
								TransPortersSeleted.setText("");
								TransPortersSeleted.setVisible(false);
								TransPortersSeleted.removeFromParent();
								   }
								 }

                		               				
  				// The field is emptied so that the page header written below is not followed by
  				// the previous listing's text.
  				TransPorterTextField.setText("");
				player.setMouseCursorVisible(true);
				
                player.setAttribute("TransPorterPageNumber", 1);
                                    
                int setRowPosition = 0;
                int Row = 0;
                int limit = 8;
                
                String Search = (String) player.getAttribute("Search");
                String SearchRsult = (String) player.getAttribute("SearchRsult");

                try (ResultSet Result = transPorterDatabase.executeQuery(Search)) {
                    
                	TransPorterTextField.setVisible(true);
                    int db_count = Result.getInt(1);
              
                    // This is ceiling division: 17 matches with a limit of 8 give (17 + 7) / 8 = 3
                    // pages. With no matches page_max is 0, so the block below is skipped and no
                    // buttons appear.
                    int page_max = (db_count + limit - 1) / limit;
                   
                    int page_now = 1;
                    int start = 0;
                       if (page_now <= page_max) {
                           // Only page 1 is built here, so start is 0 and the query below returns
                           // the eight rows with the highest IDs.
                           start = ((page_now - 1) * limit);

                		   TransPorterTextField.setText("  Page "+Integer.toString(page_now)+" / "+Integer.toString(page_max)+"   <b>" + player.getAttribute("TransPorterName") + "</b>\n" +TransPorterTextField.getText());

                            ResultSet Result2 = transPorterDatabaseSET.executeQuery("SELECT * FROM " + SearchRsult + " ORDER BY ID DESC LIMIT "+Integer.toString(start)+", "+Integer.toString(limit)+"");
                            while ( Result2 .next() ) {
                            Row ++;
                            
                      // Row is incremented first, so labels 50 units high are stacked 52 apart,
                      // the first at 130 and the second at 182.
                      setRowPosition = (Row * 52) + 78;
                      int Private = Result2.getInt( "TransPorterPublic");
                      UILabel TransPorterSelect = new UILabel();
                              TransPorterSelect.style.textAlign.set(TextAnchor.MiddleCenter);
     						  TransPorterSelect.setFontColor(9.0f, 9.0f, 9.0f, 1);	
     						  TransPorterSelect.setFontSize(12.0f);
     						  TransPorterSelect.setBorder(2.0f);
     						  TransPorterSelect.setBorderColor(999);
     						  TransPorterSelect.style.borderBottomColor.set(0.0f, 0.0f, 0.2f, 0.9f);
     						  TransPorterSelect.setBorderEdgeRadius(5.0f, false);
     						  TransPorterSelect.setSize(250, 50, false);
     						  TransPorterSelect.style.borderBottomWidth.set(5f);
     						  // A TransPorterPublic value of 0 gives a grey button, and any other
     						  // value gives a dark red one.
     						  if (Private == 0) {
					    		  TransPorterSelect.setBackgroundColor(0.2f, 0.2f, 0.2f, 0.9f);    
					    		  } else {
							    TransPorterSelect.setBackgroundColor(0.5f, 0.1f, 0.1f, 0.9f);
					    		  }
     						  
     						  TransPorterSelect.setPosition(24.5f, setRowPosition, false);
     						  TransPorterSelect.hoverStyle.backgroundColor.set(0.2f, 0.2f, 0.2f, 0.9f);  
     						  TransPorterSelect.hoverStyle.borderBottomWidth.set(5f);
     						  TransPorterSelect.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);
     						  TransPorterSelect.setClickable(true);
					    	  TransPorterSelect.setText("<b>" + Result2.getString( "TransPorterName") + "</b>\n" + Result2.getString( "OwnerName"));
					    	  TransPorterTextField.addChild(TransPorterSelect);
				  			  TransPorterSelectBottons.add(TransPorterSelect);
				    	      // Each entry is the label ID and the database row ID joined by a
				    	      // comma, which links a clicked button back to its transporter row.
				    	      TransPorterSelected.add(TransPorterSelect.getID()+","+Result2.getInt( "ID"));	   
                    
                }
                            Result2.close();
            
          }
      } catch (SQLException e) {
          Logger.getLogger(CreateDatabase.class.getName()).log(Level.SEVERE, null, e);
      }
      }
      }
      }
      }
}
