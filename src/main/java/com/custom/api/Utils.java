package com.custom.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class Utils
{
	/**
	 * Null until assigned; getBitmap and the Controller actions read it, so it must be set before
	 * they run.
	 */
	public static Context context;

	/** Starts the list activity on the entity's folder, or on the content's root when entity is null */
	public static void showNextList(Activity activity, Entity entity, Class<?> listClass)
	{
		Intent intent = new Intent(activity, listClass);
		intent.putExtra(Constants.PATH, entity == null ? Constants.ROOT : entity.getfPath());
		activity.startActivity(intent);
	}

	/** The assets give no other sign: a name with no extension is a folder */
	public static boolean isDirectory(String name)
	{
		// A folder whose name holds a dot counts as a file.
		return !name.contains(".");
	}

	/**
	 * Always opens the path from the assets, whatever fromSdCard says; a path that cannot be
	 * opened gives null.
	 */
	public static Drawable getBitmap(String path, boolean fromSdCard)
	{
		try (InputStream stream = context.getAssets().open(path))
		{
			return Drawable.createFromStream(stream, null);
		}
		catch (IOException e)
		{
			return null;
		}
	}
}
