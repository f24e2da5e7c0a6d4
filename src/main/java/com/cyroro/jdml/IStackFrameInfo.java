package com.cyroro.jdml;

/**
 * <p>
 * The IStackFrameInfo interface provides access to the attributes of a stack frame 
 * from a JAVA application. This class is used in conjunction with DMLAccess to retrieve an array of
 * stack frames from IDL.
 * 
 * <p>
 * 
 */

public interface IStackFrameInfo {

	/**
	 * Get Variable Information array for this IStackFrameInfo
	 * 
	 * @return
	 */
	public IVariableInfo[] getVariables();

	/**
	 *  Has the routine name changed since the last time this information was queried?
	 * 
	 * @return
	 */
	public boolean hasRoutineNameChanged();

	/**
	 * Has the location changed since the last time this information was queried?
	 * 
	 * @return
	 */
	public boolean hasLocationChanged();
	
	/**
	 * Have the variables changed since the last time this information was queried?
	 * 
	 * @return
	 */
	public boolean haveVariablesChanged();
	
	
	/**
	 * The current line number.
	 * 
	 * @return
	 */
	public int getLineNumber();

	/**
	 * Is the the lineNumber valid?
	 * 
	 * @return
	 */
	public boolean isLineNumberValid();

	/**
	 * The frame name.
	 * 
	 * @return
	 */
	String getFrameName();

	/**
	 * Is the frame name valid?
	 * 
	 * @return
	 */
	boolean isFrameNameValid();

	/**
	 * The routine name
	 * 
	 * @return
	 */
	public String getRoutineName();

	/**
	 * The frame level.
	 * 
	 * @return
	 */
	public int getFrameLevel();
}
