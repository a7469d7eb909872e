/*
 * Writes text and primitive values to standard output through one shared CodePage850Writer, which
 * wraps a BufferedWriter over System.out. The static initializer builds that writer when the class
 * loads. Each constructor call builds a fresh one and replaces the shared field for every caller.
 * Every print method hands its text to the writer and flushes at once, so nothing waits in the
 * buffer. The println variants print the value, then a line break through kPrintln(), then flush
 * again. IOExceptions are caught and their stack trace printed, so callers never see them.
 */
package de.belsadex.iotools;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class ScreenOut extends IoToolsTopClass {
	
	/**
	 * The single writer used by all static methods; only init() assigns it.
	 */
	private static CodePage850Writer cpWriter;
	
	static {
		// Runs init() once at class load, so the static methods work without any ScreenOut ever
		// being constructed.
		init();
	}
	
	public ScreenOut() {
		
		// Swaps the shared writer for a new one over System.out. Earlier output is not lost,
		// because every method flushes before returning.
		init();
		
	}
	
	private static void init() {
		OutputStreamWriter osWriter;
		BufferedWriter bWriter;
		
		osWriter = new OutputStreamWriter(System.out);
		bWriter = new BufferedWriter(osWriter);
		
		cpWriter = new CodePage850Writer(bWriter);
	}
	
	/*
	** Startet eine Textausgabe mit einer Startzeile (Überschrift) und
	** zwei Zeilen, die aus dem Urheberrecht und dem Jahr zusammengesetzt
	** sind.
	**
	** Ausgabebeispiel:
	**
	** ---------------------------------------------------------------------------
    **     Ausgabetest fuer Java-Skripten
    **     Copyright <jahr> by <autor>
	** ---------------------------------------------------------------------------
	**
	** @param kommentar Kurzbeschreibung des Programms.
	** @param autor Name des Autors.
	** @param jahr Jahreszahl (String!).
	*/
	public static void kStartScreenOut(String kommentar,String autor, String jahr) {
		
		char[] linie_char = new char[80];
		
		// Fills 80 dashes to form the rule line printed above and below the heading.
		for (int i=0;i<80;i++) {
			linie_char[i] = '-';
		}
		String linie = new String(linie_char);
		
		kPrintln();
		kPrintln(linie);
		kPrintln("    "+kommentar);
		kPrintln("    Copyright "+jahr+" by "+autor+"\r\n");
		kPrintln(linie);
	}
	
	public static void kPrintln() {
		
		try {
			cpWriter.kPrintln();
			// Flushing here pushes the line break through the BufferedWriter to the console at
			// once.
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	// -------------------------------------------
	public static void kPrintln(boolean aus) {
	/*
	** Gibt einen boolischen Wert aus.
	**
	** @param aus Ausgabe-boolean-Konstante.
	** @return kein Rückgabewert.
	*/
		
		kPrint(aus);
		kPrintln();

		
		try {
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void kPrint(String aus) {
		
		try {
			// The String goes to the writer unchanged; any character conversion happens inside
			// CodePage850Writer.
			cpWriter.kPrint(aus);
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void kPrint(String aus, int off, int len) {
		
		
		try {
			// The offset and length are passed on unchanged, so their range checks are left to
			// CodePage850Writer.
			cpWriter.kPrint(aus,off,len);
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void kPrintln(String aus, int off, int len) {
		
		
		kPrint(aus,off,len);
		kPrintln();
		
		try {
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void kPrint(char[] aus, int off, int len) {
		
		
		try {
			cpWriter.kPrint(aus,off,len);
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void kPrint(char[] cbuf) {
		
		
		try {
			cpWriter.kPrint(cbuf);
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void kPrintln (char[] aus, int off, int len) {
		
		
		kPrint(aus,off,len);
		kPrintln();
		
		try {
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void kPrintln (char[] aus) {
		
		
		kPrint(aus);
		kPrintln();
		
		try {
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void kPrintln (String aus) {
		
		kPrint(aus);
		kPrintln();
		
		try {
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void kPrint(char aus) {
		
		
		try {
			// A single char goes straight to the writer without being turned into a String first.
			cpWriter.kPrint(aus);
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	// ------------------------------------------------
	public static void kPrint(boolean b) {
	/*
	** Gibt einen boolischen Wert aus, ohne einen
	** Zeilenwechsel vorzunehmen. Siehe kPrintln(boolean aus).
	**
	** @param b Ausgabe-boolean-Konstante.
	** @return kein Rückgabewert.
	*/
		
		String s;
		
		// String.valueOf yields exactly "true" or "false", which is then written like any other
		// text.
		s = String.valueOf(b);
				
		try {
			cpWriter.kPrint(s);
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void kPrintln(char aus) {
		
		kPrint(aus);
		kPrintln();
		
		try {
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void kPrint(int aus) {
		
		String s;
		
		// Converts the int to decimal text, so 42 is printed as the characters "42" and not as a
		// char code.
		s = String.valueOf(aus);
				
		try {
			cpWriter.kPrint(s);
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void kPrint(long aus) {
		
		String s = Long.toString(aus);
				
		try {
			cpWriter.kPrint(s);
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void kPrintln(long aus) {
		
		kPrint(aus);
		kPrintln();
		
		try {
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void kPrint(float aus) {
		
		// String.valueOf uses Java float formatting, e.g. 1.5f gives "1.5" and 1e10f gives
		// "1.0E10".
		String s = String.valueOf(aus);
				
		try {
			cpWriter.kPrint(s);
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void kPrintln(float aus) {
		kPrint(aus);
		kPrintln();
		
		try {
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void kPrint(double aus) {
		
		// Same formatting rules as for float, applied to the double value.
		String s = String.valueOf(aus);
				
		try {
			cpWriter.kPrint(s);
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void kPrintln(double aus) {
		
		kPrint(aus);
		kPrintln();
		
		try {
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void kPrintln(int aus) {
		
		kPrint(aus);
		kPrintln();
		
		try {
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void kPrint(byte aus) {
		// The byte is widened to int before conversion, so (byte)-5 prints as "-5" rather than as
		// a raw character.
		String s = Integer.toString(aus);
				
		try {
			cpWriter.kPrint(s);
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void kPrintln(byte aus) {
		// Prints the number text first, then the line break, matching the order used by the other
		// println variants.
		kPrint(aus);
		kPrintln();
		
		try {
			cpWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
}
