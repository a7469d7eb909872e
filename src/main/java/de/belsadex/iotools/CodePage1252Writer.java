package de.belsadex.iotools;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

/**
 * A PrintWriter whose d-methods turn PrintWriter's silent error flag into an IOException after
 * every write.
 */
class CodePage1252Writer extends PrintWriter {
	// Dient zur Ausgabe von Quellcode in einer Datei,
	// bei dem verschiedene Sonderzeichen vorhanden
	// sind und diese nicht gefiltert werden sollen
	// bzw. sollen und deshalb geschrieben werden müssen.
	// Schreibmechanismus und Schreibmanagement beruhen
	// auf dem Standard-Writer; nur einige Anpassungen
	// dienen der Konvertierung: siehe dort.

	// Hinzu kommen Methoden der vereinfachten Adressierung 
	// gewisser Standardaufrufe: einzelne Zeichen, Zeichen-
	// ketten und Zeilenwechsel schreiben.

//==========================================================================================

	boolean Windows = false;	// Gibt an, ob ein Windows-System erkannt wurde
	CodePage1252Adapter cp1252Adapter = new CodePage1252Adapter();
		// DOSBox verwendet CP850, wohingegen die übrigen Programme CP1252
		// verwenden; Dieses Verhalten wird zusammengefasst mit diesem Adapter
		// und über diesen geregelt

//------------------------------------------------------------------------------------------

	protected CodePage1252Writer(Writer out) {
		super(out);
		Windows = cp1252Adapter.windowsDiscover();
	}	// CodePage1252Writer ()

//------------------------------------------------------------------------------------------

	protected void dPrint(char[] cbuf, int off, int len) throws IOException {
		// The whole array becomes a string first, and off and len then pick the range from it.
		// Example: "abc" with off 1 and len 2 writes "bc".
		String s = String.copyValueOf(cbuf);
		dPrint(s, off, len);
	}	// dPrint(char[], int, int)

//------------------------------------------------------------------------------------------

	protected void dPrint(char[] cbuf) throws IOException {
		String s = String.copyValueOf(cbuf);
		dPrint(s);
	}	// dPrint(char[])

//------------------------------------------------------------------------------------------

	protected void dPrint(char c) throws IOException {
		// A single char goes through the array path as off 0 and len 1.
		char[] cbuf = new char[1];
		cbuf[0] = c;
		dPrint(cbuf, 0, 1);
	}	// dPrint(char)

//------------------------------------------------------------------------------------------
	
	protected void dPrintln() throws IOException {
		// Schreibt einen Zeilenvorschub
		
		super.println();
		
        // PrintWriter swallows IOExceptions and only sets a flag, so checking it here is what
        // makes a failure visible. checkError also flushes, so every call reaches the underlying
        // writer at once.
        if( super.checkError() ) {
		throw new IOException("Fehler beim Schreiben eines "
					+ "Zeilenwechsels in eine Datei!");
		}

	}	// dPrintln()

//------------------------------------------------------------------------------------------

	protected void dPrint(String s) throws IOException {
	
		// s must not be null, because s.length() would throw a NullPointerException before
		// anything is written.
		int laenge = s.length();

		dPrint(s, 0, laenge);

	}	// dPrint(String)
	
//------------------------------------------------------------------------------------------
	
	protected void dPrint(String s, int off, int len) throws IOException {
		
		// The whole string is copied. off and len are applied only in the final write, so they
		// must lie within s.
		int ChrLen = s.length();		// Unverstellte Länge des String
		int i = 0;								// darf nur temp. verwendet werden
			
		char[] cbufIn = s.toCharArray();
		char[] cbufOut = new char[ChrLen];
		
		if(Windows) {
			for(i = 0; i < ChrLen; i++) {
				cbufOut[i] = cbufIn[i];
			}	
		} else {
			for(i = 0; i < ChrLen; i++) {
				cbufOut[i] = cbufIn[i];
			}	// for (int i=0; i<ChrLen)
		}	// else
		
		
		String sOut = String.copyValueOf(cbufOut);
		super.write(sOut, off, len);
        // Same check as in dPrintln. It also flushes after every write.
        if( super.checkError() ) {
		throw new IOException("Fehler beim Schreiben in eine Datei!");
		}

	}	// dPrint(String, int, int)
		
//==========================================================================================
	
}	// class CodePage1252Writer
