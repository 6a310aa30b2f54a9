package com.custom.api;

/** A file or folder of the content shipped in the assets */
public class Entity
{
	private String fName;
	private String fParentPath;

	public Entity(String fName, String fParentPath)
	{
		this.fName = fName;
		this.fParentPath = fParentPath;
	}

	public String getfName()
	{
		return fName;
	}

	/**
	 * Parent and name joined by a slash: "duroodetaj" and "Durood" give "duroodetaj/Durood".
	 */
	public String getfPath()
	{
		return fParentPath + Constants.SLASH + fName;
	}

	public String getfParentPath()
	{
		return fParentPath;
	}
}
