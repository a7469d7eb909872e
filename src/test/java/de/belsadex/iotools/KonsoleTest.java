/*
 * Tests ScreenOut, KeyboardIn and HoldScreen by redirecting System.out to a byte buffer and
 * System.in to prepared text. Each swap is followed by a new ScreenOut or KeyboardIn, which the
 * tests rely on to use the new stream and os.name. The original streams and os.name are kept in
 * fields and restored after each test.
 */
package de.belsadex.iotools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.Charset;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Bildschirmausgabe, Tastatureingabe und HoldScreen über umgelenkte System.out und System.in.
 */
public class KonsoleTest {

	private final InputStream altesIn = System.in;
	private final PrintStream altesOut = System.out;
	private final String altesOs = System.getProperty("os.name");
	private final ByteArrayOutputStream puffer = new ByteArrayOutputStream();

	@Before
	public void umlenken() {
		// Autoflush is on, so printed text reaches the buffer before a test reads it.
		System.setOut(new PrintStream(puffer, true));
		new ScreenOut();
	}

	@After
	public void zuruecksetzen() {
		System.setIn(altesIn);
		System.setOut(altesOut);
		System.setProperty("os.name", altesOs);
		new ScreenOut();
		new KeyboardIn();
	}

	private static void eingabe(String text) {
		System.setIn(new ByteArrayInputStream(text.getBytes(Charset.defaultCharset())));
		new KeyboardIn();
	}

	private String ausgabe() {
		return new String(puffer.toByteArray(), Charset.defaultCharset());
	}

	private static void text(String erwartet, int status, String gelesen) {
		assertEquals(erwartet, gelesen);
		assertEquals(status, KeyboardIn.kGetStatus());
	}

	private static void zahl(double erwartet, int status, double gelesen) {
		assertEquals(erwartet, gelesen, 0.0);
		assertEquals(status, KeyboardIn.kGetStatus());
	}

	@Test
	public void versionsInfo() {
		IoToolsTopClass.druckeVersionsInfo();
		assertTrue(ausgabe().contains("Rel 3.1.1"));
	}

	@Test
	public void programmKopf() {
		ScreenOut.kStartScreenOut("Test", "Autor", "2026");
		// Builds a line of 80 dashes by replacing the NUL chars of a new char array.
		String linie = new String(new char[80]).replace('\0', '-');
		// Screen output ends lines with CR LF, independent of the platform separator.
		assertEquals("\r\n" + linie + "\r\n    Test\r\n    Copyright 2026 by Autor\r\n\r\n" + linie + "\r\n", ausgabe());
	}

	@Test
	public void werteAusgeben() {
		ScreenOut.kPrint("abc");
		ScreenOut.kPrintln("xabcx", 1, 3);
		ScreenOut.kPrint(new char[] {'d', 'e'});
		ScreenOut.kPrintln(new char[] {'x', 'f', 'x'}, 1, 1);
		ScreenOut.kPrint('g');
		ScreenOut.kPrintln(true);
		ScreenOut.kPrint(-42);
		ScreenOut.kPrint(' ');
		ScreenOut.kPrintln(5000000000L);
		ScreenOut.kPrint((byte) -1);
		ScreenOut.kPrint(' ');
		ScreenOut.kPrint(1.5f);
		ScreenOut.kPrint(' ');
		ScreenOut.kPrintln(2.25);
		assertEquals("abcabc\r\ndef\r\ngtrue\r\n-42 5000000000\r\n-1 1.5 2.25\r\n", ausgabe());
	}

	@Test
	public void ausgabeInDosBoxCodePage() {
		// With a Windows os.name, a fresh ScreenOut converts the text: the expected output keeps
		// a, shows ä as U+201E and U+0085 as a question mark.
		System.setProperty("os.name", "Windows 10");
		new ScreenOut();
		ScreenOut.kPrint("a\u00e4\u0085");
		assertTrue(ausgabe().endsWith("a\u201e?"));
	}

	@Test
	public void zeilenLesen() {
		eingabe("eins\r\n\r\nzwei\n\ndrei");
		text("eins", 0, KeyboardIn.kReadLine());
		text("", 0, KeyboardIn.kReadLine());
		text("zwei", 0, KeyboardIn.kReadLine());
		text("", 0, KeyboardIn.kReadLine());
		// The last line without a line end is still returned, but with status 4; a further read
		// gives an empty string, also with 4.
		text("drei", 4, KeyboardIn.kReadLine());
		text("", 4, KeyboardIn.kReadLine());
	}

	@Test
	public void zahlenLesen() {
		// x5 fails as an int with 12, and 128 fails as a byte with 12 because it exceeds the byte
		// range. The last read finds no input and gives 4.
		eingabe("7\r\n-5\n300\n5000000000\n1.5\n2.25\nx5\n128\n");
		zahl(7, 0, KeyboardIn.kReadInt());
		zahl(-5, 0, KeyboardIn.kReadByte());
		zahl(300, 0, KeyboardIn.kReadShort());
		zahl(5000000000L, 0, KeyboardIn.kReadLong());
		zahl(1.5, 0, KeyboardIn.kReadFloat());
		zahl(2.25, 0, KeyboardIn.kReadDouble());
		zahl(0, 12, KeyboardIn.kReadInt());
		zahl(0, 12, KeyboardIn.kReadByte());
		zahl(0, 4, KeyboardIn.kReadInt());
	}

	@Test
	public void woerterLesen() {
		// Leading blanks are skipped and words end at spaces or line ends; ef at the end of input
		// comes with status 4.
		eingabe("  ab cd\r\nef");
		text("ab", 0, KeyboardIn.kReadString());
		text("cd", 0, KeyboardIn.kReadString());
		text("ef", 4, KeyboardIn.kReadString());
		text("", 4, KeyboardIn.kReadString());
		eingabe("g;h i;k");
		text("g", 0, KeyboardIn.kReadString(';'));
		text("h i", 0, KeyboardIn.kReadString(';'));
		text("k", 4, KeyboardIn.kReadString(';'));
		text("", 4, KeyboardIn.kReadString(';'));
	}

	@Test
	public void zeichenLesen() {
		eingabe("abcd");
		assertEquals('a', KeyboardIn.kRead());
		assertEquals(2, KeyboardIn.kSkip(2));
		assertEquals('d', KeyboardIn.kReadChar());
		assertEquals(0, KeyboardIn.kGetStatus());
		// At the end of input kReadChar returns -1 cast to char and sets status 4.
		assertEquals((char) -1, KeyboardIn.kReadChar());
		assertEquals(4, KeyboardIn.kGetStatus());
		assertEquals(-1, KeyboardIn.kRead());
	}

	@Test
	public void eingabeAusDosBoxCodePage() {
		System.setProperty("os.name", "Windows 10");
		// Reading maps the other way: U+201E under a Windows os.name becomes ä.
		eingabe("\u201e\n");
		text("\u00e4", 0, KeyboardIn.kReadLine());
	}

	@Test
	public void aufReturnWarten() {
		eingabe("\n");
		HoldScreen.stop();
		// With a line end available only the RETURN prompt is shown; with empty input the output
		// also holds the F6 note.
		assertTrue(ausgabe().contains("Programm beenden mit RETURN !"));
		assertFalse(ausgabe().contains("F6"));
		assertFalse(ausgabe().contains("Fehler"));
		eingabe("");
		HoldScreen.stop();
		assertTrue(ausgabe().contains("nach Eingabe von F6 wirkungslos"));
	}
}
