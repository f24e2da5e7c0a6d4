package com.cyroro.jdml;

/**
	<p>
    The IVariableInfo interface provides access to the attributes of an IDL variable 
    from a JAVA application. This class is used in conjunction with DMLAccess to retrieve 
    information about a variable.
* 
*/

public interface IVariableInfo
{

	/**
	 * Is this a heap variable?
	 * 
	 * @return
	 */
	public boolean isHeapVariable();

	/**
	 * Is this a system variable?
	 * 
	 * @return
	 */
	public boolean isSystemVariable();

	/**
	 * Is this a common block?
	 * 
	 * @return
	 */
	public boolean isCommonBlock();
	
	/**
	 * Get Name
	 * 
	 * @return String
	 */
	public String getName();

	/**
	 * Get data representation 
	 * 
	 * @return String
	 */
	public String getValue();
	
	
	/**
	 * Get number of dimensions
	 * 
	 * @return int
	 */
	public int getNumDims();
	
}
