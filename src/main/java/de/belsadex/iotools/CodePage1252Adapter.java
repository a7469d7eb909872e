package de.belsadex.iotools;

/**
 * Maps Java's Unicode chars to and from the CP1252 byte values 128-159, where CP1252 puts
 * characters that Unicode keeps at higher code points. windowsDiscover() comes from
 * CodePageAdapter and is used by the readers and writers.
 */
public class CodePage1252Adapter extends CodePageAdapter {

//==========================================================================================

	protected char characterChangeAtWrite(char c) {
			// Gibt c korrespondierend in CP1252 kodiert zurück
		
			// Only the listed code points change. Every other char, including the Latin-1 range
			// 160-255 that CP1252 shares with Unicode, is returned as it came. Example: '€' 8364
			// becomes 128.
			switch (c) {
				case 8364: c = (char)128; break;	// Euro-Zeichen
				// The replacement character is written as 129, one of the positions CP1252 leaves
				// without a character.
				case 65533:c = (char)129; break;	// Replacement Character (diamond with question mark)
				case 8218: c = (char)130; break;	// Single Low-9 Quotation of Mark
				case 402:  c = (char)131; break;	// Florin-Sign
				case 8222: c = (char)132; break;	// Double Low-9 Quotaton Mark
				case 8230: c = (char)133; break;	// Horizontal Ellipsis
				case 8224: c = (char)134; break;	// Dagger Mark
				case 8225: c = (char)135; break;	// Double Dagger Mark
				case 710:  c = (char)136; break;    // Modifier circumflex
				case 8240: c = (char)137; break;    // Per-Mille
				case 352:  c = (char)138; break;	// S with roof
				case 8249: c = (char)139; break;	// Opening Single Quote of Marks
				case 338:  c = (char)140; break;	// Big ligature / capital OE
				case 381:  c = (char)142; break; 	// Character with roof / French Z
				// --------- char(143) and char(144) are free --------------------------------
				case 8216: c = (char)145; break;	// Opening inversed single quote of mark
				case 8217: c = (char)146; break;	// Ending single quote of mark
				case 8220: c = (char)147; break;	// Opening inversed double quote of mark
				case 8221: c = (char)148; break;	// Ending double quote of mark
				case 8226: c = (char)149; break;	// Bullet Point
				case 8211: c = (char)150; break;	// En Dash
				case 8212: c = (char)151; break;	// Em Dash
				case 732:  c = (char)152; break;	// Small tilde
				case 8482: c = (char)153; break;	// "TM"-Sign
				case 353:  c = (char)154; break;	// s with roof
				case 8250: c = (char)155; break;   // Ending single quote of mark
				case 339:  c = (char)156; break;	// small ligature / small character oe
				case 382:  c = (char)158; break;    // z with roof / French z
				case 376:  c = (char)159; break;	// Y with dots above / swedish Y
										
			}	// switch()
			
			return c;
			
		}	// characterChangeAtWrite()

//------------------------------------------------------------------------------------------
		
	protected int characterChangeAtRead(int i) {
			// Gibt i korrespondierend aus CP1252 dekodiert zurück
	
			switch (i) {
				// Reverse of characterChangeAtWrite, e.g. byte 128 read back gives 8364 '€'.
				// Values outside 128-159 are returned unchanged, and this includes -1 for end of
				// input.
				case 128: i = 8364;		break;	// Euro-Zeichen
				case 129: i = 0x75;		break;	// " unknown(129) "
				case 130: i = 8218;		break;	// Single Low-9 Quotation of Mark
				case 131: i = 402;		break;	// Florin-Sign
				case 132: i = 8222;		break;	// Double Low-9 Quotaton Mark
				case 133: i = 8230;		break;	// Horizontal Ellipsis
				case 134: i = 8224;		break;	// Dagger Mark
				case 135: i = 8225;		break;	// Double Dagger Mark
				case 136: i = 710;		break;    // Modifier circumflex
				case 137: i = 8240;		break;    // Per-Mille
				case 138: i = 352;		break;	// S with roof
				case 139: i = 8249;		break;	// Opening Single Quote of Marks
				case 140: i = 338;		break;	// Big ligature / capital OE
				// For the positions Windows does not define, only a console notice is printed. i
				// is returned as it came.
				case 141: nonWinChar(141);		break;	// " unknown(141) " 
				case 142: i = 381;		break; 	// Character with roof / French Z
				case 143: nonWinChar(143);		break;	// " unknown(143) "
				case 144: nonWinChar(144);		break;	// " unknown(144) "
				case 145: i = 8216;		break;	// Opening inversed single quote of mark
				case 146: i = 8217;		break;	// Ending single quote of mark
				case 147: i = 8220;		break;	// Opening inversed double quote of mark
				case 148: i = 8221;		break;	// Ending double quote of mark
				case 149: i = 8226;		break;	// Bullet Point
				case 150: i = 8211;		break;	// En Dash
				case 151: i = 8212;		break;	// Em Dash
				case 152: i = 732;		break;	// Small tilde
				case 153: i = 8482;		break;	// "TM"-Sign
				case 154: i = 353;		break;	// s with roof
				case 155: i = 8250;		break;  	// Ending single quote of mark
				case 156: i = 339;		break;	// small ligature / small character oe
				case 157: nonWinChar(157);   // " unknown(157) "
									break;    
				case 158: i = 382;		break;    // z with roof / French z
				case 159: i = 376;		break;	// Y with dots above / swedish Y

				default: ;												
			}	// switch()

			return i;
			
		}	// characterChangeAtRead()

//==========================================================================================
		
	private static void nonWinChar(int i) {
		
		// The notice goes to standard output and nothing is thrown, so reading goes on past the
		// character.
		System.out.println();
		System.out.println("--> Nicht in Windows definiertes Zeichen beim Lesen entdeckt! <--");
		System.out.println("--> Zeichen dezimal codiert Nummer " + i + " !                      <--");
		System.out.println();
		
	}	// nonWinChar()

//------------------------------------------------------------------------------------------

}	// class CodePage1252Adapter
