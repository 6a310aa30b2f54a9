package com.custom.api;

/** A row of the main list: its key names a Controller method, its value is the label */
public class MainPageEntry
{
	private String keyString;
	private String valString;
	/**
	 * Stays 0 until setResourceId is called, since the constructor does not set it.
	 */
	private int resourceId;

	public MainPageEntry(String keyString, String valString)
	{
		this.keyString = keyString;
		this.valString = valString;
	}

	public void setResourceId(int resourceId)
	{
		this.resourceId = resourceId;
	}

	public int getResourceId()
	{
		return resourceId;
	}

	public String getKeyString()
	{
		return keyString;
	}

	public String getValString()
	{
		return valString;
	}
}
