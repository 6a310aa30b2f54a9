/*
 * Runs the home screen: it inflates the main layout, asks for storage and internet permissions,
 * fills a list of five MainPageEntry rows and wires six fixed buttons. List taps reach Controller
 * by reflection on each entry's key string, while button taps call Controller methods directly
 * through one shared instance. Both the exit row and the back key open the same quit dialog, which
 * either finishes the activity or opens the app's store page. The static Utils.context is pointed
 * back at this activity at each lifecycle step that brings it forward.
 */
package com.dranetor.duroodetaj;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.custom.api.MainPageEntry;
import com.custom.api.Utils;

import java.util.ArrayList;

public class MainActivity extends Activity
{
	
	/**
	 * Request codes tag each permission request so its answer can be told apart when the system
	 * reports back.
	 */
	private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 0;
	private static final int MY_PERMISSIONS_REQUEST_INTERNET = 1;

	private	ListView mainScreenListView;
	/**
	 * One Controller shared by the button listener; OnMainItemClick builds its own instead, so any
	 * state held by this instance is not seen by list taps.
	 */
	private Controller mainFunctionsExecutor = new Controller();
	/**
	 * Backing list for the ScreenRowAdapter; the adapter keeps this same object, so its rows
	 * follow whatever populateMainPage puts here.
	 */
	private ArrayList<MainPageEntry>names = new ArrayList<MainPageEntry>();
	private LayoutInflater layoutInflater;
	public static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static final String INS_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";	
	private View view;
	private RelativeLayout exitLayout;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Set first, ahead of any Utils call made during setup.
		Utils.context=this;
		layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated by hand with no parent and kept in the view field, because SetButtonListners
		// looks its buttons up through this field rather than through the activity.
		view = layoutInflater.inflate(R.layout.activity_main, null);
		setContentView(view);
		// Each permission is requested only when not yet granted; the request is asynchronous, so
		// onCreate carries on building the screen without waiting for the answer.
		if (ContextCompat.checkSelfPermission(this,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {

			// Should we show an explanation?
			if (ActivityCompat.shouldShowRequestPermissionRationale(this,
					android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
				ActivityCompat.requestPermissions(this,
						new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
						MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

			} else {

				ActivityCompat.requestPermissions(this,
						new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
						MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
			}
		}

		if (ContextCompat.checkSelfPermission(this,
				android.Manifest.permission.INTERNET)
				!= PackageManager.PERMISSION_GRANTED) {

			// Should we show an explanation?
			if (ActivityCompat.shouldShowRequestPermissionRationale(this,
					android.Manifest.permission.INTERNET)) {

				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();

			} else {

				ActivityCompat.requestPermissions(this,
						new String[]{android.Manifest.permission.INTERNET},
						MY_PERMISSIONS_REQUEST_INTERNET);
			}
		}

		TextView mainScreenHeader=(TextView)view.findViewById(R.id.mainScreenHeader);
		exitLayout=(RelativeLayout)view.findViewById(R.id.exitLayout);
		mainScreenListView=(ListView)view.findViewById(R.id.mainScreenListView);
		// The list is filled before the adapter is attached, so the first layout pass already
		// counts five rows.
		populateMainPage();
		mainScreenListView.setAdapter(new ScreenRowAdapter(names, this));

		// Relies on the view field and on clickListener, both set by now; clickListener is a field
		// initializer, which runs before onCreate.
		SetButtonListners();
		// This quit dialog matches the one built in onKeyDown; a change to one needs the same
		// change in the other.
		exitLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				AlertDialog.Builder builder = new AlertDialog.Builder(
						MainActivity.this);
				builder.setTitle(getString(R.string.app_name));
				builder.setIcon(R.drawable.ic_launcher);
				builder.setMessage("Are You Sure You Want To Quit?");
				builder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {

								finish();
							}
						});

				builder.setNegativeButton("Rate App",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								String appPackageName = getPackageName();
								try {
									// The market: scheme opens the store app; when no installed
									// app handles it, startActivity throws
									// ActivityNotFoundException and the web page for the same
									// package is opened instead.
									startActivity(new Intent(Intent.ACTION_VIEW, Uri
											.parse("market://details?id="
													+ appPackageName)));
								}
								catch (ActivityNotFoundException anfe) {
									startActivity(new Intent(Intent.ACTION_VIEW, Uri
											.parse("http://play.google.com/store/apps/details?id="
													+ appPackageName)));
								}
							}
						});
				builder.show();
			}
		});		mainScreenHeader.setText(getString(R.string.app_name));



	}
	
	public void showFirstList()
	{		
		Utils.showNextList(this, null, CategoryActivity.class);
	}
	
	/**
	 * Re-runs SetButtonListners, which sets icons, labels and the shared listener on all six
	 * buttons again; each call overwrites the same values, so repeating it changes nothing else.
	 */
	public void callBackFunc()
    {
		SetButtonListners();
    }
	

	
	/**
	 * Clears names first so repeated calls rebuild the five rows rather than append to them. Each
	 * entry pairs a key string, later used by OnMainItemClick as a Controller method name, with a
	 * display string and an icon; rows appear in the order added.
	 */
	private void populateMainPage()
	{	
		names.clear();
		Resources resourses=getResources();
		MainPageEntry mainPageEntry=new MainPageEntry(resourses.getString(R.string.urdu_totky_key), resourses.getString(R.string.app_name));		
		mainPageEntry.setResourceId(R.drawable.maintittle);
		names.add(mainPageEntry);

		mainPageEntry=new MainPageEntry(resourses.getString(R.string.send_to_frnd_key), resourses.getString(R.string.send_to_frnd_val));		
		mainPageEntry.setResourceId(R.drawable.sharefriends);
		names.add(mainPageEntry);
		
		mainPageEntry=new MainPageEntry(resourses.getString(R.string.rate_app_key), resourses.getString(R.string.rate_app_val));		
		mainPageEntry.setResourceId(R.drawable.rateapplication);
		names.add(mainPageEntry);
		
		mainPageEntry=new MainPageEntry(resourses.getString(R.string.send_feedback_key), resourses.getString(R.string.send_feedback_val));		
		mainPageEntry.setResourceId(R.drawable.feedback);
		names.add(mainPageEntry);
		
		mainPageEntry=new MainPageEntry(resourses.getString(R.string.our_work_key), resourses.getString(R.string.our_work_val));		
		mainPageEntry.setResourceId(R.drawable.moreapps);
		names.add(mainPageEntry);
	}
	
	/**
	 * Called from ScreenRowAdapter's row listener with the clicked view, whose tag must be a
	 * MainPageEntry.
	 */
	public void OnMainItemClick(View v)
	{
		MainPageEntry nextName =(MainPageEntry)v.getTag();
		String functionName=nextName.getKeyString();
    // The entry's key names a no-argument method of Controller
    try
    {
        // getMethod finds only public methods and matches the exact name with no parameters, so a
        // key spelled differently or a method needing arguments throws NoSuchMethodException. Each
        // tap uses a fresh Controller rather than mainFunctionsExecutor.
        Class cls = Controller.class;
        Object ob=new Controller();
        java.lang.reflect.Method method = cls.getMethod(functionName);
        method.invoke(ob);
    }
    catch (Exception e) {
        e.printStackTrace();
        Log.e("MainFunctionsExecutor Phly", e.toString());
    }		
	}
	
	/**
	 * onRestart, onStart and onResume all point Utils.context at this activity again, so it is
	 * current after another activity has held the foreground.
	 */
	protected void onRestart()
	{
		Utils.context=this;
		super.onRestart();
	}
	
	protected void onResume()
	{
		Utils.context=this;
		super.onResume();
	}
	
	@Override
	protected void onStart()
	{
		Utils.context=this;
		super.onStart();
	}
	
	@Override
	protected void onStop() 
	{
	    super.onStop();
	}
	
	/**
	 * Wires six button layouts: the first five mirror the list entries' icons and labels, and the
	 * sixth shows the privacy policy. All share clickListener, which tells them apart by view id.
	 */
	private void SetButtonListners()
	{
		Resources resources=getResources();

		RelativeLayout rel_l_button=(RelativeLayout)view.findViewById(R.id.button1Layout);
		ImageView img_button=(ImageView)view.findViewById(R.id.button1Image);
		TextView txt_button=(TextView)view.findViewById(R.id.button1Text);

		rel_l_button.setOnClickListener(clickListener);
		img_button.setImageResource(R.drawable.maintittle);
		txt_button.setText(resources.getString(R.string.app_name));

		rel_l_button=(RelativeLayout)view.findViewById(R.id.button2Layout);
		img_button=(ImageView)view.findViewById(R.id.button2Image);
		txt_button=(TextView)view.findViewById(R.id.button2Text);

		rel_l_button.setOnClickListener(clickListener);
		img_button.setImageResource(R.drawable.sharefriends);
		txt_button.setText(resources.getString(R.string.send_to_frnd_val));


		rel_l_button=(RelativeLayout)view.findViewById(R.id.button3Layout);
		img_button=(ImageView)view.findViewById(R.id.button3Image);
		txt_button=(TextView)view.findViewById(R.id.button3Text);

		rel_l_button.setOnClickListener(clickListener);
		img_button.setImageResource(R.drawable.rateapplication);
		txt_button.setText(resources.getString(R.string.rate_app_val));

		rel_l_button=(RelativeLayout)view.findViewById(R.id.button4Layout);
		img_button=(ImageView)view.findViewById(R.id.button4Image);
		txt_button=(TextView)view.findViewById(R.id.button4Text);

		rel_l_button.setOnClickListener(clickListener);
		img_button.setImageResource(R.drawable.feedback);
		txt_button.setText(resources.getString(R.string.send_feedback_val));

		rel_l_button=(RelativeLayout)view.findViewById(R.id.button5Layout);
		img_button=(ImageView)view.findViewById(R.id.button5Image);
		txt_button=(TextView)view.findViewById(R.id.button5Text);

		rel_l_button.setOnClickListener(clickListener);
		img_button.setImageResource(R.drawable.moreapps);
		txt_button.setText(resources.getString(R.string.our_work_val));

		rel_l_button=(RelativeLayout)view.findViewById(R.id.button6Layout);
		img_button=(ImageView)view.findViewById(R.id.button6Image);
		txt_button=(TextView)view.findViewById(R.id.button6Text);

		rel_l_button.setOnClickListener(clickListener);
		img_button.setImageResource(R.drawable.policy);
		txt_button.setText(resources.getString(R.string.privacy_policy));
	}

	/**
	 * Buttons one to five call the matching Controller method on the shared mainFunctionsExecutor;
	 * button six opens the privacy policy address from a string resource through a browsable VIEW
	 * intent. Ids that match no case are ignored.
	 */
	View.OnClickListener clickListener=new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			switch (view.getId())
			{
				case R.id.button1Layout:
				{
					mainFunctionsExecutor.urdu_totky();
					break;
				}
				case R.id.button2Layout:
				{
					mainFunctionsExecutor.send_to_frnd();
					break;
				}
				case R.id.button3Layout:
				{
					mainFunctionsExecutor.rate_app();
					break;
				}
				case R.id.button4Layout:
				{
					mainFunctionsExecutor.send_feedback();
					break;
				}
				case R.id.button5Layout:
				{
					mainFunctionsExecutor.our_work();
					break;
				}

				case R.id.button6Layout:
				{
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.setData(Uri.parse(getString(R.string.Privacy_Policy)));
					startActivity(intent);
					break;
				}

				default:
				{
					break;
				}
			}
		}
	};	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed by returning true, so the default handling, which would close the
		// activity, does not run; the user leaves only through the dialog's Yes button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
			builder.setTitle(getString(R.string.app_name));
			builder.setIcon(R.drawable.ic_launcher);
			builder.setMessage("Are You Sure You Want To Quit?");
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {

					finish();
				}
			});

			builder.setNegativeButton("Rate App", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					String appPackageName = getPackageName();
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id="
										+ appPackageName)));
					}
					catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("http://play.google.com/store/apps/details?id="
										+ appPackageName)));
					}
				}
			});
			builder.show();
			return true;
		}
		// Every other key keeps its default behavior.
		return super.onKeyDown(keyCode, event);
	}
}
