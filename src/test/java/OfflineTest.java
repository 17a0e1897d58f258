/*
 * With no score server listening, pressing the '1' key on Hall of Fame shows a Connection Error
 * alert over the main menu, and the game keeps ticking in state 2 afterwards.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

public class OfflineTest {
	@Test
	public void hallOfFameWithoutAServerAlertsAndStaysOnTheMenu() throws Exception {
		Javalin_N60 app = Harness.menu(false);
		Harness.open(6);
		Harness.await("Hall of Fame", () -> app.state == 6);
		app.intro.keyPressed(49);
		Harness.await("the alert", () -> app.display.getCurrent() instanceof Alert);
		assertEquals("Connection Error", ((Alert) app.display.getCurrent()).getTitle());
		assertEquals(2, app.state);
		Harness.await("main menu behind it", () -> app.display.getCurrent() == app.intro);
		int gc = app.gc;
		// gc rising past the alert shows the game loop still runs.
		Harness.await("ticks on the menu", () -> app.gc > gc + 3);
		assertEquals(2, app.state);
	}
}
