/*
 * Pauses a console program until RETURN is pressed, then closes the reader that KeyboardIn shares.
 * Status 4 (end of input) and higher error codes each get their own message.
 */
package de.belsadex.iotools;

public class HoldScreen extends IoToolsTopClass
   {
      
      public static void stop()
         {
            ScreenOut.kPrintln();
            ScreenOut.kPrintln("Programm beenden mit RETURN !");
            KeyboardIn.kReadLine();
            int status = KeyboardIn.kGetStatus();
            if (status == 4)
               {
                  ScreenOut.kPrintln();
                  ScreenOut.kPrintln("Die Methode Holdscreen.stop() ist nach Eingabe von F6 wirkungslos!");
               }
            else
            if (status > 4) 
               {
                  ScreenOut.kPrintln();
                  ScreenOut.kPrintln("Fehler bei der Verarbeitung der Methode stop(), Klasse HoldScreen!");
               }
            // Later keyboard reads need a new KeyboardIn, whose constructor rebuilds the reader.
            KeyboardIn.kClose();
         }
   }
