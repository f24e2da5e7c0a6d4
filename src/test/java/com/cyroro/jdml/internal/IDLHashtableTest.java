/*
 * Stores an entry under ID 7 and checks that the same handler object comes back by ID. A property
 * set by ID is then read back, removed, and finally read as null.
 */
package com.cyroro.jdml.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.cyroro.jdml.RecordingResponses;

import org.junit.Test;

public class IDLHashtableTest
{
	@Test
	public void keepsHandlerAndPropertiesPerID()
	{
		IDLHashtable table = new IDLHashtable();
		RecordingResponses handler = new RecordingResponses();
		table.put(7, new DMLHashtableEntry(handler));
		assertSame(handler, table.getResponseHandler(7));

		table.putProperty(7, "cwd", "/tmp");
		assertEquals("/tmp", table.getProperty(7, "cwd"));
		table.removeProperty(7, "cwd");
		assertNull(table.getProperty(7, "cwd"));
	}
}
