/*
 * Shows the events whose collect column equals 1 in a list and opens an event when a row is
 * tapped. onCreateView builds an empty list and an adapter that wraps that same list object. Each
 * onResume queries the stored events again, copies the result into the list and tells the adapter
 * to redraw. A tapped row's bean is put into the GlobalDataManager singleton before EventActivity
 * starts, so the row data goes through shared state rather than through the Intent.
 */
package com.prinenia.dsg797.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prinenia.dsg797.Manager.GlobalDataManager;
import com.prinenia.dsg797.R;
import com.prinenia.dsg797.activity.EventActivity;
import com.prinenia.dsg797.bean.DynastyEventBean;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends Fragment
{


	View view;
	ListView m_listView;
	MyAdapter m_myAdapter;
	/**
	 * This list is shared with the adapter and refilled in place, so the adapter keeps seeing the
	 * same object.
	 */
	List<DynastyEventBean> m_listData;

	@Nullable
	@Override
	public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
	{
		view = inflater.inflate( R.layout.fragment_collect, container, false );
		// initData must run before bindView, because the adapter is built around the list that
		// initData creates.
		initData();
		bindView();
		return view;
	}

	private void bindView()
	{
		m_listView = view.findViewById( R.id.collect_list );
		m_myAdapter = new MyAdapter( getContext(), R.layout.list_item_collect, m_listData );
		m_listView.setAdapter( m_myAdapter );
	}

	private void initData()
	{
		m_listData = new ArrayList<>();
	}

	private void refreshView()
	{
		// Runs on every resume, so events collected or removed on another screen appear when the
		// user comes back.
		List<DynastyEventBean> list = DynastyEventBean.find( DynastyEventBean.class, "collect==1" );
		if ( list != m_listData )
		{
			m_listData.clear();
			m_listData.addAll( list );
			// Covers a resume that happens before bindView has created the adapter.
			if ( m_myAdapter != null )
			{
				m_myAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		refreshView();
	}

	public class MyAdapter extends ArrayAdapter
	{

		public MyAdapter( @NonNull Context context, @LayoutRes int resource, @NonNull List<?> objects )
		{
			super( context, resource, objects );
		}

		@Override
		public View getView( int position, @Nullable View convertView, @NonNull ViewGroup parent )
		{
			final DynastyEventBean dynastyEventBean = (DynastyEventBean) getItem( position );
			convertView = LayoutInflater.from( getContext() ).inflate( R.layout.list_item_collect, parent, false );
			TextView textView = convertView.findViewById( R.id.list_item_collect_title );
			textView.setText( dynastyEventBean.getName() );

			TextView textViewContent = convertView.findViewById( R.id.list_item_collect_content );
			textViewContent.setText( dynastyEventBean.getDesc() );

			convertView.setOnClickListener( new View.OnClickListener()
			{
				@Override
				public void onClick( View v )
				{
					// The Intent carries no extras, so the singleton is the only hand-off of the
					// tapped event shown here.
					GlobalDataManager.getInstance().setDynastyEventBean( dynastyEventBean );
					Intent intent = new Intent( getContext(), EventActivity.class );
					startActivity( intent );
				}
			} );

			return convertView;
		}
	}

}
