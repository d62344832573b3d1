package MilaNor;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts the freedom MIDlet on MicroEmulator's headless phone and uses it as a person does: it
 * presses the soft keys and keys, and reads what the screen shows.
 */
class Phone {

	final freedom midlet;
	private final DisplayAccess display;

	Phone() throws InterruptedException {
		Headless.main(new String[] { "--appclassloader", "system", "MilaNor.freedom" });
		midlet = (freedom) MIDletBridge.getCurrentMIDlet();
		display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		settle();
	}

	Displayable shown() {
		return display.getCurrent();
	}

	/** The labels of the soft key commands on the screen shown. */
	String labels() {
		Vector commands = display.getCurrentUI().getCommandsUI();
		String labels = "";
		for (int i = 0; i < commands.size(); i++) {
			labels += " " + ((CommandUI) commands.elementAt(i)).getCommand().getLabel();
		}
		return labels.trim();
	}

	/** Presses the soft key of the command with this label on the screen shown. */
	void press(String label) throws InterruptedException {
		Vector commands = display.getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++) {
			Command command = ((CommandUI) commands.elementAt(i)).getCommand();
			if (command.getLabel().equals(label)) {
				display.commandAction(command, shown());
				settle();
				return;
			}
		}
		throw new AssertionError("no " + label + " on " + shown().getTitle());
	}

	/** Presses the key of a game action, such as Canvas.DOWN, on the canvas shown. */
	void key(int gameAction) throws InterruptedException {
		display.keyPressed(((Canvas) shown()).getKeyCode(gameAction));
		settle();
	}

	/** Paints the screen shown as the phone does, and returns what was drawn. */
	Screen paint() throws InterruptedException {
		final Screen screen = new Screen();
		serially(new Runnable() {
			public void run() {
				display.paint(screen);
			}
		});
		return screen;
	}

	/** Waits until the phone has handled every event sent to it so far. */
	private void settle() throws InterruptedException {
		serially(new Runnable() {
			public void run() {
			}
		});
	}

	/** Runs work after the events sent so far; an ended MIDlet's display handles none. */
	private void serially(final Runnable work) throws InterruptedException {
		if (MIDletBridge.getMIDletContext(midlet) == null) {
			return;
		}
		final Object done = new Object();
		synchronized (done) {
			display.getDisplay().callSerially(new Runnable() {
				public void run() {
					work.run();
					synchronized (done) {
						done.notify();
					}
				}
			});
			done.wait(5000);
		}
	}

	/** Keeps what is painted on it: the strings in order, their colour and how far right they reach. */
	static class Screen extends Graphics {
		final Vector strings = new Vector();
		int background, textColor, images, right;
		private int color;
		private Font font = Font.getDefaultFont();

		public void setColor(int rgb) {
			color = rgb;
		}

		public void setFont(Font font) {
			this.font = font;
		}

		public void fillRect(int x, int y, int width, int height) {
			background = color;
		}

		public void drawImage(Image image, int x, int y, int anchor) {
			images++;
		}

		public void drawString(String text, int x, int y, int anchor) {
			strings.addElement(text);
			textColor = color;
			right = Math.max(right, x + font.stringWidth(text));
		}

		/** The strings drawn from this one on, joined by spaces. */
		String text(int from) {
			StringBuffer text = new StringBuffer();
			for (int i = from; i < strings.size(); i++) {
				text.append(i > from ? " " : "").append(strings.elementAt(i));
			}
			return text.toString();
		}
	}
}
