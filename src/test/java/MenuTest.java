/*
 * Drives the main menu and its text screens on one MIDlet shared by all tests of the class, so
 * each test begins and ends on the main menu (state 2) for the next to reuse. It covers wrapping
 * of the eight items, the caption reveal counted in Menu.prc, the one-page text screens and paging
 * through a long text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {
	static Javalin_N60 app;

	@BeforeClass
	public static void start() throws Exception {
		app = Harness.menu(false);
	}

	@Test
	public void leftAndRightCycleTheEightItemsAndFireOpensOne() throws Exception {
		// Start from item 1, whatever a previous test left selected, so that a single LEFT must
		// land on item 8.
		while (app.selected != 1)
			app.intro.keyPressed(-4);
		app.intro.keyPressed(-3);
		assertEquals("LEFT wraps to Exit", 8, app.selected);
		// A new selection restarts the reveal: drawHmenu adds one character per paint until prc
		// reaches the caption's length, 4 for Exit.
		assertEquals(0, Menu.prc);
		Harness.await("caption shown whole", () -> Menu.prc == "Exit".length());
		// From 8, the first RIGHT wraps to 1 and the next ones walk up to 8, so press i selects
		// item i.
		for (int i = 1; i <= 8; i++) {
			app.intro.keyPressed(-4);
			assertEquals(i, app.selected);
		}
		Harness.open(5);
		Harness.await("Top Score", () -> app.state == 5);
		app.intro.keyPressed(-5);
		Harness.await("main menu", () -> app.state == 2);
	}

	@Test
	public void textScreensShowTheirTextAndFireReturns() throws Exception {
		// Each pair is a menu item and the state its screen sets: items 2, 3, 6 and 7 open states
		// 3, 4, 6 and 7.
		int[][] items = {{2, 3}, {3, 4}, {6, 6}, {7, 7}};
		for (int[] it : items) {
			Harness.open(it[0]);
			Harness.await("screen " + it[1], () -> app.state == it[1]);
			if (it[1] == 3) {
				// State 3 reveals Game2play one line per paint through drawchrtext; when mv
				// clears, txend equals the line count only because the whole text fits on one
				// page.
				Harness.await("Game2play revealed", () -> !Menu.mv);
				assertEquals(app.Game2play.size(), Menu.txend);
			}
			int[] px = Harness.paintIntro();
			// Yellow above app.init is taken as the title and more than 50 white pixels in the
			// band below as the text; nkpr 1 is drawtext's code for a text that fits one page.
			assertTrue("title of " + it[1], Harness.count(px, 0xFFCC00, 0, app.init) > 0);
			assertTrue("text of " + it[1], Harness.count(px, 0xFFFFFF, app.init, app.init + app.endp) > 50);
			assertEquals("fits on one page", 1, app.nkpr);
			app.intro.keyPressed(-5);
			Harness.await("main menu", () -> app.state == 2);
		}
	}

	@Test
	public void upAndDownTurnPagesOfALongText() throws Exception {
		// With 4 lines a page, tdif steps 0, 4, 8, and drawtext returns 2 on the first page, 0 on
		// the middle one and 8 once tdif+lpp reaches 11.
		app.lpp = 4; // How2play's 11 lines then take three pages
		Harness.open(3);
		Harness.await("first page", () -> app.state == 4 && app.nkpr == 2);
		app.intro.keyPressed(-1);
		assertEquals("UP blocked on the first page", 0, app.tdif);
		app.intro.keyPressed(-2);
		Harness.await("middle page", () -> app.nkpr == 0);
		assertEquals(4, app.tdif);
		app.intro.keyPressed(-2);
		Harness.await("last page", () -> app.nkpr == 8);
		app.intro.keyPressed(-2);
		assertEquals("DOWN blocked on the last page", 8, app.tdif);
		app.intro.keyPressed(-1);
		Harness.await("middle page", () -> app.nkpr == 0);
		assertEquals(4, app.tdif);
		// lpp goes back to 11 so that How2play fits on one page for later tests.
		app.lpp = 11;
		app.intro.keyPressed(-5);
		Harness.await("main menu", () -> app.state == 2);
	}

	@Test
	public void menuItemFourTurnsSoundOffAndOn() throws Exception {
		Harness.open(4);
		// Item 4 relabels its own caption and leaves the app on the main menu, as the second
		// toggle's state 2 shows.
		assertEquals("Sound (off)", app.menu[3]);
		assertEquals(1, app.sound);
		Harness.open(4);
		assertEquals("Sound (on)", app.menu[3]);
		assertEquals(2, app.state);
	}
}
