/*
 * Runs the MIDlet against the score server started on the harness port once for the class, and
 * checks the Hall of Fame download, score submission, cancelling the submit form, and two private
 * helpers reached by reflection. All tests share the server's kept scores, so the Hall of Fame
 * test submits its own entry first.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Scanner;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.Test;

public class OnlineTest {
	static Javalin_N60 app;

	@BeforeClass
	public static void start() throws Exception {
		app = Harness.menu(true);
	}

	/**
	 * The \A delimiter makes the whole body the Scanner's single token; a body with no characters
	 * has no token, and the empty string is returned.
	 */
	static String server(String path) throws Exception {
		try (InputStream in = new URL("http://127.0.0.1:" + Harness.port + "/wapsite/" + path).openStream()) {
			Scanner s = new Scanner(in, "ISO-8859-1").useDelimiter("\\A");
			return s.hasNext() ? s.next() : "";
		}
	}

	/**
	 * Every item is cast to StringItem, so a form holding any other kind of item makes this throw
	 * ClassCastException.
	 */
	static String text(Form f) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < f.size(); i++)
			sb.append(((StringItem) f.get(i)).getText());
		return sb.toString();
	}

	@Test
	public void hallOfFameListsTheServersTopScores() throws Exception {
		// The server keeps scores in tenths of a metre, so 912 must be listed as 91.2.
		server("SubmitScore.asp?game=Javalin&name=Ann&score=912&series=60");
		Harness.open(6);
		Harness.await("Hall of Fame", () -> app.state == 6);
		// The left soft key sets state 16 at once; the wait text shows first and is later replaced
		// by the downloaded list.
		app.intro.keyPressed(-6);
		assertEquals(16, app.state);
		Harness.await("wait message", () -> text(app.shwScr).startsWith("Please wait while retrieving online scores..."));
		Harness.await("top 10", () -> text(app.shwScr).startsWith("Top 10 scores"));
		assertTrue(text(app.shwScr), text(app.shwScr).contains("1. Ann - 91.2\n"));
		Harness.command(app.shwScr, "cmBack");
		assertEquals(2, app.state);
		Harness.await("main menu", () -> app.display.getCurrent() == app.intro);
	}

	@Test
	public void aScoreIsSubmittedWithItsName() throws Exception {
		Harness.throwToPrompt();
		// The '1' key on the submit prompt opens the name form n1.
		app.intro.keyPressed(49);
		Harness.await("name prompt", () -> app.display.getCurrent() == app.n1);
		app.name.setString("Bo Lee");
		Harness.command(app.n1, "cmOK");
		assertEquals(15, app.state);
		// Before OK the form holds only the name and score; OK appends the wait line, and once the
		// score is sent the app returns to the menu.
		assertEquals("Name Bo Lee\nScore " + app.score + "\n", text(app.subPts));
		Harness.command(app.subPts, "cmOK");
		assertTrue(text(app.subPts).endsWith("Submiting your score please wait..."));
		Harness.await("main menu", () -> app.state == 2 && app.display.getCurrent() == app.intro);
		// The server decodes each query value and stores it as given, so finding Bo_Lee means the
		// name arrived with an underscore for its space.
		assertTrue(server("ShowScore.asp?game=Javalin&series=60&top=10").contains("Bo_Lee~~" + app.score));
	}

	@Test
	public void cancelOnTheSubmitFormReturnsToTheMenu() throws Exception {
		// A fresh form and state 15 are set by hand so Cancel can be tried without a throw; Cancel
		// must empty the form and return to state 2.
		app.subPts = new Javalin_N60.SubmitPoints(app);
		app.subPts.setData(500, "Cy");
		app.state = 15;
		app.display.setCurrent(app.subPts);
		Harness.command(app.subPts, "cmCancel");
		assertEquals(2, app.state);
		assertEquals(0, app.subPts.size());
		Harness.await("main menu", () -> app.display.getCurrent() == app.intro);
	}

	@Test
	public void formatScoreSkipsEmptyRowsAndShowsTenths() throws Exception {
		Javalin_N60.ShowScore s = new Javalin_N60.ShowScore(app);
		// Read as three rows, the second holds an empty name and null, so it is skipped while
		// ranks keep their places: Bo is listed third, 75 tenths as 7.5.
		Harness.field(s, "body").set(s, "Ann~~912~~~~null~~Bo~~75");
		Harness.field(s, "rows").set(s, new String[Javalin_N60.ShowScore.ROW + 1][Javalin_N60.ShowScore.COL]);
		// The item stands for the wait line; the expected text holds none of it, so formatScore
		// replaces it with the list.
		s.append("Please wait");
		Method format = s.getClass().getDeclaredMethod("formatScore");
		format.setAccessible(true);
		format.invoke(s);
		assertEquals("Top 10 scores\n1. Ann - 91.2\n3. Bo - 7.5\n", text(s));
	}

	@Test
	public void encodeParamEscapesWhatBreaksAQuery() throws Exception {
		Method encode = Javalin_N60.SubmitPoints.class.getDeclaredMethod("encodeParam", String.class);
		encode.setAccessible(true);
		// &, = and space become %26, %3D and %20, while letters, '_', '-' and '.' pass unchanged.
		assertEquals("Al%26B_o-.%3D%20", encode.invoke(null, "Al&B_o-.= "));
	}
}
