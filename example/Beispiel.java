/*
 * Reads a name and an integer from the keyboard, writes both as lines to beispiel.txt, reads them
 * back and prints them, then waits with HoldScreen.stop. The reads must follow the order of the
 * writes, first a line and then an int. The writer is closed before the reader opens the same
 * file.
 */
import de.belsadex.iotools.DatasetIn;
import de.belsadex.iotools.DatasetOut;
import de.belsadex.iotools.HoldScreen;
import de.belsadex.iotools.KeyboardIn;
import de.belsadex.iotools.ScreenOut;

/**
 * Beispielprogramm: liest einen Namen und eine Zahl von der Tastatur, schreibt beide in eine
 * Datei, liest sie wieder ein und gibt sie auf dem Bildschirm aus.
 */
public class Beispiel
   {
      public static void main(String[] args)
         {
            ScreenOut.kStartScreenOut("Beispiel zu de.belsadex.iotools", "Beispielautor", "2026");

            ScreenOut.kPrint("Ihr Name: ");
            String name = KeyboardIn.kReadLine();
            // The status is checked right after each read, because the next read sets it again.
            if (KeyboardIn.kGetStatus() != 0)
               ScreenOut.kPrintln("Fehler bei der Eingabe des Namens, Status " + KeyboardIn.kGetStatus());

            ScreenOut.kPrint("Eine ganze Zahl: ");
            int zahl = KeyboardIn.kReadInt();
            if (KeyboardIn.kGetStatus() != 0)
               ScreenOut.kPrintln("Fehler bei der Eingabe der Zahl, Status " + KeyboardIn.kGetStatus());

            DatasetOut aus = new DatasetOut("beispiel.txt");
            aus.dPrintln(name);
            aus.dPrintln(zahl);
            aus.dClose();

            DatasetIn ein = new DatasetIn("beispiel.txt");
            String gelesenerName = ein.dReadLine();
            int geleseneZahl = ein.dReadInt();
            ein.dClose();

            ScreenOut.kPrintln("Aus der Datei gelesen: Name " + gelesenerName + ", Zahl " + geleseneZahl);
            HoldScreen.stop();
         }
   }
