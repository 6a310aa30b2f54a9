/*
 * Feeds a list of Entity items to a list view, one catrow layout per row, reusing recycled rows
 * when offered. Each row shows the entity name with marker substrings removed, a new tag when the
 * name contains Constants.NEW_TEXT, and a thumbnail loaded from a path built from the entity. The
 * entity is stored as the row's tag so later click handling can read it back.
 */
package com.dranetor.duroodetaj;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.api.Constants;
import com.custom.api.Entity;
import com.custom.api.Utils;

import java.util.ArrayList;

public class RowListAdapter extends BaseAdapter

{
	private ArrayList<Entity> entities=null;
	private Context contex=null;
	
	public RowListAdapter(ArrayList<Entity> entities, Context contex)
	{
		this.contex=contex;
		this.entities=entities;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows rather than failing.
		if(entities!=null)
			return entities.size();
		else
			return 0;
	}

	@Override
	public Object getItem(int arg0) {
		
		return null;
	}

	@Override
	public long getItemId(int arg0) {
	
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		
		View rowLayout=null;
		if(convertView == null)
		{
			    // The layout is looked up by name at runtime; a reused convertView skips both this
			    // lookup and the inflate.
			    int id=contex.getResources().getIdentifier("catrow", "layout", contex.getPackageName());
			    rowLayout = (RelativeLayout)View.inflate(contex, id, null);
			    
		}
		else
		{
			rowLayout = convertView;
		}
		ImageView rowIconImage=(ImageView) rowLayout.findViewById(R.id.rowIconImage);
		
		
		TextView rowText=(TextView) rowLayout.findViewById(R.id.rowText);
		RelativeLayout rowLay=(RelativeLayout) rowLayout.findViewById(R.id.rowLayout);
		final ImageView img_newTag=(ImageView) rowLayout.findViewById(R.id.rowNewTag);
		
		
		Entity entity=entities.get(position);
		
		// Directories keep their thumbnail inside, files next to them in the parent
		String fPath= Constants.THUMB_PNG;
		if(Utils.isDirectory(entity.getfName()))
		{
			fPath= entity.getfPath()+Constants.SLASH+fPath;
			rowText.setText(entity.getfName().replace(Constants.NEW_TEXT, Constants.EMPTY_STRING).replace(Constants.NEW_UPPER_TEXT, Constants.EMPTY_STRING).replace(Constants.NEW_CAMEL_TEXT, Constants.EMPTY_STRING));
		}
		else
		{
			fPath= entity.getfParentPath()+Constants.SLASH+fPath;
			// Files lose their last four characters before the markers are stripped, which drops a
			// dot and a three-letter extension: story.txt becomes story.
			rowText.setText((entity.getfName()).subSequence(0, (entity.getfName().length()-4)).toString().replace(Constants.NEW_TEXT, Constants.EMPTY_STRING).replace(Constants.NEW_UPPER_TEXT, Constants.EMPTY_STRING).replace(Constants.NEW_CAMEL_TEXT, Constants.EMPTY_STRING));
		}
		
		if((entity.getfName()).toLowerCase().contains(Constants.NEW_TEXT))
		{
			img_newTag.setVisibility(View.VISIBLE);
		}
		else
		{
			img_newTag.setVisibility(View.INVISIBLE);
		}
		
		 Drawable dr = Utils.getBitmap(fPath, false);
		
		 rowIconImage.setImageDrawable(dr);
			// The tag lets a click handler recover the Entity from the row view.
			rowLayout.setTag(entity);
		
		return rowLayout;
	}
	
	View.OnClickListener clickListener=new View.OnClickListener()
    {
            @Override
            public void onClick(View view)
            {
            }
    };
    
}
