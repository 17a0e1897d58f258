/*
 * Checks the six-place score list: restartGame reads the saved layout, Sorting places a new score,
 * and a name entered after a throw is saved, drawn and read back. In the layout each name ends
 * with its own mark, @ * ^ ) # &, and scores end with / ~ ( ! %, as Ann@912/Bo*800 shows.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class TopScoreTest {
	static Javalin_N60 app;

	@BeforeClass
	public static void start() throws Exception {
		app = Harness.menu(false);
	}

	@Test
	public void aNameEntryIsSortedInSavedAndReadBack() throws Exception {
		// Six zero scores let the new throw take first place.
		app.restartGame("Allen@0/Weaver*0~Sachs^0(Rickman)0!Enrico#0%Fern&0");
		Harness.throwToPrompt();
		app.intro.keyPressed(-7);
		Harness.await("name prompt", () -> app.display.getCurrent() == app.n1);
		Harness.command(app.n1, "cmOK");
		assertEquals("an empty name leaves the form open", 14, app.state);
		app.name.setString("Ann@1");
		Harness.command(app.n1, "cmOK");
		assertEquals(2, app.state);
		assertEquals("the save layout's delimiter goes", "Ann 1", app.playerNames[0]);
		assertEquals(app.score, app.scores[0]);
		Harness.open(5);
		Harness.await("Top Score", () -> app.state == 5);
		// Red pixels in rows 40 to 140 are taken as the drawn list.
		assertTrue(Harness.count(Harness.paintIntro(), 0xFF0000, 40, 140) > 50);
		app.intro.keyPressed(-5);
		Harness.await("main menu", () -> app.state == 2);

		String[] names = app.playerNames.clone();
		int[] scores = app.scores.clone();
		// Loading a different list first proves the arrays are refilled from the saved record, not
		// left in memory.
		app.restartGame("x@1/x*1~x^1(x)1!x#1%x&1");
		app.restartGame(SaveGame.getGameData());
		assertArrayEquals(names, app.playerNames);
		assertArrayEquals(scores, app.scores);
	}

	@Test
	public void restartGameReadsTheLayoutEnternameWrites() {
		app.restartGame("Ann@912/Bo*800~Cy^700(Di)600!Ed#500%Fe&400");
		assertArrayEquals(new String[] {"Ann", "Bo", "Cy", "Di", "Ed", "Fe"}, app.playerNames);
		assertArrayEquals(new int[] {912, 800, 700, 600, 500, 400}, app.scores);
	}

	@Test
	public void sortingKeepsATieBelowTheListedScore() {
		// New with 30 sits in the sixth slot; Sorting moves it past D and E but not past C, whose
		// score is equal.
		app.restartGame("A@50/B*40~C^30(D)20!E#10%New&30");
		app.Sorting();
		assertArrayEquals(new String[] {"A", "B", "C", "New", "D", "E"}, app.playerNames);
		assertArrayEquals(new int[] {50, 40, 30, 30, 20, 10}, app.scores);
	}

	@Test
	public void noWithAScoreThatBeatsNoneGoesStraightToTheMenu() throws Exception {
		app.restartGame("A@50/B*40~C^30(D)20!E#10%F&0");
		app.score = 10;
		app.state = 14;
		app.intro.keyPressed(-7);
		assertEquals(2, app.state);
		// 10 only ties E, so No skips the name form, yet the score still replaces F's 0 in slot 5.
		assertEquals("kept in the working slot", 10, app.scores[5]);
	}
}
