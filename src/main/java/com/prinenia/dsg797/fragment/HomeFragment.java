/*
 * Builds a grid of dynasty icons from the dynasty.json asset. initData reads the asset text, turns
 * each element of the JSON array into a DynastyBriefData with Gson and fills a list. bindView then
 * attaches an adapter over that list to the grid. Each cell's image is looked up as a drawable
 * named icon_nynasty plus the item id, and tapping it stores the item in GlobalDataManager and
 * opens DynastyDesActivity.
 */
package com.prinenia.dsg797.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.prinenia.dsg797.Manager.GlobalDataManager;
import com.prinenia.dsg797.R;
import com.prinenia.dsg797.activity.DynastyDesActivity;
import com.prinenia.dsg797.data.DynastyBriefData;
import com.prinenia.tools.Tools;
import com.prinenia.tools.UITools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HomeFragment extends Fragment
{

	View view;
	GridView m_gridView ;
	MyAdapter m_myAdapter;
	List<DynastyBriefData> m_listDynastyBrief;

	@Nullable
	@Override
	public View onCreateView( @NonNull LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
	{
		view = inflater.inflate( R.layout.fragment_home, container ,false );
		initData();
		bindView();
		return view;
	}

	private void bindView()
	{
		m_gridView = view.findViewById( R.id.home_grid_view );
		m_myAdapter = new MyAdapter( getContext(), R.layout.list_item_nynasty, m_listDynastyBrief );
		m_gridView.setAdapter( m_myAdapter );
	}

	private void initData()
	{
		m_listDynastyBrief = new ArrayList<>();
		// Reads assets/dynasty.json. A read failure gives an empty string, which skips parsing and
		// leaves the grid empty.
		String strAssetsTxt = Tools.getAssetsTxt( getContext(),"dynasty","json" );
		if ( !TextUtils.isEmpty( strAssetsTxt ) )
		{
			try
			{
				JSONArray jsonArray = new JSONArray( strAssetsTxt );
				Gson gson = new Gson();
				for ( int i=0; i<jsonArray.length(); i++)
				{
					// Each array element is turned back into text and mapped by field name onto
					// DynastyBriefData.
					DynastyBriefData dynastyBriefData = gson.fromJson( jsonArray.optJSONObject( i ).toString(),DynastyBriefData.class );
					m_listDynastyBrief.add( dynastyBriefData );
				}
				// initData is called from onCreateView before bindView, so the adapter is still
				// null here and this branch is skipped on the first pass. The adapter later
				// receives the already filled list.
				if (m_myAdapter != null)
				{
					m_myAdapter.notifyDataSetChanged();
				}
			} catch ( JSONException e )
			{
				// A malformed array stops the loop, and items added before the error stay in the
				// list.
				e.printStackTrace();
			}
		}
	}

	/**
	 * 朝代列表适配器
	 *
	 */
	public class MyAdapter extends ArrayAdapter
	{
		public MyAdapter( @NonNull Context context, @LayoutRes int resource, @NonNull List<?> objects )
		{
			super( context, resource, objects );
		}

		@Override
		public View getView( int position, @Nullable View convertView, @NonNull ViewGroup parent )
		{
			final DynastyBriefData dynastyBriefData = (DynastyBriefData) getItem( position );
			convertView = LayoutInflater.from( getContext() ).inflate( R.layout.list_item_nynasty, parent,false );
			final ImageView imageView = convertView.findViewById( R.id.nynasty_image );
			// For an item with id 3 the name is icon_nynasty3; getRes returns 0 when no drawable
			// has that name.
			imageView.setImageResource( UITools.getRes( getActivity() ,"icon_nynasty"+dynastyBriefData.getId() ) );
			imageView.setOnClickListener( new View.OnClickListener()
			{
				@Override
				public void onClick( View v )
				{
					// The tapped dynasty is handed over through the singleton, because the Intent
					// carries no extras.
					GlobalDataManager.getInstance().setDynastyBriefData( dynastyBriefData );
					Intent intent = new Intent( getContext(),DynastyDesActivity.class );
					startActivity( intent );
				}
			} );
			return convertView;
		}
	}

}
