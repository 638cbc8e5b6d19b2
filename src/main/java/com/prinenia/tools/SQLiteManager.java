/*
 * Declares an empty class with no fields or methods.
 */
package com.prinenia.tools;

public class SQLiteManager
{

}
