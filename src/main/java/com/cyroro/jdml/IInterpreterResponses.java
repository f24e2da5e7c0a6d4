package com.cyroro.jdml;

/**
 * 
 * The <code>IInterpreterResponses</code> defines the methods which will
 * receive notifications from the IDL runtime engine.
 * 
 * 
 */

public interface IInterpreterResponses
{

    public void promptChanged(String prompt);

    public void requestIOLine();

    public void requestProgramLine();

    public void requestGetKeyboard();

    public void requestMoreResponse();

    /**
     * Called on the thread that invoked executeString, before the command thread starts.
     */
    public void commandStarted();

    public void commandFinished();

    /**
     * Called on the actual EXIT event in IDL.
     *
     */
    public void exitDone();

    public void resetDone();

    public void deathHint();

    public void newIDLRoutine(IChromoIdentifier chromo);

    /**
     * When routed through routeOutput, receives one line at a time without terminators; runs of
     * line breaks yield no blank lines.
     */
    public void idlOutput(String output);

    /**
     * Posts an exit confirm query.
     * 
     * @param info {@link IModalDialogInfo}
     */
    public void requestExitConfirm(IModalDialogInfo info);

    /**
     * Posts a confirm reset within the current session.
     * 
     * @param info {@link IModalDialogInfo}
     */
    public void requestResetConfirm(IModalDialogInfo info);

    /**
     * Posts a modal message request.
     * 
     * @param info {@link IModalDialogInfo}
     */
    public void requestModalResponse(IModalDialogInfo info);
   
}
