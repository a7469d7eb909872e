/*
 * Decides from the os.name system property whether the JVM runs on Windows: any name beginning
 * with "Windows" gives true, and all others give false.
 */
package de.belsadex.iotools;

import java.util.Properties;

public class CodePageAdapter
{
	public boolean windowsDiscover()
	{
	
		Properties sysProps = System.getProperties();
		String sysName = sysProps.getProperty("os.name");
		
		boolean Windows;
		
		// noch mehr Windows-Versionen einfügen
		
		if (sysName.compareTo("Windows NT") == 0)
		{
			Windows = true;
		}
		else if (sysName.compareTo("Windows 95") == 0)
		{
			Windows = true;
		}
		else if (sysName.compareTo("Windows 98") == 0)
		{
			Windows = true;
		}
		else if (sysName.compareTo("Windows 2000") == 0)
		{
			Windows = true;
		}
		else if (sysName.startsWith("Windows"))
		{
			// Names starting with Windows other than the four listed reach this branch.
			Windows = true;
		}
		else
			Windows = false;
		
		return Windows;
	}
}
