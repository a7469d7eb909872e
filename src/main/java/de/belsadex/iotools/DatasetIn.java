package de.belsadex.iotools;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PushbackReader;

/**

A class for input from a file
 
*/
public class DatasetIn extends CheckCharTools
{
	private FileReader InDatei;			// Eingabedatei
	private BufferedReader InBuffer;
	private CodePage1252Reader cpReader;
	/**
	 * PushbackReader with the default one-character buffer: only one character can be unread
	 * before the next read, otherwise unread throws and dUnread reports 8.
	 */
	private PushbackReader InPushback;
	
	private StringBuffer input;
	private String DatasetName;	
	
	/**
	 * Status codes: 0 success, 4 end of input or nothing read, 8 I/O error, 12 bad number format
	 * or failed line-break handling, 16 file not found.
	 */
	private int dStatus = 0;		// Status der letzten Operation auf der Datei

	
//*** Constructor (allows the user to name which file to use )
	
	/**
	 * This constructor allows the user to name which file to use for the input
	 * 
	 * @param dsname Name of file to use.
	 */
	public DatasetIn(String dsname)
	{
		DatasetName = dsname;
		input = new StringBuffer ("");
		
		try
		{
			// Reader chain: file, buffer, code page 1252 reader, pushback. On
			// FileNotFoundException these fields stay null and dStatus is 16.
			InDatei = new FileReader(dsname);
			InBuffer = new BufferedReader(InDatei);
			cpReader = new CodePage1252Reader(InBuffer);
			InPushback = new PushbackReader (cpReader);
		}

		catch (FileNotFoundException e)
		{
			ScreenOut.kPrintln();
			ScreenOut.kPrintln("Die Datei mit Namen " + dsname + " konnte nicht gefunden werden !");
			e.printStackTrace();
			dStatus = 16;
		}
	}

//*** Function returns status of the last operation on file
	
	/**
	 *  This function returns status of the last action
	 *  
	 *  @return Status of the last action
	 */
	public int dGetStatus()
	{
		return (dStatus);
	}

	
//*** Function to push a character back into input
	
	/**
	 *  Function to push a character back into input
	 *  
	 *  @param x character to push back
	 */
	
	public void dUnread(int x)
	{
		dStatus = 0;
		// The character is stored as it was read; the text from FileReader is already Unicode.
		try 
		{
			InPushback.unread(x);
		} 
		catch (IOException e) 
		{
			ScreenOut.kPrintln();
			ScreenOut.kPrintln("Fehler beim Zur\u00fcckschreiben eines Zeichens in den Eingabepuffer !");
			e.printStackTrace();
			dStatus = 8;
		}
		
	}
	
//*** Funktion zum Einlesen einer Zeile mit Leerzeichen		
	
	/**
	 * This function returns one line of input
	 * 
	 * @return Eingelesene Zeile 
	 */
	public String dReadLine()
	{
		dStatus = 0;
		String s = "";
		
		// read first character to check type
		int zeichen = -1;
		try 
		{
			// Reads through InPushback, so a character pushed back by an earlier read starts this
			// line.
			zeichen = InPushback.read();
		} 
		catch (IOException e) 
		{
			ScreenOut.kPrintln();
			ScreenOut.kPrintln("Fehler beim Einlesen einer Zeile aus der Datei " + DatasetName);
			e.printStackTrace();
			// A space sends the switch to the default branch; the result is still cleared below
			// because dStatus is 8.
			zeichen = ' ';
			dStatus = 8;
		}
		
		// check character for end of line etc. and re-calculate zeichen into s
		switch (zeichen)
		{
			case -1:	// eof
				dStatus = 4;
				break;
			
			case 10:	// a lone line feed ends an empty line
				break;
				
			// CR starts an empty line. An LF right after it is consumed so CRLF counts as one
			// break; any other character, but not the end of file, is pushed back.
			case 13: 	// New line character : zap line feed as well
				
				try
				{
					zeichen = cpReader.dRead();
					if ((zeichen != 10) && (zeichen != -1))
					{
						dUnread (zeichen); // put character back to flow
					}
				}
				catch (IOException e)
				{
					ScreenOut.kPrintln();
					ScreenOut.kPrintln("Fehler beim Verarbeiten eines Zeilenwechsels in der Datei " + DatasetName);
					e.printStackTrace();
					dStatus = 12;
				}
			
				s = "";
				break;
				
			default:
				char c = (char) zeichen;
				s = String.valueOf(c);	// das gelesene Zeichen fängt den String an
				
				// now read rest of line
				try
				{
					s += cpReader.dReadLine();
				}
				catch (IOException e)
				{
					ScreenOut.kPrintln();
					ScreenOut.kPrintln("Fehler beim Einlesen einer Zeile aus der Datei " + DatasetName);
					e.printStackTrace();
					dStatus = 8;
				}
				break;
 		}
		
		// End of function	
		if (dStatus != 0)
			s = "";
		return (s);
	}
	
	
//*** Funktion zum Einlesen einer Zahl (long). Als Trennzeichen gelten Leerzeichen und alle Sonderzeichen 
//*** (eigentlich alles nach Leerzeichen und vor 0-9). Die Zahl darf keine Vorzeichen enthalten. 	
	
	/**
	 * Function to read a number (long). Spaces and control characters are separators.
	 * 
	 * @return Number read
	 */
	public long dReadLong()
	{
		dStatus = 0;
		
		long zahl = 0;
		
		//read next number
		String s = readNoSpaceString();
		
		// it is possible not to have found something
		// so look first if string has length
		if (s.length() != 0)
		{
			// An empty token means end of input: 0 with status 4. Long.parseLong also fails on
			// values outside the long range, e.g. "9223372036854775808", giving 0 with status 12.
			try
			{
				zahl = Long.parseLong(s);
				dStatus = 0;
			}
			catch (NumberFormatException e)
			{
				ScreenOut.kPrintln("Fehlerhaftes Format - keine long Zahl!");
				ScreenOut.kPrintln("R\u00fcckgabewert wird auf 0 gesetzt!");
				e.printStackTrace();
				zahl = 0;
				dStatus = 12;
			}
		}
		else
		{
			zahl = 0;
			dStatus = 4;
		}
		return (zahl);
	}
	
//*** Funktion zum Einlesen einer Zahl (int). Als Trennzeichen gelten Leerzeichen und alle Sonderzeichen 
//*** (eigentlich alles nach Leerzeichen und vor 0-9). Die Zahl darf keine Vorzeichen enthalten. 	
	
	/**
	 * Function to read a number (int). Spaces and control characters are delimiters.
	 * 
	 * @return Number read
	 */
	public int dReadInt()
	{
		dStatus = 0;
		
		int zahl = 0;
				
		// read next number
		String s = readNoSpaceString();
		
		// check if string has length
		if (s.length() != 0)
		{
			// Integer.parseInt fails outside the int range, e.g. "2147483648" gives 0 with status
			// 12.
			try
			{
				zahl = Integer.parseInt(s);
				dStatus = 0;
			}
			catch (NumberFormatException e)
			{
				ScreenOut.kPrintln("Fehlerhaftes Format - keine int Zahl!");
				ScreenOut.kPrintln("R\u00fcckgabewert wird auf 0 gesetzt!");
				e.printStackTrace();
				zahl = 0;
				dStatus = 12;
			}
		}
		else
		{
			zahl = 0;
			dStatus = 4;
		}
		return (zahl);
	}
	
//*** Funktion zum Einlesen einer Zahl (float). Als Trennzeichen gelten Leerzeichen und alle Sonderzeichen 
//*** (eigentlich alles nach Leerzeichen und vor 0-9). Die Zahl darf keine Vorzeichen enthalten. 	
	
	/**
	 * Function reads a number in the format float. Spaces and control characters are delimiters.
	 * 
	 * @return Number read
	 */
	public float dReadFloat()
	{
		dStatus = 0;
		
		float zahl = 0.0f;
				
		// read next number
		String s = readNoSpaceString();
		
		// check string for length
		if (s.length() != 0)
		{
			try
			{
				// Float.valueOf also accepts forms like "1e3", "NaN" or "1.5f"; the Float is
				// unboxed into zahl.
				zahl = Float.valueOf(s);
				dStatus = 0;
			}
			catch (NumberFormatException e)
			{
				ScreenOut.kPrintln("Fehlerhaftes Format - keine Gleitpunkt-Zahl!");
				ScreenOut.kPrintln("R\u00fcckgabewert wird auf 0.0 gesetzt!");
				e.printStackTrace();
				zahl = 0.0f;
				dStatus = 12;
			}
		}
		else
		{
			zahl = 0.0f;
			dStatus = 4;
		}
		return (zahl);
	}
	
//*** Funktion zum Einlesen einer Zahl (double). Als Trennzeichen gelten Leerzeichen und alle Sonderzeichen 
//*** (eigentlich alles nach Leerzeichen und vor 0-9). Die Zahl darf keine Vorzeichen enthalten. 	
	
	/**
	 * Function reads a number in the format double. Spaces and control characters are delimiters.
	 * 
	 * @return Number read
	 */
	public double dReadDouble()
	{
		dStatus = 0;
		
		double zahl = 0.0;
				
		// read next number
		String s = readNoSpaceString();
		
		// check string for length
		if (s.length() != 0)
		{
			try
			{
				zahl = Double.valueOf(s);
				dStatus = 0;
			}
			catch (NumberFormatException e)
			{
				ScreenOut.kPrintln("Fehlerhaftes Format - keine Gleitpunkt-Zahl!");
				ScreenOut.kPrintln("R\u00fcckgabewert wird auf 0.0 gesetzt!");
				e.printStackTrace();
				zahl = 0.0;
				dStatus = 12;
			}
		}
		else
		{
			zahl = 0.0;
			dStatus = 4;
		}
		return (zahl);
	}
	
//*** Function reads a separate string. Delimiters are all control characters
	
	/**
	 * Function reads a separate string. Delimiters are all control characters.
	 * 
	 * @return String read
	 */
	public String dReadString()
	{
		dStatus = 0;
		String s = readNoSpaceStringAndConvert();
		// An empty result becomes status 4 only if dStatus is still 0 after the read.
		if ((s.length() == 0) && (dStatus == 0))
		{
			dStatus = 4;
		}
		return (s);
	}
	
	
//*** Function reads a separate string. Delimiters are all control characters as well as the character given by the user
	
	/**
	 * Function reads a separate string. Delimiters are all control characters as well as the character given by the user.
	 * 
	 * @param trennzeichen A character which is used as additional delimiter. Cannot be newline character or tab-key or space,
	 * as they are used anyway.
	 *     
	 * @return String read
	 */
	public String dReadString(char trennzeichen)
	{
		dStatus = 0;
		String s = readNoCharStringAndConvert(trennzeichen);
		if ((s.length() == 0) && (dStatus == 0))
		{
			dStatus = 4;
		}
		return (s);
	}
	
//*** Function reads a single character
	
	/**
	 * Function reads a single character
	 * 
	 * @return char read
	 */
	public char dReadChar()
	{
		dStatus = 0;
		char ein = ' ';
		
		try
		{
			// When ready() is false this is treated as end of input: a space with status 4.
			if (InPushback.ready())
			{
				int i = InPushback.read();
				i = cpReader.characterChangeAtRead(i);
				ein = (char) i;
			}
			else
			{
				ein = ' ';
				dStatus = 4;
			}
		}
		catch (IOException e) 
		{
			ScreenOut.kPrintln("Fehler beim Einlesen eines Zeichens !");
			e.printStackTrace();
			dStatus = 8;
			ein = ' ';
		}
		return (ein);
	}
	
//*** Function reads a separate character resp. len characters

	/**
	 * Function reads a separate character resp. len characters
	 * 
	 * @param cbuf Character array to read into
	 * @param off Offset in cbuf to write at
	 * @param len Maximum number of characters to read
	 * 
	 * @return Number of characters read, -1 for end of file or 0 if no input was ready
	 */
	public int dReadChar(char[] cbuf, int off, int len)
	{
		dStatus = 0;
		int gelesen = 0;
		
		try
		{
			if (InPushback.ready())
			{
				// An off or len outside cbuf throws IndexOutOfBoundsException from read, which is
				// not caught here.
				gelesen = InPushback.read(cbuf, off, len);
				dStatus = 0;
			}
			else
			{
				dStatus = 4;
			}
		}
		catch (IOException e) 
		{
			ScreenOut.kPrintln("Fehler beim Einlesen in einen character Array !");
			e.printStackTrace();
			dStatus = 8;
		}
		
		// convert the code page of the buffer range
		for (int i = off; i < off + len; i++)
		{
			// The whole range off to off+len is converted, including positions this read did not
			// fill and also when nothing was ready; gelesen can be smaller than len.
			int x = cbuf[i];
			x = cpReader.characterChangeAtRead(x);
			cbuf[i] = (char) x;
		}
		return (gelesen);
	}
	
//*** Function reads a single character

	/**
	 * Function reads a single character
	 * 
	 * @return character read or -1 if no input is available
	 */
	public int dRead()
	{
		dStatus = 0;
		int ein;
		
		try
		{
			// When ready() is false, -1 is returned with status 4, as at end of file.
			if (InPushback.ready())
			{
				ein = InPushback.read();
				ein = cpReader.characterChangeAtRead(ein);
			}
			else
			{
				ein = -1;
				dStatus = 4;
			}
		}
		catch (IOException e) 
		{
			ScreenOut.kPrintln("Fehler beim Einlesen eines Zeichens !");
			e.printStackTrace();
			dStatus = 8;
			ein = -1;
		}
		return (ein);
	}
	
//*** Function to skip a number of characters in input 
	
	/**
	 * Function to skip a number of characters in input 
	 * 
	 * @param zahl Number of characters in input to skip
	 */
	public void dSkipChar(int zahl)
	{
		dStatus = 0;
		try
		{
			// Stops at the first position where no input is ready, with status 4; zero or negative
			// zahl skips nothing. Skipped characters are not converted.
			for (int i = 0; (i < zahl) & (dStatus == 0); i++)
			{
				if (InPushback.ready())
					InPushback.read();
				else
					dStatus = 4;
			}
		}
		catch (IOException e) 
		{
			ScreenOut.kPrintln("Fehler beim \u00dcberlesen von Zeichen !");
			e.printStackTrace();
			dStatus = 8;
		}
	}
	
//*** Function reads a byte value. Delimiters are space and all control characters

	/**
	 * Function reads a byte. Delimiters are space and all other control characters.
	 * 
	 * @return Value read
	 */
	public byte dReadByte()
	{
		dStatus = 0;
		
		byte zahl = 0;
				
		// read next number
		String s = readNoSpaceString();
		
		// check string for length
		if (s.length() != 0)
		{
			// Byte.parseByte accepts only -128 to 127; "200" gives 0 with status 12.
			try
			{
				zahl = Byte.parseByte(s);
				dStatus = 0;
			}
			catch (NumberFormatException e)
			{
				ScreenOut.kPrintln("Fehlerhaftes Format - keine byte Zahl!");
				ScreenOut.kPrintln("R\u00fcckgabewert wird auf 0 gesetzt!");
				e.printStackTrace();
				zahl = 0;
				dStatus = 12;
			}
		}
		else
		{
			zahl = 0;
			dStatus = 4;
		}
		return (zahl);
	}
	
//*** Function reads a short value. Delimiters are space and all control characters

	/**
	 * Function reads a short. Delimiters are space and all other control characters.
	 * 
	 * @return Value read
	 */
	public short dReadShort()
	{
		dStatus = 0;
		
		short zahl = 0;
				
		// read next number
		String s = readNoSpaceString();
		
		// check string for length
		if (s.length() != 0)
		{
			// Short.parseShort accepts only -32768 to 32767; "40000" gives 0 with status 12.
			try
			{
				zahl = Short.parseShort(s);
				dStatus = 0;
			}
			catch (NumberFormatException e)
			{
				ScreenOut.kPrintln("Fehlerhaftes Format - keine short Zahl!");
				ScreenOut.kPrintln("R\u00fcckgabewert wird auf 0 gesetzt!");
				e.printStackTrace();
				zahl = 0;
				dStatus = 12;
			}
		}
		else
		{
			zahl = 0;
			dStatus = 4;
		}
		return (zahl);
	}
	
//*** Function to skip to beginning of next line comprehensive (LF / CR)
	
	/**
	 * Function to skip to beginning of next line comprehensive (LF / CR)
	 * 
	 * @return Status of last operation
	 */
	public int dNewLine()
	{
		dStatus = 0;
						
		char b = '\n';	// einelnes Byte
		
		try
		{
			do
			{
				// Raw characters are read until LF or CR. End of file sets status 4 and b to LF so
				// the loop ends.
				int b_i = InPushback.read();
				if (b_i==-1)
				{
					ScreenOut.kPrintln();
					ScreenOut.kPrintln("Fehler - dNewLine hat statt eines Zeilenwechsels das Dateiende gefunden!");
					dStatus = 4;
					b = '\n';
				}
				else
				{
					b = (char) b_i;
				}
			}
			while ((b != '\n') && (b != '\r'));
		}	
		catch (IOException e)
		{
			ScreenOut.kPrintln();
			ScreenOut.kPrintln("Fehler beim Suchen des Zeilenwechsel in der Eingabedatei !");
			e.printStackTrace();
			dStatus = 8;
		}
		
		// only an LF directly following a CR belongs to the same line break
		if ((dStatus == 0) && (b == '\r'))
		{
			try
			{
				int b_i = InPushback.read();	// read next byte to see, if its an LF
				if ((b_i != '\n') && (b_i != -1))
				{
					// The read just done leaves room in the one-character pushback buffer for this
					// unread.
					InPushback.unread(b_i);	// re-insert current byte, if its not LF or eof
				}
			}
			catch (IOException e) 
			{
				ScreenOut.kPrintln();
				ScreenOut.kPrintln("Fehler beim Verarbeiten des Zeilenwechsel in der Eingabedatei !");
				e.printStackTrace();
				dStatus = 4;
			}
		}
		return (dStatus);
	}
	
//*** Funktion zum Schließen der Datei

	/**
	 * Function to close the file after all reading is done
	 * 
	 * @return Status of last operation
	 */
	public int dClose()
	{
		dStatus = 0;
		try
		{
			// Only the FileReader is closed; the readers wrapped around it are not closed
			// separately. A file that was not found has nothing to close and keeps status 16.
			if (InDatei == null)
				dStatus = 16;
			else
				InDatei.close();
		}
		catch (IOException e)
		{
			ScreenOut.kPrintln();
			ScreenOut.kPrintln("Fehler beim Schlie\u00dfen der Datei " + DatasetName + " !");
			e.printStackTrace();
			dStatus = 4;
		}
		return (dStatus);
	}

//*** Funktion zum Einlesen eines Strings (bis Whitespace oder eof).
	
	private String readNoSpaceString()
	{
		boolean eof = false;	// bei "true" sofort while verlassen (eof)
		char ein = (char) -1;	// noch kein Zeichen gelesen: wird nicht zurueckgeschrieben
		String s = "";
		
		// Reads one token. Leading delimiters (checkNoSpace false) are skipped because the loop
		// goes on while input is empty; the token ends at the first delimiter after it. Characters
		// are taken without code page conversion.
		input.setLength(0);
		
		do
		{
			try
			{
				if (InPushback.ready())
				{
					ein = (char) InPushback.read();
				
					if (checkNoSpace(ein))
					{
						input.append(ein);
					}
				}
				else
				{
					eof = true;	// breche bei eof sofort ab
				}
			}
			catch (IOException e) 
			{
				ScreenOut.kPrintln("Fehler beim Einlesen einer Zahl !");
				e.printStackTrace();
				dStatus = 8;
			}
				
			// wiederhole, solange kein Leerzeichen vorliegt oder noch nichts gelesen wurde
		}	
		while ((checkNoSpace(ein) || (input.length() == 0)) && !eof);
		
		// ein newline-zeichen oder Leerzeichen wird zurueckgeschrieben
		if ((ein == -1) || (ein == '\n') || (ein == '\r') || (ein == ' '))
		{
			// A space, LF or CR that ended the token is pushed back so dNewLine or the next read
			// still sees it; other delimiters are consumed. dUnread sets dStatus to 0.
			dUnread(ein);
		}
		
		s = input.toString();
		
		return (s);
	}
	
	private String readNoSpaceStringAndConvert()
	{
		boolean eof = false;	// bei "true" sofort while verlassen (eof)
		char ein = (char) -1;	// noch kein Zeichen gelesen: wird nicht zurueckgeschrieben
		String s = "";
		
		// Same as readNoSpaceString, but each character is converted before the delimiter test, so
		// checkNoSpace sees the converted character.
		input.setLength(0);
		
		do
		{
			try
			{
				if (InPushback.ready())
				{
					int zeichen = InPushback.read();
					// convert CodePage
					ein = (char) cpReader.characterChangeAtRead(zeichen);
					if (checkNoSpace(ein))
						input.append(ein);
				}
				else
					 eof = true;	// breche bei eof sofort ab
			}
			catch (IOException e) 
			{
				ScreenOut.kPrintln("Fehler beim Einlesen einer Zahl !");
				e.printStackTrace();
				dStatus = 8;
			}
				
			// wiederhole, solange kein Leerzeichen vorliegt oder noch nichts gelesen wurde
		}	
		while ((checkNoSpace(ein) || (input.length() == 0)) && !eof);

		// ein newline-zeichen oder Leerzeichen wird zurueckgeschrieben
		if ((ein == -1) || (ein == '\n') || (ein == '\r') || (ein == ' '))
		{
			dUnread(ein);
		}
		
		s = input.toString();
		
		return (s);
	}

	
//*** Funktion zum Einlesen eines Strings (bis Whitespace, einem bestimmten Trennzeichen oder eof). 
	
	private String readNoCharStringAndConvert(char noChar)
	{
		boolean eof = false;	// bei "true" sofort while verlassen (eof)
		char ein = (char) -1;	// noch kein Zeichen gelesen: wird nicht zurueckgeschrieben
		String s = "";
		
		// Like readNoSpaceStringAndConvert, with checkNoChar(ein, noChar) deciding where the token
		// ends.
		input.setLength(0);
		
		do
		{
			try
			{
				if (InPushback.ready())
				{
					int zeichen = InPushback.read();
					// convert CodePage
					ein = (char) cpReader.characterChangeAtRead(zeichen);
					if (checkNoChar(ein, noChar))
						input.append(ein);
				}
				else
					 eof = true;	// breche bei eof sofort ab
			}
			catch (IOException e) 
			{
				ScreenOut.kPrintln("Fehler beim Einlesen einer Zahl !");
				e.printStackTrace();
				dStatus = 8;
			}
				
			// wiederhole, solange kein Trennzeichen vorliegt oder noch nichts gelesen wurde
		}	
		while ((checkNoChar(ein, noChar) || (input.length() == 0)) && !eof);

		// ein newline-zeichen oder Leerzeichen wird zurueckgeschrieben
		if ((ein == -1) || (ein == '\n') || (ein == '\r') || (ein == ' '))
		{
			// Only space, LF and CR are pushed back for the next read; the user delimiter noChar
			// is consumed here.
			dUnread(ein);
		}
		
		s = input.toString();			
		
		return (s);
	}


} // end of datasetin
