/*
 * Abstract base of DatasetOut and HoldScreen; offers only a static release-banner printout.
 */
package de.belsadex.iotools;

public abstract class IoToolsTopClass
   {
      public static void druckeVersionsInfo()
         { 
            ScreenOut.kPrintln("\nEin und Ausgabeverarbeitung mit de.belsadex.iotools Rel 3.1.1...");
         }
   }
