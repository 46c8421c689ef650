/*
 * Builds, for one connecting player, every TransPorter menu widget at once and stores each under a
 * named player attribute, so code elsewhere can fetch widgets by key and compare clicked element
 * IDs against the stored IDs. Two top-level panels go to the crafting UI target: a small visible
 * launcher and a tall hidden list panel at the same spot. Two more top-level panels, the main
 * search page and the settings page, share one size and position and start hidden, with their
 * buttons attached as children. Both text fields hand their text to callbacks that write it into
 * player attributes.
 */
package transporter;

import java.sql.SQLException;

import net.risingworld.api.Plugin;
import net.risingworld.api.events.player.PlayerConnectEvent;
import net.risingworld.api.objects.Player;
import net.risingworld.api.ui.UIElement;
import net.risingworld.api.ui.UILabel;
import net.risingworld.api.ui.UITarget;
import net.risingworld.api.ui.UITextField;
import net.risingworld.api.ui.style.TextAnchor;

/**
 * Extends TransPorter to reach its static plugin field and declares no fields of its own, so all
 * per-player state built by Menu lives in player attributes.
 */
public class CreateMenu extends TransPorter {
	
	/**
	 * Writes the plugin into TransPorter's static field, so constructing another CreateMenu
	 * replaces the plugin reference seen by all TransPorter code.
	 */
	public CreateMenu(Plugin plugin)
	{
		TransPorter.plugin = plugin;
	}
	
	/**
	 * Each call creates a fresh set of widgets and rewrites the same attribute keys, so a second
	 * call for one player leaves the attributes pointing only at the newer set while the older
	 * elements stay added to the player.
	 */
	public void Menu(PlayerConnectEvent event) throws SQLException
	{

		Player player = event.getPlayer();
		
		// Launcher panel, the only widget visible at connect: 200x70 pixels, placed with the
		// relative flag set, in the crafting UI target.
		UIElement TransPorterMenu = new UIElement(); // TransPorterMenu
		player.addUIElement(TransPorterMenu, UITarget.Crafting);
		TransPorterMenu.setSize(200,70, false);
		TransPorterMenu.setClickable(false);
		TransPorterMenu.setPosition(27, 5, true);
		TransPorterMenu.setBorderEdgeRadius(5, false);
		TransPorterMenu.setBorder(3);
		TransPorterMenu.setBorderColor(888);
		TransPorterMenu.setBackgroundColor(0.1f, 0.1f, 0.1f, 0.95f);
		TransPorterMenu.setVisible(true);
		// Container panels are stored as objects; clickable children also get a key ending in ID
		// holding their element ID, which is the value a click can be matched against.
		player.setAttribute("TransPorterMenu", TransPorterMenu);
		
		// The label is 180x45 at (5, 10) inside the 200x70 launcher, so it ends at x 185 and y 55,
		// leaving 15 pixels free on the right and at the bottom.
		UILabel OpenTransPorterMenu = new UILabel();
		OpenTransPorterMenu.setClickable(true);
		OpenTransPorterMenu.setText("<b> TransPorters </b>");
		OpenTransPorterMenu.style.textAlign.set(TextAnchor.MiddleCenter);
		OpenTransPorterMenu.setFontColor(9.0f, 9.0f, 9.0f, 1.0f);
		OpenTransPorterMenu.setFontSize(16);
		OpenTransPorterMenu.setSize(180,45, false);
		OpenTransPorterMenu.setBorder(2);
		OpenTransPorterMenu.setBorderColor(999);
		OpenTransPorterMenu.setBackgroundColor(500);
		OpenTransPorterMenu.setPosition(5, 10, false);
		// Bottom border width is set to 5 in both the normal and hover styles, so hovering changes
		// colours without changing the border width.
		OpenTransPorterMenu.style.borderBottomWidth.set(5);
		OpenTransPorterMenu.hoverStyle.backgroundColor.set(0.2f, 0.2f, 0.2f, 0.9f);
		OpenTransPorterMenu.hoverStyle.borderBottomWidth.set(5);
		OpenTransPorterMenu.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);
		TransPorterMenu.addChild(OpenTransPorterMenu);
		// Only the ID is kept for this label, not the object, so other code can recognise clicks
		// on it but has no handle to restyle it.
		player.setAttribute("OpenTransPorterMenuID", OpenTransPorterMenu.getID());
	
		// Hidden list panel at the same relative position as the launcher and equally wide, but
		// 800 pixels tall instead of 70, so when shown it covers the launcher's whole area.
		UIElement TransPorterBackGroundUI = new UIElement(); // TransPorterBackGroundUI
		player.addUIElement(TransPorterBackGroundUI, UITarget.Crafting);
		TransPorterBackGroundUI.setSize(200,800, false);
		TransPorterBackGroundUI.setClickable(false);
		TransPorterBackGroundUI.setPosition(27, 5, true);
		TransPorterBackGroundUI.setBorderEdgeRadius(5, false);
		TransPorterBackGroundUI.setBorder(3);
		TransPorterBackGroundUI.setBorderColor(888);
		TransPorterBackGroundUI.setBackgroundColor(0.1f, 0.1f, 0.1f, 0.95f);
		TransPorterBackGroundUI.setVisible(false);
		player.setAttribute("TransPorterBackGroundUI", TransPorterBackGroundUI);
				
		// Placed at x 170 in the 200-wide panel, which puts the X near the panel's top-right
		// corner.
		UILabel ExitTransPorterMainMenu = new UILabel(); // ExitTransPorterMainMenu X
		ExitTransPorterMainMenu.setClickable(true);
		ExitTransPorterMainMenu.setFontColor(50.0f, 999.0f, 999.0f, 50.0f);
		// Rich text is switched on so the <b> tags render as bold rather than as literal text.
		ExitTransPorterMainMenu.setRichTextEnabled(true);
		ExitTransPorterMainMenu.setFontSize(18);
		ExitTransPorterMainMenu.setText("<b> X </b>");
		ExitTransPorterMainMenu.hoverStyle.color.set(1.0f, 0.0f, 0.0f, 1.0f);
		ExitTransPorterMainMenu.setPosition(170,2, false);
		TransPorterBackGroundUI.addChild(ExitTransPorterMainMenu);
		player.setAttribute("ExitTransPorterMainMenuID", ExitTransPorterMainMenu.getID());
	
		// First list entry, at y 30 just below the X; it copies the launcher label's 180x45 size
		// and styling and, like that label, stores only its ID.
		UILabel TransPorterPlatform1 = new UILabel(); // TransPorterPlatform1
		TransPorterPlatform1.setClickable(true);
		TransPorterPlatform1.setText("<b> Platform 1 </b>");
		TransPorterPlatform1.style.textAlign.set(TextAnchor.MiddleCenter);
		TransPorterPlatform1.setFontColor(9.0f, 9.0f, 9.0f, 1.0f);
		TransPorterPlatform1.setFontSize(16);
		TransPorterPlatform1.setSize(180,45, false);
		TransPorterPlatform1.setBorder(2);
		TransPorterPlatform1.setBorderColor(999);
		TransPorterPlatform1.setBackgroundColor(500);
		TransPorterPlatform1.setPosition(5, 30, false);
		TransPorterPlatform1.style.borderBottomWidth.set(5);
		TransPorterPlatform1.hoverStyle.backgroundColor.set(0.2f, 0.2f, 0.2f, 0.9f);
		TransPorterPlatform1.hoverStyle.borderBottomWidth.set(5);
		TransPorterPlatform1.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);
		TransPorterBackGroundUI.addChild(TransPorterPlatform1);
		player.setAttribute("TransPorterPlatform1ID", TransPorterPlatform1.getID());
		
		// Main page, added without a UI target and hidden until other code shows it: 300x665 at
		// relative position (42.5, 25). The settings page below uses the same size and position,
		// so the two cover each other when both are visible.
		UILabel TransPorterTextField = new UILabel(); // TransPorterTextField
		player.addUIElement(TransPorterTextField);
		TransPorterTextField.setVisible(false);
		TransPorterTextField.setSize(300,665, false);
		TransPorterTextField.setPosition(42.5f,25, true);
		TransPorterTextField.setBorderEdgeRadius(5, false);
		TransPorterTextField.setBorder(3);
		TransPorterTextField.setBorderColor(888);
		TransPorterTextField.setBackgroundColor(0.1f, 0.1f, 0.1f, 0.90f);
		TransPorterTextField.setPickable(true);
		player.setAttribute("TransPorterTextField", TransPorterTextField);
		

		// At x 24.5 and 250 wide it spans 24.5 to 274.5 of the 300-wide page, the horizontal
		// layout every full-width row here shares; at y 60 it sits just under the search field,
		// which runs from y 25 to 56.
		UILabel TransPorterSearchButton = new UILabel(); // TransPorterSearchButton
		TransPorterSearchButton.setText("<b> Search </b>");
		TransPorterSearchButton.style.textAlign.set(TextAnchor.MiddleCenter);
		TransPorterSearchButton.setFontColor(9.0f, 9.0f, 9.0f, 1.0f);
		TransPorterSearchButton.setFontSize(10);
		TransPorterSearchButton.setBorder(2);
		TransPorterSearchButton.setBorderColor(999);
		TransPorterSearchButton.style.borderBottomColor.set(0.0f, 0.0f, 0.2f, 0.9f);
		TransPorterSearchButton.setBorderEdgeRadius(5, false);
		TransPorterSearchButton.setSize(250,30, false);
		TransPorterSearchButton.setBackgroundColor(0.2f, 0.4f, 0.2f, 0.9f);
		TransPorterSearchButton.setPosition(24.5f, 60, false);
		TransPorterSearchButton.style.borderBottomWidth.set(5);
		TransPorterSearchButton.hoverStyle.backgroundColor.set(0.2f, 0.6f, 0.2f, 0.9f);
		TransPorterSearchButton.hoverStyle.borderBottomWidth.set(5);
		TransPorterSearchButton.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);
		TransPorterSearchButton.setClickable(true);
		TransPorterTextField.addChild(TransPorterSearchButton);
		// Kept both as the object and as its ID, so other code can restyle it as well as match
		// clicks on it.
		player.setAttribute("TransPorterSearchButton", TransPorterSearchButton);
		player.setAttribute("TransPorterSearchButtonID", TransPorterSearchButton.getID());
		
		

		// At x 270 in the 300-wide page, the X sits near the top-right corner, mirroring the list
		// panel's X at 170 of 200.
		UILabel TransPorterExitButton = new UILabel(); // TransPorterExitButton
		TransPorterExitButton.setClickable(true);
		TransPorterExitButton.setFontColor(50.0f, 999.0f, 999.0f, 50.0f);
		TransPorterExitButton.setRichTextEnabled(true);
		TransPorterExitButton.setFontSize(18);
		TransPorterExitButton.setText("<b> X </b>");
		TransPorterExitButton.hoverStyle.color.set(1.0f, 0.0f, 0.0f, 1.0f);
		TransPorterExitButton.setPosition(270,2, false);
		TransPorterTextField.addChild(TransPorterExitButton);
		player.setAttribute("TransPorterExitButton", TransPorterExitButton);
		player.setAttribute("TransPorterExitButtonID", TransPorterExitButton.getID());
		

		// Next and Back share the bottom row at y 615 to 640 of the 665-high page: Back spans x
		// 24.5 to 148.5 and Next 150.5 to 274.5, leaving a 2-pixel gap while matching the outer
		// edges of the 250-wide rows.
		UILabel TransPorterNextButton = new UILabel(); // TransPorterNextButton
		TransPorterNextButton.setText("<b> Next > </b>");
		TransPorterNextButton.style.textAlign.set(TextAnchor.MiddleCenter);
		TransPorterNextButton.setFontColor(9.0f, 9.0f, 9.0f, 1.0f);
		TransPorterNextButton.setFontSize(10);
		TransPorterNextButton.setBorder(2);
		TransPorterNextButton.setBorderColor(999);
		TransPorterNextButton.style.borderBottomColor.set(0.0f, 0.0f, 0.2f, 0.9f);
		TransPorterNextButton.setBorderEdgeRadius(5, false);
		TransPorterNextButton.setSize(124,25, false);
		TransPorterNextButton.setBackgroundColor(0.2f, 0.4f, 0.2f, 0.9f);
		TransPorterNextButton.setPosition(150.5f, 615, false);
		TransPorterNextButton.style.borderBottomWidth.set(5);
		TransPorterNextButton.hoverStyle.backgroundColor.set(0.2f, 0.6f, 0.2f, 0.9f);
		TransPorterNextButton.hoverStyle.borderBottomWidth.set(5);
		TransPorterNextButton.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);
		TransPorterNextButton.setClickable(true);
		TransPorterTextField.addChild(TransPorterNextButton);
		player.setAttribute("TransPorterNextButton", TransPorterNextButton);
		player.setAttribute("TransPorterNextButtonID", TransPorterNextButton.getID());
		
		UILabel TransPorterBackButton = new UILabel(); // TransPorterBackButton
		TransPorterBackButton.setText("<b> < Back </b>");
		TransPorterBackButton.style.textAlign.set(TextAnchor.MiddleCenter);
		TransPorterBackButton.setFontColor(9.0f, 9.0f, 9.0f, 1.0f);
		TransPorterBackButton.setFontSize(10);
		TransPorterBackButton.setBorder(2);
		TransPorterBackButton.setBorderColor(999);
		TransPorterBackButton.style.borderBottomColor.set(0.0f, 0.0f, 0.2f, 0.9f);
		TransPorterBackButton.setBorderEdgeRadius(5, false);
		TransPorterBackButton.setSize(124,25, false);
		TransPorterBackButton.setBackgroundColor(0.2f, 0.4f, 0.2f, 0.9f);
		TransPorterBackButton.setPosition(24.5f, 615, false);
		TransPorterBackButton.style.borderBottomWidth.set(5);
		TransPorterBackButton.hoverStyle.backgroundColor.set(0.2f, 0.6f, 0.2f, 0.9f);
		TransPorterBackButton.hoverStyle.borderBottomWidth.set(5);
		TransPorterBackButton.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);
		TransPorterBackButton.setClickable(true);
		TransPorterTextField.addChild(TransPorterBackButton);
		player.setAttribute("TransPorterBackButton", TransPorterBackButton);
		player.setAttribute("TransPorterBackButtonID", TransPorterBackButton.getID());
		
		// Holds at most 55 characters and starts with the text Search; at 250x31 from y 25 its
		// bottom edge at 56 clears the search button starting at 60.
		UITextField TransPorterSearchField = new UITextField();
		TransPorterSearchField.setClickable(true);
		TransPorterSearchField.setMaxCharacters(55);
		TransPorterSearchField.setText("Search");
		TransPorterSearchField.setBorderColor(143);
		TransPorterSearchField.setSize(250, 31, false);
		TransPorterSearchField.setPosition(24.5f, 25, false);
		// getCurrentText hands the text to the callback instead of returning it, so
		// TransPorterSearchText holds only what the latest callback wrote. This call requests the
		// field's starting text at creation, and every callback also echoes the value to the
		// player's chat.
		TransPorterSearchField.getCurrentText(player, text -> {
			player.setAttribute("TransPorterSearchText", text); // Save in player attribute.
			player.sendTextMessage("TransPorterID: "+text);
		});
		TransPorterTextField.addChild(TransPorterSearchField);
		player.setAttribute("TransPorterSearchField", TransPorterSearchField);
		player.setAttribute("TransPorterSearchFieldID", TransPorterSearchField.getID());
		
		
		// At y 91 it starts one pixel below the search button, which ends at y 90, so the two read
		// as one stacked block.
		UILabel TransPorterSettingsButton = new UILabel(); 
		TransPorterSettingsButton.setText("<b> < Settings > </b>");
		TransPorterSettingsButton.style.textAlign.set(TextAnchor.MiddleCenter);
		TransPorterSettingsButton.setFontColor(9.0f, 9.0f, 9.0f, 1.0f);
		TransPorterSettingsButton.setFontSize(10);
		TransPorterSettingsButton.setBorder(2);
		TransPorterSettingsButton.setBorderColor(999);
		TransPorterSettingsButton.style.borderBottomColor.set(0.0f, 0.0f, 0.2f, 0.9f);
		TransPorterSettingsButton.setBorderEdgeRadius(5, false);
		TransPorterSettingsButton.setSize(250,30, false);
		// A yellow-tinted background sets this row apart from the green action buttons; its hover
		// state brightens the same tint.
		TransPorterSettingsButton.setBackgroundColor(0.6f, 0.6f, 0.2f, 0.9f);
		TransPorterSettingsButton.setPosition(24.5f, 91, false);
		TransPorterSettingsButton.style.borderBottomWidth.set(5);
		TransPorterSettingsButton.hoverStyle.backgroundColor.set(0.8f, 0.8f, 0.2f, 0.9f);
		TransPorterSettingsButton.hoverStyle.borderBottomWidth.set(5);
		TransPorterSettingsButton.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);
		TransPorterSettingsButton.setClickable(true);
		TransPorterTextField.addChild(TransPorterSettingsButton);
		player.setAttribute("TransPorterSettingsButton", TransPorterSettingsButton);
		player.setAttribute("TransPorterSettingsButtonID", TransPorterSettingsButton.getID());
		
		// My TransPorters (y 550 to 580) and Server TransPorters (y 581 to 611) form a second
		// stacked block just above the Next and Back row at 615.
		UILabel MyTransPorters = new UILabel(); 
		MyTransPorters.setText("<b> < My TransPorters > </b>");
		MyTransPorters.style.textAlign.set(TextAnchor.MiddleCenter);
		MyTransPorters.setFontColor(9.0f, 9.0f, 9.0f, 1.0f);
		MyTransPorters.setFontSize(10);
		MyTransPorters.setBorder(2);
		MyTransPorters.setBorderColor(999);
		MyTransPorters.style.borderBottomColor.set(0.0f, 0.0f, 0.2f, 0.9f);
		MyTransPorters.setBorderEdgeRadius(5, false);
		MyTransPorters.setSize(250,30, false);
		// No hover style is set on this row, so it keeps the same colours under the mouse, unlike
		// the buttons above.
		MyTransPorters.setBackgroundColor(0.2f, 0.2f, 0.5f, 0.9f);
		MyTransPorters.setPosition(24.5f, 550, false);
		MyTransPorters.style.borderBottomWidth.set(5);
		MyTransPorters.setClickable(true);
		TransPorterTextField.addChild(MyTransPorters);
		player.setAttribute("MyTransPorters", MyTransPorters);
		player.setAttribute("MyTransPortersID", MyTransPorters.getID());
		
		UILabel ServerTransPorters = new UILabel(); 
		ServerTransPorters.setText("<b> < Server TransPorters > </b>");
		ServerTransPorters.style.textAlign.set(TextAnchor.MiddleCenter);
		ServerTransPorters.setFontColor(9.0f, 9.0f, 9.0f, 1.0f);
		ServerTransPorters.setFontSize(10);
		ServerTransPorters.setBorder(2);
		ServerTransPorters.setBorderColor(999);
		ServerTransPorters.style.borderBottomColor.set(0.0f, 0.0f, 0.2f, 0.9f);
		ServerTransPorters.setBorderEdgeRadius(5, false);
		ServerTransPorters.setSize(250,30, false);
		ServerTransPorters.setBackgroundColor(0.2f, 0.2f, 0.5f, 0.9f);
		ServerTransPorters.setPosition(24.5f, 581, false);
		ServerTransPorters.style.borderBottomWidth.set(5);
		ServerTransPorters.setClickable(true);
		TransPorterTextField.addChild(ServerTransPorters);
		player.setAttribute("ServerTransPorters", ServerTransPorters);
		player.setAttribute("ServerTransPortersID", ServerTransPorters.getID());
				
		// Both the object and its ID are stored, so code elsewhere can switch this row on and then
		// match clicks on it.
		UILabel AllTransPorters = new UILabel(); // AllTransPorters, hidden by default
		AllTransPorters.setText("<b> < All TransPorters > </b>");
		AllTransPorters.style.textAlign.set(TextAnchor.MiddleCenter);
		AllTransPorters.setFontColor(9.0f, 9.0f, 9.0f, 1.0f);
		AllTransPorters.setFontSize(10);
		AllTransPorters.setBorder(2);
		AllTransPorters.setBorderColor(999);
		AllTransPorters.style.borderBottomColor.set(0.0f, 0.0f, 0.2f, 0.9f);
		AllTransPorters.setBorderEdgeRadius(5, false);
		AllTransPorters.setSize(250,30, false);
		AllTransPorters.setBackgroundColor(0.2f, 0.2f, 0.5f, 0.9f);
		AllTransPorters.setVisible(false);
		AllTransPorters.style.borderBottomWidth.set(5);
		AllTransPorters.setClickable(true);
		TransPorterTextField.addChild(AllTransPorters);
		player.setAttribute("AllTransPorters", AllTransPorters);
		player.setAttribute("AllTransPortersID", AllTransPorters.getID());
		
		// Settings page with the same 300x665 size and relative position as the main page, also
		// added without a UI target and hidden at connect; showing one page over the other is left
		// to the code that reads these attributes.
		UILabel TransPorterSettingsPage = new UILabel(); // TransPorterSettingsPage
		player.addUIElement(TransPorterSettingsPage);
		TransPorterSettingsPage.setVisible(false);
		TransPorterSettingsPage.setSize(300,665, false);
		TransPorterSettingsPage.setPosition(42.5f,25, true);
		TransPorterSettingsPage.setBorderEdgeRadius(5, false);
		TransPorterSettingsPage.setBorder(3);
		TransPorterSettingsPage.setBorderColor(888);
		TransPorterSettingsPage.setBackgroundColor(0.1f, 0.1f, 0.1f, 0.90f);
		TransPorterSettingsPage.setPickable(true);
		player.setAttribute("TransPorterSettingsPage", TransPorterSettingsPage);
		
		// Same X as the main page, at x 270, so closing either page is clicked at the same screen
		// spot.
		UILabel TransPorterExitSettingsPage = new UILabel(); // TransPorterExitSettingsPage X
		TransPorterExitSettingsPage.setClickable(true);
		TransPorterExitSettingsPage.setFontColor(50.0f, 999.0f, 999.0f, 50.0f);
		TransPorterExitSettingsPage.setRichTextEnabled(true);
		TransPorterExitSettingsPage.setFontSize(18);
		TransPorterExitSettingsPage.setText("<b> X </b>");
		TransPorterExitSettingsPage.hoverStyle.color.set(1.0f, 0.0f, 0.0f, 1.0f);
		TransPorterExitSettingsPage.setPosition(270,2, false);
		TransPorterSettingsPage.addChild(TransPorterExitSettingsPage);
		player.setAttribute("TransPorterExitSettingsPage", TransPorterExitSettingsPage);
		player.setAttribute("TransPorterExitSettingsPageID", TransPorterExitSettingsPage.getID());
		
		// Name field in the same slot as the search field on the main page: 55 characters at most,
		// 250x31 at y 25, starting with the text Name.
		UITextField SettingsPageText = new UITextField(); // SettingsPageText
		SettingsPageText.setClickable(true);
		SettingsPageText.setMaxCharacters(55);
		SettingsPageText.setText("Name");
		SettingsPageText.setBorderColor(143);
		SettingsPageText.setSize(250, 31, false);
		SettingsPageText.setPosition(24.5f, 25, false);
		// Same callback pattern as the search field but without the chat echo; it writes to its
		// own key, TransPorterSettingsText, so rename text and search text never overwrite each
		// other.
		SettingsPageText.getCurrentText(player, text -> {
			player.setAttribute("TransPorterSettingsText", text); // Saves text in player attribute
		});
		TransPorterSettingsPage.addChild(SettingsPageText);
		player.setAttribute("SettingsPageText", SettingsPageText);
		player.setAttribute("SettingsPageTextID", SettingsPageText.getID());
		
		// Settings rows sit at y 60, 95, 130, 165 and 200; each is 30 high, so the 35-pixel step
		// leaves a 5-pixel gap, wider than the 1-pixel gap on the main page.
		UILabel TransPorterReNameButton = new UILabel(); // TransPorterReNameButton
		TransPorterReNameButton.setText("<b> >ReName< </b>");
		TransPorterReNameButton.style.textAlign.set(TextAnchor.MiddleCenter);
		TransPorterReNameButton.setFontColor(9.0f, 9.0f, 9.0f, 1.0f);
		TransPorterReNameButton.setFontSize(10);
		TransPorterReNameButton.setBorder(2);
		TransPorterReNameButton.setBorderColor(999);
		TransPorterReNameButton.style.borderBottomColor.set(0.0f, 0.0f, 0.2f, 0.9f);
		TransPorterReNameButton.setBorderEdgeRadius(5, false);
		TransPorterReNameButton.setSize(250,30, false);
		TransPorterReNameButton.setBackgroundColor(0.2f, 0.2f, 0.4f, 0.9f);
		TransPorterReNameButton.setPosition(24.5f, 60, false);
		TransPorterReNameButton.style.borderBottomWidth.set(5);
		TransPorterReNameButton.hoverStyle.backgroundColor.set(0.2f, 0.2f, 0.6f, 0.9f);
		TransPorterReNameButton.hoverStyle.borderBottomWidth.set(5);
		TransPorterReNameButton.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);
		TransPorterReNameButton.setClickable(true);
		TransPorterSettingsPage.addChild(TransPorterReNameButton);
		player.setAttribute("TransPorterReNameButton", TransPorterReNameButton);
		player.setAttribute("TransPorterReNameButtonID", TransPorterReNameButton.getID());
		
		// No hover style is set here, so this row does not change colour under the mouse; its
		// label text is fixed at creation.
		UILabel TransPorterSetPrivate = new UILabel(); // TransPorterSetPrivate
		TransPorterSetPrivate.setText("<b> >Turn Private On< </b>");
		TransPorterSetPrivate.style.textAlign.set(TextAnchor.MiddleCenter);
		TransPorterSetPrivate.setFontColor(9.0f, 9.0f, 9.0f, 1.0f);
		TransPorterSetPrivate.setFontSize(10);
		TransPorterSetPrivate.setBorder(2);
		TransPorterSetPrivate.setBorderColor(999);
		TransPorterSetPrivate.style.borderBottomColor.set(0.0f, 0.0f, 0.2f, 0.9f);
		TransPorterSetPrivate.setBorderEdgeRadius(5, false);
		TransPorterSetPrivate.setSize(250,30, false);
		TransPorterSetPrivate.setBackgroundColor(0.3f, 0.3f, 0.3f, 0.9f);
		TransPorterSetPrivate.setPosition(24.5f, 95, false);
		TransPorterSetPrivate.style.borderBottomWidth.set(5);
		TransPorterSetPrivate.setClickable(true);
		TransPorterSettingsPage.addChild(TransPorterSetPrivate);
		player.setAttribute("TransPorterSetPrivate", TransPorterSetPrivate);
		player.setAttribute("TransPorterSetPrivateID", TransPorterSetPrivate.getID());
		
		// Display-only: not clickable and stored only as the object with no ID key, since nothing
		// here expects it to be clicked; other code can still reach it through the attribute to
		// change its text.
		UILabel DisplayTransPorterAllowance = new UILabel(); // DisplayTransPorterAllowance
		DisplayTransPorterAllowance.setText("<b> Transporter Allowance= </b>");
		DisplayTransPorterAllowance.style.textAlign.set(TextAnchor.MiddleCenter);
		DisplayTransPorterAllowance.setFontColor(9.0f, 9.0f, 9.0f, 1.0f);
		DisplayTransPorterAllowance.setFontSize(10);
		DisplayTransPorterAllowance.setBorder(2);
		DisplayTransPorterAllowance.setBorderColor(999);
		DisplayTransPorterAllowance.style.borderBottomColor.set(0.0f, 0.0f, 0.2f, 0.9f);
		DisplayTransPorterAllowance.setBorderEdgeRadius(5, false);
		DisplayTransPorterAllowance.setSize(250,30, false);
		DisplayTransPorterAllowance.setBackgroundColor(0.2f, 0.2f, 0.2f, 0.9f);
		DisplayTransPorterAllowance.setPosition(24.5f, 130, false);
		DisplayTransPorterAllowance.style.borderBottomWidth.set(5);
		DisplayTransPorterAllowance.setClickable(false);
		TransPorterSettingsPage.addChild(DisplayTransPorterAllowance);
		player.setAttribute("DisplayTransPorterAllowance", DisplayTransPorterAllowance);
		
		// Same blue styling and hover behaviour as the rename button, one row lower at y 165.
		UILabel SetNewAllowance = new UILabel(); // SetNewAllowance
		SetNewAllowance.setText("<b> >Set New Allowance< </b>");
		SetNewAllowance.style.textAlign.set(TextAnchor.MiddleCenter);
		SetNewAllowance.setFontColor(9.0f, 9.0f, 9.0f, 1.0f);
		SetNewAllowance.setFontSize(10);
		SetNewAllowance.setBorder(2);
		SetNewAllowance.setBorderColor(999);
		SetNewAllowance.style.borderBottomColor.set(0.0f, 0.0f, 0.2f, 0.9f);
		SetNewAllowance.setBorderEdgeRadius(5, false);
		SetNewAllowance.setSize(250,30, false);
		SetNewAllowance.setBackgroundColor(0.2f, 0.2f, 0.4f, 0.9f);
		SetNewAllowance.setPosition(24.5f, 165, false);
		SetNewAllowance.style.borderBottomWidth.set(5);
		SetNewAllowance.hoverStyle.backgroundColor.set(0.2f, 0.2f, 0.6f, 0.9f);
		SetNewAllowance.hoverStyle.borderBottomWidth.set(5);
		SetNewAllowance.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);
		SetNewAllowance.setClickable(true);
		TransPorterSettingsPage.addChild(SetNewAllowance);
		player.setAttribute("SetNewAllowance", SetNewAllowance);
		player.setAttribute("SetNewAllowanceID", SetNewAllowance.getID());
		
		// Last of the stacked settings rows, at y 200 to 230, with the same styling as the two
		// blue action buttons above it.
		UILabel SetServerTransporter = new UILabel(); // SetServerTransporter
		SetServerTransporter.setText("<b> >Set AS Server TransPorter< </b>");
		SetServerTransporter.style.textAlign.set(TextAnchor.MiddleCenter);
		SetServerTransporter.setFontColor(9.0f, 9.0f, 9.0f, 1.0f);
		SetServerTransporter.setFontSize(10);
		SetServerTransporter.setBorder(2);
		SetServerTransporter.setBorderColor(999);
		SetServerTransporter.style.borderBottomColor.set(0.0f, 0.0f, 0.2f, 0.9f);
		SetServerTransporter.setBorderEdgeRadius(5, false);
		SetServerTransporter.setSize(250,30, false);
		SetServerTransporter.setBackgroundColor(0.2f, 0.2f, 0.4f, 0.9f);
		SetServerTransporter.setPosition(24.5f, 200, false);
		SetServerTransporter.style.borderBottomWidth.set(5);
		SetServerTransporter.hoverStyle.backgroundColor.set(0.2f, 0.2f, 0.6f, 0.9f);
		SetServerTransporter.hoverStyle.borderBottomWidth.set(5);
		SetServerTransporter.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);
		SetServerTransporter.setClickable(true);
		TransPorterSettingsPage.addChild(SetServerTransporter);
		player.setAttribute("SetServerTransporter", SetServerTransporter);
		player.setAttribute("SetServerTransporterID", SetServerTransporter.getID());
		
		// Placed at y 600 to 630, well below the other settings rows and near the bottom of the
		// 665-high page, in the same green as the main page's Next and Back buttons.
		UILabel SettingsBack = new UILabel(); // SettingsBack
		SettingsBack.setText("<b> Back </b>");
		SettingsBack.style.textAlign.set(TextAnchor.MiddleCenter);
		SettingsBack.setFontColor(9.0f, 9.0f, 9.0f, 1.0f);
		SettingsBack.setFontSize(10);
		SettingsBack.setBorder(2);
		SettingsBack.setBorderColor(999);
		SettingsBack.style.borderBottomColor.set(0.0f, 0.0f, 0.2f, 0.9f);
		SettingsBack.setBorderEdgeRadius(5, false);
		SettingsBack.setSize(250,30, false);
		SettingsBack.setBackgroundColor(0.2f, 0.4f, 0.2f, 0.9f);
		SettingsBack.setPosition(24.5f, 600, false);
		SettingsBack.style.borderBottomWidth.set(5);
		SettingsBack.hoverStyle.backgroundColor.set(0.2f, 0.6f, 0.2f, 0.9f);
		SettingsBack.hoverStyle.borderBottomWidth.set(5);
		SettingsBack.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);
		SettingsBack.setClickable(true);
		TransPorterSettingsPage.addChild(SettingsBack);
		player.setAttribute("SettingsBack", SettingsBack);
		player.setAttribute("SettingsBackID", SettingsBack.getID());
		
		
		
	}
}
