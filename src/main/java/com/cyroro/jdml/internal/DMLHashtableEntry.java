package com.cyroro.jdml.internal;

import com.cyroro.jdml.IInterpreterResponses;

import java.util.Hashtable;

/**
 * The entry kept for one debug ID: its response handler and its own property table.
 */
public class DMLHashtableEntry
{
	private IInterpreterResponses m_responseHandler;
	private Hashtable m_properties = new Hashtable(5);

	public DMLHashtableEntry(IInterpreterResponses responseHandler)
	{
		m_responseHandler = responseHandler;
	}

	public IInterpreterResponses getResponseHandler()
	{
		return m_responseHandler;
	}

	public void putProperty(String propName, Object propValue)
	{
		m_properties.put(propName, propValue);
	}

	public void removeProperty(String propName)
	{
		m_properties.remove(propName);
	}

	public Object getProperty(String propName)
	{
		return m_properties.get(propName);
	}
}
