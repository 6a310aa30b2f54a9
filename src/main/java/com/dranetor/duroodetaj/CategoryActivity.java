/*
 * Lists the direct entries of one asset folder, whose path arrives in the intent's PATH extra. A
 * tap on a folder row starts this same activity one level deeper through Utils.showNextList, so
 * each level is its own activity on the back stack. A tap on a file row reads that file whole from
 * the assets and shows it in a dialog.
 */
package com.dranetor.duroodetaj;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.api.Constants;
import com.custom.api.Entity;
import com.custom.api.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/** Lists one folder of the content: a folder opens the next list, a text is shown */
public class CategoryActivity extends Activity
{
	private ArrayList<Entity> entities = new ArrayList<Entity>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		String path = getIntent().getStringExtra(Constants.PATH);
		try
		{
			for (String name : getAssets().list(path))
			{
				// Skips the folder's thumbnail and any name holding a slash, so the adapter gets
				// only plain entry names.
				if (!name.equals(Constants.THUMB_PNG) && !name.contains(Constants.SLASH))
					entities.add(new Entity(name, path));
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		ListView listView = new ListView(this);
		listView.setAdapter(new RowListAdapter(entities, this));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The entity comes from the tag the adapter set on the row view, not from the
				// position.
				Entity entity = (Entity)view.getTag();
				if (Utils.isDirectory(entity.getfName()))
				{
					Utils.showNextList(CategoryActivity.this, entity, CategoryActivity.class);
				}
				else
				{
					showText(((TextView)view.findViewById(R.id.rowText)).getText(), entity);
				}
			}
		});
		setContentView(listView);
	}

	private void showText(CharSequence title, Entity entity)
	{
		try
		{
			// The \\A delimiter matches only the start of input, so next() returns the whole file;
			// an empty file has no token and gives an empty message.
			Scanner scanner = new Scanner(getAssets().open(entity.getfPath()), "UTF-8").useDelimiter("\\A");
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(title);
			builder.setMessage(scanner.hasNext() ? scanner.next() : Constants.EMPTY_STRING);
			builder.setPositiveButton("OK", null);
			builder.show();
			scanner.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
