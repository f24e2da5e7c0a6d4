/*
 * Loads the native JDML library, and the DML library too when isWindows is true, from directories
 * supplied by an IDMLInitializer or by system properties, or from the default library path when no
 * directory is known. A static block records the OS architecture and name and turns diagnostics on
 * when the loadDebug property is present. The load helpers return 0 on success or when the library
 * is already loaded, and -1 otherwise. They print failures instead of throwing, so callers keep
 * running after a failed load.
 */
package com.cyroro.jdml;

import java.io.File;

/**
 * Provide an encapsulation class for the platform-specific support
 * necessary to run DML via JDML. Library locations are taken from the
 * IDMLInitializer, or from system properties when none is given.
 */

public class PlatformSupport
{
    private static final String SEP  = File.separator;
    private static final char SEP_CHAR  = File.separatorChar;
    
    private final static String DEBUG_KEYWORD = "loadDebug";
    private final static String JDML_LIB_NAME = "idl_jdml";
    private final static String DML_LIB_NAME = "idl_dml";
  
    // Property names for the JDML, DML, BML and IDL directories
    public final static String JDML_PROP_NAME    = "JDMLDir";
    public final static String DML_PROP_NAME     = "DMLDir";
    public final static String BML_PROP_NAME     = "BMLDir";
    public final static String IDL_PROP_NAME     = "IDLDir";

	protected static String g_osArch;
	protected static String g_osName;

	private static boolean g_bDiagnostics = false;
    
    static {	    
    	g_osArch = System.getProperty("os.arch");
    	g_osName = System.getProperty("os.name");
    	if (System.getProperty(DEBUG_KEYWORD) != null) {
    		g_bDiagnostics = true;
    	}
    }
    
    public static boolean isWindows() {
    	// True only when os.arch is exactly "x86"; every other value returns false.
    	return g_osArch.equals("x86");
    }
    
    private static int loadLibraryPerDefaultPath(String sLibName) 
    {
    	int retVal = 0;
    	try {    		
    		System.loadLibrary(sLibName);
    	} catch(UnsatisfiedLinkError e) {
    		// An "already loaded" error counts as success, so loading again in the same JVM
    		// returns 0.
    		if (e.getMessage().toLowerCase().indexOf("already loaded") >= 0) {
    	    	retVal = 0;
    		} else {
    			if (g_bDiagnostics) {
    				System.err.println("*** " + e);
    			}
    	    	retVal = -1;
    		}
    	} catch (Throwable e) {
			if (g_bDiagnostics) {
				System.err.println("*** " + e);
			}
	    	retVal = -1;
    	}
    	
    	return retVal;    	
    }

    private static int loadExplicitLibrary(String sLibLocation, String sLibName)
    {
    	int retVal = 0;    	
		try {
			// Joins the directory to the platform-mapped file name, e.g. idl_jdml becomes
			// idl_jdml.dll on Windows or libidl_jdml.so on Linux.
			String libraryPath = sLibLocation + SEP + System.mapLibraryName(sLibName);
			System.load(libraryPath);
        } catch(UnsatisfiedLinkError e) {        	
        	if (e.getMessage().toLowerCase().indexOf("already loaded") >= 0) {
	        	retVal = 0;
        	} else {
    			if (g_bDiagnostics) {
    				System.err.println("*** " + e);
    			}
        		retVal = -1;
        	}
        } catch (Throwable e) {
			if (g_bDiagnostics) {
				System.err.println("*** " + e);
			}
        	retVal = -1;
        }

        return retVal;
    }

    public static int loadNeededLibrary(String sLibLocation, String sLibName) {
    	int retVal = 0;
    	// A null location searches java.library.path. A non-null location is used directly as the
    	// directory part of an absolute path.
    	if ( sLibLocation == null ) {
    		retVal = loadLibraryPerDefaultPath(sLibName);
    	} else {
    		retVal = loadExplicitLibrary(sLibLocation, sLibName);
    	}
    	if (g_bDiagnostics && (retVal == 0))
    		System.out.println("Successfully loaded " + 
					System.mapLibraryName( sLibName ) + 
					" from " + 
					(sLibLocation != null ? sLibLocation : " from default location."));
		// Failures always go to stderr, whether or not diagnostics are on.
		if (retVal != 0)
				System.err.println("Failed to load " + 
						sLibName + 
						" from " +
						(sLibLocation != null ? sLibLocation : " from default location."));
    	return retVal;
    }
    
    public static String convertFileURLToNativePath(String fileURL)
    {
    	System.out.println( "nativeURL:" + fileURL );
        String binary_location = fileURL;
		try {
			if (isWindows()) {
	    		// Drops the leading slash of a URL path. Example: "/C:/idl/bin" becomes
	    		// "C:/idl/bin", splits into C:, idl and bin, and is rejoined as "C:\idl\bin". An
	    		// empty input throws here; the error is caught and the input is returned
	    		// unchanged.
	    		binary_location = binary_location.substring(1);
	
	    		String[] pieces = binary_location.split("/");
	    		int len = pieces.length;
	    		binary_location = "";
	    		for (int i = 0; i < len-1; ++i) {
	    			binary_location += pieces[i] + File.separator;
	    		}
	    		binary_location += pieces[len-1];
			} else {
		        // Strip a trailing separator.
				if (binary_location.endsWith(File.separator)) {
		            binary_location = binary_location.substring(0, binary_location.length() - 1);
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
        System.out.println( "bin_loc:" + binary_location );
        return binary_location;
    }

	public static void loadLibraries(IDMLInitializer init)
	{		
        String dml_location = null;
        String jdml_location = null;
        
		// An initializer's directories take precedence. Without one, the DMLDir and JDMLDir
		// properties are read, and either may still be null, which means the default path.
		if (init != null) {
			dml_location = init.getDMLDirectory();
			jdml_location = init.getJDMLDirectory();
		} else {
			dml_location = getDirectoryByProperty(DML_PROP_NAME, null);
			jdml_location = getDirectoryByProperty(JDML_PROP_NAME, null);
		}

        // The DML library is loaded separately only on Windows
        if (isWindows() && (loadNeededLibrary(dml_location, DML_LIB_NAME) < 0))
        {
			System.out.println("Load DML failed");
		}
		
		// JDML is attempted even if DML failed. Failures are only printed, so initialization goes
		// on.
		if (loadNeededLibrary(jdml_location, JDML_LIB_NAME) < 0)
		{
			System.out.println("Load JDML failed");
		}	
	}
	
	public static String getDirectoryByProperty(String prop, String defaultDir)
	{	
		String hint = "(using default location)";
		String dir = System.getProperty(prop);
		// An empty property is treated like an unset one, and defaultDir is returned instead.
		if ( (dir != null) && (!dir.equals("")) )
		{
			hint = "(set by property)";
		}
		else
		{
			dir = defaultDir;	
		}
		System.out.println(prop + ": " + dir + " " + hint);
		return dir;
	}
}
