/*
 * In one run, the right soft key toggles a pause that freezes pfy while ticks go on, and the left
 * soft key opens the in-game menu, whose Continue2play resumes the run where it stood.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseTest {
	@Test
	public void rightSoftKeyPausesAndLeftSoftKeyOpensTheInGameMenu() throws Exception {
		Javalin_N60 app = Harness.menu(false);
		Harness.open(1);
		Harness.await("game canvas", () -> app.state == 10 && app.display.getCurrent() == app.gameCanvas);
		app.gameCanvas.keyPressed(-5);
		// pfy falls as the runner advances, so below -40 means the run is under way.
		Harness.await("running", () -> app.pfy < -40);
		app.gameCanvas.keyPressed(-7);
		assertTrue("PAUSED", app.checkPause);
		int pfy = app.pfy, gc = app.gc;
		Harness.await("ticks while paused", () -> app.gc > gc + 5);
		assertEquals("the run stands still", pfy, app.pfy);
		app.gameCanvas.keyPressed(-7);
		Harness.await("running again", () -> app.pfy < pfy);

		app.gameCanvas.keyPressed(-6);
		Harness.await("in-game menu", () -> app.state == 9 && app.display.getCurrent() == app.intro);
		assertEquals("Continue2play", app.Exmenu[app.selected - 1]);
		int at = app.pfy;
		app.intro.keyPressed(-5);
		Harness.await("back in the game", () -> app.state == 10 && app.display.getCurrent() == app.gameCanvas);
		// A stage of at least 1 and a pfy no higher than before show the run was kept, not
		// restarted.
		assertTrue("where it was", app.stage >= 1 && app.pfy <= at);
		Harness.await("running on", () -> app.pfy < at);
	}
}
