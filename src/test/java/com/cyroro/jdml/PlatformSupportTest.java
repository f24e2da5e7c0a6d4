/*
 * Checks three PlatformSupport helpers: loading a missing library returns -1, an empty property
 * value falls back to the default directory, and a path ending in "//" loses only one separator.
 */
package com.cyroro.jdml;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlatformSupportTest
{
	@Test
	public void missingLibraryGivesMinusOne()
	{
		assertEquals(-1, PlatformSupport.loadNeededLibrary(System.getProperty("java.io.tmpdir"), "no_such_jdml_lib"));
	}

	@Test
	public void emptyPropertyFallsBackToDefaultDirectory()
	{
		System.setProperty(PlatformSupport.IDL_PROP_NAME, "");
		try
		{
			assertEquals("/opt/idl", PlatformSupport.getDirectoryByProperty(PlatformSupport.IDL_PROP_NAME, "/opt/idl"));
		}
		finally
		{
			System.clearProperty(PlatformSupport.IDL_PROP_NAME);
		}
	}

	@Test
	public void stripsOneTrailingSeparator()
	{
		assertEquals("/opt/idl/", PlatformSupport.convertFileURLToNativePath("/opt/idl//"));
	}
}
