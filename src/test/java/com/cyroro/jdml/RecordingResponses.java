/*
 * Implements every callback by appending one string to m_calls: the callback name, followed by its
 * arguments separated by colons. commandFinished also counts down a one-count latch, so a test can
 * wait for the first command to end and then compare m_calls with an expected list.
 */
package com.cyroro.jdml;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Test handler: records each call it gets as one line, and counts down when a command finishes.
 */
public class RecordingResponses implements IInterpreterResponses
{
	public final List<String> m_calls = new ArrayList<String>();
	/**
	 * With a count of one, the first commandFinished releases waiters and any later ones change
	 * nothing.
	 */
	public final CountDownLatch m_finished = new CountDownLatch(1);

	/**
	 * Synchronized so that calls arriving from several threads do not add to the list at the same
	 * time.
	 */
	private synchronized void record(String call) { m_calls.add(call); }

	private void recordDialog(String call, IModalDialogInfo info)
	{
		// For example, isInfo true, title "Note" and message "Done" record
		// "requestModalResponse:true:Note:Done".
		record(call + ":" + info.isInfo() + ":" + info.getTitle() + ":" + info.getMessage());
	}

	public void promptChanged(String prompt) { record("promptChanged:" + prompt); }
	public void requestIOLine() { record("requestIOLine"); }
	public void requestProgramLine() { record("requestProgramLine"); }
	public void requestGetKeyboard() { record("requestGetKeyboard"); }
	public void requestMoreResponse() { record("requestMoreResponse"); }
	public void commandStarted() { record("commandStarted"); }
	/**
	 * The call is recorded before the countdown, so a test released by the latch already finds
	 * "commandFinished" in the list.
	 */
	public void commandFinished() { record("commandFinished"); m_finished.countDown(); }
	public void exitDone() { record("exitDone"); }
	public void resetDone() { record("resetDone"); }
	public void deathHint() { record("deathHint"); }
	public void newIDLRoutine(IChromoIdentifier chromo) { record("newIDLRoutine"); }
	public void idlOutput(String output) { record("idlOutput:" + output); }
	public void requestExitConfirm(IModalDialogInfo info) { recordDialog("requestExitConfirm", info); }
	public void requestResetConfirm(IModalDialogInfo info) { recordDialog("requestResetConfirm", info); }
	public void requestModalResponse(IModalDialogInfo info) { recordDialog("requestModalResponse", info); }
}
