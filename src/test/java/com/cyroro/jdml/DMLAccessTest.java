/*
 * Drives DMLAccess through one initialization shared by all tests. The tests check that a second
 * initialization prints no setup trace, that a two-line command yields commandStarted, one
 * idlOutput per line and then commandFinished, that a destroyed ID no longer reaches its handler,
 * and that dialog requests reach the handler with their flag, title and message.
 */
package com.cyroro.jdml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyroro.jdml.internal.DMLInitializerByProperty;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs DMLAccess on the stand-in library that the build puts in the JDMLDir directory.
 */
public class DMLAccessTest
{
	/**
	 * This runs once before all tests, so secondInitializationSkipsSetup always sees an already
	 * initialized state.
	 */
	@BeforeClass
	public static void initialize()
	{
		DMLAccess.initializeDML(new DMLInitializerByProperty(null));
	}

	@Test
	public void secondInitializationSkipsSetup()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// Autoflush sends every print straight into the buffer, and the finally block restores the
		// console for later tests.
		System.setOut(new PrintStream(captured, true));
		try
		{
			DMLAccess.initializeDML(new DMLInitializerByProperty(null));
		}
		finally
		{
			System.setOut(out);
		}
		// The test treats the ">initializeDML" trace as the sign that setup ran again.
		assertFalse(captured.toString().contains(">initializeDML"));
	}

	@Test
	public void executesACommandAndForgetsTheProcessWhenDestroyed() throws Exception
	{
		RecordingResponses handler = new RecordingResponses();
		long id = DMLAccess.createProcess(handler);
		assertTrue(id > 0);

		// "\r\n" separates the two command lines; the expected list has one idlOutput per line,
		// carrying that line's text.
		DMLAccess.executeString(id, "print, 1\r\nprint, 2");
		// Waits at most ten seconds for commandFinished, so a silent process fails the test
		// instead of hanging it.
		assertTrue(handler.m_finished.await(10, TimeUnit.SECONDS));
		assertEquals(Arrays.asList("commandStarted", "idlOutput:print, 1", "idlOutput:print, 2",
				"commandFinished"), handler.m_calls);

		DMLAccess.destroyProcess(id);
		try
		{
			// Once the process is destroyed its ID has no entry, so forwarding a callback must
			// throw NullPointerException.
			DMLAccess.promptChanged(id, "IDL>");
			fail("callback for a destroyed process");
		}
		catch (NullPointerException expected)
		{
		}
	}

	@Test
	public void forwardsConfirmationsAndModalRequests()
	{
		RecordingResponses handler = new RecordingResponses();
		long id = DMLAccess.createProcess(handler);
		// Exit and reset confirmations arrive with isInfo false, while the modal response keeps
		// the true flag that was passed in.
		DMLAccess.requestExitConfirm(id, "Exit", "Quit now?");
		DMLAccess.requestResetConfirm(id, "Reset", "Reset session?");
		DMLAccess.requestModalResponse(id, true, "Note", "Done");
		assertEquals(Arrays.asList("requestExitConfirm:false:Exit:Quit now?",
				"requestResetConfirm:false:Reset:Reset session?",
				"requestModalResponse:true:Note:Done"), handler.m_calls);
	}
}
