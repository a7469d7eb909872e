/*
 * Converts single characters between Java's Unicode chars and CP850 code values, in both
 * directions, by implementing the two table methods of CodePageAdapter. The write direction maps
 * the Latin-1 range 160–255 and a set of box-drawing and other symbols to their CP850 positions,
 * replaces 129–159 with '?' and prints a console notice for anything still above 255. The read
 * direction maps CP850 codes 128–255 back to Unicode values. CodePage850Reader chains the CP1252
 * adapter's write mapping with this read mapping, so a char is first reduced to its CP1252 code
 * and then decoded as CP850. Neither method keeps state between calls; the only side effect is
 * text printed to System.out.
 */
package de.belsadex.iotools;

/**
 * Has no fields, so both table methods depend only on the value passed in, and one instance serves
 * every call of a reader.
 */
public class CodePage850Adapter extends CodePageAdapter {
		
		/**
		 * A switch overwrites c in place; any value without a case falls through unchanged, so
		 * ASCII 0–127 passes straight through, and the result is checked once against 255 after
		 * the switch.
		 */
		protected char characterChangeAtWrite(char c) {
		// Gibt c korrespondierend in CP850 kodiert zurück
	
			switch (c) {
			
				// Zeichen 129 bis 159 sind in der DOS-BOX nicht darstellbar
				case 129:
				case 130:
				case 131:
				case 132:
				case 133:
				case 134:
				case 135:
				case 136:
				case 137:
				case 138:
				case 139:
				case 140:
				case 141:
				case 142:
				case 143:
				case 144:
				case 145:
				case 146:
				case 147:
				case 148:
				case 149:
				case 150:
				case 151:
				case 152:
				case 153:
				case 154:
				case 155:
				case 156:
				case 157:
				case 158:
				case 159: c = WinChar(); break;
				// 160–255 are Latin-1 code points, and each goes to its CP850 slot, e.g. 'ä' 228
				// becomes 0x84 and 'Ü' 220 becomes 0x9a; characterChangeAtRead maps 0x84 back to
				// 0xe4 and 0x9a back to 0xdc, so these round-trip.
				case 160: c = (char)0xff; break;
				case 161: c = (char)0xad; break;
				case 162: c = (char)0xbd; break;
				case 163: c = (char)0x9c; break;	// GB
				case 164: c = (char)0xcf; break;	// Currency sign
				case 165: c = (char)0xbe; break;
				case 166: c = (char)0xdd; break;
				case 167: c = (char)0xf5; break;
				case 168: c = (char)0xf9; break;
				case 169: c = (char)0xb8; break;
				case 170: c = (char)0xa6; break;
				case 171: c = (char)0xae; break;
				case 172: c = (char)0xaa; break;
				case 173: c = (char)0xf0; break;
				case 174: c = (char)0xa9; break;
				case 175: c = (char)0xee; break;
				case 176: c = (char)0xf8; break;
				case 177: c = (char)0xf1; break;
				case 178: c = (char)0xfd; break;
				case 179: c = (char)0xfc; break;
				case 180: c = (char)0xef; break;
				case 181: c = (char)0xe6; break;
				case 182: c = (char)0xf4; break;
				case 183: c = (char)0xfa; break;
				case 184: c = (char)0xf7; break;
				case 185: c = (char)0xfb; break;
				case 186: c = (char)0xa7; break;
				case 187: c = (char)0xaf; break;
				case 188: c = (char)0xac; break;
				case 189: c = (char)0xab; break;
				case 190: c = (char)0xf3; break;
				case 191: c = (char)0xa8; break;
				case 192: c = (char)0xb7; break;
				case 193: c = (char)0xb5; break;
				case 194: c = (char)0xb6; break;
				case 195: c = (char)0xc7; break;
				case 196: c = (char)0x8e; break;
				case 197: c = (char)0x8f; break;
				case 198: c = (char)0x92; break;
				case 199: c = (char)0x80; break;
				case 200: c = (char)0xd4; break;
				case 201: c = (char)0x90; break;
				case 202: c = (char)0xd2; break;
				case 203: c = (char)0xd3; break;
				case 204: c = (char)0xde; break;
				case 205: c = (char)0xd6; break;
				case 206: c = (char)0xd7; break;
				case 207: c = (char)0xd8; break;
				case 208: c = (char)0xd1; break;
				case 209: c = (char)0xa5; break;
				case 210: c = (char)0xe3; break;
				case 211: c = (char)0xe0; break;
				case 212: c = (char)0xe2; break;
				case 213: c = (char)0xe5; break;
				case 214: c = (char)0x99; break;
				case 215: c = (char)0x9e; break;
				case 216: c = (char)0x9d; break;
				case 217: c = (char)0xeb; break;
				case 218: c = (char)0xe9; break;
				case 219: c = (char)0xea; break;
				case 220: c = (char)0x9a; break;
				case 221: c = (char)0xed; break;
				case 222: c = (char)0xe8; break;
				case 223: c = (char)0xe1; break;
				case 224: c = (char)0x85; break;
				case 225: c = (char)0xa0; break;
				case 226: c = (char)0x83; break;
				case 227: c = (char)0xc6; break;
				case 228: c = (char)0x84; break;
				case 229: c = (char)0x86; break;
				case 230: c = (char)0x91; break;
				case 231: c = (char)0x87; break;
				case 232: c = (char)0x8a; break;
				case 233: c = (char)0x82; break;
				case 234: c = (char)0x88; break;
				case 235: c = (char)0x89; break;
				case 236: c = (char)0x8d; break;
				case 237: c = (char)0xa1; break;
				case 238: c = (char)0x8c; break;
				case 239: c = (char)0x8b; break;
				case 240: c = (char)0xd0; break;
				case 241: c = (char)0xa4; break;
				case 242: c = (char)0x95; break;
				case 243: c = (char)0xa2; break;
				case 244: c = (char)0x93; break;
				case 245: c = (char)0xe4; break;
				case 246: c = (char)0x94; break;
				case 247: c = (char)0xf6; break;
				case 248: c = (char)0x9b; break;
				case 249: c = (char)0x97; break;
				case 250: c = (char)0xa3; break;
				case 251: c = (char)0x96; break;
				case 252: c = (char)0x81; break;
				case 253: c = (char)0xec; break;
				case 254: c = (char)0xe7; break;
				case 255: c = (char)0x98; break;
				case 305: c = (char)0xd5; break;
				case 402:  c = (char)0x9f; break;	// Florin-Sign
				case 8215: c = (char)0xf2; break;
				case 9472: c = (char)0xc4; break;
				case 9474: c = (char)0xb3; break;
				case 9484: c = (char)0xda; break;
				case 9488: c = (char)0xbf; break;
				case 9492: c = (char)0xc0; break;
				case 9496: c = (char)0xd9; break;
				case 9500: c = (char)0xc3; break;
				case 9508: c = (char)0xb4; break;
				case 9516: c = (char)0xc2; break;
				case 9524: c = (char)0xc1; break;
				case 9532: c = (char)0xc5; break;
				case 9552: c = (char)0xcd; break;
				case 9553: c = (char)0xba; break;
				case 9556: c = (char)0xc9; break;
				case 9559: c = (char)0xbb; break;
				case 9562: c = (char)0xc8; break;
				case 9565: c = (char)0xbc; break;
				case 9568: c = (char)0xcc; break;
				case 9571: c = (char)0xb9; break;
				case 9574: c = (char)0xcb; break;
				case 9577: c = (char)0xca; break;
				case 9580: c = (char)0xce; break;
				case 9600: c = (char)0xdf; break;
				case 9604: c = (char)0xdc; break;
				case 9608: c = (char)0xdb; break;
				case 9617: c = (char)0xb0; break;
				case 9618: c = (char)0xb1; break;
				case 9619: c = (char)0xb2; break;
				case 9632: c = (char)0xfe; break;

			}	// switch ...
			
			
			// Every target in the switch is at most 0xff, so only chars above 255 without a case
			// get here; the notice is printed but c is returned unchanged, and the caller still
			// receives the unmapped Unicode value.
			if (c > 255) nonCP850Char();
				
			return c;
			
		}	// characterChangeAtWrite()

//------------------------------------------------------------------------------------------
		
	protected int characterChangeAtRead(int i) {
		// Gibt i korrespondierend aus CP850 dekodiert zurück
	
			switch (i) {
			
				// Each CP850 code 128–255 becomes its Unicode value; several results exceed 255
				// (box drawing from 176, 0x192 at 159, 0x131 at 213, 0x2017 at 242), and all of
				// them still fit in a char when CodePage850Reader casts the result. Traced through
				// the reader: a delivered 8222 is turned into 132 by the CP1252 write mapping, and
				// this case then gives 0xe4, the letter 'ä'.
				case 128: i = 0xc7; break;
				case 129: i = 0xfc; break;
				case 130: i = 0xe9; break;
				case 131: i = 0xe2; break;
				case 132: i = 0xe4; break;
				case 133: i = 0xe0; break;
				case 134: i = 0xe5; break;
				case 135: i = 0xe7; break;
				case 136: i = 0xea; break;
				case 137: i = 0xeb; break;
				case 138: i = 0xe8; break;
				case 139: i = 0xef; break;
				case 140: i = 0xee; break;
				case 141: i = 0xec; break;
				case 142: i = 0xc4; break;
				case 143: i = 0xc5; break;
				case 144: i = 0xc9; break;
				case 145: i = 0xe6; break;
				case 146: i = 0xc6; break;
				case 147: i = 0xf4; break;
				case 148: i = 0xf6; break;
				case 149: i = 0xf2; break;
				case 150: i = 0xfb; break;
				case 151: i = 0xf9; break;
				case 152: i = 0xff; break;
				case 153: i = 0xd6; break;
				case 154: i = 0xdc; break;
				case 155: i = 0xf8; break;
				case 156: i = 0xa3; break;
				case 157: i = 0xd8; break;
				case 158: i = 0xd7; break;
				case 159: i = 0x192; break;
				case 160: i = 0xe1; break;
				case 161: i = 0xed; break;
				case 162: i = 0xf3; break;
				case 163: i = 0xfa; break;
				case 164: i = 0xf1; break;
				case 165: i = 0xd1; break;
				case 166: i = 0xaa; break;
				case 167: i = 0xba; break;
				case 168: i = 0xbf; break;
				case 169: i = 0xae; break;
				case 170: i = 0xac; break;
				case 171: i = 0xbd; break;
				case 172: i = 0xbc; break;
				case 173: i = 0xa1; break;
				case 174: i = 0xab; break;
				case 175: i = 0xbb; break;
				// Codes from 176 upward that are line or block graphics map into the Unicode
				// box-drawing and block range, mirroring the write cases for 9472–9632.
				case 176: i = 0x2591; break;
				case 177: i = 0x2592; break;
				case 178: i = 0x2593; break;
				case 179: i = 0x2502; break;
				case 180: i = 0x2524; break;
				case 181: i = 0xc1; break;
				case 182: i = 0xc2; break;
				case 183: i = 0xc0; break;
				case 184: i = 0xa9; break;
				case 185: i = 0x2563; break;
				case 186: i = 0x2551; break;
				case 187: i = 0x2557; break;
				case 188: i = 0x255d; break;
				case 189: i = 0xa2; break;
				case 190: i = 0xa5; break;
				case 191: i = 0x2510; break;
				case 192: i = 0x2514; break;
				case 193: i = 0x2534; break;
				case 194: i = 0x252c; break;
				case 195: i = 0x251c; break;
				case 196: i = 0x2500; break;
				case 197: i = 0x253c; break;
				case 198: i = 0xe3; break;
				case 199: i = 0xc3; break;
				case 200: i = 0x255a; break;
				case 201: i = 0x2554; break;
				case 202: i = 0x2569; break;
				case 203: i = 0x2566; break;
				case 204: i = 0x2560; break;
				case 205: i = 0x2550; break;
				case 206: i = 0x256c; break;
				case 207: i = 0xa4; break;
				case 208: i = 0xf0; break;
				case 209: i = 0xd0; break;
				case 210: i = 0xca; break;
				case 211: i = 0xcb; break;
				case 212: i = 0xc8; break;
				// 213 is the one code here that maps to 0x131, matching the write case 305, which
				// sends it back to 0xd5.
				case 213: i = 0x131; break;
				case 214: i = 0xcd; break;
				case 215: i = 0xce; break;
				case 216: i = 0xcf; break;
				case 217: i = 0x2518; break;
				case 218: i = 0x250c; break;
				case 219: i = 0x2588; break;
				case 220: i = 0x2584; break;
				case 221: i = 0xa6; break;
				case 222: i = 0xcc; break;
				case 223: i = 0x2580; break;
				case 224: i = 0xd3; break;
				case 225: i = 0xdf; break;
				case 226: i = 0xd4; break;
				case 227: i = 0xd2; break;
				case 228: i = 0xf5; break;
				case 229: i = 0xd5; break;
				case 230: i = 0xb5; break;
				case 231: i = 0xfe; break;
				case 232: i = 0xde; break;
				case 233: i = 0xda; break;
				case 234: i = 0xdb; break;
				case 235: i = 0xd9; break;
				case 236: i = 0xfd; break;
				case 237: i = 0xdd; break;
				case 238: i = 0xaf; break;
				case 239: i = 0xb4; break;
				case 240: i = 0xad; break;
				case 241: i = 0xb1; break;
				case 242: i = 0x2017; break;
				case 243: i = 0xbe; break;
				case 244: i = 0xb6; break;
				case 245: i = 0xa7; break;
				case 246: i = 0xf7; break;
				case 247: i = 0xb8; break;
				case 248: i = 0xb0; break;
				case 249: i = 0xa8; break;
				case 250: i = 0xb7; break;
				case 251: i = 0xb9; break;
				case 252: i = 0xb3; break;
				case 253: i = 0xb2; break;
				case 254: i = 0x25a0; break;
				case 255: i = 0xa0;	break;

				// Values below 128 and above 255 are returned as given; CodePage850Reader calls
				// this only after checking that the read result is not -1.
				default: ;												
			}	// switch()

			// The result is an int, so callers that store it in a char array must cast it; no
			// result from this switch exceeds 0xFFFF.
			return i;
			
		}	// characterChangeAtRead()
		
//------------------------------------------------------------------------------------------
		
	private static void nonCP850Char() {
		// Nicht im Zeichensatz der DOS-BOX vorhandene Zeichen
		
		System.out.println("\r\n--> Zeichen entdeckt, das nicht in der DOS-BOX"
										+ " ausgegeben werden kann! <--\r\n");
		
	}	// nonCP850Char()

//------------------------------------------------------------------------------------------
	
	private static char WinChar() {
		
																				// 63 entspricht ?

		System.out.println("\r\n--> Zeichen entdeckt, das nicht in der DOS-BOX"
									+ " ausgegeben werden kann! <--\r\n");

		// The notice text is the same as in nonCP850Char, and returning '?' keeps the written
		// character a single code within the CP850 range.
		return '?';

	}	// WinChar()

//------------------------------------------------------------------------------------------		
		
}	// class CodePage850Adapter
