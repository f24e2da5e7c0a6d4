package com.cyroro.jdml.internal;

import com.cyroro.jdml.IInterpreterResponses;

import java.util.Hashtable;

/**
 * Hashtable of (DebugID, entry) pairs
 *
 */
public class IDLHashtable
{
	/**
	 * Keys are boxed Long debug IDs, so put, get and remove must all box the same long to match.
	 */
	Hashtable m_hash = new Hashtable(5);
	private static final long serialVersionUID = 1L;

	// ---- put ----
	/**
	 * @return Value previously associated with the DebugID, null if unused
	 */
	public synchronized DMLHashtableEntry put(long debugID, DMLHashtableEntry entry) {
		return (DMLHashtableEntry)m_hash.put(new Long(debugID), entry);
	}

	// ---- remove ----
	/**
	 * Remove
	 * 
	 * @param key	DebugID
	 * @return Value associated with the key
	 */
	public synchronized DMLHashtableEntry remove(long key) {
		return (DMLHashtableEntry)m_hash.remove(new Long(key));
	}

	// ---- get ----
	/**
	 * Find 
	 * 
	 * @param key  DebugID
	 * @return entry corresponding to the DebugID
	 */
	public synchronized DMLHashtableEntry get(long key) {
		return (DMLHashtableEntry)m_hash.get(new Long(key));
	}

	/**
	 * Logs an unknown debug ID but still returns null; the callers below dereference it directly,
	 * so a missing entry ends in NullPointerException after the log line.
	 */
	private DMLHashtableEntry getHashtableEntry(long debugID) {
		DMLHashtableEntry entry = get(debugID);
		if (null == entry) {
			System.out.println("No hashtable entry for debugID = " + debugID);
		}
		return entry;
	}

	public IInterpreterResponses getResponseHandler(long debugID) {
		return getHashtableEntry(debugID).getResponseHandler();
	}

	public synchronized void putProperty(long debugID, String propName, Object propValue)
	{
		getHashtableEntry(debugID).putProperty(propName, propValue);
	}

	public synchronized void removeProperty(long debugID, String propName)
	{
		getHashtableEntry(debugID).removeProperty(propName);
	}


	public synchronized Object getProperty(long debugID, String propName)
	{
		return getHashtableEntry(debugID).getProperty(propName);
	}
}
