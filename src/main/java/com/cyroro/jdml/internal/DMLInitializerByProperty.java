package com.cyroro.jdml.internal;

import com.cyroro.jdml.IDMLInitializer;
import com.cyroro.jdml.PlatformSupport;

/**
 * Directory paths come from named properties, with one shared fallback location passed for all
 * four lookups.
 */
public class DMLInitializerByProperty implements IDMLInitializer
{
	private String m_default;
	
	public DMLInitializerByProperty(String defaultLocation)
	{
		m_default = defaultLocation;
	}
	
	public String getIDLDirectory() { return PlatformSupport.getDirectoryByProperty("IDLDir",m_default); }	
	public String getBMLDirectory() { return PlatformSupport.getDirectoryByProperty("BMLDir",m_default); }
	public String getJDMLDirectory() { return PlatformSupport.getDirectoryByProperty("JDMLDir",m_default); }
	public String getDMLDirectory() { return PlatformSupport.getDirectoryByProperty("DMLDir",m_default); }
	/**
	 * No version is configured by this initializer, so callers always get null.
	 */
	public String getIDLVersion() { return null; }
}
