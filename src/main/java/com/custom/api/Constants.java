package com.custom.api;

public class Constants
{
	/**
	 * The assets folder that the first list opens when no entity is given.
	 */
	public static final String ROOT = "duroodetaj";
	public static final String PATH = "path";
	public static final String THUMB_PNG = "thumb.png";
	public static final String SLASH = "/";
	public static final String EMPTY_STRING = "";
	// A name carrying this marker is shown with the new tag
	public static final String NEW_TEXT = "_new";
	/**
	 * The NEW_TEXT marker, written in upper case and in camel case.
	 */
	public static final String NEW_UPPER_TEXT = "_NEW";
	public static final String NEW_CAMEL_TEXT = "_New";
}
