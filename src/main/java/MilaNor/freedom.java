/*
 * Runs a phone app through three screens: an intro form, a single-choice list of names, and a
 * canvas that draws the chosen person's picture, name and a word-wrapped quotation. The
 * constructor builds the intro form, and startApp shows it. Start builds the list through
 * displayPersonalities, and Ok reads the selected index and opens a new MyCanvas. The canvas
 * reaches back into the outer object's disp and formPersonalities for its More command. A
 * quotation that overflows the screen is split across two pages, switched with the UP and DOWN
 * keys.
 */
package MilaNor;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class freedom extends MIDlet implements CommandListener {

	private Display disp;

	private Form formMain;

	private Form formPersonalities;

	private Command cmExit,cmStart,cmOk;
	private ChoiceGroup choose;
	private int index;

	public freedom() {
		// The Display is fetched once here and reused by both the outer class and the canvas to
		// switch screens.
		disp = Display.getDisplay(this);

		formMain = new Form("Great Leaders");
		formMain.append("Let us together salute our freedom fighter and remember them. This is a small attempt to raise awareness that freedom is not free of cost. It had taken blood and body of many Immortal People. Jai Hind");
		cmExit = new Command("Exit", Command.EXIT, 1);
		cmStart=new Command("Start", Command.OK, 1);
		formMain.addCommand(cmExit);
		formMain.addCommand(cmStart);
		formMain.setCommandListener(this);

	}

	/**
	 * MIDP also calls startApp when the app resumes from a pause, so a resume shows the intro form
	 * again.
	 */
	public void startApp() {
		disp.setCurrent(formMain);
	}

	/**
	 * Each call builds a fresh Form and ChoiceGroup, so the previous selection is lost. It must
	 * run before formPersonalities is made current, because that field is only assigned here.
	 */
	public void displayPersonalities(){
		//creating the form to display the names of the personalities
		formPersonalities = new Form("Select Any");
		
		cmOk = new Command("Ok", Command.OK, 1);
		cmExit = new Command("Exit", Command.EXIT, 1);
		
		// EXCLUSIVE keeps exactly one entry selected, so getSelectedIndex at Ok returns a valid
		// index into Profile.name.
		choose=new ChoiceGroup(null, ChoiceGroup.EXCLUSIVE, Profile.name,null);
		formPersonalities.addCommand(cmExit);
		formPersonalities.addCommand(cmOk);
		formPersonalities.append(choose);
		
		formPersonalities.setCommandListener(this);	
	}
	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	
		/**
		 * Commands are matched by object identity, so each branch only fires for the exact Command
		 * instance it holds.
		 */
		public void commandAction(Command c, Displayable s) {

			if (c == cmExit) {
				destroyApp(false);
				notifyDestroyed();
			}
			if(c==cmStart){
				displayPersonalities();
				disp.setCurrent(formPersonalities);
			}
			if(c==cmOk){
				index = choose.getSelectedIndex();
				System.out.print("-------------"+index+"------------");
				
				disp.setCurrent(new MyCanvas(this,index));
			}
		}

		/**
		 * Draws the selected person's page. The flag remaining picks between the first page, which
		 * has the picture, name and the start of the quotation, and a continuation page that holds
		 * only the overflow text.
		 */
		static class MyCanvas extends Canvas implements CommandListener{
			private Image image;
			private Font fontName;
			private Font fontSaying;
			private int index;
			/**
			 * Remains null until changeline runs out of screen height. It then holds the rest of
			 * the text from the first line that did not fit.
			 */
			private String remainingString;
			private Command cmMore,cmExit;
			private int x_start,y_start,gapImageAndHeading;
			private boolean remaining;
			private final freedom midlet;
			public MyCanvas(final freedom midlet, int index) {
				this.midlet=midlet;
				x_start=4;
				y_start=4;
				gapImageAndHeading=2;
				this.index=index;
				// Despite its label, this command returns to a freshly built selection list.
				cmMore = new Command("More", Command.BACK, 1);
				cmExit = new Command("Exit", Command.EXIT, 1);
				remaining=false;
				addCommand(cmExit);
				addCommand(cmMore);
				setCommandListener(this);

			}
			/**
			 * The screen is cleared to white on every repaint, and the page is redrawn from
			 * scratch.
			 */
			protected void paint(Graphics g) {
				try{
				g.setColor(0xffffff);
				g.fillRect(0, 0, getWidth(),  getHeight()); 
				g.setColor(0x000000);
				
				if(remaining){
					fontSaying=Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
					g.setFont(fontSaying);
					g.setColor(0xFF0000);
					// Text is measured with fontName, which can only be set by an earlier
					// first-page paint, since remaining becomes true only after that paint has
					// stored remainingString.
					changeline(remainingString, fontName, y_start, g);
				}
				else{					
					//loading the image resources
					image = Image.createImage("/pictures/" + Profile.name[index].trim() + ".png");
					//adding image as a icon
					g.drawImage(image, x_start, y_start, 0);
					//displaying name next to image
					fontName=Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD|Font.STYLE_ITALIC, Font.SIZE_SMALL);
					g.setFont(fontName);					
					// The name sits 2 pixels right of the picture and is centred on its height.
					// For example, a 40-pixel picture with a 14-pixel font gives y = 20 + 4 - 7 =
					// 17.
					g.drawString(Profile.name[index].trim(), image.getWidth()+x_start+gapImageAndHeading,  image.getHeight()/2+y_start - fontName.getHeight()/2, Graphics.TOP|Graphics.LEFT);
					fontSaying=Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
					g.setFont(fontSaying);
					g.setColor(0xFF0000);
					//displaying saying
					changeline(Profile.saying[index].trim(), fontName, y_start+image.getHeight(), g);
					//displaying the more command
					addCommand(cmMore);				
				}				
				
				}catch(Exception e){
					// Any exception here, such as a missing picture resource, replaces the page
					// with one message drawn at the top-left corner.
					g.setColor(0x000000);
					g.drawString("Failed to load image!",0,  0, Graphics.TOP|Graphics.LEFT);				
				}
			}
		    /**
		     * UP returns to the first page. DOWN switches pages only once an overflow has been
		     * stored.
		     */
		    protected void keyPressed(int keyCode) {
		        int gameAction = getGameAction(keyCode);

		        switch (gameAction) {
		            case UP:
		            	remaining=false;
		              
		         		repaint();
		                break;
		               
		               
		            case DOWN:
		            	if(remainingString != null){		            	
		            		remaining=true;		
		            		
		            		repaint();
		            	}
		            	break;

		            default:
		                System.out.println("Key Pressed " + getKeyName(keyCode));
		        }
		    }
			/**
			 * Wraps text word by word. It first estimates how many characters fit on a line from
			 * the average character width of the whole string. Each window of that size is cut at
			 * its last space, except for the final window. Words are then dropped while the real
			 * pixel width still exceeds the usable width. Drawing stops when the next line would
			 * cross the screen bottom. For example, 100 characters measuring 600 pixels give an
			 * average of 6, so a 120-pixel screen gives windows of 20 characters.
			 */
			private void changeline(String saying,Font font, int y_axis,Graphics g){
				String updatedSaying = "";
				int characterGapFromRight = 0;//this is the gap from the right border of the screen where the words should get wrap
				int screenWidth =  getWidth();
				int screenHeight =  getHeight();
				int startindex = 0; // update the startindex for each string cut
				char[] allCharacter = saying.toCharArray();
				int totalCharacters = allCharacter.length;
				System.out.println(totalCharacters);
				int stringWidth = font.charsWidth(allCharacter, 0, totalCharacters);
				System.out.println(stringWidth);
				int characterWidth =  stringWidth / totalCharacters; //average width of a character
				int endindex = screenWidth / characterWidth - characterGapFromRight;
				int endindexUpdate = endindex;// will be used to find the endindex of updated string
				int lastSpaceIndex = endindex;
				String printSaying = "";
				do{
					// The last window is clamped so that substring never reads past the end of the
					// text.
					if(endindexUpdate > totalCharacters){
						endindexUpdate = totalCharacters;
					}
					updatedSaying = saying.substring(startindex, endindexUpdate);
					// no space follows the saying's last word, so the last part is cut at its end
					lastSpaceIndex = endindexUpdate < totalCharacters ? updatedSaying.lastIndexOf(' ') : updatedSaying.length();
					printSaying = updatedSaying.substring(0 , lastSpaceIndex).trim();//for printing the Updated String
					characterWidth = font.charsWidth(printSaying.toCharArray(), 0, printSaying.length());
					// Removes whole trailing words until the line fits within the width left after
					// the 4-pixel left margin.
					while(characterWidth > screenWidth - x_start ){
						lastSpaceIndex = printSaying.lastIndexOf(' ');
						printSaying = printSaying.substring(0 , lastSpaceIndex).trim();
						
						characterWidth = font.charsWidth(printSaying.toCharArray(), 0, printSaying.length());
					}

					// if the line no longer fits on the screen, keep the rest for the next page
					if(y_axis+font.getHeight() >= screenHeight ){
						// The stored text starts at the first unprinted line, so the continuation
						// page picks up exactly where this page stopped.
						remainingString = saying.substring(startindex);
						return;
					}

					g.drawString(printSaying, x_start, y_axis , Graphics.LEFT|Graphics.TOP);
					y_axis += fontName.getHeight();// updating y position of screen
					// lastSpaceIndex is relative to the window, and the extra 1 skips the space. A
					// window of 0..20 with its last space at 17 moves startindex to 18.
					startindex = startindex + lastSpaceIndex + 1;
					// The unprinted tail of the window is subtracted so that the next window again
					// holds endindex characters. Continuing the example, 20 + 20 - (20 - 18) = 38
					// gives the window 18..38.
					endindexUpdate = endindexUpdate + endindex - (updatedSaying.length() - (lastSpaceIndex + 1));
					// updating the endindex (the last index of the string is included word wise and not characterwise
				} while(startindex < totalCharacters);
				
			}
			/**
			 * Canvas has no lifecycle methods, so these are plain methods. Of the two, only
			 * destroyApp is called, by the Exit command below, and it does nothing.
			 */
			public void pauseApp() {				
			}

			public void destroyApp(boolean unconditional) {
			}
			/**
			 * Exit ends the whole app through the outer midlet. More rebuilds the selection list
			 * and makes it current.
			 */
			public void commandAction(Command c, Displayable s) {
				if (c == cmExit) {
					destroyApp(true);
					midlet.notifyDestroyed();					
				}
				if (c == cmMore) {
					
					midlet.displayPersonalities();
					midlet.disp.setCurrent(midlet.formPersonalities);
				}				
			}

		}
		
}
