/*
 * Drives the freedom MIDlet through its screens as a user would: the greeting form, the list of
 * names, a profile canvas, and back to the list or out. JUnit builds a new test instance for each
 * method, so each test starts its own MIDlet through the Phone constructor. The tests check
 * titles, soft key labels, selection and the painted strings against the Profile arrays.
 */
package MilaNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class FreedomTest {

	private final Phone phone;

	public FreedomTest() throws InterruptedException {
		phone = new Phone();
	}

	@Test
	public void startShowsTheGreeting() throws InterruptedException {
		Form form = (Form) phone.shown();
		assertEquals("Great Leaders", form.getTitle());
		// Only the opening words are checked, so the rest of the greeting text can change without
		// breaking this test.
		assertTrue(((StringItem) form.get(0)).getText().startsWith("Let us together salute"));
		assertEquals("Exit Start", phone.labels());
	}

	@Test
	public void startListsTheSixNamesWithOneSelected() throws InterruptedException {
		phone.press("Start");
		Form form = (Form) phone.shown();
		assertEquals("Select Any", form.getTitle());
		ChoiceGroup choose = (ChoiceGroup) form.get(0);
		assertEquals(Profile.name.length, choose.size());
		for (int i = 0; i < choose.size(); i++) {
			assertEquals(Profile.name[i], choose.getString(i));
		}
		assertEquals(0, choose.getSelectedIndex());
	}

	@Test
	public void okShowsTheChosenProfile() throws InterruptedException {
		phone.press("Start");
		((ChoiceGroup) ((Form) phone.shown()).get(0)).setSelectedIndex(2, true);
		phone.press("Ok");
		Phone.Screen screen = phone.paint();
		// Index 0 of the drawn strings is the chosen name, and text(1) joins the lines drawn after
		// it.
		assertEquals(1, screen.images);
		assertEquals("Chandra Shekhar", screen.strings.elementAt(0));
		assertTrue(screen.text(1).startsWith("Dushman ki goliyon"));
	}

	@Test
	public void moreReturnsToAFreshList() throws InterruptedException {
		phone.press("Start");
		Form list = (Form) phone.shown();
		((ChoiceGroup) list.get(0)).setSelectedIndex(3, true);
		phone.press("Ok");
		phone.press("More");
		Form fresh = (Form) phone.shown();
		// The list must be a new form and not the old one, because the old form still has index 3
		// selected.
		assertNotSame(list, fresh);
		assertEquals("Select Any", fresh.getTitle());
		assertEquals(0, ((ChoiceGroup) fresh.get(0)).getSelectedIndex());
		// Ok is pressed on the untouched list, so the profile shown must be the one for index 0.
		phone.press("Ok");
		assertEquals("Bhagat Singh", phone.paint().strings.elementAt(0));
	}

	@Test
	public void exitEndsTheMidletFromTheGreetingAndFromAProfile() throws InterruptedException {
		phone.press("Exit");
		// A null context means the MIDlet has ended, and Phone then skips painting and waiting.
		assertNull(MIDletBridge.getMIDletContext(phone.midlet));

		// The first phone's MIDlet has ended, so a second one is started to test Exit from a
		// profile.
		Phone profile = new Phone();
		profile.press("Start");
		profile.press("Ok");
		profile.press("Exit");
		assertNull(MIDletBridge.getMIDletContext(profile.midlet));
	}
}
