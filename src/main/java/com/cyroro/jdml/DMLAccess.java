package com.cyroro.jdml;

import com.cyroro.jdml.internal.DMLHashtableEntry;
import com.cyroro.jdml.internal.DMLInitializerByProperty;
import com.cyroro.jdml.internal.IDLCookie;
import com.cyroro.jdml.internal.IDLHashtable;
import com.cyroro.jdml.internal.ModalDialogInfo;

import java.awt.Rectangle;

/**
 * 
 * The <b>DMLAccess</b> exposes the richest functionality to JAVA. This API
 * provide access to the native methods of the <code>IDL DML</code> via JNI.
 * <p>
 * Threading Considerations: An <code>IDL</code> process should never be called
 * from more then one thread at a time.
 * <p>
 * When done with a PID, invoke {@link DMLAccess#destroyProcess(long)} to clear out all
 * internal memory.
 * <p>
 * 
 */

public class DMLAccess
{	
	/**
	 * Only feeds the names of threads started by executeString; it has no effect on what runs.
	 */
	static private int g_threadID                = 1;
	static private boolean g_initialized         = false;
	/**
	 * System property read as an integer log level and passed to the native layer.
	 */
	static private final String DEBUG_KEYWORD    = "JDMLLogLevel";

	/**
	 * Maps each process ID returned by nCreateProcess to its handler entry; entries are added in
	 * createProcess and dropped in destroyProcess.
	 */
	static private IDLHashtable g_pidToObjectMap = new IDLHashtable();
	
	/**
	 * Initializes the IDL Java Interface in an IDL process.
	 * 
	 */
	static private native int nInitializeJDML(int debug);
	
	static public void initializeJDML()
	{
		System.out.println(">initializeJDML");
		int debug = 0;
		try
		{
			// Integer.getInteger returns null when the property is missing or not a number, so
			// intValue throws and the catch leaves debug at 0.
			debug = Integer.getInteger(DEBUG_KEYWORD).intValue();
		}
		catch (Exception ex)
		{
		}

		System.out.println("-initializeJDML logLevel=" + debug);
        int retVal = nInitializeJDML(debug);
		System.out.println("<initializeJDML returns " + retVal);
	}
	
	/**
	 * Every callback goes through this lookup, so the ID must have been registered by
	 * createProcess and not yet passed to destroyProcess.
	 */
	static private IInterpreterResponses getResponseHandler(long debugID)
	{
		return g_pidToObjectMap.getResponseHandler(debugID);
	}

	/**
	 * The "native" IDL creation and initialization of the DML process
	 * 
	 * @param init
	 * @return
	 */
	static private native int nInitializeDML(IDMLInitializer init);
	
	/**
	 * Initializes the IDL Java Interface in an IDL process by loading libraries and creating 
	 * required shared objects. This should be called only once.
	 * 
	 */
	static public void initializeDML(IDMLInitializer init)
	{
		// Stays 0 when the guard skips setup, so the log then reports 0.
		int retVal = 0;
        if (!g_initialized)
        {
	        // Libraries must be loaded before either native call, because JNI methods cannot be
	        // invoked until the library defining them is loaded.
	        PlatformSupport.loadLibraries(init);
	        initializeJDML();
			System.out.println(">initializeDML");
	        retVal = nInitializeDML(init);
	        g_initialized = true;
        }
		System.out.println("<initializeDML returns " + retVal);
	}
	
	/**
	 * Currently does nothing.
	 */
	static public void releaseDML()
	{
	}

	/**
	 * Creates an IDL process.
	 * 
	 * @return ID if successful, otherwise a negative int.
	 */
	static native public long nCreateProcess(IDLCookie cookie);

	/**
	 * Creates an IDL process.
	 * 
	 * @return ID if successful, otherwise a negative int.
	 */
	static public long createProcess(IInterpreterResponses respHandler) 
	{
		IDLCookie cookie = new IDLCookie();

		long id = nCreateProcess(cookie);
		// Only positive IDs get a handler entry; zero or a negative value means failure and is
		// returned as is.
		if (id > 0)
		{
			g_pidToObjectMap.put(id,
					new DMLHashtableEntry(respHandler));
		}
		else
			System.out.println("DMLAccess::createProcess failed!");

		return id;
	}

	/**
	 * Destroys IDL process debugID
	 *
	 */
	static public void destroyProcess(long debugID)
	{
		g_pidToObjectMap.remove(debugID);
	}
		
	// ################# Native methods #################################################################
    // ##################################################################################################
	
	
	/**
	 * Sets the width and height of the TTY area. Currently does nothing.
	 * 
	 */
	static public void setTTYSize(long debugID, Rectangle tty) {

	}
	
	/**
	 * Forwards a command line to be executed by IDL.
	 * 
	 * @param cmd
	 */
	static native int nExecuteString(long debugID, String cmd);
	
	/**
	 * Forwards a command line to be executed by IDL on a new thread.
	 * 
	 * @param cmd
	 */
	static public void executeString(final long debugID, final String cmd)
	{
		// Sent on the caller's thread before the command thread starts, so the handler always sees
		// it ahead of anything the command produces.
		commandStarted(debugID);
		// Each call starts a new thread, so a second call before commandFinished would run two
		// commands on one process, which the class contract forbids; callers must wait.
		Thread cmdThread = new Thread("DMLAccess-thread-" + g_threadID++ + " cmd:" + cmd)
		{	
			public void run()
			{	
				// The native return code is only logged and never reaches the response handler.
				int err = nExecuteString(debugID, cmd);
				System.out.println("executeString retVal=" + err);
			}
		};				  
		cmdThread.start();
	}
	

	
	/**
	 * Gets the stack information, one frame at a time (top most frame
	 * is the main level program).
	 * 
	 * @return <code>IStackFrame[]</code>
	 */
	static public IStackFrameInfo[] getStackVariableInformation(long debugID)
	{
	    return	null;
	}
	
	/**
	 * Gets the heap variables information.
	 * 
	 * @return <code>IVariableInformation[]</code>
	 */
	static public IVariableInfo[] getHeapVariableInformation(long debugID)
	{
	    return null;
	}
	
	/** <b>UNIMPLEMENTED</b>. 
	 * 
	 * Gets the system variable information. 
	 * 
	 * @return <code>IVariableInfo[]</code> system variables information.
	 */
	static public IVariableInfo[] getSystemVariableInformation(long debugID)
	{
	    return null;
	}

	/**
	 * Gets completion information for text entered in the IDE at the IDL prompt.
	 * 
	 * @return <code>IChromoIdentifier[]</code>
	 */
	static public IChromoIdentifier[] getChromoIdentifiers(long debugID)
	{
	    return null;
	}

	/**
	 * Sets a variable's value. 
	 * 
	 */
	static public void setVariableValue(long debugID)
	{
		
	}

	/**
	 * Sets and array index. <b>UNIMPLEMENTED</b>
	 * 
	 */
	static public void setArrayIndex(long debugID, int index) 
	{
		
	}

	/**
	 * Called to manage the command recall functionality.
	 * 
	 * @return
	 */
	static public String getRecallBuffer(long debugID, boolean arrowUp)
	{
	        return "";
	}

	/**
	 * Answers a read IO line. 
	 * 
	 * @param reply
	 */
	static public void answerReadIOLine(long debugID, String reply)
	{
		
	}

	/**
	 * Answers a read program line.
	 * 
	 * @param reply
	 */
	static public void answerReadProgramLine(long debugID, String reply)
	{
		
	}

    /**
     * Answers a GET_KEYBOARD request.
     * 
     * @param value
     */
    static public void answerGetKeyboard(long debugID, int value)
    {
        
    }

	/**
	 * Answers the reset session query.
	 * 
	 * @param response
	 */
	static public void answerResetSessionConfirm(long debugID, boolean response)
	{
		
	}

	/**
	 * Answers the the exit confirm.
	 * 
	 * @param response
	 */
	static public void answerExitConfirm(long debugID, boolean response)
	{
		
	}

	/**
	 * Answers the post modal message query
	 * 
	 * @param response
	 */
	static public void answerModalMessage(long debugID, boolean response)
	{
		
	}

    /**
     * Answers the the '...More...' (%PG_More) event. '0' to quit, any other number or letter 
     * to continue.
     * 
     * @param response
     */
    static public void answerMoreQuery(long debugID, int response)
    {
        
    }
    
	// ############### Call-back methods (wrapped to keep the handler opaque) ########################################
	// ##################################################################################################

    static public void promptChanged(long debugID, String prompt)
	{
		getResponseHandler(debugID).promptChanged(prompt);
	}
	
	/**
	 * Forward a call to the IInterpreterResponses passed to the
	 * createProcess() method.
	 *
	 */
	static public void exitDone(long debugID)
	{
		getResponseHandler(debugID).exitDone();
	}

	/**
	 * Forward a call to the IInterpreterResponses passed to the
	 * createProcess() method.
	 *
	 */
	static public void deathHint(long debugID)
	{
		getResponseHandler(debugID).deathHint();
	}

	/**
	 * Forward a call to the IInterpreterResponses passed to the
	 * createProcess() method.
	 *
	 */
	static public void resetDone(long debugID)
	{
		getResponseHandler(debugID).resetDone();
	}

	/**
	 * Forward a call to the IInterpreterResponses passed to the
	 * createProcess() method.
	 *
	 */
	static public void commandStarted(long debugID)
	{
		getResponseHandler(debugID).commandStarted();
	}

	/**
	 * Forward a call to the IInterpreterResponses passed to the
	 * createProcess() method.
	 *
	 */
	static public void commandFinished(long debugID)
	{			
		getResponseHandler(debugID).commandFinished();
	}

	/**
	 * Forward a call to the IInterpreterResponses passed to the
	 * createProcess() method.
	 *
	 */
	static public void newIDLRoutine(long debugID, IChromoIdentifier arRoutine)
	{
		getResponseHandler(debugID).newIDLRoutine(arRoutine);
	}
	
	// ################# Route through IP Data Model ###########
	// ##################################################################################################
	/**
	 * Routes Output: splits the data into lines and sends each to the
	 * response handler of the given process.
	 * 
	 * @param debugID
	 * @param data
	 */
	static synchronized protected void routeOutput(long debugID, String data)
	{
		// Class-level synchronization keeps lines of one chunk from interleaving with another
		// routed chunk. Any run of CR/LF is one break, so "a\r\n\r\nb" gives two calls ("a", "b");
		// "\nb" gives "" then "b"; "" gives one empty call; "\r\n" alone gives none.
		String[] sections = data.split("[\r\n]+");
		IInterpreterResponses rh = getResponseHandler(debugID);
		for (int i = 0; i < sections.length; ++i)
		{
			rh.idlOutput(sections[i]);
		}
	}
	
	/**
	 * Left empty because executeString already sends the started notification; forwarding it here
	 * would report it twice.
	 */
	static synchronized protected void routeCommandStarted(long debugID)
	{
	}
	
	static synchronized protected void routeCommandFinished(long debugID)
	{
		// Routed through a synchronized method so it cannot overlap a routeOutput call and follows
		// output already routed.
		commandFinished(debugID);
	}

    // ################# calls from DML ###########
    // ##################################################################################################
	/**
	 * Forwards a request for the value from a GET_KEYBOARD call to the Handler.
	 * 
	 */
	static public void requestGetKeyboard(long debugID)
	{
	    getResponseHandler(debugID).requestGetKeyboard();
	}
	
	/**
	 * Forwards a request to Confirm the Exit Event to the Handler
	 * 
	 * @param title
	 * @param data
	 */
	static public void requestExitConfirm(long debugID, String title, String data)
	{
        // Exit and reset confirmations always use isInfo false; only requestModalResponse passes
        // the flag through.
        getResponseHandler(debugID).requestExitConfirm(new ModalDialogInfo(
				false, title, data));
	}
		
	/**
	 * Forwards a <code>requestIOLine</code> request to the Handler
	 * 
	 */
	static public void requestIOLine(long debugID)
	{
		getResponseHandler(debugID).requestIOLine();
	}

	/**
	 * Forwards a <code>requestModalResponse</code> request to the Handler
	 * 
	 * @param isInfo Is this an information message ([I]) or an Error message [W]
	 * @param title The title of the message to be displayed in a MessageBox for example
	 * @param data The data to be displayed
	 */
	static public void requestModalResponse(long debugID, boolean isInfo, String title, String data)
	{
        getResponseHandler(debugID).requestModalResponse(new ModalDialogInfo(
				isInfo, title, data));
	}
	
    /**
     * Forwards a <code>requestMoreResponse</code> request to the Handler
     * 
     * 
     */
    static public void requestMoreResponse(long debugID)
    {
        getResponseHandler(debugID).requestMoreResponse();
    }
    
    /**
     * Forwards a <code>requestProgramLine</code> request to the Handler
     * 
     */
    static public void requestProgramLine(long debugID)
    {
        getResponseHandler(debugID).requestProgramLine();
    }
    
    /**
     * Forwards a <code>requestResetConfirm</code> request to the Handler
     * 
     * @param title
     * @param data
     */
    static public void requestResetConfirm(long debugID, String title, String data)
    {
        getResponseHandler(debugID).requestResetConfirm(new ModalDialogInfo(false, title,data));
    }

	public static void main(String[] args)
	{
		IDMLInitializer init = new DMLInitializerByProperty(null);
		DMLAccess.initializeDML(init);
		// Registers null as the handler, so any callback for this ID would throw; this entry point
		// only exercises initialization and process creation.
		long id = DMLAccess.createProcess(null);
		System.out.println("id=" + id);
	}
}
