/*
 * Creates one interpreter process with this object as its response handler, sends each argument to
 * it as a command, and waits for that command's commandFinished callback before sending the next.
 * Output callbacks are printed, and the process is destroyed after the last argument.
 */
import com.cyroro.jdml.DMLAccess;
import com.cyroro.jdml.IChromoIdentifier;
import com.cyroro.jdml.IInterpreterResponses;
import com.cyroro.jdml.IModalDialogInfo;
import com.cyroro.jdml.internal.DMLInitializerByProperty;

import java.util.concurrent.Semaphore;

/**
 * Runs each command-line argument on one interpreter process and prints the output lines.
 */
public class Example implements IInterpreterResponses
{
	/**
	 * Starts with no permits. Each finished command releases one permit and each sent command
	 * takes one, so acquire blocks until the current command is done.
	 */
	private final Semaphore m_finished = new Semaphore(0);

	public static void main(String[] args) throws InterruptedException
	{
		Example handler = new Example();
		DMLAccess.initializeDML(new DMLInitializerByProperty(null));
		long id = DMLAccess.createProcess(handler);
		for (String cmd : args)
		{
			DMLAccess.executeString(id, cmd);
			// Without this wait the loop would send the next command while the previous one is
			// still running.
			handler.m_finished.acquire();
		}
		DMLAccess.destroyProcess(id);
	}

	public void idlOutput(String output) { System.out.println("output: " + output); }
	public void commandFinished() { m_finished.release(); }

	/**
	 * The remaining callbacks do nothing; they exist only because the interface requires them.
	 */
	public void promptChanged(String prompt) {}
	public void requestIOLine() {}
	public void requestProgramLine() {}
	public void requestGetKeyboard() {}
	public void requestMoreResponse() {}
	public void commandStarted() {}
	public void exitDone() {}
	public void resetDone() {}
	public void deathHint() {}
	public void newIDLRoutine(IChromoIdentifier chromo) {}
	public void requestExitConfirm(IModalDialogInfo info) {}
	public void requestResetConfirm(IModalDialogInfo info) {}
	public void requestModalResponse(IModalDialogInfo info) {}
}
