package com.cyroro.jdml;

/**
 * 
 * <code>IModalDialogInfo</code> exposes currently pending modal
 * dialog information.
 * 
 * 
 */

public interface IModalDialogInfo
{
	/**
	 * Is this a an information dialog?
	 * 
	 * @return boolean
	 */
	public boolean isInfo();
	
	/**
	 * Message Box title.
	 * 
	 * @return String
	 */
	public String getTitle();
	
	/**
	 * Message Box body.
	 * 
	 * @return String
	 */
	public String getMessage();
}
