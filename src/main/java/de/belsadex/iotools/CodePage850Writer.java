/*
 * Writes text to a wrapped Writer, remapping characters only when the constructor's Windows check
 * succeeds. Every kPrint overload ends in the array form, and kPrintln writes CR LF and flushes.
 */
package de.belsadex.iotools;

import java.io.FilterWriter;
import java.io.IOException;
import java.io.Writer;

class CodePage850Writer extends FilterWriter
{
	/**
	 * Set once in the constructor; kPrint converts characters only while this is true.
	 */
	boolean Windows = false;
	CodePage850Adapter cp850Adapter = new CodePage850Adapter();
	CodePage1252Adapter cp1252Adapter = new CodePage1252Adapter();

	protected CodePage850Writer(Writer out) 
	{
		super(out);
		Windows = cp850Adapter.windowsDiscover();
	}
	
	protected void kPrint(char[] cArray, int off, int len) throws IOException
	{
	
		if (Windows)
		{
			for (int i = off; i < off + len; i++)
			{
				// Two mappings run in order, the 850 write mapping and then the 1252 read one, and
				// they overwrite the caller's array.
				cArray[i] = cp850Adapter.characterChangeAtWrite(cArray[i]);
				cArray[i] = (char) cp1252Adapter.characterChangeAtRead(cArray[i]);
			}		
		
		}
		write(cArray, off, len);
	}
	
	protected void kPrint(char[] cArray) throws IOException
	{
		int laenge = cArray.length;
		kPrint (cArray, 0, laenge);
	}

	protected void kPrint(char c) throws IOException
	{
		char[] cbuf = new char[1];
		cbuf[0] = c;
		kPrint (cbuf, 0, 1);
	}
	 
	protected void kPrint(String s) throws IOException
	{
		int off = 0;
		int len = s.length();
		kPrint (s.toCharArray(), off, len);
	}

	protected void kPrint(String s, int off, int len) throws IOException
	{
		kPrint (s.toCharArray(), off, len);
	}

	protected void kPrintln()
	{
		try 
		{
			// CR LF is written on every platform; an IOException is only printed.
			super.write("\r\n");
			super.flush();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
}
