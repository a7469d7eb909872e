package de.belsadex.iotools;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;

/**
 * A FilterReader that converts characters only when a Windows system was detected at construction.
 * Otherwise kRead returns the stream's characters as they are.
 */
class CodePage850Reader extends FilterReader {
	// Dient zum Einlesen von Quellcode in einer Datei,
	// bei dem verschiedene Sonderzeichen vorhanden
	// sind und diese nicht gefiltert werden sollen
	// bzw. sollen und deshalb gelesen werden müssen.
	// Einlesemechanismus und Einlesemanagement beruhen
	// auf dem Standard-Reader; nur einige Anpassungen
	// dienen der Konvertierung: siehe dort.

	// Hinzu kommen Methoden der vereinfachten Adressierung 
	// gewisser Standardaufrufe: einzelne Zeichen einlesen
	// und längere Zeichenketten einlesen.

//==========================================================================================

	boolean Windows = false;	// Gibt an, ob ein Windows-System erkannt wurde
	CodePage850Adapter cp850Adapter = new CodePage850Adapter();
	CodePage1252Adapter cp1252Adapter = new CodePage1252Adapter();
		// DOSBox verwendet CP850, wohingegen die übrigen Programme CP1252
		// verwenden; Dieses Verhalten wird zusammengefasst mit diesem Adapter
		// und über diesen geregelt
		
//------------------------------------------------------------------------------------------

	protected CodePage850Reader(Reader in) {
		
		super(in);
		// The Windows flag is decided once per reader and is not checked again.
		Windows = cp850Adapter.windowsDiscover();
		
	}	// CodePage850Reader ()

//------------------------------------------------------------------------------------------

	protected int kRead() throws IOException {
		// Liefert das nächste einzulesende Zeichen aus 
		// dem Stream.

		int i = super.read();
		
		// -1 is excluded first, because casting it to char would give 65535 and turn end of input
		// into an ordinary character.
		if(Windows && i != -1) {
				
			// This is a two-step conversion. For example, '€' 8364 first becomes CP1252 byte 128,
			// and 128 is then decoded as CP850 to 0xc7 'Ç'.
			i = cp1252Adapter.characterChangeAtWrite((char)i);	// Das Zeichen wird zunächst
					// nach CP1252 umgesetzt und anschließend aus CP850
					// dekodiert
					
			i = cp850Adapter.characterChangeAtRead(i);
			
		}
			
		return i;

	} // kRead()

//------------------------------------------------------------------------------------------
		
	protected int kRead(char[] cArray, int off, int len) throws IOException {

		int charNum = super.read(cArray, off, len);
	
		// read gives -1 at end of stream. Otherwise only the charNum characters actually read,
		// starting at off, are converted.
		if(Windows && charNum != -1) {
				
				for (int i=off; i <(off+charNum); i++) {
					
					cArray[i] = cp1252Adapter.characterChangeAtWrite(cArray[i]);
					// The cast back to char keeps the value, because every mapped result is at
					// most 0x25a0 and unmapped values come back as they went in.
					cArray[i] = (char)cp850Adapter.characterChangeAtRead(cArray[i]);
					
			}	// for (int i=off...)

		}	// if Windows
			
		return charNum;
		
	}	// kRead()

//==========================================================================================

}	// class CodePage850Reader
