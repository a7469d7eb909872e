/*
 * Reads characters, lines, numbers and tokens from standard input through one reader that all
 * callers share, and reports problems in the static kStatus instead of by exception. The static
 * initializer builds the reader and the reusable StringBuffer input, and each new instance builds
 * them again, which is how input is reopened after kClose. Line reads collect characters until end
 * of input or an enter character, and the number readers parse such a line and return 0 on any
 * failure. Status 0 means success, 4 end of input or no number, 8 a read error and 12 a format or
 * line-ending error.
 */
package de.belsadex.iotools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class KeyboardIn extends CheckCharTools
   {
      /**
       * These fields are static, so every instance and every static call shares one reader, one
       * buffer and one status; the status describes the most recent read.
       */
      private static CodePage850Reader cpReader;
      private static StringBuffer input;
      private static int kStatus = 0;
      
      
      /**
       * Replaces the shared reader with a fresh one over System.in, which is needed to read again
       * after kClose.
       */
      public KeyboardIn() { init(); }
      
      static { init(); }
      
      private static void init()
         {
            
            InputStreamReader TastaturStream = new InputStreamReader(System.in);
            BufferedReader TastaturBuffer = new BufferedReader(TastaturStream);
            cpReader = new CodePage850Reader(TastaturBuffer);
            input = new StringBuffer("");
         }
      
      public static int kGetStatus() { return kStatus; }
      
      /**
       * Skips up to n characters and returns how many were skipped; a read error returns 0 with
       * status 12.
       */
      public static long kSkip(long n)
         {
            kStatus = 0;
            long num = 0;
            try  {
                  num = cpReader.skip(n);
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("Fehler beim Überlesen von Zeichen!");
                  e.printStackTrace();
                  kStatus = 12;
               }
            return num;
         }
      
      /**
       * Returns the raw value from cpReader.kRead, or 0 with status 8 on an error; unlike
       * kReadChar it does not set status 4 for -1.
       */
      public static int kRead()
         {
            kStatus = 0;
            int i = 0; 

            try {
                  i = cpReader.kRead();
                  
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("Fehler beim Einlesen eines Zeichens - Zeichen wird gleich 0 gesetzt!");
                  e.printStackTrace();
                  kStatus = 8;
               }
            return i;
         }
      
      public static char kReadChar()
         {
            kStatus = 0;
            int i;
            try {
                  i = cpReader.kRead();
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln();
                  ScreenOut.kPrintln("Fehler beim Einlesen eines Zeichens!");
                  ScreenOut.kPrintln("Zeichen wird als Leerzeichen interpretiert!");
                  e.printStackTrace();
                  i = ' ';
                  kStatus = 8;
               }
            // At end of input the -1 is still cast, so the caller gets character 65535 and must
            // check for status 4.
            if (i == -1) kStatus = 4;
            return (char)i;
         }
      
      /**
       * Reads a whole line with kReadLine and parses it as a decimal int. Integer.parseInt accepts
       * no surrounding blanks, so an input of " 42" fails with status 12. Digits that end at end
       * of input with no enter get status 4 from kReadLine and also yield 0.
       */
      public static int kReadInt()
         {
           kStatus = 0;
           int zahl = 0;
           String s = kReadLine();
           // Without braces, the else below belongs to this if and not to the try, so a read error
           // (8) from kReadLine is reported there as status 4.
           if (kStatus == 0)
               try {
                     zahl = Integer.parseInt(s);
                  }
               catch (NumberFormatException e)
                  {
                     ScreenOut.kPrintln("Fehlerhaftes Format - keine int Zahl!");
                     ScreenOut.kPrintln("Rückgabewert wird auf 0 gesetzt!");
                     e.printStackTrace();
                     kStatus = 12;
                  }
            else 
               {
                 ScreenOut.kPrintln("Achtung - keine Zahl eingegeben!");
                 ScreenOut.kPrintln("Rückgabewert wird auf 0 gesetzt!");
                 kStatus = 4;
               }
            // Ensures 0 on every failure path.
            if (kStatus != 0)  zahl = 0;
            return zahl;       
         }
      
      /**
       * Works like kReadInt; values outside -128 to 127, such as 200, fail to parse and give
       * status 12.
       */
      public static byte kReadByte()
         {
           kStatus = 0;
           byte zahl = 0;
           String s = kReadLine();
           if (kStatus == 0)
               try {
                     zahl = Byte.parseByte(s);
                  }
               catch (NumberFormatException e)
                  {
                     ScreenOut.kPrintln("Fehlerhaftes Format - keine byte Zahl!");
                     ScreenOut.kPrintln("Rückgabewert wird auf 0 gesetzt!");
                     e.printStackTrace();
                     kStatus = 12;
                  }
            else 
               {
                 ScreenOut.kPrintln("Achtung - keine Zahl eingegeben!");
                 ScreenOut.kPrintln("Rückgabewert wird auf 0 gesetzt!");
                 kStatus = 4;
               }
            if (kStatus != 0)  zahl = 0;
            return zahl;       
         }

      /**
       * Works like kReadInt for the short range -32768 to 32767.
       */
      public static short kReadShort()
         {
           kStatus = 0;
           short zahl = 0;
           String s = kReadLine();
           if (kStatus == 0)
               try {
                     zahl = Short.parseShort(s);
                  }
               catch (NumberFormatException e)
                  {
                     ScreenOut.kPrintln("Fehlerhaftes Format - keine short Zahl!");
                     ScreenOut.kPrintln("Rückgabewert wird auf 0 gesetzt!");
                     e.printStackTrace();
                     kStatus = 12;
                  }
            else 
               {
                 ScreenOut.kPrintln("Achtung - keine Zahl eingegeben!");
                 ScreenOut.kPrintln("Rückgabewert wird auf 0 gesetzt!");
                 kStatus = 4;
               }
            if (kStatus != 0)  zahl = 0;
            return zahl;       
         }

      /**
       * Works like kReadInt for a long value.
       */
      public static long kReadLong()
         {
           kStatus = 0;
           long zahl = 0;
           String s = kReadLine();
           if (kStatus == 0)
               try {
                     zahl = Long.parseLong(s);
                  }
               catch (NumberFormatException e)
                  {
                     ScreenOut.kPrintln("Fehlerhaftes Format - keine long Zahl!");
                     ScreenOut.kPrintln("Rückgabewert wird auf 0 gesetzt!");
                     e.printStackTrace();
                     kStatus = 12;
                  }
            else 
               {
                 ScreenOut.kPrintln("Achtung - keine Zahl eingegeben!");
                 ScreenOut.kPrintln("Rückgabewert wird auf 0 gesetzt!");
                 kStatus = 4;
               }
            if (kStatus != 0)  zahl = 0;
            return zahl;       
         }

      /**
       * Float.valueOf ignores leading and trailing whitespace, so " 3.5 " parses here although the
       * integer readers reject blanks; an overflowing value such as 1e50 becomes Infinity with
       * status 0.
       */
      public static float kReadFloat()
         {
           kStatus = 0;
           float zahl = 0.0f;
           String s = kReadLine();
           if (kStatus == 0)
               try {
                     zahl = Float.valueOf(s);
                  }
               catch (NumberFormatException e)
                  {
                     ScreenOut.kPrintln("Fehlerhaftes Format - keine float Zahl!");
                     ScreenOut.kPrintln("Rückgabewert wird auf 0 gesetzt!");
                     e.printStackTrace();
                     kStatus = 12;
                  }
           else 
               {
                 ScreenOut.kPrintln("Achtung - keine Zahl eingegeben!");
                 ScreenOut.kPrintln("Rückgabewert wird auf 0 gesetzt!");
                 kStatus = 4;
               }
           if (kStatus != 0)  zahl = 0.0f;
           return zahl;       
         }

      /**
       * Works like kReadFloat at double precision and returns 0.0 on failure.
       */
      public static double kReadDouble()
         {
           kStatus = 0;
           double zahl = 0.0;
           String s = kReadLine();
           if (kStatus == 0)
               try {
                     zahl = Double.valueOf(s);
                  }
               catch (NumberFormatException e)
                  {
                     ScreenOut.kPrintln("Fehlerhaftes Format - keine double value Zahl!");
                     ScreenOut.kPrintln("Rückgabewert wird auf 0 gesetzt!");
                     e.printStackTrace();
                     kStatus = 12;
                  }
            else 
               {
                 ScreenOut.kPrintln("Achtung - keine Zahl eingegeben!");
                 ScreenOut.kPrintln("Rückgabewert wird auf 0 gesetzt!");
                 kStatus = 4;
               }
            if (kStatus != 0)  zahl = 0.0;
            return zahl;       
         }

      /**
       * Collects characters until checkEndOfInput or checkEnter accepts one, and does not store
       * that terminator. The buffer is cleared first because input is shared with the token
       * readers. At end of input the text read so far is still returned with status 4, so abc
       * followed by end of input returns abc.
       */
      public static String kReadLine ()
         {
           kStatus = 0;
           String s = "";
           int Zeichen = 0;

           input.setLength(0);
           do {      
                  try {
                        Zeichen = cpReader.kRead();
                     }
                  catch (IOException e)  
                     {
                        ScreenOut.kPrintln("Fehler beim Einlesen!");
                        e.printStackTrace();
                        // After a read error Zeichen keeps its previous value, and the tests below
                        // work on that value.
                        kStatus = 8;                       
                     }
            
                  if ((!checkEndOfInput(Zeichen)) && (!checkEnter(Zeichen)))
                        input.append((char)Zeichen);
                  else 
                     if (checkEndOfInput(Zeichen)) kStatus = 4;
                     else if (Zeichen == 13) 
                        {
                           // A carriage return must be followed by 10 (line feed). Anything else
                           // sets status 8, and that character is consumed and lost.
                           try  {
                                    Zeichen = cpReader.kRead(); 
                                    if (Zeichen != 10)
                                       throw new IOException("Zeichen newline nicht gefunden!");
                                 }
                           catch (IOException e)
                              {
                                 ScreenOut.kPrintln("Fehler beim Verarbeiten des Line Feed Zeichens!");
                                 e.printStackTrace();
                                 kStatus = 8;
                              }
                        }
                        
           } while ((checkEndOfInput(Zeichen) == false) && (checkEnter(Zeichen) == false) );

           s = input.toString();
           return s;
         }

      /**
       * Only prints instructions and resets the status; nothing is read.
       */
      public static void kStartReadChar ()
         {
           kStatus = 0;
           ScreenOut.kPrintln();
           ScreenOut.kPrintln("Beenden Sie das Einlesen ");
           ScreenOut.kPrintln("durch Eingabe (genau) nur der Taste F6 mit anschließendem Return!");
         }

      /**
       * Closes the shared reader that every static read method uses, so a new KeyboardIn is needed
       * before reading again; a failure gives status 8.
       */
      public static void kClose()
         {
           kStatus = 0;
           try { cpReader.close();
               }
           catch (IOException e)
               {
                  ScreenOut.kPrintln();
                  ScreenOut.kPrintln("Fehler beim Beendern der Tastatureingabe !");
                  e.printStackTrace();
                  kStatus = 8;
               }
         }

      /**
       * Returns the next token as read by readNoSpaceStringAndConvert.
       */
      public static String kReadString()
         {      
           String s = readNoSpaceStringAndConvert();
           return s;
         }

      /**
       * Returns the next token whose characters are chosen by checkNoChar with trennzeichen.
       */
      public static String kReadString(char trennzeichen)
         {
           String s = readNoCharStringAndConvert(trennzeichen);
           return s;
         }

        
      /**
       * Characters rejected by checkNoSpace before the first accepted one are skipped, because the
       * loop also continues while input is empty. The first rejected character after that ends the
       * token and is consumed rather than kept for the next call. At end of input the collected
       * text is returned with status 4.
       */
      private static String readNoSpaceStringAndConvert()
         {
           boolean eof = false;
           int iEin = 32;
           char ein = 32; 
           String s = "";
           kStatus = 0;
           input.setLength(0);
           do {
                  try {
                        iEin = cpReader.kRead();
                        ein = (char)iEin;
                     }
                  catch (IOException e)
                     {
                        ScreenOut.kPrintln();
                        ScreenOut.kPrintln("Fehler beim Einlesen eines Zeichens!");
                        ScreenOut.kPrintln("Zeichen durch ein Fragezeichen ersetzt!"); 
                        e.printStackTrace();
                        // On a read error, '?' replaces the unreadable character and iEin keeps
                        // its previous value.
                        ein = '?';
                        kStatus = 8;
                     }
                  if (checkNoSpace(ein) == true ) 
                     input.append(ein);
                  if (iEin == -1) { eof = true; kStatus = 4; }
                  // A carriage return must be followed by '\n', which is consumed here. Otherwise
                  // the status is 12, including at end of input, where -1 is not '\n'.
                  if (ein == '\r') 
                     try  {
                              int newline = cpReader.kRead();
                              if (newline != '\n')
                                 {
                                      throw new IOException("Kein newline-Character gefunden!");
                                 }
                        }
                        catch (IOException e)
                           {
                              ScreenOut.kPrintln();
                              ScreenOut.kPrintln("Fehler beim Verarbeiten von Return!");
                              e.printStackTrace();
                              kStatus = 12;
                           }
                   
               } while( ((checkNoSpace(ein) == true) || input.length() == 0) && (eof == false));
             s = input.toString();
             return s;
         }

      /**
       * Works like readNoSpaceStringAndConvert, but checkNoChar with trennzeichen decides which
       * characters belong to the token. There is no carriage-return check here, so carriage return
       * and line feed are judged by checkNoChar like any other character.
       */
      private static String readNoCharStringAndConvert(char trennzeichen)
         {
           boolean eof = false;
           int iEin = 32;
           char ein = 32;  
           String s = "";
           kStatus = 0;
           input.setLength(0);
           do {
                  try {
                        iEin = cpReader.kRead();
                        ein = (char)iEin;
                     }
                  catch (IOException e)
                     {
                        ScreenOut.kPrintln();
                        ScreenOut.kPrintln("Fehler beim Einlesen eines Zeichens!");
                        ScreenOut.kPrintln("Zeichen durch ein Fragezeichen ersetzt!"); 
                        e.printStackTrace();
                        kStatus = 8;
                        ein = '?';
                     }
                  if (checkNoChar(ein, trennzeichen) == true) 
                     input.append(ein);
                  if (iEin == -1) { eof = true; kStatus = 4; }
               } while(((checkNoChar(ein, trennzeichen) == true) || input.length() == 0) && (eof == false));
             s = input.toString();
             return s;
         }
   }
