import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the real MIDlet headless in this JVM (once: the emulator's bridge is static) and drives it. */
public class Harness {
	static Javalin_N60 app;
	static int port;

	interface Check {
		boolean ok();
	}

	/** Starts the MIDlet with Score-Server on a free loopback port, the stand-in listening there if asked. */
	static Javalin_N60 start(boolean withServer) throws Exception {
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = s.getLocalPort();
		}
		if (withServer)
			ScoreServer.main(new String[] {"" + port});
		File jad = File.createTempFile("javalin", ".jad");
		jad.deleteOnExit();
		try (FileWriter w = new FileWriter(jad)) {
			w.write("Score-Server: http://127.0.0.1:" + port + "\n");
		}
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--propertiesjad", jad.getPath(), "Javalin_N60"});
		app = (Javalin_N60) MIDletBridge.getCurrentMIDlet();
		return app;
	}

	/** Starts the MIDlet and presses FIRE on the title screen: the main menu. */
	static Javalin_N60 menu(boolean withServer) throws Exception {
		start(withServer);
		await("title screen", () -> app.state == 1 && app.inputPhase == 5);
		app.intro.keyPressed(-5);
		await("main menu", () -> app.state == 2);
		return app;
	}

	static void await(String what, Check c) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!c.ok()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	/** Moves the main menu to item n (1-based) and opens it with FIRE. */
	static void open(int n) throws InterruptedException {
		while (app.selected != n)
			app.intro.keyPressed(-4);
		app.intro.keyPressed(-5);
		await("item " + n + " taken", () -> app.fire == 0);
	}

	/**
	 * From the main menu: Start2play, a run with 30 RIGHT taps, an aimed throw, '0' after landing and
	 * FIRE on the end screen, which leads to the submit prompt. Returns the highest power the taps gave.
	 */
	static int throwToPrompt() throws InterruptedException {
		open(1);
		await("game canvas", () -> app.state == 10 && app.display.getCurrent() == app.gameCanvas);
		app.gameCanvas.keyPressed(-5);
		int most = 0;
		for (int i = 0; i < 30; i++) {
			app.gameCanvas.keyPressed(-4);
			most = Math.max(most, app.power);
		}
		await("aiming allowed", () -> app.stage == 2);
		app.gameCanvas.keyPressed(-5);
		await("angle raised", () -> app.jang >= 35);
		app.gameCanvas.keyReleased(-5);
		await("landing", () -> app.vibrate == -1);
		app.gameCanvas.keyPressed(48);
		await("end screen", () -> app.state == 11);
		app.intro.keyPressed(-5);
		await("submit prompt", () -> app.state == 14);
		return most;
	}

	/** Gives a form the command held in its private field, as the phone does when it is chosen. */
	static void command(CommandListener form, String field) throws Exception {
		form.commandAction((Command) field(form, field).get(form), (Displayable) form);
	}

	/** A private field of o's class, made accessible. */
	static Field field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	/** Paints the intro canvas into an image and returns its pixels. */
	static int[] paintIntro() {
		Image img = Image.createImage(app.width, app.height);
		app.intro.paint(img.getGraphics());
		int[] rgb = new int[app.width * app.height];
		img.getRGB(rgb, 0, app.width, 0, 0, app.width, app.height);
		return rgb;
	}

	/** Counts the pixels of the colour rgb in the rows from y0 up to y1. */
	static int count(int[] pixels, int rgb, int y0, int y1) {
		int n = 0;
		for (int i = y0 * app.width; i < y1 * app.width; i++)
			if ((pixels[i] & 0xFFFFFF) == rgb)
				n++;
		return n;
	}
}
