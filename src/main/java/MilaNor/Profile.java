/*
 * Holds the data behind the freedom screens as two parallel public static arrays of six entries
 * each. Entry i of name is shown in the selection list and also names the picture resource, and
 * entry i of saying is the quotation drawn under that picture, so both arrays must keep the same
 * order and length.
 */
package MilaNor;

class Profile {

	/**
	 * After trimming, each entry also forms the resource path "/pictures/" + name + ".png" that
	 * the canvas loads, so renaming an entry means renaming its picture too.
	 */
	public static String[] name = { "Bhagat Singh", "Subhash Bose",
			"Chandra Shekhar","Veer Savarkar", "Mahatma Gandhi","Asfaq ullah Khan"};

	static String sayingBhagat = "If the deaf are to hear, the sound has to be very loud. When we dropped the bomb, " +
			"it was not our intention to kill anybody. We have bombed the British Government. "+
			"The British must quit India and make her free.";
	
	static String sayingBose = "One individual may die for an idea; but that idea will, after his death, "+
			"incarnate itself in a thousand lives. That is how the wheel of evolution moves on "+
			"and the ideas and dreams of one nation are bequeathed to the next.";
	static String sayingAzad = "Dushman ki goliyon ka hum samna karenge,"+
			"Azad hee rahein hain, azad hee rahenge";
	static String sayingSavarkar = "Oh Motherland,"+
			"Sacrifice for you is like life! Living without you is death!!";
	static String sayingGandhiji = "A 'No' uttered from the deepest conviction is better than a 'Yes' merely "+
			"uttered to please, or worse, to avoid trouble. ";
	static String sayingAshfaq = "My hands are not soiled with the murder of man. The charge against me is false. God will give me justice.";
	
			/**
			 * The canvas reads this array with the same index it uses for name, so the quotations
			 * must be listed in exactly the order of the names above.
			 */
			public static String[] saying = {sayingBhagat, sayingBose,
				sayingAzad,sayingSavarkar,sayingGandhiji,sayingAshfaq};
}
