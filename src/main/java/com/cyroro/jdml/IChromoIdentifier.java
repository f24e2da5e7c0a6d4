package com.cyroro.jdml;

/**
 * 
 * The <code>IChromoIdentifier</code> provides information for chromo coding.
 * 
 * 
 */

public interface IChromoIdentifier
{

	/**
	 * Is this identifier a reserved word in IDL
	 * 
	 * @return
	 */
	public boolean isReserved();

	/**
	 * Is this a user uncompiled command?
	 * 
	 * @return
	 */
	public boolean isUserUncompiled();

	/**
	 * Is this a user procedure identifier?
	 * 
	 * @return
	 */
	public boolean isUserProcedure();

	/**
	 * Is this a system procedure identifier?
	 * 
	 * @return
	 */
	public boolean isSystemProcedure();

	/**
	 * Is this a user function identifier?
	 * 
	 * @return
	 */
	public boolean isUserFunction();

	/**
	 * Is this a system function identifier?
	 * 
	 * @return
	 */
	public boolean isSystemFunction();

	/**
	 * Identifer Name
	 * 
	 * @return
	 */
	public String getIdentifierName();

	/**
	 * The type name, like STRUCT or PROCEDURE
	 * 
	 * @return
	 */
	public String getTypeName();

	/**
	 * The integer that corresponds to getTypeName.
	 * 
	 * @return
	 */
	public int getTypeNumber();
}
