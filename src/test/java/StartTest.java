/*
 * Follows start-up from the loading bar (state 0 with count rising) through the title (state 1) to
 * the main menu after FIRE, then checks that pauseApp followed by startApp leaves the app in state
 * 2.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
	@Test
	public void loadingBarThenTitleThenMenuOnFire() throws Exception {
		Javalin_N60 app = Harness.start(false);
		Harness.await("loading bar", () -> app.state == 0 && app.count > 0);
		Harness.await("title screen", () -> app.state == 1 && app.inputPhase == 5);
		assertTrue("title paints", app.introcnt > 0);
		app.intro.keyPressed(-5);
		Harness.await("main menu", () -> app.state == 2);
		assertEquals("Start2play", app.menu[0]);
		assertTrue("the first caption shows whole at once", Menu.prc >= "Start2play".length());
		// the phone pauses and resumes the MIDlet: it carries on where it was
		app.pauseApp();
		app.startApp();
		assertEquals(2, app.state);
	}
}
