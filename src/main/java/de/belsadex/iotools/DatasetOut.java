/*
 * Writes text and number values to a named file through a chain of FileWriter, BufferedWriter,
 * PrintWriter and cpWriter, and reports problems as status codes instead of exceptions. The static
 * OffeneDateien list is shared by every instance and holds the names of files open for output. A
 * constructor adds the name, dClose removes it, and a second open of the same name is refused.
 * Each write method resets dStatus to 0 and then sets 8 for a failed line break or 12 for any
 * other failure, so dGetStatus describes only the last call. Writing needs an instance whose
 * constructor left status 0, because cpWriter stays null otherwise.
 */
package de.belsadex.iotools;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

public class DatasetOut extends IoToolsTopClass
   {
      
      /**
       * The four writer fields form one chain, each wrapping the one before it; all stay null when
       * the constructor refuses the name or fails to open the file.
       */
      private FileWriter OutDatei;
      private BufferedWriter OutBuffer;
      private PrintWriter OutWriter;
      private CodePage1252Writer cpWriter;
      private String DatasetName;
      /**
       * 0 means success, 8 a failed line break, 12 a failed open, write or close, and 16 a name
       * already open for output.
       */
      private int dStatus = 0;
      
      /**
       * Names of files opened by any instance and not yet closed. It is static, so it lasts for
       * the whole program, and names are matched by exact string equality, so two different
       * spellings of one path count as two files.
       */
      static Vector<String> OffeneDateien = new Vector<String>();
      
   
      /**
       * Opens dsname for writing from its start, replacing existing content as FileWriter does; a
       * name already in OffeneDateien leaves every writer null with status 16.
       */
      public DatasetOut(String dsname)
         {
            boolean alreadyOpen = false;
         
            if (OffeneDateien.isEmpty() == false)
               {
                  // The loop does not stop at a match, but the constructors only add names that
                  // are not yet present, so at most one message is printed.
                  for (int i = 0; i < OffeneDateien.size(); i++)
                     if (OffeneDateien.elementAt(i).equals(dsname))
                      {
                        alreadyOpen = true;
                        // Status 16 affects only this new instance; the instance that already
                        // holds the name keeps its file and its entry.
                        dStatus = 16;
                        ScreenOut.kPrintln("Datei mit Name " + dsname + " ist bereits für Output geöffnet!");
                      }
               }
            if (alreadyOpen == false)
               {
                  // The name is registered before the open is tried, so the failure path below
                  // must remove it again, or the name would block every later open.
                  OffeneDateien.addElement(dsname);
                  DatasetName = dsname;
                  try {
                        OutDatei = new FileWriter(dsname);
                        OutBuffer = new BufferedWriter(OutDatei);
                        // Autoflush is on, so println, printf and format on this PrintWriter flush
                        // it.
                        OutWriter = new PrintWriter(OutBuffer, true);
                        cpWriter = new CodePage1252Writer(OutWriter);
                      }
                  catch (IOException e) {
                           ScreenOut.kPrintln("\nFehler beim Öffnen der Ausgabedatei " + dsname + " !");
                           e.printStackTrace();
                           OffeneDateien.removeElement(dsname);
                           // After a failed open all writers stay null, so this instance cannot
                           // write and dClose gives it status 12.
                           dStatus = 12;
                           }
               }
         }
      
      /**
       * Works like the one-argument constructor, except that append true adds to the end of an
       * existing file while false replaces its content.
       */
      public DatasetOut(String dsname, boolean append)
         {
            boolean alreadyOpen = false;
         
            if (OffeneDateien.isEmpty() == false)
               {
                  for (int i = 0; i < OffeneDateien.size(); i++)
                     if (OffeneDateien.elementAt(i).equals(dsname))
                      {
                        alreadyOpen = true;
                        dStatus = 16;
                        ScreenOut.kPrintln("Datei mit Name " + dsname + " ist bereits für Output geöffnet!");
                      }
               }
            if (alreadyOpen == false)
               {
                  OffeneDateien.addElement(dsname);
                  DatasetName = dsname;
                  try {
                        OutDatei = new FileWriter(dsname, append);
                        OutBuffer = new BufferedWriter(OutDatei);
                        OutWriter = new PrintWriter(OutBuffer, true);
                        cpWriter = new CodePage1252Writer(OutWriter);
                      }
                  catch (IOException e) {
                           ScreenOut.kPrintln("\nFehler beim Öffnen der Ausgabedatei " + dsname + " mit Anhängen !");
                           e.printStackTrace();
                           OffeneDateien.removeElement(dsname);
                           dStatus = 12;
                           }
               }
         }
      
      /**
       * Returns the code of the most recent call on this instance, with the meanings listed at
       * dStatus.
       */
      public int dGetStatus()
         {
            return dStatus;
         }   
       
      
      /**
       * Flushes from the outermost writer inward so that buffered text reaches the file before
       * close. It then removes the name from OffeneDateien so it can be opened again. Any failing
       * step sets status 12; the file is then closed and its name removed all the same. An
       * instance that never opened its file has nothing to close and gets status 12.
       */
      public void dClose()
         {
            dStatus = 0;
            if (cpWriter == null)
               {
                  dStatus = 12;
                  return;
               }
            try {
                  cpWriter.flush();
                  OutBuffer.flush();
                  OutDatei.flush();
                  OutDatei.close();
                  // Removing at index i shifts later entries down by one, but each name is present
                  // at most once, so the skipped neighbour never matches.
                  for (int i = 0; i < OffeneDateien.size(); i++)
                     if (OffeneDateien.elementAt(i).equals(DatasetName))
                        OffeneDateien.removeElementAt(i);
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("\nFehler beim Schließen der Datei " + DatasetName);
                  e.printStackTrace();
                  // Closing the PrintWriter also closes the wrapped BufferedWriter and FileWriter.
                  OutWriter.close();
                  OffeneDateien.removeElement(DatasetName);
                  dStatus = 12;
               }
         }
      
      /**
       * Writes the platform line separator straight into OutBuffer, not through cpWriter, and
       * reports a failure as status 8.
       */
      public void dNewLine()
         {
            dStatus = 0;
            try {
                  OutBuffer.newLine();
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("\nFehler beim Schreiben eines Zeilenwechsels!");
                  e.printStackTrace();
                  dStatus = 8;
               }
         }
      
       /**
        * Hands the string to cpWriter, whose dPrint signals trouble by IOException; a failure
        * gives status 12.
        */
       public void dPrint(String x)
         {
            dStatus = 0;
            try {
                  cpWriter.dPrint(x);                 
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("Fehler beim Schreiben einer Zeichenkette!");
                  dStatus = 12;
               }
         }
       /**
        * Writes len characters of x starting at index off, and passes the range to cpWriter
        * unchanged.
        */
       public void dPrint(String x, int off, int len)
         {
            dStatus = 0;
            try {
                  cpWriter.dPrint(x, off, len);                 
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("Fehler beim Schreiben einer Zeichenkette!");
                  dStatus = 12;
               }
         }
      /**
       * Writes the string and then a line break as two separate steps, each with its own handler.
       * The line break is written even when the string failed. If both fail, the line-break
       * handler runs last, so the status ends as 8 rather than 12.
       */
      public void dPrintln(String x)
         {
            dStatus = 0;
            try {
                  cpWriter.dPrint(x);                 
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("Fehler beim Schreiben einer Zeichenkette!");
                  dStatus = 12;
               }
            try  {
               cpWriter.dPrintln();
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("\nFehler beim Schreiben eines Zeilenwechsels!");
                  e.printStackTrace();
                  dStatus = 8;
               }
         }
      public void dPrintln(String x, int off, int len)
         {
            dStatus = 0;
            try {
                  cpWriter.dPrint(x, off, len);                 
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("Fehler beim Schreiben einer Zeichenkette!");
                  dStatus = 12;
               }
            try  {
               cpWriter.dPrintln();
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("\nFehler beim Schreiben eines Zeilenwechsels!");
                  e.printStackTrace();
                  dStatus = 8;
               }
         }
      /**
       * cpWriter.print reports failure through an error flag instead of an exception, so
       * checkError is tested right after the write; an error gives status 12.
       */
      public void dPrint(boolean x)
         {
            dStatus = 0;
            cpWriter.print(x);
            if (cpWriter.checkError())
               {
                  ScreenOut.kPrintln("Fehler beim Schreiben einer booleschen Variablen!");
                  dStatus = 12;
               }
         }
      public void dPrintln(boolean x)
         {
            // dPrint resets the status itself, so no reset is needed here; a failed line break
            // afterwards replaces a 12 with 8.
            dPrint(x);
            try  {
               cpWriter.dPrintln();
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("\nFehler beim Schreiben eines Zeilenwechsels!");
                  e.printStackTrace();
                  dStatus = 8;
               }
         }
      /**
       * A single char goes through cpWriter.dPrint(char); a failure gives status 12 with the same
       * message as the array forms.
       */
      public void dPrint(char x)
         {
            dStatus = 0;
            try {
                  cpWriter.dPrint(x);                 
               }
            catch (IOException e)
               { 
                  ScreenOut.kPrintln("Fehler beim Schreiben einer character Variablen!");
                  dStatus = 12;
               }
         }
      public void dPrintln(char x)
         {
            dStatus = 0;
            try {
                  cpWriter.dPrint(x);                 
               }
            catch (IOException e)
               { 
                  ScreenOut.kPrintln("Fehler beim Schreiben einer character Variablen!");
                  dStatus = 12;
               }
            try  {
               cpWriter.dPrintln();
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("\nFehler beim Schreiben eines Zeilenwechsels!");
                  e.printStackTrace();
                  dStatus = 8;
               }
         }
      /**
       * Writes every character of the array; the ranged overload below writes len characters
       * starting at off.
       */
      public void dPrint(char[] x)
         {
            dStatus = 0;
            try {
                  cpWriter.dPrint(x);                 
               }
            catch (IOException e)
               { 
                  ScreenOut.kPrintln("Fehler beim Schreiben einer character Variablen!");
                  dStatus = 12;
               }
         }
      public void dPrint(char[] x, int off, int len)
         {
            dStatus = 0;
            try {
                  cpWriter.dPrint(x, off, len);                 
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("Fehler beim Schreiben einer character Variablen!");
                  dStatus = 12;
               }
         }
      /**
       * Follows the same two-step scheme as dPrintln(String), so a line-break failure outranks a
       * character failure.
       */
      public void dPrintln(char[] x)
         {
            dStatus = 0;
            try {
                  cpWriter.dPrint(x);                 
               }
            catch (IOException e)
               { 
                  ScreenOut.kPrintln("Fehler beim Schreiben einer character Variablen!");
                  dStatus = 12;
               }
            try  {
               cpWriter.dPrintln();
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("\nFehler beim Schreiben eines Zeilenwechsels!");
                  e.printStackTrace();
                  dStatus = 8;
               }
         }
      public void dPrintln(char[] x, int off, int len)
         {
            dStatus = 0;
            try {
                  cpWriter.dPrint(x, off, len);                 
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("Fehler beim Schreiben einer character Variablen!");
                  dStatus = 12;
               }
            try  {
               cpWriter.dPrintln();
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("\nFehler beim Schreiben eines Zeilenwechsels!");
                  e.printStackTrace();
                  dStatus = 8;
               }
         }
       /**
        * Uses the same error-flag pattern as dPrint(boolean); the text form of x comes from
        * cpWriter.print.
        */
       public void dPrint(double x)
         {
            dStatus = 0;
            cpWriter.print(x);
            if (cpWriter.checkError())
               {
                  ScreenOut.kPrintln("Fehler beim Schreiben einer double Zahl!");
                  dStatus = 12;
               }
         }
       public void dPrintln(double x)
         {
            dStatus = 0;
            // dPrint repeats the reset above; if the line break then fails, status 8 overwrites
            // any 12 from dPrint.
            dPrint(x);
            try  {
               cpWriter.dPrintln();
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("\nFehler beim Schreiben eines Zeilenwechsels!");
                  e.printStackTrace();
                  dStatus = 8;
               }
         }
      /**
       * Uses the same error-flag pattern as dPrint(double), for a float value.
       */
      public void dPrint(float x)
         {
            dStatus = 0;
            cpWriter.print(x);
            if (cpWriter.checkError())
               {
                  ScreenOut.kPrintln("Fehler beim Schreiben einer float Zahl!");
                  dStatus = 12;
               }
         }
      public void dPrintln(float x)
         {
            dStatus = 0;
            dPrint(x);
            try  {
               cpWriter.dPrintln();
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("\nFehler beim Schreiben eines Zeilenwechsels!");
                  e.printStackTrace();
                  dStatus = 8;
               }
         }
      /**
       * Converts with Integer.toString, so -42 becomes the text -42, and then sends it down the
       * string path.
       */
      public void dPrint(int x)
         {
            dStatus = 0;
            String s = Integer.toString(x);
            try {
                  cpWriter.dPrint(s);                 
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("Fehler beim Schreiben einer integer Zahl!");
                  dStatus = 12;
               }
         }
      /**
       * dPrint(int) writes the digits and sets its own status; the line break follows even if the
       * digits failed.
       */
      public void dPrintln(int x)
         {
            dStatus = 0;
            dPrint(x);
            try  {
               cpWriter.dPrintln();
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("\nFehler beim Schreiben eines Zeilenwechsels!");
                  e.printStackTrace();
                  dStatus = 8;
               }
         }
      /**
       * The byte is widened to int for Integer.toString, so (byte) 0xFF prints as -1, never as
       * 255.
       */
      public void dPrint(byte x)
         {
            dStatus = 0;
            String s = Integer.toString(x);
            
            try {
                  cpWriter.dPrint(s);                 
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("Fehler beim Schreiben einer byte Zahl!");
                  dStatus = 12;
               }
         }
      public void dPrintln(byte x)
         {
            dStatus = 0;
            dPrint(x);
            try  {
               cpWriter.dPrintln();
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("\nFehler beim Schreiben eines Zeilenwechsels!");
                  e.printStackTrace();
                  dStatus = 8;
               }
         }
      /**
       * Long.toString gives plain decimal text, so 9000000000 prints as 9000000000 with no
       * grouping.
       */
      public void dPrint(long x)
         {
            dStatus = 0;
            String s = Long.toString(x);
            try {
                  cpWriter.dPrint(s);                 
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("Fehler beim Schreiben einer long Zahl!");
                  dStatus = 12;
               }
         }
      public void dPrintln(long x)
         {
            dStatus = 0;
            dPrint(x);
            try  {
               cpWriter.dPrintln();
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("\nFehler beim Schreiben eines Zeilenwechsels!");
                  e.printStackTrace();
                  dStatus = 8;
               }
         }
      /**
       * Writes only a line break, through cpWriter, whereas dNewLine writes straight into
       * OutBuffer.
       */
      public void dPrintln()
         {
            dStatus = 0;
            try  {
               cpWriter.dPrintln();
               }
            catch (IOException e)
               {
                  ScreenOut.kPrintln("\nFehler beim Schreiben eines Zeilenwechsels!");
                  e.printStackTrace();
                  dStatus = 8;
               }
         }
   }
