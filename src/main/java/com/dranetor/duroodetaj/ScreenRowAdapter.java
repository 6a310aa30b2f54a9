/*
 * Shows the MainActivity list of MainPageEntry items in catrow layouts, each with the entry's
 * icon, its display string stripped of marker substrings, and a new tag when that string contains
 * Constants.NEW_TEXT. Taps on a row's inner layout are forwarded to MainActivity.OnMainItemClick,
 * which reads the entry back from the view tag.
 */
package com.dranetor.duroodetaj;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.api.Constants;
import com.custom.api.MainPageEntry;

import java.util.ArrayList;

public class ScreenRowAdapter extends BaseAdapter{
	private ArrayList<MainPageEntry> entities=null;
	private Context contex=null;
	
	public ScreenRowAdapter(ArrayList<MainPageEntry> entities, Context contex)
	{
		this.contex=contex;
		this.entities=entities;
	}
	
	@Override
	public int getCount() {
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
		MainPageEntry entity=entities.get(position);
		rowLay.setOnClickListener(clickListener);
		ImageView img_newTag=(ImageView) rowLayout.findViewById(R.id.rowNewTag);
		
		// The new marker is matched on the lowercased display string, then removed from the text
		// set further down.
		if((entity.getValString()).toLowerCase().contains(Constants.NEW_TEXT))
		{
			img_newTag.setVisibility(View.VISIBLE);
		}
		else
		{
			img_newTag.setVisibility(View.INVISIBLE);
		}
		
		// An icon id that does not resolve makes setImageResource throw; the error is logged and
		// the row still gets its text and tag.
		try
		{
			rowIconImage.setImageResource(entity.getResourceId());
		}
		catch(Exception ex)
		{
			Log.e("Main Images","Erroe");
		}
		rowText.setText(entity.getValString().replace(Constants.NEW_TEXT, Constants.EMPTY_STRING).replace(Constants.NEW_UPPER_TEXT, Constants.EMPTY_STRING).replace(Constants.NEW_CAMEL_TEXT, Constants.EMPTY_STRING));
		

		rowLayout.setTag(entity);
		return rowLayout;
	}
	
	View.OnClickListener clickListener=new View.OnClickListener()
    {
            @Override
            public void onClick(View view)
            {
                    ((MainActivity)contex).OnMainItemClick(view);
            }
    };
    
}
