/*
 * Answers each directory query by asking PlatformSupport to resolve that directory's own property
 * name, passing the one location given at construction as the default for all four.
 */
package com.cyroro.jdml.internal;

import com.cyroro.jdml.IDMLInitializer;
import com.cyroro.jdml.PlatformSupport;

public class DMLInitializerByProperty implements IDMLInitializer
{
	/**
	 * Shared fallback for every directory getter, kept exactly as passed to the constructor.
	 */
	private String m_default;
	
	public DMLInitializerByProperty(String defaultLocation)
	{
		m_default = defaultLocation;
	}
	
	public String getIDLDirectory() { return PlatformSupport.getDirectoryByProperty(PlatformSupport.IDL_PROP_NAME,m_default); }	
	public String getBMLDirectory() { return PlatformSupport.getDirectoryByProperty(PlatformSupport.BML_PROP_NAME,m_default); }
	public String getJDMLDirectory() { return PlatformSupport.getDirectoryByProperty(PlatformSupport.JDML_PROP_NAME,m_default); }
	public String getDMLDirectory() { return PlatformSupport.getDirectoryByProperty(PlatformSupport.DML_PROP_NAME,m_default); }
	public String getIDLVersion() { return null; }
}
