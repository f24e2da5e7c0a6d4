/*
 * Supplies directory locations and a version string; PlatformSupport reads its DML and JDML
 * directories to load native libraries.
 */
package com.cyroro.jdml;

/**
 * 
 * Provides DML with important information.
 * 
 * 
 */

public interface IDMLInitializer
{

    public String getIDLDirectory();

    public String getIDLVersion();

    public String getBMLDirectory();

    public String getJDMLDirectory();

    public String getDMLDirectory();
}
