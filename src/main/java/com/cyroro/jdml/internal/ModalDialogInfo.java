package com.cyroro.jdml.internal;

import com.cyroro.jdml.IModalDialogInfo;

/**
 * Immutable: every field is final and set once in the constructor.
 */
public class ModalDialogInfo implements IModalDialogInfo
{
	private final boolean m_isInfo;
	private final String m_message;
	private final String m_title;
	
	/**
	 * Title comes before message in the arguments, unlike the field order.
	 */
	public ModalDialogInfo(boolean isInfo, String title, String message)
	{
		m_isInfo = isInfo;
		m_message = message;
		m_title = title;
	}
	
	/**
	 * @return true if informational dialog
	 */
	public boolean isInfo() { return m_isInfo; }

	/**
	 * @return returns the title of the dialog
	 */
	public String getTitle() { return m_title; }

	/**
	 * @return returns the message content of the dialog
	 */
	public String getMessage() { return m_message; }
}
