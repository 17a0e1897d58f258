/*
 * Checks that LEFT from the first menu item wraps to Exit, and that FIRE there makes the
 * emulator's bridge stop reporting this MIDlet as current.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
	@Test
	public void menuItemEightEndsTheMidlet() throws Exception {
		Javalin_N60 app = Harness.menu(false);
		app.intro.keyPressed(-3);
		assertEquals("Exit", app.menu[app.selected - 1]);
		app.intro.keyPressed(-5);
		Harness.await("the MIDlet ended", () -> MIDletBridge.getCurrentMIDlet() != app);
	}
}
