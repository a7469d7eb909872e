package de.belsadex.iotools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * A BufferedReader whose Windows flag is fixed once, at construction. dRead and dReadLine hand on
 * what BufferedReader delivers.
 */
class CodePage1252Reader extends BufferedReader {
	// Dient zum Einlesen von Quellcode in einer Datei,
	// bei dem verschiedene Sonderzeichen vorhanden
	// sind und diese nicht gefiltert werden sollen
	// bzw. sollen und deshalb gelesen werden müssen.
	// Einlesemechanismus und Einlesemanagement beruhen
	// auf dem Standard-Reader; nur einige Anpassungen
	// dienen der Konvertierung: siehe dort.

	// Hinzu kommen Methoden der vereinfachten Adressierung 
	// gewisser Standardaufrufe, aus einem BufferedReader
	// Zeichen zu erhalten bzw. einzulesen: die Methode ein-
	// zelne Zeichen einlesen, längere Zeichenketten einlesen
	// und ganze Zeilen einlesen.

//==========================================================================================

	boolean Windows = false;	// Gibt an, ob ein Windows-System erkannt wurde
	CodePage1252Adapter cp1252Adapter = new CodePage1252Adapter();
		// DOSBox verwendet CP850, wohingegen die übrigen Programme CP1252
		// verwenden; Dieses Verhalten wird zusammengefasst mit diesem Adapter
		// und über diesen geregelt
		
//------------------------------------------------------------------------------------------

	protected CodePage1252Reader(Reader in) {
		super(in);
		// The platform check runs once per reader. The flag is not updated later.
		Windows = cp1252Adapter.windowsDiscover();
	}	// CodePage1252Reader ()

//------------------------------------------------------------------------------------------

	protected int dRead() throws IOException {
		// Liefert das nächste einzulesende Zeichen aus 
		// dem Stream.

		int i = super.read();
		
		return i;

	} // dRead()

//------------------------------------------------------------------------------------------
		
	protected int dRead(char[] cbuf, int off, int len) throws IOException {

		// Like BufferedReader.read, this gives -1 at end of stream, and the count goes to the
		// caller unchanged.
		int zeichenzahl = super.read(cbuf, off, len);
	
		if(Windows) {
				
				for (int i=off; i <(off+zeichenzahl); i++) {
			}	// for (int i=off...)

		}	// if Windows
			
		return zeichenzahl;
		
	}	// dRead()

//------------------------------------------------------------------------------------------
	
	protected String dReadLine() throws IOException {
		// Liest aus einem buffer eine Zeile, erkennt als Ende
		// einer Zeile '\n', '\r', EOI, EOF. Am Ende der Eingabe
		// wird ein leerer String geliefert; ansonsten werden am
		// String keine Modifikationen vorgenommen.
				
		String s;
		int sLaenge = 0;
		
		// readLine drops the line terminator, so the returned text never ends in '\n' or '\r'.
		s = super.readLine();
			// EndOfInput wird durch null signalisiert
		
			try { sLaenge = s.length(); } 
				catch (NullPointerException e) { sLaenge = 0; }
				
		// An empty line and end of input both give "", so callers cannot tell them apart by the
		// result alone.
		if (sLaenge == 0) s = "";
		
		else {
		
			char[] cbuf = s.toCharArray();
			
			if (Windows) {
				for(int i=0; i < sLaenge; i++) {

				}	// for (int i=0 ...)
			}	// if Windows
			
			s = String.valueOf(cbuf);
			
		}	// if bis else
		
		return s;
		
	}	// dReadLine()

//------------------------------------------------------------------------------------------
	
	protected int characterChangeAtRead(int i) {
		
		// Returns i unchanged. This reader applies no code-page mapping through this method.
		return i;
		
	}	// characterChangeAtRead
	
//==========================================================================================

}	// class CodePage1252Reader
