package de.belsadex.iotools;

/**
 * Static helpers that classify one character code. The int versions take the raw read() result, so
 * end of input (-1) can be told apart from every real character.
 */
class CheckCharTools extends IoToolsTopClass {

//==========================================================================================
	
	protected CheckCharTools() {
		super();
	}	// CheckCharTools()

//==========================================================================================

	protected static boolean checkEndOfInput(int iChar) {
		// Überprüft das int-Zeichen auf End-Of-Input (EOI)
		// Wird true zurückgegeben, war das EOI (-1) erkannt worden,
		// andernfalls false.
		
		boolean chkEnd = false;
		
		// Only -1 counts as end of input. Every other value, including 0, gives false.
		switch (iChar) {
		
			case -1:		chkEnd = true;	
						break;
			default:	chkEnd = false;
						break;
							
		}	// switch (iChar)
		
		return chkEnd;
		
	}	// checkEndOfInput()

//------------------------------------------------------------------------------------------
	
	protected static boolean checkSpace(int iChar) {
		// Überprüft das int-Zeichen auf Leerzeichen/Space.
		// Wird ein Leerzeichen erkannt, wird true zurückgegeben
		
		boolean chkSpace = false;
		
		// Only the plain space 32 matches. Tab and other whitespace give false.
		if(iChar == 32) 
			chkSpace = true;
		
		return chkSpace;
	
	}	// checkSpace()

//------------------------------------------------------------------------------------------

	protected static boolean checkEnter(int iChar) {
		// Überprüft das int-Zeichen auf Enter, 10 für \n oder 13 für \r
		
		boolean chkEnter = false;

		// Both line-end codes count on their own, so a CR LF pair gives true twice, once for each
		// character.
		switch (iChar) {
		
			case 10:	
			case 13:	chkEnter = true;	
						break;
			default:	chkEnter = false;
						break;
							
		}	// switch (iChar)

		return chkEnter;

	}	// checkEnter()
	
//==========================================================================================

	protected static boolean checkNoChar(char c, char noChar) {
		// Überprüft, ob c kein noChar ist.
		// Die Enter-Keys '\n' und '\r' werden dabei
		// ebenfalls wie noChar behandelt.
		// Ist c kein noChar, wird true zurückgegeben andernfalls
		// false.

		boolean chkNoChar;
		
		// Line breaks are treated like noChar. For example, checkNoChar('a', ',') is true, while
		// checkNoChar('\n', ',') and checkNoChar(',', ',') are false.
		if ( c != noChar && c != (char) -1 && c != '\n' && c != '\r' ) {
			chkNoChar = true;
		} else {
			chkNoChar = false;
		}	// if !noChar
		
		return chkNoChar;
	
	}	// checkNoChar()

//------------------------------------------------------------------------------------------
	
	protected static boolean checkNoSpace(char c) {
		// Überprüft, ob c kein Leerzeichen ist.
		// Die Enter-Keys '\n' und '\r' werden dabei
		// ebenfalls wie ein Leerzeichen behandelt.
		// Ist c kein Leerzeichen, wird true zurückgegeben andernfalls
		// false.

		boolean chkNoSpace;
		
		// Same rule as checkNoChar with ' ' as the separator. For example, 'x' gives true, while
		// ' ', '\n' and '\r' give false.
		if ( c != ' ' && c != (char) -1 && c != '\n' && c != '\r' ) {
			chkNoSpace = true;
		} else {
			chkNoSpace = false;
		}	// if !space
		
		return chkNoSpace;
	
	}	// checkNoSpace()

//------------------------------------------------------------------------------------------	
	
}	// class CheckCharTools
