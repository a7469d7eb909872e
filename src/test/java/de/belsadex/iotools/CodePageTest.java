/*
 * Checks Windows detection under swapped os.name values. Also compares the 850 and 1252 adapters
 * byte by byte against the JDK charsets of the same name, both when reading and when writing back.
 */
package de.belsadex.iotools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.Charset;

import org.junit.Test;

/**
 * Windows-Erkennung und die Code-Page-Tabellen gegen die Zeichensätze des JDK.
 */
public class CodePageTest {

	/**
	 * The old os.name is restored in finally, so it comes back even when windowsDiscover throws.
	 */
	private static boolean windows(String osName) {
		String altesOs = System.getProperty("os.name");
		System.setProperty("os.name", osName);
		try {
			return new CodePageAdapter().windowsDiscover();
		} finally {
			System.setProperty("os.name", altesOs);
		}
	}

	/**
	 * The cast turns 128 to 255 into negative bytes, which the charset decodes as its upper half.
	 */
	private static char zeichen(int b, String codePage) {
		return new String(new byte[] {(byte) b}, Charset.forName(codePage)).charAt(0);
	}

	@Test
	public void windowsErkennen() {
		assertTrue(windows("Windows 10"));
		assertTrue(windows("Windows NT"));
		assertFalse(windows("Linux"));
	}

	@Test
	public void codePage850WieIbm850() {
		CodePage850Adapter adapter = new CodePage850Adapter();
		for (int b = 128; b < 256; b++) {
			int gelesen = adapter.characterChangeAtRead(b);
			assertEquals("Byte " + b, zeichen(b, "IBM850"), gelesen);
			// Writing the read char back must return the same byte, a full round trip.
			assertEquals("Byte " + b, b, adapter.characterChangeAtWrite((char) gelesen));
		}
	}

	@Test
	public void codePage1252WieWindows1252() {
		CodePage1252Adapter adapter = new CodePage1252Adapter();
		for (int b = 128; b < 160; b++) {
			char c = zeichen(b, "windows-1252");
			if (c == '\ufffd')
				continue;	// in windows-1252 nicht belegt
			assertEquals("Byte " + b, c, adapter.characterChangeAtRead(b));
			assertEquals("Byte " + b, b, adapter.characterChangeAtWrite(c));
		}
	}
}
