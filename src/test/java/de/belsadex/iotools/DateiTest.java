/*
 * Tests file output with DatasetOut and file input with DatasetIn inside a JUnit temporary folder.
 * File contents are compared in the default charset and line separator. Helpers build paths in the
 * folder and write raw text with Files.write. They also assert a read value together with the
 * status dGetStatus reports right after that read.
 */
package de.belsadex.iotools;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Dateiausgabe mit DatasetOut und Dateieingabe mit DatasetIn in einem temporären Ordner.
 */
public class DateiTest {

	/**
	 * TemporaryFolder gives each test a fresh folder and deletes it afterwards, so no file carries
	 * over between tests.
	 */
	@Rule
	public TemporaryFolder ordner = new TemporaryFolder();

	private static final String NL = System.lineSeparator();

	private String name(String datei) {
		return new File(ordner.getRoot(), datei).getPath();
	}

	private static String inhalt(String name) throws IOException {
		return new String(Files.readAllBytes(new File(name).toPath()), Charset.defaultCharset());
	}

	private String schreiben(String datei, String text) throws IOException {
		String name = name(datei);
		Files.write(new File(name).toPath(), text.getBytes(Charset.defaultCharset()));
		return name;
	}

	/**
	 * The value argument is evaluated before this call, so the status checked here is the one left
	 * by that same read.
	 */
	private static void status(int erwartet, DatasetIn ein, Object erwarteterWert, Object wert) {
		assertEquals(erwarteterWert, wert);
		assertEquals(erwartet, ein.dGetStatus());
	}

	@Test
	public void alleTypenSchreiben() throws IOException {
		String name = name("typen.txt");
		DatasetOut aus = new DatasetOut(name);
		aus.dPrint("ab");
		// The offset and count overloads write a slice: 1, 2 on xcdx gives cd, and 1, 1 on x h x
		// gives h.
		aus.dPrintln("xcdx", 1, 2);
		aus.dPrint(true);
		aus.dPrintln('e');
		aus.dPrint(new char[] {'f', 'g'});
		aus.dPrintln(new char[] {'x', 'h', 'x'}, 1, 1);
		aus.dPrint(-42);
		aus.dPrint(' ');
		aus.dPrint((byte) -1);
		aus.dPrint(' ');
		aus.dPrintln(5000000000L);
		aus.dPrint(1.5f);
		aus.dPrint(' ');
		aus.dPrint(2.25);
		aus.dNewLine();
		aus.dPrintln();
		aus.dPrint("\u20ac\u00e4");
		assertEquals(0, aus.dGetStatus());
		aus.dClose();
		assertEquals(0, aus.dGetStatus());
		assertEquals("abcd" + NL + "truee" + NL + "fgh" + NL + "-42 -1 5000000000" + NL + "1.5 2.25" + NL + NL + "\u20ac\u00e4",
				inhalt(name));
	}

	@Test
	public void anhaengenOderErsetzen() throws IOException {
		String name = schreiben("anhang.txt", "alt" + NL);
		DatasetOut aus = new DatasetOut(name, true);
		aus.dPrintln("neu");
		aus.dClose();
		assertEquals("alt" + NL + "neu" + NL, inhalt(name));
		aus = new DatasetOut(name, false);
		aus.dPrint("ersetzt");
		aus.dClose();
		assertEquals("ersetzt", inhalt(name));
	}

	@Test
	public void doppeltGeoeffnetUndNichtAnlegbar() {
		String name = name("doppelt.txt");
		DatasetOut erste = new DatasetOut(name);
		// While the first writer is open, another writer on the same path gets status 16, also
		// when appending; after dClose the path opens with 0 again.
		assertEquals(16, new DatasetOut(name).dGetStatus());
		assertEquals(16, new DatasetOut(name, true).dGetStatus());
		erste.dClose();
		DatasetOut wieder = new DatasetOut(name);
		assertEquals(0, wieder.dGetStatus());
		wieder.dClose();
		// A path under a missing folder gives 12 in both modes; after mkdir, the appending writer
		// opens with 0.
		assertEquals(12, new DatasetOut(name("fehlt/x.txt")).dGetStatus());
		assertEquals(12, new DatasetOut(name("fehlt/x.txt"), true).dGetStatus());
		new File(ordner.getRoot(), "fehlt").mkdir();
		DatasetOut spaeter = new DatasetOut(name("fehlt/x.txt"), true);
		assertEquals(0, spaeter.dGetStatus());
		spaeter.dClose();
	}

	@Test
	public void zeilenLesen() throws IOException {
		String name = name("zeilen.txt");
		DatasetOut aus = new DatasetOut(name);
		aus.dPrintln("a");
		aus.dPrintln();
		aus.dPrintln("b");
		aus.dClose();
		DatasetIn ein = new DatasetIn(name);
		status(0, ein, "a", ein.dReadLine());
		status(0, ein, "", ein.dReadLine());
		status(0, ein, "b", ein.dReadLine());
		status(4, ein, "", ein.dReadLine());
		ein.dClose();
		ein = new DatasetIn(schreiben("crlf.txt", "x\r\n\r\ny\r\n"));
		status(0, ein, "x", ein.dReadLine());
		status(0, ein, "", ein.dReadLine());
		status(0, ein, "y", ein.dReadLine());
		status(4, ein, "", ein.dReadLine());
		// dReadInt stops after 12, so the rest of that line reads as an empty line, and the lone
		// CR after the LF counts as one more empty line before x.
		ein = new DatasetIn(schreiben("zurueck.txt", "12\n\rx\n"));
		status(0, ein, 12, ein.dReadInt());
		status(0, ein, "", ein.dReadLine());
		status(0, ein, "", ein.dReadLine());
		status(0, ein, "x", ein.dReadLine());
		status(4, ein, "", ein.dReadLine());
		// A missing file already gives 16 at construction, and dClose returns that same status.
		ein = new DatasetIn(name("fehlt.txt"));
		assertEquals(16, ein.dGetStatus());
		assertEquals(16, ein.dClose());
	}

	@Test
	public void zahlenLesen() throws IOException {
		DatasetIn ein = new DatasetIn(schreiben("zahlen.txt", "12 9000000000\r\n-300  7\n1.5 2.25 abc"));
		status(0, ein, 12, ein.dReadInt());
		status(0, ein, 9000000000L, ein.dReadLong());
		status(0, ein, (short) -300, ein.dReadShort());
		status(0, ein, (byte) 7, ein.dReadByte());
		status(0, ein, 1.5f, ein.dReadFloat());
		status(0, ein, 2.25, ein.dReadDouble());
		// abc fails with value 0 and status 12; the next dReadInt reports 4, so the failed word
		// was consumed.
		status(12, ein, 0, ein.dReadInt());
		status(4, ein, 0, ein.dReadInt());
	}

	@Test
	public void woerterLesen() throws IOException {
		DatasetIn ein = new DatasetIn(schreiben("woerter.txt", "abc\n1;2 3\nx wort"));
		status(12, ein, 0, ein.dReadInt());
		// With ';' as the delimiter the line end also ends a word, so 2 3 keeps its inner space.
		status(0, ein, "1", ein.dReadString(';'));
		status(0, ein, "2 3", ein.dReadString(';'));
		status(12, ein, 0, ein.dReadInt());
		// The last word comes back with status 0; only the read after it reports 4.
		status(0, ein, "wort", ein.dReadString());
		status(4, ein, "", ein.dReadString());
	}

	@Test
	public void zeichenLesen() throws IOException {
		DatasetIn ein = new DatasetIn(schreiben("zeichen.txt", "\u20acbcdef\nxy"));
		status(0, ein, 0x20ac, ein.dRead());
		ein.dUnread(0x20ac);
		status(0, ein, 0x20ac, ein.dRead());
		status(0, ein, 'b', ein.dReadChar());
		ein.dSkipChar(1);
		char[] puffer = new char[4];
		status(0, ein, 2, ein.dReadChar(puffer, 1, 2));
		assertEquals("de", new String(puffer, 1, 2));
		// dNewLine skips the rest of the line, including the unread f, so the next char is x.
		assertEquals(0, ein.dNewLine());
		status(0, ein, 'x', ein.dReadChar());
		// Skipping 5 chars with only y left sets status 4; afterwards dRead returns -1 and
		// dReadChar a space.
		ein.dSkipChar(5);
		assertEquals(4, ein.dGetStatus());
		status(4, ein, -1, ein.dRead());
		status(4, ein, ' ', ein.dReadChar());
		assertEquals(0, ein.dClose());
	}
}
