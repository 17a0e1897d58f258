/*
 * Plays throws on one shared MIDlet: a full throw scored by distance, a run past the foul line, a
 * frame-by-frame check of the run and flight figures, and the line ends frmarr stored for
 * How2play.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class PlayTest {
	static Javalin_N60 app;

	@BeforeClass
	public static void start() throws Exception {
		app = Harness.menu(false);
	}

	@Test
	public void aThrowLandsScoresAndEndsAtTheSubmitPrompt() throws Exception {
		int most = Harness.throwToPrompt();
		// Thirty taps are enough to reach the cap, so the highest power seen is 63.
		assertEquals("power capped", 63, most);
		// The score is twice the horizontal pixel distance between the landing point jx2+X and the
		// marker at bg3x+528.
		int x = Math.abs((app.bg3x + 528) - (app.jx2 + app.X));
		assertTrue("landed past the zero marker", app.score > 0);
		assertEquals("twice the pixels from the marker", 2 * x, app.score);
		// No: the score beats the empty list, so the name prompt opens; Cancel goes back to the menu
		app.intro.keyPressed(-7);
		Harness.await("name prompt", () -> app.display.getCurrent() == app.n1);
		Harness.command(app.n1, "cmCancel");
		assertEquals(2, app.state);
	}

	@Test
	public void aRunPastTheFoulLineScoresNothingAndFireThrowsAgain() throws Exception {
		Harness.open(1);
		Harness.await("game canvas", () -> app.state == 10 && app.display.getCurrent() == app.gameCanvas);
		app.gameCanvas.keyPressed(-5);
		// With no further key the run carries on until pfy passes -474, beyond the foul line, so
		// the throw scores 0 and sets popup to 1.
		Harness.await("past the foul line", () -> app.pfy < -474);
		app.gameCanvas.keyPressed(-5);
		app.gameCanvas.keyReleased(-5);
		Harness.await("landing", () -> app.vibrate == -1);
		assertEquals("FOUL", 0, app.score);
		assertEquals(1, app.popup);
		// FIRE after a foul resets stage and pfy to 0 for another throw.
		app.gameCanvas.keyPressed(-5);
		assertEquals("ready for the next throw", 0, app.stage);
		assertEquals(0, app.pfy);
		// back to the main menu through the in-game menu
		app.gameCanvas.keyPressed(-6);
		Harness.await("in-game menu", () -> app.state == 9);
		// One LEFT from the first in-game item, then FIRE, leads back to the main menu.
		app.intro.keyPressed(-3);
		app.intro.keyPressed(-5);
		Harness.await("main menu", () -> app.state == 2 && app.display.getCurrent() == app.intro);
	}

	@Test
	public void actRunsReleasesAndThrowFliesAsTheirFiguresSay() {
		// initpara resets the run, and gt is set by hand as the frame number 1 to 38 for each Act
		// call.
		app.initpara();
		app.stage = 1;
		for (int i = 1; i <= 38; i++) {
			app.gt = i;
			app.Act();
		}
		// Thirty-eight frames at 8 pixels each give pfy -304.
		assertEquals(-304, app.pfy);
		assertEquals("aiming allowed after 38 frames", 2, app.stage);
		assertEquals("power drains to 40 and no lower", 40, app.power);
		// With power 44 in stage 3, releasing FIRE moves to stage 4 and sets the launch components
		// zx 39 and zy 18.
		app.power = 44;
		app.stage = 3;
		app.gameCanvas.keyReleased(-5);
		assertEquals(4, app.stage);
		assertEquals("39", app.zx.toString());
		assertEquals("18", app.zy.toString());
		// the first frame may set the reference point: the javelin then points up and forward
		app.gt = 1;
		// Screen y grows downwards, so the tip jx2,jy2 lies to the right of and above the base
		// jx,jy.
		app.Throw();
		assertTrue(app.jx2 > app.jx && app.jy2 < app.jy);
		app.gt = 5;
		for (int i = 0; i < 4; i++)
			app.Throw();
		// Starting from 70,150, four more calls at gt 5 put the base at 109 and 136.
		assertEquals("x = 39 at t = 1", 70 + 39, app.jx);
		assertEquals("y = 18 - 4.5 at t = 1", 150 - 14, app.jy);
		app.initpara();
	}

	@Test
	public void frmarrBreaksAtSpacesAndAtHash() {
		Vector v = app.How2play;
		int[] ends = {31, 60, 90, 115, 131, 159, 183, 211, 238, 264, 270};
		assertEquals(ends.length, v.size());
		for (int i = 0; i < ends.length; i++)
			assertEquals(ends[i], ((Integer) v.elementAt(i)).intValue());
		assertEquals("more power you throw the ", app.tmp[1].substring(90, 115));
		// This line of 16 characters is far shorter than its neighbours of 24 to 31.
		assertEquals("javelin with.   ", app.tmp[1].substring(115, 131));
		assertEquals("angle.", app.tmp[1].substring(264, 270));
	}
}
