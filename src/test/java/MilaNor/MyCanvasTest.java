/*
 * Puts freedom.MyCanvas straight on a started MIDlet's display and reads what its paint method
 * draws through Phone.Screen. The tests check that each saying is wrapped within the width, that
 * DOWN and UP page through a long saying, and that a missing picture shows a readable message.
 */
package MilaNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.junit.Test;

public class MyCanvasTest {

	private final Phone phone;

	public MyCanvasTest() throws InterruptedException {
		phone = new Phone();
	}

	private Phone.Screen show(Canvas canvas) throws InterruptedException {
		Display.getDisplay(phone.midlet).setCurrent(canvas);
		// The paint is queued with callSerially, so it runs after the display has handled
		// setCurrent.
		return phone.paint();
	}

	@Test
	public void everySayingIsDrawnWholeWithinTheWidth() throws InterruptedException {
		for (int i = 0; i < Profile.name.length; i++) {
			freedom.MyCanvas canvas = new freedom.MyCanvas(phone.midlet, i);
			Phone.Screen screen = show(canvas);
			// The string at index 0 is the name, so the saying starts at index 1. Equality with
			// the trimmed saying means that wrapping only broke lines at spaces.
			assertEquals(Profile.saying[i].trim(), screen.text(1));
			assertTrue(Profile.name[i] + " reaches " + screen.right, screen.right <= canvas.getWidth());
		}
	}

	@Test
	public void downShowsTheRestOfALongSayingAndUpTheFirstPage() throws InterruptedException {
		Phone.Screen first = show(new freedom.MyCanvas(phone.midlet, 1) {
			// A short height forces saying 1 onto several pages.
			public int getHeight() {
				return 80;
			}
		});
		String text = first.text(1);
		// The loop stops after five pages so that paging that never finishes cannot hang the test.
		for (int pages = 0; pages < 5 && !text.equals(Profile.saying[1]); pages++) {
			phone.key(Canvas.DOWN);
			text += " " + phone.paint().text(0);
		}
		assertEquals(Profile.saying[1], text);
		phone.key(Canvas.UP);
		assertEquals(first.strings, phone.paint().strings);
	}

	@Test
	public void aMissingPictureShowsTheMessageReadably() throws InterruptedException {
		String name = Profile.name[0];
		// No picture can be found for this name. Profile.name is static, so the finally block
		// restores it for the other tests.
		Profile.name[0] = "Nobody";
		try {
			Phone.Screen screen = show(new freedom.MyCanvas(phone.midlet, 0));
			assertEquals("Failed to load image!", screen.strings.lastElement());
			// The text colour must differ from the last fill colour, or the message would not be
			// visible.
			assertFalse(screen.textColor == screen.background);
		} finally {
			Profile.name[0] = name;
		}
	}
}
