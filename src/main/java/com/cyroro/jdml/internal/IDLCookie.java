package com.cyroro.jdml.internal;

/**
 * Holds the native handle and debug ID of an IDL session.
 */
public class IDLCookie
{
	private int m_debugID = 0;
	private long m_handle;

	public void setCookieHandle(long handle) {
		System.out.println("=IDLCookie::setCookieHandle(" + handle + ")");
		m_handle = handle;
	}

	public long getCookieHandle() {
		return m_handle;
	}

	/**
	 * Starts at 0 until set; toString reports only this value, never the handle.
	 */
	public void setDebugID(int pid) {
		System.out.println("=IDLCookie::setPid(" + pid + ")");
		m_debugID = pid;
	}

	public String toString() 
	{
		 return "IDLCookie pid="+ m_debugID;
	}
}
